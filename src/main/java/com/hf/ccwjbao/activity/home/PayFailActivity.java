/*
 * Shows a payment-failure screen with a retry button. onCreate reads an origin code and a JSON
 * order from the launching intent, and the button handler uses both: for origin 1 it re-serializes
 * the order and forwards it to PayForGroupActivity, along with its number, its price and two
 * payment endpoint URLs.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.utils.JsonHelper;

public class PayFailActivity extends BaseActivity {
    private int from;
    private OrderBean ob;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_payfail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setT("支付失败");

        // Defaults to 1 when the "id" extra is absent, so such launches still take the retry
        // branch below.
        from = getIntent().getIntExtra("id",1);
        String json = getIntent().getStringExtra("json");
        ob = JsonHelper.parseObject(json, OrderBean.class);
    }

    @OnClick(R.id.bt_go)
    public void onViewClicked() {
        // Only origin 1 is handled; any other value makes the button do nothing.
        switch (from){
            case 1:
                Intent i = new Intent(this,PayForGroupActivity.class);
                i.putExtra("json",JsonHelper.toJson(ob));
                i.putExtra("from", from);
                // Relies on ob having been parsed from the "json" extra in onCreate, since it is
                // dereferenced here.
                i.putExtra("num", ob.getOrder_num());
                i.putExtra("price", ob.getPay_price());
                i.putExtra("ali", "http://api.example/WMHFriend/Register/aliTwoCoupon/order_number/");
                i.putExtra("wechat", "http://api.example/WMHFriend/Register/weiTwoCoupon/order_number/");
                startActivity(i);
                break;
        }
    }
}
