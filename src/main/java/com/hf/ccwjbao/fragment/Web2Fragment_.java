/*
 * Supplies Web2Fragment's lifecycle plumbing. During onCreate it copies the url argument into the
 * field and registers with its own notifier. onCreateView inflates frag_web2 when the parent gives
 * no view, and onViewCreated fires the notifier. onViewChanged then binds webview and calls
 * init(), which loads the page. The builder's url() writes the same bundle key that
 * injectFragmentArguments_ later reads.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.WebViewForScrollView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of Web2Fragment that inflates frag_web2, binds the views and reads the
 * arguments. Create it through builder().
 */
public final class Web2Fragment_
    extends Web2Fragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Bundle key shared by the builder's url() and injectFragmentArguments_; both sides must use
     * this one constant or the value is lost.
     */
    public static final String URL_ARG = "url";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current just long enough for init_ to register on it,
        // then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null until onCreateView has stored the root view, so a binding before that leaves
        // webView null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container.
            contentView_ = inflater.inflate(R.layout.frag_web2, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read during onCreate, before any view exists, so url is already set when
        // init() runs from onViewChanged.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static Web2Fragment_.FragmentBuilder_ builder() {
        return new Web2Fragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        webView = ((WebViewForScrollView) hasViews.internalFindViewById(R.id.webview));
        // Called after webView is assigned, because init() dereferences it immediately.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no "url" key, url keeps its current value, which is null for a new
        // instance.
        if (args_ != null) {
            if (args_.containsKey(URL_ARG)) {
                url = args_.getString(URL_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<Web2Fragment_.FragmentBuilder_, Web2Fragment>
    {

        @Override
        public Web2Fragment build() {
            Web2Fragment_ fragment_ = new Web2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Puts the string under URL_ARG; a second call overwrites the first, so the last url wins.
         */
        public Web2Fragment_.FragmentBuilder_ url(String url) {
            args.putString(URL_ARG, url);
            return this;
        }

    }

}
