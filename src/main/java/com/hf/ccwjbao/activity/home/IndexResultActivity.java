/*
 * Shows shop search results for the keyword passed in the intent extra "key", with
 * pull-to-refresh, load-more paging and three filter headers: area, sort and type. doRefresh
 * resets paging and waits for a location through getLoc. getData then posts the keyword, city,
 * coordinates and the current areaId, sortId and typeId as one JSON parameter. The reply replaces
 * the list on page 1 and is appended on later pages. The filter lists come from the first page-1
 * reply and are kept afterwards; picking any filter entry stores its id, closes the open menu
 * through noMenuShow and reloads from page 1.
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
import com.hf.ccwjbao.adapter.IndexAdapter;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.bean.DumpBean;
import com.hf.ccwjbao.bean.HomeBean;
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

public class IndexResultActivity extends BaseActivity {

    private static final String URL_PublicSearch = "http://api.example/index.php?s=/AppFriend/PetCard/mainPageSearch";

    @BindView(R.id.indexsearch_bt_back)
    ImageView indexsearchBtBack;
    @BindView(R.id.indexsearch_ed_search)
    TextView indexsearchEdSearch;
    @BindView(R.id.indexsearch_bt_search)
    LinearLayout indexsearchBtSearch;
    @BindView(R.id.indexsearch_bt1)
    TextView indexsearchBt1;
    @BindView(R.id.indexsearch_v1)
    ImageView indexsearchV1;
    @BindView(R.id.indexsearch_bt2)
    TextView indexsearchBt2;
    @BindView(R.id.indexsearch_v2)
    ImageView indexsearchV2;
    @BindView(R.id.indexsearch_bt3)
    TextView indexsearchBt3;
    @BindView(R.id.indexsearch_v3)
    ImageView indexsearchV3;
    @BindView(R.id.indexsearch_lv)
    ListenListView indexsearchLv;
    @BindView(R.id.indexsearch_pfl)
    PtrClassicFrameLayout indexsearchPfl;
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.bt_sb)
    TextView btSb;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.indexsearch_lv_dump1)
    ListView indexsearchLvDump1;
    @BindView(R.id.indexsearch_lv_dump2)
    ListView indexsearchLvDump2;
    @BindView(R.id.indexsearch_ll_menu1)
    LinearLayout indexsearchLlMenu1;
    @BindView(R.id.indexsearch_lv_menu)
    ListView indexsearchLvMenu;
    @BindView(R.id.indexsearch_ll_menu2)
    LinearLayout indexsearchLlMenu2;

    /**
     * Page last requested. doRefresh sets it to 1 and loadMore raises it before calling getData,
     * and success reads it to tell a fresh list (page 1) from an added page.
     */
    private static int page = 1;
    /**
     * Latest decoded reply; every successful request overwrites it.
     */
    private HomeBean hb;
    private IndexAdapter adapter;
    private Dump1Adapter adapter1;
    private Dump3Adapter adapter2;
    private MenuAdapter2 adapterMenu;
    /**
     * These three filter lists start empty. They are replaced by the server's lists on the first
     * page-1 reply that finds listDataDump still empty, and the menu click handlers mark entries
     * in them and read their ids.
     */
    private List<MenuBean> listDataType = new ArrayList<>();
    private List<MenuBean> listDataSort = new ArrayList<>();
    private List<DumpBean> listDataDump = new ArrayList<>();
    /**
     * Ids of the chosen area, sort and type. They stay empty until the user picks one, and are
     * sent as they are in every request.
     */
    private String areaId = "", sortId = "", typeId = "";
    /**
     * Decides whether areaId is sent under "nearby" or "dump_id". It is true only while the area
     * was picked from the first left-hand column (dump1c == 0).
     */
    private boolean isNearby = true;

    /**
     * Cleared when a reply has fewer than 5 shops or no shop list. While it is false, the
     * last-item listener stops calling loadMore until doRefresh sets it back.
     */
    private boolean haveMore = true;
    private List<ShopBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields are
        // already filled when the base onCreate and initView run. doRefresh(true) then loads page
        // 1 with the loading indicator.
        setContentView(R.layout.activity_index_result);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        doRefresh(true);
    }

    private void initView() {
        // The keyword lives only in this view; getData reads it back as the content parameter.
        indexsearchEdSearch.setText(getIntent().getStringExtra("key"));
        //界面刷新
        final MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(indexsearchPfl);
        // Pinning keeps the list in place while the header is pulled. The header is also added as
        // a UI handler so it receives the pull events it draws.
        indexsearchPfl.setPinContent(true);
        indexsearchPfl.setHeaderView(view);
        indexsearchPfl.addPtrUIHandler(view);
        indexsearchPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when indexsearchLv is at its top, because the check
                // uses the list, not the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, indexsearchLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh passes false, so no loading dialog appears over the pull header.
                doRefresh(false);
            }
        });
        indexsearchLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {
            }

            @Override
            public void doRefresh() {
                // Paging stops once haveMore is false. Each call requests the next page with the
                // loading indicator.
                if (haveMore) loadMore(true);
            }
        });
        //主页面
        adapter = new IndexAdapter(this);
        indexsearchLv.setAdapter(adapter);
        indexsearchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(IndexResultActivity.this, ShopDetailActivity.class);
                // Positions are offset by one. Position 0 never opens a shop, and position 3 opens
                // listData entry 2, whose id goes in the "id" extra.
                if (listData.size() > 0 && listData != null && position > 0) {
                    i.putExtra("id", listData.get(position - 1).getId());
                    startActivity(i);
                }
            }
        });

        //筛选
        adapter1 = new Dump1Adapter(this);
        adapter2 = new Dump3Adapter(this);
        indexsearchLvDump1.setAdapter(adapter1);
        indexsearchLvDump2.setAdapter(adapter2);
        indexsearchLvDump1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a left-hand column only changes which sub-list is shown, and nothing
                // reloads yet. dump1c is remembered because the right-hand handler reads the
                // sub-list through it.
                dump1c = position;
                adapter1.setCheck(position);
                adapter2.setList(listDataDump.get(dump1c).getDump_list());
                adapter2.setCheck(999);
            }
        });
        indexsearchLvDump2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with dump1c 0 and position 2, the label and areaId come from entry 2 of
                // column 0's list. isNearby becomes true, so areaId is sent as "nearby", and then
                // the menu closes and page 1 reloads.
                dump2c = position;
                Intent i = new Intent();
                adapter2.setCheck(dump2c);
                indexsearchBt1.setText(listDataDump.get(dump1c).getDump_list().get(position).getName());
                areaId = listDataDump.get(dump1c).getDump_list().get(position).getId();
                isNearby = dump1c == 0;
                noMenuShow();
                doRefresh(true);
            }
        });

        //Menu
        adapterMenu = new MenuAdapter2(this);
        indexsearchLvMenu.setAdapter(adapterMenu);
        indexsearchLvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // typeMenu, set when the menu opened, says which list the adapter shows: 2 means
                // listDataSort, and any other value means listDataType. Only the tapped entry
                // stays checked, and its id replaces sortId or typeId before the reload.
                if (typeMenu == 2) {
                    for (MenuBean mb : listDataSort) {
                        mb.setCheck(false);
                    }
                    listDataSort.get(position).setCheck(true);
                    indexsearchBt2.setText(listDataSort.get(position).getName());
                    sortId = listDataSort.get(position).getId();
                } else {
                    for (MenuBean mb : listDataType) {
                        mb.setCheck(false);
                    }
                    listDataType.get(position).setCheck(true);
                    indexsearchBt3.setText(listDataType.get(position).getName());
                    typeId = listDataType.get(position).getId();
                }
                noMenuShow();
                doRefresh(true);
            }
        });

    }

    /*加载更多*/
    private void loadMore(boolean isShow) {
        // The page is raised before the request, so getData sends the next page and success
        // appends its shops.
        page++;
        getData(isShow);
    }

    /*刷新*/
    public void doRefresh(boolean isShow) {
        // Paging is reset before the location lookup, so getData runs for page 1 and success
        // replaces listData.
        haveMore = true;
        page = 1;
        // isShow only controls showLoadingLater. getData is always called with false here, so the
        // request callback shows no second indicator.
        if (isShow) showLoadingLater();
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    /*刷新、数据请求*/
    private int dump1c = 0, dump2c = 0;

    private void getData(boolean isShow) {
        // A TreeMap iterates its keys in sorted order, whatever order the put calls use.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("city_id", getCity().getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("order", sortId);
        // The same areaId goes under a different key depending on the column it was picked from.
        if (isNearby) {
            map.put("nearby", areaId);
        } else {
            map.put("dump_id", areaId);
        }
        map.put("cut_data", typeId);
        map.put("page", page + "");
        // The keyword is trimmed, so leading or trailing spaces are not sent.
        map.put("content", indexsearchEdSearch.getText().toString().trim());
        String params = MapUtils.getjson(map);
        LogUtils.i(URL_PublicSearch + "/json/" + params);
        // All parameters travel as one "json" form field, and the request is tagged with this
        // activity.
        OkGo.<String>post(URL_PublicSearch).tag(this).params("json", params).execute(new OkGoCallback<HomeBean>(this, isShow, HomeBean.class) {
            @Override
            public void success(HomeBean result, String info) {
                hb = result;
                // Fewer than 5 shops counts as the last page, so a page with 4 shops sets haveMore
                // to false. A null shop list also ends paging and is replaced by an empty list, so
                // page 1 clears the shown list. A null reply only stops the spinners and returns.
                if (hb != null && hb.getShop_list() != null) {
                    if (hb.getShop_list().size() < 5) haveMore = false;
                } else {
                    haveMore = false;
                    if (hb == null) {
                        dismissLoading();
                        indexsearchPfl.refreshComplete();
                        indexsearchLv.completeRefresh();
                        return;
                    }
                    hb.setShop_list(new ArrayList<ShopBean>());
                }
                //主页面
                if (page == 1) {
                    listData = hb.getShop_list();
                    adapter.setList(listData);
                    indexsearchPfl.refreshComplete();
                    indexsearchLv.completeRefresh();
                    if (listDataDump == null || listDataDump.size() == 0) {
                        listDataDump = result.getDump_data();
                        listDataSort = result.getIntelligent();
                        listDataType = result.getCut_data();
                        adapter1.setList(listDataDump);
                        adapter1.setCheck(0);
                        adapter2.setList(listDataDump.get(0).getDump_list());
                        adapter2.setCheck(0);
                        listDataSort.get(0).setCheck(true);
                        listDataType.get(0).setCheck(true);
                        indexsearchLv.setSelection(0);
                    }
                } else {
                    listData.addAll(hb.getShop_list());
                }
                dismissLoading();
            }

            @Override
            public void error(String info) {
                showToast(info);
                dismissLoading();
                indexsearchPfl.refreshComplete();
                indexsearchLv.completeRefresh();
            }
        });

    }

    /**
     * Set just before the shared menu opens, and read by its click handler to pick the list to
     * update.
     */
    private int typeMenu;//2：智能、3：类型

    @OnClick({R.id.indexsearch_bt_back, R.id.indexsearch_bt_search, R.id.indexsearch_bt1, R.id.indexsearch_bt2, R.id.indexsearch_bt3, R.id.bt_sb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sb:
                doRefresh(true);
                break;
            case R.id.indexsearch_bt_back:
                finish();
                break;

            // The search bar closes this screen, just as the back button does.
            case R.id.indexsearch_bt_search:
                finish();
                break;

            case R.id.indexsearch_bt1://筛选
                // noMenuShow returns false when it had to close an open menu, so tapping a header
                // while a menu is open only closes that menu. Example: with the area menu open, a
                // tap on the sort header closes it, and the sort menu opens only on a second tap.
                if (!noMenuShow()) {
                    return;
                }
                indexsearchV1.setImageResource(R.drawable.ico_famousup_red);
                indexsearchBt1.setTextColor(getResources().getColor(R.color.red));
                indexsearchLlMenu1.setVisibility(View.VISIBLE);
                break;
            case R.id.indexsearch_bt2://智能排序
                if (!noMenuShow()) {
                    return;
                }
                indexsearchV2.setImageResource(R.drawable.ico_famousup_red);
                indexsearchBt2.setTextColor(getResources().getColor(R.color.red));
                typeMenu = 2;
                // The shared menu list is pointed at listDataSort here and at listDataType below,
                // and typeMenu records which.
                adapterMenu.setList(listDataSort);
                indexsearchLlMenu2.setVisibility(View.VISIBLE);
                break;
            case R.id.indexsearch_bt3://全部类型
                if (!noMenuShow()) {
                    return;
                }
                indexsearchV3.setImageResource(R.drawable.ico_famousup_red);
                indexsearchBt3.setTextColor(getResources().getColor(R.color.red));
                typeMenu = 3;
                adapterMenu.setList(listDataType);
                indexsearchLlMenu2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /*隐藏所有菜单; true 全部消失*/
    protected boolean noMenuShow() {
        // Every header goes back to grey with a down arrow, whatever happens next.
        indexsearchBt1.setTextColor(getResources().getColor(R.color.txt_grey));
        indexsearchBt2.setTextColor(getResources().getColor(R.color.txt_grey));
        indexsearchBt3.setTextColor(getResources().getColor(R.color.txt_grey));

        indexsearchV1.setImageResource(R.drawable.ico_famousdown_black);
        indexsearchV2.setImageResource(R.drawable.ico_famousdown_black);
        indexsearchV3.setImageResource(R.drawable.ico_famousdown_black);
        // Only the first open menu found is hidden, and then false is returned. True means nothing
        // was open, so the caller may open a menu.
        if (indexsearchLlMenu1.getVisibility() == View.VISIBLE) {
            indexsearchLlMenu1.setVisibility(View.GONE);
        } else if (indexsearchLlMenu2.getVisibility() == View.VISIBLE) {
            indexsearchLlMenu2.setVisibility(View.GONE);
        } else {
            return true;
        }
        return false;
    }
}
