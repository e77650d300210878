/*
 * Shows one mall category as a pull-to-refresh, paged list of goods below a header that holds a
 * banner, a category grid and a sort bar. A second copy of that sort bar lives in the fragment
 * layout and is shown once the summed scroll offset reaches menuThreshold. doRefresh and loadMore
 * both go through getData, which posts the category, sort code, page, user and city to the shop
 * endpoint. Its callback drops answers from superseded refreshes, rebuilds the header on page 1
 * and hands the goods to setData, which advances page. Sort controls in either bar scroll the list
 * to menuThreshold before changing type and refreshing, and the display-mode button swaps the grid
 * and list adapters while keeping the scroll offset.
 */
package com.hf.ccwjbao.fragment.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.mall.MallGoodsActivity;
import com.hf.ccwjbao.adapter.MallCategoryAdapter;
import com.hf.ccwjbao.adapter.MallGridAdapter;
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
public class MallItemFragment extends BaseFragment {
    @BindView(R.id.itemmenu_iv1)
    ImageView itemmenuIv1;
    @BindView(R.id.itemmenu_tv1)
    TextView itemmenuTv1;
    @BindView(R.id.itemmenu_bt1)
    LinearLayout itemmenuBt1;
    @BindView(R.id.itemmenu_iv2)
    ImageView itemmenuIv2;
    @BindView(R.id.itemmenu_tv2)
    TextView itemmenuTv2;
    @BindView(R.id.itemmenu_bt2)
    LinearLayout itemmenuBt2;
    @BindView(R.id.itemmenu_iv3)
    ImageView itemmenuIv3;
    @BindView(R.id.itemmenu_tv3)
    TextView itemmenuTv3;
    @BindView(R.id.itemmenu_bt3)
    LinearLayout itemmenuBt3;
    @BindView(R.id.itemmenu_bg)
    View itemmenuBg;
    @BindView(R.id.mallitem_rv)
    RecyclerView mallitemRv;
    @BindView(R.id.mallitem_pfl)
    PtrClassicFrameLayout mallitemPfl;
    @BindView(R.id.mallmenu_tv_menu1)
    TextView mallmenuTvMenu1;
    @BindView(R.id.mallmenu_iv_menu1)
    ImageView mallmenuIvMenu1;
    @BindView(R.id.mallmenu_bt_menu1)
    LinearLayout mallmenuBtMenu1;
    @BindView(R.id.mallmenu_tv_menu2)
    TextView mallmenuTvMenu2;
    @BindView(R.id.mallmenu_iv_menu2)
    ImageView mallmenuIvMenu2;
    @BindView(R.id.mallmenu_bt_menu2)
    LinearLayout mallmenuBtMenu2;
    @BindView(R.id.mallmenu_tv_menu3)
    TextView mallmenuTvMenu3;
    @BindView(R.id.mallmenu_iv_menu3)
    ImageView mallmenuIvMenu3;
    @BindView(R.id.mallmenu_bt_menu3)
    LinearLayout mallmenuBtMenu3;
    @BindView(R.id.mallmenu_iv_menu4)
    ImageView mallmenuIvMenu4;
    @BindView(R.id.mallmenu_bt_menu4)
    LinearLayout mallmenuBtMenu4;
    @BindView(R.id.mallmenu_ll)
    LinearLayout mallmenuLl;
    @BindView(R.id.mallitemmenu_ll_menu)
    LinearLayout mallitemmenuLlMenu;
    /**
     * Inflated once in initView. It is detached from the old adapter and re-added to each new
     * adapter that changeShowType creates.
     */
    private View headView;
    /**
     * Holds the header's own copies of the sort-bar views. Every visual sort change is applied to
     * both these views and the fragment's bar so the two stay in step.
     */
    private HeaderHolder headHolder;
    private MallCategoryAdapter adapterCategory;
    private MallGridAdapter mAdapter;

    /**
     * The last successful response. initHead reads its banners and categories, and it is
     * overwritten, even with null, on every accepted callback.
     */
    private MallPageBean pageBean;
    /**
     * Vertical scroll offset of the list, built by summing the dy values passed to onScrolled. The
     * sort buttons compare it with menuThreshold, and changeShowType resets it and rebuilds it.
     */
    private int totalY;
    // scroll offset at which the floating sort menu is shown
    private int menuThreshold;
    // one-shot listener that applies a sort change once a scroll settles; at most one is pending
    private RecyclerView.OnScrollListener pendingScrollListener;
    // incremented by doRefresh so responses to earlier requests are ignored
    private int requestId;
    private MainActivity activity;

    /**
     * Category id sent as category_id on every request.
     */
    private String id;
    /**
     * Sort code sent as select_id. The dropdown sets 0, 4 or 7, the second bar button toggles
     * between 5 and 6, and the third toggles between 1 and 2.
     */
    private int type = 0;
    /**
     * The next page to request. setData increments it after each accepted load, and 1 means the
     * request is a refresh.
     */
    private int page = 1;
    /**
     * After each load it is replaced by the adapter's own list, so item clicks and changeShowType
     * see the items currently shown.
     */
    private List<MallGoodsBean> listData = new ArrayList<>();
    /**
     * The same value is written into each bean's item type whenever data is loaded or the mode is
     * switched.
     */
    private int showType = 1;//1grid 2list

    /**
     * Passes the activity and category id through fields rather than arguments. A fragment created
     * any other way gets its activity back in onCreateView, but id stays null.
     */
    public static MallItemFragment getInstance(MainActivity activity, String id) {
        MallItemFragment fragment = new MallItemFragment();
        fragment.activity = activity;
        fragment.id = id;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the hosting activity when getInstance did not supply one. Later calls such
        // as getUser(activity) and the adapters depend on it.
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        View view = inflater.inflate(R.layout.fragment_mallitem, null);
        // Binding must happen before initView, because initView uses the bound fields right away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void lazyLoadOnly() {
        doRefresh(true);
    }

    private void initView() {
        MaterialHeader view = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(mallitemPfl);

        // Keeps the list still while the refresh header is pulled down over it.
        mallitemPfl.setPinContent(true);
        mallitemPfl.setHeaderView(view);
        mallitemPfl.addPtrUIHandler(view);
        mallitemPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh may start only when the RecyclerView itself cannot scroll
                // further up. That is why the list, rather than the frame's content view, is
                // passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mallitemRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh shows no extra loading indicator, because the pull header already
                // shows progress.
                doRefresh(false);
            }
        });

        // Initial threshold used before any data arrives. initHead replaces it based on how many
        // categories are returned.
        menuThreshold = getResources().getDimensionPixelSize(R.dimen.u696);
        mallitemRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shows the fragment's sort bar from the threshold downwards and hides it above.
                // For example, with a threshold of 600 px, scrolling by 400 and then by 250 gives
                // totalY 650, which shows the bar.
                totalY += dy;
                if (totalY >= menuThreshold) {
                    mallmenuLl.setVisibility(View.VISIBLE);
                } else {
                    mallmenuLl.setVisibility(View.GONE);
                }
            }
        });

        headView = getLayoutInflater().inflate(R.layout.headerview_mall, null);
        headHolder = new HeaderHolder(headView);

        // The header's copy of the sort bar is always visible, and it scrolls away with the
        // header.
        headHolder.mallmenuLl.setVisibility(View.VISIBLE);
        adapterCategory = new MallCategoryAdapter(activity);
        headHolder.mallheaderGvType.setAdapter(adapterCategory);

        // The header's buttons are wired by hand to onclick, because @OnClick only binds the
        // fragment's own views with these ids.
        headHolder.mallmenuBtMenu1.setOnClickListener(onclick);
        headHolder.mallmenuBtMenu2.setOnClickListener(onclick);
        headHolder.mallmenuBtMenu3.setOnClickListener(onclick);
        headHolder.mallmenuBtMenu4.setOnClickListener(onclick);

        // Keeps the list from taking focus.
        mallitemRv.setFocusableInTouchMode(false);
        mallitemRv.setFocusable(false);
        mallitemRv.setHasFixedSize(true);
        // Grid mode uses two columns. changeShowType swaps this for a vertical list and back.
        mallitemRv.setLayoutManager(new GridLayoutManager(activity, 2));
        mAdapter = new MallGridAdapter(listData);
        // Load-more requests the next page using the current page and requestId.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore(false);
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The alpha-in animation plays only the first time each item appears.
        mAdapter.isFirstOnly(true);
        mallitemRv.setAdapter(mAdapter);

        headHolder.mallheaderBanner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each banner model is expected to be a BannerBean, and each page view is expected
                // to contain an R.id.iv RoundedImageView from the xbanner_round layout.
                String imageUrl = ((BannerBean) model).getImage();
                RoundedImageView iv = (RoundedImageView) view.findViewById(R.id.iv);
                GlideImgManager.loadImage(activity, imageUrl, iv, null);
            }
        });
        headHolder.mallheaderBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                if (pageBean == null || pageBean.getBanner() == null || pageBean.getBanner().size() <= 0)
                    return;
            }
        });

        // The header becomes the adapter's first row, so it scrolls together with the goods.
        mAdapter.addHeaderView(headView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(activity, MallGoodsActivity.class);
                i.putExtra("id", listData.get(position).getGoods_id());
                startActivity(i);
            }
        });
    }

    /**
     * Unlike doRefresh, this keeps page and requestId unchanged, so its answer is accepted unless
     * a refresh starts in the meantime.
     */
    private void loadMore(boolean isShow) {
        getData(isShow);
    }

    /**
     * Keeps at most one deferred sort action. Tapping sort buttons again while a scroll is running
     * replaces the earlier listener, so only the last tap is applied when scrolling stops.
     */
    private void setPendingScrollListener(RecyclerView.OnScrollListener listener) {
        if (pendingScrollListener != null)
            mallitemRv.removeOnScrollListener(pendingScrollListener);
        pendingScrollListener = listener;
        mallitemRv.addOnScrollListener(listener);
    }

    /**
     * Starts over from page 1. Incrementing requestId makes every callback of an earlier request,
     * whether refresh or load-more, return without touching state.
     */
    public void doRefresh(boolean isShow) {
        page = 1;
        requestId++;
        // Load-more stays off until the refresh answers, so reaching the list end cannot fire a
        // page request alongside it.
        mAdapter.setEnableLoadMore(false);
        if (isShow)
            showLoadingLater(activity);
        // The callback gets isShow false because any loading indicator was already scheduled
        // above.
        getData(false);
    }

    private void getData(boolean isShow) {
        // A TreeMap keeps the parameters in sorted key order before they are serialised into the
        // single json parameter.
        Map<String, String> map = new TreeMap<>();
        map.put("category_id", id);
        map.put("select_id", "" + type);
        map.put("page", "" + page);
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        String params = MapUtils.getjson(map);
        // Captures the id current at send time. The callbacks compare it with requestId to tell
        // whether this request is still the latest.
        final int thisRequest = requestId;
        LogUtils.i("http://shop.example/index.php?s=/Shop/Index/indexBody/json/" + params);
        OkGo.<MallPageBean>post("http://shop.example/index.php?s=/Shop/Index/indexBody")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<MallPageBean>(activity, isShow, MallPageBean.class) {
                    @Override
                    public void success(MallPageBean result, String info) {
                        // A newer doRefresh has started, so this answer is stale and must not
                        // overwrite page, pageBean or the list.
                        if (thisRequest != requestId)
                            return;
                        pageBean = result;
                        // The loading indicator and the pull spinner are ended before branching,
                        // so every path that is not stale finishes them.
                        dismissLoading();
                        mallitemPfl.refreshComplete();
                        // With no body, a load-more is marked failed so it can be retried.
                        // Load-more is re-enabled in both cases because doRefresh turned it off.
                        if (pageBean == null) {
                            if (page != 1)
                                mAdapter.loadMoreFail();
                            mAdapter.setEnableLoadMore(true);
                            return;
                        }
                        // An empty list stands in for missing goods, so setData sees size 0 and
                        // ends paging.
                        if (pageBean.getGoods() == null)
                            pageBean.setGoods(new ArrayList<MallGoodsBean>());
                        // Only page 1 rebuilds the header and re-enables load-more. Later pages
                        // just append.
                        if (page == 1) {
                            initHead();
                            mAdapter.setEnableLoadMore(true);
                            setData(true, pageBean.getGoods());
                        } else {
                            setData(false, pageBean.getGoods());
                        }
                    }

                    @Override
                    public void error(String info) {
                        // Same staleness guard as success. A failed page 1 keeps the old items,
                        // while a failed later page is marked for retry.
                        if (thisRequest != requestId)
                            return;
                        showToast(info);
                        dismissLoading();
                        if (page != 1)
                            mAdapter.loadMoreFail();
                        mAdapter.setEnableLoadMore(true);
                        mallitemPfl.refreshComplete();
                    }
                });
    }

    /**
     * Reloads banner and category data into the header and sets menuThreshold to the header height
     * for this layout. It runs only on a page-1 answer, after pageBean is set.
     */
    private void initHead() {
        // Clears banner pages left from the previous load. With no banners returned, the banner
        // stays empty.
        headHolder.mallheaderBanner.removeAllViews();
        if (pageBean.getBanner() != null && pageBean.getBanner().size() > 0) {
            headHolder.mallheaderBanner.setData(R.layout.xbanner_round, pageBean.getBanner(), null);
        }

        if (pageBean.getCategory_list() != null && pageBean.getCategory_list().size() > 0) {
            headHolder.mallheaderGvType.setVisibility(View.VISIBLE);
            adapterCategory.setList(pageBean.getCategory_list());
            // Each further group of four categories adds one u172 to the u390 base. For example, 1
            // to 4 categories give u390, 5 to 8 give u390 + u172, and 9 give u390 + 2 × u172.
            menuThreshold = getResources().getDimensionPixelSize(R.dimen.u390) +
                    getResources().getDimensionPixelSize(R.dimen.u172) * ((pageBean.getCategory_list().size() - 1) / 4);
        } else {
            headHolder.mallheaderGvType.setVisibility(View.GONE);
            // Without categories the grid is hidden and the shorter u356 threshold applies.
            menuThreshold = getResources().getDimensionPixelSize(R.dimen.u356);
        }
    }

    /**
     * Applies one page of goods. A refresh replaces the adapter's data, and a later page is
     * appended only when it is non-empty.
     */
    private void setData(boolean isRefresh, List<MallGoodsBean> data) {
        // Advances page on every accepted answer, even an empty one. For example, a refresh sets
        // page to 1 and this makes it 2 for the next load-more.
        page++;
        int size = data == null ? 0 : data.size();
        if (size > 0) {
            for (MallGoodsBean mgb : data) {
                mgb.setItemType(showType);
            }
        }
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0)
                mAdapter.addData(data);
        }
        // Fewer than 20 items is taken as the last page. For example, 20 items call
        // loadMoreComplete so scrolling can fetch more, while 7 items end paging. The argument is
        // true only for a refresh.
        if (size < 20) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
        // Re-points listData at the adapter's list, which setNewData may have replaced, so later
        // reads use the items actually displayed.
        listData = mAdapter.getData();
    }

    /**
     * Hides both the fragment's sort bar and its dropdown menu.
     */
    public void hide() {
        mallmenuLl.setVisibility(View.GONE);
        mallitemmenuLlMenu.setVisibility(View.GONE);
    }

    /**
     * Holds the header view's banner, category grid and sort-bar copy, bound from headView through
     * ButterKnife.
     */
    static class HeaderHolder {
        @BindView(R.id.mallheader_banner)
        XBanner mallheaderBanner;
        @BindView(R.id.mallheader_gv_type)
        GridViewForScrollView mallheaderGvType;
        @BindView(R.id.mallmenu_tv_menu1)
        TextView mallmenuTvMenu1;
        @BindView(R.id.mallmenu_iv_menu1)
        ImageView mallmenuIvMenu1;
        @BindView(R.id.mallmenu_bt_menu1)
        LinearLayout mallmenuBtMenu1;
        @BindView(R.id.mallmenu_tv_menu2)
        TextView mallmenuTvMenu2;
        @BindView(R.id.mallmenu_iv_menu2)
        ImageView mallmenuIvMenu2;
        @BindView(R.id.mallmenu_bt_menu2)
        LinearLayout mallmenuBtMenu2;
        @BindView(R.id.mallmenu_tv_menu3)
        TextView mallmenuTvMenu3;
        @BindView(R.id.mallmenu_iv_menu3)
        ImageView mallmenuIvMenu3;
        @BindView(R.id.mallmenu_bt_menu3)
        LinearLayout mallmenuBtMenu3;
        @BindView(R.id.mallmenu_iv_menu4)
        ImageView mallmenuIvMenu4;
        @BindView(R.id.mallmenu_bt_menu4)
        LinearLayout mallmenuBtMenu4;
        @BindView(R.id.mallmenu_ll)
        LinearLayout mallmenuLl;

        HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Handles the header's sort-bar buttons. Each case mirrors the matching case in onViewClicked,
     * which serves the fragment's bar.
     */
    private View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mallmenu_bt_menu1:
                    // Scrolls just far enough that totalY reaches menuThreshold. For example, with
                    // totalY 200 and a threshold 600 it scrolls down 400, and with totalY 900 it
                    // scrolls up 300.
                    mallitemRv.smoothScrollBy(0, menuThreshold - totalY);
                    if (mallitemmenuLlMenu.getVisibility() == View.GONE) {
                        // A zero-distance smoothScrollBy does not scroll, so no idle state would
                        // follow. The menu is therefore opened at once in that case.
                        if (menuThreshold == totalY) {
                            mallmenuLl.setVisibility(View.VISIBLE);
                            mallitemmenuLlMenu.setVisibility(View.VISIBLE);
                        } else {
                            // Opens the dropdown only after the scroll settles, then removes
                            // itself so it runs once.
                            mallitemRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        mallmenuLl.setVisibility(View.VISIBLE);
                                        mallitemmenuLlMenu.setVisibility(View.VISIBLE);
                                        mallitemRv.removeOnScrollListener(this);
                                    }
                                }
                            });
                        }
                    } else {
                        // A second tap closes the open dropdown.
                        mallmenuLl.setVisibility(View.GONE);
                        mallitemmenuLlMenu.setVisibility(View.GONE);
                    }
                    break;
                case R.id.mallmenu_bt_menu2:
                    mallitemRv.smoothScrollBy(0, menuThreshold - totalY);
                    // Already at the threshold, the sort changes now. If type is 5 it becomes 6;
                    // from any other value it becomes 5, and the highlight moves to this button.
                    if (menuThreshold == totalY) {
                        if (type == 5) {
                            type = 6;
                            mallmenuIvMenu2.setImageResource(R.drawable.ico_sort2);
                            headHolder.mallmenuIvMenu2.setImageResource(R.drawable.ico_sort2);
                        } else {
                            type = 5;
                            sortReset();
                            mallmenuTvMenu2.setTextColor(getResources().getColor(R.color.red));
                            mallmenuIvMenu2.setImageResource(R.drawable.ico_sort1);
                            headHolder.mallmenuTvMenu2.setTextColor(getResources().getColor(R.color.red));
                            headHolder.mallmenuIvMenu2.setImageResource(R.drawable.ico_sort1);
                        }
                        doRefresh(true);
                    } else {
                        // Defers the same toggle until the scroll becomes idle, then removes the
                        // listener and refreshes.
                        setPendingScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    if (type == 5) {
                                        type = 6;
                                        mallmenuIvMenu2.setImageResource(R.drawable.ico_sort2);
                                        headHolder.mallmenuIvMenu2.setImageResource(R.drawable.ico_sort2);
                                    } else {
                                        type = 5;
                                        sortReset();
                                        mallmenuTvMenu2.setTextColor(getResources().getColor(R.color.red));
                                        mallmenuIvMenu2.setImageResource(R.drawable.ico_sort1);
                                        headHolder.mallmenuTvMenu2.setTextColor(getResources().getColor(R.color.red));
                                        headHolder.mallmenuIvMenu2.setImageResource(R.drawable.ico_sort1);
                                    }
                                    mallitemRv.removeOnScrollListener(this);
                                    doRefresh(true);
                                }
                            }
                        });
                    }
                    break;
                case R.id.mallmenu_bt_menu3:
                    mallitemRv.smoothScrollBy(0, menuThreshold - totalY);
                    // Same pattern for the third button, which toggles type between 1 and 2.
                    if (menuThreshold == totalY) {
                        if (type == 1) {
                            type = 2;
                            mallmenuIvMenu3.setImageResource(R.drawable.ico_sort2);
                            headHolder.mallmenuIvMenu3.setImageResource(R.drawable.ico_sort2);
                        } else {
                            type = 1;
                            sortReset();
                            mallmenuTvMenu3.setTextColor(getResources().getColor(R.color.red));
                            mallmenuIvMenu3.setImageResource(R.drawable.ico_sort1);
                            headHolder.mallmenuTvMenu3.setTextColor(getResources().getColor(R.color.red));
                            headHolder.mallmenuIvMenu3.setImageResource(R.drawable.ico_sort1);
                        }
                        doRefresh(true);
                    } else {
                        setPendingScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    if (type == 1) {
                                        type = 2;
                                        mallmenuIvMenu3.setImageResource(R.drawable.ico_sort2);
                                        headHolder.mallmenuIvMenu3.setImageResource(R.drawable.ico_sort2);
                                    } else {
                                        type = 1;
                                        sortReset();
                                        mallmenuTvMenu3.setTextColor(getResources().getColor(R.color.red));
                                        mallmenuIvMenu3.setImageResource(R.drawable.ico_sort1);
                                        headHolder.mallmenuTvMenu3.setTextColor(getResources().getColor(R.color.red));
                                        headHolder.mallmenuIvMenu3.setImageResource(R.drawable.ico_sort1);
                                    }
                                    mallitemRv.removeOnScrollListener(this);
                                    doRefresh(true);
                                }
                            }
                        });
                    }
                    break;
                case R.id.mallmenu_bt_menu4:
                    // Switches between grid and list display.
                    changeShowType();
                    break;
            }
        }
    };

    /**
     * Rebuilds the list for the other display mode and restores the scroll offset. A new adapter
     * is needed, so both listeners are registered again. Its load-more state starts fresh while
     * page keeps its value.
     */
    private void changeShowType() {
        // The header view can belong to only one parent, so it must leave the old adapter before
        // the new one adds it.
        mAdapter.removeHeaderView(headView);
        // Saves the offset because scrollToPosition below does not report its movement through
        // onScrolled.
        int y = totalY;
        if (showType == 1) {//1grid 2list
            mallitemRv.setLayoutManager(new LinearLayoutManager(activity));
            for (MallGoodsBean mgb : listData)
                mgb.setItemType(2);
            mAdapter = new MallGridAdapter(listData);
            mAdapter.addHeaderView(headView);
            mallitemRv.setAdapter(mAdapter);
            showType = 2;
            // The icon shows the mode the button will switch to next, so list mode shows the grid
            // icon.
            mallmenuIvMenu4.setImageResource(R.drawable.ico_mallgrid);
            headHolder.mallmenuIvMenu4.setImageResource(R.drawable.ico_mallgrid);
        } else {
            mallitemRv.setLayoutManager(new GridLayoutManager(activity, 2));
            for (MallGoodsBean mgb : listData)
                mgb.setItemType(1);
            mAdapter = new MallGridAdapter(listData);
            mAdapter.addHeaderView(headView);
            mallitemRv.setAdapter(mAdapter);
            showType = 1;
            mallmenuIvMenu4.setImageResource(R.drawable.ico_malllist);
            headHolder.mallmenuIvMenu4.setImageResource(R.drawable.ico_malllist);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(activity, MallGoodsActivity.class);
                i.putExtra("id", listData.get(position).getGoods_id());
                startActivity(i);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore(false);
            }
        });
        // Jumps to the top and zeroes totalY, then scrollBy replays the saved offset. onScrolled
        // then sums it again and updates the fragment's bar visibility.
        mallitemRv.scrollToPosition(0);
        totalY = 0;
        mallitemRv.scrollBy(0, y);
    }

    /**
     * Handles the dropdown items, the dropdown background and the fragment's own sort-bar buttons.
     */
    @OnClick({R.id.itemmenu_bt1, R.id.itemmenu_bt2, R.id.itemmenu_bt3, R.id.itemmenu_bg, R.id.mallmenu_bt_menu1, R.id.mallmenu_bt_menu2, R.id.mallmenu_bt_menu3, R.id.mallmenu_bt_menu4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemmenu_bt1:
                // The dropdown items set type to 0, 4 or 7. Each one relabels the first button in
                // both bars, marks its own entry, closes the dropdown and refreshes.
                type = 0;
                sortReset();
                mallmenuTvMenu1.setText("综合");
                mallmenuTvMenu1.setTextColor(getResources().getColor(R.color.red));
                mallmenuIvMenu1.setImageResource(R.drawable.ico_malldown_red);
                headHolder.mallmenuTvMenu1.setText("综合");
                headHolder.mallmenuTvMenu1.setTextColor(getResources().getColor(R.color.red));
                headHolder.mallmenuIvMenu1.setImageResource(R.drawable.ico_malldown_red);
                itemmenuTv1.setTextColor(getResources().getColor(R.color.red));
                itemmenuIv1.setVisibility(View.VISIBLE);
                mallmenuLl.setVisibility(View.GONE);
                mallitemmenuLlMenu.setVisibility(View.GONE);
                doRefresh(true);
                break;
            case R.id.itemmenu_bt2:
                type = 4;
                sortReset();
                mallmenuTvMenu1.setText("最新上架");
                mallmenuTvMenu1.setTextColor(getResources().getColor(R.color.red));
                mallmenuIvMenu1.setImageResource(R.drawable.ico_malldown_red);
                headHolder.mallmenuTvMenu1.setText("最新上架");
                headHolder.mallmenuTvMenu1.setTextColor(getResources().getColor(R.color.red));
                headHolder.mallmenuIvMenu1.setImageResource(R.drawable.ico_malldown_red);
                itemmenuTv2.setTextColor(getResources().getColor(R.color.red));
                itemmenuIv2.setVisibility(View.VISIBLE);
                mallmenuLl.setVisibility(View.GONE);
                mallitemmenuLlMenu.setVisibility(View.GONE);
                doRefresh(true);
                break;
            case R.id.itemmenu_bt3:
                type = 7;
                sortReset();
                mallmenuTvMenu1.setText("好评最多");
                mallmenuTvMenu1.setTextColor(getResources().getColor(R.color.red));
                mallmenuIvMenu1.setImageResource(R.drawable.ico_malldown_red);
                headHolder.mallmenuTvMenu1.setText("好评最多");
                headHolder.mallmenuTvMenu1.setTextColor(getResources().getColor(R.color.red));
                headHolder.mallmenuIvMenu1.setImageResource(R.drawable.ico_malldown_red);
                itemmenuTv3.setTextColor(getResources().getColor(R.color.red));
                itemmenuIv3.setVisibility(View.VISIBLE);
                mallmenuLl.setVisibility(View.GONE);
                mallitemmenuLlMenu.setVisibility(View.GONE);
                doRefresh(true);
                break;
            // Tapping the dimmed background closes the dropdown without changing the sort.
            case R.id.itemmenu_bg:
                mallmenuLl.setVisibility(View.GONE);
                mallitemmenuLlMenu.setVisibility(View.GONE);
                break;
            // The remaining cases repeat the header handlers in onclick for the fragment's own
            // bar.
            case R.id.mallmenu_bt_menu1:
                mallitemRv.smoothScrollBy(0, menuThreshold - totalY);
                if (mallitemmenuLlMenu.getVisibility() == View.GONE) {
                    if (menuThreshold == totalY) {
                        mallmenuLl.setVisibility(View.VISIBLE);
                        mallitemmenuLlMenu.setVisibility(View.VISIBLE);
                    } else {
                        mallitemRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    mallmenuLl.setVisibility(View.VISIBLE);
                                    mallitemmenuLlMenu.setVisibility(View.VISIBLE);
                                    mallitemRv.removeOnScrollListener(this);
                                }
                            }
                        });
                    }
                } else {
                    mallmenuLl.setVisibility(View.GONE);
                    mallitemmenuLlMenu.setVisibility(View.GONE);
                }
                break;
            case R.id.mallmenu_bt_menu2:
                mallitemRv.smoothScrollBy(0, menuThreshold - totalY);
                if (menuThreshold == totalY) {
                    if (type == 5) {
                        type = 6;
                        mallmenuIvMenu2.setImageResource(R.drawable.ico_sort2);
                        headHolder.mallmenuIvMenu2.setImageResource(R.drawable.ico_sort2);
                    } else {
                        type = 5;
                        sortReset();
                        mallmenuTvMenu2.setTextColor(getResources().getColor(R.color.red));
                        mallmenuIvMenu2.setImageResource(R.drawable.ico_sort1);
                        headHolder.mallmenuTvMenu2.setTextColor(getResources().getColor(R.color.red));
                        headHolder.mallmenuIvMenu2.setImageResource(R.drawable.ico_sort1);
                    }
                    doRefresh(true);
                } else {
                    setPendingScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (type == 5) {
                                    type = 6;
                                    mallmenuIvMenu2.setImageResource(R.drawable.ico_sort2);
                                    headHolder.mallmenuIvMenu2.setImageResource(R.drawable.ico_sort2);
                                } else {
                                    type = 5;
                                    sortReset();
                                    mallmenuTvMenu2.setTextColor(getResources().getColor(R.color.red));
                                    mallmenuIvMenu2.setImageResource(R.drawable.ico_sort1);
                                    headHolder.mallmenuTvMenu2.setTextColor(getResources().getColor(R.color.red));
                                    headHolder.mallmenuIvMenu2.setImageResource(R.drawable.ico_sort1);
                                }
                                mallitemRv.removeOnScrollListener(this);
                                doRefresh(true);
                            }
                        }
                    });
                }
                break;
            case R.id.mallmenu_bt_menu3:
                mallitemRv.smoothScrollBy(0, menuThreshold - totalY);
                if (menuThreshold == totalY) {
                    if (type == 1) {
                        type = 2;
                        mallmenuIvMenu3.setImageResource(R.drawable.ico_sort2);
                        headHolder.mallmenuIvMenu3.setImageResource(R.drawable.ico_sort2);
                    } else {
                        type = 1;
                        sortReset();
                        mallmenuTvMenu3.setTextColor(getResources().getColor(R.color.red));
                        mallmenuIvMenu3.setImageResource(R.drawable.ico_sort1);
                        headHolder.mallmenuTvMenu3.setTextColor(getResources().getColor(R.color.red));
                        headHolder.mallmenuIvMenu3.setImageResource(R.drawable.ico_sort1);
                    }
                    doRefresh(true);
                } else {
                    setPendingScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (type == 1) {
                                    type = 2;
                                    mallmenuIvMenu3.setImageResource(R.drawable.ico_sort2);
                                    headHolder.mallmenuIvMenu3.setImageResource(R.drawable.ico_sort2);
                                } else {
                                    type = 1;
                                    sortReset();
                                    mallmenuTvMenu3.setTextColor(getResources().getColor(R.color.red));
                                    mallmenuIvMenu3.setImageResource(R.drawable.ico_sort1);
                                    headHolder.mallmenuTvMenu3.setTextColor(getResources().getColor(R.color.red));
                                    headHolder.mallmenuIvMenu3.setImageResource(R.drawable.ico_sort1);
                                }
                                mallitemRv.removeOnScrollListener(this);
                                doRefresh(true);
                            }
                        }
                    });
                }
                break;
            case R.id.mallmenu_bt_menu4:
                changeShowType();
                break;
        }
    }

    /**
     * Greys every sort label and icon in both bars and hides all dropdown checkmarks. Callers then
     * highlight the chosen option, so it must run before that highlighting.
     */
    private void sortReset() {
        mallmenuTvMenu1.setTextColor(getResources().getColor(R.color.txt_grey));
        mallmenuTvMenu2.setTextColor(getResources().getColor(R.color.txt_grey));
        mallmenuTvMenu3.setTextColor(getResources().getColor(R.color.txt_grey));
        mallmenuIvMenu1.setImageResource(R.drawable.ico_malldown_grey);
        mallmenuIvMenu2.setImageResource(R.drawable.ico_sort0);
        mallmenuIvMenu3.setImageResource(R.drawable.ico_sort0);
        headHolder.mallmenuTvMenu1.setTextColor(getResources().getColor(R.color.txt_grey));
        headHolder.mallmenuTvMenu2.setTextColor(getResources().getColor(R.color.txt_grey));
        headHolder.mallmenuTvMenu3.setTextColor(getResources().getColor(R.color.txt_grey));
        headHolder.mallmenuIvMenu1.setImageResource(R.drawable.ico_malldown_grey);
        headHolder.mallmenuIvMenu2.setImageResource(R.drawable.ico_sort0);
        headHolder.mallmenuIvMenu3.setImageResource(R.drawable.ico_sort0);
        itemmenuTv1.setTextColor(getResources().getColor(R.color.txt_grey));
        itemmenuTv2.setTextColor(getResources().getColor(R.color.txt_grey));
        itemmenuTv3.setTextColor(getResources().getColor(R.color.txt_grey));
        itemmenuIv1.setVisibility(View.GONE);
        itemmenuIv2.setVisibility(View.GONE);
        itemmenuIv3.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner only auto-plays while the fragment is resumed. headHolder exists by now
        // because onCreateView ran first.
        headHolder.mallheaderBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        headHolder.mallheaderBanner.stopAutoPlay();
    }
}
