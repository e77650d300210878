/*
 * A single static lookup that memoizes findViewById on an item view, keyed by view id.
 */
package com.hf.ccwjbao.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * List item view lookup: the child views found in an item are kept in the item's tag, so each
 * id is looked up once per item view.
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The tag must be unset or this SparseArray; any other tag makes this cast throw.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        // An id that isn't found is stored as null, so it is searched for again on every call.
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
