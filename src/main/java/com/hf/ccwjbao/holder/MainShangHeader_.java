/*
 * Builds a list header from lv_header_shang. The constructor registers with this instance's
 * notifier, onFinishInflate inflates once and fires that notifier, and onViewChanged binds three
 * views and calls init(). No clicks are wired and no work changes thread.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.MyHorizontalScrollView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates lv_header_shang, binds its views and then runs init, which needs the thumbnail
 * strip bound.
 */
public final class MainShangHeader_
    extends MainShangHeader
    implements HasViews, OnViewChangedListener
{

    /**
     * Limits the inflation, and with it init(), to a single run.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MainShangHeader_(Context context) {
        super(context);
        init_();
    }

    /**
     * Returns a header that is already inflated, bound and initialised.
     */
    public static MainShangHeader build(Context context) {
        MainShangHeader_ instance = new MainShangHeader_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // build() and the framework may both call this; the layout is inflated once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.lv_header_shang, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps the static current notifier only while registering, then restores it.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * id_horizontalScrollView must be a MyHorizontalScrollView or the cast throws. A missing id
     * leaves that field null when init() runs.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        img = ((ImageView) hasViews.internalFindViewById(R.id.img));
        btnDownloadAll = ((Button) hasViews.internalFindViewById(R.id.btn_download_all));
        mHorizontalScrollView = ((MyHorizontalScrollView) hasViews.internalFindViewById(R.id.id_horizontalScrollView));
        init();
    }

}
