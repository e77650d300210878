/*
 * Shows a web page in a WebView, taking the address from the "url" extra and the bar title from
 * the "title" extra, or 详情 when that extra is empty. loadWeb() configures the settings and
 * installs the clients before the first loadUrl. http and https links keep loading inside the same
 * WebView, while any other scheme is handed to the system as an ACTION_VIEW intent. Both the
 * hardware back key and onBack() step back through page history first, and leave the screen only
 * when there is none.
 */
package com.hf.ccwjbao.activity.other;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;

/**
 * 网页：标题由 "title" 给出，打开 "url"
 */
public class WebUrlActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Kept in a field so loadWeb() can use it; a missing extra leaves it null.
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // StringUtils.isEmpty covers both null and "", so a missing title extra also falls back to
        // the default.
        if (StringUtils.isEmpty(title)) {
            setT("详情");
        } else {
            setT(title);
        }
        loadWeb();
    }

    private void loadWeb() {
        WebSettings webSettings = web.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport with overview mode lets pages that declare a viewport fit the screen width
        // instead of rendering at a fixed desktop width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        LogUtils.i("json === " + url);
        // Installing a WebChromeClient lets JavaScript dialogs and the like be handled inside the
        // WebView.
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only these two schemes stay in the WebView, so a link such as tel: goes to the
                // else branch.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    // 其他协议（电话、应用链接）交给系统
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // If no app handles the scheme, ActivityNotFoundException is only logged and
                    // the page stays as it is.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e(e);
                    }
                    return true;
                }
            }
        });
        web.loadUrl(url);
        web.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted, and only while history exists; otherwise the base
        // handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBack() {
        // Gives onBack() the same history rule as the hardware key, so both routes step back
        // through pages before leaving.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBack();
        }
    }
}
