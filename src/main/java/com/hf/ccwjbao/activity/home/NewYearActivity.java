/*
 * Shows a paged list of packages for the current city, with pull-to-refresh and automatic loading
 * when the end of the list is reached. doRefresh resets paging to page 1, waits for a location
 * lookup and then calls getData. Reaching the last visible row calls loadMore, which advances page
 * and also calls getData. getData posts city_id and page; on success it replaces the list for page
 * 1 or appends to it, and page, haveMore and listData are the state all these paths share.
 * initView must run before the first request because the success callback writes into the adapter
 * it creates.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.NewYearAdapter;
import com.hf.ccwjbao.bean.NewYearBean;
import com.hf.ccwjbao.bean.PackageBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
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

public class NewYearActivity extends BaseActivity {

    @BindView(R.id.newyear_bt_back)
    ImageView newyearBtBack;
    @BindView(R.id.newyear_lv)
    ListenListView newyearLv;
    @BindView(R.id.newyear_iv)
    ImageView newyearIv;
    @BindView(R.id.newyear_pfl)
    PtrClassicFrameLayout newyearPfl;

    private NewYearAdapter adapter;
    /**
     * The same list object is given to the adapter on page 1 and appended to later, so item click
     * positions index it directly. It stays null until the first successful response.
     */
    private List<PackageBean> listData;
    /**
     * Cleared when a page returns fewer than 20 items or none, and set back by doRefresh. loadMore
     * is only triggered while it is true.
     */
    private boolean haveMore = true;
    /**
     * 1-based page number sent to the server.
     */
    private int page = 1;

    @OnClick({R.id.newyear_iv, R.id.newyear_bt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.newyear_bt_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_year);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // initView comes first because it creates the adapter and listeners that the response
        // handling started by doRefresh relies on.
        initView();
        doRefresh(true);
    }

    private void initView() {
        //下拉刷新
        final MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(newyearPfl);
        newyearPfl.setPinContent(true);
        newyearPfl.setHeaderView(view);
        newyearPfl.addPtrUIHandler(view);
        newyearPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is judged on the list rather than the content argument, so a refresh
                // only starts when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, newyearLv, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // No loading dialog here, since the pull header already shows progress.
                doRefresh(false);
            }
        });
        //listview
        newyearLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void doRefresh() {
                // Guarded by haveMore, so scrolling to the end after the last page sends no
                // further request.
                if (haveMore) loadMore(true);
            }

            @Override
            public void beforeRefresh() {

            }
        });
        adapter = new NewYearAdapter(this);
        newyearLv.setAdapter(adapter);
        //条目点击
        newyearLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(NewYearActivity.this, PacketsDetailActivity.class);
                // position is used directly as an index into listData, which holds because the
                // adapter shows exactly that list.
                i.putExtra("id", listData.get(position).getId());
                i.putExtra("name", listData.get(position).getName());
                startActivity(i);
            }
        });
    }

    private void loadMore(boolean isShow) {
        // page is advanced before the request and rolled back on error, so a failed load asks for
        // that page again on the next attempt.
        page++;
        getData(isShow);
    }

    public void doRefresh(boolean isShow) {
        // Resetting before the request means the page 1 response will replace the list rather than
        // append to it.
        haveMore = true;
        page = 1;
        if (isShow)
            showLoading();
        //获取位置信息
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    private void getData(boolean isShow) {
        // TreeMap keeps the keys sorted, so city_id comes before page when the map is turned into
        // the JSON string.
        Map<String, String> map = new TreeMap<>();
        map.put("city_id", getCity().getId());
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.api.example/index.php?s=/AppFriend/PetCard/packageList" + "/json/" + params);
        // Tagged with the activity so that pending requests can be cancelled by that tag.
        OkGo.<NewYearBean>post("http://try.api.example/index.php?s=/AppFriend/PetCard/packageList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<NewYearBean>(this, isShow, NewYearBean.class) {
                    @Override
                    public void success(NewYearBean result, String info) {
                        // Both indicators are stopped whichever of pull-to-refresh or load-more
                        // started the request.
                        newyearPfl.refreshComplete();
                        newyearLv.completeRefresh();
                        dismissLoading();
                        //处理返回后数据
                        if (result.getPackage_list() != null && result.getPackage_list().size() >= 1) {
                            // A page of 20 items leaves haveMore true. If the next page then comes
                            // back empty, haveMore turns false and nothing is added.
                            if (result.getPackage_list().size() < 20) {
                                haveMore = false;
                            }
                        } else {
                            haveMore = false;
                            // An empty list replaces a missing one so the branch below can use it
                            // without a null check; on page 1 this clears the adapter.
                            result.setPackage_list(new ArrayList<PackageBean>());
                        }
                        // Only page 1 scrolls back to the top and reloads the banner image from
                        // result.getPic().
                        if (page == 1) {
                            newyearLv.scrollTo(0, 0);
                            listData = result.getPackage_list();
                            adapter.setList(listData);
                            GlideImgManager.loadImage(NewYearActivity.this, result.getPic(), newyearIv, null);
                        } else {
                            listData.addAll(result.getPackage_list());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String info) {
                        // Only a page past the first is stepped back, so page never drops below 1
                        // even when a refresh fails.
                        if (page > 1) {
                            page--;
                        }
                        showToast(info);
                        dismissLoading();
                        newyearPfl.refreshComplete();
                        newyearLv.completeRefresh();
                    }
                });
    }
}
