/*
 * Shows the user's points balance and a paged log of points entries, filled from a POST request
 * that sends the user id and a page number. Three triggers feed getData. These are the first load
 * and the retry button through doRefresh(true), pull-to-refresh through doRefresh(false), and
 * reaching the last list item through loadMore. page and haveMore are the shared state. doRefresh
 * resets both, loadMore advances page, and the response decides whether the adapter list is
 * replaced or appended to and whether further pages are requested.
 */
package com.hf.ccwjbao.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MyPeaAdapter;
import com.hf.ccwjbao.bean.MyPeaBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyPeaActivity extends BaseActivity {
    /**
     * Turns false once a response has fewer than 10 entries or none. It then blocks
     * scroll-triggered loads until doRefresh sets it back to true.
     */
    private boolean haveMore = true;
    /**
     * 1-based page number sent with each request; a response for page 1 replaces the list, any
     * later page is appended.
     */
    private int page = 1;
    @BindView(R.id.mypea_bt_back)
    ImageView mypeaBtBack;
    @BindView(R.id.mypea_tv_yue)
    TextView mypeaTvYue;
    @BindView(R.id.mypea_lv)
    ListenListView mypeaLv;
    @BindView(R.id.mypea_pfl)
    PtrClassicFrameLayout mypeaPfl;
    private MyPeaAdapter adapter;
    /**
     * Holds every entry loaded since the last page-1 response; it is the same list object handed
     * to the adapter.
     */
    private List<MyPeaBean.PointsLogBean> listData;
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.bt_sb)
    TextView btSb;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views bound before super.onCreate and initView, so mypeaPfl and
        // mypeaLv are non-null when initView configures them.
        setContentView(R.layout.activity_mypea);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        doRefresh(true);
    }

    private void initView() {
        MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header spans the full width and is as
        // tall as its content plus the 15dp top and 10dp bottom padding.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        header.setPtrFrameLayout(mypeaPfl);
        // Pinned content stays still while only the header is pulled down.
        mypeaPfl.setPinContent(true);
        mypeaPfl.setHeaderView(header);
        mypeaPfl.addPtrUIHandler(header);
        mypeaPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View headerView) {
                // The check uses mypeaLv rather than the content argument, so a pull starts a
                // refresh only when the list itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mypeaLv, headerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Passes show as false, unlike the first load and the retry button, which pass
                // true.
                doRefresh(false);
            }
        });
        adapter = new MyPeaAdapter(this);
        mypeaLv.setAdapter(adapter);
        mypeaLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void doRefresh() {
                // Without this check, reaching the end after a short page would keep incrementing
                // page and requesting pages that have no data.
                if (haveMore) {
                    loadMore(true);
                }
            }

            @Override
            public void beforeRefresh() {

            }
        });
        mypeaLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void loadMore(boolean show) {
        // page is advanced before the request because getData reads the field when building the
        // parameters.
        page++;
        getData(show);
    }

    public void doRefresh(boolean show) {
        // Resetting both fields makes the next success take the page-1 branch and replace the
        // whole list.
        haveMore = true;
        page = 1;
        getData(show);
    }

    private void getData(final boolean show) {
        // A TreeMap keeps keys in alphabetical order, so page comes before uuid when the map is
        // turned into the json parameter.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHShop/Points/log/json/" + params);
        OkGo.post("http://api.example/index.php?s=/WMHShop/Points/log")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<MyPeaBean>(this, show, new TypeReference<MyPeaBean>() {
                }) {
                    @Override
                    public void success(MyPeaBean result, String info) {
                        // Both the pull header and the list's end-of-list state are finished on
                        // every response, whichever trigger started it.
                        mypeaPfl.refreshComplete();
                        mypeaLv.completeRefresh();
                        MyPeaActivity.this.dismissLoading();
                        llSb.setVisibility(View.GONE);
                        if (result != null && result.getPoints_log() != null) {
                            // Fewer than 10 entries is taken as the last page: for example 7
                            // entries on page 3 sets haveMore false. Exactly 10 leaves it true,
                            // and the next page, if empty, then ends paging.
                            if (result.getPoints_log().size() < 10) {
                                haveMore = false;
                            }
                        } else {
                            haveMore = false;
                            // This branch also runs when result is null, and then nothing more
                            // is shown.
                            if (result == null) {
                                return;
                            }
                            // An absent log becomes an empty list, so page 1 clears the adapter
                            // and a later page appends nothing.
                            result.setPoints_log(new ArrayList<MyPeaBean.PointsLogBean>());
                        }
                        // On page 1 the list is scrolled back to the top and the balance text is
                        // refreshed; later pages change neither.
                        if (page == 1) {
                            mypeaLv.scrollTo(0, 0);
                            listData = result.getPoints_log();
                            mypeaTvYue.setText(result.getPoints());
                            adapter.setList(listData);
                        } else {
                            // Appends to the shared list, then re-sets it so the adapter shows the
                            // combined entries.
                            listData.addAll(result.getPoints_log());
                            adapter.setList(listData);
                        }
                    }

                    @Override
                    public void error(String info) {
                        MyPeaActivity.this.showToast(info);
                        MyPeaActivity.this.dismissLoading();
                        mypeaPfl.refreshComplete();
                        mypeaLv.completeRefresh();
                        // Only a first-page failure shows the retry overlay; a failure while
                        // loading a later page just shows the toast and keeps the entries already
                        // shown.
                        if (page == 1) {
                            vSb.setBackgroundResource(R.drawable.sb8);
                            llSb.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @OnClick({R.id.mypea_bt_back, R.id.bt_sb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mypea_bt_back:
                finish();
                break;
            case R.id.bt_sb:
                // The retry button reloads from page 1 with show true, the same as the first load.
                doRefresh(true);
                break;
        }
    }
}
