/*
 * Subclass of HolderTixianItem that inflates the holder_tixian_item layout into itself and then
 * fills the base class's view fields from it. The constructor registers this object as a listener
 * on its own view-change notifier. build() then calls onFinishInflate(), which inflates once and
 * fires that notifier, so onViewChanged() can look the views up.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HolderTixianItem_
    extends HolderTixianItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate() is reached both from
     * build() and from the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HolderTixianItem_(Context context) {
        super(context);
        init_();
    }

    public static HolderTixianItem build(Context context) {
        HolderTixianItem_ instance = new HolderTixianItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly to this view group.
            inflate(getContext(), R.layout.holder_tixian_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier only for the registration call, then puts the previous
        // static notifier back, so the registration lands on this view's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvcompanyname = ((TextView) hasViews.internalFindViewById(R.id.tv_companyname));
        tvpname = ((TextView) hasViews.internalFindViewById(R.id.tv_pname));
        tvPrice2 = ((TextView) hasViews.internalFindViewById(R.id.tv_price2));
        tvstate = ((TextView) hasViews.internalFindViewById(R.id.tv_state));
        tvUname = ((TextView) hasViews.internalFindViewById(R.id.tv_uname));
        divider = hasViews.internalFindViewById(R.id.didiver);
    }

}
