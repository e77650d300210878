/*
 * Shows the order price and lets the user pay by WeChat Pay, Alipay or an offline confirmation.
 * onCreate must run first, since it copies the order id, order number, price, source code and
 * notify URL prefixes from the launching Intent into fields that every payment path reads. WeChat
 * results come back through the public handler, and every result code closes the screen. Alipay
 * success and a successful offline update share one ending: they store the order number in
 * GlobalConstants.ON, close OfflinePayActivity and ShopDetailActivity, open LotteryActivity and
 * finish this screen.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.alipay.AlipayUtils;
import com.hf.ccwjbao.utils.wechatpay.WechatPayUtils;
import com.lzy.okgo.OkGo;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

public class PayForOfflineActivity extends BaseActivity {

    @BindView(R.id.pay_tv_price)
    TextView payTvPrice;
    @BindView(R.id.pay_bt_wx)
    LinearLayout payBtWx;
    @BindView(R.id.pay_bt_ali)
    LinearLayout payBtAli;
    @BindView(R.id.pay_bt_offline)
    LinearLayout payBtOffline;
    /**
     * Sent to the server as order_id by overOrder.
     */
    private String order_id;
    /**
     * Used as the payment order number, as the suffix of both notify URLs and as the value stored
     * in GlobalConstants.ON.
     */
    private String ordernum;
    /**
     * Decimal string from the Intent; shown after ￥, passed unchanged to Alipay and moved two
     * places right for WeChat.
     */
    private String price;
    private PopupWindow popOffline;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Defaults to 1 when the Intent has no "from" extra; copied to GlobalConstants.WX_PAY just
     * before a WeChat payment.
     */
    private int from;
    /**
     * Notify URL prefix; the order number and a trailing "/" are appended when paying.
     */
    private String notifyURLWX;
    private String notifyURLALI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so whatever BaseActivity.onCreate
        // does already finds the bound views in place.
        setContentView(R.layout.activity_pay_for_offline);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setT("确认支付");
        from = getIntent().getIntExtra("from", 1);
        order_id = getIntent().getStringExtra("id");
        ordernum = getIntent().getStringExtra("num");
        price = getIntent().getStringExtra("price");
        notifyURLWX = getIntent().getStringExtra("wechat");
        notifyURLALI = getIntent().getStringExtra("ali");
        payTvPrice.setText("￥" + price);
    }

    @OnClick({R.id.pay_bt_wx, R.id.pay_bt_ali, R.id.pay_bt_offline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_bt_wx:
                // These shared statics are set before doPay, so they already hold this order's
                // values once the payment starts.
                GlobalConstants.WX_PAY = from;
                GlobalConstants.ON = ordernum;
                // WeChat Pay expects the amount in fen
                int price1 = BigDecimal.valueOf(Double.valueOf(price)).movePointRight(2).intValue();
                // The handler passed here receives the result codes that the handler field below
                // turns into a finish().
                WechatPayUtils.getInstance(this, price1 + "", notifyURLWX + ordernum + "/", "wmh", handler, ordernum).doPay();
                break;
            case R.id.pay_bt_ali:
                AlipayUtils alipay = new AlipayUtils(this);
                // Only onSuccess leaves this screen; cancel and wait just log, so the user can
                // pick another payment method.
                alipay.setListener(new AlipayUtils.OnAlipayListener() {
                    @Override
                    public void onSuccess() {
                        GlobalConstants.ON = ordernum;
                        getApp().finishActivity(OfflinePayActivity.class);
                        getApp().finishActivity(ShopDetailActivity.class);
                        Intent i = new Intent(PayForOfflineActivity.this, LotteryActivity.class);
                        startActivity(i);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.i("ali-------cancel");
                    }

                    @Override
                    public void onWait() {
                        LogUtils.i("ali-------wait");
                    }
                });
                // Unlike the WeChat path, the price string is sent as is, with no conversion.
                alipay.pay("示例商户", "示例商户", "" + price, ordernum, notifyURLALI + ordernum + "/");
                break;
            case R.id.pay_bt_offline:
                showPop();
                break;
        }
    }

    private void showPop() {
        // A new view and PopupWindow are built on every tap, and popOffline is replaced each time.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_offline, null);
        TextView tv = (TextView) contentView.findViewById(R.id.tv);
        TextView bt = (TextView) contentView.findViewById(R.id.bt);
        tv.setText("￥" + price);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overOrder();
            }
        });
        popOffline = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popOffline.setFocusable(true);
        // The background drawable, focusable and outside-touchable settings together let a tap
        // outside the popup dismiss it.
        popOffline.setBackgroundDrawable(new BitmapDrawable());
        popOffline.setOutsideTouchable(true);
        popOffline.setTouchable(true);
        popOffline.setAnimationStyle(R.style.popwindow_anim_center);
        WindowManager.LayoutParams lp;
        lp = this.getWindow().getAttributes();
        // Dims the activity to 40% while the popup is shown; the dismiss listener sets alpha back
        // to 1.
        lp.alpha = 0.4f;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setAttributes(lp);
        popOffline.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popOffline.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Marks the order as paid offline on the server with pay_type "3". On success it takes the
     * same route as Alipay success; on error it only shows the server's message.
     */
    private void overOrder() {
        // TreeMap keeps the keys sorted, so order_id always comes before pay_type in the JSON.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("order_id", order_id);
        map.put("pay_type", "3");
        String json = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Offline/updateOrder/json/" + json);
        OkGo.<String>post("http://api.example/index.php?s=/WMHFriend/Offline/updateOrder")
                .tag(this)
                .params("json", json)
                .execute(new OkGoCallback<String>(this, true, String.class) {
                    @Override
                    public void success(String result, String info) {
                        showToast(info);
                        GlobalConstants.ON = ordernum;
                        getApp().finishActivity(OfflinePayActivity.class);
                        getApp().finishActivity(ShopDetailActivity.class);
                        Intent i = new Intent(PayForOfflineActivity.this, LotteryActivity.class);
                        startActivity(i);
                        finish();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * Every message code ends at the finish() below, so the switch only chooses the log line.
     * Returning false also lets the Handler's own handleMessage run.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            LogUtils.i(msg.what + "--------");
            switch (msg.what) {
                case 800:
                    LogUtils.i("wx-------fail order");
                    finish();
                    break;
                case 0:
                    LogUtils.i("wx-------success");
                    break;
                case -1:
                    LogUtils.i("wx-------fail");
                    break;
                case -2:
                    LogUtils.i("wx-------cancel");
                    break;
            }
            finish();
            return false;
        }
    });
}
