/*
 * Shows OrderBean entries, fetched with the current user's uuid from the News log endpoint, in a
 * pull-to-refresh list that pages further at the bottom, drawn by NewLogAdapter. Tapping a row
 * opens MallOrderDetailActivity for that entry's order goods id. onCreate wires the header and
 * listeners, then loads page 1. doRefresh and loadMore set the shared page counter before getData.
 * Its callback replaces or extends listData, and clears haveMore when a page holds fewer than 20
 * entries.
 */
package com.hf.ccwjbao.activity.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.mall.MallOrderDetailActivity;
import com.hf.ccwjbao.adapter.NewLogAdapter;
import com.hf.ccwjbao.bean.OrderBean;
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
 * 物流消息列表
 */
public class NewLogActivity extends BaseActivity {
    @BindView(R.id.newzan_lv)
    ListenListView newzanLv;
    @BindView(R.id.newzan_pfl)
    PtrClassicFrameLayout newzanPfl;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * 1-based page of the latest request; loadMore raises it before sending, and error lowers it
     * back when that request fails.
     */
    private int page = 1;
    /**
     * Allows loading more from the bottom of the list; doRefresh resets it to true, and a null
     * page or one under 20 entries clears it.
     */
    private boolean haveMore = true;
    private NewLogAdapter adapter;
    /**
     * Every entry loaded so far; row clicks index into it by position, and each success hands it
     * to the adapter.
     */
    private List<OrderBean> listData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_zan);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // Only this initial load passes true to OkGoCallback; pull-to-refresh and paging pass
        // false.
        doRefresh(true);
    }


    private void initView() {
        setT("物流消息");

        final MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));

        header.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        header.setPtrFrameLayout(newzanPfl);

        // Pinning keeps the list in place while the header is pulled, and registering the header
        // as a UI handler lets it track the pull and refresh states.
        newzanPfl.setPinContent(true);
        newzanPfl.setHeaderView(header);
        newzanPfl.addPtrUIHandler(header);
        newzanPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list itself, so a refresh can start only while the list is scrolled
                // to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, newzanLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });

        adapter = new NewLogAdapter(this);
        newzanLv.setAdapter(adapter);
        newzanLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                // After a short or null page, reaching the bottom sends nothing until a refresh
                // resets haveMore.
                if (haveMore) {
                    loadMore(false);
                }
            }
        });
        newzanLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(NewLogActivity.this, MallOrderDetailActivity.class);
                // The tapped position is looked up in listData, the same list last given to the
                // adapter.
                i.putExtra("id", listData.get(position).getOrder_goods_id());
                startActivity(i);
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
        // json form field.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHShop/News/log/json/" + params);
        OkGo.<List<OrderBean>>post("http://api.example/index.php?s=/WMHShop/News/log").tag(this).params("json", params).execute(new OkGoCallback<List<OrderBean>>(this, isShow, new TypeReference<List<OrderBean>>() {
        }) {
            @Override
            public void success(List<OrderBean> result, String info) {
                dismissLoading();
                newzanPfl.refreshComplete();
                newzanLv.completeRefresh();
                // A null result counts as an empty last page. For example, page 1 with 20 entries
                // keeps haveMore, and page 2 with 5 clears it, leaving 25 entries.
                if (result == null) {
                    haveMore = false;
                    result = new ArrayList<>();
                } else if (result.size() < 20) {
                    haveMore = false;
                }
                // Page 1 replaces the list object; later pages append to it.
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
                // Undoes loadMore's increment so the next scroll retries the same page: a failed
                // page 4 sets page back to 3, and loadMore then asks for 4 again.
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
