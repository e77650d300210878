/*
 * Shows a paged list of notices fetched from a remote service, with pull-to-refresh and load-more
 * on scroll. page and haveMore hold the paging state: doRefresh resets them to page 1, and
 * loadMore moves to the next page. getData posts the user's uuid and the page number, then either
 * replaces or extends listData depending on whether page is 1. A short or null page ends paging.
 * Tapping a row opens its content in WebContentActivity.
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
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.other.WebContentActivity;
import com.hf.ccwjbao.adapter.MyNoticeAdapter;
import com.hf.ccwjbao.bean.NoticeBean;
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

public class MyNoticeActivity extends BaseActivity {
    @BindView(R.id.mynotice_lv)
    ListenListView mynoticeLv;
    @BindView(R.id.mynotice_pfl)
    PtrClassicFrameLayout mynoticePfl;
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    private MyNoticeAdapter adapter;
    /**
     * Set to false once a page comes back with fewer than 10 items or null. It stays false until
     * doRefresh resets it.
     */
    private boolean haveMore=true;
    /**
     * The one-based page index that getData sends. It is reset to 1 on refresh and incremented
     * before each load-more request.
     */
    private int page=1;
    private List<NoticeBean> listData =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mynotice);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();

        // The first load passes true, while pull-to-refresh passes false, because the pull header
        // is already showing progress.
        doRefresh(true);

    }

    private void initView() {
        setT("通知");

        final MaterialHeader h = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        h.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and takes its
        // natural height.
        h.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        h.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        h.setPtrFrameLayout(mynoticePfl);
        // Pinning keeps the list in place while the header slides down over it.
        mynoticePfl.setPinContent(true);
        mynoticePfl.setHeaderView(h);
        mynoticePfl.addPtrUIHandler(h);
        mynoticePfl.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // The list is checked rather than the content argument, so a pull only starts a
                // refresh when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mynoticeLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });

        adapter =new MyNoticeAdapter(this);
        mynoticeLv.setAdapter(adapter);

        mynoticeLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                // Only fetches the next page when the last page was full. Without this check,
                // reaching the bottom would keep requesting empty pages.
                if (haveMore) loadMore(true);
            }
        });

        mynoticeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i =new Intent(MyNoticeActivity.this, WebContentActivity.class);
                // position is used directly as an index into listData, so the list must have no
                // header rows.
                i.putExtra("content", listData.get(position).getContent());
                startActivity(i);

            }
        });
    }

    private void loadMore(boolean isShow) {

        // The page number is incremented before the request, so getData sends the next page and
        // the success handler sees page > 1 and appends.
        page++;
        getData(isShow);
    }
    public void  doRefresh(boolean isShow){
        haveMore=true;
        page=1;
        getData(isShow);

    }

    private void getData(boolean isShow) {
        // A TreeMap keeps the keys in sorted order, so the parameters given to MapUtils.getjson
        // always appear in the same order.
        Map<String,String> map =new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("page",page+"");

        String params = MapUtils.getjson(map);
        LogUtils.i("http://service.example/index.php?s=/WMHFriend/FriendGroup/inform/json/"+params);
        // The request is tagged with the activity, so OkGo can cancel it by that tag. The
        // parameter map goes out as a single "json" form field.
        OkGo.<List<NoticeBean>>post("http://service.example/index.php?s=/WMHFriend/FriendGroup/inform")
                .tag(this)
                .params("json",params)
                .execute(new OkGoCallback<List<NoticeBean>>(MyNoticeActivity.this,isShow,new TypeReference<List<NoticeBean>>() {}) {
                    @Override
                    public void success(List<NoticeBean> result, String info) {
                        // Both the pull header and the load-more footer are stopped, since either
                        // one could have started this request.
                        mynoticePfl.refreshComplete();
                        mynoticeLv.completeRefresh();
                        dismissLoading();
                        // A null result counts as an empty last page. For example, page 2
                        // returning 7 items sets haveMore to false and appends those 7 rows, so no
                        // page 3 is requested.
                        if (result==null){
                            haveMore=false;
                            result =new ArrayList<>();
                        }else if(result.size()<10){
                            haveMore=false;
                        }

                        // The first page replaces the whole list and scrolls to the top. An empty
                        // first page shows the placeholder panel with the sb7 background.
                        if (page==1){
                            mynoticeLv.scrollTo(0,0);
                            listData =result;
                            if (listData.size()==0){
                                vSb.setBackgroundResource(R.drawable.sb7);
                                llSb.setVisibility(View.VISIBLE);
                                adapter.setList(listData);
                            }else {
                                llSb.setVisibility(View.GONE);
                                adapter.setList(listData);
                            }


                        }else {
                            // Later pages are appended to the existing list. notifyDataSetChanged
                            // only shows them if the adapter still holds the same list object that
                            // was passed to setList.
                            listData.addAll(result);
                            adapter.notifyDataSetChanged();
                        }

                        dismissLoading();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        mynoticePfl.refreshComplete();
                        mynoticeLv.completeRefresh();
                        // Only a failed first-page load shows the placeholder panel with the sb8
                        // background. A failed later page leaves the rows already loaded on
                        // screen.
                        if (page==1){
                            vSb.setBackgroundResource(R.drawable.sb8);
                            llSb.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }


    /**
     * The placeholder's retry button restarts from page 1 and shows the loading indicator.
     */
    @OnClick(R.id.bt_sb)
    public void onViewClicked() {
        doRefresh(true);
    }
}
