/*
 * Payment screen for an order. It reads an origin code, order number, price and a WeChat notify
 * URL prefix from the intent, then lets the user pay by WeChat Pay or Alipay. WeChat results come
 * back through handler, and Alipay results come back through mHandler after two background threads
 * run. Both success paths end in paySuccess, which uses the origin code to decide which screens to
 * close and whether to open PaySuccessActivity.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.mall.JoinVIPActivity;
import com.hf.ccwjbao.activity.mine.UnKnowOrderDetailActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.alipay.PayResult;
import com.hf.ccwjbao.utils.wechatpay.WechatPayUtils;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Response;

public class PayForGroupActivity extends BaseActivity {
    /**
     * The message "what" value that marks Alipay results sent to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String ordernum; //订单编号
    private String price;
    /**
     * Origin code from the "from" extra, default 1. It picks the branch in paySuccess and is
     * copied to GlobalConstants.WX_PAY before a WeChat payment starts.
     */
    private int from;
    private String notifyURLWX, notifyURLALI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setT("确认支付");
        from = getIntent().getIntExtra("from", 1);
        ordernum = getIntent().getStringExtra("num");
        price = getIntent().getStringExtra("price");
        notifyURLWX = getIntent().getStringExtra("wechat");
        notifyURLALI = getIntent().getStringExtra("ali");
        payTvPrice.setText("￥" + price);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hiddenKeyboard();
    }

    @OnClick({R.id.pay_bt_wx, R.id.pay_bt_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_bt_wx:
                GlobalConstants.WX_PAY = from;
                // Converts the price string to whole cents: it parses the value, moves the decimal
                // point two places right and truncates. For example, "12.5" becomes 1250 and
                // "0.019" becomes 1. A null or non-numeric price throws here.
                int fee = BigDecimal.valueOf(Double.valueOf(price)).movePointRight(2).intValue();
                // The notify URL is the "wechat" extra followed by the order number and a slash.
                WechatPayUtils.getInstance(this, fee + "", notifyURLWX + ordernum + "/", "wmh", handler, ordernum).doPay();
                break;
            case R.id.pay_bt_ali:
                getAli();
                break;
        }
    }

    /**
     * Receives WeChat Pay result codes: 0 is success, -2 is cancel, -1 is failure and 800 is an
     * order failure. Only 0 calls paySuccess. Every message, including unknown codes, ends with
     * finish(), so this screen closes after any WeChat outcome.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            LogUtils.i(msg.what + "--------");
            switch (msg.what) {
                case -2:
                    LogUtils.i("wx-------cancel");
                    break;
                case -1:
                    LogUtils.i("wx-------fail");
                    break;
                case 0:
                    LogUtils.i("wx-------success");
                    // paySuccess runs before finish(), so any PaySuccessActivity is started before
                    // this screen closes.
                    paySuccess();
                    break;
                case 800:
                    LogUtils.i("wx-------fail order");
                    finish();
                    break;
            }
            finish();
            return false;
        }
    });

    /**
     * The order-string request is synchronous, so it runs on a new thread and only its result is
     * handled on the UI thread. When the status is "1", payV2 runs on yet another thread because
     * it blocks until the user leaves the Alipay flow.
     */
    private void getAli() {
        new Thread(new Runnable() {//启动新线程获取aliStr
            @Override
            public void run() {
                final String json = orderPayAli();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // json is null when the request threw an IOException, and then the loading
                        // is dismissed with no message.
                        if (!StringUtils.isEmpty(json)) {
                            JSONObject jb = JSONObject.parseObject(json);
                            // Any status other than "1" shows the server's "msg" text as a toast
                            // and stops there.
                            if ("1".equals(jb.getString("status"))) {
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        String data = jb.getJSONObject("data").getString("orderString");
                                        LogUtils.i("okgo -- " + data);
                                        PayTask alipay = new PayTask(PayForGroupActivity.this);
                                        // The map returned by payV2 is wrapped in a Message with
                                        // SDK_PAY_FLAG and posted to mHandler, so the result is
                                        // handled on the thread that created mHandler.
                                        Map<String, String> result = alipay.payV2(data, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();

                            } else {
                                showToast(jb.getString("msg"));
                            }
                        }
                    }
                });
            }
        }).start();
    }

    //支付宝--1、获取alipay_info
    private String orderPayAli() {
        // Blocks the calling thread on a synchronous OkGo post with the order number. It returns
        // the raw body text, or null if an IOException occurs.
        String s = null;
        try {
            Map<String, String> map = new TreeMap<>();
            map.put("order_number", ordernum);
            String params = MapUtils.getjson(map);
            Response response = OkGo.<String>post("http://api.example/index.php?s=/Friend/Currency/getOrderString")
                    .params("json", params)
                    .execute();
            s = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Created with no Looper argument, so the handler is tied to the thread that constructs the
     * activity. Unlike the WeChat path, an Alipay result other than "9000" is ignored and this
     * screen stays open.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String result = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        LogUtils.i("ali-------success");
                        paySuccess();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };


    // WeChat and Alipay both end here when paid
    private void paySuccess() {
        // Routes by origin code after a payment succeeds. Codes 1, 2, 3, 8, 9 and 11 open
        // PaySuccessActivity without closing anything. Codes 4, 15, 16 and 17 close this screen
        // and the other screens listed in their case, then open it. Code 6 closes screens without
        // opening one, and 5, 10, 12, 13 or any unlisted code do nothing. For example, with from
        // 7, CreatSKOrderActivity, SecondKillActivity and this screen are closed through
        // getApp().finishActivity, and PaySuccessActivity is opened with from 7.
        switch (from) {
            case 1:
            case 2:
            case 3:
            case 8:
            case 9:
            case 11:
                Intent i = new Intent(PayForGroupActivity.this, PaySuccessActivity.class);
                i.putExtra("from", from);
                startActivity(i);
                break;
            case 4:
                getApp().finishActivity(PayForGroupActivity.class);
                Intent x = new Intent(PayForGroupActivity.this, PaySuccessActivity.class);
                x.putExtra("from", from);
                startActivity(x);
                break;
            case 5:
                break;
            case 6:
                getApp().finishActivity(UnKnowOrderDetailActivity.class);
                getApp().finishActivity(PayForGroupActivity.class);
                break;
            case 7:
                getApp().finishActivity(CreatSKOrderActivity.class);
                getApp().finishActivity(SecondKillActivity.class);
                getApp().finishActivity(PayForGroupActivity.class);
                Intent j = new Intent(PayForGroupActivity.this, PaySuccessActivity.class);
                j.putExtra("from", from);
                startActivity(j);
                break;
            case 10:
                break;
            case 12:
                break;
            case 13:
                break;
            case 15:
                getApp().finishActivity(PayForGroupActivity.class);
                Intent l = new Intent(PayForGroupActivity.this, PaySuccessActivity.class);
                l.putExtra("from", from);
                startActivity(l);
                break;
            case 16:
                getApp().finishActivity(PayForGroupActivity.class);
                getApp().finishActivity(ActWebActivity.class);
                getApp().finishActivity(JoinVIPActivity.class);
                Intent m = new Intent(PayForGroupActivity.this, PaySuccessActivity.class);
                m.putExtra("from", from);
                startActivity(m);
                break;
            case 17:
                getApp().finishActivity(PayForGroupActivity.class);
                getApp().finishActivity(WorksDetailActivity.class);
                Intent n = new Intent(PayForGroupActivity.this, PaySuccessActivity.class);
                n.putExtra("from", from);
                startActivity(n);
                break;
        }
    }

    @BindView(R.id.pay_tv_price)
    TextView payTvPrice;
}
