/*
 * Shows a searchable, filterable list of shops. The query comes from the launching intent, and
 * results are fetched page by page from a remote endpoint. Four header buttons open drop-down
 * panels: a type list, a two-level area list, a sort list and a cut list. A horizontal tag strip
 * appears only for type "3". Each filter choice is stored in a string field and triggers
 * doRefresh, which resets paging, waits for a location callback, then calls getData. getData posts
 * every current filter plus the page number. The first page replaces the shop list and, only once,
 * fills the filter panels from the response's select data. Later pages are appended, and loading
 * stops when a page returns fewer than 10 shops.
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
import com.hf.ccwjbao.adapter.FStagAdapter;
import com.hf.ccwjbao.adapter.FamousShopAdapter;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.bean.DumpBean;
import com.hf.ccwjbao.bean.FamousShopBean;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.bean.ShopBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.HorizontalListView;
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

public class FamousShopResultActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.pfl)
    PtrClassicFrameLayout pfl;
    @BindView(R.id.lv)
    ListenListView lv;
    @BindView(R.id.bt_mapshop)
    ImageView btMapshop;
    @BindView(R.id.ll_menu1)
    LinearLayout llMenu1;
    @BindView(R.id.ll_menu2)
    LinearLayout llMenu2;

    @BindView(R.id.bt1)
    LinearLayout bt1;
    @BindView(R.id.bt2)
    LinearLayout bt2;
    @BindView(R.id.bt3)
    LinearLayout bt3;
    @BindView(R.id.bt4)
    LinearLayout bt4;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;

    /**
     * Tells the lvMenu click handler which list lvMenu is showing: 1 for listType, 3 for
     * listIntelligent, 4 for listCut. 2 is never used because the area filter has its own panel,
     * llMenu1.
     */
    private int typeMenu = 1;
    private List<MenuBean> listType = new ArrayList<>();//type的值1全部2美甲3美发
    private List<MenuBean> listIntelligent = new ArrayList<>();//智能排序
    private List<DumpBean> listDump = new ArrayList<>();
    private List<MenuBean> listCut = new ArrayList<>();
    private List<MenuBean> listTag = new ArrayList<>();//标签
    @BindView(R.id.lv_menu)
    ListView lvMenu;
    @BindView(R.id.ll_null)
    LinearLayout llNull;

    /**
     * Current filter values sent by getData. An empty string means the filter was never chosen or
     * has been cleared.
     */
    private String type = "1";
    private String intelligent = "";
    private String dump_id = "";
    private String cut_id = "";
    private String tag_id = "";

    private FamousShopAdapter adapter;
    private MenuAdapter2 adapterMenu;
    private List<ShopBean> listData;
    @BindView(R.id.lv_dump1)
    ListView lvDump1;
    @BindView(R.id.lv_dump2)
    ListView lvDump2;
    @BindView(R.id.hlv_tag)
    HorizontalListView hlvTag;
    private Dump1Adapter adapter1;
    private Dump3Adapter adapter2;
    private FStagAdapter adapterTag;
    /**
     * Index of the selected row in lvDump1. It picks which DumpBean's sub-list lvDump2 shows and
     * which sub-list a tap on lvDump2 reads from.
     */
    private int check;
    /**
     * True when the chosen area came from the first lvDump1 group, so getData sends dump_id under
     * the "nearby" key instead of "dump_id".
     */
    private boolean isNearby;
    @BindView(R.id.bt_null)
    ImageView btNull;
    /**
     * Search text from the intent extra "key", sent unchanged as "content" on every request.
     */
    private String key;

    /**
     * haveMore gates infinite scrolling. page is 1-based, is reset by doRefresh, is raised by
     * loadMore and is lowered again on a failed request.
     */
    private boolean haveMore = true;
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind looks views up in the inflated layout, so the content view must be set
        // before binding.
        setContentView(R.layout.activity_famousshop);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        doRefresh(true);
    }

    private void initView() {
        // Any value other than "3" or "2", including a missing extra, falls to the last branch,
        // which checks the first entry and hides the tag strip.
        type = getIntent().getStringExtra("type");
        key = getIntent().getStringExtra("key");
        listType.add(new MenuBean(false, "全部", "1"));
        // Entry order here sets the positions used below and in the lvMenu handler: index 1 holds
        // id "3" and index 2 holds id "2".
        listType.add(new MenuBean(false, "美发", "3"));
        listType.add(new MenuBean(false, "美甲", "2"));
        if("3".equals(type)){
            hlvTag.setVisibility(View.VISIBLE);
            listType.get(1).setCheck(true);
            tv1.setText("美发");
        }else if("2".equals(type)){
            hlvTag.setVisibility(View.GONE);
            listType.get(2).setCheck(true);
            tv1.setText("美甲");
        }else {
            hlvTag.setVisibility(View.GONE);
            listType.get(0).setCheck(true);
            tv1.setText("全部");
        }

        final MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(10f));
        view.setPtrFrameLayout(pfl);
        pfl.setPinContent(true);
        pfl.setHeaderView(view);
        pfl.addPtrUIHandler(view);
        // Pulling down reloads page 1 without the loading dialog, since the pull header already
        // shows progress.
        pfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The check uses lv rather than the passed content view, so a pull starts only
                // once the shop list is scrolled to its top.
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
                // Loads the next page only while the last response was a full page. Otherwise
                // reaching the bottom does nothing.
                if (haveMore) {
                    loadMore(true);
                }
            }
        });
        adapter = new FamousShopAdapter(this);
        lv.setAdapter(adapter);

        adapterTag = new FStagAdapter(this);
        hlvTag.setAdapter(adapterTag);
        hlvTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: all tags are unchecked before the tapped one is marked, and its
                // id replaces tag_id.
                for (MenuBean s : listTag) {
                    s.setCheck(false);
                }
                listTag.get(position).setCheck(true);
                adapterTag.notifyDataSetChanged();
                tag_id = listTag.get(position).getId();
                doRefresh(true);
            }
        });

        adapter1 = new Dump1Adapter(this);
        adapter2 = new Dump3Adapter(this);
        lvDump1.setAdapter(adapter1);
        lvDump2.setAdapter(adapter2);
        lvDump1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a group only swaps the sub-list in lvDump2. The filter changes only
                // when a sub-item is tapped.
                check = position;
                adapter1.setCheck(position);
                adapter2.setList(listDump.get(check).getDump_list());
            }
        });
        lvDump2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The tapped sub-item sets both the button label and dump_id. Group 0 marks the
                // choice as nearby, so with check 0 and a sub-item id of "500", getData sends
                // nearby=500 and no dump_id.
                tv2.setText(listDump.get(check).getDump_list().get(position).getName());
                dump_id = listDump.get(check).getDump_list().get(position).getId();
                isNearby = check == 0;
                // Closes the open panel and resets the header styling before reloading page 1.
                noMenuShow();
                doRefresh(true);
            }
        });

        adapterMenu = new MenuAdapter2(this);
        lvMenu.setAdapter(adapterMenu);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // typeMenu was set when the panel opened, so position indexes the same list the
                // adapter was given.
                if (typeMenu == 1) {//type
                    for (MenuBean mb : listType) {
                        mb.setCheck(false);
                    }
                    listType.get(position).setCheck(true);
                    tv1.setText(listType.get(position).getName());
                    type = listType.get(position).getId();
                    // The tag strip belongs to type "3" only. Switching to another type clears
                    // tag_id and every tag check so a stale tag is never sent.
                    if("3".equals(type)){
                        hlvTag.setVisibility(View.VISIBLE);
                    }else {
                        tag_id = "";
                        for (MenuBean s : listTag) {
                            s.setCheck(false);
                        }
                        hlvTag.setVisibility(View.GONE);
                        adapterTag.notifyDataSetChanged();
                    }
                } else if (typeMenu == 3) {//智能排序
                    for (MenuBean mb : listIntelligent) {
                        mb.setCheck(false);
                    }
                    listIntelligent.get(position).setCheck(true);
                    tv3.setText(listIntelligent.get(position).getName());
                    intelligent = listIntelligent.get(position).getId();
                } else if (typeMenu == 4) {//发型
                    for (MenuBean mb : listCut) {
                        mb.setCheck(false);
                    }
                    listCut.get(position).setCheck(true);
                    tv4.setText(listCut.get(position).getName());
                    cut_id = listCut.get(position).getId();
                }
                noMenuShow();
                doRefresh(true);
            }
        });
    }

    /**
     * bt_search closes the screen just like bt_back, returning to whatever started it.
     */
    @OnClick({R.id.bt_back, R.id.bt_mapshop, R.id.tv, R.id.bt_search,R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4})
    public void onViewClicked(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.bt_back:
            case R.id.bt_search:
                finish();
                break;
            case R.id.bt_mapshop:
                i = new Intent(this, MapShopActivity.class);
                // Passes the current type filter to the map screen.
                i.putExtra("type",type);
                startActivity(i);
                break;
            case R.id.bt1://美甲美发
                // noMenuShow closes any open panel and returns false in that case, so tapping a
                // header while a panel is open only closes it. A second tap then opens the
                // requested panel, highlighted in red.
                if (noMenuShow()) {//如果菜单未展开
                    iv1.setImageResource(R.drawable.ico_famousup_red);
                    tv1.setTextColor(getResources().getColor(R.color.red));
                    typeMenu = 1;
                    // The shared lvMenu is refilled with this button's list, and typeMenu records
                    // which list it is.
                    adapterMenu.setList(listType);
                    llMenu2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt2://区域
                if (noMenuShow()) {//如果菜单未展开
                    iv2.setImageResource(R.drawable.ico_famousup_red);
                    tv2.setTextColor(getResources().getColor(R.color.red));
                    llMenu1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt3://智能排序
                if (noMenuShow()) {//如果菜单未展开
                    iv3.setImageResource(R.drawable.ico_famousup_red);
                    tv3.setTextColor(getResources().getColor(R.color.red));
                    typeMenu = 3;
                    adapterMenu.setList(listIntelligent);
                    llMenu2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt4://发型
                if (noMenuShow()) {//如果菜单未展开
                    iv4.setImageResource(R.drawable.ico_famousup_red);
                    tv4.setTextColor(getResources().getColor(R.color.red));
                    typeMenu = 4;
                    adapterMenu.setList(listCut);
                    llMenu2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Restores every header to grey text and a down arrow. It then hides llMenu1 if visible,
     * otherwise llMenu2, and returns true only when neither was open. Both panels are never
     * expected open together, so at most one is closed per call.
     */
    protected boolean noMenuShow() {
        tv1.setTextColor(getResources().getColor(R.color.txt_grey));
        tv2.setTextColor(getResources().getColor(R.color.txt_grey));
        tv3.setTextColor(getResources().getColor(R.color.txt_grey));
        tv4.setTextColor(getResources().getColor(R.color.txt_grey));
        iv1.setImageResource(R.drawable.ico_famousdown_black);
        iv2.setImageResource(R.drawable.ico_famousdown_black);
        iv3.setImageResource(R.drawable.ico_famousdown_black);
        iv4.setImageResource(R.drawable.ico_famousdown_black);
        if (llMenu1.getVisibility() == View.VISIBLE) {
            llMenu1.setVisibility(View.GONE);
            return false;
        } else if (llMenu2.getVisibility() == View.VISIBLE) {
            llMenu2.setVisibility(View.GONE);
            return false;
        } else {
            return true;
        }
    }

    private void loadMore(boolean isShow) {
        // Raises page before the request. error() lowers it again so a later retry asks for the
        // same page.
        page++;
        getData(isShow);
    }

    public void doRefresh(boolean isShow) {
        // Resets paging before the location lookup so the response is treated as page 1 and
        // scrolling can load more again.
        haveMore = true;
        page = 1;
        if (isShow) {
            showLoading();
        }
        // getData runs only after the location callback, so the lat and lng it reads from
        // GlobalConstants are as current as getLoc provides.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    private void getData(boolean isShow) {
        // TreeMap keeps the parameters sorted by key, giving a stable order when MapUtils turns
        // them into the JSON string.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("city_id", getCity().getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("type", type);
        map.put("intelligent", intelligent);
        // Exactly one of "nearby" or "dump_id" is sent, chosen by which lvDump1 group the area
        // came from.
        if (isNearby) {
            map.put("nearby", dump_id);
        } else {
            map.put("dump_id", dump_id);
        }
        map.put("content", key);
        map.put("cut_id", cut_id);
        map.put("tag_id", tag_id);
        // The whole parameter set travels as one JSON string in the "json" form field rather than
        // as separate fields.
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/AppFriend/IndexSearch/cityShop/json/" + params);
        OkGo.<FamousShopBean>post("http://shop.example/index.php?s=/AppFriend/IndexSearch/cityShop")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<FamousShopBean>(this, isShow, FamousShopBean.class) {
                    @Override
                    public void success(FamousShopBean result, String info) {
                        // Both refresh indicators are stopped whatever page this was, since either
                        // pull-down or scroll-to-end may have started the request.
                        pfl.refreshComplete();
                        lv.completeRefresh();
                        dismissLoading();
                        // A null or empty shop list becomes an empty list, so the append branch
                        // below never adds null. Any page with fewer than 10 shops is treated as
                        // the last; for example, 7 results on page 3 are appended and scrolling
                        // stops loading.
                        if (result.getShop() == null || result.getShop().size() < 1) {
                            haveMore = false;
                            result.setShop(new ArrayList<ShopBean>());
                        } else if (result.getShop().size() < 10) {
                            haveMore = false;
                        }
                        // Page 1 replaces the adapter's list and scrolls to the top. Later pages
                        // are added to listData, the list the adapter already holds, so
                        // notifyDataSetChanged is enough.
                        if (page == 1) {
                            listData = result.getShop();
                            adapter.setList(listData);
                            lv.setSelection(0);
                            // Filter panels are filled only from the first successful page-1
                            // response. After that listDump is non-empty and later refreshes leave
                            // the filter lists and their checks untouched.
                            if (listDump.size() == 0) {
                                List<DumpBean> dumps = result.getSelect_data().getDump_data();
                                listDump = dumps != null ? dumps : new ArrayList<DumpBean>();
                                listIntelligent = result.getSelect_data().getIntelligent();
                                listCut = result.getSelect_data().getCut_data();
                                listTag = result.getSelect_data().getTag_data();

                                adapter1.setList(listDump);
                                // The first group is highlighted, but check keeps its old value.
                                // The size guard keeps lvDump2 from indexing past the end when
                                // fewer groups come back.
                                adapter1.setCheck(0);
                                if (listDump.size() > check) {
                                    adapter2.setList(listDump.get(check).getDump_list());
                                }
                                adapterTag.setList(listTag);
                            }
                        } else {
                            listData.addAll(result.getShop());
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void error(String info) {
                        // Undoes loadMore's increment. Page 1 is never lowered, so a failed first
                        // load can simply be refreshed.
                        if (page > 1) {
                            page--;
                        }
                        showToast(info);
                        dismissLoading();
                        pfl.refreshComplete();
                        lv.completeRefresh();
                    }
                });
    }
}
