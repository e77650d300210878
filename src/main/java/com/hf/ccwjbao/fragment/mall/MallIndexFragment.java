/*
 * Shows the mall home page: a two-column goods list with pull-to-refresh, under a header that
 * holds a banner, zone, new, hot and brand grids and a VIP entry. A refresh, started from
 * lazyLoadOnly or by a pull, resets page to 1 and posts to the index endpoint. The response is
 * kept in mpb; on a refresh it redraws the header and replaces the list, while later load-more
 * responses append goods. page, mpb and listData are shared by the network callback and the click
 * handlers, which read mpb to pick the item to open. initView must run before any refresh, because
 * doRefresh uses mAdapter.
 */
package com.hf.ccwjbao.fragment.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.mall.AllHotActivity;
import com.hf.ccwjbao.activity.mall.AllNewActivity;
import com.hf.ccwjbao.activity.mall.MallBrandActivity;
import com.hf.ccwjbao.activity.mall.MallGoodsActivity;
import com.hf.ccwjbao.activity.mall.MallZoneActivity;
import com.hf.ccwjbao.activity.mall.VIPActivity;
import com.hf.ccwjbao.adapter.MallBrandAdapter;
import com.hf.ccwjbao.adapter.MallGridAdapter;
import com.hf.ccwjbao.adapter.MallGridAdapter1;
import com.hf.ccwjbao.adapter.MallZoneAdapter;
import com.hf.ccwjbao.bean.BannerBean;
import com.hf.ccwjbao.bean.MallGoodsBean;
import com.hf.ccwjbao.bean.MallPageBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.banner.XBanner;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressLint("ValidFragment")
public class MallIndexFragment extends BaseFragment {
    @BindView(R.id.mallindex_pfl)
    PtrClassicFrameLayout mallindexPfl;
    @BindView(R.id.mallindex_rv)
    RecyclerView mallindexRv;
    /**
     * Host activity, used as the Context for adapters, intents and requests. getInstance sets it,
     * or onCreateView recovers it from getActivity() when the fragment was created without it.
     */
    private MainActivity activity;
    private int type = 1;
    private int sort = 1;
    /**
     * Next page to request. doRefresh resets it to 1 and setData advances it after each successful
     * response, so it is 2 once the first page is shown.
     */
    private int page = 1;
    /**
     * Latest response. diplayHead reads it, and so do the header click handlers, to map a clicked
     * slot to a goods, zone or brand id.
     */
    private MallPageBean mpb;
    /**
     * Backs the list adapter at first. setData reassigns it to mAdapter.getData(), so item clicks
     * index the list that is actually displayed.
     */
    private List<MallGoodsBean> listData = new ArrayList<>();
    private MallGridAdapter mAdapter;//列表适配器
    private HeaderHolder headHolder;
    private MallZoneAdapter adapterZone;
    private MallGridAdapter1 adapterNew;
    private MallGridAdapter1 adapterHot;
    private MallBrandAdapter adapterBrand;

    /**
     * Factory that stores the host activity directly in the field, without using a Bundle.
     */
    public static MallIndexFragment getInstance(MainActivity activity) {
        MallIndexFragment mallIndexFragment = new MallIndexFragment();
        mallIndexFragment.activity = activity;
        return mallIndexFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Fallback for an instance created without getInstance.
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        View rootView = inflater.inflate(R.layout.fragment_mallindex, null);
        // Binds mallindexPfl and mallindexRv, which initView needs, so this has to run before
        // initView.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    protected void lazyLoadOnly() {
        // Passes true so the first load shows a loading indicator, unlike a pull refresh.
        doRefresh(true);
    }

    private void initView() {
        //初始化刷新头
        final MaterialHeader view = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(mallindexPfl);
        mallindexPfl.setPinContent(true);
        mallindexPfl.setHeaderView(view);
        // Registered as a UI handler so the header animates with the pull position and the refresh
        // state.
        mallindexPfl.addPtrUIHandler(view);
        mallindexPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the RecyclerView rather than the supplied content view, so a pull starts
                // a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mallindexRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // No loading dialog here, because the pull header already shows progress.
                doRefresh(false);
            }
        });
        //初始化列表头
        View headView = getLayoutInflater().inflate(R.layout.headerview_mallindex, null);
        // HeaderHolder binds its fields from headView; those fields are used right below, before
        // the header is attached to the list.
        headHolder = new HeaderHolder(headView);

        adapterZone = new MallZoneAdapter(activity);
        adapterNew = new MallGridAdapter1(activity);
        adapterHot = new MallGridAdapter1(activity);
        adapterBrand = new MallBrandAdapter(activity);
        // Each grid gets its own adapter, which diplayHead fills later. The new and hot grids
        // share an adapter class but not an instance.
        headHolder.mallindexheaderGvZone.setAdapter(adapterZone);
        headHolder.mallindexheaderGvNew.setAdapter(adapterNew);
        headHolder.mallindexheaderGvHot.setAdapter(adapterHot);
        headHolder.mallindexheaderGvBrand.setAdapter(adapterBrand);
        // All header buttons share one listener, which dispatches on the clicked view's id.
        headHolder.mallindexheaderBtVip.setOnClickListener(onclick);
        headHolder.mallindexheaderBtAllnew.setOnClickListener(onclick);
        headHolder.mallindexheaderBtHot.setOnClickListener(onclick);
        headHolder.mallindexheaderBtAllhot.setOnClickListener(onclick);
        headHolder.mallindexheaderBtAllbrand.setOnClickListener(onclick);

        // The four grids likewise share onItemClick, which dispatches on the parent grid's id.
        headHolder.mallindexheaderGvZone.setOnItemClickListener(onItemClick);
        headHolder.mallindexheaderGvNew.setOnItemClickListener(onItemClick);
        headHolder.mallindexheaderGvHot.setOnItemClickListener(onItemClick);
        headHolder.mallindexheaderGvBrand.setOnItemClickListener(onItemClick);
        //初始化列表
        mallindexRv.setLayoutManager(new GridLayoutManager(activity, 2));
        mAdapter = new MallGridAdapter(listData);
        // Fired when the load-more footer is reached. It fetches the current page, which setData
        // has already moved past the last one shown.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore(false);
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Items fade in only the first time they appear, not again each time they scroll back into
        // view.
        mAdapter.isFirstOnly(true);
        mallindexRv.setAdapter(mAdapter);
        //广告位
        headHolder.mallindexheaderBanner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each banner model is a BannerBean from mpb.getBanner(). Its image is loaded into
                // the iv view of the xbanner_round item layout.
                String imageUrl = ((BannerBean) model).getImage();
                RoundedImageView iv = view.findViewById(R.id.iv);
                GlideImgManager.loadImage(activity, imageUrl, iv, null);
            }
        });
        headHolder.mallindexheaderBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                if (mpb != null
                        && mpb.getBanner() != null
                        && mpb.getBanner().size() > 0) {
                }
            }
        });
        // The header is added to the adapter, so it scrolls with the goods and stays in place when
        // setNewData replaces the list.
        mAdapter.addHeaderView(headView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, MallGoodsActivity.class);
                // position indexes listData, which setData keeps in step with the adapter's data.
                intent.putExtra("id", listData.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    private View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.mallindexheader_bt_vip://会员
                    // The VIP page opens from checkLogin's over() callback rather than directly.
                    activity.checkLogin(new BaseActivity.OnLoginListener() {
                        @Override
                        public void over() {
                            Intent intent = new Intent(activity, VIPActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case R.id.mallindexheader_bt_allnew://全部上新
                    Intent intent = new Intent(activity, AllNewActivity.class);
                    startActivity(intent);
                    break;
                case R.id.mallindexheader_bt_hot://爆款
                    // The featured hot item is hot_goods[0]. With no response or no hot goods, the
                    // click does nothing.
                    if (mpb == null || mpb.getHot_goods() == null || mpb.getHot_goods().size() == 0) {
                        break;
                    }
                    Intent intent2 = new Intent(activity, MallGoodsActivity.class);
                    intent2.putExtra("id", mpb.getHot_goods().get(0).getGoods_id());
                    startActivity(intent2);
                    break;
                case R.id.mallindexheader_bt_allhot://全部爆款
                    Intent intent3 = new Intent(activity, AllHotActivity.class);
                    startActivity(intent3);
                    break;
            }
        }
    };
    private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions map into the mpb lists that diplayHead handed to each grid's adapter.
            switch (parent.getId()) {
                case R.id.mallindexheader_gv_zone://专区
                    Intent intent0 = new Intent(activity, MallZoneActivity.class);
                    intent0.putExtra("id", mpb.getBlock().get(position).getId());
                    intent0.putExtra("title", mpb.getBlock().get(position).getTitle());
                    startActivity(intent0);
                    break;
                case R.id.mallindexheader_gv_new://上新
                    Intent intent1 = new Intent(activity, MallGoodsActivity.class);
                    intent1.putExtra("id", mpb.getNew_goods().get(position).getGoods_id());
                    startActivity(intent1);
                    break;
                case R.id.mallindexheader_gv_hot://爆款
                    Intent intent2 = new Intent(activity, MallGoodsActivity.class);
                    // The hot grid shows hot_goods without its first element, which is featured
                    // separately, so grid position p is hot_goods[p + 1]. For example, with four
                    // hot goods, tapping the first cell opens hot_goods[1].
                    intent2.putExtra("id", mpb.getHot_goods().get(position + 1).getGoods_id());
                    startActivity(intent2);
                    break;
                case R.id.mallindexheader_gv_brand://品牌
                    Intent intent3 = new Intent(activity, MallBrandActivity.class);
                    intent3.putExtra("id", mpb.getBrand().get(position).getId());
                    startActivity(intent3);
                    break;
            }
        }
    };

    private void loadMore(boolean isShow) {
        // Same request as a refresh, but page is left where setData put it.
        getData(isShow);
    }

    public void doRefresh(boolean isShow) {
        // Starts again from the first page and blocks load-more while this request is in flight,
        // so the footer cannot request a stale page. Both success and error re-enable it.
        page = 1;
        mAdapter.setEnableLoadMore(false);
        if (isShow) {
            // The indicator is shown here, and getData always receives false from this path.
            showLoadingLater(activity);
        }
        getData(false);
    }

    private void getData(boolean isShow) {
        // The TreeMap keeps the keys in sorted order (city_id, page, uuid) before they are turned
        // into the single json parameter.
        Map<String, String> map = new TreeMap<>();
        map.put("page", "" + page);
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        String params = MapUtils.getjson(map);
        LogUtils.i("https://mall.example/index.php?s=/Shop/Index/indexBody");
        // Tagged with this fragment, so OkGo can cancel this fragment's requests by tag.
        PostRequest postRequest = OkGo.<MallPageBean>post("https://mall.example/index.php?s=/Shop/Index/indexBody")
                .tag(this)
                .params("json", params);
        postRequest.execute(new OkGoCallback<MallPageBean>(activity, isShow, MallPageBean.class) {
            @Override
            public void success(MallPageBean result, String info) {
                mpb = result;
                dismissLoading();
                mallindexPfl.refreshComplete();
                // A null result or a null goods list becomes empty. A blank response then clears
                // the list and ends load-more instead of failing on null.
                if (mpb == null) {
                    mpb = new MallPageBean();
                }
                if (mpb.getGoods() == null) {
                    mpb.setGoods(new ArrayList<MallGoodsBean>());
                }
                // page is still 1 only for a refresh, because setData increments it afterwards.
                // Only in that case is the header redrawn, load-more re-enabled and the list
                // replaced.
                if (page == 1) {
                    diplayHead();
                    mAdapter.setEnableLoadMore(true);
                    setData(true, mpb.getGoods());
                } else {
                    setData(false, mpb.getGoods());
                }
            }

            @Override
            public void error(String info) {
                showToast(info);
                dismissLoading();
                // After a failed refresh the list stays as it was; after a failed load-more the
                // footer switches to its failed state. page is not advanced, so a retry asks for
                // the same page.
                if (page != 1) {
                    mAdapter.loadMoreFail();
                }
                // Re-enables the load-more that doRefresh disabled.
                mAdapter.setEnableLoadMore(true);
                mallindexPfl.refreshComplete();
            }
        });
    }

    //显示头部
    private void diplayHead() {
        // Old banner pages are removed before the new data is set. With an empty banner list,
        // nothing is added back.
        headHolder.mallindexheaderBanner.removeAllViews();
        if (mpb.getBanner() != null && mpb.getBanner().size() > 0) {
            headHolder.mallindexheaderBanner.setData(R.layout.xbanner_round, mpb.getBanner(), null);
        }
        if (mpb.getBlock() != null && mpb.getBlock().size() > 0) {
            headHolder.mallindexheaderGvZone.setVisibility(View.VISIBLE);
            adapterZone.setList(mpb.getBlock());
        } else {
            headHolder.mallindexheaderGvZone.setVisibility(View.GONE);
        }
        if (mpb.getNew_goods() != null && mpb.getNew_goods().size() > 0) {
            headHolder.mallindexheaderGvNew.setVisibility(View.VISIBLE);
            adapterNew.setList(mpb.getNew_goods());
        } else {
            headHolder.mallindexheaderGvNew.setVisibility(View.GONE);
        }
        // With two or more hot goods, the first fills the featured slot and the rest fill the hot
        // grid. With exactly one, only the featured slot is filled and the grid is hidden.
        if (mpb.getHot_goods() != null && mpb.getHot_goods().size() > 1) {
            GlideImgManager.loadImage(activity, mpb.getHot_goods().get(0).getImage(), headHolder.mallindexheaderIvHot, null);
            headHolder.mallindexheaderTvGoodsname.setText(mpb.getHot_goods().get(0).getName());
            headHolder.mallindexheaderTvPrice.setText("￥" + mpb.getHot_goods().get(0).getPrice());
            headHolder.mallindexheaderTvBi.setText("购买得" + mpb.getHot_goods().get(0).getPoints() + "美豆");

            headHolder.mallindexheaderGvHot.setVisibility(View.VISIBLE);
            // A copy is made before removing the first element, so mpb.getHot_goods() keeps that
            // element for the featured-slot click and for the position + 1 lookup.
            List<MallGoodsBean> list = new ArrayList<>();
            list.addAll(mpb.getHot_goods());
            list.remove(0);
            adapterHot.setList(list);
        } else if (mpb.getHot_goods() != null && mpb.getHot_goods().size() == 1) {
            GlideImgManager.loadImage(activity, mpb.getHot_goods().get(0).getImage(), headHolder.mallindexheaderIvHot, null);
            headHolder.mallindexheaderTvGoodsname.setText(mpb.getHot_goods().get(0).getName());
            headHolder.mallindexheaderTvPrice.setText("￥" + mpb.getHot_goods().get(0).getPrice());
            headHolder.mallindexheaderTvBi.setText("购买得" + mpb.getHot_goods().get(0).getPoints() + "美豆");
            headHolder.mallindexheaderGvHot.setVisibility(View.GONE);
        } else {
            headHolder.mallindexheaderGvHot.setVisibility(View.GONE);
        }
        if (mpb.getBrand() != null && mpb.getBrand().size() > 0) {
            headHolder.mallindexheaderGvBrand.setVisibility(View.VISIBLE);
            adapterBrand.setList(mpb.getBrand());
        } else {
            headHolder.mallindexheaderGvBrand.setVisibility(View.GONE);
        }
        // isEmpty is true for null or an empty string, and then the VIP button is hidden.
        // Otherwise the URL is loaded as the button's image.
        if (StringUtils.isEmpty(mpb.getVip_entry())) {
            headHolder.mallindexheaderBtVip.setVisibility(View.GONE);
        } else {
            headHolder.mallindexheaderBtVip.setVisibility(View.VISIBLE);
            GlideImgManager.loadImage(activity, mpb.getVip_entry(), headHolder.mallindexheaderBtVip);
        }
    }

    private void setData(boolean isRefresh, List data) {
        // Moves past the page just received, whether or not it had any items.
        page++;
        // A null data list counts as zero items.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces the whole list, even with an empty one.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // A page with fewer than 20 items is taken as the last one, and loadMoreEnd stops further
        // loads. After a refresh its true argument hides the footer entirely. A full page of 20 or
        // more keeps load-more open; for example, pages of 20 and then 7 items give one load-more
        // and then an end.
        if (size < 20) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
        listData = mAdapter.getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // headHolder is created in onCreateView, which runs before onResume, so the banner exists
        // here. Autoplay runs only while the fragment is resumed.
        headHolder.mallindexheaderBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        headHolder.mallindexheaderBanner.stopAutoPlay();
    }

    /**
     * Holds the header's views. The constructor has ButterKnife fill and check every field from
     * the inflated header layout.
     */
    static class HeaderHolder {
        @BindView(R.id.mallindexheader_banner)
        XBanner mallindexheaderBanner;
        @BindView(R.id.mallindexheader_gv_zone)
        GridViewForScrollView mallindexheaderGvZone;
        @BindView(R.id.mallindexheader_bt_allnew)
        LinearLayout mallindexheaderBtAllnew;
        @BindView(R.id.mallindexheader_bt_vip)
        ImageView mallindexheaderBtVip;
        @BindView(R.id.mallindexheader_gv_new)
        GridViewForScrollView mallindexheaderGvNew;
        @BindView(R.id.mallindexheader_bt_allhot)
        LinearLayout mallindexheaderBtAllhot;
        @BindView(R.id.mallindexheader_bt_hot)
        LinearLayout mallindexheaderBtHot;
        @BindView(R.id.mallindexheader_iv_hot)
        RoundedImageView mallindexheaderIvHot;
        @BindView(R.id.mallindexheader_tv_goodsname)
        TextView mallindexheaderTvGoodsname;
        @BindView(R.id.mallindexheader_tv_price)
        TextView mallindexheaderTvPrice;
        @BindView(R.id.mallindexheader_tv_bi)
        TextView mallindexheaderTvBi;
        @BindView(R.id.mallindexheader_gv_hot)
        GridViewForScrollView mallindexheaderGvHot;
        @BindView(R.id.mallindexheader_bt_allbrand)
        LinearLayout mallindexheaderBtAllbrand;
        @BindView(R.id.mallindexheader_gv_brand)
        GridViewForScrollView mallindexheaderGvBrand;

        HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
