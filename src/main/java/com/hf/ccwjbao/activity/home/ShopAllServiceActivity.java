/*
 * Shows a shop's goods in a list with pull-to-refresh, loading of further pages when the last row
 * becomes visible, a drop-down grade menu and a single-select tag row as filters. The shop id,
 * shop name and an optional starting tag come from the launching intent. Every load goes through
 * getData, which posts the shop, tag, grade and page. Page 1 replaces the list and, on the first
 * success only, builds both filters; later pages append. Pull-down, filter changes and the
 * empty-state button go through doRefresh to restart at page 1, and tapping a row opens a detail
 * screen chosen by the goods type.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.AllServerAdapter;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.bean.ShopAllServiceBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.flow.FlowLayout;
import com.hf.ccwjbao.widget.flow.TagAdapter;
import com.hf.ccwjbao.widget.flow.TagSingleLayout;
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
import java.util.Set;
import java.util.TreeMap;

public class ShopAllServiceActivity extends BaseActivity {

    @BindView(R.id.bt)
    LinearLayout bt;
    @BindView(R.id.btnull)
    ImageView btnull;
    @BindView(R.id.pfl)
    PtrClassicFrameLayout pfl;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tfl)
    TagSingleLayout tfl;
    @BindView(R.id.lv)
    ListenListView lv;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.lv_menu)
    ListView lvMenu;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;

    private LayoutInflater mInflater;
    private AllServerAdapter adapter;
    private MenuAdapter2 adapterMenu;
    /**
     * Set to false once a response brings fewer than 20 goods or none; while false, reaching the
     * list end requests nothing more.
     */
    private boolean haveMore = true;
    /**
     * One-based page number sent with every request, shared by refresh, load-more and the error
     * rollback.
     */
    private int page = 1;

    private List<GoodsBean> listData = new ArrayList<>();//商品列表
    private List<MenuBean> listDataGrade;//菜单列表
    private List<MenuBean> listDataTag;//标签列表
    private String tagId = "";
    private String gradeId = "";

    private String id;//商铺id
    private String name;//商铺名称
    /**
     * Index of the tag to preselect; it keeps its last value when no tag id matches, so on the
     * first load it stays 0.
     */
    private int position;//默认选中的标签位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shopallsevice);
        // Views are bound before initView runs, because initView configures them straight away.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        doRefresh(true);
    }

    private void initView() {
        // A missing extra becomes an empty string, so the tag id sent to the server and the later
        // comparisons never see null.
        tagId = getIntent().getStringExtra("tag_id")==null?"":getIntent().getStringExtra("tag_id");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        setT(name);

        mInflater = LayoutInflater.from(this);
        adapter = new AllServerAdapter(this,false);
        lv.setAdapter(adapter);
        //下拉上拉刷新
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = this.getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(pfl);
        // With pinned content the list does not slide down while the header is pulled.
        pfl.setPinContent(true);
        pfl.setHeaderView(view);
        pfl.addPtrUIHandler(view);
        pfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View contentlv, View header) {
                // Checks the list itself, not the passed content view, so a pull starts a refresh
                // only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });
        lv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void doRefresh() {
                // Without this guard, every time the last row showed up after the final page,
                // another page number would be requested.
                if (haveMore) {
                    loadMore(true);
                }
            }

            @Override
            public void beforeRefresh() {

            }
        });
        //menu
        adapterMenu = new MenuAdapter2(this);
        lvMenu.setAdapter(adapterMenu);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps a single checked grade: every entry is cleared before the tapped one is
                // marked.
                for (MenuBean iii : listDataGrade) {
                    iii.setCheck(false);
                }
                listDataGrade.get(position).setCheck(true);
                tv.setText(listDataGrade.get(position).getName());
                gradeId = listDataGrade.get(position).getId();
                // The menu is open when a grade is tapped, so this closes it and restores the grey
                // header style before reloading from page 1.
                noMenuShow();
                doRefresh(true);
            }
        });
//标签
        tfl.setOnSelectListener(new TagSingleLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // A selected tag arrives as a set; only its first index is used, and an empty set
                // means the tag was deselected, which clears the tag filter.
                List<Integer> list = new ArrayList<>(selectPosSet);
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
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type "4" opens the goods detail with session, activity, user phone and a buy
                // flag, and passes the original price without its first character, so a
                // five-character price string becomes its last four characters.
                if ("4".equals(listData.get(position).getGoods_type())){
                    Intent i=new Intent(ShopAllServiceActivity.this,GoodsDetailActivity.class);
                    i.putExtra("id",listData.get(position).getGoods_id());
                    i.putExtra("sessionid",listData.get(position).getSession_id());
                    i.putExtra("act_id",listData.get(position).getActivity_id());
                    i.putExtra("phone",getUser_2().getPhone());
                    i.putExtra("canbuy",true);
                    i.putExtra("old",listData.get(position).getOrg_price().substring(1));
                    startActivity(i);
                }else if ("0".equals(listData.get(position).getGoods_type())){
                    Intent i=new Intent(ShopAllServiceActivity.this,BoutCardDetailActivity.class);
                    i.putExtra("id",listData.get(position).getGoods_id());
                    startActivity(i);
                }else{
                    Intent i=new Intent(ShopAllServiceActivity.this,GoodsDetailActivity.class);
                    i.putExtra("id",listData.get(position).getGoods_id());
                    startActivity(i);
                }
            }
        });
    }


    private void loadMore(boolean isShow) {
        // The page counter is raised before the request is made, and a failed request rolls it
        // back.
        page++;
        getData(isShow);
    }

    /**
     * Restarts paging from page 1 and re-enables load-more, since a new filter or a pull-down
     * makes the old paging state meaningless.
     */
    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        getData(isShow);
    }


    private void getData(boolean isShow) {
        // A TreeMap iterates its keys in sorted order (grade, page, shop_id, tag_id), so the
        // parameters are handed to the JSON builder in a fixed order.
        Map<String, String> map = new TreeMap<>();
        map.put("shop_id", id);
        map.put("tag_id", tagId+"");
        map.put("grade", gradeId+"");
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/IndexSearch/cityShopAllGoods" + "/json/" + params);
        ((PostRequest) OkGo.post("http://api.example/index.php?s=/WMHFriend/IndexSearch/cityShopAllGoods")
                .tag(this))
                .params("json", params)
                .execute(new OkGoCallback<ShopAllServiceBean>(this, isShow, ShopAllServiceBean.class) {

                    @Override
                    public void success(ShopAllServiceBean result, String info) {
                        // Both refresh indicators are stopped first, so the header and the list
                        // footer reset even if nothing is shown afterwards.
                        dismissLoading();
                        pfl.refreshComplete();
                        lv.completeRefresh();
                        if (result!=null&&result.getGoods_data() != null) {
                            // A full page is 20 goods: a page of 20 leaves haveMore true and the
                            // next page can be requested, while a page of 12 ends paging.
                            if (result.getGoods_data().size() < 20) {
                                haveMore = false;
                            }
                        } else {
                            haveMore = false;
                            // This branch is also reached when result is null, and there is then
                            // nothing to show.
                            if (result == null) {
                                return;
                            }
                            // An empty list stands in for missing goods, so the replace and append
                            // steps below work the same way.
                            result.setGoods_data(new ArrayList<>());
                        }
                        if (page == 1) {
                            // The filters are built only on the first successful page-1 load;
                            // later refreshes keep the existing menu, tags and selection.
                            if (listDataGrade==null){
                                listDataGrade = result.getSelect_data().getAuthor_grade();
                                if (listDataGrade==null){
                                    listDataGrade = new ArrayList<>();
                                }
                                listDataTag = result.getSelect_data().getTag_data();
                                adapterMenu.setList(listDataGrade);
                                //标签处理
                                if (listDataTag == null || listDataTag.size() < 1) {
                                    tfl.setVisibility(View.GONE);
                                } else {
                                    tfl.setVisibility(View.VISIBLE);
                                    
                                    TagAdapter<MenuBean> adaptertag = new TagAdapter<MenuBean>(listDataTag) {
                                        @Override
                                        public View getView(FlowLayout parent, int position, MenuBean mb) {
                                            TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv3,
                                                    tfl, false);
                                            tv.setText(mb.getName());
                                            return tv;
                                        }
                                    };
                                    tfl.setAdapter(adaptertag);
                                    //确定默认选中
                                    for (int i = 0; i < listDataTag.size(); i++) {
                                        if (!StringUtils.isEmpty(tagId)) {
                                            if (tagId.equals(listDataTag.get(i).getId())) {
                                                position = i;
                                            }
                                        }
                                    }
                                    // Guards against a position left over from an earlier, longer
                                    // tag list going past the end of the new list.
                                    if (position < listDataTag.size()) {
                                        adaptertag.setSelectedList(position);
                                    }
                                }
                            }
                            //数据
                            listData = result.getGoods_data();
                            adapter.setList(listData);
                        } else {
                            listData.addAll(result.getGoods_data());
                            // Appended goods appear only after the adapter is told that its data
                            // changed.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        // Rolls back the increment made in loadMore, so the next scroll to the end
                        // asks for the same page again; page 1 never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        pfl.refreshComplete();
                        lv.completeRefresh();
                    }
                });
    }

    @OnClick({R.id.bt, R.id.btnull, R.id.ll_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt:
                // The header button toggles the menu: noMenuShow closes an open menu and returns
                // false, and otherwise the menu opens with the red up-arrow style.
                if (noMenuShow()) {
                    iv.setImageResource(R.drawable.ico_famousup_red);
                    tv.setTextColor(getResources().getColor(R.color.red));
                    llMenu.setVisibility(View.VISIBLE);
                }
                break;
            // A tap on the menu container closes the menu.
            case R.id.ll_menu:
                noMenuShow();
                break;
            // The empty-state view reloads the first page with the loading dialog shown.
            case R.id.btnull:
                doRefresh(true);
                break;
        }
    }
    
    /**
     * Always resets the header to the grey down-arrow style, and returns true only when the menu
     * was already hidden before the call.
     */
    protected boolean noMenuShow(){
        tv.setTextColor(getResources().getColor(R.color.txt_grey));
        iv.setImageResource(R.drawable.ico_famousdown_black);
        if (llMenu.getVisibility() == View.VISIBLE) {
            llMenu.setVisibility(View.GONE);
            return false;
        }
        return true;
    }

}
