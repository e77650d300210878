/*
 * Only sets maxSelect to 1 after the base constructor has read max_select, so the XML attribute is
 * always overridden; the nested interfaces just rename the base ones.
 */
package com.hf.ccwjbao.widget.flow;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TagFlowLayout with at most one selected tag: a tap selects that tag in place of the selected
 * one, and a tap on the selected tag clears the selection.
 */
public class TagSingleLayout extends TagFlowLayout {

    public TagSingleLayout(Context context) {
        this(context, null);
    }

    public TagSingleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagSingleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxSelect = 1;
    }

    public interface OnSelectListener extends TagFlowLayout.OnSelectListener {
    }

    public interface OnTagClickListener extends TagFlowLayout.OnTagClickListener {
    }
}
