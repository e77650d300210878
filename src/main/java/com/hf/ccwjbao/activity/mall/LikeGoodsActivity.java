/*
 * Shows a two-column paged grid of goods similar to the one whose id arrives in the intent.
 * doRefresh and the adapter's load-more callback both go through getData, which posts the id,
 * current page and city to the goodsSimilarity endpoint. setData then replaces or appends the list
 * and advances page. The shared page counter decides whether a response is a refresh or an
 * appended page, and a page with fewer than 20 items ends load-more. Tapping an item opens
 * MallGoodsActivity for that goods id.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class LikeGoodsActivity extends BaseActivity {


    @BindView(R.id.likegoods_rv)
    RecyclerView likegoodsRv;
    @BindView(R.id.likegoods_pfl)
    PtrClassicFrameLayout likegoodsPfl;
    /**
     * Next page to request. doRefresh resets it to 1, and it advances only after a successful
     * response.
     */
    private int page = 1;
    /**
     * Goods id from the intent. It is null if the extra is absent, and it is sent as is.
     */
    private String id;
    private GoodsLikeAdapter adapterLike;


    /**
     * Backing list for adapterLike. It is replaced on refresh, so item clicks index what the grid
     * shows.
     */
    private List<MallGoodsBean> listGoods = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_like_goods);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // The first load shows the loading indicator, while pull-to-refresh calls
        // doRefresh(false).
        doRefresh(true);
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        setT("相似商品");
        final MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(likegoodsPfl);
        // Pinned content stays still while the header slides in. The header is also added as a UI
        // handler so it animates with the pull.
        likegoodsPfl.setPinContent(true);
        likegoodsPfl.setHeaderView(view);
        likegoodsPfl.addPtrUIHandler(view);
        likegoodsPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the recycler itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, likegoodsRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });
        likegoodsRv.setLayoutManager(new GridLayoutManager(this, 2));
        adapterLike = new GoodsLikeAdapter(listGoods);
        adapterLike.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore(false);
            }
        });
        likegoodsRv.setAdapter(adapterLike);
        adapterLike.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(LikeGoodsActivity.this, MallGoodsActivity.class);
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
        // Load-more is turned off while page 1 is fetched, so a load-more cannot run against the
        // reset page. Success or error turns it back on.
        adapterLike.setEnableLoadMore(false);
        if (isShow) {
            showLoadingLater();
        }
        // getData always gets false here, leaving the indicator to showLoadingLater when isShow is
        // true.
        getData(false);
    }


    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("page", "" + page);
        map.put("city_id", "" + getCity().getId());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/Mall/Shop/goodsSimilarity/json/" + params);
        OkGo.post("http://api.example/index.php?s=/Mall/Shop/goodsSimilarity")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<List<MallGoodsBean>>(this, isShow, new TypeReference<List<MallGoodsBean>>() {
                }) {
                    @Override
                    public void success(List<MallGoodsBean> result, String info) {
                        dismissLoading();
                        likegoodsPfl.refreshComplete();
                        if (result == null) {
                            result = new ArrayList<>();
                        }
                        // page still holds the requested number here, because setData increments
                        // it only afterwards.
                        if (page == 1) {
                            adapterLike.setEnableLoadMore(true);
                            setData(true, result);
                        } else {
                            setData(false, result);
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        // A failed first page only stops the pull header. A failed later page
                        // marks load-more as failed and leaves page unchanged, so the retry asks
                        // for the same page.
                        if (page != 1) {
                            adapterLike.loadMoreFail();
                        }
                        adapterLike.setEnableLoadMore(true);
                        likegoodsPfl.refreshComplete();
                    }
                });
    }

    private void setData(boolean isRefresh, List data) {
        // For example, if page 1 returns 20 items, page becomes 2 and loadMoreComplete keeps
        // paging. If page 2 then returns 7 items, page becomes 3 and loadMoreEnd stops it.
        page++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            listGoods = data;
            adapterLike.setNewData(listGoods);
        } else {
            if (size > 0) {
                adapterLike.addData(data);
            }
        }
        // Fewer than 20 items is taken as the last page. loadMoreEnd(true) on a refresh hides the
        // end footer, while a later page passes false and shows it.
        if (size < 20) {
            adapterLike.loadMoreEnd(isRefresh);
        } else {
            adapterLike.loadMoreComplete();
        }
    }

}
