/*
 * The constructor fixes the orientation to vertical and not reversed; canScrollVertically
 * returning false stops the RecyclerView scrolling itself vertically.
 */
package com.hf.ccwjbao.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list for a RecyclerView inside a scrolling parent: with wrap_content it lays out all
 * its items, and it leaves vertical scrolling to the parent.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
