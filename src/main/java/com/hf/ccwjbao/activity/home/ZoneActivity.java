/*
 * Shows one zone's shop list, with a pull-down refresh, paging as the list nears its end, and two
 * drop-down panels: one picks an area from two linked lists and one picks a sort order. On
 * creation, getDataFirst sends a single request with blank filters; its reply fills the shop list,
 * the sort options and the area groups at once. After that, every area pick, sort pick or
 * pull-down goes through doRefresh, which resets paging and calls getData once the location
 * callback fires; scrolling to the end goes through loadMore instead. Both request paths share
 * page, haveMore and listData, and getData reads the current sortId, areaId and isNearby.
 */
package com.hf.ccwjbao.activity.home;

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
import com.hf.ccwjbao.adapter.Dump1Adapter;
import com.hf.ccwjbao.adapter.Dump3Adapter;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.adapter.NewZoneAdapter;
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
 * The zone id and display name come in as Intent extras "id" and "name"; the id is sent in every
 * request and also handed to the list adapter as its tag.
 */
public class ZoneActivity extends BaseActivity {

    @BindView(R.id.zone_tv_title)
    TextView zoneTvTitle;
    @BindView(R.id.zone_bt_back)
    ImageView zoneBtBack;
    @BindView(R.id.zone_bt_share)
    ImageView zoneBtShare;
    @BindView(R.id.zone_tv_area)
    TextView zoneTvArea;
    @BindView(R.id.zone_iv_area)
    ImageView zoneIvArea;
    @BindView(R.id.zone_bt_area)
    LinearLayout zoneBtArea;
    @BindView(R.id.zone_tv_sort)
    TextView zoneTvSort;
    @BindView(R.id.zone_iv_sort)
    ImageView zoneIvSort;
    @BindView(R.id.zone_bt_sort)
    LinearLayout zoneBtSort;
    @BindView(R.id.zone_lv)
    ListenListView zoneLv;
    @BindView(R.id.zone_pfl)
    PtrClassicFrameLayout zonePfl;
    @BindView(R.id.zone_lv_dump1)
    ListView zoneLvDump1;
    @BindView(R.id.zone_lv_dump2)
    ListView zoneLvDump2;
    @BindView(R.id.zone_ll_menu1)
    LinearLayout zoneLlMenu1;
    @BindView(R.id.zone_lv_menu)
    ListView zoneLvMenu;
    @BindView(R.id.zone_ll_menu2)
    LinearLayout zoneLlMenu2;

    /**
     * Set to false once a reply brings fewer than five shops or no list at all; the end-of-list
     * listener only loads more while this is true, and doRefresh sets it back to true.
     */
    private boolean haveMore = true;
    /**
     * One-based page number: doRefresh resets it to 1 and loadMore increments it before fetching,
     * so getData replaces the list on page 1 and appends on later pages.
     */
    private int page = 1;

    private List<ShopBean> listData = new ArrayList<>();
    /**
     * Area groups from the first reply; each group holds its own list of areas, shown in the
     * second area list.
     */
    private List<DumpBean> listDataDump = new ArrayList<>();

    private String id;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so base-class setup and initView both run with
        // the bound fields already set.
        setContentView(R.layout.activity_zone);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();

        // The first load runs once here; later loads go through doRefresh or loadMore, never back
        // through getDataFirst.
        getDataFirst(true);
    }

    private void initView() {

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");

        zoneTvTitle.setText(name);

        adapter = new NewZoneAdapter(this);
        adapter.setTag(id);
        zoneLv.setAdapter(adapter);

        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the header fills the
        // width and wraps its own height.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(zonePfl);

        // With pinned content, the list stays in place while the header draws its refresh
        // animation.
        zonePfl.setPinContent(true);
        zonePfl.setHeaderView(view);
        zonePfl.addPtrUIHandler(view);
        zonePfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame,
                                             final View content, final View header) {
                // The list view is checked instead of the passed content view, so a pull starts a
                // refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        zoneLv, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {

                // false: the header animation already shows progress, so no loading dialog is
                // added.
                doRefresh(false);
            }
        });

        zoneLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void doRefresh() {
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
        zoneLvDump1.setAdapter(adapter1);
        zoneLvDump2.setAdapter(adapter2);

        zoneLvDump1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the chosen group so the area list on the right and its item-click handler
                // both index into the same group.
                check = i;
                adapter1.setCheck(i);
                adapter2.setList(listDataDump.get(check).getDump_list());
            }
        });

        zoneLvDump2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                zoneTvArea.setText(listDataDump.get(check).getDump_list().get(i).getName());
                // For example, picking the second area in group 0 sets areaId to that area's id,
                // and because check is 0 the request sends it as "nearby".
                areaId = listDataDump.get(check).getDump_list().get(i).getId();

                // Only the first group (index 0) is treated as the nearby group; any other group
                // sends its area id as "dump_id".
                isNearby = check == 0;
                noMenuShow();
                doRefresh(true);
            }
        });

        //排序
        adapterMenu = new MenuAdapter2(this);
        zoneLvMenu.setAdapter(adapterMenu);
        zoneLvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single selection: all sort options are cleared before the tapped one is marked.
                for (MenuBean b : listDataSort) {
                    b.setCheck(false);
                }
                listDataSort.get(i).setCheck(true);
                zoneTvSort.setText(listDataSort.get(i).getName());
                // The new sort id goes out as "order" in the next getData, which doRefresh
                // triggers on the line after the panels close.
                sortId = listDataSort.get(i).getId();
                noMenuShow();
                doRefresh(true);
            }
        });

    }

    /**
     * Increments page before the request; getData then appends the result, because page is above
     * 1.
     */
    private void loadMore(boolean isShow) {
        page++;
        getData(isShow);

    }

    /**
     * Resets paging, shows the loading indicator if asked, and fetches only after getLoc reports
     * back, so the request carries whatever location values are current at that moment.
     */
    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;

        if (isShow) {
            showLoadingLater();
        }

        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });


    }

    /**
     * Sends blank "order", "dump_id" and "nearby" so the server returns the unfiltered first page
     * together with the sort options and area groups. The TreeMap keeps the keys in sorted order.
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

        String json = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Index/prefectureList/json/" + json);
        PostRequest pr = OkGo.post("http://api.example/index.php?s=/WMHFriend/Index/prefectureList")
                .tag(this).params("json", json);
        pr.execute(new OkGoCallback<FamousBean>(this, isShow, FamousBean.class) {
            @Override
            public void success(FamousBean result, String info) {

                // A null reply only closes the loading indicator; a reply with a null shop list
                // goes on with an empty list, so the sort and area data are still used.
                if (result == null || result.getShop_list() == null) {
                    haveMore = false;
                    if (result == null) {
                        dismissLoading();
                        return;
                    }
                    result.setShop_list(new ArrayList<ShopBean>());
                } else {
                    // Five acts as the page size: a first page of 3 shops sets haveMore to false,
                    // while 5 leaves paging open.
                    if (result.getShop_list().size() < 5) {
                        haveMore = false;
                    }

                }
                listData = result.getShop_list();
                adapter.setList(listData);
                listDataSort = result.getIntelligent();

                listDataDump = result.getDump_data();
                adapter1.setList(listDataDump);
                adapter1.setCheck(0);
                // check is still 0 at this point, so the right-hand list shows the areas of the
                // first group.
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

    /**
     * Builds the filtered request from the current sortId and the area choice. Only one of
     * "nearby" or "dump_id" is sent, depending on isNearby.
     */
    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("city_id", getCity().getId() + "");

        map.put("order", sortId);
        if (isNearby) {
            map.put("nearby", areaId);
        } else {
            map.put("dump_id", areaId);

        }
        map.put("page", page + "");

        String json = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Index/prefectureList/json/" + json);
        PostRequest pr = OkGo.post("http://api.example/index.php?s=/WMHFriend/Index/prefectureList")
                .tag(this).params("json", json);

        pr.execute(new OkGoCallback<FamousBean>(this, isShow, FamousBean.class) {
            @Override
            public void success(FamousBean result, String info) {
                // Both the pull-down header and the end-of-list loader are finished on every
                // reply, whichever one started the request.
                zonePfl.refreshComplete();
                zoneLv.completeRefresh();

                if (result == null || result.getShop_list() == null) {
                    haveMore = false;
                    if (result == null) {
                        // A null reply is replaced with an empty bean, so the code below sees an
                        // empty shop list instead of failing.
                        result = new FamousBean();
                    }
                    result.setShop_list(new ArrayList<ShopBean>());
                } else {
                    if (result.getShop_list().size() < 5) {
                        haveMore = false;
                    }

                }
                // Page 1 swaps in the new list; later pages append to the existing listData and
                // just notify the adapter. With 5 shops shown and a second page of 3, the list
                // grows to 8 and haveMore turns false.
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
                // Paging loaders are closed here too, so a failed request does not leave the
                // header or the footer spinning.
                showToast(info);
                zonePfl.refreshComplete();
                zoneLv.completeRefresh();
            }

        });
    }

    private NewZoneAdapter adapter;


    /**
     * The share button is routed here but has no case in the switch, so a tap on it does nothing.
     */
    @OnClick({R.id.zone_bt_back, R.id.zone_bt_area, R.id.zone_bt_sort, R.id.zone_bt_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zone_bt_back:
                finish();
                break;
            case R.id.zone_bt_area:
                // noMenuShow closes any open panel first; the area panel opens only if nothing was
                // open. When the sort panel is open, a tap on the area button just closes it.
                if (noMenuShow()) {
                    zoneIvArea.setImageResource(R.drawable.ico_famousup_red);
                    zoneTvArea.setTextColor(getResources().getColor(R.color.red));
                    zoneLlMenu1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.zone_bt_sort:
                if (noMenuShow()) {
                    zoneIvSort.setImageResource(R.drawable.ico_famousup_red);
                    zoneTvSort.setTextColor(getResources().getColor(R.color.red));
                    zoneLlMenu2.setVisibility(View.VISIBLE);

                }
                break;
        }
    }

    //全收起
    protected boolean noMenuShow() {
        // Both buttons return to grey with down arrows whether or not a panel was open.
        zoneTvArea.setTextColor(getResources().getColor(R.color.txt_grey));
        zoneTvSort.setTextColor(getResources().getColor(R.color.txt_grey));
        zoneIvArea.setImageResource(R.drawable.ico_famousdown_black);
        zoneIvSort.setImageResource(R.drawable.ico_famousdown_black);

        // Returns true only when neither panel was visible; otherwise it hides the one that was
        // open and returns false.
        if (zoneLlMenu1.getVisibility() == View.VISIBLE) {
            zoneLlMenu1.setVisibility(View.GONE);

        } else if (zoneLlMenu2.getVisibility() == View.VISIBLE) {
            zoneLlMenu2.setVisibility(View.GONE);

        } else {
            return true;

        }
        return false;

    }

    private MenuAdapter2 adapterMenu;
    /**
     * Empty until a sort option is picked, so the first filtered request sends a blank "order".
     */
    private String sortId = "";

    private List<MenuBean> listDataSort;
    private Dump1Adapter adapter1;
    private Dump3Adapter adapter2;
    /**
     * Index of the selected area group; it starts at 0, matching the group the first load
     * highlights.
     */
    private int check;
    /**
     * Stays null until an area is picked from the second list.
     */
    private String areaId;
    /**
     * Starts true, so a refresh before any area pick puts the area under "nearby".
     */
    private boolean isNearby = true;
}
