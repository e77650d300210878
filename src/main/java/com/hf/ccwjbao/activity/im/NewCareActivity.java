/*
 * Shows PostsBean items fetched with the current user's uuid from the News rel endpoint as a
 * pull-to-refresh list that loads more pages at the bottom, drawn by NewCareAdapter. onCreate
 * wires the header and listeners, then loads page 1. doRefresh and loadMore both set the shared
 * page counter before calling getData. Its callback replaces listData for page 1, appends
 * otherwise, and clears haveMore when a page comes back short.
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
import com.hf.ccwjbao.adapter.NewCareAdapter;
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
 * 用户关注接口
 */
public class NewCareActivity extends BaseActivity {
    @BindView(R.id.newzan_lv)
    ListenListView newzanLv;
    @BindView(R.id.newzan_pfl)
    PtrClassicFrameLayout newzanPfl;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * 1-based page of the latest request; loadMore raises it first, and error lowers it back if
     * that request fails.
     */
    private int page = 1;
    /**
     * Lets the end-of-list listener load more; doRefresh resets it, and a null page or one with
     * fewer than 20 items clears it.
     */
    private boolean haveMore = true;
    private NewCareAdapter adapter;
    private List<PostsBean> listData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_zan);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // Only this first load passes true to OkGoCallback; pull-to-refresh and paging pass false.
        doRefresh(true);
    }


    private void initView() {
        setT("新增关注");

        final MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));

        header.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        header.setPtrFrameLayout(newzanPfl);

        // Pinning keeps the list still while only the header is pulled, and adding the header as a
        // UI handler lets it follow the pull and refresh states.
        newzanPfl.setPinContent(true);
        newzanPfl.setHeaderView(header);
        newzanPfl.addPtrUIHandler(header);
        newzanPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list itself, so a pull starts a refresh only when the list is
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, newzanLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });

        adapter = new NewCareAdapter(this);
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
        // TreeMap keeps the keys sorted, page before uuid, before they are serialized into the
        // single json form field.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHShop/News/rel/json/" + params);
        OkGo.<List<PostsBean>>post("http://api.example/index.php?s=/WMHShop/News/rel").tag(this).params("json", params).execute(new OkGoCallback<List<PostsBean>>(this, isShow, new TypeReference<List<PostsBean>>() {
        }) {
            @Override
            public void success(List<PostsBean> result, String info) {
                dismissLoading();
                newzanPfl.refreshComplete();
                newzanLv.completeRefresh();
                // A null result counts as an empty last page. A full page has 20 items: page 1
                // with 20 keeps haveMore, and page 2 with 7 clears it, leaving 27 items.
                if (result == null) {
                    haveMore = false;
                    result = new ArrayList<>();
                } else if (result.size() < 20) {
                    haveMore = false;
                }
                // Page 1 replaces the list object; later pages append to it and hand the same list
                // back to the adapter.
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
                // Undoes loadMore's increment so the next scroll retries the same page. For
                // example, a failed page 3 sets page back to 2, and the next loadMore asks for 3
                // again.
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
