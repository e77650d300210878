/*
 * Shows the users the current user follows as a paged list with pull-to-refresh, loading more at
 * the end, and an unfollow button on each row. doRefresh resets to page 1 and loadMore advances
 * the page; both go through getData. The getData callback replaces listData on page 1 and appends
 * to it on later pages. page, haveMore and listData are shared by the refresh header, the
 * last-item listener, the request callbacks and the row handlers, so each result is applied
 * against whatever page holds when it returns. The unfollow button removes a row once changeCare
 * reports success.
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
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.activity.home.UserActivity;
import com.hf.ccwjbao.adapter.MyCareAdapter;
import com.hf.ccwjbao.bean.UserBean;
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
 * MyCareAdapter reports taps on row buttons through viewOnClick, passing a view id and a row
 * position.
 */
public class MyCareActivity extends BaseActivity implements MyCareAdapter.viewOnClickListener {

    /**
     * Cleared when a page comes back null or with fewer than 10 rows. While it is false, reaching
     * the last item sends no request, and only doRefresh sets it back.
     */
    private boolean haveMore = true;
    /**
     * Page number sent with each request, starting at 1.
     */
    private int page = 1;
    /**
     * Replaced by the page 1 result and appended to by later pages. Row clicks and unfollows index
     * into it by position.
     */
    private List<UserBean> listData = new ArrayList<UserBean>();

    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.mycare_lv)
    ListenListView mycareLv;
    private MyCareAdapter adapter;
    @BindView(R.id.mycare_pfl)
    PtrClassicFrameLayout mycarePfl;
    @BindView(R.id.v_sb)
    View vSb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mycare);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // The first load shows the loading indicator, while pull-to-refresh passes false because
        // its own header is already on screen.
        doRefresh(true);
    }

    private void initView() {
        setT("关注");
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header spans the full width and is only
        // as tall as it needs to be.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(mycarePfl);
        mycarePfl.setPinContent(true);
        mycarePfl.setHeaderView(view);
        mycarePfl.addPtrUIHandler(view);
        mycarePfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when mycareLv itself is scrolled to the top. The check
                // uses the list, not the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mycareLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });
        //listview
        adapter = new MyCareAdapter(MyCareActivity.this, this);
        mycareLv.setAdapter(adapter);
        mycareLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i;
                // Grade "0" opens UserActivity, and any other grade, including null, opens
                // AutherActivity. Both receive the followed user's uuid as "id".
                if ("0".equals(listData.get(position).getGrade())) {
                    i = new Intent(MyCareActivity.this, UserActivity.class);
                } else {
                    i = new Intent(MyCareActivity.this, AutherActivity.class);
                }
                i.putExtra("id", listData.get(position).getUuid());
                startActivity(i);
            }
        });
        mycareLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                // Reaching the last visible item asks for the next page only while haveMore is
                // true.
                if (haveMore) {
                    loadMore(true);
                }
            }
        });
    }

    private void loadMore(boolean isShow) {
        // The page is raised before the request and lowered again if it fails, so a retry asks
        // for the same page.
        page++;
        getData(isShow);
    }

    public void doRefresh(boolean isShow) {
        // Used for the first load, pull-to-refresh and the retry button: it starts over at page 1
        // and allows paging again.
        haveMore = true;
        page = 1;
        getData(isShow);
    }

    private void getData(boolean isShow) {
        final Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        // For example, after two load-mores this sends page "3".
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://app.example/index.php?s=/AppFriend/UserCenter/followLists/json/" + params);
        OkGo.<List<UserBean>>post("http://app.example/index.php?s=/AppFriend/UserCenter/followLists")
                .tag(this).params("json", params)
                .execute(new OkGoCallback<List<UserBean>>(this, isShow, new TypeReference<List<UserBean>>() {
                }) {
                    @Override
                    public void success(List<UserBean> result, String info) {
                        // Both the pull header and the list's load-more state are finished before
                        // the rows are handled, whichever of them started the request.
                        mycarePfl.refreshComplete();
                        mycareLv.completeRefresh();
                        dismissLoading();
                        // A page with fewer than 10 rows counts as the last. For example, 7 rows
                        // stop further loading, but exactly 10 leave haveMore true, so one more
                        // request may come back empty. A null result is treated as an empty page.
                        if (result == null) {
                            result = new ArrayList<UserBean>();
                            haveMore = false;
                        } else if (result.size() < 10) {
                            haveMore = false;
                        }
                        if (page == 1) {
                            // A fresh first page scrolls the list back to the top.
                            mycareLv.scrollTo(0, 0);
                            listData = result;
                            // On an empty first page the adapter is also cleared.
                            if (listData.size() == 0) {
                                adapter.setList(listData);
                                vSb.setBackgroundResource(R.drawable.sb3);
                                llSb.setVisibility(View.VISIBLE);
                            } else {
                                llSb.setVisibility(View.GONE);
                                adapter.setList(listData);
                            }
                        } else {
                            // Later pages are appended, so an empty later page leaves listData
                            // unchanged.
                            listData.addAll(result);
                            adapter.notifyDataSetChanged();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        mycarePfl.refreshComplete();
                        mycareLv.completeRefresh();
                        // Errors on later pages show only a toast, so the rows already loaded stay
                        // visible, and lower the page again.
                        if (page == 1) {
                            vSb.setBackgroundResource(R.drawable.sb8);
                            llSb.setVisibility(View.VISIBLE);
                        } else {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void viewOnClick(int id, final int position) {
        switch (id) {
            case R.id.bt:
                changeCare(listData.get(position).getUuid(), new OnCareListenner() {
                    @Override
                    public void success() {
                        listData.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    @OnClick(R.id.bt_sb)
    public void onViewClicked() {
        // The empty-state retry button reloads from page 1.
        doRefresh(true);
    }
}
