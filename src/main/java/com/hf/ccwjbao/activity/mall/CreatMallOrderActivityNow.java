/*
 * Runs the confirm-order screen for buying one goods spec at once. It reads the goods id, quantity
 * and spec id from the launching intent and posts them to fetch a priced order preview. It then
 * fills the address block, goods list, balance, points and price rows from the returned
 * MallOrderBean. The two discount switches and the coupon popup all call count(), which recomputes
 * the payable amount from mob, couponPosition and the switch states, so no discount is shown until
 * the preview has loaded. Submitting repeats the same arithmetic in creatOrder() to build the
 * order request, then either opens payment or, when nothing is left to pay, settles the order
 * through overOrder().
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.PayForGroupActivity;
import com.hf.ccwjbao.activity.home.PaySuccessActivity;
import com.hf.ccwjbao.adapter.CMOAdapter;
import com.hf.ccwjbao.bean.AddressBean;
import com.hf.ccwjbao.bean.CartBean;
import com.hf.ccwjbao.bean.CouponBean;
import com.hf.ccwjbao.bean.MallOrderBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.DoubleUtil;
import com.hf.ccwjbao.utils.FullyLinearLayoutManager;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps all order state in fields shared by the network callbacks, the click handler and the
 * activity result, so every path reads the same mob, addBean and coupon choice.
 */
public class CreatMallOrderActivityNow extends BaseActivity {

    @BindView(R.id.cmo_rl_noadd)
    RelativeLayout cmoRlNoadd;
    @BindView(R.id.cmo_tv_addname)
    TextView cmoTvAddname;
    @BindView(R.id.cmo_tv_addphone)
    TextView cmoTvAddphone;
    @BindView(R.id.cmo_tv_adddetail)
    TextView cmoTvAdddetail;
    @BindView(R.id.cmo_ll_add)
    LinearLayout cmoLlAdd;
    @BindView(R.id.cmo_rv)
    RecyclerView cmoRv;
    @BindView(R.id.cmo_tv_red)
    TextView cmoTvRed;
    @BindView(R.id.cmo_sw_red)
    Switch cmoSwRed;
    @BindView(R.id.cmo_tv_pea)
    TextView cmoTvPea;
    @BindView(R.id.cmo_sw_pea)
    Switch cmoSwPea;
    @BindView(R.id.cmo_tv_getpea)
    TextView cmoTvGetpea;
    @BindView(R.id.cmo_ed_ps)
    EditText cmoEdPs;
    @BindView(R.id.cmo_tv_price)
    TextView cmoTvPrice;
    @BindView(R.id.cmo_tv_yf)
    TextView cmoTvYf;
    @BindView(R.id.cmo_tv_coupon)
    TextView cmoTvCoupon;
    @BindView(R.id.cmo_tv_yhq)
    TextView cmoTvYhq;
    @BindView(R.id.cmo_tv_yfjm)
    TextView cmoTvYfjm;
    @BindView(R.id.cmo_tv_mddk)
    TextView cmoTvMddk;
    @BindView(R.id.cmo_tv_hb)
    TextView cmoTvHb;
    @BindView(R.id.cmo_tv_ddze)
    TextView cmoTvDdze;
    @BindView(R.id.cmo_tv_totalprice1)
    TextView cmoTvTotalprice1;
    @BindView(R.id.cmo_tv_totalprice2)
    TextView cmoTvTotalprice2;
    @BindView(R.id.cmo_bt_ok)
    TextView cmoBtOk;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.cmo_bt_coupon)
    LinearLayout cmoBtCoupon;
    @BindView(R.id.cmo_tv_goodsnum)
    TextView cmoTvGoodsnum;
    /**
     * Backs the RecyclerView adapter; the preview callback adds one entry per successful load.
     */
    private List<CartBean> listCarts = new ArrayList<>();
    private CMOAdapter adapterCart;
    private AddressBean addBean;
    /**
     * Order preview from the server; count() returns early while it is null, and creatOrder()
     * reads prices and limits from it.
     */
    private MallOrderBean mob;
    /**
     * Coupons offered by the preview; couponPosition indexes into this list.
     */
    private List<CouponBean> listCoupon;
    /**
     * 999 marks "no coupon chosen"; any other value is used as an index into listCoupon by count()
     * and creatOrder().
     */
    private int couponPosition = 999;
    private String ordernum;
    /**
     * Goods id, quantity and spec id come as strings from the launching intent and are sent
     * unchanged to both server requests.
     */
    private String id;
    private String quantity;
    private String specid;

    /**
     * The layout is set and bound first so initView() can touch the bound views; getData() runs
     * last so the switch listeners already exist when the preview arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_creat_mall_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    /**
     * setT("确认订单") sets the screen title to the Chinese phrase for "confirm order".
     */
    private void initView() {
        setT("确认订单");
        id = getIntent().getStringExtra("id");
        quantity = getIntent().getStringExtra("quantity");
        specid = getIntent().getStringExtra("specid");
        cmoRv.setLayoutManager(new FullyLinearLayoutManager(this));
        adapterCart = new CMOAdapter(listCarts);
        cmoRv.setAdapter(adapterCart);
        // Toggling either switch recomputes the totals; before the preview loads, count() does
        // nothing.
        cmoSwRed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                count();
            }
        });
        cmoSwPea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                count();
            }
        });
    }

    /**
     * Applies discounts in a fixed order: coupon, then balance, then points, each capped at what
     * is still payable. For example, pay_fee 100, coupon 10, balance 30, 500 points at 0.1 each
     * gives 90, then 60, then a 50 deduction and a final 10.
     */
    private void count() {
        if (mob == null) {
            return;
        }
        // Starts from the server's pay_fee each time, so repeated calls never compound discounts.
        double total = Double.valueOf(mob.getPay_fee());
        double p = 0;//美豆抵扣
        double red = 0;//红包抵扣
        if (couponPosition != 999) {//选择了优惠券
            // The coupon value is parsed as an int, so a par_value with a decimal part would throw
            // here.
            int c = Integer.valueOf(listCoupon.get(couponPosition).getPar_value());
            cmoTvCoupon.setText("-￥" + c);
            cmoTvYhq.setText("-￥" + c);
            total -= c;
        }
        if (cmoSwRed.isChecked()) {//用了红包
            red = Double.valueOf(mob.getRed_bag());
            // When the balance is larger than what remains, only the remaining amount is used and
            // the total becomes 0.
            if (red > total) {//红包大于商品价格
                red = total;
                total = 0;
            } else {//红包小于商品价格
                total = DoubleUtil.sub(total, red);
            }

        }
        if (cmoSwPea.isChecked()) {//用了美豆
            // The points deduction is the full point count times the price per point, then capped
            // at the remaining total.
            p = Integer.valueOf(mob.getMy_points()) * Double.valueOf(mob.getPoints_price());//美豆抵扣
            if (p >= total) {//总美豆大于商品价格，美豆全部抵扣
                p = total;
                total = 0;
            } else {
                total = DoubleUtil.sub(total, p);
            }
        }
        // The discount rows and both total labels use two-decimal strings; creatOrder() later
        // reads the second total label back.
        cmoTvHb.setText("-￥" + DoubleUtil.getTwoString(red));
        cmoTvMddk.setText("-￥" + DoubleUtil.getTwoString(p));
        cmoTvTotalprice1.setText("￥" + DoubleUtil.getTwoString(total));
        cmoTvTotalprice2.setText("￥" + DoubleUtil.getTwoString(total));
    }

    /**
     * Keys go into a TreeMap so they stay sorted before MapUtils.getjson turns them into the
     * single "json" form parameter.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("goods_id", id);
        map.put("quantity", quantity);
        map.put("goods_spec_id", specid);
        map.put("city_id", "" + getCity().getId());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.mall.example/index.php?s=/WMHShop/Cart/order_now/json/" + params);
        OkGo.<MallOrderBean>post("http://try.mall.example/index.php?s=/WMHShop/Cart/order_now")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<MallOrderBean>(this, true, MallOrderBean.class) {
                    @Override
                    public void success(MallOrderBean result, String info) {
                        // mob is stored before any view update so that count(), triggered below or
                        // by the switches, can compute.
                        mob = result;
                        // A direct purchase has no cart row, so one CartBean is built from the
                        // preview, using the quantity from the intent.
                        CartBean cb = new CartBean();
                        cb.setName(mob.getName());
                        cb.setGoods_spec(mob.getGoods_spec());
                        cb.setPrice(mob.getPrice());
                        cb.setQuantity(quantity);
                        cb.setImage(mob.getImage());
                        listCarts.add(cb);
                        adapterCart.setNewData(listCarts);
                        addBean = result.getAddress();
                        // A null address shows the "no address" row instead of the address block;
                        // either row opens address selection.
                        if (addBean == null) {
                            cmoLlAdd.setVisibility(View.GONE);
                            cmoRlNoadd.setVisibility(View.VISIBLE);
                        } else {
                            cmoLlAdd.setVisibility(View.VISIBLE);
                            cmoRlNoadd.setVisibility(View.GONE);
                            cmoTvAddname.setText("收货人：" + addBean.getName());
                            cmoTvAddphone.setText(addBean.getTelephone());
                            cmoTvAdddetail.setText("收货地址：" + addBean.getAll_address_info() + addBean.getAddress());
                        }
                        cmoTvRed.setText("可用余额" + mob.getRed_bag() + "元");
                        double goodsprice = Double.valueOf(mob.getPay_fee());
                        int userpea = Integer.valueOf(mob.getMy_points());
                        double peatormb = Double.valueOf(mob.getPoints_price());
                        int p = (int) (goodsprice / peatormb);
                        if (goodsprice > p * peatormb) {
                            p++;
                        }
                        cmoTvPea.setText("可用美豆" + userpea + "个");
                        cmoTvGetpea.setText(mob.getPoints());
                        cmoTvGoodsnum.setText("共计1件商品      小计：");
                        cmoTvPrice.setText("￥" + mob.getPay_fee());
                        cmoTvDdze.setText("￥" + mob.getPay_fee());
                        cmoTvYf.setText("+￥" + mob.getYun_fee());
                        cmoTvCoupon.setText(mob.getCoupon_des());
                        listCoupon = mob.getCoupon();
                        // With no coupons, the coupon row is made unclickable so the popup cannot
                        // open on an empty list.
                        if (listCoupon == null || listCoupon.size() == 0) {
                            cmoBtCoupon.setClickable(false);
                        }
                        // The shipping fee is shown both as a charge and as an equal reduction,
                        // and the totals below start from pay_fee alone.
                        cmoTvYfjm.setText("-￥" + mob.getYun_fee());
                        cmoTvMddk.setText("-￥0");
                        cmoTvTotalprice1.setText("￥" + mob.getPay_fee());
                        cmoTvTotalprice2.setText("￥" + mob.getPay_fee());
                        // Switch states may have changed while the request was running, so
                        // discounts are reapplied if either switch is on.
                        if (cmoSwRed.isChecked() || cmoSwPea.isChecked()) {
                            count();
                        }
                    }

                    @Override
                    public void error(String info) {
                        // Only failures dismiss loading explicitly here; the success path relies
                        // on OkGoCallback.
                        showToast(info);
                        dismissLoading();
                    }
                });
    }

    @OnClick({R.id.cmo_rl_noadd, R.id.cmo_ll_add, R.id.cmo_bt_coupon, R.id.cmo_bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cmo_rl_noadd://无收货地址
                // Both address rows use request code 13, which onActivityResult matches to read
                // the chosen address.
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 13);
                break;
            case R.id.cmo_ll_add://有收货地址
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 13);
                break;
            case R.id.cmo_bt_coupon://选择优惠券
                // Opens the coupon popup; the chosen index is stored, totals are recomputed, and
                // the popup is closed.
                showCoupon(parent, listCoupon, new OnCouponchooseListenner() {
                    @Override
                    public void onChoose(int position, PopupWindow popCoupon) {
                        couponPosition = position;
                        count();
                        popCoupon.dismiss();
                    }
                });
                break;
            case R.id.cmo_bt_ok://提交订单
                creatOrder();
                break;
        }
    }

    /**
     * Requires an address first; otherwise it shows a toast and sends nothing.
     */
    private void creatOrder() {
        if (addBean == null) {
            showToast("请先选择收货地址");
        } else {
            // Repeats count()'s coupon and balance steps to work out the values the server needs.
            double total = Double.valueOf(mob.getPay_fee());
            if (couponPosition != 999) {//选择了优惠券
                total -= Integer.valueOf(listCoupon.get(couponPosition).getPar_value());
            }
            String discount_red = "";
            if (cmoSwRed.isChecked()) {//用了红包
                double red = Double.valueOf(mob.getRed_bag());
                if (red > total) {//红包大于商品价格
                    // discount_red stays an empty string when the balance switch is off, or holds
                    // the amount actually used.
                    discount_red = total + "";
                    total = 0;
                } else {//红包小于商品价格
                    total = DoubleUtil.sub(total, red);
                    discount_red = red + "";
                }
            }
            String points;
            if (cmoSwPea.isChecked()) {//用了美豆
                // Points needed are rounded up. For example, a remaining total of 10 at 0.3 per
                // point gives 33.33, so 34 points are requested. If the user has fewer, all of
                // them are sent.
                double d = DoubleUtil.div(total, Double.valueOf(mob.getPoints_price()));
                int p;
                if (d - (int) d > 0) {//小数部分不为0
                    p = (int) d + 1;
                } else {//小数部分为0
                    p = (int) d;
                }
                if (Integer.valueOf(mob.getMy_points()) >= p) {//美豆足够
                    points = p + "";
                } else {
                    points = mob.getMy_points();
                }
            } else {
                points = "0";
            }
            Map<String, String> map = new TreeMap<>();
            map.put("uuid", getUser_2().getUuid());
            map.put("goods_id", id);
            map.put("goods_spec_id", specid);
            map.put("quantity", quantity);
            map.put("price", mob.getPrice());
            // cart_id is empty because this order comes from a direct purchase, not from cart
            // rows.
            map.put("cart_id", "");
            map.put("comment", cmoEdPs.getText().toString());
            map.put("discount_points", points);
            map.put("address_id", addBean.getAddress_id());
            // The coupon id is sent only when a coupon was chosen; otherwise the value is an empty
            // string.
            map.put("bonus_card_id", couponPosition == 999 ? "" : listCoupon.get(couponPosition).getCoupon_id());
            map.put("total", mob.getPay_fee());
            map.put("discount_red", discount_red);
            // The payable amount is taken from the displayed total with its first character, the
            // currency sign, removed. For example, "￥10.00" becomes "10.00".
            map.put("pay_fee", cmoTvTotalprice2.getText().toString().substring(1));
            String params = MapUtils.getjson(map);
            LogUtils.i("http://try.mall.example/index.php?s=/WMHShop/Cart/addOrder/json/" + params);
            OkGo.<OrderBean>post("http://try.mall.example/index.php?s=/WMHShop/Cart/addOrder")
                    .tag(this)
                    .params("json", params)
                    .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                        @Override
                        public void success(OrderBean result, String info) {
                            ordernum = result.getOrder_number();
                            // A positive pay_price goes to the payment screen with its payment
                            // endpoints. A zero pay_price means discounts covered everything, so
                            // the order is settled at once.
                            if (Double.valueOf(result.getPay_price()) > 0) {//如果用优惠券或者美豆完全抵扣了，则不需要调用支付
                                Intent i = new Intent(CreatMallOrderActivityNow.this, PayForGroupActivity.class);
                                i.putExtra("from", 15);
                                i.putExtra("num", ordernum);
                                i.putExtra("price", result.getPay_price());
                                i.putExtra("wechat", "http://try.mall.example/WMHShop/Pay/goodsWeiChatPay/order_number/");
                                i.putExtra("ali", "http://try.mall.example/WMHShop/Pay/goodsAliPay/order_number/");
                                startActivity(i);
                                // Closes this screen and the shopping cart so going back does not
                                // return to a submitted order.
                                getApp().finishActivity(CreatMallOrderActivityNow.class);
                                getApp().finishActivity(ShoppingCarActivity.class);
                            } else {
                                overOrder(result.getOrder_number());
                            }
                        }

                        @Override
                        public void error(String info) {
                            showToast(info);
                        }
                    });
        }

    }

    /**
     * Settles an order that needs no payment, then shows the success screen with the same "from"
     * code of 15 that the payment path uses.
     */
    private void overOrder(String ordernum) {
        Map<String, String> map = new TreeMap<>();
        map.put("order_number", ordernum);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.mall.example/index.php?s=/WMHShop/Pay/goodsPay/json/" + params);
        OkGo.<String>post("http://try.mall.example/index.php?s=/WMHShop/Pay/goodsPay")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<String>(this, true, String.class) {
                    @Override
                    public void success(String result, String info) {
                        showToast(info);
                        Intent i = new Intent(CreatMallOrderActivityNow.this, PaySuccessActivity.class);
                        i.putExtra("from", 15);
                        startActivity(i);
                        getApp().finishActivity(CreatMallOrderActivity.class);
                        getApp().finishActivity(ShoppingCarActivity.class);
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * Handles the address picked in SelectAddressActivity, which returns it as JSON under "json";
     * other request codes and cancelled results leave addBean unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13 && resultCode == RESULT_OK) {
            String json = data.getStringExtra("json");
            // If parsing yields null, the "no address" row returns and creatOrder() will refuse to
            // submit.
            addBean = JsonHelper.parseObject(json, AddressBean.class);
            if (addBean == null) {
                cmoLlAdd.setVisibility(View.GONE);
                cmoRlNoadd.setVisibility(View.VISIBLE);
            } else {
                cmoLlAdd.setVisibility(View.VISIBLE);
                cmoRlNoadd.setVisibility(View.GONE);
                cmoTvAddname.setText("收货人：" + addBean.getName());
                cmoTvAddphone.setText(addBean.getTelephone());
                cmoTvAdddetail.setText("收货地址：" + addBean.getAll_address_info() + addBean.getAddress());
            }
        }
    }
}
