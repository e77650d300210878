/*
 * Shows one card chosen by the current city rather than by an intent extra, and lets the user buy
 * it. onCreate binds the views and calls getData, which posts the city id. On success it keeps the
 * parsed Card199Bean in bcb and renders it through display. Buying posts the user's uuid with the
 * card id taken from bcb, so nothing is ordered until the detail response has arrived. A
 * successful order opens PayForGroupActivity with the same extras the other card detail screen
 * sends.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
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
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.Card199Bean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

public class Card199DetailActivity extends BaseActivity {
    /**
     * Holds the latest detail response and is null until getData succeeds; its id is what
     * creatOrder orders.
     */
    private Card199Bean bcb;

    @BindView(R.id.card_iv_cardbg)
    ImageView cardIvCardbg;
    @BindView(R.id.card_iv_card)
    ImageView cardIvCard;
    @BindView(R.id.card_tv_card1)
    TextView cardTvCard1;
    @BindView(R.id.card_tv_card2)
    TextView cardTvCard2;
    @BindView(R.id.card_tv_card3)
    TextView cardTvCard3;
    @BindView(R.id.card_tv_card4)
    TextView cardTvCard4;
    @BindView(R.id.card_iv_banner)
    ImageView cardIvBanner;
    @BindView(R.id.card_tv_price)
    TextView cardTvPrice;
    @BindView(R.id.info)
    ImageView info;
    @BindView(R.id.card_bt_shop)
    LinearLayout cardBtShop;
    @BindView(R.id.card_bt_buy)
    TextView cardBtBuy;
    @BindView(R.id.card_bt_share)
    ImageView cardBtShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate and getData, so every field is set before display
        // can run.
        setContentView(R.layout.activity_card199_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        getData();
    }

    private void getData() {
        Map<String, String> map = new TreeMap<>();
        // getCity() is dereferenced directly, so a current city must be available when this screen
        // opens; the city id is the only request parameter.
        map.put("city_id", getCity().getId());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop-api.example/index.php?s=/WMHFriend/PetCard/ladyVip/json/" + params);
        ((PostRequest) OkGo.post("http://shop-api.example/index.php?s=/WMHFriend/PetCard/ladyVip").tag(this)
                .params("json", params)).execute(new OkGoCallback<Card199Bean>
                (this, true, new TypeReference<Card199Bean>() {
                }) {
            @Override
            public void success(Card199Bean result, String info) {
                Card199DetailActivity.this.dismissLoading();
                // bcb is set before display, which reads every value from it.
                bcb = result;
                display();
            }

            @Override
            public void error(String info) {
                // On failure bcb stays null, so later buy taps return early in creatOrder.
                Card199DetailActivity.this.showToast(info);
                Card199DetailActivity.this.dismissLoading();
            }
        });
    }

    /**
     * Requires a non-null bcb. Unlike the other card screen, the banner here is a single pledge
     * image, a second image fills info, and there is no pledge list or bottom list.
     */
    private void display() {

        GlideImgManager.loadImage(this, bcb.getNew_detail_top_back(), cardIvCardbg, null);
        GlideImgManager.loadImage(this, bcb.getLogo(), cardIvCard, null);
        GlideImgManager.loadImage(this, bcb.getPledge(), cardIvBanner, null);
        GlideImgManager.loadImage(this, bcb.getNew_detail_below(), info, null);

        // The first card line shows the card name, where the other screen shows the shop name.
        cardTvCard1.setText(bcb.getCard_name());
        cardTvCard2.setText(bcb.getAffix());
        cardTvCard3.setText(bcb.getCard_price());
        // Uses the same format as the other screen: a total of "12" and a valid time of "30" give
        // "/12  30".
        cardTvCard4.setText("/" + bcb.getTotal_count() + "  " + bcb.getValid_time());

        // The card price appears both on the card face and in cardTvPrice.
        cardTvPrice.setText(bcb.getCard_price());

    }

    @OnClick({R.id.card_bt_back, R.id.card_bt_share, R.id.card_bt_shop, R.id.card_bt_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.card_bt_back:
                finish();
                break;
            case R.id.card_bt_buy:
                // Ordering needs checkUser(true) to succeed and, inside creatOrder, a loaded bean.
                if (checkUser(true)) {
                    creatOrder();
                }
                break;
        }
    }

    private void creatOrder() {
        // Before the detail response arrives there is no card id to send, so the tap is dropped
        // without a message.
        if (bcb == null) {
            return;
        }
        Map<String, String> map = new TreeMap<>();
        // The uuid comes from getUser_2() and relies on checkUser having passed in onViewClicked.
        map.put("uuid", getUser_2().getUuid());
        map.put("id", bcb.getId());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop-api.example/index.php?s=/WMHFriend/PetCard/cardAddOrder/json/" + params);
        ((PostRequest) OkGo.post("http://shop-api.example/index.php?s=/WMHFriend/PetCard/cardAddOrder").tag(this)
                .params("json", params)).execute(new OkGoCallback<OrderBean>
                (this, true, OrderBean.class) {
            @Override
            public void success(OrderBean result, String info) {
                Intent i = new Intent(Card199DetailActivity.this, PayForGroupActivity.class);
                // These extras match BoutCardDetailActivity's: source 9, order number, price and
                // the two payment URLs.
                i.putExtra("from", 9);
                i.putExtra("num", result.getOrder_number());
                i.putExtra("price", result.getPrice());
                i.putExtra("ali", "http://shop-api.example/WMHFriend/Card/AliCard/order_number/");
                i.putExtra("wechat", "http://shop-api.example/WMHFriend/Card/weiCard/order_number/");
                Card199DetailActivity.this.startActivity(i);
            }

            @Override
            public void error(String info) {
                // Failure only shows the message and keeps the user on this screen.
                Card199DetailActivity.this.showToast(info);
            }
        });
    }
}
