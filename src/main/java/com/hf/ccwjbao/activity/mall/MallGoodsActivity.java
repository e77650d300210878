/*
 * Shows one mall product's detail page and lets the user pick a spec combination, then add it to
 * the cart or buy it. The goods id comes from the launching Intent. getData posts that id with the
 * user uuid and city id; on success it stores the goods, the similar items and one comment, and
 * display fills the page and resets the spec picker. The picker keeps its state in the map field
 * (spec group index to chosen value id) and in each value's status flag. getKey, getStatus and
 * getSelect match those choices against the goods' SKU keys by substring. A bottom panel slides in
 * for the picker, and the chosen SKU id and quantity go to addCar or butNow.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MallGridAdapter2;
import com.hf.ccwjbao.adapter.NormAdapter;
import com.hf.ccwjbao.bean.CommentBean;
import com.hf.ccwjbao.bean.MallGoodsBean;
import com.hf.ccwjbao.bean.MallPageBean;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.bean.SkumapBean;
import com.hf.ccwjbao.bean.SpecBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideApp;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.MyRPicLayout4;
import com.hf.ccwjbao.widget.WebViewForScrollView;
import com.hf.ccwjbao.widget.banner.XBanner;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商城--商品信息
 */

public class MallGoodsActivity extends BaseActivity {
    @BindView(R.id.mallgoods_pfl)
    PtrClassicFrameLayout mallgoodsPfl;
    @BindView(R.id.mg_bt_back)
    ImageView mgBtBack;
    @BindView(R.id.mg_bt_shoppingcar)
    ImageView mgBtShoppingcar;
    @BindView(R.id.mg_bt_kf)
    ImageView mgBtKf;
    @BindView(R.id.mg_bt_share)
    ImageView mgBtShare;
    @BindView(R.id.mg_bt_msg)
    ImageView mgBtMsg;
    @BindView(R.id.mg_banner)
    XBanner mgBanner;
    @BindView(R.id.mg_tv_vipprice)
    TextView mgTvVipprice;
    @BindView(R.id.mg_bt_vip)
    LinearLayout mgBtVip;
    @BindView(R.id.mg_tv_bi)
    TextView mgTvBi;
    @BindView(R.id.mg_tv_price)
    TextView mgTvPrice;
    @BindView(R.id.mg_tv_title)
    TextView mgTvTitle;
    @BindView(R.id.mg_tv_inventory)
    TextView mgTvInventory;
    @BindView(R.id.mg_tv_express)
    TextView mgTvExpress;
    @BindView(R.id.mg_tv_sales)
    TextView mgTvSales;
    @BindView(R.id.mg_tv_city)
    TextView mgTvCity;
    @BindView(R.id.mg_tv_norm)
    TextView mgTvNorm;
    @BindView(R.id.star)
    RatingView star;
    @BindView(R.id.mg_tv_comnum)
    TextView mgTvComnum;
    @BindView(R.id.mg_bt_com)
    LinearLayout mgBtCom;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.mpl)
    MyRPicLayout4 mpl;
    @BindView(R.id.ll_com)
    LinearLayout llCom;
    @BindView(R.id.mg_web)
    WebViewForScrollView mgWeb;
    @BindView(R.id.mg_gv_like)
    GridViewForScrollView mgGvLike;
    @BindView(R.id.mg_bt_car)
    TextView mgBtCar;
    @BindView(R.id.mg_bt_buy)
    TextView mgBtBuy;
    @BindView(R.id.mg_ll_vip)
    LinearLayout mgLlVip;
    @BindView(R.id.mg_bt_like)
    LinearLayout mgBtLike;
    @BindView(R.id.mg_bt_norm)
    LinearLayout mgBtNorm;
    @BindView(R.id.mg_bt_collect)
    ImageView mgBtCollect;
    @BindView(R.id.mg_ll_inventory)
    LinearLayout mgLlInventory;

    /**
     * Goods id read from the launching Intent's "id" extra. It is sent to the detail, add-to-cart
     * and order requests and to the comment list screen.
     */
    private String id;
    /**
     * Also set to 3 by the spec row on the page. Value 3 shows separate cart and buy buttons in
     * the panel, while 1 and 2 show the single confirm button, whose action depends on this value.
     */
    private int menuType;//1--加购物车 2--立即购买
    private MallGridAdapter2 adapterLike;
    /**
     * Similar goods for the grid. It is replaced by an empty list when the response has none, so
     * the adapter never gets null from getData.
     */
    private List<MallGoodsBean> listDataLike;
    private MallGoodsBean mgb;
    private CommentBean cb;
    /**
     * True only when the goods' isvip field is exactly "1". It decides whether VIP or normal
     * prices go into the spec panel.
     */
    private boolean isVip;


    //规格选择
    @BindView(R.id.norm_iv_goods)
    RoundedImageView normIvGoods;
    @BindView(R.id.norm_tv_price)
    TextView normTvPrice;
    @BindView(R.id.norm_tv_inventory)
    TextView normTvInventory;
    @BindView(R.id.norm_tv_city)
    TextView normTvCity;
    @BindView(R.id.norm_tv_bi)
    TextView normTvBi;
    @BindView(R.id.norm_tv_yetstatus)
    TextView normTvYetstatus;
    @BindView(R.id.norm_tv_yet)
    TextView normTvYet;
    @BindView(R.id.norm_lv)
    ListViewForScrollView normLv;
    @BindView(R.id.norm_bt_jian)
    ImageView normBtJian;
    @BindView(R.id.norm_tv_num)
    TextView normTvNum;
    @BindView(R.id.norm_bt_plus)
    ImageView normBtPlus;
    @BindView(R.id.norm_bt_car)
    TextView normBtCar;
    @BindView(R.id.norm_bt_buy)
    TextView normBtBuy;
    @BindView(R.id.norm1)
    TextView norm1;
    @BindView(R.id.norm2)
    TextView norm2;
    @BindView(R.id.norm_bt_over)
    TextView normBtOver;

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.mg_ll_norm)
    LinearLayout mgLlNorm;
    @BindView(R.id.mg_bg)
    View mgBg;
    private NormAdapter adapterNorm;
    private List<SpecBean> listNorm;

    /**
     * Current spec choices, keyed by the group's index in listNorm, holding the chosen value id. A
     * group with no entry is unchosen. getKey turns this into match keys.
     */
    private Map<Integer, String> map = new HashMap<>();
    /**
     * Quantity to order. It starts at 1, never drops below 1 through the minus button, and is
     * clamped down to max when a fully chosen SKU has less stock.
     */
    private int num = 1;
    /**
     * Duration in milliseconds shared by the panel's slide and fade animations.
     */
    private int ani = 300;//动画时间
    /**
     * Upper limit for num. It holds the goods' total stock after display, and that SKU's stock
     * once every group has a choice.
     */
    private int max;//最大值;

    /**
     * Set while the hide animation runs, so repeated hide requests do nothing until onAnimationEnd
     * clears it.
     */
    private boolean isAni = false;

    private ImageWatcher vImageWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before the base onCreate runs, so bound fields
        // already exist during it. initView then needs them, and getData(true) loads with the
        // loading dialog shown.
        setContentView(R.layout.activity_mall_goods);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData(true);
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // Header layout params of -1, -2 are MATCH_PARENT width and WRAP_CONTENT height.
        PtrFrameLayout.LayoutParams lp = new PtrFrameLayout.LayoutParams(-1, -2);
        view.setLayoutParams(lp);
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(mallgoodsPfl);
        mallgoodsPfl.setPinContent(true);
        mallgoodsPfl.setHeaderView(view);
        mallgoodsPfl.addPtrUIHandler(view);
        mallgoodsPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is judged on the scroll view sv rather than the content argument, so
                // refresh starts only when sv is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, sv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refreshes the location first and reloads only from its callback, without
                // the loading dialog, because the request sends the city id.
                getLoc(new OnLocListenner() {
                    @Override
                    public void onLoc() {
                        getData(false);
                    }
                });
            }
        });

        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) mgBanner.getLayoutParams();
        // Makes the banner square: its height equals the screen width in pixels.
        ll.height = ScreenUtils.getScreenWidth();
        mgBanner.setLayoutParams(ll);

        adapterLike = new MallGridAdapter2(this);
        mgGvLike.setAdapter(adapterLike);
        mgGvLike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MallGoodsActivity.this, MallGoodsActivity.class);
                // Opens another instance of this screen for the tapped similar item, keyed by that
                // item's goods id.
                i.putExtra("id", listDataLike.get(position).getGoods_id());
                startActivity(i);
            }
        });

        // Full-screen viewer for comment pictures. Its loader hands each URL to Glide as a bitmap
        // and forwards the start, ready and failed events to the viewer's callback.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)  //长按
                .setLoader(new ImageWatcher.Loader() {  //显示
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        GlideApp.with(context).asBitmap().load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new SimpleTarget<Bitmap>() {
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
                })
                .create();

        mgBanner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView iv = (ImageView) view;
                GlideImgManager.loadImage(MallGoodsActivity.this, (String) model, iv, null);
            }
        });
        mgBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                LogUtils.i("json-------" + mgBanner.getRealCount());
                // The preview opens only when the goods has pictures and the tapped position is
                // within that list. Taps before data arrives do nothing.
                if (mgb != null && mgb.getSon_pic() != null && mgb.getSon_pic().size() > 0 && position < mgb.getSon_pic().size()) {
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    for (int i = 0; i < mgb.getSon_pic().size(); i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setOriginUrl(mgb.getSon_pic().get(i));
                        imageInfo.setThumbnailUrl(mgb.getSon_pic().get(i));
                        imageInfoList.add(imageInfo);
                    }

                    ImagePreview.getInstance()
                            .setContext(MallGoodsActivity.this)
                            .setIndex(position % imageInfoList.size())
                            .setImageInfoList(imageInfoList)
                            .setShowDownButton(true)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                            .setFolderName("ShopPics")
                            .setScaleLevel(1, 3, 8)
                            .setZoomTransitionDuration(300)
                            .start();
                }
            }
        });

        adapterNorm = new NormAdapter(this);
        normLv.setAdapter(adapterNorm);
        // Handles a tap on value flow of spec group position. Status 0 selects it, 1 deselects it,
        // and 2 (no SKU fits) changes nothing, though the labels below are still rebuilt. After
        // every tap the price, stock, summary and chosen-values labels are refreshed.
        adapterNorm.setListener(new NormAdapter.flowOnClickListener() {
            @Override
            public void onClick(int position, int flow) {
                if (listNorm.get(position).getValue().get(flow).getStatus() == 0) {
                    map.put(position, listNorm.get(position).getValue().get(flow).getId());
                    // Clears any other selected value in the same group, so each group has at most
                    // one status-1 value; map.put has already replaced the group's entry.
                    for (SpecBean.ValueBean vb : listNorm.get(position).getValue()) {
                        if (vb.getStatus() == 1) {
                            vb.setStatus(0);
                        }
                    }
                    listNorm.get(position).getValue().get(flow).setStatus(1);
                    // Recomputes which unselected values can still pair with the new choice. It
                    // must run before notifyDataSetChanged so the list draws the new statuses.
                    formatData();
                    adapterNorm.notifyDataSetChanged();
                    // Only the first spec group carries per-value images. Choosing in it swaps the
                    // panel picture, and deselecting restores the goods' main image.
                    if (position == 0) {
                        GlideImgManager.loadImage(MallGoodsActivity.this, listNorm.get(position).getValue().get(flow).getImage(), normIvGoods);
                    }
                } else if (listNorm.get(position).getValue().get(flow).getStatus() == 1) {
                    map.remove(position);
                    listNorm.get(position).getValue().get(flow).setStatus(0);
                    formatData();
                    adapterNorm.notifyDataSetChanged();
                    if (position == 0) {
                        GlideImgManager.loadImage(MallGoodsActivity.this, mgb.getImage(), normIvGoods);
                    }
                }

                // Every group has a choice, so one SKU is resolved. Its price, stock and name
                // summary replace the goods-level figures.
                if (getKey().size() == listNorm.size()) {
                    int i = getSelect();
                    SkumapBean sku = mgb.getSkumap().get(i);
                    normTvPrice.setText("￥" + (isVip ? sku.getVip_price() : sku.getSell_price()));
                    normTvInventory.setText("库存" + sku.getQuantity() + "件");
                    // Integer.valueOf throws on a non-numeric quantity. Unlike the low-stock check
                    // below, this parse is not inside the try.
                    max = Integer.valueOf(sku.getQuantity());
                    // Clamps the quantity to the new stock. With num 5 and stock 3, num becomes 3
                    // and the plus button shows its limit icon.
                    if (num >= max) {
                        num = max;
                        normTvNum.setText(max + "");
                        normBtPlus.setImageResource(R.drawable.icop1);
                    }
                    String str = "";
                    // Takes the first selected name from each group, each prefixed with two
                    // spaces, for the summary row on the page.
                    for (int a = 0; a < listNorm.size(); a++) {
                        for (int b = 0; b < listNorm.get(a).getValue().size(); b++) {
                            if (1 == listNorm.get(a).getValue().get(b).getStatus()) {
                                str += "  " + listNorm.get(a).getValue().get(b).getName();
                                break;
                            }
                        }
                    }
                    mgTvNorm.setText(str);
                    try {
                        // The "only N left" strip appears for stock below 6. A stock value that
                        // fails to parse hides it.
                        if (Integer.valueOf(sku.getQuantity()) < 6) {
                            mgTvInventory.setText("仅剩" + sku.getQuantity() + "件");
                            mgLlInventory.setVisibility(View.VISIBLE);
                        } else {
                            mgLlInventory.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        mgLlInventory.setVisibility(View.GONE);
                    }
                } else {
                    normTvPrice.setText(isVip ? mgb.getVip_price() : mgb.getPrice());
                    normTvInventory.setText("库存" + mgb.getQuantity_num() + "件");
                    String str = "请选择";
                    // Lists the names of groups still without a choice after the prompt. With
                    // groups Color and Size and only Color chosen, it shows the prompt followed by
                    // "  Size".
                    for (int a = 0; a < listNorm.size(); a++) {
                        if (StringUtils.isEmpty(map.get(a))) {
                            str += "  " + listNorm.get(a).getName();
                        }
                    }
                    mgTvNorm.setText(str);
                    mgLlInventory.setVisibility(View.GONE);
                }

                // Lists the chosen value names in group order, each followed by two spaces,
                // whenever at least one group has a choice, even if the set is incomplete.
                if (getKey().size() > 0) {
                    String str = "";
                    for (int i = 0; i < listNorm.size(); i++) {
                        if (!StringUtils.isEmpty(map.get(i))) {
                            for (int j = 0; j < listNorm.get(i).getValue().size(); j++) {
                                if (1 == listNorm.get(i).getValue().get(j).getStatus()) {
                                    str += listNorm.get(i).getValue().get(j).getName() + "  ";
                                    break;
                                }
                            }
                        }
                    }
                    normTvYet.setText(str);
                    normTvYetstatus.setText("已选：");
                } else {
                    normTvYet.setText("");
                    normTvYetstatus.setText("请选择");
                }
            }
        });
    }

    /**
     * Returns the index of the first SKU whose specs_key contains every key from getKey, or 9999
     * when none does. Callers use it only after checking that every group has a choice.
     */
    private int getSelect() {
        for (int i = 0; i < mgb.getSkumap().size(); i++) {
            String str = mgb.getSkumap().get(i).getSpecs_key();
            int q = 0;
            for (String s : getKey()) {
                if (str.contains(s)) {
                    q++;
                }
            }
            // A SKU matches when the number of contained keys equals the number of keys. An empty
            // key list would therefore match the first SKU.
            if (q == getKey().size()) {
                return i;
            }
        }
        return 9999;
    }

    private void getData(boolean isShow) {
        // This local map hides the selection field of the same name. The TreeMap iterates its
        // parameter keys in sorted order.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("id", id);
        map.put("city_id", getCity().getId());
        String params = MapUtils.getjson(map);

        LogUtils.i("http://shop.example/index.php?s=/MallApi/Shop/goodsDetail/json/" + params);

        // Posts the parameters as a single "json" form field. The call is tagged with this
        // activity so OkGo can cancel it by tag.
        OkGo.<MallPageBean>post("http://shop.example/index.php?s=/MallApi/Shop/goodsDetail").tag(this).params("json", params).execute(new OkGoCallback<MallPageBean>(this, isShow, MallPageBean.class) {
            @Override
            public void success(MallPageBean result, String info) {
                // A null result is reported like a failure and closes the screen, because display
                // needs mgb.
                if (result == null) {
                    error("请求失败");
                    finish();
                } else {
                    mgb = result.getGoods_data();
                    isVip = "1".equals(mgb.getIsvip());
                    listDataLike = result.getSimilarity_data();

                    cb = result.getComment();
                    if (listDataLike == null) {
                        listDataLike = new ArrayList<>();
                    }
                    // Ends the pull-to-refresh animation on success; error does the same, so a
                    // failed reload does not leave the header spinning.
                    mallgoodsPfl.refreshComplete();

                    display();
                    dismissLoading();
                }
            }

            @Override
            public void error(String info) {
                showToast(info);
                dismissLoading();
                mallgoodsPfl.refreshComplete();
            }
        });
    }

    private void display() {
        // The banner keeps its previous pictures when the goods has none.
        if (mgb.getSon_pic() != null && mgb.getSon_pic().size() > 0) {
            mgBanner.setData(mgb.getSon_pic(), null);
        }
        mgTvVipprice.setText(mgb.getVip_price());
        mgTvBi.setText("购买得" + mgb.getPoints() + "美豆");
        mgTvPrice.setText(mgb.getPrice());
        mgTvTitle.setText(mgb.getName());
        mgTvExpress.setText("快递：" + mgb.getFree_shipping());
        mgTvSales.setText("月销：" + mgb.getSale_count());
        mgTvCity.setText("");

        // Before any choice, the spec row shows the prompt followed by every group name separated
        // by single spaces.
        String str = "请选择";
        for (SpecBean sb : mgb.getSpec()) {
            str += " " + sb.getName();
        }
        mgTvNorm.setText(str);
        adapterLike.setList(listDataLike);

        if (cb == null) {
            llCom.setVisibility(View.GONE);
        } else {
            llCom.setVisibility(View.VISIBLE);
            GlideImgManager.loadCircleImage(this, cb.getImage(), head, null);
            name.setText(cb.getNickname());
            time.setText(cb.getSpec());
            content.setText(cb.getContent());
            // The comment score is parsed as a float here without a try, while the comment count
            // below is parsed inside one.
            star.setRating(Float.valueOf(cb.getScore()));
            try {
                // The count label is set only for a parseable count above zero. Otherwise it keeps
                // whatever it showed before.
                if (Integer.valueOf(cb.getComment_count()) > 0) {
                    mgTvComnum.setText(cb.getComment_count());
                }
            } catch (Exception e) {

            }
            if (cb.getComment_image() == null || cb.getComment_image().size() < 1) {
                mpl.setVisibility(View.GONE);
            } else {
                mpl.setVisibility(View.VISIBLE);
                List<PicBean> l = new ArrayList<>();
                for (String img : cb.getComment_image()) {
                    l.add(new PicBean(img));
                }
                mpl.set(l);
                mpl.setCallback(new MyRPicLayout4.Callback() {
                    @Override
                    public void onThumbPictureClick(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
                        vImageWatcher.show(i, imageGroupList, urlList);
                    }
                });
            }
        }
        loadWeb(mgb.getContent());

        // Rebinds the picker to the fresh spec list. formatData then marks values with no matching
        // SKU as status 2 before the adapter draws them.
        listNorm = mgb.getSpec();
        formatData();
        adapterNorm.setList(listNorm);
        GlideImgManager.loadImage(this, mgb.getImage(), normIvGoods);
        normTvCity.setText("配送至： " + mgb.getLocation());
        normTvCity.setText("");
        normTvBi.setText(mgb.getPoints());
        normTvPrice.setText(isVip ? mgb.getVip_price() : mgb.getPrice());
        normTvInventory.setText("库存" + mgb.getQuantity_num() + "件");
        // Until a full SKU is chosen, the plus button's limit is the goods' total stock.
        max = Integer.valueOf(mgb.getQuantity_num());

        // Must run after listNorm, the adapter and the labels are set up, because it may preselect
        // the only value and overwrite those labels.
        checkOnly();
    }

    /**
     * Preselects the value when the goods has exactly one spec group with exactly one value, so
     * the user can order without tapping it. The body repeats the tap handler with position 0 and
     * flow 0. If that value already arrived with status 1, the replay deselects it.
     */
    private void checkOnly() {
        if (listNorm.size() == 1 && listNorm.get(0).getValue().size() == 1) {
            int position = 0;
            int flow = 0;

            if (listNorm.get(position).getValue().get(flow).getStatus() == 0) {
                map.put(position, listNorm.get(position).getValue().get(flow).getId());
                for (SpecBean.ValueBean vb : listNorm.get(position).getValue()) {
                    if (vb.getStatus() == 1) {
                        vb.setStatus(0);
                    }
                }
                listNorm.get(position).getValue().get(flow).setStatus(1);
                formatData();
                adapterNorm.notifyDataSetChanged();
                if (position == 0) {
                    GlideImgManager.loadImage(this, listNorm.get(position).getValue().get(flow).getImage(), normIvGoods);
                }
            } else if (listNorm.get(position).getValue().get(flow).getStatus() == 1) {
                map.remove(position);
                listNorm.get(position).getValue().get(flow).setStatus(0);
                formatData();
                adapterNorm.notifyDataSetChanged();
                if (position == 0) {
                    GlideImgManager.loadImage(this, mgb.getImage(), normIvGoods);
                }
            }

            if (getKey().size() == listNorm.size()) {
                int i = getSelect();
                SkumapBean sku = mgb.getSkumap().get(i);
                normTvPrice.setText("￥" + (isVip ? sku.getVip_price() : sku.getSell_price()));
                normTvInventory.setText("库存" + sku.getQuantity() + "件");
                max = Integer.valueOf(sku.getQuantity());
                if (num >= max) {
                    num = max;
                    normTvNum.setText(max + "");
                    normBtPlus.setImageResource(R.drawable.icop1);
                }
                String str = "";
                for (int a = 0; a < listNorm.size(); a++) {
                    for (int b = 0; b < listNorm.get(a).getValue().size(); b++) {
                        if (1 == listNorm.get(a).getValue().get(b).getStatus()) {
                            str += "  " + listNorm.get(a).getValue().get(b).getName();
                            break;
                        }
                    }
                }
                mgTvNorm.setText(str);
                try {
                    if (Integer.valueOf(sku.getQuantity()) < 6) {
                        mgTvInventory.setText("仅剩" + sku.getQuantity() + "件");
                        mgLlInventory.setVisibility(View.VISIBLE);
                    } else {
                        mgLlInventory.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    mgLlInventory.setVisibility(View.GONE);
                }
            } else {
                normTvPrice.setText(isVip ? mgb.getVip_price() : mgb.getPrice());
                normTvInventory.setText("库存" + mgb.getQuantity_num() + "件");
                String str = "请选择";
                for (int a = 0; a < listNorm.size(); a++) {
                    if (StringUtils.isEmpty(map.get(a))) {
                        str += "  " + listNorm.get(a).getName();
                    }
                }
                mgTvNorm.setText(str);
                mgLlInventory.setVisibility(View.GONE);
            }

            if (getKey().size() > 0) {
                String str = "";
                for (int i = 0; i < listNorm.size(); i++) {
                    if (!StringUtils.isEmpty(map.get(i))) {
                        for (int j = 0; j < listNorm.get(i).getValue().size(); j++) {
                            if (1 == listNorm.get(i).getValue().get(j).getStatus()) {
                                str += listNorm.get(i).getValue().get(j).getName() + "  ";
                                break;
                            }
                        }
                    }
                }
                normTvYet.setText(str);
                normTvYetstatus.setText("已选：");
            } else {
                normTvYet.setText("");
                normTvYetstatus.setText("请选择");
            }
        }
    }

    /**
     * Values already selected (status 1) are left alone. Every other value is reset to 0 or 2 by
     * getStatus, so a value blocked earlier becomes selectable again once a conflicting choice is
     * removed.
     */
    private void formatData() {
        for (int a = 0; a < listNorm.size(); a++) {
            for (int b = 0; b < listNorm.get(a).getValue().size(); b++) {
                if (listNorm.get(a).getValue().get(b).getStatus() != 1) {
                    listNorm.get(a).getValue().get(b).setStatus(getStatus(a, b));
                }
            }
        }
    }

    // 0: some sku still matches this choice, 2: no sku matches
    private int getStatus(int a, int b) {
        // Builds the keys as if value b were chosen in group a, keeping the other groups' current
        // choices. Any SKU containing all of them makes b available.
        List<String> key = getKey(a, b);
        for (SkumapBean sb : mgb.getSkumap()) {
            String str = sb.getSpecs_key();
            int q = 0;
            for (String s : key) {
                if (str.contains(s)) {
                    q++;
                }
            }
            if (q == key.size()) {
                return 0;
            }
        }
        return 2;
    }

    /**
     * Produces one ";specId:valueId;" key per chosen group. For spec_id 3 with value id 7 that is
     * ";3:7;". The semicolons keep ";3:7;" from matching inside a longer id such as ";3:71;".
     */
    private List<String> getKey() {
        List<String> key = new ArrayList<>();
        for (int i = 0; i < listNorm.size(); i++) {
            if (!StringUtils.isEmpty(map.get(i))) {
                key.add(";" + listNorm.get(i).getSpec_id() + ":" + map.get(i) + ";");
            }
        }
        return key;
    }

    /**
     * Same key format as getKey(), but group k always uses value v from the list, even if the map
     * holds another choice for k.
     */
    private List<String> getKey(int k, int v) {
        List<String> key = new ArrayList<>();
        for (int i = 0; i < listNorm.size(); i++) {
            if (i == k) {
                key.add(";" + listNorm.get(i).getSpec_id() + ":" + listNorm.get(i).getValue().get(v).getId() + ";");
            } else if (!StringUtils.isEmpty(map.get(i))) {
                key.add(";" + listNorm.get(i).getSpec_id() + ":" + map.get(i) + ";");
            }
        }
        return key;
    }

    private void loadWeb(String content) {
        WebSettings webSettings = mgWeb.getSettings();
        // The HTML string is decoded as UTF-8. Text is zoomed to 300% and laid out in a single
        // column at the view's width.
        webSettings.setDefaultTextEncodingName("utf-8");//设置文本编码
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setTextZoom(300); //文字缩放,单位%
        //将图片调整到适合webView的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //不允许访问本地文件
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setLoadWithOverviewMode(true);

        // With a null base URL the content loads under the default blank origin. File access is
        // switched off above.
        mgWeb.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        mgWeb.requestFocus();
    }

    @OnClick({R.id.mg_bt_vip, R.id.mg_bt_norm, R.id.mg_bt_like, R.id.mg_bt_com, R.id.mg_bt_back, R.id.mg_bt_shoppingcar, R.id.mg_bt_kf, R.id.mg_bt_share, R.id.mg_bt_msg, R.id.mg_bt_collect, R.id.mg_bt_car, R.id.mg_bt_buy, R.id.mg_bg, R.id.norm_bt_jian, R.id.norm_bt_car, R.id.norm_bt_plus, R.id.norm_bt_buy, R.id.norm_bt_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mg_bt_vip:
                // Opening the VIP page requires a logged-in user. checkUser(true) gates it, as it
                // gates ordering and the cart.
                if (checkUser(true)) {
                    Intent i = new Intent(this, VIPActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.mg_bt_norm:
                menuType = 3;
                showMenu();
                break;
            case R.id.mg_bt_like:
                Intent i = new Intent(this, LikeGoodsActivity.class);
                // The similar-goods list is keyed by the current goods' category id, not the goods
                // id. It needs mgb, so it is used after data has loaded.
                i.putExtra("id", mgb.getCategory_id());
                startActivity(i);
                break;
            case R.id.mg_bt_com:
                Intent i2 = new Intent(this, MallComActivity.class);
                i2.putExtra("id", id);
                startActivity(i2);
                break;
            case R.id.mg_bt_back:
                finish();
                break;
            case R.id.mg_bt_shoppingcar:
                startActivity(new Intent(this, ShoppingCarActivity.class));
                break;
            case R.id.mg_bt_kf:
                call(mgb.getTel());
                break;
            case R.id.mg_bt_car:
                menuType = 1;
                showMenu();
                break;
            case R.id.mg_bt_buy:
                menuType = 2;
                showMenu();
                break;
            case R.id.mg_bg:
                hiddenMenu();
                break;
            case R.id.norm_bt_jian:
                // The quantity stops at 1. The minus icon switches to icoj1 at 1 and to icoj2
                // above it.
                if (num != 1) {
                    num--;
                    normTvNum.setText(num + "");
                    if (num == 1) {
                        normBtJian.setImageResource(R.drawable.icoj1);
                    } else {
                        normBtJian.setImageResource(R.drawable.icoj2);
                    }
                }
                break;
            case R.id.norm_bt_plus:
                // The quantity stops at max. The plus icon switches to icop1 at the limit and to
                // icop2 below it.
                if (num != max) {
                    num++;
                    normTvNum.setText(num + "");
                    if (num == max) {
                        normBtPlus.setImageResource(R.drawable.icop1);
                    } else {
                        normBtPlus.setImageResource(R.drawable.icop2);
                    }
                }
                break;
            case R.id.norm_bt_car:
                // Cart and buy in the spec-row mode (menuType 3) both require a choice in every
                // group. Otherwise a prompt toast is shown and the panel stays open.
                if (getKey().size() == listNorm.size()) {
                    int a = getSelect();
                    SkumapBean sku = mgb.getSkumap().get(a);
                    hiddenMenu();
                    addCar(sku.getId());
                } else {
                    showToast("请选择商品属性");
                }
                break;
            case R.id.norm_bt_buy:
                if (getKey().size() == listNorm.size()) {
                    int a = getSelect();
                    SkumapBean sku = mgb.getSkumap().get(a);
                    hiddenMenu();
                    butNow(sku.getId());
                } else {
                    showToast("请选择商品属性");
                }
                break;
            case R.id.norm_bt_over:
                if (getKey().size() == listNorm.size()) {
                    int a = getSelect();
                    SkumapBean sku = mgb.getSkumap().get(a);
                    hiddenMenu();
                    // The single confirm button adds to the cart only for menuType 1. Any other
                    // value, including 2, goes to buy now.
                    if (menuType == 1) {
                        addCar(sku.getId());
                    } else {
                        butNow(sku.getId());
                    }
                } else {
                    showToast("请选择商品属性");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the picture viewer first, then the spec panel if it is open, and only then
        // leaves the screen.
        if (!vImageWatcher.handleBackPressed()) {
            if (mgLlNorm.getVisibility() == View.VISIBLE) {
                hiddenMenu();
            } else {
                super.onBackPressed();
            }
        }
    }

    private void showMenu() {
        // menuType 3 shows separate cart and buy buttons. Modes 1 and 2 show the single confirm
        // button instead.
        normBtCar.setVisibility(menuType == 3 ? View.VISIBLE : View.GONE);
        normBtBuy.setVisibility(menuType == 3 ? View.VISIBLE : View.GONE);
        normBtOver.setVisibility(menuType == 3 ? View.GONE : View.VISIBLE);

        // Slides the panel from one full height below its position up to its place, while the
        // dimmed background fades in over the same duration.
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        trans.setDuration(ani);
        trans.setFillAfter(false);

        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(ani);

        // Both views are made visible before their animations start, so the animations run on
        // views that are on screen.
        mgLlNorm.setVisibility(View.VISIBLE);
        mgBg.setVisibility(View.VISIBLE);
        mgBg.startAnimation(alpha);
        mgLlNorm.startAnimation(trans);
    }

    private void hiddenMenu() {
        if (!isAni) {
            isAni = true;
            // Slides the panel down by its own height and fades the background out. fillAfter is
            // false, so the views would jump back after the animation, which is why onAnimationEnd
            // hides them.
            TranslateAnimation trans = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1);
            trans.setDuration(ani);
            trans.setFillAfter(false);
            trans.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mgLlNorm.setVisibility(View.GONE);
                    mgBg.setVisibility(View.GONE);
                    isAni = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
            alpha.setDuration(ani);

            mgBg.startAnimation(alpha);
            mgLlNorm.startAnimation(trans);
        }
    }

    /**
     * Passes the goods id, the quantity as a string and the chosen SKU id to the order screen;
     * nothing is posted here.
     */
    private void butNow(String specid) {
        if (checkUser(true)) {
            Intent i = new Intent(this, CreatMallOrderActivityNow.class);
            i.putExtra("id", id);
            i.putExtra("quantity", num + "");
            i.putExtra("specid", specid);
            startActivity(i);
        }
    }

    private void addCar(String goods_spec_id) {
        if (checkUser(true))

        {
            // Cart parameters: user uuid, goods id, quantity as a string and the chosen SKU id,
            // sorted by key in the TreeMap.
            Map<String, String> map = new TreeMap<>();
            map.put("uuid", getUser_2().getUuid());
            map.put("goods_id", id);
            map.put("quantity", num + "");
            map.put("goods_spec_id", goods_spec_id);
            String params = MapUtils.getjson(map);

            LogUtils.i("http://shop.example/index.php?s=/MallApi/Shop/addCart/json/" + params);

            OkGo.<String>post("http://shop.example/index.php?s=/MallApi/Shop/addCart").tag(this).params("json", params).execute(new OkGoCallback<String>(this, true, String.class) {
                @Override
                public void success(String result, String info) {
                    dismissLoading();
                    showCenterToast(info);
                    // On success the info text is shown as a centered toast and the base class is
                    // told the cart changed.
                    setShoppingCarChange();
                }

                @Override
                public void error(String info) {
                    showToast(info);
                    dismissLoading();
                    mallgoodsPfl.refreshComplete();
                }
            });
        }
    }
}
