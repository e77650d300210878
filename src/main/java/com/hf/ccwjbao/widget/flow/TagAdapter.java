/*
 * Holds the items and a set of positions that start selected. TagFlowLayout registers itself as
 * the single OnDataChangedListener and, on every notifyDataChanged, rebuilds all tag views from
 * getView and reads getPreCheckedList for their selection. Any change to the selection here
 * therefore replaces the taps the user made.
 */
package com.hf.ccwjbao.widget.flow;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives a TagFlowLayout its tags: one view per item, and the positions that start selected.
 * Changing those positions rebuilds the layout's tags with the new selection.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public TagAdapter(T[] datas) {
        // The array is copied into a new list, so later writes to the array are not seen.
        this.datas = new ArrayList<>(Arrays.asList(datas));
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Duplicate positions collapse in the set.
     */
    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int position : positions) {
            set.add(position);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        // Replaces rather than merges; null clears the selection.
        checkedPositions.clear();
        if (set != null) {
            checkedPositions.addAll(set);
        }
        notifyDataChanged();
    }

    /**
     * Adds this position to the ones that start selected.
     */
    public void setSelected(int position, T t) {
        checkedPositions.add(position);
        notifyDataChanged();
    }

    /**
     * Returns the live set, not a copy; package-private so only the layout reads it.
     */
    Set<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    public void notifyDataChanged() {
        // Before a layout has registered there is no listener and nothing happens.
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
