/*
 * Shows one shop's detail page: a scrolling list whose header holds the shop's banner, info,
 * membership cards, packages, services, tags and reviews, and whose rows are paged artisan posts.
 * The shop id comes from the launching intent, and doRefresh waits for a location callback before
 * getData posts id, uuid, position and page number to the shop-detail endpoint. The first page's
 * response is kept in sb and rebuilds the whole header through initHeadview; later pages only
 * append posts to listData. Most click handlers read sb or listData, so they assume at least one
 * successful load. Scrolling fades in the title bar, and touches on the banner or horizontal list
 * block pull-to-refresh.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.other.MapActivity;
import com.hf.ccwjbao.adapter.PostsAdapter;
import com.hf.ccwjbao.adapter.ShopComAdapter;
import com.hf.ccwjbao.adapter.ShopHlvAdapter;
import com.hf.ccwjbao.adapter.ShopServiceAdapter;
import com.hf.ccwjbao.adapter.ShopVipPAdapter;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.bean.ShopBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideApp;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.HorizontalListView;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.banner.XBanner;
import com.hf.ccwjbao.widget.flow.FlowLayout;
import com.hf.ccwjbao.widget.flow.TagAdapter;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;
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
 * Besides the activity lifecycle, this class receives clicks from inside post rows through
 * PostsAdapter.viewOnClickListener; those calls arrive in viewOnClick with a view id and a row
 * index into listData.
 */
public class ShopDetailActivity extends BaseActivity implements PostsAdapter.viewOnClickListener {

    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.shopdetail_tv_title)
    TextView shopdetailTvTitle;
    /**
     * Title-bar background, drawn with alpha 0 at rest; the scroll listener raises its alpha as
     * the list moves.
     */
    @BindView(R.id.bg)
    View bg;
    /**
     * Main list; the inflated header view sits above the post rows, and its last-item callback
     * drives paging.
     */
    @BindView(R.id.shopdetail_lv)
    ListenListView shopdetailLv;
    @BindView(R.id.shopdetail_pfl)
    PtrClassicFrameLayout shopdetailPfl;
    @BindView(R.id.shopdetail_bt_yhmd)
    LinearLayout shopdetailBtYhmd;
    @BindView(R.id.shopdetail_bt_msg)
    LinearLayout shopdetailBtMsg;
    @BindView(R.id.shopdetail_bt_call)
    LinearLayout shopdetailBtCall;
    private XBanner headshopBanner;
    private ImageView headshopIvShop;
    private LinearLayout headshopLlVip;
    private ListViewForScrollView headshopLvVip;
    private TextView headshopTvShopname;
    private TextView headshopTvArae;
    private TextView headshopTvAdd;
    private TextView headshopTvDis;
    private RatingView headshopStar;
    private TextView headshopTvShopscore;
    private TextView headshopTvOrdernum;
    private LinearLayout headshopBtNav;
    private HorizontalListView headshopHlv;
    private ListViewForScrollView headshopLvService;
    private LinearLayout headshopBtAllservice;
    private TextView headshopTvWorksnum;
    private PostsAdapter adapter;
    private TagFlowLayout headshopTfl;
    private TextView headshopTvOrder;
    private TextView headshopTvDefenlv;
    private TextView headshopTvGaoyutonghang;
    private TagFlowLayout headshopTfl2;
    private RatingView headshopTvStar2;
    private TextView headshopTvScore2;
    private ListViewForScrollView headshopLv;
    private LinearLayout headshopBtAllcom;
    private TextView headshopTvComnums;
    private TextView card1Tv1;
    private TextView card1Tv2;
    private TextView card1Tv3;
    private TextView card1Bt;
    private TextView card2Tv1;
    private TextView card2Tv2;
    private TextView card2Tv3;
    private TextView card2Bt;
    /**
     * True between the banner's down and up touch callbacks; while it is set, checkCanDoRefresh
     * refuses to start pull-to-refresh.
     */
    private boolean isBanner;
    private LayoutInflater mInflater;
    /**
     * Same role as isBanner for the horizontal author list: set on ACTION_DOWN, cleared on
     * ACTION_UP in its touch listener.
     */
    private boolean isHlv;
    private ShopServiceAdapter adapterShopService;
    private View headshopLineComnums;
    private ShopComAdapter adapterCom;
    private ShopHlvAdapter adapterhlv;
    private ShopVipPAdapter adapterVip;
    private LinearLayout card1;
    private LinearLayout card2;
    private LinearLayout card;
    /**
     * One image viewer shared by the review adapter and the posts adapter; onBackPressed gives it
     * the first chance to consume back.
     */
    private ImageWatcher vImageWatcher;

    /**
     * Last response from getData, replaced on every page, not only page 1. Header click handlers
     * read it, so they rely on at least one successful load.
     */
    private ShopBean sb;
    /**
     * Shop id from the intent extra "id"; sent with every request and passed on to packages, the
     * map and offline pay.
     */
    private String id;
    /**
     * Cleared when a page brings fewer than 10 posts or no post list; doRefresh sets it back to
     * true.
     */
    private boolean haveMore = true;
    /**
     * 1-based page number; doRefresh resets it to 1 and loadMore increments it before fetching.
     */
    private int page = 1;
    /**
     * Post rows shown by adapter. On page 1 it becomes the list object from the response itself;
     * later pages addAll into that same object.
     */
    private List<PostsBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up the @BindView
        // ids in the content view; super.onCreate runs only after both.
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // Passing true shows the loading indicator for the first load, unlike a pull gesture,
        // which passes false.
        doRefresh(true);
    }

    private void initView() {
        // Read before anything else, since getData and several click handlers send this id.
        id = getIntent().getStringExtra("id");

        MaterialHeader view = new MaterialHeader(this);
        int[] colors = this.getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header is full width and as tall as its
        // content plus the padding below.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15),
                0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(shopdetailPfl);
        // Pinning the content keeps the list still while the header is pulled, so the header draws
        // over it instead of pushing it down.
        shopdetailPfl.setPinContent(true);
        shopdetailPfl.setHeaderView(view);
        shopdetailPfl.addPtrUIHandler(view);
        shopdetailPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when no finger is on the banner or horizontal list and the
                // main list is at its top. Without the two flags, a vertical part of a swipe on
                // those widgets could trigger a reload.
                return !isBanner && !isHlv && PtrDefaultHandler.checkContentCanBePulledDown(frame, shopdetailLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });


        // Scroll distance in pixels at which the title bar turns fully opaque.
        final float one = getResources().getDimensionPixelSize(R.dimen.u100);
        // mutate() gives this view its own drawable state, so changing alpha does not change other
        // views that share the same background resource.
        bg.getBackground().mutate().setAlpha(0);
        shopdetailLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // Maps an adapter position to the height and top last seen when that item was the
            // first visible child. The header view counts as position 0.
            private SparseArray recordSp = new SparseArray(0);
            private int mCurrentfirstVisibleItem = 0;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Stored in the field so that getScrollY, called below, knows where to stop
                // summing.
                mCurrentfirstVisibleItem = firstVisibleItem;
                View firstView = view.getChildAt(0);
                if (null != firstView) {


                    ItemRecod itemRecord = (ItemRecod) recordSp.get(firstVisibleItem);
                    if (null == itemRecord) {
                        itemRecord = new ItemRecod();
                    }
                    // Height and top are measured again each time an item is first visible, so the
                    // record follows header changes after data loads.
                    itemRecord.height = firstView.getHeight();
                    itemRecord.top = firstView.getTop();
                    recordSp.append(firstVisibleItem, itemRecord);
                    int y = getScrollY();
                    // Past the threshold the bar is opaque and shows the title with dark icons.
                    // Below it alpha grows linearly but only reaches half: if one is 200 and y is
                    // 100, alpha is 100*255/200/2 = 63, and at y equal to one it is 127 before
                    // jumping to 255.
                    if (y > one) {
                        bg.getBackground().mutate().setAlpha(255);
                        shopdetailTvTitle.setVisibility(View.VISIBLE);
                        back.setImageResource(R.drawable.ico_backblack2);
                        share.setImageResource(R.drawable.ico_ashare);
                    } else {
                        shopdetailTvTitle.setVisibility(View.GONE);
                        // The division by one is done in float, then truncated to int; y of 0
                        // gives alpha 0.
                        bg.getBackground().mutate().setAlpha((int) (y * 255 / one / 2));
                        back.setImageResource(R.drawable.ico_bblack);
                        share.setImageResource(R.drawable.ico_bshare);
                    }

                }
            }

            // Holds the two measurements that getScrollY needs per position.
            class ItemRecod {
                int height = 0;
                int top = 0;
            }

            // Rebuilds an absolute scroll offset, which ListView does not report. It sums the
            // recorded heights of all items above the first visible one and subtracts that item's
            // top. Example: header recorded with height 800, first visible item 1 with top -50
            // gives 800 - (-50) = 850. An item that was never first visible, for instance skipped
            // by a fast fling, adds 0.
            private int getScrollY() {
                int height = 0;
                for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
                    ItemRecod itemRecod = (ItemRecod) recordSp.get(i);
                    if (null != itemRecod) {
                        height += itemRecod.height;
                    }
                }
                ItemRecod itemRecod = (ItemRecod) recordSp.get(mCurrentfirstVisibleItem);
                // When nothing is recorded for the current position, a blank record makes top 0,
                // so only the summed heights count.
                if (null == itemRecod) {
                    itemRecod = new ItemRecod();
                }
                return height - itemRecod.top;
            }
        });

        // Inflated with no parent, so the header's root layout params are not applied from a
        // parent here; ListView supplies its own when the view is added.
        View headView = getLayoutInflater().inflate(R.layout.headerview_shopdetail, null);
        headshopBanner = headView.findViewById(R.id.headshop_banner);
        headshopIvShop = headView.findViewById(R.id.headshop_iv_shop);
        headshopTvShopname = headView.findViewById(R.id.headshop_tv_shopname);
        headshopTvArae = headView.findViewById(R.id.headshop_tv_arae);
        headshopTvAdd = headView.findViewById(R.id.headshop_tv_add);
        headshopTvDis = headView.findViewById(R.id.headshop_tv_dis);
        headshopStar = headView.findViewById(R.id.headshop_star);
        headshopTvShopscore = headView.findViewById(R.id.headshop_tv_shopscore);
        headshopTvOrdernum = headView.findViewById(R.id.headshop_tv_ordernum);
        headshopBtNav = headView.findViewById(R.id.headshop_bt_nav);
        headshopHlv = headView.findViewById(R.id.headshop_hlv);
        headshopLlVip = headView.findViewById(R.id.headshop_ll_vip);
        headshopLvVip = headView.findViewById(R.id.headshop_lv_vip);
        headshopLvService = headView.findViewById(R.id.headshop_lv_service);
        headshopTvServicenum = headView.findViewById(R.id.headshop_tv_servicenum);
        headshopLineComnums = headView.findViewById(R.id.headshop_line_allservice);
        headshopBtAllservice = headView.findViewById(R.id.headshop_bt_allservice);
        headshopTvWorksnum = headView.findViewById(R.id.headshop_tv_worksnum);
        headshopTfl = headView.findViewById(R.id.headshop_tfl);
        headshopTvOrder = headView.findViewById(R.id.headshop_tv_order);
        headshopTvDefenlv = headView.findViewById(R.id.headshop_tv_defenlv);
        headshopTvGaoyutonghang = headView.findViewById(R.id.headshop_tv_gaoyutonghang);
        headshopTfl2 = headView.findViewById(R.id.headshop_tfl2);
        headshopTvStar2 = headView.findViewById(R.id.headshop_tv_star2);
        headshopTvScore2 = headView.findViewById(R.id.headshop_tv_score2);
        headshopLv = headView.findViewById(R.id.headshop_lv);
        headshopBtAllcom = headView.findViewById(R.id.headshop_bt_allcom);
        headshopTvComnums = headView.findViewById(R.id.headshop_tv_comnums);

        card1Tv1 = headView.findViewById(R.id.card1_tv1);
        card1Tv2 = headView.findViewById(R.id.card1_tv2);
        card1Tv3 = headView.findViewById(R.id.card1_tv3);
        card1Bt = headView.findViewById(R.id.card1_bt);
        card2Tv1 = headView.findViewById(R.id.card2_tv1);
        card2Tv2 = headView.findViewById(R.id.card2_tv2);
        card2Tv3 = headView.findViewById(R.id.card2_tv3);
        card2Bt = headView.findViewById(R.id.card2_bt);
        card2 = headView.findViewById(R.id.card2);
        card1 = headView.findViewById(R.id.card1);
        card = headView.findViewById(R.id.card);
        // The header buttons and both card views share one listener, and it tells them apart by
        // view id.
        headshopBtNav.setOnClickListener(onclick);
        headshopBtAllservice.setOnClickListener(onclick);
        headshopBtAllcom.setOnClickListener(onclick);
        card1.setOnClickListener(onclick);
        card2.setOnClickListener(onclick);

        // The header is added before setAdapter on the list below, so ListView positions include
        // it as position 0.
        shopdetailLv.addHeaderView(headView);
        //套餐vip的适配器
        adapterVip = new ShopVipPAdapter(this);
        headshopLvVip.setAdapter(adapterVip);
        //作者
        adapterhlv = new ShopHlvAdapter(this);
        headshopHlv.setAdapter(adapterhlv);
        //服务的适配器
        adapterShopService = new ShopServiceAdapter(this);
        headshopLvService.setAdapter(adapterShopService);
        //店铺轮播图
        headshopBanner.setOnTListener(new XBanner.OnTListener() {
            @Override
            public void down() {
                isBanner = true;
            }

            @Override
            public void up() {
                isBanner = false;
            }
        });
        // Each banner model is an image URL string, taken from son_pic in initHeadview, and is
        // loaded into the page view, which is an ImageView.
        headshopBanner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                ImageView iv = (ImageView) view;
                GlideImgManager.loadImage(ShopDetailActivity.this, (String) model, iv, null);
            }
        });

        // Positions map directly into sb's package list, because this inner list has no header.
        // The package id, the shop id and the package name go to the detail screen.
        headshopLvVip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long aaa) {
                Intent i;
                i = new Intent(ShopDetailActivity.this, PacketsDetailActivity.class);
                i.putExtra("id", sb.getPackage_data().get(position).getId());
                i.putExtra("shop", id);
                i.putExtra("name",sb.getPackage_data().get(position).getPackage_name());
                startActivity(i);
            }
        });
        //服务
        headshopLvService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // goods_type decides the target: "2" opens goods detail with session, activity,
                // user phone and original price. "0" opens the card detail. Any other value opens
                // goods detail with only the id.
                if ("2".equals(sb.getGroup_data().get(position).getGoods_type())) {
                    Intent i = new Intent(ShopDetailActivity.this, GoodsDetailActivity.class);
                    i.putExtra("id", sb.getGroup_data().get(position).getGoods_id());
                    i.putExtra("sessionid", sb.getGroup_data().get(position).getSession_id());
                    i.putExtra("act_id", sb.getGroup_data().get(position).getActivity_id());
                    i.putExtra("phone", getUser_2().getPhone());
                    i.putExtra("canbuy", true);
                    // substring(1) drops the first character of the original price string before
                    // it is passed on, so a value of length 0 would throw.
                    i.putExtra("old", sb.getGroup_data().get(position).getOrg_price().substring(1));
                    startActivity(i);
                } else if ("0".equals(sb.getGroup_data().get(position).getGoods_type())) {
                    Intent i;
                    i = new Intent(ShopDetailActivity.this, BoutCardDetailActivity.class);
                    i.putExtra("id", sb.getGroup_data().get(position).getGoods_id());
                    startActivity(i);
                } else {
                    Intent i;
                    i = new Intent(ShopDetailActivity.this, GoodsDetailActivity.class);
                    i.putExtra("id", sb.getGroup_data().get(position).getGoods_id());
                    startActivity(i);
                }
            }
        });


        // Builds the full-screen viewer with no long-press handler; one is attached further down,
        // once vImageWatcher exists for showSave to use.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        // Bridges Glide to the viewer: the image is loaded as a Bitmap and each
                        // Glide callback (started, ready, failed) is forwarded to the viewer's
                        // LoadCallback.
                        GlideApp.with(context)
                                .asBitmap()
                                .load(url)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        lc.onResourceReady(resource);
                                    }

                                    @Override
                                    public void onLoadStarted(Drawable placeholder) {
                                        lc.onLoadStarted(placeholder);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        lc.onLoadFailed(errorDrawable);
                                    }
                                });
                    }
                }).create();
        adapterCom = new ShopComAdapter(this, vImageWatcher);
        headshopLv.setAdapter(adapterCom);

        headshopBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                LogUtils.i("json-------" + headshopBanner.getRealCount());
                // Opens the preview only when a shop response exists and has pictures. The same
                // son_pic list filled the banner, so its indices match.
                if (sb != null && sb.getShop_data().getSon_pic() != null && sb.getShop_data().getSon_pic().size() > 0) {
                    if (position < sb.getShop_data().getSon_pic().size()) {
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int i = 0; i < sb.getShop_data().getSon_pic().size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(sb.getShop_data().getSon_pic().get(i));
                            imageInfo.setThumbnailUrl(sb.getShop_data().getSon_pic().get(i));
                            imageInfoList.add(imageInfo);
                        }
                        // The modulo keeps the index inside the list even if the banner reports a
                        // larger position; with 3 pictures, position 4 would open picture 1. The
                        // preview always loads originals and allows zoom levels 1, 3 and 8.
                        ImagePreview.getInstance()
                                .setContext(ShopDetailActivity.this)
                                .setIndex(position % imageInfoList.size())
                                .setImageInfoList(imageInfoList)
                                .setShowDownButton(true)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                                .setFolderName("WMH")
                                .setScaleLevel(1, 3, 8)
                                .setZoomTransitionDuration(300)
                                .start();
                    }
                }
            }
        });
        vImageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView v, String url, int pos) {
                // Assumes the viewer shows a BitmapDrawable, which the Glide bitmap loader above
                // supplies, and hands that bitmap to showSave.
                Bitmap bm = ((BitmapDrawable) v.getDrawable()).getBitmap();
                showSave(vImageWatcher, bm);
            }
        });

        adapter = new PostsAdapter(this, this, vImageWatcher);
        shopdetailLv.setAdapter(adapter);


        headshopHlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // While a finger is down, the parent list is told not to intercept, so horizontal swipes
        // stay with the author list. isHlv also blocks pull-to-refresh until the finger lifts.
        // Returning true consumes every touch event.
        headshopHlv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isHlv = true;
                        shopdetailLv.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        isHlv = false;
                        shopdetailLv.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return true;
            }
        });
        // Reaching the last row fetches the next page, but only while haveMore is still true. This
        // is the only caller of loadMore in this class.
        shopdetailLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {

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
        // Opens the all-services screen with the shop id and name plus the tapped tag's position
        // and id. The tag list comes from sb.getTag_name(), the same list given to this layout's
        // adapter in initHeadview.
        headshopTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //全部服务里头的   带着选中服务过去的
                Intent i = new Intent(ShopDetailActivity.this, ShopAllServiceActivity.class);
                i.putExtra("id", sb.getShop_data().getId());
                i.putExtra("name", sb.getShop_data().getShop_name());
                i.putExtra("p", position);
                i.putExtra("tag_id", sb.getTag_name().get(position).getId());
                startActivity(i);
                return true;
            }
        });
    }

    /**
     * Service count label in the header, filled from sb.getGroup_count().
     */
    private TextView headshopTvServicenum;


    /**
     * Posts the user's uuid and the given id to the card add-order endpoint. On success, the
     * payment screen gets from=8, the returned order number and price, and the Alipay and WeChat
     * base paths; an error shows the server's message.
     */
    private void creatOrder(String id) {

        // TreeMap keeps the keys sorted, so the JSON from MapUtils.getjson always lists them in
        // the same order.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("id", "" + id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop-api.example/index.php?s=/WMHFriend/Card/addOrder/json/" + params);
        OkGo.<OrderBean>post("http://try.shop-api.example/index.php?s=/WMHFriend/Card/addOrder")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        Intent i = new Intent(ShopDetailActivity.this, PayForGroupActivity.class);
                        i.putExtra("from", 8);
                        i.putExtra("num", result.getOrder_number());
                        i.putExtra("price", result.getPrice());
                        i.putExtra("ali", "http://try.shop-api.example/WMHFriend/Card/aliCard/order_number/");
                        i.putExtra("wechat", "http://try.shop-api.example/WMHFriend/Card/weiCard/order_number/");
                        startActivity(i);
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * 加载更多
     */
    private void loadMore(boolean isShow) {
        // The page is increased before the request, so the fetch asks for the next page. isShow is
        // handed on to the callback constructor in getData.
        page++;
        getData(isShow);
    }

    /**
     * 下拉加载
     */
    public void doRefresh(boolean isShow) {
        // Reset first, so the response is treated as page 1: the header is rebuilt and the list is
        // replaced rather than appended to.
        haveMore = true;
        page = 1;
        if (isShow) {
            showLoading();
        }
        // The fetch runs only when getLoc calls back, so the lat and lng read from GlobalConstants
        // in getData are taken after that callback. getData gets false because the loading shown
        // here is closed by dismissLoading in the callback.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    /***
     *  获取数据
     */
    private void getData(boolean isShow) {
        // The request also sends the current page and the user's position; the sorted map fixes
        // the order of the JSON keys.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("uuid", getUser_2().getUuid());
        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);
        map.put("page", "" + page);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop-api.example/index.php?s=/WMHFriend/IndexSearch/shopDetail/json/" + params);
        OkGo.<ShopBean>post("http://try.shop-api.example/index.php?s=/WMHFriend/IndexSearch/shopDetail")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<ShopBean>(this, isShow, ShopBean.class) {
                    @Override
                    public void success(ShopBean result, String info) {
                        // sb is overwritten even for later pages, so header click handlers read
                        // the latest response, while the header views show page 1's data.
                        sb = result;
                        // Both refresh indicators are closed on success and on error, so neither a
                        // pull nor a load-more stays spinning.
                        shopdetailPfl.refreshComplete();
                        shopdetailLv.completeRefresh();

                        if (page == 1) {
                            initHeadview();
                        }


                        if (result != null && result.getFriends_data() != null) {

                            // Ten is taken as a full page: page 2 with 7 posts ends paging, while
                            // exactly 10 allows one more request, which may come back empty.
                            if (result.getFriends_data().size() < 10) {
                                haveMore = false;
                            }
                            // Page 1 scrolls back to the top and replaces the whole list. Later
                            // pages append to listData and only notify the adapter, which already
                            // holds that list.
                            if (page == 1) {
                                shopdetailLv.scrollTo(0, 0);
                                listData = sb.getFriends_data();
                                adapter.setList(listData);
                            } else {
                                listData.addAll(sb.getFriends_data());
                                adapter.notifyDataSetChanged();
                            }
                            dismissLoading();
                        } else {
                            // A response with no post list also ends paging.
                            haveMore = false;
                            dismissLoading();
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        shopdetailPfl.refreshComplete();
                        shopdetailLv.completeRefresh();
                    }
                });
    }

    /***
     * 头部
     */
    private void initHeadview() {

        // Called only for page 1, and it fills every header widget from sb. The title bar text is
        // set here, but its visibility is then driven by the scroll listener.
        headshopTvShopname.setText(sb.getShop_data().getShop_name());
        shopdetailTvTitle.setText(sb.getShop_data().getShop_name());
        shopdetailTvTitle.setVisibility(View.VISIBLE);
        headshopTvArae.setText(sb.getShop_data().getDump_name());
        headshopTvAdd.setText(sb.getShop_data().getAddress());
        headshopTvDis.setText(sb.getShop_data().getDistance());
        // Score arrives as a string. A value that does not parse leaves the stars as they were,
        // because the exception is swallowed.
        try {
            headshopStar.setRating(Float.valueOf(sb.getShop_data().getScore()));
        } catch (Exception e) {
        }
        headshopTvShopscore.setText(sb.getShop_data().getAverage_score());
        headshopTvOrdernum.setText(sb.getShop_data().getOrder_num());
        headshopTvServicenum.setText(sb.getGroup_count());
        headshopTvWorksnum.setText("手艺人作品: " + sb.getFriends_count());

        //会员卡
        if (sb.getHair_data() != null && sb.getHair_data().size() != 0) {
            card2.setVisibility(View.GONE);
            switch (sb.getHair_data().size()) {
                case 1:
                    break;
                case 2:
                default:
                    card2.setVisibility(View.VISIBLE);
                    card2Tv1.setText(sb.getHair_data().get(1).getCard_name());
                    card2Tv2.setText(sb.getHair_data().get(1).getGift());
                    card2Tv3.setText("累计省" + sb.getHair_data().get(1).getCard_price());
                    break;
            }
            card1.setVisibility(View.VISIBLE);
            card1Tv1.setText(sb.getHair_data().get(0).getCard_name());
            card1Tv2.setText(sb.getHair_data().get(0).getGift());
            card1Tv3.setText("累计省" + sb.getHair_data().get(0).getCard_price());
        } else {
            card.setVisibility(View.GONE);
        }

        //=====服务评论=====
        GlideImgManager.loadImage(this, sb.getShop_data().getPic(), headshopIvShop);
        headshopTvScore2.setText(sb.getShop_data().getScore() + "分");
        // Same silent fallback as the first rating: an unparseable score leaves the second star
        // bar unchanged.
        try {
            headshopTvStar2.setRating(Float.valueOf(sb.getShop_data().getScore()));
        } catch (Exception e) {
        }
        headshopTvOrder.setText("用户评价 (" + sb.getEvaluate_count() + ")");
        headshopTvComnums.setText("共" + sb.getEvaluate_count() + "条");
        headshopTvDefenlv.setText(sb.getGood_percent());
        headshopTvGaoyutonghang.setText(sb.getBetter_percent());

        // The package section is hidden only when the list is empty or null; otherwise its adapter
        // gets the list.
        if (sb.getPackage_data() != null && sb.getPackage_data().size() > 0) {
            adapterVip.setList(sb.getPackage_data());
        } else {
            headshopLlVip.setVisibility(View.GONE);
        }
        adapterCom.setList(sb.getEvaluate_list());
        adapterhlv.setList(sb.getAuthor_data());
        adapterShopService.setList(sb.getGroup_data());

        // The tag adapters below use this inflater, so it must be set before they build their
        // views.
        mInflater = LayoutInflater.from(this);
        // The clickable tag row is hidden when there are no tags, which also keeps its click
        // handler from indexing an empty list.
        if (sb.getTag_name() == null || sb.getTag_name().size() < 1) {
            headshopTfl.setVisibility(View.GONE);
        } else {
            headshopTfl.setVisibility(View.VISIBLE);
            headshopTfl.setAdapter(new TagAdapter<MenuBean>(sb.getTag_name()) {
                @Override
                public View getView(FlowLayout parent, int position, MenuBean mb) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv4,
                            headshopTfl, false);
                    tv.setText(mb.getName());
                    return tv;
                }
            });

        }
        // Service tags use a different item layout and no click handler.
        headshopTfl2.setAdapter(new TagAdapter<String>(sb.getService_tag()) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv,
                        headshopTfl2, false);
                tv.setText(str);
                return tv;
            }
        });

        // The banner keeps its previous images when the response has no pictures.
        if (sb.getShop_data().getSon_pic() != null && sb.getShop_data().getSon_pic().size() > 0) {
            headshopBanner.setData(sb.getShop_data().getSon_pic(), null);
        }

        // The all-services button appears only when the group goods count is above 2, so a count
        // of 3 shows it and 2 hides it. The divider is hidden in both branches.
        if( Integer.valueOf(sb.getGroup_goods_count()) > 2 ){
            headshopBtAllservice.setVisibility(View.VISIBLE);
            headshopLineComnums.setVisibility(View.GONE);
        }else{
            headshopBtAllservice.setVisibility(View.GONE);
            headshopLineComnums.setVisibility(View.GONE);
        }

    }


    /**
     * position indexes listData, the same list the posts adapter shows, and the view id picks the
     * action. Both goods buttons check login first and open the same order screen.
     */
    @Override
    public void viewOnClick(int id, final int position) {
        switch (id) {
            case R.id.goods1:
                if (checkUser(true)) {
                    Intent i2 = new Intent(ShopDetailActivity.this, CreatPostsOrderActivity.class);
                    i2.putExtra("id", listData.get(position).getGoods_id());
                    startActivity(i2);
                }
                break;
            case R.id.goods2bt:
                if (checkUser(true)) {
                    Intent i1 = new Intent(ShopDetailActivity.this, CreatPostsOrderActivity.class);
                    i1.putExtra("id", listData.get(position).getGoods_id());
                    startActivity(i1);
                }
                break;
            case R.id.head:
                Intent i3 = new Intent(ShopDetailActivity.this, AutherActivity.class);
                i3.putExtra("id", listData.get(position).getUuid());
                startActivity(i3);
                break;
            case R.id.btshop:
                Intent i4 = new Intent(ShopDetailActivity.this, ShopDetailActivity.class);
                i4.putExtra("id", listData.get(position).getShop_id());
                startActivity(i4);
                break;
            case R.id.btzan:
                // The server call comes first, and the local count changes only in its success
                // callback. Example: praises "5" with is_praises "1" becomes "4" and "0", and
                // tapping again gives "5" and "1".
                changeZan(listData.get(position).getId(), "9", new OnZanListenner() {
                    @Override
                    public void success() {
                        if ("1".equals(listData.get(position).getIs_praises())) {
                            listData.get(position).setPraises("" + (Integer.valueOf(listData.get(position).getPraises()) - 1));
                        } else {
                            listData.get(position).setPraises("" + (Integer.valueOf(listData.get(position).getPraises()) + 1));
                        }

                        // The flag is flipped after the count, because the count branch above
                        // reads the old flag.
                        listData.get(position).setIs_praises("1".equals(listData.get(position).getIs_praises()) ? "0" : "1");
                        adapter.notifyDataSetChanged();
                    }
                });


                break;
            case R.id.btcom:
                Intent i5 = new Intent(ShopDetailActivity.this, WorksDetailActivity.class);
                i5.putExtra("id", listData.get(position).getId());
                startActivity(i5);
                break;
            case R.id.care:
                // A successful follow or unfollow reloads every page from page 1 with the loading
                // indicator, instead of updating one row.
                changeCare(listData.get(position).getUuid(), new OnCareListenner() {
                    @Override
                    public void success() {
                        doRefresh(true);
                    }
                });
                break;
        }
    }


    /**
     * Handles the header's own buttons, which are attached in initView. Every branch reads sb, and
     * the two card branches assume hair_data has at least one or two entries.
     */
    private View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.card1://会员卡
                    Intent i1 = new Intent(ShopDetailActivity.this, BoutCardDetailActivity.class);
                    i1.putExtra("id", sb.getHair_data().get(0).getId());
                    startActivity(i1);
                    break;
                case R.id.card2://会员卡
                    Intent i2 = new Intent(ShopDetailActivity.this, BoutCardDetailActivity.class);
                    i2.putExtra("id", sb.getHair_data().get(1).getId());
                    startActivity(i2);
                    break;
                case R.id.headshop_bt_nav:
                    Intent i = new Intent(ShopDetailActivity.this, MapActivity.class);
                    // The map screen gets this screen's shop id plus the name and coordinates from
                    // the latest response.
                    i.putExtra("shop_id", id);
                    i.putExtra("name", sb.getShop_data().getShop_name());
                    i.putExtra("lat", sb.getShop_data().getLat());
                    i.putExtra("lng", sb.getShop_data().getLng());
                    startActivity(i);
                    break;
                case R.id.headshop_bt_allservice:
                    Intent i3 = new Intent(ShopDetailActivity.this, ShopAllServiceActivity.class);
                    i3.putExtra("id", sb.getShop_data().getId());
                    i3.putExtra("name", sb.getShop_data().getShop_name());
                    startActivity(i3);
                    break;
                case R.id.headshop_bt_allcom:
                    Intent i6 = new Intent(ShopDetailActivity.this, AllComActivity.class);
                    // Reviews are opened with the shop's uuid rather than its id, together with
                    // type "1".
                    i6.putExtra("id", sb.getShop_data().getUuid());
                    i6.putExtra("type", "1");
                    startActivity(i6);
                    break;

            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The banner autoplays only while the screen is in the foreground; onPause stops it.
        headshopBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        headshopBanner.stopAutoPlay();
    }

    @Override
    public void onBackPressed() {
        // If the image viewer is open it closes first and the activity stays; otherwise back
        // behaves normally.
        if (vImageWatcher.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * Handles the bound title-bar and bottom-bar buttons. All except back read sb, so they depend
     * on a finished load.
     */
    @OnClick({R.id.share, R.id.shopdetail_bt_yhmd, R.id.shopdetail_bt_call, R.id.shopdetail_bt_msg, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:

                // shopdetailPfl is passed as the view that showShare uses for the share UI; title,
                // text, picture and link all come from the response.
                showShare(shopdetailPfl, sb.getShareTitle(), sb.getShareContent(), sb.getSharePic(), sb.getShare_url());
                break;
            case R.id.shopdetail_bt_msg:
                // Starts a chat with the shop's IM username, and passes the shop name and picture.
                iM(sb.getShop_data().getUser_im_username(),sb.getShop_data().getShop_name(),sb.getShop_data().getPic());
                break;
            case R.id.shopdetail_bt_call:
                call(sb.getShop_data().getTel());
                break;
            case R.id.shopdetail_bt_yhmd:
                // Offline payment requires a logged-in user and gets only the shop id from the
                // intent.
                if( checkUser(true)){
                    Intent i2 = new Intent(ShopDetailActivity.this, OfflinePayActivity.class);
                    i2.putExtra("id", id);
                    startActivity(i2);
                }
                break;
        }
    }
}
