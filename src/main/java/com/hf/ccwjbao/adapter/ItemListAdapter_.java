/*
 * Creates the bean through getInstance_ and copies the stored context into the inherited
 * @RootContext field, both at construction and again on rebind. Rows already built keep the
 * context they were built with.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;

/**
 * Subclass wired by the annotation processor: sets the root context of the bean.
 */
public final class ItemListAdapter_
    extends ItemListAdapter
{

    private Context context_;

    private ItemListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static ItemListAdapter_ getInstance_(Context context) {
        return new ItemListAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
