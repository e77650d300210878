/*
 * GridView whose height spec is always replaced with a very large AT_MOST one, so the parent's
 * height is ignored.
 */
package com.hf.ccwjbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that measures to the full height of its rows, so it can sit inside a ScrollView.
 */
public class GridViewForScrollView extends GridView {

    public GridViewForScrollView(Context context) {
        super(context);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size that fits in a measure spec: AT_MOST with it makes the grid measure
        // every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec passes through untouched. With the unspecified height a ScrollView gives,
        // the grid would size to a single row. With this spec it is as tall as all its rows, so it
        // never scrolls by itself.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
