// Stands in for SMSSDK, SMS code sign-in (cn.smssdk.SMSSDK): sends no SMS; a code verifies only if a test set it with setTestCode.
package cn.smssdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Events go to the registered handlers at once, on the caller's thread. Asking for a code reports
 * it sent only for a phone a test gave a code for; submitting a code completes only when it is that
 * code. Everything else reports an error whose data is a Throwable with a JSON message, as the
 * callers read it.
 */
public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Map<String, String> testCodes = new HashMap<>();

    /**
     * Ignores the key and secret and checks nothing, unlike SMSSDK, which rejects an unknown app
     * key.
     */
    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    /** Makes code the one that verifies for phone; a null code takes it back. */
    public static void setTestCode(String phone, String code) {
        if (code == null) {
            testCodes.remove(phone);
        } else {
            testCodes.put(phone, code);
        }
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        // The country code is ignored here. Only the phone picks the test code.
        if (testCodes.containsKey(phone)) {
            send(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
        } else {
            send(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error("no SMS is sent"));
        }
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        if (code != null && code.equals(testCodes.get(phone))) {
            send(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, null);
        } else {
            send(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error("wrong verification code"));
        }
    }

    private static Throwable error(String detail) {
        return new Throwable("{\"detail\":\"" + detail + "\"}");
    }

    private static void send(int event, int result, Object data) {
        for (EventHandler handler : new ArrayList<>(handlers)) {
            handler.afterEvent(event, result, data);
        }
    }
}
