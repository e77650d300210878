/*
 * Shows a paged list of authors matching a search key passed in the launching Intent, with four
 * drop-down filters (distance, grade, sort order and filter type) whose options come from the
 * first page of the server response. doRefresh resets to page 1 and hands getLoc a callback that
 * calls getData, while reaching the end of the list calls loadMore, which bumps page and calls
 * getData again. getData posts the user uuid, city, coordinates, the chosen filter ids, the key
 * and the page as one JSON string. Its callback either replaces listData and afb or appends to
 * listData. One ListView, authorMenu, serves all four filters, and typeMenu records which option
 * list it is currently showing.
 */
package com.hf.ccwjbao.activity.home;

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
import com.hf.ccwjbao.adapter.MAutherAdapter;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.bean.AFBean;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.MenuBean;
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
 * 作家  搜索结果
 */

public class AuthorResultActivity extends BaseActivity {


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

    //弹窗
    @BindView(R.id.author_menu)
    ListView authorMenu;
    @BindView(R.id.author_bg)
    LinearLayout authorBg;

    /**
     * Single adapter for authorMenu. Its list is swapped to the nearby, grade, sort or filter
     * options of afb each time a filter button opens the menu.
     */
    private MenuAdapter2 adapterMenu;

    private List<MenuBean> listList = new ArrayList<>();
    private List<MenuBean> listType = new ArrayList<>();
    private List<MenuBean> listDis = new ArrayList<>();

    /**
     * Selected option ids, sent by getData as nearby, grade, sequence and filtrate. Each stays
     * empty until the user picks an item from that menu.
     */
    private String strDis = "";
    private String strGrade = "";
    private String strList = "";
    private String strType = "";

    @BindView(R.id.author_tv_grade)
    TextView authorTvGrade;
    @BindView(R.id.author_bt_grade)
    LinearLayout authorBtGrade;

    @BindView(R.id.author_bt_back)
    ImageView authorBtBack;

    @BindView(R.id.author_ed_search)
    TextView authorEdSearch;

    @BindView(R.id.author_bt_search)
    LinearLayout authorBtSearch;

    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.bt_sb)
    TextView btSb;
    /*菜单类型 1距离 2等级 3排序 4筛选*/
    private int typeMenu = 1;

    private MAutherAdapter adapter;

    /**
     * Cleared when a page returns fewer than 20 authors. While it is false, reaching the end of
     * the list no longer calls loadMore, and doRefresh sets it back to true.
     */
    private boolean haveMore = true;

    /**
     * Page number sent to the server, starting at 1. In the callback, page 1 replaces the list and
     * afb, and higher pages append.
     */
    private int page = 1;

    private List<AuthorBean>listData = new ArrayList<>();
    /**
     * Response from the latest successful page-1 request. It supplies the option lists for all
     * four menus, so the filter buttons do nothing while it is null.
     */
    private AFBean afb;


    /**
     * Search text from the Intent extra "key". It is shown in the header and sent as content with
     * every request.
     */
    private String key;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authorresult);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();

        // The first load shows the loading indicator. Pull-to-refresh later calls doRefresh(false)
        // and relies on the header animation instead.
        doRefresh(true);

    }

    private void initView() {
        key = getIntent().getStringExtra("key");

        authorEdSearch.setText(""+key);
        adapterMenu = new MenuAdapter2(this);
        authorMenu.setAdapter(adapterMenu);
        authorMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into the afb list that onViewClicked gave adapterMenu
                // for the same typeMenu. Only the tapped option stays checked, its name goes to
                // that filter's label and its id to that filter's string. For example, typeMenu 2
                // with position 0 sets strGrade to the id of the first grade option.
                if (typeMenu == 1){
                    for (MenuBean mb : afb.getNearby()){
                        mb.setCheck(false);
                    }
                    afb.getNearby().get(position).setCheck(true);
                    authorTvDis.setText(afb.getNearby().get(position).getName());
                    strDis = afb.getNearby().get(position).getId();
                }else if (typeMenu == 2){
                    for (MenuBean mb : afb.getAuthor_grade()){
                        mb.setCheck(false);
                    }
                    afb.getAuthor_grade().get(position).setCheck(true);
                    authorTvGrade.setText(afb.getAuthor_grade().get(position).getName());
                    strGrade = afb.getAuthor_grade().get(position).getId();
                }else if (typeMenu == 3){
                    for (MenuBean mb : afb.getIntelligent()){
                        mb.setCheck(false);
                    }
                    afb.getIntelligent().get(position).setCheck(true);
                    authorTvList.setText(afb.getIntelligent().get(position).getName());
                    strList = afb.getIntelligent().get(position).getId();
                }else{
                    for (MenuBean mb : afb.getFiltrate()){
                        mb.setCheck(false);
                    }
                    afb.getFiltrate().get(position).setCheck(true);
                    authorTvType.setText(afb.getFiltrate().get(position).getName());
                    strType = afb.getFiltrate().get(position).getId();
                }
                // Closes the menu and reloads from page 1 so the new filter applies to the whole
                // list.
                authorBg.setVisibility(View.GONE);
                doRefresh(true);
            }
        });




        adapter = new MAutherAdapter(this, new MAutherAdapter.OnBtClickListener() {
            @Override
            public void OnClick(View v, int position) {

            }
        });
        authorLv.setAdapter(adapter);

        // Material-style pull header, full width and wrap-content height (-1, -2), with 15dp top
        // and 10dp bottom padding. It is registered as both the header view and a UI handler so it
        // animates with the pull.
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(10.0f));
        view.setPtrFrameLayout(authorPfl);


        // Keeps the list in place while the header is pulled down over it.
        authorPfl.setPinContent(true);
        authorPfl.setHeaderView(view);
        authorPfl.addPtrUIHandler(view);
        authorPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when authorLv is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,authorLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });
        // Fires when the last list item becomes visible. The next page is requested only if the
        // previous response was a full page.
        authorLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                if (haveMore) {
                    loadMore(true);
                }
            }
        });


    }

    /**
     * page is advanced before the request, so the callback already sees the new number when it
     * checks page == 1. Passing true makes the request show the loading indicator.
     */
    private void loadMore(boolean b) {
        page += 1;
        getData(b);
    }

    /**
     * getData runs only from the onLoc callback given to getLoc, which keeps it after the location
     * step. b affects only the indicator shown here, because getData itself is always called with
     * false.
     */
    public void doRefresh(boolean b) {
        haveMore = true;
        page = 1;
        if (b) {
            showLoading();
        }
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });

    }

    /**
     * When authorBg is open, any of the four filter buttons just closes it without switching
     * lists. Otherwise, once afb has loaded, the button sets typeMenu, loads that option list into
     * adapterMenu and opens the menu. bt_sb retries from page 1, and both back and search close
     * the activity.
     */
    @OnClick({R.id.author_bt_back, R.id.author_bt_search, R.id.author_bt_dis,R.id.author_bt_grade,R.id.author_bt_list,R.id.author_bt_type,R.id.bt_sb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sb:
                doRefresh(true);
                break;
            case R.id.author_bt_back:
                finish();
                break;
            case R.id.author_bt_search:
                finish();
                break;

            case R.id.author_bt_dis:
                if (authorBg.getVisibility() == View.VISIBLE){
                    authorBg.setVisibility(View.GONE);
                }else{
                    // Before the first successful page-1 response there are no options to show, so
                    // the tap is ignored.
                    if (afb == null) break;
                    typeMenu = 1;
                    adapterMenu.setList(afb.getNearby());
                    authorBg.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.author_bt_grade:
                if (authorBg.getVisibility() == View.VISIBLE){
                    authorBg.setVisibility(View.GONE);
                }else{
                    if (afb == null) break;
                    typeMenu = 2;
                    adapterMenu.setList(afb.getAuthor_grade());
                    authorBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.author_bt_list:
                if (authorBg.getVisibility() == View.VISIBLE){
                    authorBg.setVisibility(View.GONE);
                }else{
                    if (afb == null) break;
                    typeMenu = 3;
                    adapterMenu.setList(afb.getIntelligent());
                    authorBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.author_bt_type:
                if (authorBg.getVisibility() == View.VISIBLE){
                    authorBg.setVisibility(View.GONE);
                }else{
                    if (afb == null) break;
                    typeMenu = 4;
                    adapterMenu.setList(afb.getFiltrate());
                    authorBg.setVisibility(View.VISIBLE);
                }
                break;

        }
    }




    /**
     * 获取作家榜列表
     */
    private void getData(boolean isShow) {
        // A TreeMap iterates in key order, so the entries reach MapUtils.getjson sorted
        // alphabetically by key.
        Map<String,String> map = new TreeMap<>();
        map.put("uuid",getUser_2().getUuid());
        map.put("city_id",getCity().getId());
        map.put("lat", GlobalConstants.LAT+"");
        map.put("lng", GlobalConstants.LNG+"");
        map.put("grade",strGrade);
        map.put("nearby",strDis);
        map.put("filtrate",strType);
        map.put("sequence",strList);
        map.put("content",key);
        map.put("page",page+"");

        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/AppFriend/FriendGroup/authorList"+"/json/"+params);

        ((PostRequest) OkGo.post("http://api.example/index.php?s=/AppFriend/FriendGroup/authorList")
                .tag(this))
                .params("json",params)
                .execute(new OkGoCallback<AFBean>(this,isShow,AFBean.class) {

                    @Override
                    public void success(AFBean result, String info) {
                        // Both refresh indicators are stopped whether the request came from a pull
                        // or from reaching the list end.
                        authorPfl.refreshComplete();
                        authorLv.completeRefresh();
                        dismissLoading();
                        // A missing or empty list ends paging and is replaced by an empty list so
                        // size and addAll below can run. Fewer than 20 items also ends paging. For
                        // example, a full page of 20 keeps haveMore true, and an empty page after
                        // it clears it.
                        if (result.getAuthor_list() == null || result.getAuthor_list().size() < 1) {
                            haveMore = false;
                            result.setAuthor_list(new ArrayList<AuthorBean>());
                        }else if (result.getAuthor_list().size() < 20) {
                            haveMore = false;
                        }
                        // Page 1 scrolls back to the top, takes the new list and stores the whole
                        // response in afb, which refreshes the menu options. When nothing matched,
                        // the empty-state view is shown with drawable sb1.
                        if (page == 1) {
                            authorLv.scrollTo(0, 0);
                            listData = result.getAuthor_list();
                            afb = result;
                            if (listData.size() == 0){
                                vSb.setBackgroundResource(R.drawable.sb1);
                                llSb.setVisibility(View.VISIBLE);
                            }else{
                                llSb.setVisibility(View.GONE);
                                adapter.setList(listData);
                            }



                        } else {
                            // Later pages add their authors to listData and tell the adapter to
                            // redraw.
                            listData.addAll(result.getAuthor_list());
                            adapter.notifyDataSetChanged();
                        }
                        dismissLoading();

                    }

                    // On failure, only page 1 shows the empty-state view with drawable sb8. A
                    // failed later page keeps the current list, and page stays at its advanced
                    // value.
                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        authorPfl.refreshComplete();
                        authorLv.completeRefresh();
                        if (page == 1){
                            vSb.setBackgroundResource(R.drawable.sb8);
                            llSb.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }
}
