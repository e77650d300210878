/*
 * Hosts a web page whose address arrives in the "url" intent extra, and exposes this activity to
 * the page's script under the name "android" so the page can open native screens, start payments,
 * share links and place calls. loadContent configures the WebView, installs the clients and loads
 * the page, and it runs again after a successful return on request 111 with the user's uuid
 * written into the address. The isSkip flag links onActivityResult and onResume so that returning
 * from another screen reloads the page exactly once. Back presses walk the web history before
 * leaving the activity.
 */
package com.hf.ccwjbao.activity.other;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.activity.home.PayForGroupActivity;
import com.hf.ccwjbao.activity.mall.CheckBirthActivity;
import com.hf.ccwjbao.activity.mall.JoinVIPActivity;
import com.hf.ccwjbao.activity.mine.AwardHisActivity;
import com.hf.ccwjbao.activity.mine.GetChanceActivity;
import com.hf.ccwjbao.activity.mine.InviteFriendsActivity;
import com.hf.ccwjbao.activity.mine.MyCouponActivity;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ActWebActivity extends BaseActivity {
    /**
     * Page address taken from the intent; onActivityResult may rewrite it with the user's uuid.
     */
    private String url;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.parent)
    LinearLayout parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind, so the bound views exist when bind looks them
        // up.
        setContentView(R.layout.activity_web);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        url = getIntent().getStringExtra("url");
        loadContent();
    }

    /**
     * Can run more than once; each run re-applies the settings, replaces both clients and reloads
     * the current url.
     */
    private void loadContent() {
        WebSettings webSettings = web.getSettings();

        //设置字符集
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//关键点
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//缓存模式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 设置WebView是否允许执行JavaScript脚本，默认false，不允许。
        webSettings.setJavaScriptEnabled(true);
        //设置支持加载本地文件
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        LogUtils.i("json === " + url);
        //与js交互
        web.addJavascriptInterface(this, "android");
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shows a placeholder title until onPageFinished replaces it with the page's own
                // title.
                setT("加载中...");
                showLoading();
                LogUtils.i("json====1" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links stay inside this WebView; any other scheme, such as "tel:", goes to
                // the system as ACTION_VIEW.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.i("json====no handler " + url);
                    }
                    // Returns true even when no app handles the scheme, so the WebView never tries
                    // to load that address itself.
                    return true;
                }
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.i("json====3" + url);
                dismissLoading();
                String title = view.getTitle();
                // An empty page title leaves the placeholder title in place.
                if (!StringUtils.isEmpty(title)) {
                    setT(title);
                }
            }
        });
        //加载网页的链接
        web.loadUrl(url);
        //让WebView获取焦点
        web.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through page history first and only closes the activity when
        // there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBack() {
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBack();
        }
    }

    /**
     * Starts true so the onResume straight after onCreate doesn't reload; later resumes reload the
     * page, e.g. after returning from a payment screen.
     */
    private boolean isSkip = true;

    /**
     * Reports a finished share: the user's uuid goes into a map, MapUtils turns it into one string
     * and posts it as the "json" parameter, and the server's info text is toasted on both success
     * and error.
     */
    private void doUp() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://app.example/index.php?s=/WMHFriend/UserCenter/inviteCallBack/json/" + params);
        OkGo.<String>post("http://app.example/index.php?s=/WMHFriend/UserCenter/inviteCallBack")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<String>(ActWebActivity.this, true, String.class) {
                    @Override
                    public void success(String result, String info) {
                        showToast(info);
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    @JavascriptInterface
    public void payment(String orderNum, String price) {
        // Only shows and logs the order number and price.
        showToast(orderNum + "==" + price);
        LogUtils.i(orderNum + "==" + price);
    }

    @JavascriptInterface
    public void shopCardPay(String wechat, String ali, String orderNum, String price) {
        LogUtils.i(wechat + "json==" + ali + "price" + price + "orderNum" + orderNum);
        Intent i = new Intent(this, PayForGroupActivity.class);
        i.putExtra("from", 8);
        i.putExtra("num", orderNum);
        i.putExtra("price", price);
        i.putExtra("ali", ali + "/order_number/");
        i.putExtra("wechat", wechat + "/order_number/");
        startActivity(i);
    }

    @JavascriptInterface
    public void callMobilePay(String wechat, String ali, String orderNum, String price) {
        LogUtils.i(wechat + "json==" + ali);
        Intent i = new Intent(this, PayForGroupActivity.class);
        i.putExtra("from", 4);
        i.putExtra("num", orderNum);
        i.putExtra("price", price);
        i.putExtra("ali", ali + "/order_number/");
        i.putExtra("wechat", wechat + "/order_number/");
        startActivity(i);
    }

    /**
     * 作者列表
     */
    @JavascriptInterface
    public void callMobileAuthorList(String type, String activity_id, String title) {

    }

    @JavascriptInterface
    public void callMobileAuthor(String author_uuid) {
        Intent i = new Intent(ActWebActivity.this, AutherActivity.class);
        i.putExtra("id", author_uuid);
        startActivity(i);
    }

    @JavascriptInterface
    public void callMobileLogin() {
        checkUser(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("onActivityResultjson====" + url + "---" + requestCode + "---" + resultCode);
        // Only a successful result for request 111 counts; other results are logged and ignored.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // Replaces the literal "uuid/null" segment, so ".../uuid/null" becomes
            // ".../uuid/<uuid>"; an address without that segment stays the same.
            url = url.replace("uuid/null", "uuid/" + getUser_2().getUuid());
            if (web.canGoBack()) {
                web.goBack();
                // onActivityResult runs before onResume, so this keeps the following onResume from
                // reloading a second time.
                isSkip = true;
                loadContent();
            } else {
                // With no history, the activity restarts itself with the updated address and
                // finishes this copy.
                Intent i = new Intent(this, ActWebActivity.class);
                i.putExtra("url", url);
                startActivity(i);
                finish();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Consumes a pending skip once; every other resume reloads the current page.
        if (isSkip) {
            isSkip = false;
        } else {
            web.reload();
        }
    }

    @OnClick(R.id.bt_close)
    public void onViewClicked() {
        finish();
    }

    @JavascriptInterface
    public void callMobileAddLotteryList() {
        Intent i = new Intent(this, GetChanceActivity.class);
        startActivity(i);
    }

    @JavascriptInterface
    public void callMobileWechat(String shareURL, String shareContent, String sharePic, String shareTitle) {
        // The shared link carries "/uuid/" plus the user's uuid, and only a completed share
        // triggers doUp; errors and cancels do nothing.
        share2(shareTitle, shareContent, sharePic, shareURL + "/uuid/" + getUser_2().getUuid(), new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                doUp();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }


    @JavascriptInterface
    public void callMobileGroup(String shareURL, String shareContent, String sharePic, String shareTitle) {
        // Same pattern through share1, which takes no share text.
        share1(shareTitle, sharePic, shareURL + "/uuid/" + getUser_2().getUuid(), new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                doUp();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }

    @JavascriptInterface
    public void callMobileQQ(String shareURL, String shareContent, String sharePic, String shareTitle) {
        // Same pattern through share4.
        share4(shareTitle, shareContent, sharePic, shareURL + "/uuid/" + getUser_2().getUuid(), new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                doUp();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }

    @JavascriptInterface
    public void callMobileInvite() {
        Intent i = new Intent(this, InviteFriendsActivity.class);
        startActivity(i);
    }

    @JavascriptInterface
    public void callMobileLotteryList() {
        Intent i = new Intent(this, AwardHisActivity.class);
        startActivity(i);
    }

    @JavascriptInterface
    public void callMobileMyCouponList() {
        Intent i = new Intent(this, MyCouponActivity.class);
        startActivity(i);
    }

    @JavascriptInterface
    public void callMobileTel(String number) {
        // The number is passed to call() exactly as the page sent it.
        call(number);
    }

    @JavascriptInterface
    public void toBirth() {
        Intent i = new Intent(this, CheckBirthActivity.class);
        startActivity(i);
    }

    @JavascriptInterface
    public void toVipIndex() {
        Intent i = new Intent(ActWebActivity.this, JoinVIPActivity.class);
        startActivity(i);
    }

    @JavascriptInterface
    public void tomap(String lat, String lng, String shop_id, String shopname) {
        // Coordinates and shop fields go on as the strings the page supplied.
        Intent i = new Intent(ActWebActivity.this, MapActivity.class);
        i.putExtra("shop_id", shop_id);
        i.putExtra("name", shopname);
        i.putExtra("lat", lat);
        i.putExtra("lng", lng);
        startActivity(i);
    }
}
