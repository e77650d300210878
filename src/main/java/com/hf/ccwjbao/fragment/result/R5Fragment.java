/*
 * Shows one results tab of a search: a pull-to-refresh, auto-paging list of authors for the search
 * key with type "5", and above it a filter bar with an area picker and two option menus. The first
 * load sends only the key, user, city and coordinates, and its response also fills the filter
 * options. Every later load goes through doRefresh or loadMore into getData, which adds the chosen
 * sort, type and area ids. The list callbacks, menu listeners and network callbacks all share the
 * fields page, haveMore, listData and the filter ids.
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
import com.hf.ccwjbao.adapter.Dump1Adapter;
import com.hf.ccwjbao.adapter.Dump3Adapter;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.adapter.R5Adapter;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.DumpBean;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.bean.ResultBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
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
 * Lint's fragment check is silenced because the factory sets fields directly instead of passing
 * everything through arguments.
 */
@SuppressLint("ValidFragment")
public class R5Fragment extends BaseFragment {

    @BindView(R.id.lv)
    ListenListView lv;
    @BindView(R.id.pfl)
    PtrClassicFrameLayout pfl;

    /**
     * Cleared when a response brings fewer than 10 authors. While it is false, reaching the last
     * row loads nothing, and only doRefresh sets it back to true.
     */
    private boolean haveMore = true;

    /**
     * One-based page number sent with every request: at 1 the list is replaced, and any higher
     * value appends.
     */
    private int page = 1;

    /**
     * The same list object is handed to the adapter on page 1, so authors later appended to it
     * show up after notifyDataSetChanged.
     */
    private List<AuthorBean> listData = new ArrayList<>();

    private R5Adapter adapter;

    private LayoutInflater mInflater;
    private HomeResultActivity2 activity;
    private String key;

    /**
     * Sets activity and key directly for immediate use, and also stores key in the arguments
     * bundle so a fragment recreated without this factory can still recover it.
     */
    public static R5Fragment getInstance(HomeResultActivity2 activity, String key) {
        R5Fragment fragment = new R5Fragment();
        fragment.activity = activity;
        fragment.key = key;
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields set by the factory are lost when the system recreates the fragment, so this falls
        // back to the host activity and the saved argument.
        if (activity == null) {
            activity = (HomeResultActivity2) getActivity();
        }
        if (key == null && getArguments() != null) {
            key = getArguments().getString("key");
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // With a null root, the inflated layout's own root layout params are not applied against a
        // parent.
        View view = inflater.inflate(R.layout.fragment_r5, null);
        // Views must be bound before initView, which uses lv, pfl, the menu lists and the filter
        // views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void lazyLoadOnly() {
        // Runs the first, unfiltered search, which also delivers the filter options.
        getDataFirst();
    }

    private void initView() {
        adapter = new R5Adapter(activity);
        lv.setAdapter(adapter);
        MaterialHeader view = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(pfl);
        // Pinning keeps the list in place while the header slides down over it.
        pfl.setPinContent(true);
        pfl.setHeaderView(view);
        // Registering the header as a UI handler lets it animate with the pull progress.
        pfl.addPtrUIHandler(view);
        pfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list itself, so a pull starts a refresh only when lv is scrolled to
                // its top.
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
                // After the last page (haveMore false), reaching the end of the list sends no
                // request.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // check is the chosen group in the left list; the right list then shows that
                // group's areas.
                check = position;
                adapter1.setCheck(position);
                adapter2.setList(listDataDump.get(check).getDump_list());
            }
        });
        lvDump2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Picking an area shows its name on the first tab and stores its id, then closes
                // the menus and reloads from page 1 with a spinner.
                tv1.setText(listDataDump.get(check).getDump_list().get(position).getName());
                areaId = listDataDump.get(check).getDump_list().get(position).getId();
                // the first area group holds the "nearby" options
                isNearby = check == 0;
                noMenuShow();
                doRefresh(true);
            }
        });

        adapterMenu = new MenuAdapter2(activity);
        lvMenu.setAdapter(adapterMenu);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // typeMenu tells this shared list whether position indexes the sort options (1) or
                // the type options (2). In each case every option is unchecked before the tapped
                // one is checked, so only one stays selected.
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
                noMenuShow();
                doRefresh(true);
            }
        });
    }

    private void loadMore(boolean isShow) {
        // The page is advanced before the request, so getData sees the new number and appends
        // rather than replaces.
        page++;
        getData(isShow);
    }

    /**
     * Resets paging so the next response replaces the list, then sends the request only once
     * getLoc calls back. The spinner, if wanted, comes from showLoadingLater, and getData is
     * passed false.
     */
    public void doRefresh(boolean isShow) {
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

    private void getDataFirst() {
        // TreeMap iterates its keys in sorted order, so the parameters reach MapUtils.getjson in
        // that order.
        Map<String, String> map = new TreeMap<>();
        map.put("content", key);
        map.put("type", "5");
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        // Coordinates are turned into strings from the global values as they stand when the
        // request is built.
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");

        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.server.example/index.php?s=/WMHFriend/IndexSearch/searchList/json/" + params + "-------");
        OkGo.<ResultBean>post("http://try.server.example/index.php?s=/WMHFriend/IndexSearch/searchList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<ResultBean>(activity, true, ResultBean.class) {
                    @Override
                    public void success(ResultBean result, String info) {
                        dismissLoading();
                        // An empty or missing author list shows ll2 and leaves the filter lists
                        // untouched.
                        if (result == null || result.getAuthor() == null || result.getAuthor().size() == 0) {
                            ll2.setVisibility(View.VISIBLE);
                        } else {
                            // Fewer than 10 authors means this first page is also the last, so
                            // scrolling to the end loads nothing more.
                            if (result.getAuthor().size() < 10)
                                haveMore = false;
                            ll2.setVisibility(View.GONE);
                            listData = result.getAuthor();
                            adapter.setList(listData);
                            // The filter options come from the same response. The first sort and
                            // type options start checked, and the first area group is highlighted
                            // with its areas shown on the right.
                            listDataSort = result.getSelect_data().getIntelligent();
                            listDataType = result.getSelect_data().getCut_data();
                            listDataDump = result.getSelect_data().getDump_data();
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
     * Same base parameters as the first load, plus the three filter ids, which are empty strings
     * until the user picks options.
     */
    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("content", key);
        map.put("type", "5");
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");

        map.put("intelligent", sortId + "");
        map.put("cut_id", typeId + "");
        map.put("page", page + "");
        // The area id is sent under "nearby" when it came from the first group and under "dump_id"
        // otherwise, never under both.
        if (isNearby)
            map.put("nearby", areaId);
        else
            map.put("dump_id", areaId);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.server.example/index.php?s=/WMHFriend/IndexSearch/searchList/json/" + params + "-------");
        OkGo.<ResultBean>post("http://try.server.example/index.php?s=/WMHFriend/IndexSearch/searchList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<ResultBean>(activity, isShow, ResultBean.class) {
                    @Override
                    public void success(ResultBean result, String info) {
                        dismissLoading();
                        // Both indicators are stopped whichever way the load started: pull-down,
                        // last row or a filter change.
                        pfl.refreshComplete();
                        lv.completeRefresh();
                        // A null result is replaced by an empty bean so the paging logic below
                        // still runs and ends paging.
                        if (result == null) {
                            result = new ResultBean();
                        }
                        if (result.getAuthor() == null || result.getAuthor().size() == 0) {
                            result.setAuthor(new ArrayList<AuthorBean>());
                            haveMore = false;
                        } else {
                            // Example: page 3 returning 4 authors appends them and sets haveMore
                            // false, while 10 authors keep paging on.
                            if (result.getAuthor().size() < 10)
                                haveMore = false;
                        }
                        // Page 1 replaces the list and shows ll2 only when it came back empty.
                        // Later pages are appended to the list the adapter already holds.
                        if (page == 1) {
                            listData = result.getAuthor();
                            adapter.setList(listData);
                            ll2.setVisibility(listData.size() != 0 ? View.GONE : View.VISIBLE);
                        } else {
                            listData.addAll(result.getAuthor());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        // Stops the pull header and the list's end-of-list indicator so neither
                        // keeps spinning after a failed load.
                        pfl.refreshComplete();
                        lv.completeRefresh();
                    }
                });
    }

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.btnull)
    ImageView btnull;
    @BindView(R.id.lv_menu)
    ListView lvMenu;
    @BindView(R.id.ll_menu1)
    LinearLayout llMenu1;
    @BindView(R.id.ll_menu2)
    LinearLayout llMenu2;
    @BindView(R.id.lv_dump1)
    ListView lvDump1;
    @BindView(R.id.lv_dump2)
    ListView lvDump2;
    @BindView(R.id.ll2)
    LinearLayout ll2;

    private MenuAdapter2 adapterMenu;
    private Dump1Adapter adapter1;
    private Dump3Adapter adapter2;
    private List<MenuBean> listDataSort = new ArrayList<>();
    private List<DumpBean> listDataDump = new ArrayList<>();
    private List<MenuBean> listDataType = new ArrayList<>();
    /**
     * Set to 1 or 2 by the second and third tabs before the shared menu opens; read by the lvMenu
     * click listener.
     */
    private int typeMenu;
    /**
     * Ids of the chosen sort option and area. Both stay empty until a choice is made and are then
     * sent as-is.
     */
    private String sortId = "", areaId = "";
    /**
     * Index into listDataDump of the area group shown on the right. It starts at 0, matching the
     * group highlighted after the first load.
     */
    private int check = 0;
    /**
     * Chooses the request key for areaId in getData.
     */
    private boolean isNearby;
    private String typeId = "";

    @BindView(R.id.bt1)
    LinearLayout bt1;
    @BindView(R.id.bt2)
    LinearLayout bt2;
    @BindView(R.id.bt3)
    LinearLayout bt3;

    /**
     * Resets the filter bar and hides any open menu.
     *
     * @return true if no menu was open
     */
    protected boolean noMenuShow() {
        // Every tab goes back to grey with a down arrow before any menu is shown or hidden, so at
        // most one tab looks active.
        tv1.setTextColor(getResources().getColor(R.color.txt_grey));
        tv2.setTextColor(getResources().getColor(R.color.txt_grey));
        tv3.setTextColor(getResources().getColor(R.color.txt_grey));
        iv1.setImageResource(R.drawable.ico_famousdown_black);
        iv2.setImageResource(R.drawable.ico_famousdown_black);
        iv3.setImageResource(R.drawable.ico_famousdown_black);
        // Only one of the two menu containers is closed per call; hiding either one makes the
        // caller skip opening a menu.
        if (llMenu1.getVisibility() == View.VISIBLE) {
            llMenu1.setVisibility(View.GONE);
            return false;
        }
        if (llMenu2.getVisibility() == View.VISIBLE) {
            llMenu2.setVisibility(View.GONE);
            return false;
        }

        return true;
    }

    /**
     * Each tab opens its menu only when noMenuShow found nothing open. For example, tapping the
     * second tab while the area menu is showing just closes it, and a second tap opens the sort
     * menu.
     */
    @OnClick({R.id.bt1, R.id.bt2, R.id.bt3, R.id.btnull})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt1:
                if (noMenuShow()) {
                    iv1.setImageResource(R.drawable.ico_famousup_red);
                    tv1.setTextColor(getResources().getColor(
                            R.color.red));
                    llMenu1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt2:
                if (noMenuShow()) {
                    iv2.setImageResource(R.drawable.ico_famousup_red);
                    tv2.setTextColor(getResources().getColor(
                            R.color.red));
                    // The sort and type menus share lvMenu and llMenu2, so the adapter's list is
                    // swapped each time one of them opens.
                    typeMenu = 1;
                    adapterMenu.setList(listDataSort);
                    llMenu2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btnull:
                // Reloads from page 1 with a spinner, keeping the current filters.
                doRefresh(true);
                break;
            case R.id.bt3:
                if (noMenuShow()) {
                    iv3.setImageResource(R.drawable.ico_famousup_red);
                    tv3.setTextColor(getResources().getColor(
                            R.color.red));
                    typeMenu = 2;
                    adapterMenu.setList(listDataType);
                    llMenu2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
