/*
 * Shows search results for the key passed in. The first lazy load calls getDataFirst.
 * Pull-to-refresh and the empty-view button reset to page 1, wait for getLoc, then call getData.
 * Reaching the last list item calls loadMore for the next page. The shared fields page and
 * haveMore tie these paths together: page numbers each request and decides whether results replace
 * or extend listData, and haveMore stops paging once a page returns fewer than 10 goods. ll2 is
 * the empty view, and the bt button toggles the llMenu panel through noMenuShow.
 */
package com.hf.ccwjbao.fragment.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.adapter.R2Adapter;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.bean.ResultBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListenListView;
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
import java.util.TreeMap;

@SuppressLint("ValidFragment")
public class R2Fragment extends BaseFragment {

    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.btnull)
    ImageView btnull;
    @BindView(R.id.lv)
    ListenListView lv;
    @BindView(R.id.tfl)
    TagSingleLayout tfl;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.bt)
    LinearLayout bt;
    @BindView(R.id.lv_menu)
    ListView lvMenu;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.pfl)
    PtrClassicFrameLayout pfl;
    private HomeResultActivity2 activity;

    /**
     * Starts true and is reset to true by doRefresh; set to false when a response holds fewer than
     * 10 goods or none, after which the last-item listener requests nothing.
     */
    private boolean haveMore = true;
    /**
     * One-based page sent with every request; loadMore increments it before fetching, and
     * doRefresh sets it back to 1.
     */
    private int page = 1;

    private R2Adapter adapter;
    /**
     * Replaced by the response list on page 1 and handed to the adapter; later pages are appended
     * to this same object and the adapter is only notified.
     */
    private List<GoodsBean> listData = new ArrayList<>();

    private String key;

    /**
     * The activity and key are kept in fields and the key also in the arguments, so onCreateView
     * can recover both when the fields are null.
     */
    public static R2Fragment getInstance(HomeResultActivity2 activity, String key) {
        R2Fragment fragment = new R2Fragment();
        fragment.activity = activity;
        fragment.key = key;
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 动态加载进行菜单显示
     */
    private MenuAdapter2 adapterMenu;
    private LayoutInflater mInflater;
    private List<MenuBean> listDataTag;
    private List<MenuBean> listDataGrade;

    /**
     * Sent as tag_id and grade only by getData; nothing in this class assigns them, so they stay
     * empty strings.
     */
    private String tagId = "", gradeId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the hosting activity and the arguments Bundle when the factory fields were
        // not set on this instance.
        if (activity == null) {
            activity = (HomeResultActivity2) getActivity();
        }
        if (key == null && getArguments() != null) {
            key = getArguments().getString("key");
        }
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_r2, null);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    protected void lazyLoadOnly() {
        // The first load omits tag_id and grade and passes true to the callback, and it neither
        // ends the refresh indicators nor clears haveMore on an empty result.
        getDataFirst();
    }

    private void initView() {
        mInflater = LayoutInflater.from(activity);

        adapter = new R2Adapter(activity);
        lv.setAdapter(adapter);

        // The header is registered both as the header view and as a UI handler, so it follows the
        // pull and refresh progress of pfl.
        final MaterialHeader view = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of its own content.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(pfl);
        pfl.setPinContent(true);//下拉刷新效果
        pfl.setHeaderView(view);
        pfl.addPtrUIHandler(view);
        pfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list itself cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Passes false because the pull header is already the progress indicator.
                doRefresh(false);
            }
        });

        lv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                // Without this check each scroll to the end would request another page after the
                // last one.
                if (haveMore) {
                    loadMore(true);
                }
            }
        });
    }

    private void loadMore(boolean isShow) {
        // The page is advanced before the request; for example after page 1 is shown, the first
        // call asks for page 2.
        page++;
        getData(isShow);
    }

    /**
     * Resets paging state, optionally shows the loading dialog, and only issues the request from
     * getLoc's onLoc callback.
     */
    public void doRefresh(final boolean isShow) {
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
     * 第一次加载，显示加载
     */
    private void getDataFirst() {

        // TreeMap hands the parameters to MapUtils.getjson in sorted key order.
        Map<String, String> map = new TreeMap<String, String>();

        map.put("content", key);
        map.put("type", "2");
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());

        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);
        map.put("page", "" + page);

        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.api.example/index.php?s=/AppFriend/IndexSearch/searchList/json/" + params + "-------");

        OkGo.<ResultBean>post("http://try.api.example/index.php?s=/AppFriend/IndexSearch/searchList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<ResultBean>(activity, true, ResultBean.class) {
                    @Override
                    public void success(ResultBean result, String info) {

                        dismissLoading();

                        // Fewer than 10 goods marks the last page; with 7 goods haveMore becomes
                        // false. The empty view is shown when no goods came back.
                        if (result != null && result.getGoods() != null && result.getGoods().size() != 0) {
                            if (result.getGoods().size() < 10)
                                haveMore = false;
                            ll2.setVisibility(View.GONE);
                            listData = result.getGoods();
                            adapter.setList(listData);
                        } else {
                            ll2.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        ll2.setVisibility(View.VISIBLE);
                    }
                });

    }

    private void getData(final boolean isShow) {

        Map<String, String> map = new TreeMap<String, String>();

        map.put("content", key);
        map.put("type", "2");
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());

        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);
        map.put("tag_id", "" + tagId);
        map.put("grade", "" + gradeId);
        map.put("page", "" + page);

        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.api.example/index.php?s=/AppFriend/IndexSearch/searchList/json/" + params + "-------");

        OkGo.<ResultBean>post("http://try.api.example/index.php?s=/AppFriend/IndexSearch/searchList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<ResultBean>(activity, isShow, ResultBean.class) {
                    @Override
                    public void success(ResultBean result, String info) {

                        dismissLoading();
                        // Both indicators are ended here whether the request came from a pull, the
                        // last-item listener or the empty-view button.
                        pfl.refreshComplete();
                        lv.completeRefresh();

                        // A null result and a null goods list are handled alike, falling through
                        // to the empty branch.
                        List<GoodsBean> goods = result != null ? result.getGoods() : null;
                        if (goods != null && goods.size() != 0) {
                            if (goods.size() < 10)
                                haveMore = false;

                        } else {
                            // Reached when the response has no goods or no result, so paging
                            // stops and an empty list is used.
                            goods = new ArrayList<GoodsBean>();
                            haveMore = false;
                        }

                        // Page 1 replaces the list and shows ll2 only when it is empty; later
                        // pages append, so page 3 with no goods adds nothing, sets haveMore false
                        // and keeps the earlier rows and hidden empty view.
                        if (page == 1) {
                            listData = goods;

                            adapter.setList(listData);

                            ll2.setVisibility(listData.size() == 0 ? View.VISIBLE : View.GONE);
                        } else {

                            listData.addAll(goods);
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void error(String info) {
                        // On failure the list and page are left as they are; only the indicators
                        // are stopped.
                        showToast(info);
                        pfl.refreshComplete();
                        lv.completeRefresh();
                    }
                });

    }

    @OnClick({R.id.btnull, R.id.bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnull:

                // The empty-view button reloads from page 1 with the loading dialog shown.
                doRefresh(true);

                break;
            case R.id.bt:
                // noMenuShow first resets the label and icon and hides an open menu; only when the
                // menu was hidden does this branch switch to red and the up icon and open it, so
                // repeated taps toggle the panel.
                if (noMenuShow()) {
                    iv.setImageResource(R.drawable.ico_famousup_red);
                    tv.setTextColor(getResources().getColor(R.color.red));
                    llMenu.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 处理菜单显示内容
     */
    protected boolean noMenuShow() {

        // Returns true when the menu was hidden, telling the caller to open it; after closing a
        // visible menu it returns false, with the label left grey and the down icon set.
        boolean isShow = false;

        tv.setTextColor(getResources().getColor(R.color.txt_grey));
        iv.setImageResource(R.drawable.ico_famousdown_black);

        if (llMenu.getVisibility() == View.VISIBLE) {
            llMenu.setVisibility(View.GONE);
        } else {
            isShow = true;
        }

        return isShow;
    }

}
