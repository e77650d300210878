/*
 * Shows a paged, pull-to-refresh list of authors loaded from a remote endpoint. Above the list are
 * four dropdown filters (area, service, sort, author grade) and a single-select tag row. The first
 * lazy load runs getDataFirst, which fills the list and also every filter menu from the same
 * response. Later reloads go through doRefresh, which resets paging, waits for a location callback
 * and then calls getData with the filter ids saved in fields. The menu and tag handlers write
 * those fields and call doRefresh(true). Scrolling to the last row calls loadMore, and paging
 * stops once a response holds fewer than ten authors.
 */
package com.hf.ccwjbao.fragment.main;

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
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.adapter.Dump1Adapter;
import com.hf.ccwjbao.adapter.Dump3Adapter;
import com.hf.ccwjbao.adapter.FamousAuthorAdapter;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.DumpBean;
import com.hf.ccwjbao.bean.FamousBean;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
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
 * The activity given to getInstance is kept in a plain field, so after the system recreates the
 * fragment through the empty constructor it is null until onCreateView falls back to
 * getActivity().
 */
@SuppressLint("ValidFragment")
public class FamousAuthorFragment extends BaseFragment {

    private LayoutInflater mInflater;
    private MainActivity activity;
    @BindView(R.id.fa_pfl)
    PtrClassicFrameLayout faPfl;
    private FamousAuthorAdapter adapter;
    @BindView(R.id.fa_lv)
    ListenListView faLv;
    @BindView(R.id.fa_lv_dump1)
    ListView faLvDump1;
    @BindView(R.id.fa_lv_dump2)
    ListView faLvDump2;
    @BindView(R.id.fa_tv_area)
    TextView faTvArea;
    @BindView(R.id.fa_tv_service)
    TextView faTvService;
    @BindView(R.id.fa_tv_sort)
    TextView faTvSort;
    @BindView(R.id.fa_tv_author)
    TextView faTvAuthor;
    @BindView(R.id.fa_iv_area)
    ImageView faIvArea;
    @BindView(R.id.fa_iv_service)
    ImageView faIvService;
    @BindView(R.id.fa_iv_sort)
    ImageView faIvSort;
    @BindView(R.id.fa_iv_author)
    ImageView faIvAuthor;
    @BindView(R.id.fa_ll_menu1)
    LinearLayout faLlMenu1;
    @BindView(R.id.fa_ll_menu2)
    LinearLayout faLlMenu2;
    @BindView(R.id.fa_lv_menu)
    ListView faLvMenu;
    @BindView(R.id.fa_tfl)
    TagSingleLayout faTfl;
    /**
     * When true, checkCanDoRefresh refuses every pull, so outside code can switch pull-to-refresh
     * off through setHlv.
     */
    private boolean isHlv;
    private Dump1Adapter adapter1;
    private Dump3Adapter adapter2;
    private MenuAdapter2 adapterMenu;
    /**
     * Index of the selected row in the left area column. It picks which sub-list faLvDump2 shows,
     * and index 0 marks a pick as a nearby distance rather than a district.
     */
    private int check;
    /**
     * Set when a button opens faLvMenu: 1 means service, 2 means sort, and 3 (handled as the else
     * case) means author grade. The shared item-click handler reads it to know which list and id
     * field to update.
     */
    private int typeMenu;
    private Unbinder unbinder;
    /**
     * Cleared when a response brings fewer than ten authors; the last-item listener only loads
     * more while it is true.
     */
    private boolean haveMore = true;
    /**
     * Page 1 means the response replaces the list, and any higher page is appended to it.
     * doRefresh resets it to 1 and loadMore raises it.
     */
    private int page = 1;
    private List<AuthorBean> listData = new ArrayList<>();
    private List<DumpBean> listDataDump = new ArrayList<>();
    /**
     * Sent as "nearby" when isNearby is true and as "dump_id" otherwise; it stays null until the
     * user picks an area.
     */
    private String areaId;
    private boolean isNearby = true;
    /**
     * The four filter ids start empty, and an empty string is sent when no choice has been made
     * for that filter.
     */
    private String serviceId = "";
    private String sortId = "";
    private String authorId = "";
    private String tagId = "";
    private List<MenuBean> listDataService;
    private List<MenuBean> listDataSort;
    private List<MenuBean> listDataAuthor;
    private List<MenuBean> listDataTag = new ArrayList<>();

    /**
     * Empty public constructor that the framework uses when it recreates the fragment.
     */
    public FamousAuthorFragment() {

    }

    /**
     * Sets the activity directly on the new instance; only onCreateView's fallback covers a
     * fragment built without this method.
     */
    public static FamousAuthorFragment getInstance(MainActivity activity) {
        FamousAuthorFragment fragment = new FamousAuthorFragment();
        fragment.activity = activity;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (activity == null)
            activity = (MainActivity) getActivity();
        // Inflated with a null root, so the layout root's own layout parameters are not applied
        // against a parent.
        View inflate = inflater.inflate(R.layout.fragment_famousauthor, null);
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    @Override
    protected void lazyLoadOnly() {
        super.lazyLoadOnly();
        getDataFirst(false);
    }

    private void initView() {
        mInflater = LayoutInflater.from(activity);
        adapter = new FamousAuthorAdapter(activity);
        faLv.setAdapter(adapter);
        final MaterialHeader view = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width at its
        // natural height.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(faPfl);
        // Pinned content keeps the list in place while the header slides down over it.
        faPfl.setPinContent(true);
        faPfl.setHeaderView(view);
        faPfl.addPtrUIHandler(view);
        faPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when isHlv is false and faLv is scrolled to its top;
                // otherwise the gesture goes to the list.
                return !isHlv && PtrDefaultHandler.checkContentCanBePulledDown(frame, faLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });
        faLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                // Every time the last row becomes visible while haveMore is true, the next page is
                // requested with the loading dialog shown.
                if (haveMore)
                    loadMore(true);
            }
        });
        adapter1 = new Dump1Adapter(activity);
        adapter2 = new Dump3Adapter(activity);
        faLvDump1.setAdapter(adapter1);
        faLvDump2.setAdapter(adapter2);
        faLvDump1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the group index before swapping lists, because faLvDump2's click handler
                // reads check to find the picked item.
                check = position;
                adapter1.setCheck(position);
                adapter2.setList(listDataDump.get(check).getDump_list());
            }
        });
        faLvDump2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The picked sub-item's name and id are read from the group at index check.
                faTvArea.setText(listDataDump.get(check).getDump_list().get(position).getName());
                areaId = listDataDump.get(check).getDump_list().get(position).getId();
                // Picks from the first group are sent as "nearby"; picks from any other group are
                // sent as "dump_id".
                isNearby = check == 0;
                // Closes the open area menu and resets button styles before reloading with the new
                // area.
                noMenuShow();
                doRefresh(true);
            }
        });
        adapterMenu = new MenuAdapter2(activity);
        faLvMenu.setAdapter(adapterMenu);
        faLvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch unchecks the whole list, then checks only the tapped row, so each
                // menu shows a single selection. For example, tapping row 2 of the sort menu sets
                // sortId to that row's id and its name on faTvSort.
                if (typeMenu == 1) {
                    for (MenuBean mb : listDataService) {
                        mb.setCheck(false);
                    }
                    listDataService.get(position).setCheck(true);
                    faTvService.setText(listDataService.get(position).getName());
                    serviceId = listDataService.get(position).getId();
                } else if (typeMenu == 2) {
                    for (MenuBean mb : listDataSort) {
                        mb.setCheck(false);
                    }
                    listDataSort.get(position).setCheck(true);
                    faTvSort.setText(listDataSort.get(position).getName());
                    sortId = listDataSort.get(position).getId();
                } else {
                    for (MenuBean mb : listDataAuthor) {
                        mb.setCheck(false);
                    }
                    listDataAuthor.get(position).setCheck(true);
                    faTvAuthor.setText(listDataAuthor.get(position).getName());
                    authorId = listDataAuthor.get(position).getId();
                }
                noMenuShow();
                doRefresh(true);
            }
        });
        faTfl.setOnSelectListener(new TagSingleLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The set holds at most one index in this single-select layout. An empty set means
                // the tag was deselected, which clears tagId.
                List<Integer> list = new ArrayList<Integer>(selectPosSet);
                if (list.size() > 0) {
                    tagId = listDataTag.get(list.get(0)).getId();
                    LogUtils.i(listDataTag.get(list.get(0)).getId() + "~~~~~~~~" + listDataTag.get(list.get(0)).getName());
                } else {
                    tagId = "";
                    LogUtils.i("~~~~~~~~");
                }
                doRefresh(true);
            }
        });
    }

    public boolean isHlv() {
        return isHlv;
    }

    public void setHlv(boolean hlv) {
        isHlv = hlv;
    }

    /**
     * The page number is raised before the request, so getData sends the new page and its success
     * handler appends the results.
     */
    private void loadMore(boolean isShow) {
        page += 1;
        getData(isShow);
    }

    /**
     * Resets paging so the response replaces the list. For example, after three loaded pages a
     * filter change sets page back to 1 and haveMore to true. The request is sent only from the
     * location callback, and its own dialog flag is false, so isShow only controls the delayed
     * loading dialog.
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

    /**
     * Sends every filter key empty and reads the filter lists from the response as well as the
     * first page of authors.
     */
    private void getDataFirst(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser(activity).getUuid());
        map.put("filtrate", "");
        map.put("city_id", getCity(activity).getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("order", "");
        map.put("tag_id", "");
        map.put("dump_id", "");
        map.put("grade", "");
        map.put("content", "");
        map.put("nearby", "");
        map.put("page", page + "");

        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/AppFriend/FriendGroup/famousAuthor/json/" + params + "-------");
        OkGo.<FamousBean>post("http://api.example/index.php?s=/AppFriend/FriendGroup/famousAuthor").tag(this)
                .params("json", params)
                .execute(new OkGoCallback<FamousBean>(activity, isShow, FamousBean.class) {
                    @Override
                    public void success(FamousBean result, String info) {
                        // A short page ends paging. For example, 7 authors means haveMore becomes
                        // false, while exactly 10 keeps it true, so the next scroll asks for one
                        // more page.
                        if (result != null && result.getAuthor_list() != null) {
                            if (result.getAuthor_list().size() < 10)
                                haveMore = false;
                        } else {
                            haveMore = false;
                            // A null response ends here after closing the loading dialog, leaving
                            // the list and menus unchanged.
                            if (result == null) {
                                dismissLoading();
                                return;
                            }
                            // A response with no author list is treated as an empty page, so the
                            // code below can still run.
                            result.setAuthor_list(new ArrayList<AuthorBean>());
                        }
                        // Only the first page carries the menu data. Later pages just extend
                        // listData, which is the same list object handed to the adapter.
                        if (page == 1) {
                            listData = result.getAuthor_list();
                            adapter.setList(listData);
                            listDataDump = result.getDump_data();
                            listDataService = result.getTag_data();
                            listDataSort = result.getIntelligent();
                            listDataAuthor = result.getAuthor_grade();
                            listDataTag = result.getFiltrate();
                            // With no tags, the tag row is hidden instead of being shown empty.
                            if (listDataTag == null || listDataTag.size() < 1) {
                                faTfl.setVisibility(View.GONE);
                            } else {
                                faTfl.setVisibility(View.VISIBLE);
                                faTfl.setAdapter(new TagAdapter<MenuBean>(listDataTag) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, MenuBean mb) {
                                        TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv3, faTfl, false);
                                        tv.setText(mb.getName());
                                        return tv;
                                    }
                                });
                            }

                            adapter1.setList(listDataDump);
                            // Resets the highlight to group 0, while the right column shows the
                            // group at the current value of check.
                            adapter1.setCheck(0);
                            adapter2.setList(listDataDump.get(check).getDump_list());
                        } else {
                            listData.addAll(result.getAuthor_list());
                            adapter.notifyDataSetChanged();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });

    }

    /**
     * Builds the request from the saved filter fields. For example, picking an area from group 0
     * sends its id as "nearby" and leaves out "dump_id"; picking from group 2 does the reverse.
     */
    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("order", sortId);
        map.put("tag_id", serviceId);
        if (isNearby)
            map.put("nearby", areaId);
        else
            map.put("dump_id", areaId);
        map.put("filtrate", tagId);
        map.put("grade", authorId);
        map.put("content", "");

        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/AppFriend/FriendGroup/famousAuthor/json/" + params + "-------");
        OkGo.<FamousBean>post("http://api.example/index.php?s=/AppFriend/FriendGroup/famousAuthor").tag(this)
                .params("json", params)
                .execute(new OkGoCallback<FamousBean>(activity, isShow, FamousBean.class) {
                    @Override
                    public void success(FamousBean result, String info) {
                        // Both refresh indicators are stopped first, so they end even when the
                        // response is empty.
                        faPfl.refreshComplete();
                        faLv.completeRefresh();
                        if (result != null && result.getAuthor_list() != null) {
                            if (result.getAuthor_list().size() < 10)
                                haveMore = false;
                        } else {
                            haveMore = false;
                            if (result == null) {
                                // A null response is replaced with an empty bean, so on page 1 the
                                // list is cleared instead of keeping stale authors.
                                result = new FamousBean();
                            }
                            result.setAuthor_list(new ArrayList<AuthorBean>());
                        }
                        if (page == 1) {
                            listData = result.getAuthor_list();
                            adapter.setList(listData);
                        } else {
                            listData.addAll(result.getAuthor_list());
                            adapter.notifyDataSetChanged();
                        }
                        // Closes any loading dialog opened by doRefresh(true) once the list has
                        // been updated.
                        dismissLoading();
                    }

                    @Override
                    public void error(String info) {
                        // On failure the indicators are stopped as well, so a failed pull or
                        // load-more does not leave a spinner running.
                        showToast(info);
                        faPfl.refreshComplete();
                        faLv.completeRefresh();
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, after which the bound views must
        // not be touched.
        unbinder.unbind();
    }

    @OnClick({R.id.fa_bt_area, R.id.fa_bt_service, R.id.fa_bt_sort, R.id.fa_bt_author})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fa_bt_area:
                if (noMenuShow()) {
                    faIvArea.setImageResource(R.drawable.ico_famousup_red);
                    faTvArea.setTextColor(getResources().getColor(R.color.red));
                    faLlMenu1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fa_bt_service:
                if (noMenuShow()) {
                    faIvService.setImageResource(R.drawable.ico_famousup_red);
                    faTvService.setTextColor(getResources().getColor(R.color.red));
                    typeMenu = 1;
                    adapterMenu.setList(listDataService);
                    faLlMenu2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fa_bt_sort:
                if (noMenuShow()) {
                    faIvSort.setImageResource(R.drawable.ico_famousup_red);
                    faTvSort.setTextColor(getResources().getColor(R.color.red));
                    typeMenu = 2;
                    adapterMenu.setList(listDataSort);
                    faLlMenu2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fa_bt_author:
                if (noMenuShow()) {
                    faIvAuthor.setImageResource(R.drawable.ico_famousup_red);
                    faTvAuthor.setTextColor(getResources().getColor(R.color.red));
                    typeMenu = 3;
                    adapterMenu.setList(listDataAuthor);
                    faLlMenu2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 重置菜单样式，并关闭已打开的菜单
     *
     * @return 没有菜单打开时返回true
     */
    protected boolean noMenuShow() {
        // Only one menu is closed per call, and faLlMenu1 is checked first. The return value lets
        // callers open a menu only when none was showing.
        boolean show = false;
        faTvArea.setTextColor(getResources().getColor(R.color.txt_grey));
        faTvAuthor.setTextColor(getResources().getColor(R.color.txt_grey));
        faTvService.setTextColor(getResources().getColor(R.color.txt_grey));
        faTvSort.setTextColor(getResources().getColor(R.color.txt_grey));
        faIvArea.setImageResource(R.drawable.ico_famousdown_black);
        faIvAuthor.setImageResource(R.drawable.ico_famousdown_black);
        faIvService.setImageResource(R.drawable.ico_famousdown_black);
        faIvSort.setImageResource(R.drawable.ico_famousdown_black);
        if (faLlMenu1.getVisibility() == View.VISIBLE) {
            faLlMenu1.setVisibility(View.GONE);
        } else if (faLlMenu2.getVisibility() == View.VISIBLE) {
            faLlMenu2.setVisibility(View.GONE);
        } else {
            show = true;
        }
        return show;
    }

}
