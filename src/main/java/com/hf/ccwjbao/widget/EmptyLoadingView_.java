/*
 * Subclass that inflates widget_empty_loading into the view, binds the text, image and progress
 * bar fields, then runs EmptyLoadingView.init() to attach the click listener. Every constructor
 * registers the instance on a private OnViewChangedNotifier. onFinishInflate() inflates the layout
 * once and fires that notifier, which reaches onViewChanged(). Views made in code should come from
 * build(), which calls onFinishInflate() because no XML inflater will.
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

public final class EmptyLoadingView_ extends EmptyLoadingView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmptyLoadingView_(Context context) {
        super(context);
        init_();
    }

    public EmptyLoadingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public EmptyLoadingView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static EmptyLoadingView build(Context context) {
        EmptyLoadingView_ instance = new EmptyLoadingView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes a later call, from build() and then the framework, skip inflation and
        // rebinding.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.widget_empty_loading, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes through a temporarily installed notifier, and the old one is restored,
        // so this listener hears only its own view's notifications.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static EmptyLoadingView build(Context context, AttributeSet attrs) {
        EmptyLoadingView_ instance = new EmptyLoadingView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static EmptyLoadingView build(Context context, AttributeSet attrs, int defStyle) {
        EmptyLoadingView_ instance = new EmptyLoadingView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All three fields must be set before any state method runs, since startLoading(), empty()
        // and error() dereference them.
        loadingTextView = ((TextView) hasViews.internalFindViewById(R.id.loading_text));
        loadingImageView = ((ImageView) hasViews.internalFindViewById(R.id.loading_img));
        loadingBarView = ((ProgressBar) hasViews.internalFindViewById(R.id.loading_bar));
        init();
    }
}
