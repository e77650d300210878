/*
 * Shows one author's goods as a paged list that can be filtered by tag chips, using the author id,
 * title and optional tag id passed in the Intent. doRefresh resets to page 1 and loadMore moves to
 * the next page; both go through getData, which posts author_uuid, tag_id and page as a JSON form
 * field. On success, page 1 replaces the list and later pages are appended to it. The chip row is
 * built only once, from the first page-1 response. Pull-to-refresh, selecting a chip and tapping
 * btnull all reload page 1. Reaching the last row loads the next page while haveMore is true.
 * Tapping a row opens a detail screen chosen by the item's goods_type.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.AllServerAdapter;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.bean.ShopAllServiceBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.flow.FlowLayout;
import com.hf.ccwjbao.widget.flow.TagAdapter;
import com.hf.ccwjbao.widget.flow.TagSingleLayout;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 商家全部服务
 */
public class AuthorAllServerActivity extends BaseActivity {
    @BindView(R.id.tfl)
    TagSingleLayout tfl;
    @BindView(R.id.lv)
    ListenListView lv;
    @BindView(R.id.pfl)
    PtrClassicFrameLayout pfl;
    @BindView(R.id.lv_menu)
    ListView lvMenu;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.btnull)
    ImageView btnull;
    @BindView(R.id.ll2)
    LinearLayout ll2;

    /**
     * Set to false when a response has no goods, or fewer than 20, and checked before any
     * next-page load.
     */
    private boolean haveMore = true;
    /**
     * One-based page number sent to the server. It is raised before a next-page request and
     * lowered again if that request fails.
     */
    private int page = 1;
    private List<GoodsBean> listData = new ArrayList<>();
    private AllServerAdapter adapter;
    /**
     * An empty string means no tag filter. The value is sent as tag_id on every request.
     */
    private String tagId = "";
    /**
     * Stays null until the first page-1 success fills it, so the chips are never rebuilt after
     * that.
     */
    private List<MenuBean> listDataTag;
    private LayoutInflater mInflater;
    private String id, name;
    /**
     * Index of the chip to preselect. It keeps its default of 0 when no tag id matches.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_author_all_server);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // Loads the first page when the screen opens; the flag is passed on to OkGoCallback.
        doRefresh(true);
    }

    private void initView() {
        // A missing tag_id extra becomes "", so tagId is never null when it is sent or compared.
        tagId = getIntent().getStringExtra("tag_id") == null ? "" : getIntent().getStringExtra("tag_id");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        setT(name);
        mInflater = LayoutInflater.from(this);

        adapter = new AllServerAdapter(this, true);
        lv.setAdapter(adapter);
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(pfl);

        pfl.setPinContent(true);
        pfl.setHeaderView(view);
        pfl.addPtrUIHandler(view);
        pfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });
        lv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                // Stops requesting pages after the server has signalled the last one.
                if (haveMore) {
                    loadMore(true);
                }
            }
        });
        tfl.setOnSelectListener(new TagSingleLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first selected index is used. An empty set means the chip was
                // deselected, which clears the filter.
                List<Integer> list = new ArrayList<>(selectPosSet);
                if (list.size() > 0) {
                    tagId = listDataTag.get(list.get(0)).getId();
                    LogUtils.i(listDataTag.get(list.get(0)).getId() + "~~~~~~~~" + listDataTag.get(list.get(0)).getName());

                } else {
                    tagId = "";
                    LogUtils.i("~~~~~~~~");
                }
                // A changed filter invalidates the loaded pages, so the list restarts from page 1.
                doRefresh(true);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Type "4" opens GoodsDetailActivity with session, activity and buy extras, type
                // "0" opens BoutCardDetailActivity, and any other type opens GoodsDetailActivity
                // with just the id. The row position indexes listData directly.
                if ("4".equals(listData.get(position).getGoods_type())) {
                    Intent i = new Intent(AuthorAllServerActivity.this, GoodsDetailActivity.class);
                    i.putExtra("id", listData.get(position).getGoods_id());
                    i.putExtra("sessionid", listData.get(position).getSession_id());
                    i.putExtra("act_id", listData.get(position).getActivity_id());
                    i.putExtra("phone", getUser_2().getPhone());
                    i.putExtra("canbuy", true);
                    // Drops the first character of the original price string, so "¥128" is passed
                    // as "128".
                    i.putExtra("old", listData.get(position).getOrg_price().substring(1));
                    startActivity(i);
                } else if ("0".equals(listData.get(position).getGoods_type())){
                    Intent i = new Intent(AuthorAllServerActivity.this, BoutCardDetailActivity.class);
                    i.putExtra("id", listData.get(position).getGoods_id());
                    startActivity(i);
                } else{
                    Intent i = new Intent(AuthorAllServerActivity.this, GoodsDetailActivity.class);
                    i.putExtra("id", listData.get(position).getGoods_id());
                    startActivity(i);
                }
            }
        });


    }

    /**
     * The page is raised before the request; error() lowers it again, so a failed page is asked
     * for again next time.
     */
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
        // A TreeMap iterates its keys in sorted order, so the parameters are handed to getjson in
        // a fixed order.
        Map<String, String> map = new TreeMap<>();
        map.put("author_uuid", id);
        map.put("tag_id", "" + tagId);
        map.put("page", "" + page);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/IndexSearch/cityAuthorAllGoods/json/" + params);

        // Tagging with the activity lets OkGo cancel these requests by that tag.
        OkGo.<ShopAllServiceBean>post("http://api.example/index.php?s=/WMHFriend/IndexSearch/cityAuthorAllGoods")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<ShopAllServiceBean>(this, isShow, ShopAllServiceBean.class) {
                    @Override
                    public void success(ShopAllServiceBean result, String info) {
                        // Both the pull header and the list's load-more state are ended before the
                        // result is looked at, so neither stays spinning on an empty or short
                        // page.
                        AuthorAllServerActivity.this.dismissLoading();
                        pfl.refreshComplete();
                        lv.completeRefresh();
                        // With a null result, page 1 clears the list and returns without touching
                        // the chips. With null goods, an empty list is put in instead so the code
                        // below still runs.
                        if (result == null || result.getGoods_data() == null) {
                            haveMore = false;
                            if (result == null) {
                                if (page == 1) {
                                    listData = new ArrayList<>();
                                    adapter.setList(listData);
                                }
                                return;
                            }
                            result.setGoods_data(new ArrayList<GoodsBean>());
                        } else if (result.getGoods_data().size() < 20) {
                            haveMore = false;
                        }

                        if (page == 1) {
                            if (listDataTag == null) {
                                listDataTag =result.getSelect_data().getTag_data();
                                if(listDataTag==null){
                                    listDataTag= new ArrayList<>();
                                }
                                // The chip row is hidden when the server sends no tags.
                                if (listDataTag.size() < 1) {
                                    tfl.setVisibility(View.GONE);
                                } else {
                                    tfl.setVisibility(View.VISIBLE);
                                    TagAdapter<MenuBean> adaptertag = new TagAdapter<MenuBean>(listDataTag) {
                                        @Override
                                        public View getView(FlowLayout parent, int position, MenuBean mb) {
                                            TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv3, tfl, false);
                                            tv.setText(mb.getName());
                                            return tv;
                                        }
                                    };
                                    tfl.setAdapter(adaptertag);
                                    // Finds the chip whose id equals the tag passed in. If several
                                    // match, the last one wins; an empty tagId matches none.
                                    for (int i = 0; i < listDataTag.size(); i++) {
                                        if (!StringUtils.isEmpty(tagId) && tagId.equals(listDataTag.get(i).getId())) {
                                            position = i;
                                        }
                                    }
                                    if(position<listDataTag.size()){
                                        adaptertag.setSelectedList(position);
                                    }
                                }
                            }

                            // The adapter gets the same list object that later pages are appended
                            // to, so notifyDataSetChanged is enough for them.
                            listData = result.getGoods_data();
                            adapter.setList(listData);
                        } else {
                            listData.addAll(result.getGoods_data());
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void error(String info) {
                        AuthorAllServerActivity.this.showToast(info);
                        // Page 1 is never lowered, so a failed refresh simply retries page 1.
                        if (page > 1) {
                            page--;
                        }
                        pfl.refreshComplete();
                        lv.completeRefresh();
                    }
                });
    }

    /**
     * Reloads page 1 with the current tag filter.
     */
    @OnClick(R.id.btnull)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnull:
                doRefresh(true);
                break;
        }
    }


}
