/*
 * Creates a music play-history row in code. The constructor only registers this view with its own
 * notifier. The first onFinishInflate(), called by build() or by the framework, inflates the
 * layout and fires the notifier, which makes onViewChanged() look up tvTitle and btnPlay. The
 * superclass's onFinishInflate() always runs last, after those fields are set.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates holder_music_play_history_item and binds the title and play button.
 */
public final class HolderMusicPlayHistoryItem_
    extends HolderMusicPlayHistoryItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating a second copy of the layout into this same view, which would leave
     * duplicate children.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HolderMusicPlayHistoryItem_(Context context) {
        super(context);
        init_();
    }

    public static HolderMusicPlayHistoryItem build(Context context) {
        HolderMusicPlayHistoryItem_ instance = new HolderMusicPlayHistoryItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // build() and the framework may both call this; the layout is inflated once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.holder_music_play_history_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is put back straight after registering, so only this instance's
        // notifier holds this listener.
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
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        // The cast assumes btn_play is a Button. A different widget type under that id fails here
        // with a ClassCastException.
        btnPlay = ((Button) hasViews.internalFindViewById(R.id.btn_play));
    }

}
