/*
 * Shows the user's coupons under three tabs, backed by mb's use_list, lose_list and past_list, and
 * opens a coupon's target screen according to its type. On every onResume it first asks getLoc for
 * a location and then calls getData, which sends the uuid with GlobalConstants.LAT and LNG and
 * stores the response in mb. The tab listener and getData's success handler both pick a list from
 * curTab, so whichever of them runs last still shows the selected tab. The right-hand button opens
 * a CDK popup, and a successful redemption there reloads the data.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.adapter.MyCouponNewAdapter;
import com.hf.ccwjbao.bean.CouponBean;
import com.hf.ccwjbao.bean.MycouponBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.main.ColorBar;
import com.hf.ccwjbao.widget.main.Indicator;
import com.hf.ccwjbao.widget.main.OnTransitionTextListener;
import com.hf.ccwjbao.widget.main.ScrollIndicatorView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

/**
 * 优惠券汇总
 */
public class MyCouponNewActivity extends BaseActivity {
    @BindView(R.id.mcn_tab)
    ScrollIndicatorView mcnTab;
    @BindView(R.id.mcn_lv)
    ListView mcnLv;
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.bt_sb)
    TextView btSb;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.parent)
    LinearLayout parent;
    private LayoutInflater inflate;
    /**
     * Tab labels. Indexes 0, 1 and 2 match use_list, lose_list and past_list in the tab listener
     * and in getData.
     */
    String[] tabs = {"未使用", "已使用", "已失效"};
    private MycouponBean mb;
    private MyCouponNewAdapter adapter;
    /**
     * Index of the selected tab. The tab listener writes it even before any data has loaded, so
     * the next getData success shows the right list.
     */
    private int curTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mycouponnew);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is fetched only from getLoc's callback, so the request carries the coordinates held
        // in GlobalConstants. The fetch is repeated each time the activity returns to the
        // foreground.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(true);
            }
        });
    }

    private void initView() {
        ColorBar cb = new ColorBar(getApplicationContext(), getResources().getColor(R.color.red),
                getResources().getDimensionPixelSize(R.dimen.u2));
        cb.setWidth(getResources().getDimensionPixelSize(R.dimen.u100));
        mcnTab.setScrollBar(cb);

        // The selected and unselected sizes use the same dimension, so switching tabs changes only
        // the text colour, not its size.
        float unSelectSize = getResources().getDimensionPixelSize(R.dimen.u28);
        float selectSize = getResources().getDimensionPixelSize(R.dimen.u28);

        int selectColor = getResources().getColor(R.color.red);
        int unSelectColor = getResources().getColor(R.color.txt_grey);
        mcnTab.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(
                selectSize, unSelectSize));

        // Inflater for the tab views, used by MyAdapter.getView.
        inflate = LayoutInflater.from(getApplicationContext());
        mcnTab.setAdapter(new MyAdapter());
        mcnTab.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                curTab = select;
                // Before the first load there is nothing to show, but curTab has already been
                // recorded above.
                if (mb == null) {
                    return;
                }
                switch (select) {
                    case 0:
                        // Each bean's show flag is cleared before the list goes to the adapter, so
                        // every row of the newly chosen tab starts with show set to false.
                        for (CouponBean cb : mb.getUse_list()) {
                            cb.setShow(false);
                        }
                        adapter.setList(mb.getUse_list());
                        break;
                    case 1:
                        for (CouponBean cb : mb.getLose_list()) {
                            cb.setShow(false);
                        }
                        adapter.setList(mb.getLose_list());
                        break;
                    case 2:
                        for (CouponBean cb : mb.getPast_list()) {
                            cb.setShow(false);
                        }
                        adapter.setList(mb.getPast_list());
                        break;
                }
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        adapter = new MyCouponNewAdapter(this);
        mcnLv.setAdapter(adapter);
    }


    /**
     * Gives the indicator one TextView per label in tabs, reusing convertView when one is passed
     * in.
     */
    private class MyAdapter extends Indicator.IndicatorAdapter {

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, parent, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabs[position]);
            int witdh = getTextWidth(textView);
            int padding = SizeUtils.dp2px(8);
            // The width is the measured text width times 1.3, plus 8 dp. For text 60 px wide, with
            // 8 dp at 16 px, that is 78 + 16 = 94 px.
            textView.setWidth((int) (witdh * 1.3f) + padding);
            return convertView;
        }
    }

    // 用于获取文本宽度
    private int getTextWidth(TextView textView) {
        // Returns 0 for a null view. bounds.left is added to the width so the text's left offset
        // is included; bounds with left 2 and width 58 give 60.
        int witdh = 0;
        if (textView != null) {
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            witdh = bounds.left + bounds.width();
        }
        return witdh;
    }

    @OnClick({R.id.mcn_bt_back, R.id.mcn_bt_right, R.id.bt_sb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mcn_bt_back:
                finish();
                break;
            case R.id.mcn_bt_right:
                showPop();
                break;
            case R.id.bt_sb:
                break;
        }
    }

    public void scroll(boolean up, int position) {
        // Acts only when position is the last visible row, scrolling the list by the u50 dimension
        // over 300 ms. It scrolls up at once when up is true, otherwise down after a 100 ms delay.
        // For any other position the list stays where it is.
        if (position == mcnLv.getLastVisiblePosition()) {
            if (up) {
                mcnLv.smoothScrollBy(-getResources().getDimensionPixelSize(R.dimen.u50), 300);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mcnLv.smoothScrollBy(getResources().getDimensionPixelSize(R.dimen.u50), 300);
                    }
                }, 100);
            }

        }
    }

    /**
     * isShow passes through to OkGoCallback: true on resume and false after a CDK redemption.
     */
    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        String params = MapUtils.getjson(map);
        String mUrl = "http://try.shop.example/index.php?s=/ShopFriend/UserCenter/myCardVoucherNew";
        LogUtils.i(mUrl + "/json/" + params);
        ((PostRequest) OkGo.post(mUrl)
                .tag(this))                            // 请求的 tag, 主要用于取消对应的请求
                .params("json", params)
                .execute(new OkGoCallback<MycouponBean>(this, isShow, MycouponBean.class) {

                    @Override
                    public void success(MycouponBean result, String info) {
                        mb = result;
                        // The empty placeholder depends only on use_list, whichever tab is
                        // selected.
                        if (mb.getUse_list() == null || mb.getUse_list().size() < 1) {
                            vSb.setBackgroundResource(R.drawable.sb4);
                            llSb.setVisibility(View.VISIBLE);
                        } else {
                            llSb.setVisibility(View.GONE);
                        }
                        // The list shown follows curTab. Any value other than 1 or 2 falls back to
                        // use_list.
                        if (curTab == 1) {
                            adapter.setList(mb.getLose_list());
                        } else if (curTab == 2) {
                            adapter.setList(mb.getPast_list());
                        } else {
                            adapter.setList(mb.getUse_list());
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        // A failure shows the placeholder with the sb8 background instead of sb4.
                        vSb.setBackgroundResource(R.drawable.sb8);
                        llSb.setVisibility(View.VISIBLE);

                    }
                });
    }

    private PopupWindow popPage;

    /**
     * Each call builds a new popup and stores it in popPage, which cancel and checkCDK's success
     * handler dismiss. Outside taps do not close it and the keyboard pans the window. The activity
     * is dimmed to alpha 0.4 until dismissal sets it back to 1.
     */
    private void showPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cdk, null);
        final EditText ed = (EditText) contentView.findViewById(R.id.ed);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView ok = (TextView) contentView.findViewById(R.id.ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPage.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so entries of only whitespace are rejected with a toast
                // and never posted.
                String str = ed.getText().toString().trim();
                if (StringUtils.isEmpty(str)) {
                    showToast("请先输入CDK");
                } else {
                    checkCDK(str);
                }
            }
        });
        popPage = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // popWindow后面触摸无效
        popPage.setFocusable(true);
        // A background drawable is set because PopupWindow relies on one for back-key and
        // outside-touch dismissal on older platform versions.
        popPage.setBackgroundDrawable(new BitmapDrawable());
        popPage.setOutsideTouchable(false);
        popPage.setAnimationStyle(R.style.popwindow_anim_center);
        popPage.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popPage.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popPage.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Posts uuid and cdk_num as a JSON string in the "json" field. Success dismisses popPage,
     * shows the server's info and reloads with getData(false), which keeps the current tab.
     * Failure only shows a toast and leaves the popup open.
     */
    private void checkCDK(String str) {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("cdk_num", str);
        String params = MapUtils.getjson(map);
        String mUrl = "http://try.shop.example/index.php?s=/ShopFriend/UserCenter/getCdkCoupon";
        LogUtils.i(mUrl + "/json/" + params);
        ((PostRequest) OkGo.post(mUrl)
                .tag(this))                            // 请求的 tag, 主要用于取消对应的请求
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {

                    @Override
                    public void success(OrderBean result, String info) {
                        popPage.dismiss();
                        showInfo(info, null);
                        getData(false);
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    private PopupWindow pop2Wm;

    // 按卡券类型打开对应页面
    public void showCode(int position) {
        // position always indexes mb.getUse_list(), whichever tab is showing, and mb must be
        // loaded. Type "2" opens ActWebActivity with the coupon's url, "3" opens
        // MyCouponUseActivity with coupon_id and id, and "1" or any other value does nothing.
        if ("1".equals(mb.getUse_list().get(position).getType())) {
            // 类型 1 不做处理
        } else if ("2".equals(mb.getUse_list().get(position).getType())) {
            Intent i = new Intent(this, ActWebActivity.class);
            i.putExtra("url", mb.getUse_list().get(position).getUrl());
            startActivity(i);
        } else if ("3".equals(mb.getUse_list().get(position).getType())) {
            Intent i = new Intent(this, MyCouponUseActivity.class);
            i.putExtra("coupon_id", mb.getUse_list().get(position).getCoupon_id());
            i.putExtra("id", mb.getUse_list().get(position).getId());
            startActivity(i);
        }
    }
}
