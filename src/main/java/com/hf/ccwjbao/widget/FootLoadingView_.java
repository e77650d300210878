/*
 * Subclass that inflates widget_foot_loading into the view, binds the progress bar and text
 * fields, then runs FootLoadingView.init() to build the state map. Each constructor attaches the
 * instance to a notifier of its own. onFinishInflate() inflates once and fires it, which leads to
 * onViewChanged(). The build() factories call onFinishInflate() for views created in code, where
 * XML inflation never triggers it.
 */
package com.hf.ccwjbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FootLoadingView_ extends FootLoadingView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FootLoadingView_(Context context) {
        super(context);
        init_();
    }

    public FootLoadingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FootLoadingView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static FootLoadingView build(Context context) {
        FootLoadingView_ instance = new FootLoadingView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guarded so that a repeated call inflates and binds only the first time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.widget_foot_loading, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is put back after registration, so other views are not hooked to
        // this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FootLoadingView build(Context context, AttributeSet attrs) {
        FootLoadingView_ instance = new FootLoadingView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FootLoadingView build(Context context, AttributeSet attrs, int defStyle) {
        FootLoadingView_ instance = new FootLoadingView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binding precedes init() so that any state method called afterwards finds both fields
        // set.
        loadingBarView = ((ProgressBar) hasViews.internalFindViewById(R.id.loading_bar));
        tv = ((TextView) hasViews.internalFindViewById(R.id.loading_text));
        init();
    }
}
