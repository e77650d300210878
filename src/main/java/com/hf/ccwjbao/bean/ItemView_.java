/*
 * Builds an ItemView that inflates R.layout.item into itself and fills its tvTitle, tvDetail,
 * imgIcon and tvzong fields. The constructor registers the instance for view-change callbacks.
 * build() then forces onFinishInflate, which inflates once and fires the callback that looks the
 * four views up by id.
 */
package com.hf.ccwjbao.bean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass wired by the annotation processor: inflates the layout and binds the view fields that
 * the parent class declares.
 */
public final class ItemView_
    extends ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards inflation so that a second onFinishInflate call, such as one after build() has
     * already run it, does not inflate the layout twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemView_(Context context) {
        super(context);
        init_();
    }

    public static ItemView build(Context context) {
        ItemView_ instance = new ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only long enough to register the listener, then
        // restores the previous one so other views being built keep theirs.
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
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
        tvDetail = ((TextView) hasViews.internalFindViewById(R.id.tvDetail));
        imgIcon = ((ImageView) hasViews.internalFindViewById(R.id.imgIcon));
        tvzong = ((TextView) hasViews.internalFindViewById(R.id.tvzong));
    }

}
