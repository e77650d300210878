/*
 * Builds an address row view. The constructor registers this object for view-changed callbacks;
 * onFinishInflate() then inflates holder_address_item into it and triggers onViewChanged(), which
 * fills the three receiver TextView fields. Code that creates the row outside layout inflation
 * should use build(), which constructs the view and runs onFinishInflate() right away so the
 * fields are set when it returns.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates holder_address_item and binds the address row views.
 */
public final class HolderAddressItem_
    extends HolderAddressItem
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HolderAddressItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * Returns the base type, so callers see a HolderAddressItem while this subclass does the
     * binding.
     */
    public static HolderAddressItem build(Context context) {
        HolderAddressItem_ instance = new HolderAddressItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // build() and the framework may both call this; the layout is inflated once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.holder_address_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier makes onViewChangedNotifier_ current, so registerOnViewChangedListener
        // attaches this object to it; the earlier notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        order_receiver_name_content = ((TextView) hasViews.internalFindViewById(R.id.order_receiver_name_content));
        order_receiver_mobile_content = ((TextView) hasViews.internalFindViewById(R.id.order_receiver_mobile_content));
        order_receiver_addr_content = ((TextView) hasViews.internalFindViewById(R.id.order_receiver_addr_content));
    }

}
