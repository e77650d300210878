/*
 * Shows the signed-in user's red packet balance and a paged list of red packets fetched from the
 * server. onCreate sets up the views and starts the first load. Pull-to-refresh and the retry
 * button call doRefresh, which goes back to page 1. Reaching the last list item calls loadMore
 * while haveMore is still set. Both paths go through getData, which posts the user's uuid and the
 * page number. Its callback replaces the list and balance for page 1, appends for later pages, and
 * shows the llSb panel when page 1 is empty or fails.
 */
package com.hf.ccwjbao.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.hf.ccwjbao.adapter.MyRedAdapter;
import com.hf.ccwjbao.bean.MyRedBean;
import com.hf.ccwjbao.bean.RedPacketsBean;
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
 * 我的红包
 */
public class MyRedPacketsActivity extends BaseActivity {


    @BindView(R.id.myred_tv_yue)
    TextView myredTvYue;
    @BindView(R.id.myred_lv)
    ListenListView myredLv;
    @BindView(R.id.myred_pfl)
    PtrClassicFrameLayout myredPfl;
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.bt_sb)
    TextView btSb;
    /**
     * llSb is the panel shown when page 1 has nothing to show. vSb gets background sb7 for an
     * empty list and sb8 for a failed request, and btSb inside the panel reloads from page 1.
     */
    @BindView(R.id.ll_sb)
    LinearLayout llSb;

    /**
     * Cleared when a response carries fewer than 10 items or no list at all, and set again only by
     * doRefresh. While it is false, scrolling to the end loads nothing.
     */
    private boolean haveMore = true;

    /**
     * The page number sent to the server, starting at 1. loadMore raises it, doRefresh resets it,
     * and error lowers it again for pages above 1.
     */
    private int page = 1;

    private MyRedAdapter adapter;

    /**
     * After a page-1 response this is the response's own list object, which is given to the
     * adapter. Later pages are appended into this same list.
     */
    private List<RedPacketsBean> listData = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myredpackets);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // The first load passes true for isShow, while pull-to-refresh passes false.
        doRefresh(true);
    }

    private void initView() {

        MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header is full width and as tall as its
        // content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        header.setPtrFrameLayout(myredPfl);
        myredPfl.setPinContent(true);
        myredPfl.setHeaderView(header);
        // The header is registered both as the header view and as a UI handler, so it receives the
        // pull and refresh events it draws.
        myredPfl.addPtrUIHandler(header);
        myredPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks myredLv rather than the content argument, so a pull only starts a refresh
                // when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, myredLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });

        adapter = new MyRedAdapter(this);

        myredLv.setAdapter(adapter);

        myredLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                // With no more pages, reaching the last item does nothing, so the end of the list
                // does not send a request for every scroll.
                if (haveMore) {
                    loadMore(true);
                }
            }
        });

        myredLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            }
        });

    }

    private void loadMore(boolean isShow) {
        // The page advances before the request is made and is rolled back when the request
        // fails, so a failed load retries that page on the next try.
        page++;
        getData(isShow);
    }

    /**
     * Resetting haveMore here lets paging resume after the last page was reached. An earlier
     * refresh or retry therefore starts over from page 1.
     */
    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        getData(isShow);
    }

    private void getData(boolean isShow) {
        // A TreeMap iterates its keys in sorted order, so MapUtils.getjson sees "page" before
        // "uuid".
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/Friend/Offline/redBagList/json/" + params);
        // The request is tagged with the activity, and both values travel as a single form field
        // named "json".
        OkGo.<MyRedBean>post("http://api.example/index.php?s=/Friend/Offline/redBagList")//
                .tag(this)//
                .params("json", params)//
                .execute(new OkGoCallback<MyRedBean>(this, isShow, new TypeReference<MyRedBean>() {
                }) {
                    @Override
                    public void success(MyRedBean result, String info) {
                        // Both refresh indicators are stopped before any branch, so they also stop
                        // when a null result returns early below.
                        myredPfl.refreshComplete();
                        myredLv.completeRefresh();
                        dismissLoading();
                        if (result != null && result.getRed_list() != null) {
                            // Fewer than 10 items is taken as the last page. For example, 7 items
                            // on page 3 clear haveMore. Exactly 10 items keep it set, so one more
                            // request is made, which may come back empty.
                            if (result.getRed_list().size() < 10) {
                                haveMore = false;
                            }
                        } else {
                            haveMore = false;
                            // Runs when result is null as well as when the list is null; a null
                            // result leaves the screen as it is.
                            if (result == null) {
                                return;
                            }
                            result.setRed_list(new ArrayList<RedPacketsBean>());
                        }
                        // Only a page-1 response sets the balance, scrolls back to the top and
                        // replaces listData. Later pages leave the balance as it was.
                        if (page == 1) {
                            myredLv.scrollTo(0, 0);
                            listData = result.getRed_list();
                            myredTvYue.setText(result.getRed_balance());
                            // An empty first page shows the panel with the empty background and
                            // does not pass the list to the adapter.
                            if (listData.size() == 0) {
                                vSb.setBackgroundResource(R.drawable.sb7);
                                llSb.setVisibility(View.VISIBLE);
                            } else {
                                llSb.setVisibility(View.GONE);
                                adapter.setList(listData);
                            }
                        } else {
                            // Appends into the list the adapter received on page 1, then asks the
                            // adapter to redraw.
                            listData.addAll(result.getRed_list());
                            adapter.notifyDataSetChanged();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        myredPfl.refreshComplete();
                        myredLv.completeRefresh();
                        // A failed first page shows the panel with the sb8 background instead of
                        // sb7.
                        if (page == 1) {
                            vSb.setBackgroundResource(R.drawable.sb8);
                            llSb.setVisibility(View.VISIBLE);
                        } else {
                            page--;
                        }
                    }
                });
    }


    /**
     * The retry button reloads from page 1 with isShow true. The back button closes the screen.
     */
    @OnClick({R.id.bt_sb, R.id.myred_bt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sb:
                doRefresh(true);
                break;
            case R.id.myred_bt_back:
                finish();
                break;
        }
    }
}
