/*
 * Shows the user's cart as a list placed in the header of a two-column grid of similar goods, and
 * pages that grid as the user scrolls. getData posts the uuid, page and city. A page-1 response
 * replaces the cart rows, VIP flag, check state, totals and header; later pages only append goods
 * through setData, which also advances page. Check boxes, quantity buttons and select-all drive
 * checkAll and count, which keep the total and the bottom button in step, and row edits go to the
 * server through upChange. Tapping a row's spec opens a slide-up panel (showMenu) whose choices
 * are kept in map and resolved against the goods' SKU keys; saving copies the chosen spec into the
 * row and uploads it.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MallGridAdapter;
import com.hf.ccwjbao.adapter.NormAdapter;
import com.hf.ccwjbao.adapter.ShoppingCarAdapter;
import com.hf.ccwjbao.bean.CartBean;
import com.hf.ccwjbao.bean.MallGoodsBean;
import com.hf.ccwjbao.bean.ShoppingCarBean;
import com.hf.ccwjbao.bean.SkumapBean;
import com.hf.ccwjbao.bean.SpecBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.DoubleUtil;
import com.hf.ccwjbao.utils.FullyLinearLayoutManager;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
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
 * 购物车页面
 */

public class ShoppingCarActivity extends BaseActivity implements ShoppingCarAdapter.Callback {
    @BindView(R.id.shoppingcar_bt_back)
    ImageView shoppingcarBtBack;
    @BindView(R.id.shoppingcar_tv_title)
    TextView shoppingcarTvTitle;
    @BindView(R.id.shoppingcar_bt_maneger)
    TextView shoppingcarBtManeger;
    @BindView(R.id.shoppingcar_rl_title)
    RelativeLayout shoppingcarRlTitle;
    @BindView(R.id.shoppingcar_pfl)
    PtrClassicFrameLayout shoppingcarPfl;
    @BindView(R.id.shoppingcar_rv)
    RecyclerView shoppingcarRv;
    @BindView(R.id.shoppingcar_iv_all)
    ImageView shoppingcarIvAll;
    @BindView(R.id.shoppingcar_tv_all)
    TextView shoppingcarTvAll;
    @BindView(R.id.shoppingcar_bt_all)
    LinearLayout shoppingcarBtAll;
    @BindView(R.id.shoppingcar_tv_total)
    TextView shoppingcarTvTotal;
    @BindView(R.id.shoppingcar_bt_do)
    TextView shoppingcarBtDo;
    @BindView(R.id.shoppingcar_ll_bottom)
    LinearLayout shoppingcarLlBottom;
    @BindView(R.id.norm_bt_detail)
    TextView normBtDetail;
    @BindView(R.id.norm_bt_save)
    TextView normBtSave;
    @BindView(R.id.norm_lv)
    ListViewForScrollView normLv;
    @BindView(R.id.norm_bt_plus)
    ImageView normBtPlus;
    @BindView(R.id.norm_bt_jian)
    ImageView normBtJian;
    @BindView(R.id.norm_tv_num)
    TextView normTvNum;
    @BindView(R.id.norm_tv_price)
    TextView normTvPrice;
    @BindView(R.id.norm_tv_bi)
    TextView normTvBi;
    @BindView(R.id.norm_tv_inventory)
    TextView normTvInventory;
    @BindView(R.id.norm_tv_yet)
    TextView normTvYet;
    @BindView(R.id.shoppingcar_ll_norm)
    LinearLayout shoppingcarLlNorm;
    @BindView(R.id.shoppingcar_bg)
    View shoppingcarBg;
    @BindView(R.id.norm_tv_city)
    TextView normTvCity;
    @BindView(R.id.norm_iv_goods)
    RoundedImageView normIvGoods;
    @BindView(R.id.norm_tv_yetstatus)
    TextView normTvYetstatus;
    @BindView(R.id.parent)
    RelativeLayout parent;

    /**
     * Next page of similar goods to request. doRefresh resets it to 1 and setData increments it
     * after every non-null response, so in the callbacks page == 1 means a refresh.
     */
    private int page = 1;//页码
    /**
     * Adapter for the cart rows inside the header. This activity is its Callback, so check and
     * quantity taps arrive in change().
     */
    private ShoppingCarAdapter adapterCart;
    private MallGridAdapter adapterLike;
    private NormAdapter adapterNorm;
    /**
     * Cart rows. Each page-1 response replaces the whole list, and diplayHead hands the new list
     * to adapterCart when it is non-empty.
     */
    private List<CartBean> listCarts = new ArrayList<>();
    /**
     * Similar goods shown in the grid; setData replaces it on refresh.
     */
    private List<MallGoodsBean> listGoods = new ArrayList<>();
    private HeaderHolder headHolder;
    /**
     * Taken from the response's isvip flag ("1" means true). It picks vip_price over sell_price
     * once a full SKU is chosen in the spec panel.
     */
    private boolean isVip;//充值会员
    /**
     * True while the panel's closing animation runs, so hiddenMenu ignores repeated taps until
     * onAnimationEnd clears it.
     */
    private boolean isAni;//商品规格动画是否进行中
    /**
     * Duration in milliseconds for both the slide and the fade of the spec panel.
     */
    private int ani = 300;//动画时间
    /**
     * Running sum of the grid's vertical scroll deltas; it drives the title bar's fade-in.
     */
    private int totalY;

    /**
     * Goods whose specs are being edited, taken from the cart row in showMenu.
     */
    private MallGoodsBean mgb;//商品bean

    //选中的规格数据
    private int num;
    /**
     * Stock of the chosen SKU and the upper limit for num. It is set from the row's stock when the
     * panel opens and from the SKU once every row has a choice.
     */
    private int max;
    //规格选择的点
    private Map<Integer, String> map = new HashMap<>();
    /**
     * Spec rows of mgb. Each value's status is 0 when it can be chosen, 1 when chosen, and 2 when
     * no SKU matches it together with the other choices.
     */
    private List<SpecBean> listNorm;
    //编辑的位置
    private int editingPosition;
    //编辑的model
    private String specId, specStr, specImage, specQ, specPrice;


    /**
     * Views are bound before initView dereferences them. The last step raises the base class's
     * cart-changed flag, which onResume reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shoppingcar);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        setShoppingCarChange();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one change causes one refresh. doRefresh(true)
        // shows the loading indicator.
        if (isShoppingCarChange()) {
            setShoppingCarChange(false);
            doRefresh(true);
        }
    }

    /**
     * Wires the pull-to-refresh header, the title bar that fades in on scroll, the cart list
     * placed as a header inside the goods grid, and the spec panel's selection handler.
     */
    private void initView() {
        shoppingcarBtDo.setClickable(false);
        //刷新设置
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(shoppingcarPfl);
        shoppingcarPfl.setPinContent(true);
        shoppingcarPfl.setHeaderView(view);
        shoppingcarPfl.addPtrUIHandler(view);
        shoppingcarPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the grid is at its top. The check uses
                // shoppingcarRv rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, shoppingcarRv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });
        //设置标题栏透明度
        shoppingcarRlTitle.setAlpha(0f);
        // The title bar starts fully transparent but visible, so the scroll listener only has to
        // change its alpha.
        shoppingcarRlTitle.setVisibility(View.VISIBLE);
        shoppingcarRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Alpha grows linearly with the summed scroll and is capped at 1 once totalY
                // reaches the pixel size of u228. For example, scrolling half of that size gives
                // alpha 0.5.
                totalY = totalY + dy;
                if (totalY >= getResources().getDimensionPixelSize(R.dimen.u228)) {
                    shoppingcarRlTitle.setAlpha(1f);
                } else {
                    shoppingcarRlTitle.setAlpha((float) totalY / getResources().getDimensionPixelSize(R.dimen.u228));
                }
            }
        });
        //头
        View headView = getLayoutInflater().inflate(R.layout.headerview_shoppingcar, null);
        // The header is inflated without a parent; the holder binds its child views.
        headHolder = new HeaderHolder(headView);
        headHolder.cheadBtBack.setOnClickListener(onclick);
        headHolder.cheadBtManeger.setOnClickListener(onclick);
        // The cart list lives inside the grid's header, so it scrolls together with the similar
        // goods.
        headHolder.cheadRv.setLayoutManager(new FullyLinearLayoutManager(this));
        adapterCart = new ShoppingCarAdapter(listCarts, this);
        headHolder.cheadRv.setAdapter(adapterCart);
        adapterCart.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row's image or name opens that goods page; tapping its spec opens the
                // spec panel for that row.
                switch (view.getId()) {
                    case R.id.iv:
                    case R.id.goodsname:
                        Intent i = new Intent(ShoppingCarActivity.this, MallGoodsActivity.class);
                        i.putExtra("id", listCarts.get(position).getGoods_id());
                        startActivity(i);
                        break;
                    case R.id.norm:
                        showMenu(position);
                        break;
                }
            }
        });

        shoppingcarRv.setLayoutManager(new GridLayoutManager(this, 2));
        adapterLike = new MallGridAdapter(listGoods);
        adapterLike.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Scroll-triggered loads pass false, so no loading dialog is shown.
                loadMore(false);
            }
        });
        shoppingcarRv.setAdapter(adapterLike);
        // Added after the adapter is set. The header holds the cart section, so it appears above
        // the first grid item.
        adapterLike.addHeaderView(headView);
        adapterLike.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(ShoppingCarActivity.this, MallGoodsActivity.class);
                i.putExtra("id", listGoods.get(position).getGoods_id());
                startActivity(i);
            }
        });

        //规格弹窗
        adapterNorm = new NormAdapter(ShoppingCarActivity.this);
        normLv.setAdapter(adapterNorm);
        adapterNorm.setListener(new NormAdapter.flowOnClickListener() {
            @Override
            public void onClick(int position, int flow) {
                // Tapping value flow in spec row position toggles it. Status 0 selects it, status
                // 1 deselects it, and status 2 (no SKU possible) changes nothing. The price, stock
                // and label update below still runs in every case.
                if (listNorm.get(position).getValue().get(flow).getStatus() == 0) {
                    map.put(position, listNorm.get(position).getValue().get(flow).getId());
                    // A row holds one choice, so the previous choice in this row is cleared before
                    // the new one is marked.
                    for (SpecBean.ValueBean vb : listNorm.get(position).getValue()) {
                        if (vb.getStatus() == 1) {
                            vb.setStatus(0);
                        }
                    }
                    listNorm.get(position).getValue().get(flow).setStatus(1);
                    // Availability is recomputed before the list redraws, so values that can no
                    // longer form a SKU show status 2.
                    formatData();
                    adapterNorm.notifyDataSetChanged();
                    // Only row 0 carries images. Its value image replaces the panel picture and is
                    // kept as specImage for saving; deselecting that row shows the goods image
                    // again.
                    if (position == 0) {
                        GlideImgManager.loadImage(ShoppingCarActivity.this, listNorm.get(position).getValue().get(flow).getImage(), normIvGoods);
                        specImage = listNorm.get(position).getValue().get(flow).getImage();
                    }
                } else if (listNorm.get(position).getValue().get(flow).getStatus() == 1) {
                    map.remove(position);
                    listNorm.get(position).getValue().get(flow).setStatus(0);
                    formatData();
                    adapterNorm.notifyDataSetChanged();
                    if (position == 0) {
                        GlideImgManager.loadImage(ShoppingCarActivity.this, mgb.getImage(), normIvGoods);
                    }
                }
                String str = "";
                // Every row has a choice, so one SKU is fully determined, and its price, stock and
                // quantity limit are applied and saving is enabled.
                if (getKey().size() == listNorm.size()) {
                    int i = getSelect();
                    SkumapBean sku = mgb.getSkumap().get(i);
                    normTvPrice.setText("￥" + (isVip ? sku.getVip_price() : sku.getSell_price()));
                    normTvInventory.setText("库存" + sku.getQuantity() + "件");
                    max = Integer.valueOf(sku.getQuantity());
                    // num is clamped down to the new stock. For example, num 5 with a SKU quantity
                    // of 3 becomes 3, and the plus button shows its at-limit icon.
                    if (num >= max) {
                        num = max;
                        normTvNum.setText("" + max);
                        normBtPlus.setImageResource(R.drawable.icop1);
                    }
                    // Joins the chosen value names in row order with single spaces, then drops the
                    // leading space. For example, " Red L" becomes "Red L", the format showMenu
                    // parses back out of the row's spec text.
                    for (int a = 0; a < listNorm.size(); a++) {
                        for (int b = 0; b < listNorm.get(a).getValue().size(); b++) {
                            if (1 == listNorm.get(a).getValue().get(b).getStatus()) {
                                str = str + " " + listNorm.get(a).getValue().get(b).getName();
                                break;
                            }
                        }
                    }
                    str = str.substring(1);
                    specId = sku.getId();
                    specStr = str;
                    specQ = sku.getQuantity();
                    specPrice = isVip ? sku.getVip_price() : sku.getSell_price();
                    normBtSave.setClickable(true);
                } else {
                    // With an incomplete choice, the goods-level price is shown without its first
                    // character after the ￥ sign, along with total stock. str becomes the prompt
                    // followed by the names of the rows still lacking a choice, and saving stays
                    // disabled.
                    normTvPrice.setText("￥" + mgb.getPrice().substring(1));
                    normTvInventory.setText("库存" + mgb.getQuantity_num() + "件");
                    str = "请选择";
                    for (int a = 0; a < listNorm.size(); a++) {
                        if (StringUtils.isEmpty(map.get(a))) {
                            str = str + "  " + listNorm.get(a).getName();
                        }
                    }
                    normBtSave.setClickable(false);
                }
                // Once any row has a choice, the "已选：" line lists the chosen names separated by
                // two spaces. This overwrites str from above; with no choice the prompt label is
                // shown instead.
                if (getKey().size() > 0) {
                    str = "";
                    for (int i = 0; i < listNorm.size(); i++) {
                        if (!StringUtils.isEmpty(map.get(i))) {
                            for (int j = 0; j < listNorm.get(i).getValue().size(); j++) {
                                if (1 == listNorm.get(i).getValue().get(j).getStatus()) {
                                    str = str + listNorm.get(i).getValue().get(j).getName() + "  ";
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
     * Opens the panel for cart row position. It copies the row's spec, stock, price and image into
     * the spec fields, so a save without changes keeps them. It then rebuilds map and value
     * statuses from the row's spec text, and slides the panel up while fading in the backdrop.
     */
    private void showMenu(int position) {
        editingPosition = position;
        CartBean cartBean = listCarts.get(position);
        mgb = cartBean.getGoods_all_info();
        specId = cartBean.getGoods_spec_id();
        specStr = cartBean.getGoods_spec();
        specQ = cartBean.getStock();
        specPrice = cartBean.getPrice();
        specImage = cartBean.getImage();
        max = Integer.valueOf(specQ);
        num = Integer.valueOf(cartBean.getQuantity());
        // The spec text is padded with spaces so a value matches only as a whole word. " Red L "
        // contains " L ", but " Red XL " does not contain " L ".
        String str = " " + specStr + " ";
        listNorm = mgb.getSpec();
        map.clear();
        for (int i = 0; i < listNorm.size(); i++) {
            for (SpecBean.ValueBean vb : listNorm.get(i).getValue()) {
                if (str.contains(" " + vb.getName() + " ")) {
                    map.put(i, vb.getId());
                    vb.setStatus(1);
                } else {
                    vb.setStatus(0);
                }
            }
        }
        // Runs after the chosen values are marked, so every other value gets status 0 or 2 for the
        // current choice.
        formatData();
        normTvYet.setText(specStr);
        adapterNorm.setList(listNorm);
        GlideImgManager.loadImage(this, cartBean.getImage(), normIvGoods);
        normTvCity.setText("");
        normTvBi.setText(mgb.getPoints());
        normTvPrice.setText("￥" + cartBean.getPrice());
        normTvInventory.setText("库存" + max + "件");
        normTvNum.setText("" + num);
        // The minus button shows its limit icon at quantity 1, and the plus button shows its limit
        // icon when num equals the stock.
        if (num == 1) {
            normBtJian.setImageResource(R.drawable.icoj1);
        } else {
            normBtJian.setImageResource(R.drawable.icoj2);
        }
        if (num == max) {
            normBtPlus.setImageResource(R.drawable.icop1);
        } else {
            normBtPlus.setImageResource(R.drawable.icop2);
        }
        // Y moves from one panel height below its place to 0, sliding the panel up from the bottom
        // edge.
        TranslateAnimation trans = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        trans.setDuration(ani);
        trans.setFillAfter(false);
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(ani);
        // The panel and backdrop are made visible before their animations start; hiddenMenu hides
        // them again.
        shoppingcarLlNorm.setVisibility(View.VISIBLE);
        shoppingcarBg.setVisibility(View.VISIBLE);
        shoppingcarBg.startAnimation(alpha);
        shoppingcarLlNorm.startAnimation(trans);
    }

    /**
     * Recomputes the status of every value that is not chosen: 0 when some SKU still matches it
     * together with the other rows' choices, otherwise 2. Chosen values (status 1) stay as they
     * are.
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

    /**
     * Tries value b of row a as a choice and returns 0 when the first SKU whose specs_key contains
     * every fragment is found, else 2. For example, fragments ";1:5;" and ";2:9;" both match a
     * specs_key ";1:5;2:9;".
     */
    private int getStatus(int a, int b) {
        List<String> key = getKey(a, b);
        for (SkumapBean sb : mgb.getSkumap()) {
            String str = sb.getSpecs_key();
            int i = 0;
            for (String s : key) {
                if (str.contains(s)) {
                    i++;
                }
            }
            if (i == key.size()) {
                return 0;
            }
        }
        return 2;
    }

    /**
     * Returns one ";spec_id:value_id;" fragment for each row that has a choice, in row order. The
     * semicolons keep "1:5" from matching inside "11:52".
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
     * Same as getKey(), except that row k uses its candidate value v instead of map's entry, which
     * lets getStatus test a choice before it is made.
     */
    private List<String> getKey(int k, int v) {
        List<String> key = new ArrayList<>();
        for (int i = 0; i < listNorm.size(); i++) {
            if (i == k) {
                key.add(";" + listNorm.get(i).getSpec_id() + ":" + listNorm.get(i).getValue().get(v).getId() + ";");
            } else {
                if (!StringUtils.isEmpty(map.get(i))) {
                    key.add(";" + listNorm.get(i).getSpec_id() + ":" + map.get(i) + ";");
                }
            }
        }
        return key;
    }

    /**
     * Returns the index of the first SKU whose specs_key contains every fragment of the current
     * choice, or 9999 when none matches. The onClick handler calls it only after every row has a
     * choice.
     */
    private int getSelect() {
        for (int i = 0; i < mgb.getSkumap().size(); i++) {
            String str = mgb.getSkumap().get(i).getSpecs_key();
            int j = 0;
            for (String s : getKey()) {
                if (str.contains(s)) {
                    j++;
                }
            }
            if (j == getKey().size()) {
                return i;
            }
        }
        return 9999;
    }

    /**
     * Counts the checked rows. If all are checked, isAll is set and the all-selected icon shown.
     * If none are, the bottom button gets its grey background and stops taking clicks. An empty
     * cart counts as all checked and none checked at once. The total is then recomputed.
     */
    private void checkAll() {
        int i = 0;
        for (CartBean cartBean : listCarts) {
            if (cartBean.isChecked()) {
                i++;
            }
        }
        if (i == listCarts.size()) {
            isAll = true;
            shoppingcarIvAll.setImageResource(R.drawable.cb1);
        } else {
            isAll = false;
            shoppingcarIvAll.setImageResource(R.drawable.cb0);
        }
        if (i == 0) {
            shoppingcarBtDo.setBackgroundResource(R.drawable.bg_eb_r40);
            shoppingcarBtDo.setClickable(false);
        } else {
            shoppingcarBtDo.setBackgroundResource(R.drawable.bg_red_r40);
            shoppingcarBtDo.setClickable(true);
        }
        count();
    }

    /**
     * Sums price times quantity over rows that are checked and whose stock is not "0", using
     * DoubleUtil, and shows it with two decimals. For example, checked rows 12.50×2 and 3.00×1
     * give 28.00, and a checked row with stock "0" adds nothing.
     */
    private double count() {
        double a = 0;
        for (CartBean cartBean : listCarts) {
            if (cartBean.isChecked() && !"0".equals(cartBean.getStock())) {
                a = DoubleUtil.add(a, DoubleUtil.mul(Double.valueOf(cartBean.getPrice()), Integer.valueOf(cartBean.getQuantity())));
            }
        }
        shoppingcarTvTotal.setText(Html.fromHtml("合计:<font color='#f22e3e'>￥" + DoubleUtil.getTwoString(a) + "</font>"));
        return a;
    }

    /**
     * 加载更多
     */
    private void loadMore(boolean isShow) {
        // page was already advanced by the previous setData, so this fetches the next page.
        getData(isShow);
    }

    /**
     * 刷新请求
     */
    public void doRefresh(boolean isShow) {
        // Resets paging and turns load-more off so a scroll cannot start a second request during
        // the refresh; both callbacks turn it back on. The loading indicator, if wanted, is shown
        // here, so getData gets false.
        page = 1;
        adapterLike.setEnableLoadMore(false);
        if (isShow) {
            showLoadingLater();
        }
        getData(false);
    }

    /**
     * 获取数据
     */
    private void getData(boolean isShow) {
        // Request parameters for the cart endpoint: user uuid, page and city id, serialized by
        // MapUtils.getjson and sent as the "json" field.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("page", "" + page);
        map.put("city_id", "" + getCity().getId());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/WMHShop/Cart/index/json/" + params);
        OkGo.<ShoppingCarBean>post("http://api.shop.example/index.php?s=/WMHShop/Cart/index")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<ShoppingCarBean>(this, isShow, ShoppingCarBean.class) {
                    @Override
                    public void success(ShoppingCarBean result, String info) {
                        dismissLoading();
                        shoppingcarPfl.refreshComplete();
                        // A null result only stops the spinners. The load-more footer reports
                        // failure only when paging, and load-more is re-enabled.
                        if (result == null) {
                            if (page != 1) {
                                adapterLike.loadMoreFail();
                            }
                            adapterLike.setEnableLoadMore(true);
                            return;
                        }
                        // A missing list of similar goods becomes an empty one, so setData can
                        // take its size and the adapter gets a list.
                        if (result.getGoodsSimilarity() == null) {
                            result.setGoodsSimilarity(new ArrayList<MallGoodsBean>());
                        }
                        if (page == 1) {
                            // Only page 1 carries the cart, so the VIP flag, rows, check state and
                            // header are replaced there. Later pages only append goods.
                            isVip = "1".equals(result.getIsvip());
                            listCarts = result.getCart();
                            checkAll();
                            diplayHead();
                            adapterLike.setEnableLoadMore(true);
                            setData(true, result.getGoodsSimilarity());
                        } else {
                            setData(false, result.getGoodsSimilarity());
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        // Errors recover the same way as a null result, after showing the message.
                        if (page != 1) {
                            adapterLike.loadMoreFail();
                        }
                        adapterLike.setEnableLoadMore(true);
                        shoppingcarPfl.refreshComplete();
                    }
                });
    }

    /**
     * Recomputes the total, then shows either the empty-cart image or the list with its item
     * count. Only a non-empty list is handed to adapterCart.
     */
    private void diplayHead() {
        count();
        if (listCarts == null || listCarts.size() == 0) {
            headHolder.cheadFlGoods.setVisibility(View.GONE);
            headHolder.cheadIvEmpty.setVisibility(View.VISIBLE);
        } else {
            headHolder.cheadFlGoods.setVisibility(View.VISIBLE);
            headHolder.cheadIvEmpty.setVisibility(View.GONE);
            headHolder.cheadTvGoods.setText("共" + listCarts.size() + "件商品");
            adapterCart.setNewData(listCarts);
        }
    }

    /**
     * Advances page after every call. A refresh replaces the grid's data and shows the manage
     * buttons and bottom bar only when the cart has rows; later pages append. Fewer than 20 items
     * ends paging: 7 items calls loadMoreEnd, while exactly 20 calls loadMoreComplete and lets the
     * next scroll request the following page.
     */
    private void setData(boolean isRefresh, List data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            listGoods = data;
            adapterLike.setNewData(listGoods);
            shoppingcarBtManeger.setVisibility(listCarts.size()==0?View.GONE:View.VISIBLE);
            headHolder.cheadBtManeger.setVisibility(listCarts.size()==0?View.GONE:View.VISIBLE);
            shoppingcarLlBottom.setVisibility(listCarts.size()==0?View.GONE:View.VISIBLE);
        } else {
            if (size > 0) {
                adapterLike.addData(data);
            }
        }
        if (size < 20) {
            adapterLike.loadMoreEnd(isRefresh);
        } else {
            adapterLike.loadMoreComplete();
        }
    }

    /**
     * True when every cart row is checked. checkAll sets it from the rows, and select-all flips
     * it.
     */
    private boolean isAll;

    /**
     * One handler for the panel's quantity, detail and save buttons, the backdrop, and the bottom
     * and title bar buttons.
     */
    @OnClick({R.id.norm_bt_jian, R.id.norm_bt_plus, R.id.shoppingcar_bt_all,
            R.id.shoppingcar_bt_do, R.id.shoppingcar_bt_back, R.id.shoppingcar_bt_maneger,
            R.id.shoppingcar_bg, R.id.norm_bt_detail, R.id.norm_bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.norm_bt_jian:
                // The quantity never drops below 1; its icon switches to the limit image on
                // reaching 1.
                if (num != 1) {
                    num--;
                    normTvNum.setText("" + num);
                    if (num == 1) {
                        normBtJian.setImageResource(R.drawable.icoj1);
                    } else {
                        normBtJian.setImageResource(R.drawable.icoj2);
                    }
                }
                break;
            case R.id.norm_bt_plus:
                // The quantity never rises above max, the chosen SKU's stock.
                if (num != max) {
                    num++;
                    normTvNum.setText("" + num);
                    if (num == max) {
                        normBtPlus.setImageResource(R.drawable.icop1);
                    } else {
                        normBtPlus.setImageResource(R.drawable.icop2);
                    }
                }
                break;
            case R.id.shoppingcar_bt_all:
                // Select-all checks or unchecks every row and sets the bottom button's state
                // directly, without calling checkAll, then recomputes the total.
                if (isAll) {
                    for (CartBean cartBean : listCarts) {
                        cartBean.setChecked(false);
                    }
                    adapterCart.notifyDataSetChanged();
                    shoppingcarBtDo.setBackgroundResource(R.drawable.bg_eb_r40);
                    shoppingcarBtDo.setClickable(false);
                    isAll = false;
                    shoppingcarIvAll.setImageResource(R.drawable.cb0);
                } else {
                    for (CartBean cartBean : listCarts) {
                        cartBean.setChecked(true);
                    }
                    adapterCart.notifyDataSetChanged();
                    shoppingcarBtDo.setBackgroundResource(R.drawable.bg_red_r40);
                    shoppingcarBtDo.setClickable(true);
                    isAll = true;
                    shoppingcarIvAll.setImageResource(R.drawable.cb1);
                }
                count();
                break;
            case R.id.shoppingcar_bt_do:
                // The bottom button's text picks the action. In manage mode it reads "删除" and asks
                // to delete; otherwise the same ids open order creation. Checked cart ids are
                // joined with commas and the leading comma is dropped, so ids 4 and 9 give "4,9".
                if ("删除".equals(shoppingcarBtDo.getText().toString())) {
                    String key = "";
                    for (CartBean cartBean : listCarts) {
                        if (cartBean.isChecked()) {
                            key = key + "," + cartBean.getCart_id();
                        }
                    }
                    showDel(key.substring(1));
                } else {
                    String key = "";
                    for (CartBean cartBean : listCarts) {
                        if (cartBean.isChecked()) {
                            key = key + "," + cartBean.getCart_id();
                        }
                    }
                    Intent i = new Intent(this, CreatMallOrderActivity.class);
                    i.putExtra("id", key.substring(1));
                    startActivity(i);
                }
                break;
            case R.id.shoppingcar_bt_back:
                finish();
                break;
            case R.id.shoppingcar_bt_maneger:
                // Switches manage mode. Both manage buttons and the bottom button's label change
                // together, and the total is hidden while deleting.
                if ("管理".equals(shoppingcarBtManeger.getText().toString())) {
                    shoppingcarBtManeger.setText("完成");
                    headHolder.cheadBtManeger.setText("完成");
                    shoppingcarBtDo.setText("删除");
                    shoppingcarTvTotal.setVisibility(View.GONE);
                } else {
                    shoppingcarBtManeger.setText("管理");
                    headHolder.cheadBtManeger.setText("管理");
                    shoppingcarBtDo.setText("结算");
                    shoppingcarTvTotal.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.shoppingcar_bg:
                hiddenMenu();
                break;
            case R.id.norm_bt_detail:
                Intent i = new Intent(this, MallGoodsActivity.class);
                // Opens the goods page of the row whose panel is open.
                i.putExtra("id", listCarts.get(editingPosition).getGoods_id());
                startActivity(i);
                break;
            case R.id.norm_bt_save:
                hiddenMenu();
                // The panel closes first. When neither the spec id nor the quantity changed,
                // nothing is sent; otherwise the row takes the chosen spec fields and is uploaded.
                if (listCarts.get(editingPosition).getGoods_spec_id().equals(specId)
                        && num == Integer.valueOf(listCarts.get(editingPosition).getQuantity())) {
                    return;
                }
                listCarts.get(editingPosition).setGoods_spec(specStr);
                listCarts.get(editingPosition).setQuantity(num + "");
                listCarts.get(editingPosition).setGoods_spec_id(specId);
                listCarts.get(editingPosition).setImage(specImage);
                listCarts.get(editingPosition).setPrice(specPrice);
                listCarts.get(editingPosition).setStock(specQ);
                upChange(editingPosition);
                break;
        }
    }

    /**
     * Slides the panel down by its own height and fades out the backdrop. The views are hidden
     * only when the slide ends, and while it runs, further calls do nothing.
     */
    private void hiddenMenu() {
        if (!isAni) {
            isAni = true;
            TranslateAnimation trans = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1);
            trans.setDuration(ani);
            trans.setFillAfter(false);
            trans.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    shoppingcarLlNorm.setVisibility(View.GONE);
                    shoppingcarBg.setVisibility(View.GONE);
                    isAni = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
            alpha.setDuration(ani);
            shoppingcarBg.startAnimation(alpha);
            shoppingcarLlNorm.startAnimation(trans);
        }

    }

    /**
     * Handles the back and manage buttons in the cart header. They act like the title bar's
     * buttons and keep both manage labels in step.
     */
    private View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.chead_bt_back:
                    finish();
                    break;
                case R.id.chead_bt_maneger:
                    if ("管理".equals(shoppingcarBtManeger.getText())) {
                        shoppingcarBtManeger.setText("完成");
                        headHolder.cheadBtManeger.setText("完成");
                        shoppingcarBtDo.setText("删除");
                        shoppingcarTvTotal.setVisibility(View.GONE);
                    } else {
                        shoppingcarBtManeger.setText("管理");
                        headHolder.cheadBtManeger.setText("管理");
                        shoppingcarBtDo.setText("结算");
                        shoppingcarTvTotal.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * Called by ShoppingCarAdapter with the tapped view id and row. A check box tap recomputes the
     * check state; a plus or minus tap recomputes the total and uploads that row.
     */
    @Override
    public void change(int id, int position) {
        switch (id) {
            case R.id.cb:
                checkAll();
                break;
            case R.id.plus:
            case R.id.jian:
                count();
                upChange(position);
                break;
        }
    }

    /**
     * Uploads the row's goods id, quantity, spec id and cart id with the user uuid. The row itself
     * is already updated locally before the call.
     */
    private void upChange(final int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("goods_id", listCarts.get(position).getGoods_id());
        map.put("quantity", listCarts.get(position).getQuantity());
        map.put("goods_spec_id", listCarts.get(position).getGoods_spec_id());
        map.put("cart_id", listCarts.get(position).getCart_id());
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/WMHShop/Cart/editGoods/json/" + EncodeUtils.urlDecode(params));
        OkGo.<String>post("http://api.shop.example/index.php?s=/WMHShop/Cart/editGoods")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<String>(this, false, String.class) {
                    @Override
                    public void success(String result, String info) {
                        dismissLoading();
                        int i = 0;
                        while (i < listCarts.size()) {
                            // When another row now has the same spec id, that row takes the edited
                            // row's quantity and the edited row is removed. For example,
                            // quantities 3 and 2 on spec 12 merge into one row of 5.
                            if (i != position && listCarts.get(position).getGoods_spec_id().equals(listCarts.get(i).getGoods_spec_id())) {
                                CartBean bean = listCarts.get(i);
                                //数量
                                int c = Integer.valueOf(listCarts.get(i).getQuantity());
                                bean.setQuantity(c + Integer.valueOf(listCarts.get(position).getQuantity()) + "");
                                //合并后删除原条目
                                listCarts.remove(position);
                                break;
                            }
                            i++;
                        }
                        adapterCart.notifyDataSetChanged();
                        // Recomputes the check state and total after a possible merge.
                        checkAll();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                    }
                });
    }

    /**
     * Delete confirmation popup, built again on every showDel call.
     */
    private PopupWindow popPage;

    /**
     * Shows a centered confirmation popup: bt1 only closes it, and bt2 closes it and deletes the
     * given ids. The window is dimmed to alpha 0.4 while the popup is shown, and the dismiss
     * listener restores alpha 1.
     */
    private void showDel(final String key) {
        //自定义布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_delete, null);
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPage.dismiss();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPage.dismiss();
                doDel(key);
            }
        });
        popPage = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popPage.setFocusable(true);
        popPage.setBackgroundDrawable(new BitmapDrawable());
        //设置外部是否可以点击
        popPage.setOutsideTouchable(false);
        //背景变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        popPage.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popPage.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Posts the comma-joined cart ids. On success it drops the checked rows locally instead of
     * reloading the cart.
     */
    private void doDel(String key) {
        Map<String, String> map = new TreeMap<>();
        map.put("ids", key);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/WMHShop/Cart/delGoods/json/" + EncodeUtils.urlDecode(params));
        OkGo.<String>post("http://api.shop.example/index.php?s=/WMHShop/Cart/delGoods")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<String>(this, false, String.class) {
                    @Override
                    public void success(String result, String info) {
                        dismissLoading();
                        // The loop runs backwards so removing a row does not shift the indices
                        // still to be visited.
                        for (int i = listCarts.size() - 1; i >= 0; i--) {
                            if (listCarts.get(i).isChecked()) {
                                listCarts.remove(i);
                            }
                        }
                        adapterCart.notifyDataSetChanged();
                        if (listCarts == null || listCarts.size() == 0) {
                            headHolder.cheadFlGoods.setVisibility(View.GONE);
                            headHolder.cheadIvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            headHolder.cheadFlGoods.setVisibility(View.VISIBLE);
                            headHolder.cheadIvEmpty.setVisibility(View.GONE);
                            headHolder.cheadTvGoods.setText("共" + listCarts.size() + "件商品");
                        }
                        // Every checked row was just removed, so the total is set to zero directly
                        // and the bottom button is disabled.
                        shoppingcarTvTotal.setText(Html.fromHtml("合计:<font color='#f22e3e'>￥0.00</font>"));
                        shoppingcarBtDo.setBackgroundResource(R.drawable.bg_eb_r40);
                        shoppingcarBtDo.setClickable(false);
                        // With no rows left, the bottom bar and both manage buttons are hidden,
                        // matching what setData does on refresh.
                        shoppingcarLlBottom.setVisibility(listCarts.size() == 0 ? View.GONE : View.VISIBLE);
                        shoppingcarBtManeger.setVisibility(listCarts.size() == 0 ? View.GONE : View.VISIBLE);
                        headHolder.cheadBtManeger.setVisibility(listCarts.size() == 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // While the spec panel is shown, back closes it instead of leaving the screen.
        if (shoppingcarLlNorm.getVisibility() == View.VISIBLE) {
            hiddenMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Holds the views of the cart header inflated in initView. The constructor binds them through
     * ButterKnife, whose generated binding fills these fields.
     */
    static class HeaderHolder {
        @BindView(R.id.chead_tv_title)
        TextView cheadTvTitle;
        @BindView(R.id.chead_bt_back)
        ImageView cheadBtBack;
        @BindView(R.id.chead_bt_maneger)
        TextView cheadBtManeger;
        @BindView(R.id.chead_rl_title)
        RelativeLayout cheadRlTitle;
        @BindView(R.id.chead_tv_goods)
        TextView cheadTvGoods;
        @BindView(R.id.chead_rv)
        RecyclerView cheadRv;
        @BindView(R.id.chead_fl_goods)
        FrameLayout cheadFlGoods;
        @BindView(R.id.chead_iv_empty)
        ImageView cheadIvEmpty;

        HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
