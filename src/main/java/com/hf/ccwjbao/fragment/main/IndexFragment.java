/*
 * Shows the home feed: a paged list of posts that can be pulled to refresh, under a header of
 * banners, shortcut buttons and a tag tab strip, plus a sticky copy of the tabs shown once the
 * list scrolls past the header. The first lazy load asks for location permission, locates the
 * device, then either offers to switch to the detected city or loads page one through
 * getDataFirst. Later reloads go through doRefresh, which locates again and then calls getData.
 * Both requests post user, city, coordinates and page as one JSON parameter and return a HomeBean;
 * success stores it in hb, then setData rebuilds the list and initHead refills the header, with
 * page, tag_id, hb and listData shared between these callbacks.
 */
package com.hf.ccwjbao.fragment.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.activity.home.CreatPostsOrderActivity;
import com.hf.ccwjbao.activity.home.FamousAuthorActivity;
import com.hf.ccwjbao.activity.home.FamousShopActivity;
import com.hf.ccwjbao.activity.home.HomeSearchActivity;
import com.hf.ccwjbao.activity.home.NetRedActivity;
import com.hf.ccwjbao.activity.home.OfflinePayActivity;
import com.hf.ccwjbao.activity.home.SKActivity;
import com.hf.ccwjbao.activity.home.ShopDetailActivity;
import com.hf.ccwjbao.activity.home.WorksDetailActivity;
import com.hf.ccwjbao.activity.other.ConversationListActivity;
import com.hf.ccwjbao.activity.mall.VIPActivity;
import com.hf.ccwjbao.activity.mine.FreeVipActivity;
import com.hf.ccwjbao.activity.mine.InviteActivity;
import com.hf.ccwjbao.activity.mine.MyCardActivity;
import com.hf.ccwjbao.activity.mine.ScanActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.activity.other.WebUrlActivity;
import com.hf.ccwjbao.adapter.IndexRAdapter;
import com.hf.ccwjbao.bean.BannerBean;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.bean.HomeBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.bean.S2wmBean;
import com.hf.ccwjbao.bean.TagBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.PermissionHelper;
import com.hf.ccwjbao.utils.Tools;
import com.hf.ccwjbao.widget.RCRelativeLayout;
import com.hf.ccwjbao.widget.banner.XBanner;
import com.hf.ccwjbao.widget.citypicker.CityPickerActivity;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.hf.ccwjbao.widget.main.ColorBar;
import com.hf.ccwjbao.widget.main.Indicator;
import com.hf.ccwjbao.widget.main.OnTransitionTextListener;
import com.hf.ccwjbao.widget.main.ScrollIndicatorView;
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
public class IndexFragment extends BaseFragment {

    @BindView(R.id.index_tv_city)
    TextView indexTvCity;
    @BindView(R.id.index_bt_position)
    LinearLayout indexBtPosition;
    @BindView(R.id.index_tab)
    ScrollIndicatorView indexTab;
    @BindView(R.id.index_iv_search)
    ImageView indexIvSearch;
    @BindView(R.id.index_bt_search)
    RCRelativeLayout indexBtSearch;
    @BindView(R.id.index_ll_search)
    LinearLayout indexLlSearch;
    @BindView(R.id.index_pfl)
    PtrClassicFrameLayout indexPfl;
    @BindView(R.id.index_bt_msg)
    RelativeLayout indexBtMsg;
    @BindView(R.id.index_iv_msg)
    TextView indexIvMsg;
    @BindView(R.id.index_rv)
    RecyclerView indexRv;
    @BindView(R.id.index_bt_menu)
    ImageView indexBtMenu;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    private IndexRAdapter mAdapter;
    private boolean haveMore = true;
    /**
     * After every setData this refers to the adapter's own list, which includes the inserted ranks
     * row, so click positions index the same list the adapter draws.
     */
    private List<PostsBean> listData = new ArrayList<>();
    /**
     * Set to true when a city comes back from the picker (request 131) and cleared on the next
     * successful first-page response.
     */
    private boolean changeCity = false;
    /**
     * Next page to request. doRefresh and getDataFirst reset it to 1, and setData increments it
     * after each successful response, so page 1 always means a refresh.
     */
    private int page = 1;
    private MainActivity activity;
    private SPUtils sp;
    /**
     * Latest server response. It stays null until the first success, and the click handlers,
     * updateUnread and initHead all read from it.
     */
    private HomeBean hb;
    private LayoutInflater inflate;
    private List<TagBean> listTag;
    private HeaderHolder headerHolder;
    /**
     * Vertical scroll in pixels accumulated from onScrolled deltas since the last refresh. setData
     * resets it to 0 when it scrolls back to the top.
     */
    private int totalY;
    /**
     * Scroll distance at which the sticky tab row appears. It starts as twice u607 and initHead
     * reduces it for each header banner it hides.
     */
    private int one;
    /**
     * Tag sent with every getData request. Either tab strip sets it when the user picks a tag.
     */
    private String tag_id = "";
    private PopupWindow popMenu;
    /**
     * Set to false when location permission is denied. onResume uses it to retry locating once the
     * permission has been granted from elsewhere.
     */
    private boolean canLoc = true;

    /**
     * Stores the activity, but onCreateView reassigns it from getActivity(), so the fragment
     * always ends up using its attached host.
     */
    public static IndexFragment getInstance(MainActivity activity) {
        IndexFragment fragment = new IndexFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without a parent and returned to the framework, which attaches it
        // to the container.
        View view = inflater.inflate(R.layout.fragment_index, null);
        activity = (MainActivity) getActivity();
        // Binding must come before initView, which reads the bound views such as indexPfl, indexRv
        // and llTab straight away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void lazyLoadOnly() {
        // The saved city name is shown at once, before location finishes and a different city may
        // be offered.
        indexTvCity.setText(getCity(activity).getArea());
        LogUtils.i("city_name" + getCity(activity).getArea() + "and city_code" + getCity(activity).getId());
        // The permission request runs 100 ms later on a Handler created on the calling UI thread,
        // so the callbacks below also run on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PermissionHelper.requestLocation(new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        canLoc = true;
                        // Loading stays visible until either the change-city dialog replaces it or
                        // getDataFirst's callback dismisses it.
                        showLoadingLater(activity);
                        getLoc(activity, new OnLocListenner() {
                            @Override
                            public void onLoc() {
                                // When the located city differs from the saved one, the user
                                // chooses in the dialog, and the dialog's buttons start the load
                                // instead of this branch.
                                if (checkCity()) {
                                    dismissLoading();
                                    showChangeCity();
                                } else {
                                    getDataFirst(false);
                                }
                            }
                        });
                    }

                    @Override
                    public void onPermissionDenied() {
                        canLoc = false;
                        // With no saved city and no location, the city picker is opened; its
                        // result (request 131) triggers another refresh in onActivityResult.
                        if (getCity(activity).getId() == null) {
                            startActivityForResult(new Intent(activity, CityPickerActivity.class), 131);
                        }
                        // Loads with the stored city right away, even while the picker may be
                        // opening, with the loading indicator requested.
                        getDataFirst(true);
                    }
                });
            }
        }, 100);
    }

    /**
     * Decides whether to offer a city switch by comparing codes after integer division by 100.
     * Example: saved "310100" and located "310115" both give 3101, so it returns false and no
     * dialog appears.
     */
    private boolean checkCity() {
        if (getCity(activity).getId() == null) {
            // With no saved city, any located code is offered unless the code divided by 100
            // equals 1000.
            return Integer.valueOf(GlobalConstants.PCITY) / 100 != 1000;
        }
        int a = Integer.valueOf(getCity(activity).getId()) / 100;
        int b = Integer.valueOf(GlobalConstants.PCITY) / 100;
        LogUtils.i(a + "--------" + b);
        // The dialog is offered only when the located prefix is not 1000 and differs from the
        // saved prefix.
        return b != 1000 && a != b;
    }

    /**
     * The dialog cannot be cancelled, so one of the two buttons always runs and triggers
     * getDataFirst(true).
     */
    private void showChangeCity() {
        new MaterialDialog.Builder(activity)
                .title("提示")
                .content("检测到当前所在城市为" + GlobalConstants.PCITY_TXT + "，是否切换至" + GlobalConstants.PCITY_TXT + "?")
                .positiveText("确认切换")
                .negativeText("取消")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        CityBean cb = new CityBean();
                        cb.setArea(GlobalConstants.PCITY_TXT);
                        cb.setId(GlobalConstants.PCITY);
                        // The city is saved before getDataFirst runs, because getDataFirst reads
                        // city_id from the stored city.
                        saveCity(activity, cb);
                        indexTvCity.setText(GlobalConstants.PCITY_TXT);
                        dialog.dismiss();
                        getDataFirst(true);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Declining keeps the saved city and still loads the feed with it.
                        dialog.dismiss();
                        getDataFirst(true);
                    }
                }).show();
    }

    /**
     * Builds the refresh header, the scroll listener, the list header with its sizes and clicks,
     * the adapter with its listeners, and the banner loader. The city and feed are loaded
     * elsewhere.
     */
    private void initView() {
        sp = SPUtils.getInstance("unread");
        MaterialHeader view = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(indexPfl);
        // Pinning the content keeps the list in place while the refresh header is pulled over it.
        indexPfl.setPinContent(true);
        indexPfl.setHeaderView(view);
        indexPfl.addPtrUIHandler(view);
        indexPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull gesture starts a refresh only when the RecyclerView itself can no
                // longer scroll up, so a pull mid-list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, indexRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });
        // The starting threshold, later recomputed by initHead from the same base.
        one = getResources().getDimensionPixelSize(R.dimen.u607) * 2;
        indexRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled gives deltas, so the running sum is the distance from the top.
                // Example: three scrolls of 400 px give totalY = 1200, and the sticky tabs appear
                // once that reaches one.
                totalY += dy;
                if (totalY >= one) {
                    llTab.setVisibility(View.VISIBLE);
                } else {
                    llTab.setVisibility(View.GONE);
                }
            }
        });
        View headView = getLayoutInflater().inflate(R.layout.headerview_index, null);
        headerHolder = new HeaderHolder(headView);
        // Header parts are sized from the screen width minus fixed margins, with integer maths.
        // Example: if w - u80 is 1000, the main banner becomes 1000 × 358 (24000 / 67, truncated).
        int w = ScreenUtils.getScreenWidth();
        int u80 = getResources().getDimensionPixelOffset(R.dimen.u80);
        int u86 = getResources().getDimensionPixelOffset(R.dimen.u86);
        int u110 = getResources().getDimensionPixelOffset(R.dimen.u110);
        setLWH(headerHolder.indexBanner, w - u80, (w - u80) * 24 / 67);
        setLWH(headerHolder.banner1, w - u80, (w - u80) * 12 / 67);
        setLWH(headerHolder.bannervip, w - u80, (w - u80) * 10 / 67);
        // banner2 and banner3 sit side by side, so each gets half of w - u110, and the height is
        // scaled from the full width.
        setLWH(headerHolder.banner2, (w - u110) / 2, (w - u110) * 15 / 64);
        setLWH(headerHolder.banner3, (w - u110) / 2, (w - u110) * 15 / 64);
        // The four buttons each take a quarter of w - u86 in width, while their height is scaled
        // from w - u110.
        setLWH(headerHolder.bt6, (w - u86) / 4, (w - u110) * 45 / 336);
        setLWH(headerHolder.bt7, (w - u86) / 4, (w - u110) * 45 / 336);
        setLWH(headerHolder.bt8, (w - u86) / 4, (w - u110) * 45 / 336);
        setLWH(headerHolder.bt9, (w - u86) / 4, (w - u110) * 45 / 336);
        // All header buttons share onClickListener, which switches on the view id.
        headerHolder.bt1.setOnClickListener(onClickListener);
        headerHolder.bt2.setOnClickListener(onClickListener);
        headerHolder.bt3.setOnClickListener(onClickListener);
        headerHolder.bt4.setOnClickListener(onClickListener);
        headerHolder.bt5.setOnClickListener(onClickListener);
        headerHolder.bt6.setOnClickListener(onClickListener);
        headerHolder.bt7.setOnClickListener(onClickListener);
        headerHolder.bt8.setOnClickListener(onClickListener);
        headerHolder.bt9.setOnClickListener(onClickListener);
        headerHolder.banner1.setOnClickListener(onClickListener);
        headerHolder.banner2.setOnClickListener(onClickListener);
        headerHolder.banner3.setOnClickListener(onClickListener);
        headerHolder.banner4.setOnClickListener(onClickListener);
        headerHolder.bannervip.setOnClickListener(onClickListener);
        indexRv.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new IndexRAdapter(listData, activity.getvImageWatcher());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more uses the current page, which setData has already advanced past the
                // last page received.
                loadMore(false);
            }
        });
        // 3 is passed as this adapter library's animation type, and isFirstOnly limits the
        // animation to the first time each row appears.
        mAdapter.openLoadAnimation(3);
        mAdapter.isFirstOnly(true);
        indexRv.setAdapter(mAdapter);
        // The header occupies adapter position 0, ahead of all data rows.
        mAdapter.addHeaderView(headView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(activity, WorksDetailActivity.class);
                // position is a data index with the header excluded, so it indexes listData
                // directly.
                i.putExtra("id", listData.get(position).getId());
                startActivity(i);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.care:
                        activity.changeCare(listData.get(position).getUuid(), new BaseActivity.OnCareListenner() {
                            @Override
                            public void success() {
                                // After a follow change the whole feed is reloaded with loading
                                // shown, rather than patching single rows.
                                doRefresh(true);
                            }
                        });
                        break;
                    case R.id.btshop:
                        Intent i2 = new Intent(activity, ShopDetailActivity.class);
                        i2.putExtra("id", listData.get(position).getShop_id());
                        startActivity(i2);
                        break;
                    case R.id.head:
                        Intent i1 = new Intent(activity, AutherActivity.class);
                        i1.putExtra("id", listData.get(position).getUuid());
                        startActivity(i1);
                        break;
                    case R.id.btcom:
                        Intent i3 = new Intent(activity, WorksDetailActivity.class);
                        i3.putExtra("id", listData.get(position).getId());
                        startActivity(i3);
                        break;
                    case R.id.btzan:
                        // The local counts change only after the server call reports success.
                        activity.changeZan(listData.get(position).getId(), "9", new BaseActivity.OnZanListenner() {
                            @Override
                            public void success() {
                                // Toggles praise locally. Example: praises "12" with is_praises
                                // "1" becomes "11" and "0"; praises "12" with is_praises "0"
                                // becomes "13" and "1".
                                if ("1".equals(listData.get(position).getIs_praises())) {
                                    listData.get(position).setPraises("" + (Integer.valueOf(listData.get(position).getPraises()) - 1));
                                } else {
                                    listData.get(position).setPraises("" + (Integer.valueOf(listData.get(position).getPraises()) + 1));
                                }
                                listData.get(position).setIs_praises("1".equals(listData.get(position).getIs_praises()) ? "0" : "1");
                                // Adds 1 to convert the data index into the adapter position,
                                // because the header takes position 0.
                                mAdapter.notifyItemChanged(position + 1);
                            }
                        });
                        break;
                    case R.id.goods1:
                        // checkUser(true) gates ordering on a logged-in user; otherwise nothing is
                        // opened here.
                        if (activity.checkUser(true)) {
                            Intent i = new Intent(activity, CreatPostsOrderActivity.class);
                            i.putExtra("id", listData.get(position).getGoods().getGoods_id());
                            startActivity(i);
                        }
                        break;
                    case R.id.goods2bt:
                        if (activity.checkUser(true)) {
                            Intent i = new Intent(activity, CreatPostsOrderActivity.class);
                            i.putExtra("id", listData.get(position).getGoods().getGoods_id());
                            startActivity(i);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        headerHolder.indexBanner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each banner page is bound from a BannerBean, loading its picture into the
                // RoundedImageView with id iv inside the xbanner_round layout.
                String str = ((BannerBean) model).getBanner_pic();
                RoundedImageView iv = (RoundedImageView) view.findViewById(R.id.iv);
                GlideImgManager.loadImage(activity, str, iv, null);
            }
        });
        headerHolder.indexBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // Ignores clicks until a response with at least one banner has been stored.
                if (hb != null && hb.getBanner_data() != null && hb.getBanner_data().size() > 0) {
                    Intent i = new Intent(activity, ActWebActivity.class);
                    // The target page gets the user uuid and the current coordinates appended as
                    // extra path segments after the banner URL.
                    i.putExtra("url", hb.getBanner_data().get(position).getUrl()
                            + "/uuid/" + getUser(activity).getUuid()
                            + "/lat/" + GlobalConstants.LAT
                            + "/lng/" + GlobalConstants.LNG);
                    startActivity(i);
                }
            }
        });
    }

    /**
     * One handler for all header buttons. bt1, bt2 and bt4 open the same list screen and differ
     * only in the type extra: "3", "2" and "1".
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt1:
                    Intent i = new Intent(activity, FamousShopActivity.class);
                    i.putExtra("type", "3");
                    startActivity(i);
                    break;
                case R.id.bt2:
                    Intent i2 = new Intent(activity, FamousShopActivity.class);
                    i2.putExtra("type", "2");
                    startActivity(i2);
                    break;
                case R.id.bt3:
                    // Switches the host activity to its page at index 2 instead of starting a new
                    // screen.
                    activity.setCurrentItem(2);
                    break;
                case R.id.bt4:
                    Intent i4 = new Intent(activity, FamousShopActivity.class);
                    i4.putExtra("type", "1");
                    startActivity(i4);
                    break;
                case R.id.bt5:
                    Intent i5 = new Intent(activity, FamousAuthorActivity.class);
                    startActivity(i5);
                    break;
                case R.id.banner1:
                    Intent i6 = new Intent(activity, ActWebActivity.class);
                    // banner1 is made visible only when initHead finds an activity entry in hb,
                    // and this reads that entry's URL.
                    i6.putExtra("url", hb.getActivity().getUrl());
                    startActivity(i6);
                    break;
                case R.id.banner2:
                    Intent i7 = new Intent(activity, NetRedActivity.class);
                    startActivity(i7);
                    break;
                case R.id.banner3:
                    Intent i77 = new Intent(activity, SKActivity.class);
                    startActivity(i77);
                    break;
                case R.id.bt6:
                    if (activity.checkUser(true)) {
                        Intent i8 = new Intent(activity, ActWebActivity.class);
                        // Requires login, then opens the first block_two entry's URL with the
                        // logged-in user's uuid appended.
                        i8.putExtra("url", hb.getBlock_two().get(0).getUrl() + "/uuid/" + activity.getUser_2().getUuid());
                        startActivity(i8);
                    }
                    break;
                case R.id.bt7:
                    if (activity.checkUser(true)) {
                        Intent i9 = new Intent(activity, FreeVipActivity.class);
                        startActivity(i9);
                    }
                    break;
                case R.id.bt8:
                    if (activity.checkUser(true)) {
                        Intent ii8 = new Intent(activity, InviteActivity.class);
                        startActivity(ii8);
                    }
                    break;
                case R.id.bannervip:
                    if (activity.checkUser(true)) {
                        Intent intent = new Intent(activity, VIPActivity.class);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Casts the current layout params to LinearLayout.LayoutParams, so every view passed in must
     * sit directly in a LinearLayout; otherwise a ClassCastException is thrown.
     */
    private void setLWH(View view, int w, int h) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.width = w;
        lp.height = h;
        view.setLayoutParams(lp);
    }

    /**
     * Each resume checks the city, restarts the banner, retries location if needed, reloads after
     * a change of login, and refreshes the unread badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getCity(activity).getId() == null) {
            // With no saved city, nothing else runs; the picker result (request 131) refreshes the
            // feed.
            startActivityForResult(new Intent(activity, CityPickerActivity.class), 131);
        } else {
            LogUtils.i("do getData on do onResume");
            headerHolder.indexBanner.startAutoPlay();
            indexTvCity.setText(getCity(activity).getArea());
            // Only retries when an earlier denial set canLoc to false and both location
            // permissions are now granted.
            if (!canLoc && PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                showLoadingLater(activity);
                getLoc(activity, new OnLocListenner() {
                    @Override
                    public void onLoc() {
                        if (checkCity()) {
                            dismissLoading();
                            showChangeCity();
                        } else {
                            getDataFirst(false);
                        }
                    }
                });
            }
            // The first resume only records the current uuid. Later resumes reload when the uuid
            // changes, for example on login (empty to set), logout (set to empty) or switching
            // accounts.
            if ("mmmmmmm".equals(uuu)) {
                uuu = activity.getUser_2().getUuid();
            } else if (StringUtils.isEmpty(uuu) && !StringUtils.isEmpty(activity.getUser_2().getUuid())
                    || !StringUtils.isEmpty(uuu) && !uuu.equals(activity.getUser_2().getUuid())) {
                uuu = activity.getUser_2().getUuid();
                doRefresh(true);
            }
            updateUnread();
        }
    }

    /**
     * Pairs with startAutoPlay in onResume, so the banner does not advance while the fragment is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        headerHolder.indexBanner.stopAutoPlay();
    }

    /**
     * Starts at a marker value so the first onResume records the current uuid without refreshing.
     */
    private String uuu = "mmmmmmm";

    /**
     * Handles only RESULT_OK. Request 13 is the scanner, 131 the city picker, and 111 simply
     * reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(requestCode + "------" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 13:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            // result_type 1 carries a decoded string; 2 means decoding failed and
                            // only shows a toast.
                            if (bundle.getInt("result_type") == 1) {
                                String result = bundle.getString("result_string");
                                // A result containing offlinePayUrl is parsed as JSON into
                                // S2wmBean and opens offline payment for its author, adding price
                                // only when the order price is not empty.
                                if (result.contains("offlinePayUrl")) {
                                    if (checkUser(activity, true)) {
                                        S2wmBean bean = JsonHelper.parseObject(result, S2wmBean.class);
                                        Intent i = new Intent(activity, OfflinePayActivity.class);
                                        i.putExtra("id", bean.getAuthor_uuid());
                                        if (!StringUtils.isEmpty(bean.getOrder_price())) {
                                            i.putExtra("price", bean.getOrder_price());
                                        }
                                        startActivity(i);
                                    }
                                } else {
                                    Intent i = new Intent(activity, WebUrlActivity.class);
                                    i.putExtra("title", "扫码结果");
                                    // Any other scan result is treated as a URL and opened with
                                    // the user uuid and a device id appended as path segments.
                                    i.putExtra("url", result + "/uuid/"
                                            + getUser(activity).getUuid() + "/device_id/"
                                            + Tools.getUniquePsuedoID());
                                    startActivity(i);
                                }
                            } else if (bundle.getInt("result_type") == 2) {
                                showToast("解析二维码失败");
                            }
                        }
                    }
                    break;
                case 131://定位
                    indexTvCity.setText(getCity(activity).getArea());
                    // The flag marks a city change until the next page-one success clears it.
                    changeCity = true;
                    // The refresh starts from page 1 with the newly picked city, which the label
                    // above already shows.
                    doRefresh(true);
                    break;
                case 111:
                    doRefresh(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A thin wrapper, so load-more and refresh share getData and differ only in the page state
     * that getData reads.
     */
    private void loadMore(boolean isShow) {
        getData(isShow);
    }

    /**
     * Resets paging, then locates again before requesting, so each refresh sends fresh
     * coordinates.
     */
    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        // Load-more is turned off while page is reset to 1, so it cannot fire against the reset
        // page; getData's callbacks turn it back on.
        mAdapter.setEnableLoadMore(false);
        if (isShow) {
            showLoadingLater(activity);
        }
        getLoc(activity, new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    /**
     * Loads page one without tag_id and, unlike getData, also builds the tab strips from the
     * response.
     */
    private void getDataFirst(boolean isShow) {
        page = 1;
        // TreeMap keeps the keys in sorted order when the map is serialized into the json
        // parameter.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);
        map.put("page", "" + page);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://app.example/index.php?s=/WMHFriend/PetCard/mainPageNew/json/" + params);
        ((PostRequest) OkGo.post("http://app.example/index.php?s=/WMHFriend/PetCard/mainPageNew/")
                .tag(this)).params("json", params)
                .execute(new OkGoCallback<HomeBean>(activity, isShow, HomeBean.class) {
                    @Override
                    public void success(HomeBean result, String info) {
                        dismissLoading();
                        // hb must be stored before setData, which reads hb for the ranks row and
                        // the unread count.
                        hb = result;
                        setData(true, result.getFriends_list());
                        // Tabs are built only here, so the tag list comes from the first
                        // successful response.
                        initTab();
                        initHead();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * Fills both tab strips from hb's tag list with the same bar, colors and sizes, so the two
     * look identical.
     */
    private void initTab() {
        listTag = hb.getTag_data();
        // The application context is used for inflating tab views and building the bar.
        inflate = LayoutInflater.from(activity.getApplicationContext());
        ColorBar cb = new ColorBar(activity.getApplicationContext(),
                R.drawable.bg_red_r4, getResources().getDimensionPixelSize(R.dimen.u56)
                , getResources().getDimensionPixelSize(R.dimen.u8));

        // Both strips share one ColorBar instance.
        headerHolder.tab.setScrollBar(cb);

        indexTab.setScrollBar(cb);

        float unSelectSize = getResources().getDimensionPixelSize(R.dimen.u32);
        float selectSize = getResources().getDimensionPixelSize(R.dimen.u48);

        int selectColor = getResources().getColor(R.color.red);
        int unSelectColor = getResources().getColor(R.color.txt_grey);

        headerHolder.tab.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize).setB());
        indexTab.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize).setB());

        headerHolder.tab.setAdapter(new MyAdapter());
        indexTab.setAdapter(new MyAdapter());

        // Selecting a tag in either strip moves the other strip to the same index without
        // animation, stores the tag id and refreshes page 1.
        headerHolder.tab.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                indexTab.setCurrentItem(select, false);
                tag_id = (listTag.get(select).getTag_id());
                doRefresh(false);
            }

            @Override
            public void onItemClick(int position) {
            }
        });

        indexTab.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                headerHolder.tab.setCurrentItem(select, false);
                tag_id = (listTag.get(select).getTag_id());
                doRefresh(false);
            }

            @Override
            public void onItemClick(int position) {
            }
        });
    }

    /**
     * Supplies one tab TextView per entry in listTag, reusing convertView when one is passed in.
     */
    private class MyAdapter extends Indicator.IndicatorAdapter {

        @Override
        public int getCount() {
            return listTag.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_index, parent, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(listTag.get(position).getName());
            int witdh = getTextWidth(textView);
            int padding = getResources().getDimensionPixelSize(R.dimen.u50);
            // Tab width is 1.3 times the measured text width plus a padding. Example: 100 px of
            // text with u50 = 50 gives 180 px.
            textView.setWidth((int) (witdh * 1.3f) + padding);

            return convertView;
        }
    }

    /**
     * Same badge logic as updateUnread(), but takes the local count as an argument instead of
     * reading it from the activity.
     */
    public void updateUnread(int count) {
        int msg = 0;
        try {
            // A null hb or a count that cannot be parsed leaves the server part at 0 instead of
            // failing.
            msg = msg + Integer.valueOf(hb.getMessage_count());
        } catch (Exception e) {
        }
        msg = msg + count;
        // Counts above 99 are capped in the badge. Example: 90 server + 15 local = 105 shows
        // "99+"; a total of 0 hides the badge.
        if (msg > 99) {
            indexIvMsg.setText("99+");
            indexIvMsg.setVisibility(View.VISIBLE);
        } else if (msg > 0) {
            indexIvMsg.setText("" + msg);
            indexIvMsg.setVisibility(View.VISIBLE);
        } else {
            indexIvMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Adds hb's message count to the host activity's unread conversation total and shows the sum
     * on the message badge.
     */
    public void updateUnread() {
        int msg = 0;
        try {
            msg = msg + Integer.valueOf(hb.getMessage_count());
        } catch (Exception e) {
        }
        msg = msg + activity.getUnreadMsgCountTotal();
        if (msg > 99) {
            indexIvMsg.setText("99+");
            indexIvMsg.setVisibility(View.VISIBLE);
        } else if (msg > 0) {
            indexIvMsg.setText("" + msg);
            indexIvMsg.setVisibility(View.VISIBLE);
        } else {
            indexIvMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Measures the current text with the TextView's own Paint, so font size and style are
     * included. A null view gives 0.
     */
    private int getTextWidth(TextView textView) {
        if (textView == null) {
            return 0;
        }
        Rect bounds = new Rect();
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // left plus width is the right edge of the text bounds.
        int width = bounds.left + bounds.width();
        return width;
    }

    /**
     * Applies one page of posts. A refresh replaces the list and scrolls to the top; a later page
     * appends. Either way it ends or completes the load-more state.
     */
    private void setData(boolean isRefresh, List data) {
        updateUnread();
        // Incremented before the list is applied, so the next load-more asks for the following
        // page.
        page++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // The size is taken before the ranks row is added, so that row does not count toward
            // the end-of-data check below.
            if (data == null) data = new ArrayList<>();
            PostsBean pb1 = new PostsBean();
            pb1.setItemType(2);
            pb1.setRanks(hb.getBlock_four());
            // The ranks row goes at index 3 only when there are at least three posts. Example:
            // five posts make it the fourth row; with two posts it is left out.
            if (size > 2) {
                data.add(3, pb1);
            }
            mAdapter.setNewData(data);
            // Jumping to the top invalidates the accumulated scroll, so totalY is reset to match.
            indexRv.scrollToPosition(0);
            totalY = 0;
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Fewer than five posts means no further page. loadMoreEnd gets isRefresh, which in this
        // adapter library hides the end footer after a first-page load.
        if (size < 5) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
        // Keeps listData pointing at the adapter's current list, ranks row included.
        listData = mAdapter.getData();
        LogUtils.i("json~~~~~~~~" + listData.size());
    }

    /**
     * Fetches the page in page with the selected tag_id. The same callback serves refresh (page 1)
     * and load-more (page above 1).
     */
    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);
        map.put("tag_id", tag_id);
        map.put("page", "" + page);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://app.example/index.php?s=/WMHFriend/PetCard/mainPageNew/json/" + params);
        ((PostRequest) OkGo.post("http://app.example/index.php?s=/WMHFriend/PetCard/mainPageNew").tag(this))
                .params("json", params)
                .execute(new OkGoCallback<HomeBean>(activity, isShow, HomeBean.class) {
                    @Override
                    public void success(HomeBean result, String info) {
                        dismissLoading();
                        hb = result;
                        // Ends the pull-refresh animation on every success, even when the request
                        // came from load-more.
                        indexPfl.refreshComplete();
                        // page is still 1 here because setData has not yet incremented it, so this
                        // branch identifies a refresh.
                        if (page == 1) {
                            initHead();
                            // Turns load-more back on after doRefresh disabled it.
                            mAdapter.setEnableLoadMore(true);
                            if (changeCity) {
                                changeCity = false;
                            }
                            setData(true, hb.getFriends_list());

                        } else {
                            setData(false, hb.getFriends_list());
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        // Only a load-more request (page above 1) marks the footer as failed; a
                        // failed refresh just shows the toast.
                        if (page != 1) {
                            mAdapter.loadMoreFail();
                        }
                        mAdapter.setEnableLoadMore(true);
                        indexPfl.refreshComplete();
                    }
                });
    }

    /**
     * Refills the header from hb and recomputes the sticky-tab threshold.
     */
    private void initHead() {
        // Starts again from the base value each time, so reductions from earlier calls do not add
        // up.
        one = getResources().getDimensionPixelSize(R.dimen.u607) * 2;
        // Requires at least five block_one entries; fewer makes get throw
        // IndexOutOfBoundsException.
        GlideImgManager.loadImage(activity, hb.getBlock_one().get(0).getImage(), headerHolder.iv1, null);
        GlideImgManager.loadImage(activity, hb.getBlock_one().get(1).getImage(), headerHolder.iv2, null);
        GlideImgManager.loadImage(activity, hb.getBlock_one().get(2).getImage(), headerHolder.iv3, null);
        GlideImgManager.loadImage(activity, hb.getBlock_one().get(3).getImage(), headerHolder.iv4, null);
        GlideImgManager.loadImage(activity, hb.getBlock_one().get(4).getImage(), headerHolder.iv5, null);
        headerHolder.tv1.setText(hb.getBlock_one().get(0).getTitle());
        headerHolder.tv2.setText(hb.getBlock_one().get(1).getTitle());
        headerHolder.tv3.setText(hb.getBlock_one().get(2).getTitle());
        headerHolder.tv4.setText(hb.getBlock_one().get(3).getTitle());
        headerHolder.tv5.setText(hb.getBlock_one().get(4).getTitle());
        if (hb.getActivity() == null) {
            headerHolder.banner1.setVisibility(View.GONE);
            // Hiding banner1 shortens the header, so the threshold drops by u140 to match.
            one = one - getResources().getDimensionPixelSize(R.dimen.u140);
        } else {
            headerHolder.banner1.setVisibility(View.VISIBLE);
            GlideImgManager.loadImage(activity, hb.getActivity().getPic(), headerHolder.banner1, null);
        }
        // Requires four block_two entries, one for each of bt6 to bt9.
        GlideImgManager.loadImage(activity, hb.getBlock_two().get(0).getImage(), headerHolder.bt6, null);
        GlideImgManager.loadImage(activity, hb.getBlock_two().get(1).getImage(), headerHolder.bt7, null);
        GlideImgManager.loadImage(activity, hb.getBlock_two().get(2).getImage(), headerHolder.bt8, null);
        GlideImgManager.loadImage(activity, hb.getBlock_two().get(3).getImage(), headerHolder.bt9, null);
        if (StringUtils.isEmpty(hb.getVip())) {
            headerHolder.bannervip.setVisibility(View.GONE);
            // When the VIP banner is hidden, the threshold drops by u136 for the same reason.
            one = one - getResources().getDimensionPixelSize(R.dimen.u136);
        } else {
            headerHolder.bannervip.setVisibility(View.VISIBLE);
            GlideImgManager.loadImage(activity, hb.getVip(), headerHolder.bannervip, null);
        }
        // Requires three block_three entries for banner2 to banner4.
        GlideImgManager.loadImage(activity, hb.getBlock_three().get(0).getImage(), headerHolder.banner2, null);
        GlideImgManager.loadImage(activity, hb.getBlock_three().get(1).getImage(), headerHolder.banner3, null);
        GlideImgManager.loadImage(activity, hb.getBlock_three().get(2).getImage(), headerHolder.banner4, null);
        // Old banner pages are cleared first, so an empty banner list leaves the banner blank
        // instead of showing stale pages.
        headerHolder.indexBanner.removeAllViews();
        if (hb.getBanner_data() != null && hb.getBanner_data().size() > 0) {
            headerHolder.indexBanner.setData(R.layout.xbanner_round, hb.getBanner_data(), null);
        }
    }

    /**
     * Holds the header layout's views. ButterKnife.bind finds the matching _ViewBinding class by
     * name, and that class assigns these fields.
     */
    static class HeaderHolder {
        @BindView(R.id.index_banner)
        XBanner indexBanner;
        @BindView(R.id.iv1)
        ImageView iv1;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.bt1)
        LinearLayout bt1;
        @BindView(R.id.iv2)
        ImageView iv2;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.bt2)
        LinearLayout bt2;
        @BindView(R.id.iv3)
        ImageView iv3;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.bt3)
        LinearLayout bt3;
        @BindView(R.id.iv4)
        ImageView iv4;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.bt4)
        LinearLayout bt4;
        @BindView(R.id.iv5)
        ImageView iv5;
        @BindView(R.id.tv5)
        TextView tv5;
        @BindView(R.id.bt5)
        LinearLayout bt5;
        @BindView(R.id.banner1)
        ImageView banner1;
        @BindView(R.id.bt6)
        ImageView bt6;
        @BindView(R.id.bt7)
        ImageView bt7;
        @BindView(R.id.bt8)
        ImageView bt8;
        @BindView(R.id.bt9)
        ImageView bt9;
        @BindView(R.id.bannervip)
        ImageView bannervip;
        @BindView(R.id.banner2)
        ImageView banner2;
        @BindView(R.id.banner3)
        ImageView banner3;
        @BindView(R.id.banner4)
        ImageView banner4;
        @BindView(R.id.tab)
        ScrollIndicatorView tab;

        HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Starts a chat through the host activity only for a logged-in user.
     */
    public void im(String uuid, String nickname) {
        if (checkUser(activity, true)) {
            activity.iM(uuid, nickname);
        }
    }

    /**
     * 发起单聊
     */
    public void im(String name, String nick, String pic) {
        // Delegates to the activity after the same login check.
        if (checkUser(activity, true)) {
            activity.iM(name, nick, pic);
        }
    }

    /**
     * A new popup is built on every call. Its three entries open invite, the scanner (request 13)
     * and the user's card, with login required for invite and card.
     */
    private void showPopMenu() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_home3, null);
        LinearLayout bt1 = (LinearLayout) contentView.findViewById(R.id.bt1);
        LinearLayout bt2 = (LinearLayout) contentView.findViewById(R.id.bt2);
        LinearLayout bt3 = (LinearLayout) contentView.findViewById(R.id.bt3);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the login check, so it closes even when the user
                // is sent to log in.
                popMenu.dismiss();
                if (checkUser(activity, true)) {
                    Intent i = new Intent(activity, InviteActivity.class);
                    startActivity(i);
                }
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only after camera permission is granted, and its result
                // returns through onActivityResult request 13.
                PermissionHelper.requestCamera(new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent i = new Intent(activity, ScanActivity.class);
                        startActivityForResult(i, 13);
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
                popMenu.dismiss();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUser(activity, true)) {
                    startActivity(new Intent(activity, MyCardActivity.class));
                }
                popMenu.dismiss();
            }
        });
        popMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenu.setFocusable(true);
        // Setting a background drawable lets the focusable popup receive outside touches and close
        // on them.
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setOutsideTouchable(true);
        popMenu.setTouchable(true);
        // Dims the whole window to 0.4 alpha while the popup is open; the dismiss listener
        // restores 1.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
        // Shown under the menu button, shifted up 10 px.
        popMenu.showAsDropDown(indexBtMenu, 0, -10);
    }

    /**
     * Handles the top-bar buttons. Search opens with from "index", messages require login, the
     * menu shows the popup, and position opens the city picker.
     */
    @OnClick({R.id.index_ll_search, R.id.index_bt_menu, R.id.index_bt_msg, R.id.index_bt_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.index_bt_search:
                Intent i = new Intent(activity, HomeSearchActivity.class);
                i.putExtra("from", "index");
                startActivity(i);
                break;
            case R.id.index_bt_msg:
                if (checkUser(activity, true)) {
                    Intent ii = new Intent(activity, ConversationListActivity.class);
                    startActivity(ii);
                }
                break;
            case R.id.index_bt_menu:
                showPopMenu();
                break;
            case R.id.index_bt_position:
                // Uses request 131, the same as the automatic prompt, so a picked city updates the
                // label and refreshes the feed.
                startActivityForResult(new Intent(activity, CityPickerActivity.class), 131);
                break;
        }
    }
}
