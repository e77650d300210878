/*
 * Holds one order's fields. doPay asks WechatPayService for a prepay id on a worker thread, then
 * passes that id to WechatPayService.pay. The outcome reaches the given Handler as an empty
 * message whose what is the code.
 */
package com.hf.ccwjbao.utils.wechatpay;

import android.content.Context;
import android.os.Handler;

import com.tencent.mm.pay.WechatPayService;

/**
 * Pays an order through WeChat. The outcome reaches handler as the message's what: WeChat's
 * errCode (0 paid, -1 failed, -2 cancelled), or ORDER_FAILED when the order could not be placed.
 */
public class WechatPayUtils {

    /**
     * Sent as what when no prepay id came back, so it must differ from every code pay can return.
     */
    public static final int ORDER_FAILED = 800;

    private final String totalFee;
    private final String notifyUrl;
    private final String attach;
    private final Handler handler;
    private final String orderNumber;

    private WechatPayUtils(String totalFee, String notifyUrl, String attach, Handler handler, String orderNumber) {
        this.totalFee = totalFee;
        this.notifyUrl = notifyUrl;
        this.attach = attach;
        this.handler = handler;
        this.orderNumber = orderNumber;
    }

    /**
     * @param context     the paying screen (not needed to reach the pay service)
     * @param totalFee    amount in fen
     * @param notifyUrl   where WeChat tells the server about the payment
     * @param attach      which shop the order belongs to, given back to the server with the notice
     * @param orderNumber the app's order number, sent as WeChat's out_trade_no
     */
    public static WechatPayUtils getInstance(Context context, String totalFee, String notifyUrl, String attach, Handler handler, String orderNumber) {
        // Builds a new object on every call; nothing is shared between orders.
        return new WechatPayUtils(totalFee, notifyUrl, attach, handler, orderNumber);
    }

    public void doPay() {
        // Both service calls run in order off the caller's thread. The Handler's looper decides
        // which thread hears the result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String prepayId = WechatPayService.unifiedOrder(orderNumber, totalFee, notifyUrl, attach);
                // A null prepay id stops here: pay is not called and ORDER_FAILED is sent.
                if (prepayId == null) {
                    handler.sendEmptyMessage(ORDER_FAILED);
                    return;
                }
                // pay's int becomes msg.what unchanged.
                handler.sendEmptyMessage(WechatPayService.pay(prepayId));
            }
        }).start();
    }
}
