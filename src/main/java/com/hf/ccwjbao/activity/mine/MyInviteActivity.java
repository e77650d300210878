/*
 * Shows the user's invitation earnings: a balance, three money totals and three lists of invited
 * users, each list with its own adapter on one shared ListView. getData posts the uuid, stores the
 * response in mib, and display pushes its values into the text views and all three adapters. After
 * that, the tab buttons only swap which adapter the list uses and which total is visible.
 * Collecting rewards (getRed), converting cash (cashToRedBag), sharing and the WeChat withdrawal
 * popup all read mib, so they depend on a successful load. cashToRedBag reloads everything
 * afterwards, while getRed updates the success list in place.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MyInviteAdapter1;
import com.hf.ccwjbao.adapter.MyInviteAdapter2;
import com.hf.ccwjbao.adapter.MyInviteAdapter3;
import com.hf.ccwjbao.bean.InviteBean;
import com.hf.ccwjbao.bean.MyInviteBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class MyInviteActivity extends BaseActivity {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.myinvite_bt_back)
    ImageView myinviteBtBack;
    @BindView(R.id.myinvite_bt_right)
    TextView myinviteBtRight;
    @BindView(R.id.myinvite_tv_blance)
    TextView myinviteTvBlance;
    @BindView(R.id.myinvite_bt_withdrawwx)
    TextView myinviteBtWithdrawwx;
    @BindView(R.id.myinvite_bt_withdrawwmh)
    TextView myinviteBtWithdrawwmh;
    @BindView(R.id.myinvite_tv1)
    TextView myinviteTv1;
    @BindView(R.id.myinvite_v1)
    View myinviteV1;
    @BindView(R.id.myinvite_bt1)
    RelativeLayout myinviteBt1;
    @BindView(R.id.myinvite_tv2)
    TextView myinviteTv2;
    @BindView(R.id.myinvite_v2)
    View myinviteV2;
    @BindView(R.id.myinvite_bt2)
    RelativeLayout myinviteBt2;
    @BindView(R.id.myinvite_tv3)
    TextView myinviteTv3;
    @BindView(R.id.myinvite_v3)
    View myinviteV3;
    @BindView(R.id.myinvite_bt3)
    RelativeLayout myinviteBt3;
    @BindView(R.id.myinvite_bt_onekey)
    TextView myinviteBtOnekey;
    @BindView(R.id.myinvite_lv)
    ListViewForScrollView myinviteLv;
    @BindView(R.id.myinvite_tv_money1)
    TextView myinviteTvMoney1;
    @BindView(R.id.myinvite_ll_tab1)
    LinearLayout myinviteLlTab1;
    @BindView(R.id.myinvite_tv_money2)
    TextView myinviteTvMoney2;
    @BindView(R.id.myinvite_ll_tab2)
    LinearLayout myinviteLlTab2;
    @BindView(R.id.myinvite_tv_money3)
    TextView myinviteTvMoney3;
    @BindView(R.id.myinvite_ll_tab3)
    LinearLayout myinviteLlTab3;

    /**
     * Created once in initView and filled by display: adapter1 holds the success list, adapter2
     * the unfinished list and adapter3 the normal list.
     */
    private MyInviteAdapter1 adapter1;
    private MyInviteAdapter2 adapter2;
    private MyInviteAdapter3 adapter3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is bound before the base class's onCreate runs. initView must run before
        // getData so the adapters exist when display calls setList.
        setContentView(R.layout.activity_my_invite);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Invite/myInvite/json/" + params);
        OkGo.<MyInviteBean>post("http://api.example/index.php?s=/WMHFriend/Invite/myInvite")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<MyInviteBean>(this, true,MyInviteBean.class) {
                    @Override
                    public void success(MyInviteBean result, String info) {
                        // Kept so display, sharing, the withdrawal popup and getRed can read the
                        // latest response. An error leaves any previous mib in place.
                        mib = result;
                        display();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * Null until the first successful load; sharing and the withdrawal popup check for null before
     * reading it.
     */
    private MyInviteBean mib;

    private void display() {
        // All three adapters get their lists here in one pass, so switching tabs later needs no
        // new request.
        myinviteTvBlance.setText(mib.getBalance());
        myinviteTvMoney1.setText(mib.getIncome());
        myinviteTvMoney2.setText(mib.getCash_price());
        myinviteTvMoney3.setText(mib.getFreeze_price());
        adapter1.setList(mib.getSuccess_list());
        adapter2.setList(mib.getUnfinished_list());
        adapter3.setList(mib.getNormal_list());
    }

    private void initView() {
        adapter1 = new MyInviteAdapter1(this);
        adapter2 = new MyInviteAdapter2(this);
        adapter3 = new MyInviteAdapter3(this);
        // The success list is shown until a tab button picks another adapter.
        myinviteLv.setAdapter(adapter1);
    }

    @OnClick({R.id.myinvite_bt_back, R.id.myinvite_bt_right, R.id.myinvite_bt_onekey, R.id.myinvite_bt_withdrawwx, R.id.myinvite_bt_withdrawwmh, R.id.myinvite_bt1, R.id.myinvite_bt2, R.id.myinvite_bt3, R.id.myinvite_bt_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myinvite_bt_back:
                finish();
                break;
            case R.id.myinvite_bt_right:
                startActivity(new Intent(this, MyRedPacketsActivity.class));
                break;
            case R.id.myinvite_bt_onekey:
                // 9999 makes getRed collect all success-list rewards in one request.
                getRed(9999);
                break;
            case R.id.myinvite_bt_withdrawwx:
                showWithdrawWechat();
                break;
            case R.id.myinvite_bt_withdrawwmh:
                // Converts at once, with no confirmation popup, unlike the WeChat withdrawal
                // above.
                cashToRedBag();
                break;
            case R.id.myinvite_bt1:
                // Each tab button highlights its own label in bg_blue and shows only its own
                // underline and money panel. It then swaps the ListView adapter, whose data is
                // already loaded from display.
                myinviteTv1.setTextColor(getResources().getColor(R.color.bg_blue));
                myinviteTv2.setTextColor(getResources().getColor(R.color.txt_grey));
                myinviteTv3.setTextColor(getResources().getColor(R.color.txt_grey));
                myinviteV1.setVisibility(View.VISIBLE);
                myinviteV2.setVisibility(View.GONE);
                myinviteV3.setVisibility(View.GONE);
                myinviteLlTab1.setVisibility(View.VISIBLE);
                myinviteLlTab2.setVisibility(View.GONE);
                myinviteLlTab3.setVisibility(View.GONE);
                myinviteLv.setAdapter(adapter1);
                break;
            case R.id.myinvite_bt2:
                myinviteTv1.setTextColor(getResources().getColor(R.color.txt_grey));
                myinviteTv2.setTextColor(getResources().getColor(R.color.bg_blue));
                myinviteTv3.setTextColor(getResources().getColor(R.color.txt_grey));
                myinviteV1.setVisibility(View.GONE);
                myinviteV2.setVisibility(View.VISIBLE);
                myinviteV3.setVisibility(View.GONE);
                myinviteLlTab1.setVisibility(View.GONE);
                myinviteLlTab2.setVisibility(View.VISIBLE);
                myinviteLlTab3.setVisibility(View.GONE);
                myinviteLv.setAdapter(adapter2);
                break;
            case R.id.myinvite_bt3:
                myinviteTv1.setTextColor(getResources().getColor(R.color.txt_grey));
                myinviteTv2.setTextColor(getResources().getColor(R.color.txt_grey));
                myinviteTv3.setTextColor(getResources().getColor(R.color.bg_blue));
                myinviteV1.setVisibility(View.GONE);
                myinviteV2.setVisibility(View.GONE);
                myinviteV3.setVisibility(View.VISIBLE);
                myinviteLlTab1.setVisibility(View.GONE);
                myinviteLlTab2.setVisibility(View.GONE);
                myinviteLlTab3.setVisibility(View.VISIBLE);
                myinviteLv.setAdapter(adapter3);
                break;
            case R.id.myinvite_bt_invite:
                // Sharing needs the share fields from the response, so taps before the first load
                // do nothing.
                if (mib == null) {
                    break;
                }
                showShare(parent, mib.getShare_title(), mib.getShare_content(), mib.getShare_pic(), mib.getShare_url());
                break;
        }
    }

    /**
     * Held in a field so the popup's own buttons can dismiss it.
     */
    private PopupWindow popWw;

    private void showWithdrawWechat() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_withdratwechat, null);
        TextView tv = (TextView) contentView.findViewById(R.id.tv);
        // Before data has loaded, the text view keeps whatever the layout sets.
        if (mib != null) {
            tv.setText(mib.getBalance());
        }
        final TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        final TextView copy = (TextView) contentView.findViewById(R.id.copy);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popWw.dismiss();
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popWw.dismiss();
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies a fixed string, not the balance, to the clipboard.
                ClipData mClipData = ClipData.newPlainText("text", "demo_account");
                mClipboardManager.setPrimaryClip(mClipData);
                showToast("已复制");
            }
        });
        popWw = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWw.setFocusable(true);
        popWw.setBackgroundDrawable(new BitmapDrawable());
        // Taps outside close this popup too. Every close path goes through onDismiss, which
        // restores full opacity.
        popWw.setOutsideTouchable(true);
        popWw.setTouchable(true);
        popWw.setAnimationStyle(R.style.popwindow_anim_center);
        // 设置背景半透明
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 40% while the popup shows; onDismiss sets it back to 1.0.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popWw.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f; // 0.0-1.0
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popWw.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    // position 9999 collects every entry of the success list at once
    public void getRed(final int position) {
        // A single position must be a valid index into mib's success list. Both branches also read
        // mib in the success handler, so a load must have completed first.
        Map<String, String> map = new TreeMap<>();
        // With 9999 no id is sent, only the uuid.
        if (position != 9999) {
            map.put("id", mib.getSuccess_list().get(position).getId());
        }
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Invite/getExtendBalance/json/" + params);
        OkGo.<String>post("http://api.example/index.php?s=/WMHFriend/Invite/getExtendBalance")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<String>(this, true,String.class) {
                    @Override
                    public void success(String result, String info) {
                        showToast(info);
                        if (position != 9999) {
                            // Type "1" is set locally so the row updates without a reload. The
                            // all-rows case sets it on every entry, whether or not the entry was
                            // already collected.
                            mib.getSuccess_list().get(position).setType("1");
                        } else {
                            for (InviteBean bean : mib.getSuccess_list()) {
                                bean.setType("1");
                            }
                        }
                        // Only adapter1 is notified, because only the success list changed.
                        adapter1.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * Requests the conversion, then on success calls getData so every total and list is
     * redisplayed from the server rather than patched locally.
     */
    public void cashToRedBag() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Invite/cashToRedBag/json/" + params);
        OkGo.<String>post("http://api.example/index.php?s=/WMHFriend/Invite/cashToRedBag")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<String>(this, true,String.class) {
                    @Override
                    public void success(String result, String info) {
                        getData();
                        showToast(info);
                    }

                    @Override
                    public void error(String info) {
                        // On failure nothing is reloaded, so the screen keeps its previous values.
                        showToast(info);
                    }
                });
    }

}
