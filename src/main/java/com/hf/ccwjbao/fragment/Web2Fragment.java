/*
 * Shows the page at url in a WebViewForScrollView with JavaScript on, loading it once the view has
 * been bound.
 */
package com.hf.ccwjbao.fragment;

import android.webkit.WebViewClient;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.WebViewForScrollView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Like WebFragment, but the page is drawn at its full height so that it can sit in the scrolling
 * shop detail screen (child_frame2).
 */
@EFragment(R.layout.frag_web2)
public class Web2Fragment extends BaseFragment {

    @FragmentArg
    String url;

    @ViewById(R.id.webview)
    WebViewForScrollView webView;

    @AfterViews
    void init() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link clicks load inside this view instead of being passed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // url comes from the fragment arguments; if none was passed it is still null here.
        webView.loadUrl(url);
    }

    @Override
    protected String getAnalyticsName() {
        return "网页详情页";
    }
}
