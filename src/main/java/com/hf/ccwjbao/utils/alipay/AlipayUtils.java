/*
 * pay builds a URL-encoded order string and runs the Alipay SDK's payV2 with it on a new thread.
 * The raw result map is posted to a main-looper Handler, which wraps it in PayResult and picks one
 * listener method from its status. setListener must be called before a payment ends, because the
 * handler calls listener without a check. The listener can be changed between payments.
 */
package com.hf.ccwjbao.utils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Pays an order through Alipay and tells the listener, on the main thread, how it ended.
 */
public class AlipayUtils {

    private static final int SDK_PAY_FLAG = 1;

    /**
     * The handler calls exactly one of these for each result it receives.
     */
    public interface OnAlipayListener {
        void onSuccess();

        /**
         * Not paid: cancelled, failed or refused.
         */
        void onCancel();

        /**
         * Paid as far as the app can tell, but Alipay is still confirming it.
         */
        void onWait();
    }

    private final Activity activity;
    private OnAlipayListener listener;

    /**
     * Bound to the main looper, so the listener methods run on the UI thread whatever thread payV2
     * finished on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // msg.obj is the map payV2 returned; msg.what is not looked at.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // TextUtils.equals is null-safe. A result without a status goes to onCancel, like any
            // code other than "9000" and "8000", including "6001".
            if (TextUtils.equals(resultStatus, "9000")) {
                listener.onSuccess();
            } else if (TextUtils.equals(resultStatus, "8000")) {
                listener.onWait();
            } else {
                listener.onCancel();
            }
        }
    };

    public AlipayUtils(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnAlipayListener listener) {
        this.listener = listener;
    }

    /**
     * @param subject     order title shown to the payer
     * @param body        order description
     * @param price       amount in yuan, e.g. "12.30"
     * @param orderNumber the app's order number, sent as out_trade_no
     * @param notifyUrl   where Alipay tells the server about the payment
     */
    public void pay(String subject, String body, String price, String orderNumber, String notifyUrl) {
        final String orderInfo = buildOrderInfo(subject, body, price, orderNumber, notifyUrl);
        // payV2 blocks until the payer is done, so it must stay off the main thread. Each pay call
        // starts its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * The app-pay order request, its parameters sorted and URL-encoded. It carries no app_id or
     * sign: the merchant's id and key are not part of this code.
     */
    private static String buildOrderInfo(String subject, String body, String price, String orderNumber, String notifyUrl) {
        // true makes the JSONObject keep insertion order, so biz_content lists its keys as they
        // are put. Null values, such as a null body, are left out when it is serialized.
        JSONObject bizContent = new JSONObject(true);
        bizContent.put("timeout_express", "30m");
        bizContent.put("product_code", "QUICK_MSECURITY_PAY");
        bizContent.put("total_amount", price);
        bizContent.put("subject", subject);
        bizContent.put("body", body);
        bizContent.put("out_trade_no", orderNumber);

        // The TreeMap sorts the keys, so the string always reads biz_content, charset, method,
        // notify_url, timestamp, version in that order.
        Map<String, String> params = new TreeMap<>();
        params.put("biz_content", bizContent.toJSONString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        // notifyUrl must be non-null, as encode passes it to URLEncoder.encode, which throws on
        // null.
        params.put("notify_url", notifyUrl);
        // Formatted in the device's default time zone.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Only the values are encoded; the keys are plain ASCII names. URLEncoder turns a
            // space into "+" and ":" into "%3A", so "12:30" becomes "12%3A30".
            sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    /**
     * UTF-8 is always available; the RuntimeException wrap only satisfies the checked exception.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
