/*
 * Loads the page at url, with JavaScript enabled, into the WebView bound from frag_web.
 */
package com.hf.ccwjbao.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hf.ccwjbao.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * The web body of a detail screen: the detail pages place it in their child_frame with the page's
 * url.
 */
@EFragment(R.layout.frag_web)
public class WebFragment extends BaseFragment {

    @FragmentArg
    String url;

    @ViewById(R.id.webview)
    WebView webView;

    @AfterViews
    void init() {
        // JavaScript is off in a new WebView, so pages that rely on scripts need this line.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links inside the page open in this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // url is the fragment argument and is null if the caller never provided one.
        webView.loadUrl(url);
    }

    @Override
    protected String getAnalyticsName() {
        return "网页详情页";
    }
}
