/*
 * Shows the invite screen and fills it from one server call. onCreate binds the views and sets up
 * a scroll listener that swaps the header style, then posts the current user's uuid and stores the
 * returned InviteBean in ib before display renders it. Until that response arrives, ib is null,
 * and every click path that needs server data checks it first, so early taps do nothing. A marquee
 * of joined friends gets its rows from the inner ComplexViewMF and only flips between onStart and
 * onStop. The face-to-face button opens a centred QR-code popup that dims the window until the
 * popup is dismissed.
 */
package com.hf.ccwjbao.activity.mine;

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
import com.blankj.utilcode.util.StringUtils;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.bean.InviteBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListenScrollView;
import com.lzy.okgo.OkGo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Map;
import java.util.TreeMap;

public class InviteActivity extends BaseActivity {

    @BindView(R.id.invite_bt_myinvite)
    ImageView inviteBtMyinvite;
    @BindView(R.id.invite_bt_invit)
    TextView inviteBtInvit;
    @BindView(R.id.invite_bt_facetoface)
    TextView inviteBtFacetoface;
    @BindView(R.id.invite_bt_ruler)
    LinearLayout inviteBtRuler;
    @BindView(R.id.invite_tv_mymoney1)
    TextView inviteTvMymoney1;
    @BindView(R.id.invite_tv_mymoney2)
    TextView inviteTvMymoney2;
    @BindView(R.id.invite_tv_mymoney3)
    TextView inviteTvMymoney3;
    @BindView(R.id.invite_tv_mymoney4)
    TextView inviteTvMymoney4;
    @BindView(R.id.invite_tv_newredbag)
    TextView inviteTvNewredbag;
    @BindView(R.id.invite_bt_newredbag)
    TextView inviteBtNewredbag;
    @BindView(R.id.invite_ll_newredbag)
    LinearLayout inviteLlNewredbag;
    @BindView(R.id.invite_tv_personnum)
    TextView inviteTvPersonnum;
    @BindView(R.id.invite_tv_phone1)
    TextView inviteTvPhone1;
    @BindView(R.id.invite_tv_money1)
    TextView inviteTvMoney1;
    @BindView(R.id.invite_ll1)
    LinearLayout inviteLl1;
    @BindView(R.id.invite_tv_phone2)
    TextView inviteTvPhone2;
    @BindView(R.id.invite_tv_money2)
    TextView inviteTvMoney2;
    @BindView(R.id.invite_ll2)
    LinearLayout inviteLl2;
    @BindView(R.id.invite_tv_phone3)
    TextView inviteTvPhone3;
    @BindView(R.id.invite_tv_money3)
    TextView inviteTvMoney3;
    @BindView(R.id.invite_ll3)
    LinearLayout inviteLl3;
    @BindView(R.id.invite_sv)
    ListenScrollView inviteSv;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.invite_bt_back)
    ImageView inviteBtBack;
    @BindView(R.id.invite_mv)
    MarqueeView inviteMv;
    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Holds the response from getData and is null until success runs, which is why the share,
     * rules and QR paths all guard on it.
     */
    private InviteBean ib;
    /**
     * Created in initView before getData starts, so display can always hand it the join list.
     */
    private ComplexViewMF mf;
    /**
     * Each show2wm call builds a fresh popup and overwrites this reference.
     */
    private PopupWindow pop2wm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and ButterKnife binding come before super.onCreate, so the base class's
        // onCreate already sees bound fields. initView must run before getData because display
        // uses mf.
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        mf = new ComplexViewMF(this);//原始布局
        inviteMv.setMarqueeFactory(mf);
        inviteSv.setScrollViewListener(new ListenScrollView.ScrollViewListener() {
            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScrollEnd() {

            }

            @Override
            public void onScrollChanged(ListenScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Past the u20 offset the header turns opaque, with a grey title and a black back
                // icon; at or below it the header is transparent, with white title and icon. For
                // example, if u20 were 40px, y = 41 shows bg and y = 40 hides it.
                if (y > getResources().getDimensionPixelSize(R.dimen.u20)) {//渐变头部
                    bg.setVisibility(View.VISIBLE);
                    title.setTextColor(getResources().getColor(R.color.txt_grey));
                    inviteBtBack.setImageResource(R.drawable.ico_back_black);
                } else {
                    bg.setVisibility(View.GONE);
                    title.setTextColor(getResources().getColor(R.color.white));
                    inviteBtBack.setImageResource(R.drawable.ico_back_white);
                }
            }
        });
    }

    private void getData() {
        // A TreeMap keeps the parameter keys sorted before MapUtils.getjson builds the string that
        // is posted as the single "json" form field.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        // Logs the request address with the parameters appended; the real call sends them as a
        // form field instead.
        LogUtils.i("https://api.example/index.php?s=/WMHFriend/Invite/invite/json/" + params);
        OkGo.post("https://api.example/index.php?s=/WMHFriend/Invite/invite")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<InviteBean>(this, true, InviteBean.class) {
                    @Override
                    public void success(InviteBean result, String info) {
                        // Stored before display, so from here on the click handlers no longer
                        // ignore taps.
                        ib = result;
                        display();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    private void display() {
        mf.setData(ib.getJoin_list());
        inviteTvMymoney1.setText(ib.getIncome());//累计收益
        inviteTvMymoney2.setText(ib.getCash_price());//可提现
        inviteTvMymoney3.setText(ib.getFreeze_price());//冻结
        inviteTvMymoney4.setText(ib.getBalance());
        // The row is only ever switched to visible, and only when the count is non-empty and
        // parses above zero. For example, "3" shows the three-red-bag message, while "0" or ""
        // leaves the row as the layout set it.
        if (!StringUtils.isEmpty(ib.getRed_bag_count()) && Integer.valueOf(ib.getRed_bag_count()) > 0) {
            inviteLlNewredbag.setVisibility(View.VISIBLE);
            inviteTvNewredbag.setText("您有" + ib.getRed_bag_count() + "个好友消费红包未领取");
        }
        inviteTvPersonnum.setText(ib.getJoin_count());
        if (ib.getJoin_list() != null) {
            // The cases fall through on purpose to fill the top rows from the highest index down.
            // Size 2 sets row 2, falls into case 1 to set row 1, then stops at case 0; any size of
            // 3 or more enters default and fills rows 3, 2 and 1.
            switch (ib.getJoin_list().size()) {
                default:
                    inviteTvMoney3.setText(ib.getJoin_list().get(2).getPromotion_balance());//贡献的钱
                    inviteTvPhone3.setText(ib.getJoin_list().get(2).getNickname());//名字
                case 2:
                    inviteTvMoney2.setText(ib.getJoin_list().get(1).getPromotion_balance());//贡献的钱
                    inviteTvPhone2.setText(ib.getJoin_list().get(1).getNickname());//名字
                case 1:
                    inviteTvPhone1.setText(ib.getJoin_list().get(0).getNickname());//名字
                    inviteTvMoney1.setText(ib.getJoin_list().get(0).getPromotion_balance());//贡献的钱
                case 0:
                    break;
            }
        }
    }

    @OnClick({R.id.invite_bt_myinvite, R.id.invite_bt_invit, R.id.invite_bt_facetoface, R.id.invite_bt_ruler, R.id.invite_bt_newredbag, R.id.invite_bt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_bt_myinvite:
                // i is declared in this first case, but its scope is the whole switch block, so
                // later cases assign it rather than redeclare it.
                Intent i = new Intent(this, MyInviteActivity.class);
                startActivity(i);
                break;
            case R.id.invite_bt_invit:
                // Sharing needs the server's title, content, picture and url, so it waits for
                // data.
                if (ib == null) break;
                showShare(parent, ib.getShare_title(), ib.getShare_content(), ib.getShare_pic(), ib.getShare_url());
                break;
            case R.id.invite_bt_facetoface:
                show2wm();
                break;
            case R.id.invite_bt_ruler:
                if (ib == null) break;
                i = new Intent(this, ActWebActivity.class);
                i.putExtra("url", ib.getRule_detail());
                startActivity(i);
                break;
            // The red-bag button opens the same screen as the my-invite button.
            case R.id.invite_bt_newredbag:
                i = new Intent(this, MyInviteActivity.class);
                startActivity(i);
                break;
            case R.id.invite_bt_back:
                finish();
                break;
        }
    }

    private void show2wm() {
        if (ib == null) return;
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_invite2wm, null);
        ImageView img = (ImageView) contentView.findViewById(R.id.img);
        GlideImgManager.loadImage(this, ib.getQrcode(), img);
        // The popup is sized to wrap its inflated content, which holds the QR image loaded from
        // ib.
        pop2wm = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop2wm.setFocusable(true); //设置PopupWindow可获得焦点
        // A non-null background is what lets the popup close on outside touch or back press on
        // older Android releases.
        pop2wm.setBackgroundDrawable(new BitmapDrawable()); //设置PopupWindow的背景
        pop2wm.setOutsideTouchable(true);
        pop2wm.setTouchable(true); //设置PopupWindow可触摸
        pop2wm.setAnimationStyle(R.style.popwindow_anim_center);
        //设置背景半透明
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Drops the activity window to 40% alpha while the popup shows; onDismiss sets alpha back
        // to 1.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        pop2wm.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // Shown centred over the root layout, with no offset.
        pop2wm.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping runs only while the screen is started; onStop stops it, so these two calls stay
        // paired.
        inviteMv.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        inviteMv.stopFlipping();
    }

    /**
     * An inner, non-static class that turns each JoinListBean into one marquee row. It uses the
     * mContext it inherits from MarqueeFactory for image loading.
     */
    public class ComplexViewMF extends MarqueeFactory<LinearLayout, InviteBean.JoinListBean> {
        private LayoutInflater inflater;

        public ComplexViewMF(Context mContext) {
            super(mContext);
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public LinearLayout generateMarqueeItemView(InviteBean.JoinListBean data) {
            // Inflated with a null parent, so the marquee view supplies the layout params when it
            // adds the row. The row shows the phone, the avatar and "已赚<amount>元".
            LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.item_invite, null);

            ((TextView) mView.findViewById(R.id.invite_tv_phone)).setText(data.getPhone());
            RoundedImageView ivHead = (RoundedImageView) mView.findViewById(R.id.invite_iv_head);
            GlideImgManager.loadImage(mContext, data.getImage(), ivHead);
            ((TextView) mView.findViewById(R.id.invite_tv_price)).setText("已赚" + data.getPromotion_balance() + "元");
            return mView;
        }
    }
}
