/*
 * Shows the results of a keyword search for posts, taking the keyword from the "key" intent extra,
 * with pull-to-refresh, paging when the last item comes into view, and a dropdown filter menu.
 * doRefresh resets paging and waits for getLoc to report a location. getData then posts the
 * keyword, filter ids, coordinates and page number to the search endpoint. Its callback replaces
 * or extends listData and hands it to the posts adapter. The first response with posts also fills
 * the filter menu list. Taps on views inside a row come back through viewOnClick, which opens
 * other screens or toggles like and follow state in place.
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
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.adapter.PostsAdapterWithMenu;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.bean.ResultBean;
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
 * Implements the adapter's click callback, so a tap on a view inside a row reaches viewOnClick
 * with that view's id and the row position.
 */
public class NewsResultActivity extends BaseActivity implements PostsAdapterWithMenu.viewOnClickListener {


    @BindView(R.id.newssearch_bt_back)
    ImageView newssearchBtBack;
    @BindView(R.id.newssearch_ed_search)
    TextView newssearchEdSearch;
    @BindView(R.id.newssearch_bt_search)
    LinearLayout newssearchBtSearch;
    @BindView(R.id.newssearch_tv_nums)
    TextView newssearchTvNums;
    @BindView(R.id.newssearch_tv_list)
    TextView newssearchTvList;
    @BindView(R.id.newssearch_v_list)
    ImageView newssearchVList;
    @BindView(R.id.newssearch_bt_list)
    LinearLayout newssearchBtList;
    @BindView(R.id.newssearch_tv_type)
    TextView newssearchTvType;
    @BindView(R.id.newssearch_bt_type)
    LinearLayout newssearchBtType;
    @BindView(R.id.newssearch_lv)
    ListenListView newssearchLv;
    @BindView(R.id.newssearch_pfl)
    PtrClassicFrameLayout newssearchPfl;
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.bt_sb)
    TextView btSb;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.newssearch_lv_menu)
    ListView newssearchLvMenu;
    @BindView(R.id.newssearch_ll_menu)
    LinearLayout newssearchLlMenu;
    private PostsAdapterWithMenu adapter;

    /**
     * Id of the chosen filter-menu entry, sent as "intelligent"; it stays empty until a menu row
     * is picked.
     */
    private String strList = "";
    /**
     * Sent as "tag_id"; it starts empty.
     */
    private String strType = "";
    private MenuAdapter2 adapterMenu;
    private int typeMenu = 1;


    /**
     * Cleared when a page returns fewer than 10 posts or none, which stops the last-item listener
     * from calling loadMore; doRefresh sets it again.
     */
    private boolean haveMore = true;
    /**
     * Page number sent with each request, starting at 1; page 1 replaces listData and later pages
     * are appended to it.
     */
    private int page = 1;
    /**
     * Filled from the first response that has posts and shown in the dropdown; the check flags
     * mark the selected row.
     */
    private List<MenuBean> listList = new ArrayList<>();
    private List<MenuBean> listType = new ArrayList<>();
    /**
     * Passed to the adapter through setList, so the in-place edits in viewOnClick appear after
     * notifyDataSetChanged.
     */
    private List<PostsBean> listData = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_result);
        // Views are bound before initView uses the annotated fields.
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);

        initView();
        // The first load shows the loading indicator; pull-to-refresh later calls doRefresh(false)
        // because its header already shows progress.
        doRefresh(true);
    }

    private void initView() {

        // The search box holds the keyword, and getData reads it back from here on every request.
        newssearchEdSearch.setText(getIntent().getStringExtra("key"));

        adapterMenu = new MenuAdapter2(this);
        newssearchLvMenu.setAdapter(adapterMenu);
        newssearchLvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only one menu row is checked at a time. Picking a row stores its id as the
                // filter, closes the menu and reloads from page 1 with the loading indicator.
                for (MenuBean bean : listList) {
                    bean.setCheck(false);
                }
                listList.get(position).setCheck(true);
                newssearchTvList.setText(listList.get(position).getName());
                strList = listList.get(position).getId();
                noMenuShow();
                doRefresh(true);
            }
        });


        // Image viewer passed to the posts adapter. Its loader fetches each picture as a bitmap
        // through Glide and forwards load start, success and failure to the viewer's callback.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        Glide.with(context)
                                .asBitmap()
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
                })
                .create();

        adapter = new PostsAdapterWithMenu(this, this, vImageWatcher);
        newssearchLv.setAdapter(adapter);
        newssearchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row tap opens the post detail screen for the post at the same position in
                // listData.
                Intent i = new Intent(NewsResultActivity.this, WorksDetailActivity.class);
                i.putExtra("id", listData.get(position).getId());
                startActivity(i);
            }
        });

        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are match_parent and wrap_content, so the header spans the full width and
        // takes its height from its content.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15.0F), 0, SizeUtils.dp2px(10.0F));
        view.setPtrFrameLayout(newssearchPfl);
        // Pinned content keeps the list in place while the header slides down over it.
        newssearchPfl.setPinContent(true);
        newssearchPfl.setHeaderView(view);
        newssearchPfl.addPtrUIHandler(view);

        newssearchPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, newssearchLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });
        newssearchLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {
            }

            @Override
            public void doRefresh() {
                // Runs when the last item becomes visible; once haveMore is false, no further
                // pages are requested.
                if (haveMore)
                    loadMore(true);
            }
        });

    }


    /**
     * Resets the list button to its idle grey look and hides the menu if it is open. Returns true
     * only when the menu was already hidden, so the caller knows to open it; a click on the list
     * button therefore toggles the menu.
     */
    private boolean noMenuShow() {
        boolean showOnly = false;
        newssearchTvList.setTextColor(getResources().getColor(R.color.txt_grey));
        newssearchVList.setImageResource(R.drawable.ico_famousdown_black);
        if (newssearchLlMenu.getVisibility() == View.VISIBLE) {
            newssearchLlMenu.setVisibility(View.GONE);
        } else {
            showOnly = true;
        }
        return showOnly;

    }

    private ImageWatcher vImageWatcher;

    private void loadMore(boolean isShow) {
        // The page number goes up before the fetch, so getData asks for the next page and appends
        // it.
        page++;
        getData(isShow);
    }

    /**
     * Resets paging and the more-flag, then waits for getLoc's callback so the request carries
     * current coordinates. getData(false) is used because any indicator is already shown by this
     * point.
     */
    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        if (isShow)
            showLoading();
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }


    private void getData(boolean isShow) {
        // TreeMap keeps the keys sorted, so MapUtils.getjson always receives them in the same
        // order.
        Map<String, String> map = new TreeMap<>();

        map.put("content", newssearchEdSearch.getText().toString());
        map.put("type", "3");
        map.put("uuid", getUser_2().getUuid());
        map.put("city_id", getCity().getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("intelligent", strList + "");
        map.put("tag_id", strType + "");
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.api.example/index.php?s=/WMHFriend/IndexSearch/searchList/json/" + params + "-------");
        OkGo.<ResultBean>post("http://try.api.example/index.php?s=/WMHFriend/IndexSearch/searchList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<ResultBean>(this, true, ResultBean.class) {
                    @Override
                    public void success(ResultBean result, String info) {
                        // Every reply stops all three progress views: the loading dialog, the pull
                        // header and the list's own refresh state.
                        dismissLoading();
                        newssearchPfl.refreshComplete();
                        newssearchLv.completeRefresh();
                        if (result != null && result.getFriends() != null && result.getFriends().size() != 0) {
                            // A page with fewer than 10 posts is treated as the last one. For
                            // example, 7 results on page 2 are appended and haveMore becomes
                            // false, so scrolling to the end does not request page 3.
                            if (result.getFriends().size() < 10)
                                haveMore = false;

                            // Page 1 uses the response list itself as listData; later pages add to
                            // it.
                            if (page == 1)
                                listData = result.getFriends();
                            else
                                listData.addAll(result.getFriends());
                            adapter.setList(listData);
                            newssearchTvNums.setText(result.getCount() + "篇作品");
                            // The filter lists are taken only while listList is still empty, so
                            // the first response with posts fills them; its first entry is checked
                            // as the default.
                            if (listList == null || listList.size() == 0) {
                                listList = result.getSelect_data().getIntelligent();
                                listList.get(0).setCheck(true);
                                listType = result.getSelect_data().getTag_data();
                            }

                        } else {
                            // An empty page ends paging. On page 1 the list is cleared so earlier
                            // results are not left on screen; an empty later page leaves the
                            // loaded rows as they are.
                            haveMore = false;
                            if (page == 1) {
                                listData = new ArrayList<>();
                                adapter.setList(listData);
                            }
                        }
                    }

                    @Override
                    public void error(String info) {
                        // On error the same progress views are stopped, and the message from the
                        // callback is shown.
                        dismissLoading();
                        newssearchPfl.refreshComplete();
                        newssearchLv.completeRefresh();
                        showToast(info);
                    }
                });
    }


    @OnClick({R.id.newssearch_bt_back, R.id.newssearch_bt_search, R.id.newssearch_bt_list, R.id.newssearch_bt_type, R.id.bt_sb})
    public void onViewClicked(View view) {
        // Back and search both close the screen. The list button opens the filter menu when it is
        // hidden and closes it when it is shown.
        switch (view.getId()) {
            case R.id.newssearch_bt_back:
                finish();
                break;
            case R.id.newssearch_bt_search:
                finish();
                break;
            case R.id.newssearch_bt_list:
                if (noMenuShow()) {
                    newssearchVList.setImageResource(R.drawable.ico_famousup_red);
                    newssearchTvList.setTextColor(getResources().getColor(R.color.red));
                    // The menu adapter is given listList each time the menu opens, because
                    // listList is replaced once the first response arrives.
                    adapterMenu.setList(listList);
                    newssearchLlMenu.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    @Override
    public void viewOnClick(int id, final int position) {
        switch (id) {
            case R.id.head:
                Intent ii = new Intent(NewsResultActivity.this, AutherActivity.class);
                ii.putExtra("id", listData.get(position).getUuid());
                startActivity(ii);
                break;//头像
            case R.id.menu:
                showShareAndReport(newssearchPfl, "微美惠", listData.get(position).getContent(), listData.get(position).firstPicUrl(), listData.get(position).getShare_url());
                break; ///菜单
            case R.id.btcom:
                Intent i = new Intent(NewsResultActivity.this, WorksDetailActivity.class);
                i.putExtra("id", listData.get(position).getId());
                startActivity(i);
                break;  //评论
            case R.id.btzan:
                // Local state changes only in the success callback of the server call. If
                // is_praises is "1" and praises is "12", the count becomes "11" and the flag
                // becomes "0"; otherwise the count goes up by one and the flag becomes "1".
                changeZan(listData.get(position).getId(), "9", new OnZanListenner() {
                    @Override
                    public void success() {
                        if ("1".equals(listData.get(position).getIs_praises())) {
                            listData.get(position).setPraises((Integer.valueOf(listData.get(position).getPraises()) - 1) + "");
                        } else {
                            listData.get(position).setPraises((Integer.valueOf(listData.get(position).getPraises()) + 1) + "");
                        }
                        listData.get(position).setIs_praises("1".equals(listData.get(position).getIs_praises()) ? "0" : "1");
                        adapter.notifyDataSetChanged();
                    }
                });
                break; //点赞
            case R.id.btshop:
                Intent i2 = new Intent(NewsResultActivity.this, ShopDetailActivity.class);
                i2.putExtra("id", listData.get(position).getShop_id());
                startActivity(i2);
                break;//商店名
            case R.id.care:
                changeCare(listData.get(position).getUuid(), new OnCareListenner() {
                    @Override
                    public void success() {
                        // The follow flag switches between "1" and "0" after changeCare reports
                        // success.
                        listData.get(position).setIs_follow("1".equals(listData.get(position).getIs_follow()) ? "0" : "1");
                        adapter.notifyDataSetChanged();
                    }
                });
                break;//关注
            case R.id.goods1:
                // Both goods buttons open the order screen for the post's goods id, but only when
                // checkUser(true) returns true.
                if (checkUser(true)) {
                    Intent ia = new Intent(NewsResultActivity.this, CreatPostsOrderActivity.class);
                    ia.putExtra("id", listData.get(position).getGoods_id());
                    startActivity(ia);
                }

                break;
            case R.id.goods2bt:
                if (checkUser(true)) {
                    Intent iai = new Intent(NewsResultActivity.this, CreatPostsOrderActivity.class);
                    iai.putExtra("id", listData.get(position).getGoods_id());
                    startActivity(iai);
                }
                break;//购买

        }
    }
}
