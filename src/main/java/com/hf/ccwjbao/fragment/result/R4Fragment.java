/*
 * A shop search-results screen for a keyword, with an area picker and two option menus that narrow
 * the results. getInstance stores the host activity and keyword, onCreateView restores them if
 * they were lost, and initView wires the adapters and listeners. The first lazy load goes through
 * getDataFirst, which fills both the shop list and the filter options. Later, a filter pick, a
 * pull-down or the empty-view button calls doRefresh, which resets paging, waits for a location
 * and then calls getData. Reaching the list end calls loadMore, which fetches the next page. These
 * paths share page, haveMore and the selected filter ids.
 */
package com.hf.ccwjbao.fragment.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.hf.ccwjbao.activity.home.HomeResultActivity2;
import com.hf.ccwjbao.activity.home.ShopDetailActivity;
import com.hf.ccwjbao.adapter.Dump1Adapter;
import com.hf.ccwjbao.adapter.Dump3Adapter;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.adapter.R4Adapter;
import com.hf.ccwjbao.bean.DumpBean;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.bean.ResultBean;
import com.hf.ccwjbao.bean.ShopBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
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
 * 文件描述：搜索结果fragment
 */
@SuppressLint("ValidFragment")
public class R4Fragment extends BaseFragment {

    @BindView(R.id.lv)
    ListenListView lv;
    @BindView(R.id.pfl)
    PtrClassicFrameLayout pfl;
    @BindView(R.id.bt1)
    LinearLayout bt1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.bt2)
    LinearLayout bt2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.bt3)
    LinearLayout bt3;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ll_menu1)
    LinearLayout llMenu1;
    @BindView(R.id.lv_dump1)
    ListView lvDump1;
    @BindView(R.id.lv_dump2)
    ListView lvDump2;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.lv_menu)
    ListView lvMenu;
    @BindView(R.id.ll_menu2)
    LinearLayout llMenu2;
    @BindView(R.id.btnull)
    ImageView btnull;
    /**
     * Set by getInstance, or taken from getActivity in onCreateView when the field is null.
     */
    private HomeResultActivity2 activity;
    private R4Adapter adapter;
    /**
     * Cleared whenever a response holds fewer than 10 shops. The list-end listener checks it
     * before calling loadMore.
     */
    private boolean haveMore = true;

    private Dump1Adapter adapter1;
    private Dump3Adapter adapter2;
    private MenuAdapter2 adapterMenu;

    private int page = 1;                                                 //分页数
    private List<ShopBean> listData = new ArrayList<>();
    private List<MenuBean> listDataSort = new ArrayList<>();
    /**
     * Two-level area options: the outer entries fill lvDump1, and each entry's dump list fills
     * lvDump2.
     */
    private List<DumpBean> listDataDump = new ArrayList<>();
    private List<MenuBean> listDataType = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * The filter ids start empty and are sent as they are until an item is picked in the matching
     * menu.
     */
    private String sortId = "";
    private String areaId = "";
    /**
     * True when the area was picked from outer group 0; getData then sends it under "nearby"
     * instead of "dump_id".
     */
    private boolean isNearby;
    /**
     * 1 means lvMenu shows the sort list and 2 means it shows the type list; the lvMenu click
     * handler branches on it.
     */
    private int typeMenu;
    private String key;
    /**
     * Index of the selected outer area group. getDataFirst uses it too, where it is still 0 on the
     * first load.
     */
    private int check = 0;
    private String typeId = "";


    /**
     * The key goes into the arguments as well, so onCreateView can read it back when the key field
     * is null. The activity is kept only in the field.
     */
    public static R4Fragment getInstance(HomeResultActivity2 activity, String key) {
        R4Fragment m = new R4Fragment();
        m.activity = activity;
        m.key = key;
        Bundle args = new Bundle();
        args.putString("key", key);
        m.setArguments(args);
        return m;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Fallback for an instance whose fields were not set through getInstance.
        if (activity == null) {
            activity = (HomeResultActivity2) getActivity();
        }
        if (key == null && getArguments() != null) {
            key = getArguments().getString("key");
        }
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_r4, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void lazyLoadOnly() {
        getDataFirst();
    }

    private void initView() {
        adapter = new R4Adapter(activity);
        lv.setAdapter(adapter);
        MaterialHeader view = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(pfl);
        // Pins the list in place, so only the header moves during a pull.
        pfl.setPinContent(true);
        pfl.setHeaderView(view);
        pfl.addPtrUIHandler(view);
        pfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull-to-refresh may start only when lv is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Passes false because the pull header already shows progress, so no loading
                // dialog is needed.
                doRefresh(false);
            }
        });
        lv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                // Once a short page has arrived, further list-end events no longer request pages.
                if (haveMore)
                    loadMore(true);
            }
        });

        adapter1 = new Dump1Adapter(activity);
        adapter2 = new Dump3Adapter(activity);
        lvDump1.setAdapter(adapter1);
        lvDump2.setAdapter(adapter2);

        lvDump1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only swaps the inner list. The area filter is applied when an inner item is
                // picked.
                check = i;
                adapter1.setCheck(i);
                adapter2.setList(listDataDump.get(check).getDump_list());
            }
        });

        lvDump2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent();
                tv1.setText(listDataDump.get(check).getDump_list().get(position).getName());
                areaId = listDataDump.get(check).getDump_list().get(position).getId();
                // Example: picking any item under outer group 0 sets areaId to that item's id and
                // isNearby to true, so the next request sends nearby=<id>.
                isNearby = check == 0;
                noMenuShow();
                doRefresh(true);
            }
        });

        adapterMenu = new MenuAdapter2(activity);
        lvMenu.setAdapter(adapterMenu);

        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Applies the pick to whichever list the open menu is showing. Clearing every flag
                // first keeps exactly one item checked.
                if (typeMenu == 1) {
                    for (MenuBean mb : listDataSort) {
                        mb.setCheck(false);
                    }
                    listDataSort.get(position).setCheck(true);
                    tv2.setText(listDataSort.get(position).getName());
                    sortId = listDataSort.get(position).getId();
                } else if (typeMenu == 2) {
                    for (MenuBean mb : listDataType) {
                        mb.setCheck(false);
                    }
                    listDataType.get(position).setCheck(true);
                    tv3.setText(listDataType.get(position).getName());
                    typeId = listDataType.get(position).getId();
                }

                // Closes the menu and restores the tab styling, then reloads from page 1 with the
                // loading dialog.
                noMenuShow();
                doRefresh(true);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(activity, ShopDetailActivity.class);
                // Opens the shop detail screen, passing the id of the tapped shop.
                intent.putExtra("id", listData.get(i).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Increments page before the request, so getData sends the next page number.
     */
    private void loadMore(boolean isShow) {
        page++;
        getData(isShow);
    }

    /**
     * Resets paging so the response replaces the list instead of appending to it. When isShow is
     * set, the dialog comes from showLoadingLater, and getData gets false. The request starts only
     * after getLoc reports back, so it uses the latest coordinates.
     */
    public void doRefresh(final boolean isShow) {
        haveMore = true;
        page = 1;
        if (isShow)
            showLoadingLater(activity);
        getLoc(activity, new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    /**
     * The first request sends no filter ids. Its response also supplies the sort, type and area
     * option lists.
     */
    private void getDataFirst() {
        Map<String, String> map = new TreeMap<>();
        map.put("content", key);
        map.put("type", "4");
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("page", page + "");

        // The sorted TreeMap becomes a JSON string, which is posted as a single "json" form field.
        String params = MapUtils.getjson(map);
        String url = "https://app.example/index.php?s=/AppFriend/IndexSearch/searchList";
        LogUtils.i(url + "/json/" + params + "-------");
        PostRequest<ResultBean> r = OkGo.<ResultBean>post(url)
                .tag(this)
                .params("json", params);
        r.execute(new OkGoCallback<ResultBean>(activity, true, ResultBean.class) {
            @Override
            public void success(ResultBean result, String info) {
                dismissLoading();

                // With no shops, only the empty view is shown. The filter lists then stay as they
                // were, which is empty on the first load.
                if ((result == null) || result.getShop() == null || (result.getShop().size() == 0)) {
                    ll2.setVisibility(View.VISIBLE);
                } else {
                    // Example: a first response of 7 shops is treated as the last page, so
                    // scrolling down requests nothing more.
                    if (result.getShop().size() < 10)
                        haveMore = false;
                    ll2.setVisibility(View.GONE);
                    listData = result.getShop();
                    adapter.setList(listData);

                    listDataSort = result.getSelect_data().getIntelligent();
                    listDataType = result.getSelect_data().getCut_data();
                    listDataDump = result.getSelect_data().getDump_data();

                    // Marks the first sort option and the first type option as the default
                    // selection.
                    listDataSort.get(0).setCheck(true);
                    listDataType.get(0).setCheck(true);


                    adapter1.setList(listDataDump);
                    adapter1.setCheck(0);

                    adapter2.setList(listDataDump.get(check).getDump_list());
                }
            }

            @Override
            public void error(String info) {
                showToast(info);
                ll2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends the current page plus every chosen filter. Its success handler either replaces the
     * list or appends to it, depending on page.
     */
    private void getData(final boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("content", key);
        map.put("type", "4");
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("intelligent", sortId + "");

        map.put("cut_id", typeId + "");

        map.put("page", page + "");


        // Sends the area under exactly one key, chosen by isNearby.
        if (isNearby)
            map.put("nearby", areaId);
        else
            map.put("dump_id", areaId);

        String params = MapUtils.getjson(map);
        String url = "https://app.example/index.php?s=/AppFriend/IndexSearch/searchList";
        LogUtils.i(url + "/json/" + params + "-------");
        PostRequest<ResultBean> r = OkGo.<ResultBean>post(url)
                .tag(this)
                .params("json", params);
        r.execute(new OkGoCallback<ResultBean>(activity, isShow, ResultBean.class) {
            @Override
            public void success(ResultBean result, String info) {
                dismissLoading();
                // Ends both the pull header and the list-end loading state, whichever one started
                // this request.
                pfl.refreshComplete();
                lv.completeRefresh();
                // A null result or an empty or missing shop list becomes an empty list so the
                // page-1 branch can show the empty view.
                List<ShopBean> shops = (result == null) ? null : result.getShop();
                if ((shops == null) || (shops.size() == 0)) {
                    shops = new ArrayList<ShopBean>();
                    haveMore = false;
                } else if (shops.size() < 10)
                    haveMore = false;

                // Page 1 replaces the list and shows the empty view when the list is empty. Later
                // pages append, for example a page-3 reply of 4 shops adds 4 rows and clears
                // haveMore. The empty view stays hidden in that case.
                ll2.setVisibility(View.GONE);
                if (page == 1) {
                    listData = shops;
                    adapter.setList(listData);
                    ll2.setVisibility(listData.size() == 0 ? View.VISIBLE : View.GONE);

                } else {
                    listData.addAll(shops);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void error(String info) {
                // Only ends the loading states. The list and page are left as they are.
                showToast(info);
                pfl.refreshComplete();
                lv.completeRefresh();
            }
        });
    }


    /**
     * Resets all three tabs to the grey closed style and hides whichever dropdown is open. Returns
     * true only when no dropdown was open. So a tab tap while a menu is open just closes that
     * menu, and the next tap opens one.
     */
    protected boolean noMenuShow() {
        boolean noMenu = false;
        tv1.setTextColor(getResources().getColor(R.color.txt_grey));
        tv2.setTextColor(getResources().getColor(R.color.txt_grey));
        tv3.setTextColor(getResources().getColor(R.color.txt_grey));

        iv1.setImageResource(R.drawable.ico_famousdown_black);
        iv2.setImageResource(R.drawable.ico_famousdown_black);
        iv3.setImageResource(R.drawable.ico_famousdown_black);

        if (llMenu1.getVisibility() == View.VISIBLE) {
            llMenu1.setVisibility(View.GONE);
        } else if (llMenu2.getVisibility() == View.VISIBLE) {
            llMenu2.setVisibility(View.GONE);
        } else {
            noMenu = true;
        }

        return noMenu;
    }

    /**
     * btnull is the retry button on the empty view and reloads with the dialog. Each tab opens its
     * dropdown only through noMenuShow's true result.
     */
    @OnClick({R.id.bt1, R.id.bt2, R.id.bt3,R.id.btnull})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnull:
                doRefresh(true);
                break;
            case R.id.bt1:
                if (noMenuShow()) {
                    iv1.setImageResource(R.drawable.ico_famousup_red);
                    tv1.setTextColor(getResources().getColor(R.color.red));
                    llMenu1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt2:
                if (noMenuShow()) {
                    iv2.setImageResource(R.drawable.ico_famousup_red);
                    tv2.setTextColor(getResources().getColor(R.color.red));
                    // typeMenu is set before the list is shown, so the lvMenu click handler
                    // updates the matching list and id.
                    typeMenu = 1;
                    adapterMenu.setList(listDataSort);
                    llMenu2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt3:
                if (noMenuShow()) {
                    iv3.setImageResource(R.drawable.ico_famousup_red);
                    tv3.setTextColor(getResources().getColor(R.color.red));
                    typeMenu = 2;
                    adapterMenu.setList(listDataType);
                    llMenu2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
