/*
 * Shows the signed-in user's usable coupons in a list, and lets the user open their lost coupons,
 * redeem a CDK code or view a coupon's QR code. getData posts the user's uuid and stores the
 * parsed MycouponBean in mb. The lost-coupon button and showCode both read mb, so neither works
 * until a load has succeeded. The CDK popup collects a code and checkCDK posts it; a successful
 * redemption dismisses the popup and reloads the list. Both popups dim the activity window to
 * alpha 0.4 while open and restore it to 1 on dismiss.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MyCouponAdapter;
import com.hf.ccwjbao.bean.MycouponBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.mc_lv)
    ListViewForScrollView mcLv;
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Last successful server response. It is null until the first getData success and is replaced
     * whole by each later one.
     */
    private MycouponBean mb;
    private MyCouponAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife bound before super.onCreate, so the bound views
        // already exist when the base class's onCreate runs.
        setContentView(R.layout.activity_mycoupon);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData(true);
    }

    private void initView() {
        setT("我的卡券");
        adapter = new MyCouponAdapter(this);
        mcLv.setAdapter(adapter);
    }

    @OnClick({R.id.bt_sb, R.id.mc_bt_lost, R.id.mc_bt_saoma})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sb:
                getData(true);
                break;
            case R.id.mc_bt_lost:
                // Nothing happens until a load has succeeded, because the lost list is held in mb.
                if (mb == null) {
                    break;
                }
                Intent i = new Intent(this, MyLoseCouponActivity.class);
                // The lost list goes to the next screen as a JSON string under the "json" extra.
                i.putExtra("json", JsonHelper.toJson(mb.getLose_list()));
                startActivity(i);
                break;
            case R.id.mc_bt_saoma:
                showPop();
                break;
        }
    }

    /**
     * Posts the uuid as a JSON string in the "json" form field. isShow is handed to OkGoCallback
     * unchanged: the retry button and QR dismissal pass true, and a CDK redemption passes false.
     */
    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        String mUrl = "http://try.shop.example/index.php?s=/ShopFriend/UserCenter/myCouponList";
        LogUtils.i(mUrl + "/json/" + params);
        ((PostRequest) OkGo.post(mUrl)
                .tag(this))                            // 请求的 tag, 主要用于取消对应的请求
                .params("json", params)
                .execute(new OkGoCallback<MycouponBean>(this, isShow, MycouponBean.class) {

                    @Override
                    public void success(MycouponBean result, String info) {
                        mb = result;
                        // A null or empty usable list shows the placeholder with the sb4
                        // background. In that branch the adapter is not updated, so it keeps
                        // whatever list it last received.
                        if (mb.getUse_list() == null || mb.getUse_list().size() < 1) {
                            vSb.setBackgroundResource(R.drawable.sb4);
                            llSb.setVisibility(View.VISIBLE);
                        } else {
                            llSb.setVisibility(View.GONE);
                            adapter.setList(mb.getUse_list());
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        // A failure shows the same placeholder with the sb8 background, and its
                        // bt_sb button calls getData again.
                        vSb.setBackgroundResource(R.drawable.sb8);
                        llSb.setVisibility(View.VISIBLE);

                    }
                });
    }

    private PopupWindow popPage;

    /**
     * Builds a fresh popup on every call and stores it in popPage, which cancel and checkCDK's
     * success handler dismiss.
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
                String str = ed.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces counts as empty and is
                // never sent.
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
        // Taps outside do not close the CDK popup. It closes through cancel, the back key or a
        // successful redemption.
        popPage.setOutsideTouchable(false);
        popPage.setAnimationStyle(R.style.popwindow_anim_center);
        // ADJUST_PAN shifts the window so the soft keyboard does not cover the input field.
        popPage.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha 0.4 dims the whole activity window behind the popup, and the dismiss listener sets
        // it back to 1.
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
     * Sends uuid and cdk_num; the TreeMap iterates its keys in sorted order, cdk_num before uuid.
     * On success the popup closes, the server's info message is shown and getData(false) reloads
     * the list. On failure only a toast appears and the popup stays open for another try.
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

    // 显示二维码
    public void showCode(int position) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_2wm, null);
        ImageView img = (ImageView) contentView.findViewById(R.id.img);
        // position indexes mb.getUse_list(), so mb must already be loaded and the index must be in
        // range.
        GlideImgManager.loadImage(this, mb.getUse_list().get(position).getQrCode(), img, null);
        pop2Wm = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // popWindow后面触摸无效
        pop2Wm.setFocusable(true);
        pop2Wm.setBackgroundDrawable(new BitmapDrawable());
        // Unlike the CDK popup, this one closes on an outside tap.
        pop2Wm.setOutsideTouchable(true);
        pop2Wm.setTouchable(true);
        pop2Wm.setAnimationStyle(R.style.popwindow_anim_center);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        pop2Wm.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                // Every dismissal reloads the coupon list with getData(true).
                getData(true);
            }
        });
        pop2Wm.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
