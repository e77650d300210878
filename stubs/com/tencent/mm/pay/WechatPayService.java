// Stands in for the WeChat pay service (placing an order, then paying it in the WeChat app): answers unpaid unless a test's own call to answerNextPay said otherwise.
package com.tencent.mm.pay;

public class WechatPayService {
    /** WeChat's errCode for a payment made. */
    public static final int PAID = 0;
    /** WeChat's errCode for a payment the user cancelled. */
    public static final int CANCELLED = -2;

    private static volatile Integer nextErrCode;

    private WechatPayService() {
    }

    /** The next pay call answers with this errCode (PAID, or -1 for a failure) instead of cancelled; only that one call. */
    public static void answerNextPay(int errCode) {
        nextErrCode = errCode;
    }

    /**
     * Places the order; totalFee is in fen. Gives the prepay id, or null when the order is refused
     * (an amount that is not a whole number of fen above zero).
     */
    public static String unifiedOrder(String outTradeNo, String totalFee, String notifyUrl, String attach) {
        int fee;
        try {
            fee = Integer.parseInt(totalFee);
        } catch (NumberFormatException e) {
            return null;
        }
        if (fee <= 0) {
            return null;
        }
        return "prepay_" + outTradeNo;
    }

    /** Asks the user to pay the placed order; gives WeChat's errCode. */
    public static int pay(String prepayId) {
        Integer errCode = nextErrCode;
        nextErrCode = null;
        return errCode != null ? errCode : CANCELLED;
    }
}
