/*
 * Callback with no arguments; the outcome of the attempt is not passed to it.
 */
package com.hf.ccwjbao.widget.citypicker;

/**
 * Told when a location request has ended, with or without a fix.
 */
public interface OnLocListenner {
    void onLoc();
}
