/*
 * Wraps utilcode's PermissionUtils flow. Each public method names one permission group and passes
 * it, with the caller's listener, to the shared request method. That method adapts the listener to
 * a SimpleCallback and starts the request.
 */
package com.hf.ccwjbao.utils;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * Runtime permission requests by group; the listener hears whether all of the group was granted.
 */
public class PermissionHelper {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestCalendar(OnPermissionListener listener) {
        request(listener, PermissionConstants.CALENDAR);
    }

    public static void requestCamera(OnPermissionListener listener) {
        request(listener, PermissionConstants.CAMERA);
    }

    public static void requestLocation(OnPermissionListener listener) {
        request(listener, PermissionConstants.LOCATION);
    }

    /**
     * The callback is set in the chain before request(), so the result has somewhere to go.
     */
    private static void request(final OnPermissionListener listener, String group) {
        PermissionUtils.permission(group)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // listener must be non-null; both callbacks call it without a check.
                        listener.onPermissionGranted();
                    }

                    @Override
                    public void onDenied() {
                        listener.onPermissionDenied();
                    }
                })
                .request();
    }
}
