/*
 * Shows one purchased card order. The intent's id is sent as order_number together with the
 * current coordinates, and the returned OrderBean fills the header, the shop block and the QR-code
 * panel. The fetch waits for the getLoc callback, so lat and lng are set before the request is
 * built. The result is kept in ob, and the right button uses it to pass ob.getTel() to call; the
 * back button closes the screen.
 */
package com.hf.ccwjbao.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Map;
import java.util.TreeMap;

/**
 * 购买的宠物卡详情
 */

public class RecCardOrderActivty extends BaseActivity {
    @BindView(R.id.rco_bt_back)
    ImageView rcoBtBack;
    @BindView(R.id.on)
    TextView on;
    @BindView(R.id.ordertime)
    TextView ordertime;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.rco_bt_right)
    TextView rcoBtRight;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.rco_tv_goodsname)
    TextView rcoTvGoodsname;
    @BindView(R.id.rco_tv_price)
    TextView rcoTvPrice;
    @BindView(R.id.rco_tv_ordprice)
    TextView rcoTvOrdprice;
    @BindView(R.id.od_ll_ordprice)
    LinearLayout odLlOrdprice;
    @BindView(R.id.rco_iv)
    RoundedImageView rcoIv;
    @BindView(R.id.rco_shopname)
    TextView rcoShopname;
    @BindView(R.id.rco_ll_shop)
    LinearLayout rcoLlShop;
    @BindView(R.id.rco_add)
    TextView rcoAdd;
    @BindView(R.id.rco_dis)
    TextView rcoDis;
    @BindView(R.id.rco_star)
    RatingView rcoStar;
    @BindView(R.id.rco_point)
    TextView rcoPoint;
    @BindView(R.id.rco_ordernum)
    TextView rcoOrdernum;
    @BindView(R.id.rco_fans)
    TextView rcoFans;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.iv_2wm)
    ImageView iv2wm;
    @BindView(R.id.tv_2wm)
    TextView tv2wm;
    private String id;
    /**
     * ob is null until a successful response arrives. onViewClicked checks it before reading the
     * phone number.
     */
    private OrderBean ob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in the other screens, views are bound before super.onCreate, so the base setup
        // already sees them.
        setContentView(R.layout.activity_rec_card_order_activty);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        // getData is started only from the location callback, so if getLoc never invokes onLoc, no
        // request is made.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData();
            }
        });
    }

    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("order_number", id);
        // Appending an empty string turns each coordinate into its text form for the string-valued
        // map.
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/PetCard/packageOrderDetail" + "/json/" + params);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/PetCard/packageOrderDetail")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        ob = result;
                        on.setText("订单编号: " + ob.getOrder_number());
                        ordertime.setText("下单时间: " + ob.getCreate_time());
                        rcoTvGoodsname.setText(ob.getTitle());
                        rcoTvOrdprice.setText(ob.getPay_price());
                        GlideImgManager.loadImage(RecCardOrderActivty.this, ob.getImage(), rcoIv, null);
                        rcoShopname.setText(ob.getShop_name());
                        rcoAdd.setText(ob.getAddress());
                        rcoDis.setText(ob.getDistance());
                        // Float.valueOf throws on a null or non-numeric score. That would stop the
                        // rest of this method, including the QR code, from being filled in.
                        rcoStar.setRating(Float.valueOf(ob.getScore()));
                        rcoPoint.setText(ob.getAverage_score());
                        rcoOrdernum.setText(ob.getOrder_num());
                        rcoFans.setText(ob.getFans_count());
                        // Every successful response sets the same pending-use label and makes ll1
                        // visible, whatever the order reports about its state.
                        status.setText("待使用");
                        ll1.setVisibility(View.VISIBLE);
                        // The QR image and the order number shown beneath it both come from this
                        // same response.
                        GlideImgManager.loadImage(RecCardOrderActivty.this, ob.getQrCode(), iv2wm, null);
                        tv2wm.setText(ob.getOrder_number());
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    @OnClick({R.id.rco_bt_back, R.id.rco_bt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rco_bt_back:
                finish();
                break;
            case R.id.rco_bt_right:
                // Before the detail arrives ob is null, so a tap on the right button does nothing
                // instead of failing.
                if (ob == null) {
                    break;
                }
                call(ob.getTel());
                break;
        }
    }
}
