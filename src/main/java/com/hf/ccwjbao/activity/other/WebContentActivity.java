/*
 * Shows an HTML fragment passed in the intent, together with a title, in a WebView. initView reads
 * the extras, falls back to a default title and hands the markup to loadWeb. The back key first
 * moves back through the WebView's history before leaving the activity.
 */
package com.hf.ccwjbao.activity.other;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;

//普通富文本
public class WebContentActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;

    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // The "content" extra is HTML markup rather than a URL, even though loadWeb names its
        // parameter url.
        String content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        // A null or empty title falls back to the default heading.
        if (StringUtils.isEmpty(title)) {
            setT("详情");
        } else {
            setT(title);
        }
        loadWeb(content);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press only while the page has history; otherwise normal back handling
        // closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Configures the WebView settings before loading, so they apply to the first render.
     */
    private void loadWeb(String url) {
        WebSettings mWebSettings = web.getSettings();
        mWebSettings.setDefaultTextEncodingName("utf-8"); //设置编码格式
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setUseWideViewPort(true);//将页面调整到适配webview大小
        // 300 means text is drawn at three times its normal size.
        mWebSettings.setTextZoom(300);//设置字体放大
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setJavaScriptEnabled(true); // 启用js脚本
        mWebSettings.setAllowFileAccess(true); // 允许访问文件
        mWebSettings.setLoadWithOverviewMode(true);
        // loadDataWithBaseURL takes the markup as-is, so a '#' or '%' in the content needs no
        // encoding.
        web.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        //获取焦点
        web.requestFocus();
    }
}
