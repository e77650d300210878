/*
 * Shows the current user's comments as a paged list fetched from the server, 20 items per full
 * page. Pull-to-refresh and the retry button reload from page 1; reaching the last visible row
 * asks for the next page while haveMore is true. getData posts the page request, and its callback
 * either replaces the list (page 1) or appends to it. It also shows the llSb placeholder when the
 * first page is empty or fails. Taps on a row, or on a row's head or image, open a detail or
 * profile screen for that entry in listData.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.activity.home.UserActivity;
import com.hf.ccwjbao.activity.home.WorksDetailActivity;
import com.hf.ccwjbao.adapter.MyComAdapter;
import com.hf.ccwjbao.bean.CommentBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements the adapter's click interface so row sub-view taps come back through viewOnClick with
 * the row position.
 */
public class MyComActivity extends BaseActivity implements MyComAdapter.viewOnClickListener {

    @BindView(R.id.mynotice_lv)
    ListenListView mynoticeLv;
    @BindView(R.id.mynotice_pfl)
    PtrClassicFrameLayout mynoticePfl;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.v_sb)
    View vSb;

    /**
     * Gates paging. doRefresh sets it true; a null response or one with fewer than 20 items sets
     * it false, and the last-row listener then stops calling loadMore.
     */
    private boolean haveMore = true;

    /**
     * One-based page number sent with each request; 1 means a fresh load that replaces the list.
     */
    private int page = 1;

    /**
     * Row positions from the list and the adapter index into this list, so it must match what the
     * adapter shows.
     */
    private List<CommentBean> listData = new ArrayList<>();
    private MyComAdapter adapter;

    /**
     * The layout is set and its views bound before super.onCreate runs, then the first page is
     * requested with the loading indicator shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mynotice);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        doRefresh(true);
    }

    private void initView() {
        setT("评论");

        MaterialHeader materialHeader = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        materialHeader.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header spans the width and is as tall
        // as its content.
        materialHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        materialHeader.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        materialHeader.setPtrFrameLayout(mynoticePfl);
        // With pin content on, the list stays in place while the header is pulled down over it.
        mynoticePfl.setPinContent(true);
        mynoticePfl.setHeaderView(materialHeader);
        mynoticePfl.addPtrUIHandler(materialHeader);
        mynoticePfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list itself, not the content argument, so a pull only starts a
                // refresh when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mynoticeLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh passes false for isShow, unlike the first load and the retry
                // button, which pass true.
                doRefresh(false);
            }
        });

        // The activity is passed twice: as context and as the listener for row sub-view clicks.
        adapter = new MyComAdapter(this, this);
        mynoticeLv.setAdapter(adapter);
        mynoticeLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {
            }

            @Override
            public void doRefresh() {
                // Without this check, every scroll to the end would keep requesting pages after
                // the last one; a refresh re-enables it.
                if (haveMore)
                    loadMore(true);
            }
        });

        mynoticeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into listData and opens the works detail
                // for that entry's id.
                Intent intent = new Intent(MyComActivity.this, WorksDetailActivity.class);
                intent.putExtra("id", listData.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * The page is advanced before the request. For example, after page 1 the call fetches page 2.
     * The counter is not rolled back if that request fails.
     */
    private void loadMore(boolean isShow) {
        page++;
        getData(isShow);
    }

    /**
     * Resets paging so the response is treated as page 1 and replaces, rather than extends, the
     * list.
     */
    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        getData(isShow);
    }

    private void getData(final boolean isShow) {

        // A TreeMap orders keys alphabetically, so the JSON built from it lists page before uuid
        // on every request.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("uuid", getUser_2().getUuid());
        map.put("page", page + "");
        String json = MapUtils.getjson(map);

        LogUtils.i("http://api.example/index.php?s=/WMHFriend/UserCenter/commentList" + "/json/" + json);

        ((PostRequest) OkGo.post("http://api.example/index.php?s=/WMHFriend/UserCenter/commentList")
                .tag(this))
                .params("json", json)
                .execute(new OkGoCallback<List<CommentBean>>(this, isShow, new TypeReference<List<CommentBean>>() {
                }) {
                    @Override
                    public void success(List<CommentBean> resultList, String responseBody) {
                        mynoticePfl.refreshComplete();
                        mynoticeLv.completeRefresh();
                        dismissLoading();
                        // A null result counts as an empty page. For example, a later page that
                        // returns 20 items keeps haveMore true, while one that returns 7 sets it
                        // false.
                        if (resultList == null) {
                            haveMore = false;
                            resultList = new ArrayList<>();
                        } else {
                            if (resultList.size() < 20) {
                                haveMore = false;
                            }
                        }
                        if (page == 1) {
                            // A fresh first page scrolls back to the top and takes over the
                            // returned list as listData.
                            mynoticeLv.scrollTo(0, 0);
                            listData = resultList;
                            // An empty first page shows the sb5 placeholder. The adapter is also
                            // given the empty list, so rows from an earlier refresh are cleared.
                            if (listData.size() == 0){
                                adapter.setList(listData);
                                vSb.setBackgroundResource(R.drawable.sb5);
                                llSb.setVisibility(View.VISIBLE);
                            }else {
                                llSb.setVisibility(View.GONE);
                                adapter.setList(listData);
                            }
                        } else {
                            // Later pages are appended, and the adapter is told to redraw without
                            // a new setList call.
                            listData.addAll(resultList);
                            adapter.notifyDataSetChanged();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void error(String msg) {
                        showToast(msg);
                        dismissLoading();
                        mynoticePfl.refreshComplete();
                        mynoticeLv.completeRefresh();
                        if (page == 1) {
                            vSb.setBackgroundResource(R.drawable.sb8);
                            llSb.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    @Override
    public void viewOnClick(int what, int position) {
        switch (what) {
            case R.id.head:
                // An empty or "0" grade opens UserActivity; any other grade opens AutherActivity,
                // both given the commenter's uuid.
                if (StringUtils.isEmpty(listData.get(position).getGrade()) || "0".equals(listData.get(position).getGrade())) {
                    Intent intent = new Intent(this, UserActivity.class);
                    intent.putExtra("id", listData.get(position).getUuid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, AutherActivity.class);
                    intent.putExtra("id", listData.get(position).getUuid());
                    startActivity(intent);
                }
                break;
            case R.id.img:
                Intent intent = new Intent(this, WorksDetailActivity.class);
                intent.putExtra("id", listData.get(position).getId());
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.bt_sb)
    public void onViewClicked() {
        doRefresh(true);
    }
}
