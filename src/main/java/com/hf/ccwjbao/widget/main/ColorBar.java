/*
 * Holds one Drawable and sizes it on each draw: the indicator passes the bar's centre, the width
 * to fall back on and the bottom edge, and the bar fills a rectangle of its height just above that
 * edge.
 */
package com.hf.ccwjbao.widget.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * The bar drawn under the selected tab: a colour or a drawable, of a given height, as wide as the
 * tab unless a width is given.
 */
public class ColorBar {
    private final Drawable drawable;
    private final int height;
    /**
     * 0 until set, which means follow the tab's width.
     */
    private int width;

    public ColorBar(Context context, int color, int height) {
        this.drawable = new ColorDrawable(color);
        this.height = height;
    }

    public ColorBar(Context context, int drawableId, int width, int height) {
        this.drawable = ContextCompat.getDrawable(context, drawableId);
        this.width = width;
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * @param tabWidth used when no width was given
     */
    void draw(Canvas canvas, float centerX, float tabWidth, int bottom) {
        float w = width > 0 ? width : tabWidth;
        // E.g. centre 150, width 80, height 6, bottom 48: bounds run from (110, 42) to (190, 48).
        drawable.setBounds((int) (centerX - w / 2), bottom - height, (int) (centerX + w / 2), bottom);
        drawable.draw(canvas);
    }
}
