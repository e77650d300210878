/*
 * Shared state for the list adapters: the context and the current list, which subclasses read in
 * getCount and getView.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list adapters: holds the context and the shown list; setList replaces the list and
 * refreshes the view.
 */
public abstract class BasicAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;
    /**
     * 0 until the first setList, then 1; adapters that show a placeholder row for an empty list
     * count it as their row count, so nothing shows before the data has arrived.
     */
    protected int isData;

    public BasicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show after the next notify.
     * isData is set before notifying so the redraw sees it.
     */
    public void setList(List<T> list) {
        this.list = list;
        isData = 1;
        notifyDataSetChanged();
    }
}
