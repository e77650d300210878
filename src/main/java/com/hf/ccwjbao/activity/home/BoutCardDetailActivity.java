/*
 * Shows the detail screen for one card picked by the "id" intent extra and lets the user buy it.
 * onCreate binds the views, initView reads the id and attaches the bottom list adapter, and
 * getData posts the id as a JSON parameter. On success it stores the parsed BoutCardBean in bcb
 * and hands it to display, which fills every view. bcb stays null until that response arrives, so
 * the shop button does nothing before then. Buying needs only the id; creatOrder then opens
 * PayForGroupActivity with the new order's number and price.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.BCLAdapter;
import com.hf.ccwjbao.bean.BoutCardBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

public class BoutCardDetailActivity extends BaseActivity {
    /**
     * Created in initView and attached to the bottom list; display replaces its rows with the
     * response's below list.
     */
    private BCLAdapter adapter;
    /**
     * Holds the last successful detail response and is null until getData succeeds, which is what
     * the shop click checks.
     */
    private BoutCardBean bcb;

    @BindView(R.id.bcd_iv_cardbg)
    ImageView bcdIvCardbg;
    @BindView(R.id.bcd_iv_card)
    ImageView bcdIvCard;
    @BindView(R.id.bcd_tv_card1)
    TextView bcdTvCard1;
    @BindView(R.id.bcd_tv_card2)
    TextView bcdTvCard2;
    @BindView(R.id.bcd_tv_card3)
    TextView bcdTvCard3;
    @BindView(R.id.bcd_tv_card4)
    TextView bcdTvCard4;
    @BindView(R.id.bcd_iv_banner)
    ImageView bcdIvBanner;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.bcd_tv_price)
    TextView bcdTvPrice;
    @BindView(R.id.bcd_tv_zhe)
    TextView bcdTvZhe;
    @BindView(R.id.bcd_tv_oprice)
    TextView bcdTvOprice;
    @BindView(R.id.b1)
    TextView b1;
    @BindView(R.id.b2)
    TextView b2;
    @BindView(R.id.b3)
    TextView b3;
    @BindView(R.id.bcd_tv_shop)
    TextView bcdTvShop;
    @BindView(R.id.bcd_tv_point)
    TextView bcdTvPoint;
    @BindView(R.id.bcd_tv_ordernum)
    TextView bcdTvOrdernum;
    @BindView(R.id.bcd_star)
    RatingView bcdStar;
    @BindView(R.id.bcd_bt_back)
    ImageView bcdBtBack;
    @BindView(R.id.bcd_bt_share)
    ImageView bcdBtShare;
    @BindView(R.id.bcd_bt_shop)
    LinearLayout bcdBtShop;
    @BindView(R.id.lv_bottom)
    ListViewForScrollView lvBottom;
    @BindView(R.id.bcd_bt_buy)
    TextView bcdBtBuy;
    /**
     * Card id from the launching intent, sent both to load details and to create the order; a
     * missing extra leaves a null value under "id" in both parameter maps.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are inflated and bound before super.onCreate and before initView, so the annotated
        // fields are set by the time anything reads them.
        setContentView(R.layout.activity_bout_card_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        adapter=new BCLAdapter(this);
        lvBottom.setAdapter(adapter);
    }

    private void getData() {
        // TreeMap iterates keys in sorted order, so the parameter map always has the same key
        // order.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        // The whole map becomes one string, sent as the single "json" form field and also appended
        // to the logged URL.
        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop-api.example/index.php?s=/WMHFriend/PetCard/excCardShopListDetail/json/" + params);
        ((PostRequest) OkGo.post("http://shop-api.example/index.php?s=/WMHFriend/PetCard/excCardShopListDetail").tag(this)
                .params("json", params)).execute(new OkGoCallback<BoutCardBean>
                (this, true, new TypeReference<BoutCardBean>() {
        }) {
            @Override
            public void success(BoutCardBean result, String info) {
                BoutCardDetailActivity.this.dismissLoading();
                bcb = result;
                display();
            }

            @Override
            public void error(String info) {
                // On failure bcb is left as it was, so the views stay empty and the shop button
                // stays inactive.
                BoutCardDetailActivity.this.showToast(info);
                BoutCardDetailActivity.this.dismissLoading();
            }
        });
    }

    /**
     * Requires a non-null bcb; it is called only from getData's success callback.
     */
    private void display() {
        bcdTvShop.setText(bcb.getShop_name());
        // A score that does not parse as a float is ignored and the star rating keeps its previous
        // value, so a bad score never stops the rest of display.
        try {
            bcdStar.setRating(Float.valueOf(bcb.getScore()));
        } catch (Exception e) {
        }
        bcdTvPoint.setText(bcb.getAverage_score());
        bcdTvOrdernum.setText(bcb.getOrder_num());

        GlideImgManager.loadImage(this, bcb.getNew_detail_top_back(), bcdIvCardbg, null);
        GlideImgManager.loadImage(this, bcb.getLogo(), bcdIvCard, null);
        GlideImgManager.loadImage(this, bcb.getGive(), bcdIvBanner, null);

        bcdTvCard1.setText(bcb.getShop_name());
        bcdTvCard2.setText(bcb.getAffix());
        bcdTvCard3.setText(bcb.getCard_price());
        // Builds text such as "/12  30" from a total count of "12" and a valid time of "30", with
        // two spaces between the parts.
        bcdTvCard4.setText("/" + bcb.getTotal_count() + "  " + bcb.getValid_time());

        // Assumes the pledge list has at least four entries; entries 0 to 3 fill the four icon and
        // title pairs in order, and further entries are not shown.
        GlideImgManager.loadImage(this, bcb.getPledge().get(0).getPic(), iv1, null);
        GlideImgManager.loadImage(this, bcb.getPledge().get(1).getPic(), iv2, null);
        GlideImgManager.loadImage(this, bcb.getPledge().get(2).getPic(), iv3, null);
        GlideImgManager.loadImage(this, bcb.getPledge().get(3).getPic(), iv4, null);
        tv1.setText(bcb.getPledge().get(0).getTitle());
        tv2.setText(bcb.getPledge().get(1).getTitle());
        tv3.setText(bcb.getPledge().get(2).getTitle());
        tv4.setText(bcb.getPledge().get(3).getTitle());

        bcdTvPrice.setText(bcb.getCard_price());
        bcdTvZhe.setText(bcb.getDiscount());
        bcdTvOprice.setText(bcb.getOrg_price());
        // Strikes through the original price shown beside the discounted one; setFlags replaces
        // the paint's whole flag set with this single flag.
        bcdTvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        b1.setText(bcb.getCard_detail());
        b2.setText(bcb.getGrade());
        // b3 repeats the total count also shown in bcdTvCard4.
        b3.setText(bcb.getTotal_count());

        adapter.setList(bcb.getBelow_list());
    }

    @OnClick({R.id.bcd_bt_back, R.id.bcd_bt_share, R.id.bcd_bt_shop, R.id.bcd_bt_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bcd_bt_shop:
                // The shop id comes from the loaded bean, so a click before the detail response
                // arrives is ignored.
                if (bcb == null) {
                    break;
                }
                //跳转商家详情
                Intent i = new Intent(this, ShopDetailActivity.class);
                i.putExtra("id", bcb.getShop_id());
                startActivity(i);
                break;
            case R.id.bcd_bt_back:
                finish();
                break;
            case R.id.bcd_bt_buy:
                // An order is created only when checkUser(true) approves the current user; unlike
                // the shop button, this needs no loaded bean.
                if (checkUser(true)) {
                    creatOrder();
                }
                break;
        }
    }

    /**
     * Posts the user's uuid and the card id. On success it opens PayForGroupActivity with the
     * order number and price from the response, plus source code 9 and two fixed payment URLs.
     */
    private void creatOrder() {
        Map<String, String> map = new TreeMap<>();
        // getUser_2() is used without a null check and relies on checkUser(true) having passed in
        // onViewClicked.
        map.put("uuid", getUser_2().getUuid());
        map.put("id", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop-api.example/index.php?s=/WMHFriend/PetCard/cardAddOrder/json/" + params);
        ((PostRequest) OkGo.post("http://shop-api.example/index.php?s=/WMHFriend/PetCard/cardAddOrder").tag(this)
                .params("json", params)).execute(new OkGoCallback<OrderBean>
                (this, true, OrderBean.class) {
            @Override
            public void success(OrderBean result, String info) {
                Intent i = new Intent(BoutCardDetailActivity.this, PayForGroupActivity.class);
                // Card199DetailActivity passes the same extras, so the payment screen cannot tell
                // the two callers apart by them.
                i.putExtra("from", 9);
                i.putExtra("num", result.getOrder_number());
                i.putExtra("price", result.getPrice());
                i.putExtra("ali", "http://shop-api.example/WMHFriend/Card/AliCard/order_number/");
                i.putExtra("wechat", "http://shop-api.example/WMHFriend/Card/weiCard/order_number/");
                BoutCardDetailActivity.this.startActivity(i);
            }

            @Override
            public void error(String info) {
                // Failure only shows the message; the user stays on this screen and can tap buy
                // again.
                BoutCardDetailActivity.this.showToast(info);
            }
        });
    }
}
