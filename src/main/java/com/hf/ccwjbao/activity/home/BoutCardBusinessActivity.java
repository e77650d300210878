/*
 * Shows a paged grid of BoutCardBean items and two header images inside a ListenScrollView with
 * pull-to-refresh. doRefresh resets paging and, once getLoc reports back, calls getData for page
 * 1; pulling down repeats this, and reaching the bottom calls loadMore for the next page. getData
 * posts city, coordinates and page, then on success either replaces listData (page 1) or appends
 * to it. It arms the bottom listener again only while haveMore is true. page, haveMore, listData
 * and loadmoreListener are the state these paths share.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.BCBAdapter;
import com.hf.ccwjbao.bean.BCBBean;
import com.hf.ccwjbao.bean.BoutCardBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.ListenScrollView;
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

public class BoutCardBusinessActivity extends BaseActivity {
    @BindView(R.id.bcb_iv1)
    ImageView bcbIv1;
    @BindView(R.id.bcb_iv2)
    ImageView bcbIv2;
    @BindView(R.id.bcb_pfl)
    PtrClassicFrameLayout bcbPfl;
    @BindView(R.id.bcb_gv)
    GridViewForScrollView bcbGv;
    @BindView(R.id.bcb_lsv)
    ListenScrollView bcbLsv;

    /**
     * Decides, after each successful response, whether the bottom listener is attached again.
     */
    private boolean haveMore = true;
    /**
     * 1-based page number sent to the server; doRefresh resets it to 1, and loadMore increments it
     * before requesting.
     */
    private int page = 1;

    /**
     * Page 1 replaces this list and later pages append to it; item clicks read card ids from it by
     * grid position.
     */
    private List<BoutCardBean> listData = new ArrayList<>();
    private BCBAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bout_card_business);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        doRefresh(true);
    }

    private void initView() {
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and is as
        // tall as its content plus 15dp top and 10dp bottom padding.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(bcbPfl);
        // Pinned content stays in place while the header is pulled, and addPtrUIHandler makes the
        // header receive the pull and refresh callbacks that drive its animation.
        bcbPfl.setPinContent(true);
        bcbPfl.setHeaderView(view);
        bcbPfl.addPtrUIHandler(view);
        bcbPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The check uses bcbLsv instead of the content argument because the grid scrolls
                // inside it, so a pull starts a refresh only when the scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, bcbLsv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });

        adapter = new BCBAdapter(this);
        bcbGv.setAdapter(adapter);
        // Armed once here; after that, only a successful getData with haveMore arms it again.
        bcbLsv.setBottomListener(loadmoreListener);

        bcbGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(BoutCardBusinessActivity.this, BoutCardDetailActivity.class);
                i.putExtra("id", listData.get(position).getCard_id());
                startActivity(i);
            }
        });
    }

    private ListenScrollView.OnScrollBottomListener loadmoreListener = new ListenScrollView.OnScrollBottomListener() {
        @Override
        public void srollToBottom() {
            // The listener removes itself first, so further bottom events while the page is
            // loading start no extra requests.
            bcbLsv.clearBottomListener();
            loadMore(true);
        }
    };

    private void loadMore(boolean isShow) {
        // page moves before the request, for example from 1 to 2, and getData sends the new value.
        page++;
        getData(isShow);
    }

    public void doRefresh(final boolean isShow) {
        haveMore = true;
        page = 1;
        // getData runs only from the getLoc callback, after page and haveMore have been reset.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(isShow);
            }
        });
    }

    private void getData(final boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        // The TreeMap keeps the keys sorted as city_id, lat, lng, page before MapUtils.getjson
        // turns them into the single "json" form field.
        map.put("city_id", getCity().getId());
        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);
        map.put("page", "" + page);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://server.example/index.php?s=/WMHFriend/PetCard/excCardShopList/json/" + params);
        ((PostRequest) OkGo.post("http://server.example/index.php?s=/WMHFriend/PetCard/excCardShopList")
                .tag(this)).params("json", params)
                .execute(new OkGoCallback<BCBBean>(this, isShow, new TypeReference<BCBBean>() {
                }) {
                    @Override
                    public void success(BCBBean result, String info) {
                        // Both refresh and load-more responses end here, so the pull header is
                        // always told to finish.
                        bcbPfl.refreshComplete();
                        dismissLoading();

                        if (result != null && result.getShop_list() != null) {
                            // 20 is the page size: 20 items sets haveMore and allows another page,
                            // while 7 items marks the last one.
                            if (result.getShop_list().size() < 20) {
                                haveMore = false;
                            } else {
                                haveMore = true;
                            }
                        } else {
                            haveMore = false;
                            // A null result stops here; only a null shop_list inside a non-null
                            // result is replaced by an empty list.
                            if (result == null) {
                                return;
                            }
                            result.setShop_list(new ArrayList<BoutCardBean>());
                        }
                        // Page 1 scrolls back to the top, swaps in the new list and loads top_pic
                        // and pledge into the two header images; later pages append and notify the
                        // adapter.
                        if (page == 1) {
                            bcbLsv.scrollTo(0, 0);
                            listData = result.getShop_list();

                            GlideImgManager.loadImage(BoutCardBusinessActivity.this, result.getTop_pic(), bcbIv1, null);
                            GlideImgManager.loadImage(BoutCardBusinessActivity.this, result.getPledge(), bcbIv2, null);
                            adapter.setList(listData);
                        } else {
                            listData.addAll(result.getShop_list());
                            adapter.notifyDataSetChanged();
                        }
                        dismissLoading();
                        // With no more pages, the listener stays detached, so scrolling to the
                        // bottom does nothing until a later successful response brings a full
                        // page.
                        if (haveMore) {
                            bcbLsv.setBottomListener(loadmoreListener);
                        }
                    }

                    @Override
                    public void error(String info) {
                        // A failure shows the message and stops both the loading indicator and the
                        // pull animation.
                        showToast(info);
                        dismissLoading();
                        bcbPfl.refreshComplete();
                    }
                });
    }

    @OnClick({R.id.bcb_bt_back, R.id.bcb_bt_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bcb_bt_back:
                finish();
                break;
        }
    }
}
