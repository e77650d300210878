// Stands in for Umeng's update check (com.umeng.update.UmengUpdateAgent): there is never an update.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    /** Umeng's status for "no update". */
    private static final int NO = 1;

    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void forceUpdate(Context context) {
        final UmengUpdateListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onUpdateReturned(NO, new UpdateResponse(false));
            }
        });
    }

    /**
     * Empty here, unlike Umeng, which opens its update dialog for the response.
     */
    public static void showUpdateDialog(Context context, UpdateResponse updateResponse) {
    }
}
