/*
 * Builds the activity tab: a banner carousel, a row of image buttons and a list, all filled from
 * one POST request that runs when the fragment is lazily loaded. initView sizes the views and
 * wires their click handlers once ButterKnife has bound the layout. getData later fills the shared
 * indexBean field, which every handler except bt3 reads to build a page URL with the user's uuid
 * appended. List, bt2, bt4 and bt5 clicks first go through getLoc and open ActWebActivity only
 * from its callback, so bt2, bt4 and bt5 URLs carry the coordinates held in GlobalConstants at
 * that moment.
 */
package com.hf.ccwjbao.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.AllGroupActivity;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.adapter.ActAdapter;
import com.hf.ccwjbao.bean.ActIndexBean;
import com.hf.ccwjbao.bean.BannerBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.FastClick;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.banner.XBanner;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

/**
 * @class describe 活动
 */
@SuppressLint("ValidFragment")
public class ActFragment extends BaseFragment {
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.bt2)
    ImageView bt2;
    @BindView(R.id.bt3)
    ImageView bt3;
    @BindView(R.id.bt4)
    ImageView bt4;
    @BindView(R.id.bt5)
    ImageView bt5;
    @BindView(R.id.list)
    ListViewForScrollView list;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Set only by getInstance and used as the context for requests, image loading and intents, so
     * the fragment must be created through that factory.
     */
    private MainActivity activity;

    private ActAdapter adapter;
    /**
     * Stays null until the first successful response; the bt2, bt4 and bt5 handlers check it
     * before reading from it.
     */
    private ActIndexBean indexBean;

    public static ActFragment getInstance(MainActivity activity) {
        ActFragment f = new ActFragment();
        f.activity = activity;
        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_act, null);
        // Binding must come before initView, which dereferences every bound view.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void lazyLoadAny() {
        // Runs on each lazy load: hides the web view, then fetches the page data.
        web.setVisibility(View.GONE);
        getData();
    }

    /**
     * Configures the WebView and loads one fixed page; the client shows the loading indicator when
     * a page starts and dismisses it when the page finishes, so the two calls stay paired.
     */
    private void loadContent() {

        WebSettings webSettings = web.getSettings();
        //设置默认的编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        //将图片调整到适合webView的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // setMixedContentMode only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);/**支持js**/
        webSettings.setAllowFileAccess(true);/**允许访问文件**/
        webSettings.setLoadWithOverviewMode(true);/**自适应屏幕**/

        //设置Web视图
        web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String strUrl, Bitmap favicon) {
                super.onPageStarted(view, strUrl, favicon);
                showLoading(activity);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoading();
            }
        });
        web.loadUrl("http://try.api.example/index.php?s=/Home/AdvertJson/commonWebDetail/id/6");
        web.requestFocus();

    }

    private void initView() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int u60 = getResources().getDimensionPixelSize(R.dimen.u60);
        int u40 = getResources().getDimensionPixelSize(R.dimen.u40);

        // Heights scale with screen width, multiplying before dividing so integer division
        // truncates only once; a 1080 px wide screen gives a banner of 1080*400/750 = 576 px.
        setH(banner, screenWidth * 400 / 750);
        setH(bt2, screenWidth * 176 / 750);

        // bt3 and ll get the same height from the width minus the u60 margin; if u60 were 60 px on
        // a 1080 px screen this is 1020*268/690 = 396 px.
        setH(bt3, (screenWidth - u60) * 268 / 690);
        setH(ll, (screenWidth - u60) * 268 / 690);

        // Computed like the row above but with u40, and passed to ActAdapter as its second
        // argument.
        int i = (screenWidth - u40) * 200 / 710;
        adapter = new ActAdapter(activity,i);
        list.setAdapter(adapter);

        banner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each model is cast to BannerBean, matching the banner list passed to setData in
                // getData.
                String photoUrl = ((BannerBean) model).getBanner_pic();
                GlideImgManager.loadImage(activity, photoUrl, (ImageView) view, null);
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                Intent intent = new Intent(activity,ActWebActivity.class);
                intent.putExtra("title", "活动");
                // The clicked position indexes straight into indexBean's banner list, and the
                // user's uuid is appended as "/uuid/<uuid>".
                intent.putExtra("url", indexBean.getBanner().get(position).getUrl() +"/uuid/"+getUser(activity).getUuid()
                );
                startActivity(intent);
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is final so the location callback, which can run later, opens the list
                // entry that was tapped.
                getLoc(activity, new OnLocListenner() {
                    @Override
                    public void onLoc() {
                Intent intent = new Intent(activity, ActWebActivity.class);
                intent.putExtra("url", indexBean.getList().get(position).getUrl() + "/uuid/"
                        + getUser(activity).getUuid()
                );
                startActivity(intent);
                    }
                });
            }
        });
    }

    private void setH(View view, int height) {
        // The cast requires the view's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }


    private void getData() {
        // The uuid is the only parameter; it goes through MapUtils.getjson and is sent as the
        // single "json" form field.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser(activity).getUuid());
        String json = MapUtils.getjson(map);
        // Tagging the request with this fragment lets OkGo cancel it by tag.
        LogUtils.i("http://try.api.example/index.php?s=/" + "WMHFriend/Activity/activityIndex" + "/json/" + json + "-------");
        ((PostRequest) OkGo.post("http://try.api.example/index.php?s=/" + "WMHFriend/Activity/activityIndex").tag(this)).params("json", json)
                .execute(new OkGoCallback<ActIndexBean>(activity, true, ActIndexBean.class) {
                    @Override
                    public void success(ActIndexBean result, String info) {
                        indexBean = result;
                        // The banner is only updated when the list is non-empty; otherwise it
                        // keeps whatever data it already shows.
                        if (indexBean.getBanner() != null && indexBean.getBanner().size() > 0) {
                            banner.setData(indexBean.getBanner(), null);
                        }
                        // bt2 is made visible first and hidden again only when there is no
                        // new_user entry, so a later response can bring it back.
                        bt2.setVisibility(View.VISIBLE);
                        if (indexBean.getNew_user() != null && indexBean.getNew_user().size() > 0) {
                            GlideImgManager.loadImage(activity, indexBean.getNew_user().get(0).getPic(), bt2, null);
                        } else {
                           bt2.setVisibility(View.GONE);
                        }

                        // Expects the middle list to hold at least three entries, one each for
                        // bt3, bt4 and bt5; fewer throws IndexOutOfBoundsException.
                        GlideImgManager.loadImage(activity, indexBean.getMiddle().get(0).getPic(), bt3, null);
                        GlideImgManager.loadImage(activity, indexBean.getMiddle().get(1).getPic(), bt4, null);
                        GlideImgManager.loadImage(activity, indexBean.getMiddle().get(2).getPic(), bt5, null);

                        adapter.setList(indexBean.getList());
                    }

                    @Override
                    public void error(String info) {
                        // On failure the message is only shown as a toast; indexBean and the views
                        // keep their previous state.
                        showToast(info);
                    }
                });
    }

    @OnClick({R.id.bt2, R.id.bt3, R.id.bt4, R.id.bt5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt2:
                if (indexBean == null) {
                    break;
                }
                // The location lookup and navigation only run when FastClick.isFastClick() returns
                // true.
                if (FastClick.isFastClick()) {
                    getLoc(activity, new OnLocListenner() {
                        @Override
                        public void onLoc() {
                            Intent intent = new Intent(activity, ActWebActivity.class);
                            // LAT and LNG are read inside the callback, so they are the values
                            // present after getLoc has run.
                            intent.putExtra("url", indexBean.getNew_user().get(0).getUrl()+"/uuid/"+ getUser(activity).getUuid()+"/lat/"+GlobalConstants.LAT+"/lng/"+GlobalConstants.LNG);
                            startActivity(intent);
                        }
                    });
                }
                break;
            // bt3 needs no response data, so it works even before getData succeeds.
            case R.id.bt3: {
                Intent intent = new Intent(activity, AllGroupActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.bt4:
                if (indexBean == null) {
                    break;
                }
                getLoc(activity, new OnLocListenner() {
                    @Override
                    public void onLoc() {
                        Intent intent = new Intent(activity, ActWebActivity.class);
                        // bt4 uses entry 1 of the middle list, the same entry whose image getData
                        // loaded into bt4.
                        intent.putExtra("url", indexBean.getMiddle().get(1).getUrl()+"/uuid/"+ getUser(activity).getUuid()+"/lat/"+GlobalConstants.LAT+"/lng/"+GlobalConstants.LNG);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.bt5:
                if (indexBean == null) {
                    break;
                }
                getLoc(activity, new OnLocListenner() {
                    @Override
                    public void onLoc() {
                        Intent intent = new Intent(activity, ActWebActivity.class);
                        intent.putExtra("url", indexBean.getMiddle().get(2).getUrl()+"/uuid/"+ getUser(activity).getUuid()+"/lat/"+GlobalConstants.LAT+"/lng/"+GlobalConstants.LNG);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play follows the fragment's visibility: it starts on resume and stops in onPause.
        banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }
}
