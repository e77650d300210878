/*
 * Shows a paged, pull-to-refresh list of shops that match a search text near the current
 * coordinates, and hands the chosen shop's id and name back to the caller. A full refresh resets
 * paging, waits for getLoc to report, then calls getData. Reaching the last row calls loadMore,
 * which asks for the next page only while haveMore is still true. The request callback either
 * replaces listData (page 1) or appends to it, and ends paging when a page comes back short. The
 * search key or the search button copy the edit text into content before starting a refresh.
 */
package com.hf.ccwjbao.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.SelectShopAdapter;
import com.hf.ccwjbao.bean.ShopBean;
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

public class SelectShopActivity extends BaseActivity{
    @BindView(R.id.selectshop_lv)
    ListenListView selectshopLv;
    @BindView(R.id.selectshop_pfl)
    PtrClassicFrameLayout selectshopPfl;
    @BindView(R.id.selectshop_ed_search)
    EditText selectshopEdSearch;
    private SelectShopAdapter adapter;

    private boolean haveMore = true;               //  记录listview 是否还有更多数据

    private int page = 1;

    /**
     * Item clicks index into this list, so it must stay in step with what the adapter shows; on
     * page 1 it becomes the result list object itself.
     */
    private List<ShopBean> listData=new ArrayList<>();
    /**
     * Search text sent with every request; it is updated only by the search key or the search
     * button, so typing alone does not change the results.
     */
    private String content="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate runs, so the bound fields are already set while
        // the base class initialises.
        setContentView(R.layout.activity_select_shop);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        doRefresh(true);
    }

    private void initView() {
        final MaterialHeader view=new MaterialHeader(this);
        int colors[] = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header fills the width and sizes to
        // its own height.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(selectshopPfl);
        selectshopPfl.setPinContent(true);
        selectshopPfl.setHeaderView(view);
        selectshopPfl.addPtrUIHandler(view);
        adapter = new SelectShopAdapter(this);
        selectshopLv.setAdapter(adapter);

        selectshopPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The list, not the content view passed in, decides whether a pull can start, so
                // refresh begins only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, selectshopLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh passes false because the pull header already shows progress, so
                // no loading dialog is needed.
                doRefresh(false);
            }
        });

        selectshopLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void doRefresh() {
                // Once a short page has cleared haveMore, scrolling to the end sends no further
                // requests until the next refresh.
                if (haveMore) loadMore(false);
            }

            @Override
            public void beforeRefresh() {

            }
        });
        selectshopEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret =false;
                // Only the keyboard's search action is consumed; other actions return false so
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    content=selectshopEdSearch.getText().toString();
                    doRefresh(true);
                    ret=true;
                }
                return ret;
            }
        });

        selectshopLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i=new Intent();
                // The row position is used directly as an index into listData.
                i.putExtra("shopid",listData.get(position).getShop_id());
                i.putExtra("shopname",listData.get(position).getShop_name());
                setResult(Activity.RESULT_OK,i);
                finish();
            }
        });
    }

    private void loadMore(boolean isShow) {
        // page is bumped before the request and is rolled back on error, so a failed page is
        // asked for again on the next load.
        page++;
        if (isShow)
            showLoading();
        getData();
    }

    public void doRefresh(boolean isShow) {
        // Resetting haveMore lets paging start again after a new search has ended the previous
        // list.
        haveMore = true;
        page = 1;
        if (isShow)
            showLoading();

        // The request is sent from the location callback, so it runs only after getLoc has
        // reported back.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData();
            }
        });
    }
    private void getData() {
        // A TreeMap iterates its keys in sorted order (content, lat, lng, page), so the JSON built
        // from it is the same for the same values.
        Map<String, String> map = new TreeMap<>();
        map.put("content",content);
        map.put("lat",GlobalConstants.LAT+"");
        map.put("lng",GlobalConstants.LNG+"");
        map.put("page",page+"");
        String json= MapUtils.getjson(map);
        LogUtils.i("http://try.example/index.php?s=/WMHFriend/Index/chooseFriendsShop"+"/json/"+json);
        OkGo.<List<ShopBean>>post("http://try.example/index.php?s=/WMHFriend/Index/chooseFriendsShop")
                .tag(this)
                .params("json",json)
                .execute(new OkGoCallback<List<ShopBean>>(this,true,new TypeReference<List<ShopBean>>(){}) {
                    @Override
                    public void success(List<ShopBean> result, String info) {
                        selectshopPfl.refreshComplete();
                        selectshopLv.completeRefresh();
                        dismissLoading();
                        // A null result counts as an empty, final page. A page with fewer than 10
                        // items also ends paging; for example, if page 3 returns 7 shops, they are
                        // appended and no page 4 is requested.
                        if (result == null) {
                            haveMore = false;
                            result =new ArrayList<ShopBean>();
                        } else if (result.size() < 10) {
                            haveMore = false;
                        }
                        // On page 1 the list is replaced, so a refresh or a new search drops any
                        // earlier pages.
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
                        // On page 1 the counter stays at 1, so a retried refresh still asks for
                        // the first page.
                        if (page > 1) {
                            page--;
                        }
                        dismissLoading();
                        showToast(info);
                        selectshopPfl.refreshComplete();
                        selectshopLv.completeRefresh();
                    }
                });
    }
    @OnClick({R.id.selectshop_bt_back, R.id.selectshop_bt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selectshop_bt_back:
                finish();
                break;
            // Does the same as the keyboard search action.
            case R.id.selectshop_bt_search:
                content=selectshopEdSearch.getText().toString();
                doRefresh(true);
                break;
        }
    }
}
