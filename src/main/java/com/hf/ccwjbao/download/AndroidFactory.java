package com.hf.ccwjbao.download;

import android.content.Context;

public class AndroidFactory {

    /**
     * Holds whatever was last set and stays null until setApplicationContext is called;
     * DownloadService sets it in onCreate.
     */
    private static Context context = null;

    /**
     * Get the application context
     *
     * @return android context
     */
    public static Context getApplicationContext() {
        return AndroidFactory.context;
    }

    /**
     * Set the application context
     *
     * @param context the application context to set
     */
    public static void setApplicationContext(Context context) {
        AndroidFactory.context = context;
    }
}
