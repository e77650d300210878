/*
 * Shows a paged list of group activities with two filter menus, distance and ordering, whose
 * options come from the same server answer as the first page. Every refresh first asks for one
 * location fix, then posts the filters, position, user, city and page number. Page 1 replaces both
 * the list and the menu source agb, while later pages append to the list. Pulling down refreshes,
 * and reaching the last item loads the next page while haveMore holds. Choosing a menu entry
 * stores its id in strDis or strList and reloads from page 1.
 */
package com.hf.ccwjbao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.hf.ccwjbao.adapter.AllGroupAdapter;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.bean.AllGroupBean;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.MenuBean;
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
 * 全部拼团
 */
public class AllGroupActivity extends BaseActivity {

    @BindView(R.id.allgroup_tv_dis)
    TextView allgroupTvDis;
    @BindView(R.id.allgroup_bt_dis)
    LinearLayout allgroupBtDis;
    @BindView(R.id.allgroup_tv_list)
    TextView allgroupTvList;
    @BindView(R.id.allgroup_bt_list)
    LinearLayout allgroupBtList;
    @BindView(R.id.allgroup_lv)
    ListenListView allgroupLv;
    @BindView(R.id.allgroup_pfl)
    PtrClassicFrameLayout allgroupPfl;
    @BindView(R.id.allgroup_menu)
    ListView allgroupMenu;
    @BindView(R.id.allgroup_bg)
    LinearLayout allgroupBg;

    private AllGroupAdapter adapter;
    private MenuAdapter2 adapterMenu;
    /**
     * The last page-1 answer, which holds both option lists. It is null until the first load
     * succeeds, so before that the filter buttons do nothing.
     */
    private AllGroupBean agb;
    /**
     * Id of the chosen distance option, sent as nearby; it stays empty until an option is picked,
     * and strList works the same way for sequence.
     */
    private String strDis = "";
    private String strList = "";
    /**
     * 1：距离  2：智能排序
     */
    private int typeMenu = 1;
    /**
     * Cleared when a page comes back with fewer than 10 items; further pages are requested only
     * while it is true.
     */
    private boolean haveMore = true;
    /**
     * This is the number of the page last requested, starting from 1.
     */
    private int page = 1;
    private List<AuthorBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. BaseActivity.setContentView wraps this layout in the titled base
        // layout, and the bind finds the allgroup views inside it before initView uses them.
        setContentView(R.layout.activity_allgroup);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // The first load shows the loading dialog for the whole wait, location fix included.
        doRefresh(true);
    }

    private void loadMore(boolean isShow) {
        // Incremented before the request; error() steps it back, so the same page is requested
        // again the next time.
        page++;
        getData(isShow);
    }

    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        if (isShow) {
            // The dialog is shown here rather than in getData, which is passed false, because the
            // wait includes the location fix.
            showLoading();
        }
        // Each refresh starts a new one-shot location. getData runs only from its callback, with
        // the position just stored, or 0,0 when the fix failed.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    private void initView() {
        setT("全部拼团");
        adapterMenu = new MenuAdapter2(this);
        allgroupMenu.setAdapter(adapterMenu);
        allgroupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // typeMenu says which list the menu shows right now, so position indexes into that
                // list.
                if (typeMenu == 1) {
                    for (MenuBean mb : agb.getNearby()) {
                        mb.setCheck(false);
                    }
                    // Exactly one option of the shown list is checked afterwards.
                    agb.getNearby().get(position).setCheck(true);
                    allgroupTvDis.setText(agb.getNearby().get(position).getName());
                    // The chosen option's name replaces the button text, and its id is sent with
                    // every later request.
                    strDis = agb.getNearby().get(position).getId();
                } else {
                    for (MenuBean mb : agb.getIntelligent()) {
                        mb.setCheck(false);
                    }
                    agb.getIntelligent().get(position).setCheck(true);
                    allgroupTvList.setText(agb.getIntelligent().get(position).getName());
                    strList = agb.getIntelligent().get(position).getId();
                }
                allgroupBg.setVisibility(View.GONE);
                // A filter change always starts again from page 1, with the dialog shown.
                doRefresh(true);
            }
        });
        adapter = new AllGroupAdapter(this, new AllGroupAdapter.OnBtClickListener() {
            @Override
            public void OnClick(View view, int position) {

            }
        });
        allgroupLv.setAdapter(adapter);

        //下拉刷新
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(allgroupPfl);
        // Pinned content keeps the list where it is while the header is pulled down over it.
        allgroupPfl.setPinContent(true);
        allgroupPfl.setHeaderView(view);
        allgroupPfl.addPtrUIHandler(view);
        allgroupPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, allgroupLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // No dialog here, because the pull header shows its own progress.
                doRefresh(false);
            }
        });
        allgroupLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {
            }

            @Override
            public void doRefresh() {
                // Without this check, every time the list reached its end it would request a page
                // past the last one.
                if (haveMore) {
                    // true is passed on as isShow to the request's callback for the next page.
                    loadMore(true);
                }
            }
        });
    }

    private void getData(boolean isShow) {
        // A TreeMap iterates its keys in sorted order, so MapUtils.getjson always gets the fields
        // in the same order.
        Map<String, String> map = new TreeMap<>();
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("uuid", getUser_2().getUuid());
        map.put("nearby", strDis);
        map.put("sequence", strList);
        // The city sent is the head of the saved city list, which is the one saved most recently
        // through saveCity.
        map.put("city_id", getCity().getId());
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Activity/groupList/json/" + params);
        OkGo.post("http://api.example/index.php?s=/WMHFriend/Activity/groupList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<AllGroupBean>(this, isShow, AllGroupBean.class) {

                    @Override
                    public void success(AllGroupBean result, String info) {
                        // Both refresh indicators are ended on every answer, whichever of them
                        // started the load.
                        allgroupPfl.refreshComplete();
                        allgroupLv.completeRefresh();
                        dismissLoading();
                        // A null or empty list means there are no more pages. An empty list is put
                        // in so that the code below can set it or add it without null checks.
                        if (result.getAuthor_list() == null || result.getAuthor_list().size() < 1) {
                            haveMore = false;
                            result.setAuthor_list(new ArrayList<AuthorBean>());
                        } else if (result.getAuthor_list().size() < 10) {
                            haveMore = false;
                        }
                        // Only page 1 replaces agb, so the filter options stay those of the first
                        // page however many pages are loaded.
                        if (page == 1) {
                            allgroupLv.scrollTo(0, 0);
                            // Later pages append to this same list object.
                            listData = result.getAuthor_list();
                            adapter.setList(listData);
                            agb = result;
                        } else {
                            listData.addAll(result.getAuthor_list());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String info) {
                        // A failed later page steps back so the next bottom reach requests it
                        // again; page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        showToast(info);
                        dismissLoading();
                        allgroupPfl.refreshComplete();
                        allgroupLv.completeRefresh();
                    }
                });
    }

    @OnClick({R.id.allgroup_bt_dis, R.id.allgroup_bt_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allgroup_bt_dis://距离
                // Either button closes the open menu, whichever list it shows; the menu opens only
                // once options have loaded.
                if (allgroupBg.getVisibility() == View.VISIBLE) {
                    allgroupBg.setVisibility(View.GONE);
                } else if (agb != null) {
                    typeMenu = 1;
                    adapterMenu.setList(agb.getNearby());
                    allgroupBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.allgroup_bt_list://智能排序
                if (allgroupBg.getVisibility() == View.VISIBLE) {
                    allgroupBg.setVisibility(View.GONE);
                } else if (agb != null) {
                    // The menu adapter gets the ordering options, and typeMenu tells the item
                    // click to update strList.
                    typeMenu = 2;
                    adapterMenu.setList(agb.getIntelligent());
                    allgroupBg.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
