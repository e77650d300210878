/*
 * Shows a search result list of posts for the keyword passed in the "key" extra, with a sort
 * filter and a category filter chosen from one shared dropdown list. doRefresh resets paging to
 * page 1 and, once getLoc calls back, getData posts the filters, coordinates, search text and page
 * as one JSON parameter. The success callback replaces the list on page 1 and appends to it on
 * later pages. Pull-to-refresh, a menu choice and the retry button all go through doRefresh, while
 * reaching the last row calls loadMore as long as haveMore is true. Row buttons report through
 * viewOnClick, which acts on listData by position.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MenuAdapter;
import com.hf.ccwjbao.adapter.PostsAdapter;
import com.hf.ccwjbao.bean.HomeBean;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.bean.PostsBean;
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

/**
 * 搜索结果
 */
public class HomeResultActivity extends BaseActivity implements PostsAdapter.viewOnClickListener{

    @BindView(R.id.homeresult_bt_back)
    ImageView homeresultBtBack;
    @BindView(R.id.homeresult_ed_search)
    TextView homeresultEdSearch;
    @BindView(R.id.homeresult_bt_search)
    LinearLayout homeresultBtSearch;
    @BindView(R.id.homeresult_tv_nums)
    TextView homeresultTvNums;
    @BindView(R.id.homeresult_bt_list)
    LinearLayout homeresultBtList;
    @BindView(R.id.homeresult_tv_list)
    TextView homeresultTvList;
    @BindView(R.id.homeresult_bt_type)
    LinearLayout homeresultBtType;
    @BindView(R.id.homeresult_tv_type)
    TextView homeresultTvType;
    /**
     * Post list that reports when its last row becomes visible, which drives paging.
     */
    @BindView(R.id.homeresult_lv)
    ListenListView homeresultLv;
    @BindView(R.id.homeresult_pfl)
    PtrClassicFrameLayout homeresultPfl;
    /**
     * One dropdown serves both filters; typeMenu records which option list it is currently
     * showing.
     */
    @BindView(R.id.homeresult_menu)
    ListView homeresultMenu;
    /**
     * Its background is set to one drawable for an empty first page and to another for a failed
     * first page, while llSb is the container shown in both cases.
     */
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.homeresult_nodata)
    LinearLayout homeresultNodata;
    //    排序
    private String strList = "1";
    //    分类
    private String strType = "";
    private PostsAdapter adapter;
    /**
     * 1 means the dropdown shows the sort options in listList and 2 means the category options in
     * listType. It is set when the menu opens and read when an item is tapped.
     */
    private int typeMenu = 1;
    private MenuAdapter adapterMenu;
    private ImageWatcher vImageWatcher;
    /**
     * Cleared when a page comes back null or with fewer than 10 items, and set back to true only
     * by doRefresh.
     */
    private boolean haveMore = true;
    /**
     * One-based page number sent with every request.
     */
    private int page = 1;

    private List<MenuBean> listList = new ArrayList<>();
    private List<MenuBean> listType = new ArrayList<>();
    /**
     * Backs the post adapter, and click positions index into it, so it must hold the same rows the
     * adapter shows.
     */
    private List<PostsBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before initView runs, so the bound fields are
        // non-null when it uses them.
        setContentView(R.layout.activity_homeresult);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // The first load shows the loading indicator.
        doRefresh(true);
    }

    private void initView() {
        // The search text comes from the "key" extra, and getData sends this view's trimmed text
        // as "content".
        homeresultEdSearch.setText(getIntent().getStringExtra("key"));
        initData();
        adapterMenu = new MenuAdapter(this);
        homeresultMenu.setAdapter(adapterMenu);
        homeresultMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen list is rebuilt from fresh unchecked items, so exactly one item ends
                // up checked. Positions follow the order built in initData; for example, tapping
                // the third row in sort mode sets strList to "3" and the label to "浏览最多".
                if (typeMenu == 1) {
                    listList.clear();
                    listList.add(new MenuBean("综合排序", "1", false));
                    listList.add(new MenuBean("最新发布", "2", false));
                    listList.add(new MenuBean("浏览最多", "3", false));
                    listList.add(new MenuBean("距离最近", "4", false));
                    listList.get(position).setCheck(true);
                    strList = listList.get(position).getId();
                    homeresultTvList.setText(listList.get(position).getContent());
                }else {
                    listType.clear();
                    listType.add(new MenuBean("全部", "", false));
                    listType.add(new MenuBean("精选", "1", false));
                    listType.add(new MenuBean("同城", "2", false));
                    listType.add(new MenuBean("关注", "3", false));
                    listType.get(position).setCheck(true);
                    strType = listType.get(position).getId();
                    homeresultTvType.setText(listType.get(position).getContent());
                }
                // The menu closes and the results reload from page 1 with the loading indicator
                // shown.
                homeresultMenu.setVisibility(View.GONE);
                doRefresh(true);
            }
        });

//        图片查看器
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0) // 如果不是透明状态栏，你需要给ImageWatcher标记 一个偏移值，以修正点击ImageView查看的启动动画的Y轴起点的不正确
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    // Glide loads the URL as a Bitmap, and its start, ready and failure events are
                    // forwarded to the ImageWatcher callback.
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        Glide.with(context)
                                .asBitmap() //强制Glide返回一个Bitmap对象
                                .load(url)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        lc.onResourceReady(resource);
                                    }

                                    @Override
                                    public void onLoadStarted(Drawable placeholder) {
                                        lc.onLoadStarted(placeholder);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        lc.onLoadFailed(errorDrawable);
                                    }
                                });
                    }
                }).create();
        // The adapter gets this activity as its row-button listener and the watcher for
        // full-screen picture viewing.
        adapter = new PostsAdapter(this, this, vImageWatcher);
        homeresultLv.setAdapter(adapter);
        homeresultLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(HomeResultActivity.this, WorksDetailActivity.class);
                i.putExtra("id", listData.get(position).getId());
                startActivity(i);
            }
        });


        // Material-style pull header, sized match_parent wide (-1) and wrap_content high (-2),
        // with 15dp of padding above and 10dp below.
        final MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(homeresultPfl);

        // With the content pinned, only the header moves during a pull.
        homeresultPfl.setPinContent(true);
        homeresultPfl.setHeaderView(view);
        homeresultPfl.addPtrUIHandler(view);
        homeresultPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, homeresultLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Passes false because the pull header already shows progress.
                doRefresh(false);
            }
        });

        homeresultLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                // Reaching the bottom does nothing once a short or null page has cleared haveMore.
                if (haveMore) {
                    loadMore(true);
                }
            }
        });

    }

    /**
     * Initial menu items, with the first of each list checked to match the default strList "1" and
     * strType "".
     */
    private void initData() {
        listList.add(new MenuBean("综合排序", "1", true));
        listList.add(new MenuBean("最新发布", "2", false));
        listList.add(new MenuBean("浏览最多", "3", false));
        listList.add(new MenuBean("距离最近", "4", false));
        listType.add(new MenuBean("全部", "", true));
        listType.add(new MenuBean("精选", "1", false));
        listType.add(new MenuBean("同城", "2", false));
        listType.add(new MenuBean("关注", "3", false));
    }

    @OnClick({R.id.homeresult_bt_back, R.id.homeresult_bt_search, R.id.homeresult_bt_list, R.id.homeresult_bt_type
    , R.id.bt_sb})
    public void onViewClicked(View view) {
        // bt_sb is the button on the empty/error panel and retries from page 1. The search button
        // closes this screen rather than searching in place.
        switch (view.getId()) {
            case R.id.bt_sb:
                doRefresh(true);
                break;
            case R.id.homeresult_bt_back:
                finish();
                break;
            case R.id.homeresult_bt_search:
                finish();
                break;
            case R.id.homeresult_bt_list:
                //                下拉
                if (homeresultMenu.getVisibility() == View.VISIBLE) {
                    homeresultMenu.setVisibility(View.GONE);

                }else {
                    typeMenu = 1;
                    adapterMenu.setList(listList);
                    homeresultMenu.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.homeresult_bt_type:
                //                下拉
                if (homeresultMenu.getVisibility() == View.VISIBLE) {
                    homeresultMenu.setVisibility(View.GONE);

                }else {
                    typeMenu = 2;
                    adapterMenu.setList(listType);
                    homeresultMenu.setVisibility(View.VISIBLE);
                }
                break;
        }
    }



    /**
     * 加载更多
     */
    private void loadMore(boolean isShow) {
        // page is raised before the request; on failure it is lowered again, so the next load
        // asks for the failed page again.
        page++;
        getData(isShow);
    }

    /**
     * 刷新
     */
    public void doRefresh(boolean isShow) {
        // Restarting at page 1 with haveMore true makes the success callback replace listData
        // instead of appending to it.
        haveMore = true;
        page = 1;
        if (isShow) {
            showLoading();
        }
        // Data is requested only after getLoc calls back, and getData is passed false because any
        // loading indicator was already shown above.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    private void getData(boolean isShow) {
        // A TreeMap keeps the keys in sorted order when MapUtils.getjson builds the JSON string.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("city_id", getCity().getId());
        // The current coordinates are sent as strings, and the "sequence" and "type" values come
        // from the menus.
        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);
        map.put("type", strType);
        map.put("sequence", strList);
        map.put("content", homeresultEdSearch.getText().toString().trim());
        map.put("page", "" + page);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/FriendGroup/searchList/json/" + params);
        // Tagging the request with this activity ties it to this screen in OkGo's request
        // bookkeeping.
        OkGo.<HomeBean>post("http://api.example/index.php?s=/WMHFriend/FriendGroup/searchList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<HomeBean>(HomeResultActivity.this, isShow, HomeBean.class) {

                    @Override
                    public void success(HomeBean hb, String info) {
                        // Both the pull header and the list's bottom loader are stopped whichever
                        // one started this request.
                        homeresultPfl.refreshComplete();
                        homeresultLv.completeRefresh();
                        dismissLoading();
                        // A page of fewer than 10 items is taken as the last page. For example, 7
                        // items clear haveMore, and a null list is treated as an empty one.
                        List<PostsBean> result = hb.getFriends_data();
                        if (result == null) {
                            haveMore = false;
                            result = new ArrayList<PostsBean>();
                        }else if (result.size() < 10) {
                            haveMore = false;
                        }
                        // On page 1 the total count is shown and the list replaces listData and
                        // scrolls to the top. An empty page 1 shows the no-result panel and leaves
                        // the adapter's list as it was.
                        if (page == 1) {
                            homeresultTvNums.setText(hb.getCount() + "篇作品");
                            homeresultLv.scrollTo(0,0);
                            listData = result;
                            if (listData.size() == 0) {
                                vSb.setBackgroundResource(R.drawable.sb1);
                                llSb.setVisibility(View.VISIBLE);
                            }else {
                                llSb.setVisibility(View.GONE);
                                adapter.setList(listData);
                            }


                        }else {
                            // Later pages append to the same list, so notifyDataSetChanged is
                            // enough to show the new rows.
                            listData.addAll(result);
                            adapter.notifyDataSetChanged();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void error(String info) {
                        // The message from the server or callback is shown as a toast, and both
                        // refresh indicators are stopped.
                        showToast(info);
                        dismissLoading();
                        homeresultPfl.refreshComplete();
                        homeresultLv.completeRefresh();
                        // Only a failed first page shows the error state; a failed later page
                        // leaves the loaded items in place and lowers page again.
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
     * id is the view id of the tapped button and position is the row's index in listData.
     */
    @Override
    public void viewOnClick(int id, final int position) {

        switch (id) {
            case R.id.menu:
                // The share image is the first picture of the post, or an empty one when it has
                // no pictures.
                showShareAndReport(homeresultPfl, "示例应用", listData.get(position).getContent(), listData.get(position).firstPicUrl(), listData.get(position).getShare_url());
                break;
            case R.id.bt_zan:
                // Counts are updated only after the server call succeeds. For example, with
                // is_praises "1" and praises "5", the post becomes "2" and "4"; in any other state
                // it becomes "1" with the count raised by one.
                changeZan(listData.get(position).getId(),"9", new OnZanListenner() {
                    @Override
                    public void success() {
                        if ("1".equals(listData.get(position).getIs_praises())) {
                            listData.get(position).setIs_praises("2");
                            listData.get(position).setPraises("" + (Integer.valueOf(listData.get(position).getPraises()) - 1));
                        }else {
                            listData.get(position).setIs_praises("1");
                            listData.get(position).setPraises("" + (Integer.valueOf(listData.get(position).getPraises()) + 1));
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.bt_im:
                // Opens a chat with the post's author, using their uuid and nickname.
                iM(listData.get(position).getUuid(), listData.get(position).getNickname());
                break;
        }
    }
}
