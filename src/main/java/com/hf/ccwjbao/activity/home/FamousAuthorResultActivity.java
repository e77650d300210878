/*
 * Searches famous authors for the "key" string passed in the Intent and shows them in a list with
 * pull-to-refresh and scroll-to-end paging. Four header buttons open filter menus (type, a
 * two-level dump list, intelligent, cut), and a tag strip appears for one type. Each filter choice
 * stores its id in a field and calls doRefresh(true). doRefresh resets paging, waits for a
 * location fix through BaseActivity.getLoc, and then getData posts all filter fields as one JSON
 * parameter. The first page-1 response also fills the filter option lists, which are not reloaded
 * after that.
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
import com.hf.ccwjbao.adapter.FamousAuthorAdapter;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.DumpBean;
import com.hf.ccwjbao.bean.FamousAuthorBean;
import com.hf.ccwjbao.bean.MenuBean;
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

/**
 * 名家--搜索结果
 */
public class FamousAuthorResultActivity extends BaseActivity {

    @BindView(R.id.lv)
    ListenListView lv;
    @BindView(R.id.pfl)
    PtrClassicFrameLayout pfl;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.bt_null)
    ImageView btNull;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.lv_dump1)
    ListView lvDump1;
    @BindView(R.id.lv_dump2)
    ListView lvDump2;
    @BindView(R.id.ll_menu1)
    LinearLayout llMenu1;
    @BindView(R.id.lv_menu)
    ListView lvMenu;
    @BindView(R.id.ll_menu2)
    LinearLayout llMenu2;
    @BindView(R.id.hlv_tag)
    HorizontalListView hlvTag;

    private FamousAuthorAdapter adapter;
    private List<AuthorBean> listData;

    /**
     * Selects which list lvMenu shows and how its clicks are applied: bt1 sets 1, bt3 sets 3 and
     * bt4 sets 4. bt2 uses the separate two-level llMenu1 instead and leaves this unchanged.
     */
    private int typeMenu = 1;//1：菜单为类型、3：菜单为智能、4：菜单为切合
    private Dump1Adapter adapter1;
    private Dump3Adapter adapter2;
    private MenuAdapter2 adapterMenu;
    private FStagAdapter adapterTag;
    private List<MenuBean> listType = new ArrayList<>();
    private List<MenuBean> listIntelligent = new ArrayList<>();
    /**
     * First-level dump groups, each with its own dump_list shown in lvDump2; filled from the
     * server response, never locally.
     */
    private List<DumpBean> listDump = new ArrayList<>();
    private List<MenuBean> listCut = new ArrayList<>();
    private List<MenuBean> listTag = new ArrayList<>();

    /**
     * Filter values sent with every request; a filter that was never chosen is sent as an empty
     * string, and type starts as "1", matching the preselected "全部" entry.
     */
    private String type = "1";
    private String intelligent = "";
    private String dump_id = "";
    /**
     * True only when the chosen dump item came from the group at index 0; it switches the request
     * key from dump_id to nearby.
     */
    private boolean isNearby;//是否按照附近查询
    private String cut_id = "";
    private String tag_id = "";

    /**
     * Cleared once a page returns fewer than 10 authors, which stops the load-more listener from
     * requesting further pages.
     */
    private boolean haveMore = true;
    /**
     * 1-based page number: loadMore raises it before requesting, doRefresh resets it to 1, and a
     * failed request rolls it back.
     */
    private int page = 1;
    /**
     * Index of the first-level dump group last tapped; stays 0 until the user picks another group.
     */
    private int check;

    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_famousauthor);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initView();
        // Initial load with the loading dialog shown.
        doRefresh(true);
    }

    /**
     * 初始化页面
     */
    private void initView() {
        type = "1";
        key = getIntent().getStringExtra("key");

        // The type menu is the only filter list built locally; the others come from the first
        // response.
        listType.add(new MenuBean(false, "全部", "1"));
        listType.add(new MenuBean(false, "美发", "3"));
        listType.add(new MenuBean(false, "美甲", "2"));
        // Type "1" is preselected, so the tag strip starts hidden.
        hlvTag.setVisibility(View.GONE);
        listType.get(0).setCheck(true);
        tv1.setText("全部");

        final MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        header.setPtrFrameLayout(pfl);

        // Keeps the list in place while the header is pulled down over it.
        pfl.setPinContent(true);
        pfl.setHeaderView(header);
        pfl.addPtrUIHandler(header);
        pfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests lv instead of the content argument, so a pull starts a refresh only when
                // the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // No loading dialog here because the pull header already shows progress.
                doRefresh(false);
            }
        });

        lv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {
            }

            @Override
            public void doRefresh() {
                // Guarded by haveMore so that reaching the end after a short page sends no further
                // requests.
                if (haveMore) {
                    loadMore(true);
                }
            }
        });

        adapter = new FamousAuthorAdapter(this);
        lv.setAdapter(adapter);

        adapterTag = new FStagAdapter(this);
        hlvTag.setAdapter(adapterTag);
        hlvTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: clear every tag, mark the tapped one, then reload from page 1
                // with its id.
                for (MenuBean bean : listTag) {
                    bean.setCheck(false);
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
                // Choosing a group only swaps the second-level list; no request is sent until a
                // second-level item is picked.
                check = position;
                adapter1.setCheck(position);
                adapter2.setList(listDump.get(check).getDump_list());
            }
        });
        lvDump2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();

                // check still holds the last tapped group, 0 by default, so position indexes that
                // group's dump_list.
                tv2.setText(listDump.get(check).getDump_list().get(position).getName());
                dump_id = listDump.get(check).getDump_list().get(position).getId();

                // For example, picking an item from group 0 sends nearby=<id>, while an item from
                // group 2 sends dump_id=<id>.
                isNearby = check == 0;

                noMenuShow();
                doRefresh(true);
            }
        });

        adapterMenu = new MenuAdapter2(this);
        lvMenu.setAdapter(adapterMenu);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes whichever list the header button last gave to adapterMenu,
                // which is the list typeMenu names.
                if (typeMenu == 1) {
                    for (MenuBean mb : listType) {
                        mb.setCheck(false);
                    }
                    listType.get(position).setCheck(true);
                    tv1.setText(listType.get(position).getName());

                    type = listType.get(position).getId();
                    // Type "3" shows the tag strip. Any other type clears tag_id and all tag
                    // checks, so a tag picked under type "3" is not sent with another type.
                    if ("3".equals(type)) {
                        hlvTag.setVisibility(View.VISIBLE);
                    } else {
                        tag_id = "";
                        for (MenuBean bean : listTag) {
                            bean.setCheck(false);
                        }
                        hlvTag.setVisibility(View.GONE);
                        adapterTag.notifyDataSetChanged();
                    }
                } else if (typeMenu == 3) {
                    for (MenuBean mb : listIntelligent) {
                        mb.setCheck(false);
                    }
                    listIntelligent.get(position).setCheck(true);
                    tv3.setText(listIntelligent.get(position).getName());

                    intelligent = listIntelligent.get(position).getId();
                } else if (typeMenu == 4) {
                    for (MenuBean mb : listCut) {
                        mb.setCheck(false);
                    }
                    listCut.get(position).setCheck(true);
                    tv4.setText(listCut.get(position).getName());

                    cut_id = listCut.get(position).getId();
                }

                // Closes the menu and reloads page 1 with the new filter for every branch, even
                // when typeMenu matched none.
                noMenuShow();
                doRefresh(true);
            }
        });
    }

    /**
     * Back and search both just close the screen. For bt1–bt4, noMenuShow first closes any open
     * menu, and the requested menu opens only if none was open, so tapping a header while a menu
     * is showing just closes it.
     */
    @OnClick({R.id.bt_back, R.id.bt_search, R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4, R.id.bt_null})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
            case R.id.bt_search:
                finish();
                break;
            case R.id.bt1:
                if (noMenuShow()) {
                    iv1.setImageResource(R.drawable.ico_famousup_red);
                    tv1.setTextColor(getResources().getColor(R.color.red));
                    typeMenu = 1;
                    adapterMenu.setList(listType);
                    llMenu2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt2:
                if (noMenuShow()) {
                    iv2.setImageResource(R.drawable.ico_famousup_red);
                    tv2.setTextColor(getResources().getColor(R.color.red));
                    // bt2 opens the two-level dump panel and does not change typeMenu or
                    // adapterMenu.
                    llMenu1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt3:
                if (noMenuShow()) {
                    iv3.setImageResource(R.drawable.ico_famousup_red);
                    tv3.setTextColor(getResources().getColor(R.color.red));
                    typeMenu = 3;
                    adapterMenu.setList(listIntelligent);
                    llMenu2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt4:
                if (noMenuShow()) {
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
     * 隐藏所有的筛选菜单，没有菜单显示时返回true
     */
    protected boolean noMenuShow() {
        // Resets all four headers to grey with down arrows, then hides at most one panel, llMenu1
        // checked first. It returns true only when neither panel was visible; the buttons only
        // ever open one panel at a time.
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
        } else if (llMenu2.getVisibility() == View.VISIBLE) {
            llMenu2.setVisibility(View.GONE);
        } else {
            return true;
        }
        return false;
    }

    /**
     * 上拉加载
     */
    private void loadMore(boolean isShow) {
        // The increment happens before the request; the error callback undoes it.
        this.page++;
        getData(isShow);
    }

    public void doRefresh(boolean isShow) {
        // Resetting page makes the success callback take the page-1 branch, which replaces the
        // list instead of appending to it.
        haveMore = true;
        page = 1;

        if (isShow) {
            showLoading();
        }

        // The request waits for the location callback so that GlobalConstants.LAT/LNG hold the
        // latest fix. It passes false because any loading dialog was already shown above.
        getLoc(new BaseActivity.OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    /**
     * 请求数据
     */
    private void getData(boolean isShow) {
        // TreeMap sorts the keys, so the JSON string always lists them in the same order.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("city_id", getCity().getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("type", type);
        map.put("intelligent", intelligent);
        // Only one of the two keys is sent, chosen by isNearby.
        if (isNearby) {
            map.put("nearby", dump_id);
        } else {
            map.put("dump_id", dump_id);
        }
        map.put("content", key);
        map.put("cut_id", cut_id);
        map.put("tag_id", tag_id);
        map.put("page", page + "");
        // All filters travel as a single "json" form field rather than as separate parameters.
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/AppFriend/IndexSearch/cityAuthor/json/" + params);
        OkGo.<FamousAuthorBean>post("http://api.example/index.php?s=/AppFriend/IndexSearch/cityAuthor")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<FamousAuthorBean>(this, isShow, FamousAuthorBean.class) {
                    @Override
                    public void success(FamousAuthorBean result, String info) {
                        // Both indicators are stopped whichever one started the request.
                        pfl.refreshComplete();
                        lv.completeRefresh();
                        dismissLoading();

                        // A missing or empty author list becomes an empty list so that the code
                        // below can use it safely. A short page ends paging: for example, 7
                        // authors sets haveMore false, and no later scroll requests page 2.
                        if (result.getAuthor() == null || result.getAuthor().size() < 1) {
                            haveMore = false;
                            result.setAuthor(new ArrayList<AuthorBean>());
                        } else if (result.getAuthor().size() < 10) {
                            haveMore = false;
                        }

                        // Page 1 replaces the data and scrolls to the top. Later pages append to
                        // the same listData object the adapter was given, so notifying the adapter
                        // is enough.
                        if (page == 1) {
                            listData = result.getAuthor();
                            adapter.setList(listData);
                            lv.setSelection(0);

                            // Filter options load only while listDump is empty, which normally
                            // means only on the first page-1 success. If dump_data comes back null
                            // or empty, the options are reloaded on the next page-1 response.
                            if (listDump.size() == 0) {
                                List<DumpBean> dumps = result.getSelect_data().getDump_data();
                                listDump = dumps != null ? dumps : new ArrayList<DumpBean>();
                                listIntelligent = result.getSelect_data().getIntelligent();
                                listCut = result.getSelect_data().getCut_data();
                                listTag = result.getSelect_data().getTag_data();

                                adapter1.setList(listDump);
                                // The first group is highlighted, which matches check's default of
                                // 0.
                                adapter1.setCheck(0);
                                // Guards the lookup against check pointing past a shorter dump
                                // list.
                                if (listDump.size() > check) {
                                    adapter2.setList(listDump.get(check).getDump_list());
                                }

                                adapterTag.setList(listTag);
                            }
                        } else {
                            listData.addAll(result.getAuthor());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String info) {
                        // Undoes loadMore's increment so the next scroll retries the same page;
                        // page 1 is never lowered.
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
