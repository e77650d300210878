/*
 * Shows a paged list of shops for the id passed in the intent, with an area filter and a sort
 * filter in drop-down menus. onCreate binds the views, wires pull-to-refresh, the last-item paging
 * hook and the menu lists in initView, then getDataFirst fetches page 1 with empty filters. That
 * first response also fills the two-level area menu and the sort menu. Picking a filter sets
 * areaId/isNearby or sortId, closes the menu and calls doRefresh, which resets paging and waits
 * for a location fix before getData. getData replaces the list on page 1, appends on later pages,
 * and clears haveMore when a page comes back short.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.ShopDetailActivity;
import com.hf.ccwjbao.adapter.Dump1Adapter;
import com.hf.ccwjbao.adapter.Dump3Adapter;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.adapter.R4Adapter;
import com.hf.ccwjbao.bean.DumpBean;
import com.hf.ccwjbao.bean.FamousBean;
import com.hf.ccwjbao.bean.MenuBean;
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

/**
 * 可用商家
 */
public class BusinessForVIPCardActivity extends BaseActivity {

    @BindView(R.id.bfv_lv_dump1)
    ListView bfvLvDump1;
    @BindView(R.id.bfv_lv_dump2)
    ListView bfvLvDump2;
    @BindView(R.id.bfv_ll_menu1)
    LinearLayout bfvLlMenu1;
    @BindView(R.id.bfv_tv_area)
    TextView bfvTvArea;
    @BindView(R.id.bfv_iv_area)
    ImageView bfvIvArea;
    @BindView(R.id.bfv_bt_area)
    LinearLayout bfvBtArea;
    @BindView(R.id.bfv_tv_sort)
    TextView bfvTvSort;
    @BindView(R.id.bfv_iv_sort)
    ImageView bfvIvSort;
    @BindView(R.id.bfv_bt_sort)
    LinearLayout bfvBtSort;
    /**
     * This list reports when its last item is visible, and that report drives paging through
     * loadMore.
     */
    @BindView(R.id.bfv_lv)
    ListenListView bfvLv;
    @BindView(R.id.bfv_lv_menu)
    ListView bfvLvMenu;
    @BindView(R.id.bfv_ll_menu2)
    LinearLayout bfvLlMenu2;
    /**
     * This pull-to-refresh container wraps bfvLv. A pull restarts the filtered query from page 1.
     */
    @BindView(R.id.bfv_pfl)
    PtrClassicFrameLayout bfvPfl;

    private R4Adapter adapter;
    private Dump1Adapter adapter1;
    private Dump3Adapter adapter2;
    private MenuAdapter2 adapterMenu;
    /**
     * Index of the tapped group in listDataDump. Both area-menu click handlers read it, so the
     * second list and the chosen item resolve to the same group.
     */
    private int check;
    /**
     * Id of the chosen area item. getData sends it as "nearby" or "dump_id" depending on isNearby.
     */
    private String areaId;
    private String id;
    private String name;
    /**
     * Set to false once a response has fewer than 5 shops or none. Only true lets a last-item
     * event load another page. doRefresh sets it back to true.
     */
    private boolean haveMore = true;
    /**
     * Page numbers start at 1. doRefresh resets this to 1, and loadMore increments it before each
     * request.
     */
    private int page = 1;
    private List<ShopBean> listData = new ArrayList<>();
    /**
     * Stays null until the first response arrives. The sort menu's click handler iterates this
     * list.
     */
    private List<MenuBean> listDataSort;
    private List<DumpBean> listDataDump = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_for_vipcard);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        getDataFirst(true);
    }

    private void initView() {
        // This id is sent as "id" in every shop request.
        id = getIntent().getStringExtra("id");
        setT("可用商家");
        adapter = new R4Adapter(this);
        bfvLv.setAdapter(adapter);

        MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header fills the width and wraps its
        // height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        header.setPtrFrameLayout(bfvPfl);

        // Pinning the content keeps the list in place while the header slides in over it.
        bfvPfl.setPinContent(true);
        bfvPfl.setHeaderView(header);
        bfvPfl.addPtrUIHandler(header);
        bfvPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when bfvLv is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, bfvLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Passing false skips the loading dialog, because the pull header already shows
                // progress.
                doRefresh(false);
            }
        });

        bfvLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {
            }

            @Override
            public void doRefresh() {
                // Without this guard, every scroll to the end would request pages past the last
                // one.
                if (haveMore) {
                    loadMore(true);
                }
            }
        });

        adapter1 = new Dump1Adapter(this);
        adapter2 = new Dump3Adapter(this);
        bfvLvDump1.setAdapter(adapter1);
        bfvLvDump2.setAdapter(adapter2);

        bfvLvDump1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                check = position;
                adapter1.setCheck(position);

                // The second list is replaced with the sub-items of the tapped group.
                adapter2.setList(listDataDump.get(check).getDump_list());
            }
        });
        bfvLvDump2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                bfvTvArea.setText(listDataDump.get(check).getDump_list().get(position).getName());
                areaId = listDataDump.get(check).getDump_list().get(position).getId();
                // the first area group holds the "nearby" distance options
                isNearby = check == 0;

                // The menu is closed, and the list reloads from page 1 with the loading indicator
                // shown.
                noMenuShow();
                doRefresh(true);
            }
        });
        adapterMenu = new MenuAdapter2(this);
        bfvLvMenu.setAdapter(adapterMenu);
        bfvLvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only one sort option can be checked: all flags are cleared first, then the
                // tapped option is checked.
                for (MenuBean bean : listDataSort) {
                    bean.setCheck(false);
                }
                listDataSort.get(position).setCheck(true);

                bfvTvSort.setText(listDataSort.get(position).getName());
                // sortId is sent as "order" on every later getData call.
                sortId = listDataSort.get(position).getId();

                noMenuShow();
                doRefresh(true);
            }
        });

        bfvLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(BusinessForVIPCardActivity.this, ShopDetailActivity.class);
                // The row position is used directly as an index into listData, so the list rows
                // must stay in step with listData.
                i.putExtra("id", listData.get(position).getId());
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
        if (isShow) {
            // The loading indicator is shown only for menu-driven refreshes. Pull refreshes pass
            // false.
            showLoadingLater();
        }
        // The request waits for getLoc's callback so that lat/lng in GlobalConstants are current.
        // getData gets false because loading display is handled here.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }


    /**
     * Runs once from onCreate with empty order/dump_id/nearby filters. Besides page 1 of shops, it
     * populates the area menu and the sort menu from the same response.
     */
    private void getDataFirst(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("order", "");
        map.put("dump_id", "");
        map.put("nearby", "");
        map.put("page", page + "");
        map.put("city_id", getCity().getId() + "");
        // The TreeMap keeps keys sorted, so the JSON string has a stable key order.
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/WMHFriend/Index/enableShop/json/" + params);
        OkGo.post("http://api.shop.example/index.php?s=/WMHFriend/Index/enableShop")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<FamousBean>(this, isShow, FamousBean.class) {

                    @Override
                    public void success(FamousBean result, String info) {
                        // A null result stops here with loading dismissed and the menus left
                        // empty. A null shop list is treated as an empty page, and the menus are
                        // still filled.
                        if (result == null || result.getShop_list() == null) {
                            haveMore = false;
                            if (result == null) {
                                dismissLoading();
                                return;
                            }
                            result.setShop_list(new ArrayList<ShopBean>());
                        } else {
                            // A short page is taken as the last one. For example, 3 shops clears
                            // haveMore, while exactly 5 allows one more request, which may come
                            // back empty.
                            if (result.getShop_list().size() < 5) {
                                haveMore = false;
                            }
                        }
                        listData = result.getShop_list();

                        adapter.setList(listData);
                        // listDataSort may be null if the response has no sort options. It is
                        // passed to the menu adapter as is.
                        listDataSort = result.getIntelligent();

                        listDataDump = result.getDump_data();
                        if (listDataDump == null) {
                            listDataDump = new ArrayList<>();
                        }
                        adapter1.setList(listDataDump);
                        // Row 0 is highlighted. check keeps its current value, which is 0 on the
                        // first load.
                        adapter1.setCheck(0);
                        // The second list is filled only when there is at least one area group.
                        if (!listDataDump.isEmpty()) {
                            // Skipping this for an empty list avoids get(check) failing on an
                            // empty list.
                            adapter2.setList(listDataDump.get(check).getDump_list());
                        }


                        adapterMenu.setList(listDataSort);

                        dismissLoading();


                    }

            @Override
            public void error(String info) {
                // On failure only the server or network message is shown. The list and menus stay
                // as they were.
                showToast(info);
            }
        });

    }

    /**
     * Fetches one page with the current filters. It serves doRefresh (page 1) and loadMore (later
     * pages).
     */
    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("city_id", getCity().getId());
        map.put("order", sortId);
        // Only one of "nearby" and "dump_id" is sent. The other key is left out entirely, whereas
        // getDataFirst sends both as empty strings.
        if (isNearby) {
            map.put("nearby", areaId);
        } else {
            map.put("dump_id", areaId);
        }
        map.put("page", page + "");

        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/WMHFriend/Index/enableShop/json/" + params);
        OkGo.post("http://api.shop.example/index.php?s=/WMHFriend/Index/enableShop")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<FamousBean>(this, isShow, FamousBean.class) {

                    @Override
                    public void success(FamousBean result, String info) {
                        // Both refresh indicators are stopped first, so they end even when the
                        // response is empty.
                        bfvPfl.refreshComplete();
                        bfvLv.completeRefresh();

                        if (result == null || result.getShop_list() == null) {
                            haveMore = false;
                            if (result == null) {
                                // A null result becomes an empty bean, so on page 1 the list is
                                // cleared instead of left stale.
                                result = new FamousBean();
                            }
                            result.setShop_list(new ArrayList<ShopBean>());
                        } else {
                            if (result.getShop_list().size() < 5) {
                                haveMore = false;
                            }
                        }
                        // Page 1 replaces the list. Later pages append to listData, which was
                        // handed to the adapter on page 1, and then notify the adapter.
                        if (page == 1) {
                            listData = result.getShop_list();

                            adapter.setList(listData);
                        } else {
                            listData.addAll(result.getShop_list());
                            adapter.notifyDataSetChanged();
                        }
                        dismissLoading();

                    }

                    @Override
                    public void error(String info) {
                        // On failure every indicator is reset. page has already been incremented
                        // by loadMore and stays that way.
                        showToast(info);
                        bfvPfl.refreshComplete();
                        dismissLoading();
                        bfvLv.completeRefresh();
                    }
                });
    }


    /**
     * This flag selects which key carries areaId. It becomes true when the chosen area came from
     * group 0, and false for any other group.
     */
    private boolean isNearby = true;
    /**
     * sortId stays empty until a sort option is picked. It is sent as "order".
     */
    private String sortId = "";

    /**
     * Resets both header labels to grey with down arrows, then closes whichever menu is open. It
     * returns true only when neither menu was open, which callers read as permission to open one.
     */
    protected boolean noMenuShow() {
        bfvTvArea.setTextColor(getResources().getColor(R.color.txt_grey));
        bfvTvSort.setTextColor(getResources().getColor(R.color.txt_grey));
        bfvIvArea.setImageResource(R.drawable.ico_famousdown_black);
        bfvIvSort.setImageResource(R.drawable.ico_famousdown_black);
        if (bfvLlMenu1.getVisibility() == View.VISIBLE) {
            bfvLlMenu1.setVisibility(View.GONE);
        } else if (bfvLlMenu2.getVisibility() == View.VISIBLE) {
            bfvLlMenu2.setVisibility(View.GONE);
        } else {
            return true;
        }
        return false;
    }


    @OnClick({R.id.bfv_bt_area, R.id.bfv_bt_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bfv_bt_area:
                // The header taps act as toggles. Tapping area with the area menu open just closes
                // it. Tapping area while the sort menu is open closes the sort menu, and a second
                // tap is needed to open area.
                if (noMenuShow()) {
                    bfvIvArea.setImageResource(R.drawable.ico_famousup_red);
                    bfvTvArea.setTextColor(getResources().getColor(R.color.red));

                    bfvLlMenu1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bfv_bt_sort:
                if (noMenuShow()) {
                    bfvIvSort.setImageResource(R.drawable.ico_famousup_red);
                    bfvTvSort.setTextColor(getResources().getColor(R.color.red));

                    bfvLlMenu2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
