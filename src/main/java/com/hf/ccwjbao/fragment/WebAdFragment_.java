/*
 * Supplies WebAdFragment's lifecycle plumbing. During onCreate it copies the url argument into the
 * field and registers with its own notifier. onCreateView inflates frag_webad when the parent
 * returns no view, and onViewCreated fires the notifier. onViewChanged then binds webview, routes
 * btn_back clicks to back() and calls init() to load the page. The builder's url() writes the key
 * that injectFragmentArguments_ reads.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of WebAdFragment that inflates frag_webad, binds the views, wires the clicks
 * and reads the arguments. Create it through builder().
 */
public final class WebAdFragment_
    extends WebAdFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Bundle key used both by FragmentBuilder_.url() and by injectFragmentArguments_.
     */
    public static final String URL_ARG = "url";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is current only while init_ runs, so the registration lands
        // on it; the old one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView, in which case webView stays null and the back button gets no
        // listener.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager attaches the returned view.
            contentView_ = inflater.inflate(R.layout.frag_webad, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reading arguments in onCreate, before super.onCreate and long before the views,
        // guarantees url is set when init() runs.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WebAdFragment_.FragmentBuilder_ builder() {
        return new WebAdFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        webView = ((WebView) hasViews.internalFindViewById(R.id.webview));
        View view = hasViews.internalFindViewById(R.id.btn_back);
        // If the layout has no btn_back, no listener is set and back() is never reached from here.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebAdFragment_.this.back();
                }
            });
        }
        // init() comes after the binding, since it uses webView straight away.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // No arguments or no "url" key leaves url as it was, null for a new instance.
        if (args_ != null) {
            if (args_.containsKey(URL_ARG)) {
                url = args_.getString(URL_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<WebAdFragment_.FragmentBuilder_, WebAdFragment>
    {

        @Override
        public WebAdFragment build() {
            WebAdFragment_ fragment_ = new WebAdFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the url under URL_ARG; a repeated call keeps only the last value.
         */
        public WebAdFragment_.FragmentBuilder_ url(String url) {
            args.putString(URL_ARG, url);
            return this;
        }

    }

}
