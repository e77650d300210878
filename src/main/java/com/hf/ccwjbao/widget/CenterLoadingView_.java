/*
 * Subclass that inflates widget_center_loading into the view, binds the image, progress bar and
 * text fields, then runs CenterLoadingView.init(). Each constructor registers the instance with
 * its own OnViewChangedNotifier. onFinishInflate() inflates the layout once and fires that
 * notifier, which calls onViewChanged(). The build() factories create the view in code and call
 * onFinishInflate() themselves, since only XML inflation triggers it.
 */
package com.hf.ccwjbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CenterLoadingView_ extends CenterLoadingView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CenterLoadingView_(Context context) {
        super(context);
        init_();
    }

    public CenterLoadingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CenterLoadingView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static CenterLoadingView build(Context context) {
        CenterLoadingView_ instance = new CenterLoadingView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second call, from build() and from the framework, from inflating the
        // layout twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.widget_center_loading, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only long enough to register, then restores the
        // previous one, so the registration lands on this view alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static CenterLoadingView build(Context context, AttributeSet attrs) {
        CenterLoadingView_ instance = new CenterLoadingView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CenterLoadingView build(Context context, AttributeSet attrs, int defStyle) {
        CenterLoadingView_ instance = new CenterLoadingView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are bound before init() because init() calls loading(), which reads all three.
        img = ((ImageView) hasViews.internalFindViewById(R.id.loading_img));
        loadingBarView = ((ProgressBar) hasViews.internalFindViewById(R.id.loading_bar));
        tv = ((TextView) hasViews.internalFindViewById(R.id.loading_text));
        init();
    }
}
