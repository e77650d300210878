/*
 * Shows a paged, pull-to-refresh list of authors for one activity, filtered by a distance option
 * and a sort option picked from a drop-down menu. Every reload goes through doRefresh, which
 * resets paging and waits for getLoc before calling getData, while scrolling to the end calls
 * loadMore, which raises the page and calls getData directly. getData posts the coordinates, the
 * intent's id and type, the chosen filter ids, the city and the page, and its callback either
 * replaces the list (page 1) or appends to it. The page-1 response is kept in agb and supplies the
 * menu entries, so the menu buttons do nothing until one has arrived.
 */
package com.hf.ccwjbao.activity.act;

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
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.ActAutherAdapter;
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
 * description:活动 作者的详情列表
 */
public class ActAuthorActivity extends BaseActivity {

    @BindView(R.id.actauthor_tv_dis)
    TextView actauthorTvDis;
    @BindView(R.id.actauthor_bt_dis)
    LinearLayout actauthorBtDis;
    @BindView(R.id.actauthor_tv_list)
    TextView actauthorTvList;
    @BindView(R.id.actauthor_bt_list)
    LinearLayout actauthorBtList;
    @BindView(R.id.actauthor_lv)
    ListenListView actauthorLv;
    @BindView(R.id.actauthor_pfl)
    PtrClassicFrameLayout actauthorPfl;
    @BindView(R.id.actauthor_menu)
    ListView actauthorMenu;
    @BindView(R.id.actauthor_bg)
    LinearLayout actauthorBg;

    private ActAutherAdapter adapter;
    private MenuAdapter2 adapterMenu;
    /**
     * Read once from the intent extras in initView and sent unchanged as activity_id and type in
     * every request.
     */
    private String id, type;
    private AllGroupBean agb;
    /**
     * Empty until the user picks a menu entry; then hold the chosen entry ids, sent as the nearby
     * and sequence parameters.
     */
    private String strDis = "";
    private String strList = "";
    /**
     * 1：距离  2：智能排序
     */
    private int typeMenu = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_actauthor);
        // Views are bound before initView, which uses the bound fields straight away.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        doRefresh(true);
    }

    /**
     * Cleared once a page returns fewer than 10 authors, which stops further scroll-triggered
     * loads; page is 1-based and reset by doRefresh.
     */
    private boolean haveMore = true;
    private int page = 1;
    private List<AuthorBean> listData = new ArrayList<>();

    private void loadMore(boolean isShow) {
        // The page is raised before the request, and the error callback lowers it again: a failed
        // page 3 leaves page at 2, so the next scroll retries page 3.
        page++;
        getData(isShow);
    }

    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        // The loading view is shown here, before the location lookup, so getData is called with
        // false.
        if (isShow) {
            showLoading();
        }
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("title");
        setT(title);
        adapterMenu = new MenuAdapter2(this);
        actauthorMenu.setAdapter(adapterMenu);
        actauthorMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap clears the check on every entry of the open list, checks the tapped one,
                // shows its name on the matching button and stores its id. It then hides the menu
                // and reloads from page 1 with the new filter. agb is already set here, since the
                // menu is only filled once it exists.
                if (typeMenu == 1) {
                    for (MenuBean mb : agb.getNearby()) {
                        mb.setCheck(false);
                    }
                    agb.getNearby().get(position).setCheck(true);
                    actauthorTvDis.setText(agb.getNearby().get(position).getName());
                    strDis = agb.getNearby().get(position).getId();

                } else {
                    for (MenuBean mb : agb.getIntelligent()) {
                        mb.setCheck(false);
                    }
                    agb.getIntelligent().get(position).setCheck(true);
                    actauthorTvList.setText(agb.getIntelligent().get(position).getName());
                    strList = agb.getIntelligent().get(position).getId();

                }
                actauthorBg.setVisibility(View.GONE);
                doRefresh(true);
            }
        });
        adapter = new ActAutherAdapter(this, new ActAutherAdapter.OnBtClickListener() {
            @Override
            public void OnClick(View v, int position) {

            }
        });
        actauthorLv.setAdapter(adapter);

        //下拉刷新
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width at its
        // own height.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(actauthorPfl);
        actauthorPfl.setPinContent(true);
        actauthorPfl.setHeaderView(view);
        actauthorPfl.addPtrUIHandler(view);
        actauthorPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull only starts when the author list is scrolled to its top, not the
                // frame's own content view.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, actauthorLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });
        actauthorLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {
            }

            @Override
            public void doRefresh() {
                // A scroll to the last item loads the next page only while the server has returned
                // full pages.
                if (haveMore) {
                    loadMore(true);
                }
            }
        });
    }

    private void getData(boolean isShow) {
        // TreeMap keeps the keys in sorted order; the whole map is then sent as one json form
        // field.
        Map<String, String> map = new TreeMap<>();
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("uuid", getUser_2().getUuid());
        map.put("nearby", strDis);
        map.put("activity_id", id);
        map.put("type", type);
        map.put("sequence", strList);
        map.put("city_id", getCity().getId());
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Activity/mobileAuthorList/json/" + params);
        OkGo.post("http://api.example/index.php?s=/WMHFriend/Activity/mobileAuthorList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<AllGroupBean>(this, isShow, AllGroupBean.class) {

                    @Override
                    public void success(AllGroupBean result, String info) {
                        actauthorPfl.refreshComplete();
                        actauthorLv.completeRefresh();
                        dismissLoading();
                        // An empty or null list means no more pages, and a null list is replaced
                        // with an empty one so the code below can use it. A short list also ends
                        // paging, e.g. 7 authors on page 3. Exactly 10 leaves haveMore true, so
                        // the next load fetches a page that comes back empty.
                        if (result.getAuthor_list() == null || result.getAuthor_list().size() < 1) {
                            haveMore = false;
                            result.setAuthor_list(new ArrayList<AuthorBean>());
                        } else if (result.getAuthor_list().size() < 10) {
                            haveMore = false;
                        }
                        // Page 1 replaces the list, scrolls back to the top and stores the
                        // response as the menu source. Later pages are appended to listData, the
                        // list last given to the adapter.
                        if (page == 1) {
                            actauthorLv.scrollTo(0, 0);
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
                        // On failure a raised page counter is rolled back, and both refresh
                        // indicators are still stopped.
                        if (page > 1) {
                            page--;
                        }
                        showToast(info);
                        dismissLoading();
                        actauthorPfl.refreshComplete();
                        actauthorLv.completeRefresh();
                    }
                });
    }


    @OnClick({R.id.actauthor_bt_dis, R.id.actauthor_bt_list})
    public void onViewClicked(View view) {
        // While the menu is open, either button only closes it; tapping distance while the sort
        // menu is open does not switch lists. When closed, a button fills the menu with its list
        // and records which list it is.
        switch (view.getId()) {
            case R.id.actauthor_bt_dis://距离
                if (actauthorBg.getVisibility() == View.VISIBLE) {//菜单打开情况
                    actauthorBg.setVisibility(View.GONE);

                } else if (agb != null) {
                    typeMenu = 1;
                    adapterMenu.setList(agb.getNearby());
                    actauthorBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.actauthor_bt_list://智能排序
                if (actauthorBg.getVisibility() == View.VISIBLE) {//菜单打开情况
                    actauthorBg.setVisibility(View.GONE);
                } else if (agb != null) {
                    typeMenu = 2;
                    adapterMenu.setList(agb.getIntelligent());
                    actauthorBg.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
