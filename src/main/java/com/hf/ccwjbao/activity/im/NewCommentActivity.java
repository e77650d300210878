/*
 * Shows comments as PostsBean items, fetched with the current user's uuid from the News comm
 * endpoint, in a pull-to-refresh list that loads further pages at the bottom, drawn by
 * NewZanAdapter. onCreate wires the header and listeners, then requests page 1. doRefresh and
 * loadMore both set the shared page counter and call getData. Its callback either replaces
 * listData (page 1) or appends to it, and clears haveMore once a short page arrives.
 */
package com.hf.ccwjbao.activity.im;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.NewZanAdapter;
import com.hf.ccwjbao.bean.PostsBean;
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

/**
 * 收到的评论列表
 */
public class NewCommentActivity extends BaseActivity {

    @BindView(R.id.newzan_lv)
    ListenListView newzanLv;
    @BindView(R.id.newzan_pfl)
    PtrClassicFrameLayout newzanPfl;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * 1-based page of the latest request; raised by loadMore before sending and lowered again by
     * error when that request fails.
     */
    private int page = 1;
    /**
     * Gates loading more at the bottom; doRefresh sets it back to true, and a null page or one
     * under 20 items clears it.
     */
    private boolean haveMore = true;
    private NewZanAdapter adapter;
    private List<PostsBean> listData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_zan);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // This first load passes true to OkGoCallback, while pulls and paging pass false.
        doRefresh(true);
    }

    private void initView() {
        setT("收到的评论");

        final MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));

        header.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        header.setPtrFrameLayout(newzanPfl);

        // The list stays pinned while the header is pulled, and the header, registered as a UI
        // handler, animates through the pull and refresh states.
        newzanPfl.setPinContent(true);
        newzanPfl.setHeaderView(header);
        newzanPfl.addPtrUIHandler(header);
        newzanPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Uses the list view, so pulling triggers a refresh only when the list cannot
                // scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, newzanLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });

        adapter = new NewZanAdapter(this);
        newzanLv.setAdapter(adapter);
        newzanLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                if (haveMore) {
                    loadMore(false);
                }
            }
        });
    }

    private void loadMore(boolean isShow) {
        page++;
        getData(isShow);
    }


    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        getData(isShow);
    }


    private void getData(boolean isShow) {
        // The TreeMap holds the keys in sorted order, page then uuid, before they become the json
        // form field.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHShop/News/comm/json/" + params);
        OkGo.<List<PostsBean>>post("http://api.example/index.php?s=/WMHShop/News/comm").tag(this).params("json", params).execute(new OkGoCallback<List<PostsBean>>(this, isShow, new TypeReference<List<PostsBean>>() {
        }) {
            @Override
            public void success(List<PostsBean> result, String info) {
                dismissLoading();
                newzanPfl.refreshComplete();
                newzanLv.completeRefresh();
                // A null result is treated as an empty last page. For example, page 1 with 20
                // items leaves haveMore true, and page 2 with 12 clears it, giving 32 items in
                // total.
                if (result == null) {
                    haveMore = false;
                    result = new ArrayList<>();
                } else if (result.size() < 20) {
                    haveMore = false;
                }
                // A first page replaces the list object; any later page is appended to it and the
                // same list is given to the adapter again.
                if (page == 1) {
                    listData = result;
                    adapter.setList(listData);
                } else {
                    listData.addAll(result);
                    adapter.setList(listData);
                }
            }

            @Override
            public void error(String info) {
                // Reverts loadMore's increment so the failed page is requested again on the next
                // scroll. If page 2 fails, page returns to 1; a failed page 1 leaves it unchanged.
                if (page > 1) {
                    page--;
                }
                showToast(info);
                newzanPfl.refreshComplete();
                newzanLv.completeRefresh();
            }
        });
    }

}
