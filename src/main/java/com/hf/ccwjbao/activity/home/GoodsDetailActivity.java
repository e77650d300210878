/*
 * Shows the detail page for one product. It reads the product id and optional flash-sale context
 * from the launching Intent, waits for a location fix, then posts the id, session and coordinates
 * to the goods-detail endpoint. The returned GoodsBean fills the banner, prices, reviews, package
 * details, notices and author card. The last response is kept in gb, and every click handler reads
 * it, so most actions depend on at least one successful load. Pull-to-refresh repeats the same
 * location-then-fetch sequence, and both the price layout and the buy buttons branch on the server
 * flags is_group, is_activity, is_new and is_vip.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ornolfr.ratingview.RatingView;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.mall.VIPActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.adapter.AuthorGoodsAdapter2;
import com.hf.ccwjbao.adapter.GoodsDetailAdapter;
import com.hf.ccwjbao.adapter.NeedKnowAdapter;
import com.hf.ccwjbao.adapter.ShopComAdapter;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.DoubleUtil;
import com.hf.ccwjbao.utils.GlideApp;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.CBProgressBar;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.ListenScrollView;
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
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.goodsdetail_banner)
    XBanner goodsdetailBanner;
    @BindView(R.id.goodsdetail_bt_share)
    ImageView goodsdetailBtShare;
    @BindView(R.id.goodsdetail_bt_back)
    ImageView goodsdetailBtBack;
    @BindView(R.id.goodsdetail_tv_title)
    TextView goodsdetailTvTitle;
    @BindView(R.id.goodsdetail_tv_disprice)
    TextView goodsdetailTvDisprice;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.goodsdetail_tv_orderprice)
    TextView goodsdetailTvOrderprice;
    @BindView(R.id.tv_sec)
    TextView tvSec;
    @BindView(R.id.pb)
    CBProgressBar pb;
    @BindView(R.id.goodsdetail_tv_juan)
    TextView goodsdetailTvJuan;
    @BindView(R.id.goodsdetail_bt_juan)
    LinearLayout goodsdetailBtJuan;
    @BindView(R.id.goodsdetail_bt_call)
    LinearLayout goodsdetailBtCall;
    @BindView(R.id.goodsdetail_tv_groupname)
    TextView goodsdetailTvGroupname;
    @BindView(R.id.goodsdetail_tv_groupnum)
    TextView goodsdetailTvGroupnum;
    @BindView(R.id.goodsdetail_iv_grouphead)
    ImageView goodsdetailIvGrouphead;
    @BindView(R.id.goodsdetail_tv_grouptime)
    TextView goodsdetailTvGrouptime;
    @BindView(R.id.goodsdetail_bt_group)
    TextView goodsdetailBtGroup;
    @BindView(R.id.goodsdetail_ll_group)
    LinearLayout goodsdetailLlGroup;
    @BindView(R.id.goodsdetail_tv_goodsname)
    TextView goodsdetailTvGoodsname;
    @BindView(R.id.goodsdetail_tv_goodsales)
    TextView goodsdetailTvGoodsales;
    @BindView(R.id.goodsdetail_tv_score2)
    TextView goodsdetailTvScore2;
    @BindView(R.id.goodsdetail_tv_star2)
    RatingView goodsdetailTvStar2;
    @BindView(R.id.goodsdetail_tv_order)
    TextView goodsdetailTvOrder;
    @BindView(R.id.goodsdetail_tv_comnums)
    TextView goodsdetailTvComnums;
    @BindView(R.id.goodsdetail_bt_allcom)
    LinearLayout goodsdetailBtAllcom;
    @BindView(R.id.goodsdetail_tv_defenlv)
    TextView goodsdetailTvDefenlv;
    @BindView(R.id.goodsdetail_tv_gaoyutonghang)
    TextView goodsdetailTvGaoyutonghang;
    @BindView(R.id.goodsdetail_lv)
    ListViewForScrollView goodsdetailLv;
    @BindView(R.id.goodsdetail_tfl2)
    TagFlowLayout goodsdetailTfl2;
    @BindView(R.id.goodsdetail_lv_tcxq)
    ListViewForScrollView goodsdetailLvTcxq;
    @BindView(R.id.goodsdetail_bt_rule)
    LinearLayout goodsdetailBtRule;
    @BindView(R.id.goodsdetail_lv_gmxz)
    ListViewForScrollView goodsdetailLvGmxz;
    @BindView(R.id.goodsdetail_lv_qttc)
    ListViewForScrollView goodsdetailLvQttc;
    @BindView(R.id.goodsdetail_tv_ps)
    TextView goodsdetailTvPs;
    @BindView(R.id.goodsdetail_pfl)
    PtrClassicFrameLayout goodsdetailPfl;
    @BindView(R.id.goodsdetail_lsv)
    ListenScrollView goodsdetailLsv;
    @BindView(R.id.goodsdetail_tv_bn1)
    TextView goodsdetailTvBn1;
    @BindView(R.id.goodsdetail_tv_bn2)
    TextView goodsdetailTvBn2;
    @BindView(R.id.goodsdetail_tv_bn3)
    TextView goodsdetailTvBn3;
    @BindView(R.id.goodsdetail_tv_vipprice)
    TextView goodsdetailTvVipprice;
    @BindView(R.id.goodsdetail_ll_vipprice)
    LinearLayout goodsdetailLlVipprice;
    @BindView(R.id.goodsdetail_tv_new)
    TextView goodsdetailTvNew;
    @BindView(R.id.goodsdetail_ll_new)
    LinearLayout goodsdetailLlNew;
    @BindView(R.id.goodsdetail_tv_actname)
    TextView goodsdetailTvActname;
    @BindView(R.id.goodsdetail_tv_acttag)
    TextView goodsdetailTvActtag;
    @BindView(R.id.goodsdetail_ll_act)
    LinearLayout goodsdetailLlAct;
    @BindView(R.id.goodsdetail_tv_pb1)
    TextView goodsdetailTvPb1;
    @BindView(R.id.goodsdetail_tv_pb2)
    TextView goodsdetailTvPb2;
    @BindView(R.id.ll_pb)
    FrameLayout llPb;
    @BindView(R.id.goodsdetail_bt_buy1)
    TextView goodsdetailBtBuy1;
    @BindView(R.id.goodsdetail_ll_bottomnew)
    LinearLayout goodsdetailLlBottomnew;
    @BindView(R.id.goodsdetail_bt_buy2)
    TextView goodsdetailBtBuy2;
    @BindView(R.id.goodsdetail_ll_rule)
    LinearLayout goodsdetailLlRule;
    @BindView(R.id.goodsdetail_tv_vipbuy)
    TextView goodsdetailTvVipbuy;
    @BindView(R.id.goodsdetail_bt_vipbuy)
    LinearLayout goodsdetailBtVipbuy;
    @BindView(R.id.goodsdetail_ll_group1)
    LinearLayout goodsdetailLlGroup1;
    @BindView(R.id.goodsdetail_bt_buyred)
    TextView goodsdetailBtBuyred;
    @BindView(R.id.ll_author)
    LinearLayout llAuthor;
    @BindView(R.id.goodsdetail_tv_gpn)
    TextView goodsdetailTvGpn;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;

    /**
     * Inflater used to build a fresh set of service-tag chips each time the data is displayed.
     */
    private LayoutInflater mInflater;
    private GoodsDetailAdapter adapterDetail;
    /**
     * Product id from the "id" extra; it is sent as goods_id and forwarded to every order or group
     * screen opened from here.
     */
    private String id;
    private ShopComAdapter adapterCom;
    /**
     * Latest detail response; null until the first successful request, then replaced on every
     * refresh.
     */
    private GoodsBean gb;
    private AuthorGoodsAdapter2 adapter;
    private NeedKnowAdapter adapterNeedKnow;
    /**
     * Full-screen picture viewer shared with the review adapter; it also gets first claim on the
     * back key.
     */
    private ImageWatcher vImageWatcher;
    /**
     * Value of the "sessionid" extra, sent with the detail request and forwarded to the flash-sale
     * order screen.
     */
    private String sessionId;
    private CountDownTimer timer;
    /**
     * act_id, phone and old are only forwarded to the flash-sale order screen, with old sent as
     * "old_price"; they are null when the launcher did not supply them.
     */
    private String act_id;
    private String phone;
    private String old;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout is set and views are bound before super.onCreate runs, so the bound views already
        // exist during BaseActivity's own setup.
        setContentView(R.layout.activity_goodsdetail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // Fetching waits for the location callback because getData sends GlobalConstants.LAT and
        // LNG; the first load passes true as isShow.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(true);
            }
        });
    }

    private void initView() {
        mInflater = LayoutInflater.from(this);
        // Only "id" is needed for the detail request itself; the other extras are carried through
        // to the order screens.
        id = getIntent().getStringExtra("id");
        sessionId = getIntent().getStringExtra("sessionid");
        act_id = getIntent().getStringExtra("act_id");
        phone = getIntent().getStringExtra("phone");
        old = getIntent().getStringExtra("old");



        // Builds a Material-style refresh header coloured from google_colors, sized match-parent
        // wide and wrap-content high (-1, -2). It is registered as both the header view and a UI
        // handler so it animates with the pull.
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(goodsdetailPfl);
        //保持原view位置
        goodsdetailPfl.setPinContent(true);
        goodsdetailPfl.setHeaderView(view);
        goodsdetailPfl.addPtrUIHandler(view);
        goodsdetailPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull is allowed only when the scroll view, not the frame's content argument, is
                // at its top, so dragging inside a scrolled page scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, goodsdetailLsv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh repeats location then fetch but passes false as isShow, because the pull
                // header already shows progress.
                getLoc(new OnLocListenner() {
                    @Override
                    public void onLoc() {
                        getData(false);
                    }
                });
            }
        });

        //轮播图宽高比
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) goodsdetailBanner.getLayoutParams();
        // Banner height is set to the screen width, so the banner is square; on a 1080 px wide
        // screen it is 1080 x 1080.
        ll.height = ScreenUtils.getScreenWidth();
        goodsdetailBanner.setLayoutParams(ll);
        // Title-bar background starts fully transparent over the banner; mutate keeps the alpha
        // change from spreading to other views sharing that drawable.
        bg.getBackground().mutate().setAlpha(0);
        //滑动控制状态
        goodsdetailLsv.setScrollViewListener(new ListenScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ListenScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Beyond 100 px of scroll the bar is opaque, with the title shown and dark icons.
                // Below that the alpha rises linearly, e.g. y = 40 gives 40 * 255 / 100 = 102, and
                // the light icons stay.
                if (y > 100) {
                    bg.getBackground().mutate().setAlpha(255);
                    goodsdetailTvTitle.setVisibility(View.VISIBLE);
                    goodsdetailBtBack.setImageResource(R.drawable.ico_backblack2);
                    goodsdetailBtShare.setImageResource(R.drawable.ico_ashare);
                } else {
                    bg.getBackground().mutate().setAlpha((int) (y * 255 / 100f));
                    goodsdetailTvTitle.setVisibility(View.GONE);
                    goodsdetailBtBack.setImageResource(R.drawable.ico_bblack);
                    goodsdetailBtShare.setImageResource(R.drawable.ico_bshare);
                }
            }

            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScrollEnd() {

            }

        });
        //商品详情
        adapterDetail = new GoodsDetailAdapter(this);
        goodsdetailLvTcxq.setAdapter(adapterDetail);
        //购买须知
        adapterNeedKnow = new NeedKnowAdapter(this);
        goodsdetailLvGmxz.setAdapter(adapterNeedKnow);
        //其它套餐
        adapter = new AuthorGoodsAdapter2(this);
        goodsdetailLvQttc.setAdapter(adapter);
        // Tapping another package opens a new instance of this screen with only the "id" extra, so
        // session, activity, phone and old are null there. The list is filled only from gb, so gb
        // is set when a row exists.
        goodsdetailLvQttc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(GoodsDetailActivity.this, GoodsDetailActivity.class);
                i.putExtra("id", gb.getOther_goods_list().get(position).getId());
                startActivity(i);
            }
        });
        //轮播图
        goodsdetailBanner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each banner item is an ImageView and its model is a picture URL from son_pic.
                final ImageView iv = (ImageView) view;
                GlideImgManager.loadImage(GoodsDetailActivity.this, (String) model, iv, null);
            }
        });
        //图片大图预览
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        // Loads the bitmap with both memory and disk cache bypassed, so every
                        // preview fetches again. Glide's start, ready and failure events are
                        // forwarded to the watcher's callback.
                        GlideApp.with(context)
                                .asBitmap()
                                .load(url)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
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
        //平论列表
        adapterCom = new ShopComAdapter(this, vImageWatcher);
        goodsdetailLv.setAdapter(adapterCom);

        //轮播图点击为大图
        goodsdetailBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                LogUtils.i("json-------" + goodsdetailBanner.getRealCount());
                // Preview opens only when data has loaded, the picture list is non-empty and the
                // tapped position falls inside it.
                if (gb != null) {
                    if (gb.getSon_pic() != null) {
                        if (gb.getSon_pic().size() > 0) {
                            if (position < gb.getSon_pic().size()) {
                                List<ImageInfo> imageInfoList = new ArrayList<>();
                                // Each picture's URL serves as both origin and thumbnail, and
                                // AlwaysOrigin below makes the previewer load that URL directly.
                                for (int i = 0; i < gb.getSon_pic().size(); i++) {
                                    ImageInfo imageInfo = new ImageInfo();
                                    imageInfo.setOriginUrl(gb.getSon_pic().get(i));
                                    imageInfo.setThumbnailUrl(gb.getSon_pic().get(i));
                                    imageInfoList.add(imageInfo);
                                }
                                ImagePreview.getInstance()
                                        // 上下文，必须是activity
                                        .setContext(GoodsDetailActivity.this)
                                        // 有多张图片
                                        .setIndex(position % imageInfoList.size())
                                        .setImageInfoList(imageInfoList)
                                        // 显示下载按钮
                                        .setShowDownButton(true)
                                        // 设置加载策略，默认为自动判断加载策略
                                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                                        .setFolderName("WMH")
                                        // 设置缩放级别，有低中高级
                                        .setScaleLevel(1, 3, 8)
                                        // 开始预览
                                        .setZoomTransitionDuration(300).start();
                            }
                        }

                    }

                }

            }
        });
    }

    /**
     * 获取详情数据
     */
    private void getData(final boolean isShow) {
        if (timer != null) {
            timer.cancel();
        }
        // Request fields go into a TreeMap, so MapUtils.getjson sees them in key order: goods_id,
        // lat, lng, session_id, uuid. The coordinates are turned into strings by concatenation.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("goods_id", id);
        map.put("session_id", sessionId);
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        String json = MapUtils.getjson(map);
        // Logs the endpoint with the JSON payload appended.
        LogUtils.i("http://api.shop.example/index.php?s=/WMHFriend/Index/newGoodsDetail" + "/json/" + json);
        // The request is tagged with this activity, the key OkGo uses to cancel requests by tag,
        // and the whole payload travels as a single "json" form field.
        OkGo.<String>post("http://api.shop.example/index.php?s=/WMHFriend/Index/newGoodsDetail")
                .tag(this)
                .params("json", json)
                .execute(new OkGoCallback<GoodsBean>(this, isShow, GoodsBean.class) {
                    @Override
                    public void success(final GoodsBean result, String info) {
                        // A null result counts as a failure: error() shows the toast, clears
                        // loading and ends the refresh, and then the screen closes.
                        if (result == null) {
                            error("请求失败");
                            finish();
                        } else {
                            // gb must be assigned before dispaly, which reads nothing but gb.
                            gb = result;
                            goodsdetailPfl.refreshComplete();
                            dismissLoading();
                            dispaly();
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        goodsdetailPfl.refreshComplete();
                    }
                });
    }

    private void dispaly() {
        // Runs after every successful fetch, so it may run many times. The banner is only replaced
        // when son_pic is non-empty; otherwise the previous pictures stay.
        goodsdetailTvTitle.setText(gb.getShop_name());
        if (gb.getSon_pic() != null) {
            if (gb.getSon_pic().size() > 0) {
                goodsdetailBanner.setData(gb.getSon_pic(), null);
            }
        }

        goodsdetailTvGoodsname.setText(gb.getGoods_name());
        goodsdetailTvGoodsales.setText(gb.getSales());
        goodsdetailTvScore2.setText(gb.getSum_average_score());
        goodsdetailTvDisprice.setText("￥" + gb.getDis_price());
        goodsdetailTvOrderprice.setText("门市价: " + gb.getOrg_price());
        // Draws the store price with a strike-through next to the discount price.
        goodsdetailTvOrderprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Star rating is parsed from a string; if sum_score is null or not numeric, the exception
        // is swallowed and the stars keep their previous value.
        try {
            goodsdetailTvStar2.setRating(Float.valueOf(gb.getSum_score()));
        } catch (Exception e) {
        }
        goodsdetailTvOrder.setText("用户评价" + " (" + gb.getEvaluate_count() + ")");
        goodsdetailTvComnums.setText("共" + gb.getEvaluate_count() + "条");
        goodsdetailTvDefenlv.setText(gb.getGood_percent());
        goodsdetailTvGaoyutonghang.setText(gb.getBetter_percent());

        // Review list and the three section adapters below are refilled from the same response on
        // each display.
        adapterCom.setList(gb.getEvaluate_list());

        // A new TagAdapter is created per display; each chip is inflated from flow_tv without
        // attaching, and the flow layout adds it.
        goodsdetailTfl2.setAdapter(new TagAdapter<String>(gb.getService_tag()) {


            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv,
                        goodsdetailTfl2, false);
                tv.setText(s);
                return tv;
            }

        });

        adapterDetail.setList(gb.getGoods_detail_list());

        adapterNeedKnow.setList(gb.getNeed_know());

        adapter.setList(gb.getOther_goods_list());

        // Remark line is hidden when the remark is null or empty and shown otherwise.
        if (StringUtils.isEmpty(gb.getRemark())) {
            goodsdetailTvPs.setVisibility(View.GONE);
        } else {
            goodsdetailTvPs.setVisibility(View.VISIBLE);
            goodsdetailTvPs.setText(gb.getRemark());
        }
        // Author card appears only when author_uuid is non-empty; its views are filled only in
        // that case.
        if (StringUtils.isEmpty(gb.getAuthor_uuid())) {
            llAuthor.setVisibility(View.GONE);
        } else {
            llAuthor.setVisibility(View.VISIBLE);
            name.setText(gb.getNickname());
            GlideImgManager.loadImage(this, gb.getGrade(), grade);
            fans.setText("粉丝数: " + gb.getFans_num());
            ordernum.setText("(" + gb.getOrder_num() + "单)");
            add.setText(gb.getRegion_name());
            shopname.setText(gb.getShop_name());
            dis.setText(gb.getDistance());
            GlideImgManager.loadImage(this, gb.getImage(), head, null);
            score.setText(gb.getAverage_score() + "分");
            // Same tolerant parse as the product stars: a bad average_score leaves the author
            // rating unchanged.
            try {
                rv.setRating(Float.valueOf(gb.getAverage_score()));
            } catch (Exception e) {
            }

        }
        // Coupon entry stays only when the list has at least one coupon, labelled from coupon_dis;
        // a null or empty list hides it.
        if (gb.getCoupon_list() != null) {
            if (gb.getCoupon_list().size() >= 1) {
                goodsdetailTvJuan.setText(gb.getCoupon_dis());
            } else {
                goodsdetailBtJuan.setVisibility(View.GONE);
            }
        } else {
            goodsdetailBtJuan.setVisibility(View.GONE);
        }
        //是否群购
        if ("3".equals(gb.getIs_group())) {
            //是否秒杀
            goodsdetailLlAct.setVisibility(View.VISIBLE);
            llPb.setVisibility(View.VISIBLE);
            goodsdetailTvActtag.setText(gb.getActivity_name());
            goodsdetailTvActname.setText(gb.getActivity_dis());
            // Percent sold uses integer math; e.g. inventory 30 of num 120 gives 30 * 100 / 120 =
            // 25, so the bar and the label show 75.
            int progress = 100 - Integer.valueOf(gb.getInventory()) * 100 / Integer.valueOf(gb.getNum());
            pb.setProgress(progress);
            goodsdetailTvPb1.setText("剩余" + gb.getInventory() + "个");
            goodsdetailTvPb2.setText(progress + "%");
            goodsdetailBtBuyred.setVisibility(View.VISIBLE);
            // Sold out only when inventory is exactly "0"; the red button turns grey and stops
            // taking clicks, and any other value restores red and clickable.
            if ("0".equals(gb.getInventory())) {
                goodsdetailBtBuyred.setText("￥" + gb.getDis_price() + " 已抢完");
                goodsdetailBtBuyred.setBackground(getResources().getDrawable(R.color.txt_grey2));
                goodsdetailBtBuyred.setClickable(false);
            } else {
                goodsdetailBtBuyred.setText("￥" + gb.getDis_price() + " 去抢购");
                goodsdetailBtBuyred.setBackground(getResources().getDrawable(R.color.red));
                goodsdetailBtBuyred.setClickable(true);
            }
        } else if ("1".equals(gb.getIs_activity())) {
            //是否活动
            goodsdetailLlAct.setVisibility(View.VISIBLE);
            llPb.setVisibility(View.GONE);
            goodsdetailTvActtag.setText(gb.getActivity_name());
            goodsdetailTvActname.setText(gb.getActivity_dis());
            // Activity price replaces the discount price in the header and is also shown on the
            // red buy button.
            goodsdetailTvDisprice.setText("￥" + gb.getActivity_price());
            goodsdetailBtBuyred.setVisibility(View.VISIBLE);
            goodsdetailBtBuyred.setText("￥ " + gb.getActivity_price() + "  立即购买");
        } else {

            if ("0".equals(gb.getIs_new())) {
                //新商店
                goodsdetailLlNew.setVisibility(View.VISIBLE);
                goodsdetailTvNew.setText("新客下单减" + gb.getNew_activity_price() + "元,每人可享一次");
                goodsdetailLlBottomnew.setVisibility(View.VISIBLE);
                goodsdetailTvBn1.setText("￥" + gb.getDis_price());
                goodsdetailTvBn2.setText("新客减" + gb.getNew_activity_price());
                goodsdetailTvBn3.setText("￥" + gb.getOrg_price());
                goodsdetailTvBn3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                goodsdetailBtBuyred.setVisibility(View.VISIBLE);
                // Red button shows the discount price minus the new-customer reduction, e.g. 88 -
                // 10 = 78, formatted through DoubleUtil.getTwoString.
                goodsdetailBtBuyred.setText("￥ " + DoubleUtil.getTwoString(Double.valueOf(gb.getDis_price()) - Double.valueOf(gb.getNew_activity_price())) + "  限时抢购");

            } else {
                //普通商品
                goodsdetailLlVipprice.setVisibility(View.VISIBLE);
                goodsdetailTvVipprice.setText("￥" + gb.getVip_price());
                goodsdetailTvDisprice.setText("￥" + gb.getDis_price());

                // A VIP user ("1") gets the member-price buy button. Everyone else gets an
                // open-membership button and a plain buy button, with the new-customer bar hidden.
                if ("1".equals(gb.getIs_vip())) {
                    goodsdetailTvVipbuy.setText("￥ " + gb.getVip_price());
                    goodsdetailBtVipbuy.setVisibility(View.VISIBLE);
                } else {
                    goodsdetailBtBuy1.setText("开通超级会员");
                    goodsdetailBtBuy2.setText("立即购买");
                    goodsdetailLlBottomnew.setVisibility(View.GONE);
                    goodsdetailBtBuy1.setVisibility(View.VISIBLE);
                    goodsdetailBtBuy2.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    private String getT(String end_time) {
        int i = Integer.valueOf(end_time);
        String s = "";
        if ((i / 3600) >= 10) {
            s = s + (i / 3600) + ":";
        } else {
            s = s + "0" + (i / 3600) + ":";
        }
        if ((i % 3600 / 60) >= 10) {
            s = s + (i % 3600 / 60) + ":";
        } else {
            s = s + "0" + (i % 3600 / 60) + ":";
        }
        if (i % 60 >= 10) {
            s = s + (i % 60);
        } else {
            s = s + "0" + (i % 60);
        }
        return s;
    }

    /**
     * Author card views, bound like the rest but written only when author_uuid is set.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.grade)
    ImageView grade;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.ordernum)
    TextView ordernum;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.dis)
    TextView dis;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.rv)
    RatingView rv;
    /**
     * Title-bar background whose alpha follows the scroll position.
     */
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.goodsdetail_smv)
    SimpleMarqueeView goodsdetailSmv;

    @Override
    public void onStart() {
        super.onStart();
        // Marquee flips only while the activity is started; onStop stops it again, keeping the two
        // calls paired.
        goodsdetailSmv.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        goodsdetailSmv.stopFlipping();
    }

    @OnClick({R.id.goodsdetail_bt_juan, R.id.goodsdetail_bt_back, R.id.goodsdetail_bt_allcom
            , R.id.goodsdetail_bt_group, R.id.goodsdetail_bt_rule, R.id.goodsdetail_bt_call
            , R.id.goodsdetail_bt_share, R.id.goodsdetail_bt_buy1, R.id.goodsdetail_bt_buy2
            , R.id.goodsdetail_bt_vipbuy, R.id.ll_author, R.id.goodsdetail_bt_buyred})
    public void onViewClicked(View view) {
        // Single handler for all bound buttons. Actions that need a user go ahead only when
        // checkUser(true) returns true. Several branches read gb without a null check, so they
        // rely on a load having succeeded.
        switch (view.getId()) {

            //购买抵用劵
            case R.id.goodsdetail_bt_juan:
                if (checkUser(true)) {
                    // Coupon popup is anchored to the refresh layout; the chosen coupon's id is
                    // claimed through getCoupon and the popup is then dismissed.
                    showCoupon(goodsdetailPfl, gb.getCoupon_list(), new OnCouponchooseListenner() {
                        @Override
                        public void onChoose(int position, PopupWindow popCoupon) {
                            getCoupon(gb.getCoupon_list().get(position).getId());
                            popCoupon.dismiss();
                        }
                    });
                }

                break;
            //加入拼团
            case R.id.goodsdetail_bt_group:
                if (checkUser(true)) {
                    Intent i = new Intent(this, JoinGroupActivity.class);
                    // Joining passes the recent order's common order number together with this
                    // product id.
                    i.putExtra("ordernum", gb.getRecent_order().getCommon_order_num());
                    i.putExtra("id", id);
                    startActivity(i);
                }
                break;
            //拼团规则
            case R.id.goodsdetail_bt_rule:
                if (gb != null) {
                    Intent i = new Intent(this, ActWebActivity.class);
                    i.putExtra("url", gb.getGroup_rule_url());
                    startActivity(i);
                }
                break;
            //所有评论
            case R.id.goodsdetail_bt_allcom:
                if (gb != null) {
                    // The entry is gated on author_uuid being non-null, but the shop_uuid is what
                    // AllComActivity receives, with type "1".
                    if (gb.getAuthor_uuid() != null) {
                        Intent intent = new Intent(this, AllComActivity.class);
                        intent.putExtra("id", gb.getShop_uuid());
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }
                }

                break;
            case R.id.goodsdetail_bt_back:
                finish();
                break;
            case R.id.goodsdetail_bt_share:
                if (gb != null) {
                    // Share uses title, content, picture and link all taken from the response.
                    showShare(goodsdetailPfl, gb.getShareTitle(), gb.getShareContent(), gb.getSharePic(), gb.getShare_url());
                }
                break;
            case R.id.goodsdetail_bt_call:
                if (gb != null) {
                    // Dialing happens only when the response carries a customer-service number.
                    if (gb.getCustomer_service() != null) {
                        call(gb.getCustomer_service());
                    }
                }

                break;
            case R.id.goodsdetail_bt_buy1:
                if (checkUser(true)) {
                    Intent intent1 = new Intent(this, VIPActivity.class);
                    startActivity(intent1);
                }

                break;
            case R.id.goodsdetail_bt_buy2:
                if (checkUser(true)) {
                    // Order screen is chosen by is_group. "1" opens group creation. "3" opens the
                    // flash-sale order screen, with the discount price as sec_price and the launch
                    // extras passed through. Anything else opens the ordinary order screen with
                    // just the id.
                    if ("1".equals(gb.getIs_group())) {
                        Intent i2 = new Intent(this, CreatGroupActivity.class);
                        i2.putExtra("id", id);
                        startActivity(i2);
                    } else if ("3".equals(gb.getIs_group())) {
                        Intent i2 = new Intent(this, CreatSKOrderActivity.class);
                        i2.putExtra("sec_price", gb.getDis_price());
                        i2.putExtra("old_price", old);
                        i2.putExtra("activity_id", act_id);
                        i2.putExtra("session_id", sessionId);
                        i2.putExtra("name", gb.getGoods_name());
                        i2.putExtra("phone", phone);
                        i2.putExtra("id", id);
                        startActivity(i2);
                    } else {
                        Intent i2 = new Intent(this, CreatOrderActivity.class);
                        i2.putExtra("id", id);
                        startActivity(i2);
                    }
                }
                break;
            case R.id.goodsdetail_bt_buyred:
                if (checkUser(true)) {

                    // Same routing as the plain buy button, so both buttons lead to the same order
                    // flow for a given product.
                    if ("1".equals(gb.getIs_group())) {
                        Intent i3 = new Intent(this, CreatGroupActivity.class);
                        i3.putExtra("id", id);
                        startActivity(i3);
                    } else if ("3".equals(gb.getIs_group())) {
                        Intent i2 = new Intent(this, CreatSKOrderActivity.class);
                        i2.putExtra("sec_price", gb.getDis_price());
                        i2.putExtra("old_price", old);
                        i2.putExtra("activity_id", act_id);
                        i2.putExtra("session_id", sessionId);
                        i2.putExtra("name", gb.getGoods_name());
                        i2.putExtra("phone", phone);
                        i2.putExtra("id", id);
                        startActivity(i2);
                    } else {
                        Intent i3 = new Intent(this, CreatOrderActivity.class);
                        i3.putExtra("id", id);
                        startActivity(i3);
                    }

                }
                break;
            case R.id.goodsdetail_bt_vipbuy:
                if (checkUser(true)) {
                    // Member-price purchase opens the ordinary order screen with only the product
                    // id.
                    Intent i4 = new Intent(this, CreatOrderActivity.class);
                    i4.putExtra("id", id);
                    startActivity(i4);
                }
                break;
            case R.id.ll_author:
                // Author page is opened with author_uuid; this card is visible only when that
                // value is non-empty.
                Intent i5 = new Intent(this, AutherActivity.class);
                i5.putExtra("id", gb.getAuthor_uuid());
                startActivity(i5);
                break;
        }
    }

    private void getCoupon(String coupon_id) {
        // Claim request sends the user uuid and the coupon id, serialised the same way as the
        // detail request.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("coupon_id", coupon_id);
        String json = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/WMHFriend/UserCenter/getCoupon" + "/json/" + json);
        OkGo.<String>post("http://api.shop.example/index.php?s=/WMHFriend/UserCenter/getCoupon")
                .tag(this)
                .params("json", json)
                .execute(new OkGoCallback<GoodsBean>(this, true, GoodsBean.class) {
                    @Override
                    public void success(final GoodsBean result, String info) {
                        // On success only the server's message is shown; the page is not reloaded.
                        showToast(info);
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        goodsdetailPfl.refreshComplete();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // While the picture viewer is open it consumes the back key; only when it declines does
        // the activity handle back normally.
        if (!vImageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
