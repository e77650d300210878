/*
 * Shows one mall zone's goods in a two-column grid, with pull-to-refresh and paged load-more. The
 * zone id and the title come from the launching Intent. Every fetch posts the id, the current page
 * and the user's city as one JSON parameter, and the callback passes the resulting list to
 * setData. The page field is shared state: doRefresh resets it to 1, setData advances it after
 * each successful response, and loadMore asks for whatever page is current, so a page that failed
 * is requested again. Tapping an item opens MallGoodsActivity with that item's goods id.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.GoodsLikeAdapter;
import com.hf.ccwjbao.bean.MallGoodsBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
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
 * 商城专区
 */
public class MallZoneActivity extends BaseActivity {

    @BindView(R.id.mallzone_rv)
    RecyclerView mallzoneRv;
    @BindView(R.id.mallzone_tv_title)
    TextView mallzoneTvTitle;
    @BindView(R.id.mallzone_bt_back)
    ImageView mallzoneBtBack;
    @BindView(R.id.mallzone_bt_share)
    ImageView mallzoneBtShare;
    @BindView(R.id.mallzone_pfl)
    PtrClassicFrameLayout mallzonePfl;

    private GoodsLikeAdapter adapter;
    /**
     * Next page to request; it starts at 1, and only setData increments it.
     */
    private int page = 1;
    /**
     * Read by the item click handler; each page-1 result replaces it, and the same list is handed
     * to the adapter.
     */
    private List<MallGoodsBean> listGoods = new ArrayList<>();
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before the base onCreate runs, so the bound fields already
        // exist when it does.
        setContentView(R.layout.activity_mallzone);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // The first load passes true so a delayed loading indicator appears; pull-to-refresh
        // passes false because the header already shows progress.
        doRefresh(true);
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        mallzoneTvTitle.setText(getIntent().getStringExtra("title"));

        final MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(mallzonePfl);
        mallzonePfl.setPinContent(true);
        mallzonePfl.setHeaderView(view);
        mallzonePfl.addPtrUIHandler(view);
        mallzonePfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the grid rather than the passed content view, so a pull only starts once
                // the grid is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mallzoneRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });

        mallzoneRv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GoodsLikeAdapter(listGoods);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Does not change page: setData already advanced it after the previous success, so
                // this fetches the following page.
                loadMore(false);
            }
        });
        mallzoneRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(MallZoneActivity.this, MallGoodsActivity.class);
                i.putExtra("id", listGoods.get(position).getGoods_id());
                startActivity(i);
            }
        });
    }

    private void loadMore(boolean isShow) {
        getData(isShow);
    }

    public void doRefresh(boolean isShow) {
        page = 1;
        // Load-more is off while page is back at 1, so reaching the end cannot start a second
        // page-1 request alongside the refresh; success or error turns it back on.
        adapter.setEnableLoadMore(false);
        if (isShow) showLoadingLater();
        getData(false);
    }

    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("page", page + "");
        // TreeMap iterates its keys in sorted order, here city_id, id, page.
        map.put("city_id", getCity().getId() + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/WMHShop/Index/blockGoods/json/" + params);
        OkGo.post("http://api.shop.example/index.php?s=/WMHShop/Index/blockGoods")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<List<MallGoodsBean>>(this, isShow, new TypeReference<List<MallGoodsBean>>() {
                }) {
                    @Override
                    public void success(List<MallGoodsBean> result, String msg) {
                        dismissLoading();
                        mallzonePfl.refreshComplete();
                        // A null body counts as an empty page, so a refresh clears the grid and
                        // ends load-more.
                        if (result == null) result = new ArrayList<>();
                        // page still holds the requested page here, because setData increments it
                        // only afterwards.
                        if (page == 1) {
                            adapter.setEnableLoadMore(true);
                            setData(true, result);
                        } else {
                            setData(false, result);
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        // Only a failed later page has a load-more footer to mark as failed; a
                        // page-1 failure comes from a refresh, during which load-more was off.
                        if (page != 1) {
                            adapter.loadMoreFail();
                        }
                        adapter.setEnableLoadMore(true);
                        mallzonePfl.refreshComplete();
                    }
                });
    }

    private void setData(boolean isRefresh, List data) {
        // Advanced on every successful response, even an empty one. For example, a refresh returns
        // 20 items, page becomes 2, and the next scroll to the end asks for page 2.
        page++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            listGoods = data;
            adapter.setNewData(listGoods);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // A page with fewer than 20 items is treated as the last one. After a refresh,
        // loadMoreEnd(true) hides the footer; after a later page, loadMoreEnd(false) keeps the
        // no-more footer. For example, 20 items then 7 items gives 27 cards and a no-more footer.
        if (size < 20) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.mallzone_bt_back, R.id.mallzone_bt_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mallzone_bt_back:
                // The back button closes the screen.
                finish();
                break;
        }
    }
}
