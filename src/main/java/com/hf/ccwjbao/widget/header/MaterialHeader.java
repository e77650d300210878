/*
 * Adds no behaviour: each constructor passes straight to ultra-ptr's MaterialHeader, giving the
 * app its own class to name in layouts and code.
 */
package com.hf.ccwjbao.widget.header;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh header of the app's PtrFrameLayouts: the material spinner that ultra-ptr ships,
 * which follows the pull (PtrUIHandler) and spins in the colours given to setColorSchemeColors
 * while the refresh runs.
 */
public class MaterialHeader extends in.srain.cube.views.ptr.header.MaterialHeader {

    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
