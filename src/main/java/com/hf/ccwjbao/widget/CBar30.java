/*
 * Subclass of CBar24 that only changes the resource its text size is read from.
 */
package com.hf.ccwjbao.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.hf.ccwjbao.R;

/**
 * The stock bar of CBar24 with text at the u30 size.
 */
public class CBar30 extends CBar24 {

    public CBar30(Context context) {
        super(context);
    }

    public CBar30(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int textSizeRes() {
        // Called during CBar24's constructor, before this class's constructor body runs, which is
        // why it returns a constant.
        return R.dimen.u30;
    }
}
