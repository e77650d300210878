/*
 * Lists the users who follow the current user and lets each row's button call changeCare for that
 * user. initView wires a pull-to-refresh header and a last-item listener onto the list. doRefresh
 * and loadMore adjust page and haveMore and then call getData, which posts the user's uuid and on
 * success either replaces or appends to listData, the list the adapter shows. Tapping a row opens
 * a profile screen chosen by the user's level, and the adapter's button calls back into
 * viewOnClick to toggle the row's mutual flag.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class MyFansActivity extends BaseActivity implements MyCareAdapter.viewOnClickListener {

    /**
     * Gates loadMore from the last-item listener; doRefresh resets it and every successful reply
     * clears it.
     */
    private boolean haveMore = true;
    /**
     * A value of 1 means the next reply replaces the list, and higher values append. The page
     * number is not part of the request.
     */
    private int page = 1;
    /**
     * On page 1 this is replaced by the reply's own list, so later appends change that list. Row
     * clicks and adapter callbacks index into it by position.
     */
    private List<UserBean> listData = new ArrayList<>();
    private MyCareAdapter adapter;


    @BindView(R.id.mynotice_lv)
    ListenListView mynoticeLv;
    @BindView(R.id.mynotice_pfl)
    PtrClassicFrameLayout mynoticePfl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mynotice);
        // Fields are bound explicitly before super.onCreate, so they are ready when initView runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        doRefresh(true);
    }

    private void initView() {
        setT("粉丝");

        final MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header takes the full width and its
        // natural height.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(mynoticePfl);

        mynoticePfl.setPinContent(true); //下拉出现空白是否定住
        mynoticePfl.setHeaderView(view);
        mynoticePfl.addPtrUIHandler(view);

        mynoticePfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // A pull starts only when the list itself is scrolled to its top. The check uses
                // mynoticeLv rather than the content view passed in.
                return PtrDefaultHandler
                        .checkContentCanBePulledDown(frame, mynoticeLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });

        adapter = new MyCareAdapter(this, this);

        mynoticeLv.setAdapter(adapter);
        mynoticeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Level "3" opens UserActivity and "2" opens AutherActivity, both with the row's
                // uuid as id. Any other level, including null, does nothing.
                if ("3".equals(listData.get(position).getLevel())) {
                    Intent i = new Intent(MyFansActivity.this, UserActivity.class);
                    i.putExtra("id", listData.get(position).getUuid());
                    startActivity(i);
                } else if ("2".equals(listData.get(position).getLevel())) {
                    Intent i = new Intent(MyFansActivity.this, AutherActivity.class);
                    i.putExtra("id", listData.get(position).getUuid());
                    startActivity(i);
                }
            }
        });

        mynoticeLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void doRefresh() {
                // Every successful reply clears haveMore, so this can load only until the first
                // reply has come back.
                if (haveMore)
                    MyFansActivity.this.loadMore(true);
            }

            @Override
            public void beforeRefresh() {

            }
        });
    }

    private void loadMore(boolean isShow) {
        // page rises before the request, so its reply is appended rather than replacing the list.
        page++;
        getData(isShow);
    }

    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        getData(isShow);
    }


    private void getData(boolean isShow) {

        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://app.example/index.php?s=/WMHFriend/UserCenter/fansLists/json/" + params);
        OkGo.<List<UserBean>>post("http://app.example/index.php?s=/WMHFriend/UserCenter/fansLists").tag(this)//
                .params("json", params).
                execute(new OkGoCallback<List<UserBean>>(this, isShow, new TypeReference<List<UserBean>>() {
                }) {

                    @Override
                    public void success(List<UserBean> result, String info) {
                        // Both the pull header and the list's own refresh state are ended before
                        // the result is checked, so a null result still stops both indicators.
                        MyFansActivity.this.mynoticePfl.refreshComplete();
                        MyFansActivity.this.mynoticeLv.completeRefresh();
                        dismissLoading();
                        // fansLists is not paged (MyFansNewActivity reads every fan from one reply).
                        haveMore = false;
                        if (result != null) {
                            // Page 1 scrolls back to the top and hands the new list to the
                            // adapter. Later pages append and only notify.
                            if (page == 1) {
                                mynoticeLv.scrollTo(0, 0);
                                listData = result;
                                adapter.setList(listData);
                            } else {
                                listData.addAll(result);
                                adapter.notifyDataSetChanged();
                            }

                            MyFansActivity.this.dismissLoading();

                        }
                    }

                    @Override
                    public void error(String info) {
                        // Both refresh indicators are stopped here too, so a failed pull does not
                        // leave the header open.
                        showToast(info);
                        MyFansActivity.this.dismissLoading();
                        MyFansActivity.this.mynoticePfl.refreshComplete();
                        MyFansActivity.this.mynoticeLv.completeRefresh();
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
                        // is_mutual is toggled only after changeCare reports success: "1" becomes
                        // "2", and any other value, including null, becomes "1".
                        if ("1".equals(listData.get(position).getIs_mutual()))
                            listData.get(position).setIs_mutual("2");
                        else listData.get(position).setIs_mutual("1");
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
        }
    }
}
