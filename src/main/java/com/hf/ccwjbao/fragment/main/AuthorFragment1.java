/*
 * Loads a paged list of authors from a server and shows it in a list, with four dropdown filters,
 * pull-to-refresh and load-more on scroll. onCreateView binds the views, resolves the activity,
 * lets initView wire the filter menu, list adapter, refresh header and scroll listener, then
 * starts the first load. Every load goes doRefresh or loadMore, then getData, then the success or
 * error callback, and it sends the four chosen filter ids and the current page. The first page's
 * response is also kept as afb, which supplies the entries of all four menus, so the menu buttons
 * do nothing until one first page has arrived.
 */
package com.hf.ccwjbao.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.hf.ccwjbao.activity.home.AuthorSearchActivity;
import com.hf.ccwjbao.activity.home.AuthorlistActivity;
import com.hf.ccwjbao.adapter.MAutherAdapter;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.bean.AFBean;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.MenuBean;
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
 * Fragment that lists authors with four filter menus (distance, grade, sequence, filtrate),
 * pull-to-refresh and paging; the hosting activity is passed to the factory, not through
 * arguments, and is taken from getActivity() when the system re-creates the fragment.
 */
@SuppressLint("ValidFragment")
public class AuthorFragment1 extends BaseFragment {

    @BindView(R.id.author_tv_dis)
    TextView authorTvDis;
    @BindView(R.id.author_bt_dis)
    LinearLayout authorBtDis;
    @BindView(R.id.author_tv_type)
    TextView authorTvType;
    @BindView(R.id.author_bt_type)
    LinearLayout authorBtType;
    @BindView(R.id.author_tv_list)
    TextView authorTvList;
    @BindView(R.id.author_bt_list)
    LinearLayout authorBtList;
    @BindView(R.id.author_lv)
    ListenListView authorLv;
    @BindView(R.id.author_pfl)
    PtrClassicFrameLayout authorPfl;
    @BindView(R.id.author_menu)
    ListView authorMenu;


    @BindView(R.id.author_bg)
    LinearLayout authorBg;
    @BindView(R.id.author_tv_grade)
    TextView authorTvGrade;
    @BindView(R.id.author_bt_grade)
    LinearLayout authorBtGrade;

    /**
     * Set by getInstance or, if null, by onCreateView. It is the context for the adapters, the
     * loading dialog, the location lookup and the user and city lookups, so it must be non-null
     * before initView runs.
     */
    private AuthorlistActivity activity;

    private MAutherAdapter adapter;

    /**
     * The activity goes into a field rather than the arguments bundle, so a fragment re-created by
     * the system starts with it null and relies on the fallback in onCreateView.
     */
    public static AuthorFragment1 getInstance(AuthorlistActivity activity) {
        AuthorFragment1 fragment = new AuthorFragment1();
        fragment.activity = activity;
        return fragment;
    }

    private List<MenuBean> listList = new ArrayList<>();
    private List<MenuBean> listType = new ArrayList<>();
    private List<MenuBean> listDis = new ArrayList<>();
    /**
     * Ids of the chosen distance, grade, sequence and filtrate entries. They stay empty strings
     * until a menu item is picked and are sent as they are in getData.
     */
    private String strDis = "";
    private String strGrade = "";
    private String strList = "";
    private String strType = "";

    private MenuAdapter2 adapterMenu;
    /**
     * Tells which list the shared authorMenu shows: 1 nearby, 2 author_grade, 3 intelligent, and
     * any other value filtrate. onViewClicked sets it when a menu opens, and the item click reads
     * it to know which list the position indexes.
     */
    private int typeMenu = 1;

    /**
     * Cleared when a page comes back with fewer than 20 authors, and reset to true by doRefresh.
     * While it is false, reaching the list end loads nothing.
     */
    private boolean haveMore = true;
    /**
     * One-based page number sent with each request. doRefresh resets it to 1 and loadMore
     * increments it, so after two load-mores from a refresh it is 3.
     */
    private int page = 1;

    /**
     * Page 1 replaces this with the response's list and hands it to the adapter. Later pages
     * append into it and then notify the adapter.
     */
    private List<AuthorBean> listData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_auther, null);
        ButterKnife.bind(this, v);
        // Covers a fragment created without getInstance, for example after the system re-creates
        // it.
        if (activity == null) {
            activity = (AuthorlistActivity) getActivity();
        }
        initView();
        // Initial load without a loading dialog.
        doRefresh(false);
        return v;
    }

    //加载更多
    private void loadMore(boolean isShow) {
        // Incremented before the request so getData asks for the next page.
        page++;
        getData(isShow);
    }

    //刷新
    public void doRefresh(boolean isShow) {
        // Paging state is reset before fetching, so a new filter starts again from page 1 and
        // load-more works again.
        haveMore = true;
        page = 1;
        if (isShow) {
            showLoading(activity);
        }
        // The request is only issued from getLoc's callback, so nothing is fetched until that
        // callback fires. getData gets false because any dialog was already shown here.
        getLoc(activity, new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    private void initView() {
        adapterMenu = new MenuAdapter2(activity);
        authorMenu.setAdapter(adapterMenu);
        authorMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The menu's adapter was given the list matching typeMenu when it opened, so
                // position indexes that same list. Every entry is unchecked first so only the
                // tapped one stays checked. For example, with typeMenu 2 and position 0 the first
                // grade entry is checked, its name shown and its id stored in strGrade.
                if (typeMenu == 1) {
                    for (MenuBean mb:afb.getNearby()) {
                        mb.setCheck(false);
                    }
                    afb.getNearby().get(position).setCheck(true);
                    authorTvDis.setText(afb.getNearby().get(position).getName());
                    strDis = afb.getNearby().get(position).getId();
                } else if (typeMenu == 2) {
                    for (MenuBean mb:afb.getAuthor_grade()) {
                        mb.setCheck(false);
                    }
                    afb.getAuthor_grade().get(position).setCheck(true);
                    authorTvGrade.setText(afb.getAuthor_grade().get(position).getName());
                    strGrade = afb.getAuthor_grade().get(position).getId();
                } else if (typeMenu == 3) {
                    for (MenuBean mb:afb.getIntelligent()) {
                        mb.setCheck(false);
                    }
                    afb.getIntelligent().get(position).setCheck(true);
                    authorTvList.setText(afb.getIntelligent().get(position).getName());
                    strList = afb.getIntelligent().get(position).getId();
                } else {
                    for (MenuBean mb:afb.getFiltrate()) {
                        mb.setCheck(false);
                    }
                    afb.getFiltrate().get(position).setCheck(true);
                    authorTvType.setText(afb.getFiltrate().get(position).getName());
                    strType = afb.getFiltrate().get(position).getId();
                }
                // Closes the menu, then reloads page 1 with the new filter and shows the dialog.
                authorBg.setVisibility(View.GONE);
                doRefresh(true);
            }
        });

        // The row button callback is empty, so row button taps do nothing here.
        adapter = new MAutherAdapter(activity, new MAutherAdapter.OnBtClickListener() {
            @Override
            public void OnClick(View v, int position) {
            }
        });
        authorLv.setAdapter(adapter);

        //下拉加载
        MaterialHeader header = new MaterialHeader(activity);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitting the header.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        header.setPtrFrameLayout(authorPfl);
        // Keeps the list fixed while the header is pulled down over it.
        authorPfl.setPinContent(true);
        authorPfl.setHeaderView(header);
        authorPfl.addPtrUIHandler(header);
        authorPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when authorLv is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, authorLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // No dialog here, since the pull header shows its own progress.
                doRefresh(false);
            }
        });
        authorLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {
            }

            @Override
            public void doRefresh() {
                // Reaching the last item loads another page only while the last response was full.
                if (haveMore) {
                    loadMore(true);
                }
            }
        });
    }


    @OnClick({R.id.author_bt_search, R.id.author_bt_dis, R.id.author_bt_type, R.id.author_bt_grade, R.id.author_bt_list})
    public void onViewClicked(View view) {
        // The four menu buttons need afb because their entries come from it. The search button
        // works before any data loads.
        if (afb == null && view.getId() != R.id.author_bt_search) {
            return;
        }
        switch (view.getId()) {
            case R.id.author_bt_search:
                Intent i = new Intent(activity, AuthorSearchActivity.class);
                startActivity(i);
                break;
            case R.id.author_bt_dis:
                // If any menu is open, any menu button closes it instead of switching lists. A
                // second press opens the chosen list.
                if (authorBg.getVisibility() == View.VISIBLE) {
                    authorBg.setVisibility(View.GONE);
                } else {
                    typeMenu = 1;
                    adapterMenu.setList(afb.getNearby());
                    authorBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.author_bt_grade:
                if (authorBg.getVisibility() == View.VISIBLE) {
                    authorBg.setVisibility(View.GONE);
                } else {
                    typeMenu = 2;
                    adapterMenu.setList(afb.getAuthor_grade());
                    authorBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.author_bt_list:
                if (authorBg.getVisibility() == View.VISIBLE) {
                    authorBg.setVisibility(View.GONE);
                } else {
                    typeMenu = 3;
                    adapterMenu.setList(afb.getIntelligent());
                    authorBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.author_bt_type:
                if (authorBg.getVisibility() == View.VISIBLE) {
                    authorBg.setVisibility(View.GONE);
                } else {
                    typeMenu = 4;
                    adapterMenu.setList(afb.getFiltrate());
                    authorBg.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private AFBean afb;

    private void getData(boolean isShow) {
        // A TreeMap keeps the parameter keys in sorted order when they are turned into JSON.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);
        map.put("grade", strGrade);
        map.put("nearby", strDis);
        map.put("filtrate", strType);
        map.put("sequence", strList);
        map.put("content", "");
        // Page is sent as a decimal string, like the coordinates above.
        map.put("page", "" + page);

        // All parameters travel as one JSON string in the form field "json".
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/FriendGroup/authorList/json/" + params + "-------");
        OkGo.<String>post("http://api.example/index.php?s=/WMHFriend/FriendGroup/authorList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<AFBean>(activity, isShow, AFBean.class) {
                    @Override
                    public void success(AFBean result, String info) {
                        // Both the pull header and the list-end indicator are stopped, since
                        // either may have started this request.
                        authorPfl.refreshComplete();
                        authorLv.completeRefresh();
                        dismissLoading();
                        // A null or empty list marks the end and is replaced with an empty list,
                        // so the code below can use it without null checks.
                        if (result.getAuthor_list() == null || result.getAuthor_list().size() < 1) {
                            haveMore = false;
                            result.setAuthor_list(new ArrayList<>());
                        } else {
                            // A short page means the server has no more. With 20 items haveMore
                            // stays true, and the next load then ends it when it returns 0.
                            if (result.getAuthor_list().size() < 20) {
                                haveMore = false;
                            }
                        }
                        // Page 1 scrolls back to the top, replaces the rows and stores the
                        // response as afb, so the menus show this response's filter entries.
                        if (page == 1) {
                            authorLv.scrollTo(0, 0);
                            listData = result.getAuthor_list();
                            adapter.setList(listData);
                            afb = result;
                        } else {
                            // Later pages append, and afb keeps the page-1 response.
                            listData.addAll(result.getAuthor_list());
                            adapter.notifyDataSetChanged();
                        }
                        dismissLoading();
                    }
                    @Override
                    public void error(String e) {
                        showToast(e);
                        dismissLoading();
                        authorPfl.refreshComplete();
                        authorLv.completeRefresh();
                    }
                });
    }


}
