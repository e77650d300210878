/*
 * Lists the shops where the coupon from the "id" extra can be used, with pull-to-refresh, paging
 * at the bottom of the list, a two-level area filter and a sort menu. getDataFirst runs once, with
 * empty filters and the city id, and fills both the first page and the filter choices that the
 * server returns. After that, a pull or a filter choice calls doRefresh, which resets paging,
 * waits for the location step and then calls getData. Reaching the end of the list calls loadMore,
 * which moves to the next page. The fields page, haveMore, listData, sortId, areaId, isNearby and
 * check are shared by all these paths, and the filter fields decide what the next request sends.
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
import com.hf.ccwjbao.adapter.ShopForCouponAdapter;
import com.hf.ccwjbao.bean.DumpBean;
import com.hf.ccwjbao.bean.FamousBean;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.bean.ShopBean;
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

public class ShopForCouponActivity extends BaseActivity {

    @BindView(R.id.sfc_lv)
    ListenListView sfcLv;
    @BindView(R.id.sfc_pfl)
    PtrClassicFrameLayout sfcPfl;

    /**
     * This is cleared when a response has no list or fewer than 5 shops, and it blocks loadMore
     * until doRefresh sets it back to true.
     */
    private boolean haveMore = true;
    /**
     * Page numbers start at 1; page 1 replaces the list and higher pages append to it.
     */
    private int page = 1;
    private ShopForCouponAdapter adapter;
    private List<ShopBean> listData = new ArrayList<>();
    private String id;

    @BindView(R.id.sfc_tv_area)
    TextView sfcTvArea;
    @BindView(R.id.sfc_iv_area)
    ImageView sfcIvArea;
    @BindView(R.id.sfc_bt_area)
    LinearLayout sfcBtArea;
    @BindView(R.id.sfc_tv_sort)
    TextView sfcTvSort;
    @BindView(R.id.sfc_iv_sort)
    ImageView sfcIvSort;
    @BindView(R.id.sfc_bt_sort)
    LinearLayout sfcBtSort;
    @BindView(R.id.sfc_lv_dump1)
    ListView sfcLvDump1;
    @BindView(R.id.sfc_lv_dump2)
    ListView sfcLvDump2;
    @BindView(R.id.sfc_ll_menu1)
    LinearLayout sfcLlMenu1;
    @BindView(R.id.sfc_lv_menu)
    ListView sfcLvMenu;
    @BindView(R.id.sfc_ll_menu2)
    LinearLayout sfcLlMenu2;
    private List<DumpBean> listDataDump = new ArrayList<>();
    private List<MenuBean> listDataSort;
    private Dump1Adapter adapter1;
    private Dump3Adapter adapter2;
    private MenuAdapter2 adapterMenu;
    /**
     * This decides whether areaId is sent as "nearby" or as "dump_id", and it is set by which area
     * group the chosen item came from.
     */
    private boolean isNearby = true;
    private String sortId = "";
    private String areaId;
    private String name;
    /**
     * Index of the selected group in the first area list; the item-list clicks and getDataFirst
     * both read their items from this group.
     */
    private int check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_for_coupon);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        getDataFirst(true);
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        setT("适用商家");
        adapter = new ShopForCouponAdapter(this);
        sfcLv.setAdapter(adapter);

        final MaterialHeader view = new MaterialHeader(this);
        int[] colors = this.getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header fills the width and takes its
        // own height.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(sfcPfl);
        sfcPfl.setPinContent(true);
        sfcPfl.setHeaderView(view);
        sfcPfl.addPtrUIHandler(view);
        sfcPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when sfcLv is scrolled to its top, not when the frame's own
                // content check would allow it.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, sfcLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // false means no loading dialog, since the pull header already shows progress.
                doRefresh(false);
            }
        });
        sfcLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void doRefresh() {
                // Once the last short page has arrived, further bottom-of-list events send no
                // request.
                if (haveMore) {
                    loadMore(true);
                }
            }

            @Override
            public void beforeRefresh() {

            }
        });

        adapter1 = new Dump1Adapter(this);
        adapter2 = new Dump3Adapter(this);
        sfcLvDump1.setAdapter(adapter1);
        sfcLvDump2.setAdapter(adapter2);
        sfcLvDump1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a group only changes the items shown in the second list; no request is
                // made until an item is picked.
                check = position;
                adapter1.setCheck(position);
                adapter2.setList(listDataDump.get(check).getDump_list());
            }
        });
        sfcLvDump2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                sfcTvArea.setText(listDataDump.get(check).getDump_list().get(position).getName());
                areaId = listDataDump.get(check).getDump_list().get(position).getId();
                // the first area group holds the "nearby" distance options
                if (check == 0) {
                    isNearby = true;
                } else {
                    isNearby = false;
                }
                // Closes the open menu and reloads page 1 with a loading dialog, using the new
                // area.
                noMenuShow();
                doRefresh(true);
            }
        });

        adapterMenu = new MenuAdapter2(this);
        sfcLvMenu.setAdapter(adapterMenu);
        sfcLvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag before setting one keeps exactly one sort option marked.
                for (MenuBean menuBean : listDataSort) {
                    menuBean.setCheck(false);
                }
                listDataSort.get(position).setCheck(true);
                sfcTvSort.setText(listDataSort.get(position).getName());
                sortId = listDataSort.get(position).getId();
                noMenuShow();
                doRefresh(true);
            }
        });

        sfcLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(ShopForCouponActivity.this, ShopDetailActivity.class);
                // position indexes listData, which after paging holds every page loaded so far.
                i.putExtra("id", listData.get(position).getId());
                startActivity(i);
            }
        });
    }

    private void loadMore(boolean show) {
        // The page number is increased before the request, so getData asks for the next page and
        // appends its result.
        page++;
        getData(show);
    }

    /**
     * Resets paging so the next response replaces the list. show only decides whether a delayed
     * loading indicator appears.
     */
    public void doRefresh(boolean show) {
        haveMore = true;
        page = 1;
        if (show) {
            showLoadingLater();
        }
        // getData runs only from the location callback, after the location step has finished; it
        // is called with false because the loading indicator is handled above.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    /**
     * Unlike getData, this sends city_id and empty order, dump_id and nearby values. It uses the
     * current page, which is still 1 because it runs once from onCreate.
     */
    private void getDataFirst(boolean show) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("order", "");
        map.put("dump_id", "");
        map.put("nearby", "");
        map.put("page", page + "");
        map.put("city_id", getCity().getId() + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/WMHFriend/Card/couponShop/json/" + params);
        OkGo.post("http://api.shop.example/index.php?s=/WMHFriend/Card/couponShop")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<FamousBean>(this, show, FamousBean.class) {
                    @Override
                    public void success(FamousBean result, String info) {
                        // A null result stops paging, and the list and filters stay empty.
                        if (result == null) {
                            haveMore = false;
                            dismissLoading();
                            return;
                        }
                        if (result.getShop_list() == null) {
                            haveMore = false;
                            result.setShop_list(new ArrayList<ShopBean>());
                        } else {
                            // a page shorter than 5 items is the last one
                            if (result.getShop_list().size() < 5) {
                                haveMore = false;
                            }
                        }
                        // The list, the sort options and the area groups are all replaced together
                        // from this first response.
                        listData = result.getShop_list();
                        adapter.setList(listData);
                        listDataSort = result.getIntelligent();
                        listDataDump = result.getDump_data();
                        adapter1.setList(listDataDump);
                        adapter1.setCheck(0);
                        // This assumes dump_data has at least one group; check is still 0 here,
                        // which matches setCheck(0) above.
                        adapter2.setList(listDataDump.get(check).getDump_list());
                        adapterMenu.setList(listDataSort);
                        dismissLoading();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    private void getData(boolean show) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("order", sortId);
        // Only one of nearby and dump_id is sent. Until an area is picked, isNearby is true and
        // areaId has not been set.
        if (isNearby) {
            map.put("nearby", areaId);
        } else {
            map.put("dump_id", areaId);
        }
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/WMHFriend/Card/couponShop/json/" + params);
        OkGo.post("http://api.shop.example/index.php?s=/WMHFriend/Card/couponShop")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<FamousBean>(this, show, FamousBean.class) {
                    @Override
                    public void success(FamousBean result, String info) {
                        // Both the pull header and the list's bottom loader are stopped before the
                        // result is checked, so neither stays spinning after an empty response.
                        sfcPfl.refreshComplete();
                        sfcLv.completeRefresh();
                        if (result == null) {
                            haveMore = false;
                            dismissLoading();
                            return;
                        }
                        if (result.getShop_list() == null) {
                            haveMore = false;
                            result.setShop_list(new ArrayList<ShopBean>());
                        } else {
                            if (result.getShop_list().size() < 5) {
                                haveMore = false;
                            }
                        }
                        // For example, pages of 5 and then 3 shops give 8 rows; the second page
                        // also clears haveMore, so no third request is made.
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
                        showToast(info);
                        dismissLoading();
                        sfcPfl.refreshComplete();
                        sfcLv.completeRefresh();
                    }
                });
    }

    // resets both dropdown headers and hides an open menu; returns true if no menu was open
    protected boolean noMenuShow() {
        boolean result = false;
        sfcTvArea.setTextColor(getResources().getColor(R.color.txt_grey));
        sfcTvSort.setTextColor(getResources().getColor(R.color.txt_grey));
        sfcIvArea.setImageResource(R.drawable.ico_famousdown_black);
        sfcIvSort.setImageResource(R.drawable.ico_famousdown_black);
        // At most one menu is open at a time, because the header taps below open one only when
        // neither is showing.
        if (sfcLlMenu1.getVisibility() == View.VISIBLE) {
            sfcLlMenu1.setVisibility(View.GONE);
        } else if (sfcLlMenu2.getVisibility() == View.VISIBLE) {
            sfcLlMenu2.setVisibility(View.GONE);
        } else {
            result = true;
        }
        return result;
    }

    @OnClick({R.id.sfc_bt_area, R.id.sfc_bt_sort})
    public void onViewClicked(View view) {
        // A tap while any menu is open only closes that menu. For example, with the area menu
        // open, tapping sort closes the area menu, and a second tap opens the sort menu.
        switch (view.getId()) {
            case R.id.sfc_bt_area:
                if (noMenuShow()) {
                    sfcIvArea.setImageResource(R.drawable.ico_famousup_red);
                    sfcTvArea.setTextColor(getResources().getColor(R.color.red));
                    sfcLlMenu1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.sfc_bt_sort:
                if (noMenuShow()) {
                    sfcIvSort.setImageResource(R.drawable.ico_famousup_red);
                    sfcTvSort.setTextColor(getResources().getColor(R.color.red));
                    sfcLlMenu2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
