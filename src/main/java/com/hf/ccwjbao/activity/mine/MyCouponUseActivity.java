/*
 * Shows one coupon's details. On creation it posts the user's uuid and the coupon_id and id intent
 * extras to the server, then fills the background image, qrcode image, summary, end date and use
 * notes from the returned VIPCardBean. The bean is kept in vb so later clicks can read it. The
 * right-hand button dials the bean's phone number, and the shops entry opens ShopForCouponActivity
 * for the same coupon.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.VIPCardBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class MyCouponUseActivity extends BaseActivity {

    @BindView(R.id.mcu_bt_back)
    ImageView mcuBtBack;
    @BindView(R.id.mcu_bt_right)
    TextView mcuBtRight;
    @BindView(R.id.mcu_iv_bg)
    ImageView mcuIvBg;
    @BindView(R.id.mcu_tv1)
    TextView mcuTv1;
    @BindView(R.id.mcu_tv2)
    TextView mcuTv2;
    @BindView(R.id.mcu_tv3)
    TextView mcuTv3;
    @BindView(R.id.mcu_tv4)
    TextView mcuTv4;
    @BindView(R.id.mcu_iv_2wm)
    ImageView mcuIv2wm;
    @BindView(R.id.mcu_tv_dec)
    TextView mcuTvDec;
    @BindView(R.id.mcu_tv_date)
    TextView mcuTvDate;
    @BindView(R.id.mcu_tv_use)
    TextView mcuTvUse;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.shops)
    TextView shops;
    /**
     * Null until the first request succeeds; the right-button click checks for this before reading
     * it.
     */
    private VIPCardBean vb;
    private String ordernum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so BaseActivity's onCreate already finds the
        // content views in place.
        setContentView(R.layout.activity_my_coupon_use);
        super.onCreate(savedInstanceState);
        getData(true);
    }

    private void getData(boolean isShow) {

        // TreeMap keeps the keys in sorted order (coupon_id, id, uuid); a missing intent extra
        // goes in as a null value.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("coupon_id", getIntent().getStringExtra("coupon_id"));
        map.put("id", getIntent().getStringExtra("id"));
        String params = MapUtils.getjson(map);
        LogUtils.i("http://app.example/index.php?s=/WMHFriend/Card/conCoupon/json/" + params);
        // All parameters travel as one form field named json. Tagging with this lets requests be
        // cancelled using the activity as the tag.
        OkGo.<VIPCardBean>post("http://app.example/index.php?s=/WMHFriend/Card/conCoupon").tag(this)//
                .params("json", params).
                execute(new OkGoCallback<VIPCardBean>(this, isShow, VIPCardBean.class) {
                    @Override
                    public void success(VIPCardBean result, String info) {
                        // Stored before the views are filled so onViewClicked can reach the phone
                        // number once loading is done.
                        vb = result;
                        GlideImgManager.loadImage(MyCouponUseActivity.this, vb.getPic(), mcuIvBg, null);
                        mcuTv1.setText("");
                        mcuTv2.setText("");
                        mcuTv3.setText("");
                        mcuTv4.setText("");
                        GlideImgManager.loadImage(MyCouponUseActivity.this, vb.getQrcode(), mcuIv2wm, null);
                        mcuTvDec.setText(vb.getCard_summary());
                        mcuTvDate.setText(vb.getEnd_time());
                        // Use notes are parsed as HTML and applied only when non-empty, so an
                        // empty or null note leaves the view's layout text in place.
                        if (!StringUtils.isEmpty(vb.getUse_note()))
                            mcuTvUse.setText(Html.fromHtml(vb.getUse_note()));
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    @OnClick({R.id.mcu_bt_back, R.id.mcu_bt_right, R.id.shops})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mcu_bt_back:
                finish();
                break;
            case R.id.mcu_bt_right:
                // The tap is ignored until the coupon has loaded, or when the coupon has no phone
                // number.
                if (vb != null && vb.getTel() != null)
                    call(vb.getTel());
                break;
            case R.id.shops:
                Intent s = new Intent(this, ShopForCouponActivity.class);
                // The shop list receives this screen's coupon_id under the key id; this screen's
                // own id extra is not passed on.
                s.putExtra("id", getIntent().getStringExtra("coupon_id"));
                startActivity(s);
                break;
        }
    }
}
