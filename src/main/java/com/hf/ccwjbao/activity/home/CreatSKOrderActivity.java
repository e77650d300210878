/*
 * Shows a confirmation screen for a single-item order at a reduced price and creates that order on
 * the server before moving on to payment. initView reads the prices, ids, name and phone from the
 * launching Intent and fills the text views. The pay button then either posts a create-order
 * request or, once an order number exists, goes straight to PayForGroupActivity. The ordernum
 * field is the shared state: it stays empty until a create request succeeds, and afterwards every
 * tap reuses that number instead of creating another order.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.NumberUtil;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class CreatSKOrderActivity extends BaseActivity {
    @BindView(R.id.creatskorder_tv_goodsname)
    TextView creatskorderTvGoodsname;
    @BindView(R.id.creatskorder_tv_price)
    TextView creatskorderTvPrice;
    @BindView(R.id.creatskorder_tv_total)
    TextView creatskorderTvTotal;
    @BindView(R.id.creatskorder_tv_disprice)
    TextView creatskorderTvDisprice;
    @BindView(R.id.creatskorder_tv_cut)
    TextView creatskorderTvCut;
    @BindView(R.id.creatskorder_tv_phone)
    TextView creatskorderTvPhone;
    @BindView(R.id.creatskorder_bt_pay)
    TextView creatskorderBtPay;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * All are filled from Intent extras in initView and are null when the caller omits an extra.
     */
    private String sec_price, old_price, activity_id, session_id, name, phone, id;

    /**
     * Empty means no order has been created yet; only the success callback sets it.
     */
    private String ordernum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before initView runs, because initView writes to the bound
        // text views.
        setContentView(R.layout.activity_creatskorder);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();

    }


    private void initView() {
        sec_price = getIntent().getStringExtra("sec_price");
        old_price = getIntent().getStringExtra("old_price");
        activity_id = getIntent().getStringExtra("activity_id");
        session_id = getIntent().getStringExtra("session_id");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        id = getIntent().getStringExtra("id");

        setT("提交订单");

        creatskorderTvGoodsname.setText(name);

        // Prices are shown as the received strings; with sec_price "59" the total and discounted
        // views read ￥59 and the button reads the pay label, two spaces and 59元.
        creatskorderTvPrice.setText(old_price + "元");
        creatskorderTvTotal.setText("￥" + sec_price);
        creatskorderTvDisprice.setText("￥" + sec_price);
        // Both prices are parsed with Double.valueOf, so a null extra throws NullPointerException
        // and a non-numeric one throws NumberFormatException here, before the screen is shown.
        creatskorderTvCut.setText("(已优惠:￥" + NumberUtil.sub(Double.valueOf(old_price), Double.valueOf(sec_price)) + ")");
        creatskorderBtPay.setText("去支付" + "  " + sec_price + "元");
        creatskorderTvPhone.setText(phone);
    }

    @OnClick(R.id.creatskorder_bt_pay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.creatskorder_bt_pay:

                // A failed create leaves ordernum empty, so the next tap retries the request;
                // after a success every tap reopens payment for the same order number.
                if (StringUtils.isEmpty(ordernum)) {
                    creatskorder();
                } else {
                    // These extras match the ones sent from the create success callback, so both
                    // routes open the payment screen the same way.
                    Intent i = new Intent(this, PayForGroupActivity.class);
                    i.putExtra("from", 7);
                    i.putExtra("num", ordernum);
                    i.putExtra("price", sec_price);
                    i.putExtra("ali", "http://api.shop.example/WMHFriend/Register/aliThreeCoupon/order_number/");
                    i.putExtra("wechat", "http://api.shop.example/WMHFriend/Register/weiThreeCoupon/order_number/");
                    startActivity(i);
                }

                break;
        }
    }


    private void creatskorder() {
        // A TreeMap iterates its keys in sorted order, so the parameters are serialized in a fixed
        // key order.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("id", id);
        // The quantity sent is always one.
        map.put("num", "1");
        map.put("sec_price", sec_price);
        map.put("activity_id", activity_id);
        map.put("session_id", session_id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/WMHFriend/SecondKill/addOrder" + "/json/" + params);
        // Tagging the request with the activity lets OkGo find or cancel it by that tag.
        OkGo.<String>post("http://api.shop.example/index.php?s=/WMHFriend/SecondKill/addOrder")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(CreatSKOrderActivity.this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        // The order number is stored before navigating, so tapping pay again after
                        // returning skips creation.
                        ordernum = result.getOrder_num();
                        Intent i = new Intent(CreatSKOrderActivity.this, PayForGroupActivity.class);
                        i.putExtra("from", 7);
                        i.putExtra("num", ordernum);
                        i.putExtra("price", sec_price);
                        i.putExtra("ali", "http://api.shop.example/WMHFriend/Register/aliThreeCoupon/order_number/");
                        i.putExtra("wechat", "http://api.shop.example/WMHFriend/Register/weiThreeCoupon/order_number/");
                        CreatSKOrderActivity.this.startActivity(i);

                    }

                    @Override
                    public void error(String info) {
                        // The server's message is shown and ordernum stays empty.
                        CreatSKOrderActivity.this.showToast(info);
                    }
                });
    }

}
