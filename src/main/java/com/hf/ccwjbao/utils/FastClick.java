/*
 * lastClickTime is shared by every caller and starts at 0, so the first call always passes.
 */
package com.hf.ccwjbao.utils;

/**
 * Lets a click through only when the previous one was at least MIN_DELAY ms ago.
 */
public class FastClick {

    private static final long MIN_DELAY = 1000;
    private static long lastClickTime;

    /**
     * True when this click may act (it is not a quick repeat); every call counts as a click.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean pass = now - lastClickTime >= MIN_DELAY;
        // Updated even on a blocked click: calls at 5000, 5600 and 6400 ms give true, false,
        // false.
        lastClickTime = now;
        return pass;
    }
}
