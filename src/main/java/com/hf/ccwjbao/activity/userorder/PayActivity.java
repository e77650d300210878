/*
 * Shows an order's price and lets the user pay it with WeChat Pay or Alipay. The order arrives as
 * JSON in the "json" extra and is parsed into an AuthorBean, whose price and order number feed
 * both payment calls. Each notify URL is a fixed base followed by the order number and a slash.
 * WeChat results come back through the handler, which closes the screen for any message, while
 * Alipay success also closes the order detail screen behind this one.
 */
package com.hf.ccwjbao.activity.userorder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.alipay.AlipayUtils;
import com.hf.ccwjbao.utils.wechatpay.WechatPayUtils;

public class PayActivity extends BaseActivity {

    @BindView(R.id.pay_tv_price)
    TextView payTvPrice;
    /**
     * Parsed once in onCreate and read by both payment buttons.
     */
    private AuthorBean author;
    private String notifyURLWX = "http://try.shop.example/ShopFriend/Customization/weiChatShopPay/order_number/";
    private String notifyURLALI = "http://try.shop.example/ShopFriend/Customization/aliPayShop/order_number/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        setT("确认支付");

        String json = getIntent().getStringExtra("json");
        LogUtils.i(json+"--------");
        author = JsonHelper.parseObject(json, AuthorBean.class);
        // The price string is shown unchanged after the currency sign.
        payTvPrice.setText("￥" + author.getPrice());

    }

    @OnClick({R.id.pay_bt_wx, R.id.pay_bt_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_bt_wx:
                GlobalConstants.WX_PAY = 5;
                // The price is converted to the smallest currency unit by truncation. For example,
                // "12.34" becomes 1234.0 and then 1234, and "0.999" becomes 99.9 and then 99. The
                // decimal value is shifted exactly, so a whole number of units is kept whole.
                double price= Double.valueOf(author.getPrice());
                int price1=BigDecimal.valueOf(price).movePointRight(2).intValue();
                // The WeChat call gets the converted whole-unit amount as a string, for example
                // "1234", together with the order's notify URL and the handler that receives the
                // result.
                WechatPayUtils.getInstance(this, price1+"",
                        notifyURLWX + author.getOrder_number() + "/", "shop", handler, author.getOrder_number())
                        .doPay();
                break;
            case R.id.pay_bt_ali:
                AlipayUtils alipay = new AlipayUtils(this);
                alipay.setListener(new AlipayUtils.OnAlipayListener() {
                    @Override
                    public void onSuccess() {
                        // On Alipay success both this screen and the open UserOrderDetail1Activity
                        // are closed; a cancel leaves this screen open so the user can try again.
                        getApp().finishActivity(UserOrderDetail1Activity.class);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onWait() {
                        LogUtils.i("ali-------wait");
                    }
                });
                // Alipay is given the price string as stored, in decimal form, unlike WeChat's
                // converted integer amount.
                alipay.pay("示例商城", "示例商城", author.getPrice() + "", author.getOrder_number(), notifyURLALI + author.getOrder_number() + "/");
                break;
        }
    }

    /**
     * Receives the WeChat payment result as msg.what: 0 for success, -1 for error, -2 for cancel
     * and 800 for a failed order.
     */
    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            LogUtils.i(msg.what+"--------");
            switch (msg.what) {
                case 0: // 支付成功
                    LogUtils.i("wx-------success");
                    break;
                case -1: // 支付错误
                    LogUtils.i("wx-------fail");
                    break;
                case -2: // 支付取消
                    LogUtils.i("wx-------cancel");
                    break;
                case 800: // 下单失败
                    LogUtils.i("wx-------fail order");
                    finish();
                    break;
                default:
                    break;
            }
            // Every message reaches this call, so the screen closes on success, error, cancel or
            // any other code, and the switch only decides what is logged; returning false lets the
            // Handler's own handleMessage run as well.
            finish();
            return false;
        }
    });

}
