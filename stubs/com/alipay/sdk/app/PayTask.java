// Stands in for Alipay's payment (com.alipay.sdk.app.PayTask): answers unpaid unless a test's own call to answerNextPay said otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's resultStatus for a payment the user cancelled. */
    private static final String CANCELLED = "6001";

    private static volatile String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** The next payV2 call answers with this resultStatus (e.g. "9000", paid) instead of cancelled; only that one call. */
    public static void answerNextPay(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /**
     * Returns at once without reading orderInfo or showing any page, while Alipay's call blocks as
     * the user pays.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = nextResultStatus != null ? nextResultStatus : CANCELLED;
        nextResultStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
