/*
 * Creates a contact-list row in code. The constructor registers this instance as the listener on
 * its own notifier. build(), or the framework, then calls onFinishInflate(), which inflates the
 * layout into this view and fires the notifier, so onViewChanged() fills img, tvTitle and
 * tvAction. Only after that does the superclass's onFinishInflate() run, so it already sees bound
 * fields.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates holder_contact_us_list_item and binds the contact row views.
 */
public final class HolderContactusListItem_
    extends HolderContactusListItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before the first inflate and never cleared. A repeated onFinishInflate() therefore skips
     * straight to the superclass call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HolderContactusListItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view made with new is not inflated from XML, so the framework never calls
     * onFinishInflate() for it. Calling it here is what inflates the layout and binds the fields.
     */
    public static HolderContactusListItem build(Context context) {
        HolderContactusListItem_ instance = new HolderContactusListItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // build() and the framework may both call this; the layout is inflated once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.holder_contact_us_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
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
        img = ((ImageView) hasViews.internalFindViewById(R.id.img));
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvAction = ((TextView) hasViews.internalFindViewById(R.id.tv_action));
    }

}
