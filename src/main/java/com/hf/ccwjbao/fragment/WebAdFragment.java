/*
 * Shows the page at url full screen with JavaScript on, and leaves the screen through finish()
 * when btn_back is tapped.
 */
package com.hf.ccwjbao.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hf.ccwjbao.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Full page opened from a banner: shows the ad's web page under a title bar with a back button.
 */
@EFragment(R.layout.frag_webad)
public class WebAdFragment extends BaseFragment {

    @FragmentArg
    String url;

    @ViewById(R.id.webview)
    WebView webView;

    @AfterViews
    void init() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a client of its own, link clicks could be handed to an outside app; a plain
        // WebViewClient keeps them here.
        webView.setWebViewClient(new WebViewClient());
        // url is the fragment argument and stays null if the caller never set it.
        webView.loadUrl(url);
    }

    @Click(R.id.btn_back)
    void back() {
        // finish() comes from BaseFragment.
        finish();
    }

    @Override
    protected String getAnalyticsName() {
        return "广告页";
    }
}
