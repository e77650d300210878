/*
 * Builds and submits a mall order from cart items. getData loads the order preview (items,
 * address, coupons, red-bag balance, point balance and point rate) into mob. count recomputes the
 * payable amount whenever the red-bag switch, the point switch or the chosen coupon changes.
 * creatOrder repeats that deduction sequence to build the request, reading the final pay_fee from
 * the total label that count last wrote. It then either opens the payment screen or, when nothing
 * is left to pay, settles the order through overOrder, while address changes come back through
 * onActivityResult.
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

public class CreatMallOrderActivity extends BaseActivity {

    @BindView(R.id.cmo_tv_adddetail)
    TextView cmoTvAdddetail;
    @BindView(R.id.cmo_rl_noadd)
    RelativeLayout cmoRlNoadd;
    @BindView(R.id.cmo_rv)
    RecyclerView cmoRv;
    @BindView(R.id.cmo_ed_ps)
    EditText cmoEdPs;
    @BindView(R.id.cmo_ll_add)
    LinearLayout cmoLlAdd;
    @BindView(R.id.cmo_bt_ok)
    TextView cmoBtOk;
    @BindView(R.id.cmo_tv_pea)
    TextView cmoTvPea;
    @BindView(R.id.cmo_sw_pea)
    Switch cmoSwPea;
    @BindView(R.id.cmo_tv_getpea)
    TextView cmoTvGetpea;
    @BindView(R.id.cmo_bt_coupon)
    LinearLayout cmoBtCoupon;
    @BindView(R.id.cmo_tv_addname)
    TextView cmoTvAddname;
    @BindView(R.id.cmo_tv_addphone)
    TextView cmoTvAddphone;
    @BindView(R.id.cmo_tv_goodsnum)
    TextView cmoTvGoodsnum;
    @BindView(R.id.cmo_tv_price)
    TextView cmoTvPrice;
    @BindView(R.id.cmo_tv_coupon)
    TextView cmoTvCoupon;
    @BindView(R.id.cmo_tv_yf)
    TextView cmoTvYf;
    @BindView(R.id.cmo_tv_yhq)
    TextView cmoTvYhq;
    @BindView(R.id.cmo_tv_yfjm)
    TextView cmoTvYfjm;
    @BindView(R.id.cmo_sw_red)
    Switch cmoSwRed;
    @BindView(R.id.cmo_tv_hb)
    TextView cmoTvHb;
    @BindView(R.id.cmo_tv_mddk)
    TextView cmoTvMddk;
    @BindView(R.id.cmo_tv_totalprice1)
    TextView cmoTvTotalprice1;
    @BindView(R.id.cmo_tv_red)
    TextView cmoTvRed;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.cmo_tv_ddze)
    TextView cmoTvDdze;
    @BindView(R.id.cmo_tv_totalprice2)
    TextView cmoTvTotalprice2;
    /**
     * Cart id taken from the "id" intent extra; it is sent as cart_id to both the preview request
     * and the order request.
     */
    private String id;
    /**
     * Null until the preview request succeeds; count returns early while it is null.
     */
    private MallOrderBean mob;
    /**
     * Null means no shipping address is known, and creatOrder refuses to submit in that state.
     */
    private AddressBean addBean;
    private List<CartBean> listCarts = new ArrayList<>();
    private CMOAdapter adapterCart;
    private List<CouponBean> listCoupon;
    private String ordernum;
    /**
     * 999 marks that no coupon has been picked; any other value is an index into listCoupon.
     */
    private int couponPosition = 999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_creat_mall_order);
        ButterKnife.bind(this);
        // The layout and bindings are in place before super.onCreate and initView run, so every
        // bound field is already usable there.
        super.onCreate(savedInstanceState);
        initView();
        // getData comes after initView because its success callback feeds adapterCart and reads
        // both switches.
        getData();
    }

    private void initView() {
        setT("确认订单");
        id = getIntent().getStringExtra("id");
        cmoRv.setLayoutManager(new FullyLinearLayoutManager(this));
        adapterCart = new CMOAdapter(listCarts);
        cmoRv.setAdapter(adapterCart);
        // Both switches only trigger a recalculation; their state is read inside count and
        // creatOrder rather than stored.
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
     * Deductions are applied in a fixed order: coupon, then red bag, then points, each working on
     * what the previous step left. Example: pay_fee 100, coupon 10, red bag 30, rate 0.5, 40
     * points owned gives 100-10=90, then 90-30=60. Covering 60 would need 120 points but only 40
     * are owned, so 20.00 is deducted and 40.00 is shown.
     */
    private void count() {
        if (mob == null) {
            return;
        }
        double total = Double.valueOf(mob.getPay_fee());//商品总价
        double p = 0;
        double red = 0;
        if (couponPosition != 999) {
            // The par value must be a whole-number string, because Integer.valueOf throws on
            // anything else.
            int c = Integer.valueOf(listCoupon.get(couponPosition).getPar_value());
            cmoTvCoupon.setText("-￥" + c);
            cmoTvYhq.setText("-￥" + c);
            total -= c;
        }
        if (cmoSwRed.isChecked()) {
            red = Double.valueOf(mob.getRed_bag());
            // The red bag is capped at the remaining total so the payable never goes negative; the
            // capped amount is what gets displayed.
            if (red > total) {//红包抵扣完
                red = total;
                total = 0;
            } else {//支付余额
                total = DoubleUtil.sub(total, red);
            }
        }

        int userpea = Integer.valueOf(mob.getMy_points());
        double peatormb = Double.valueOf(mob.getPoints_price());
        // Points needed is the ceiling of total over the rate. For example, total 10.25 at 0.5
        // gives 20.5, truncated to 20, and since 20×0.5 = 10 is below 10.25 it becomes 21.
        int pea = (int) (total / peatormb);
        if (total > pea * peatormb) {
            pea++;
        }//计算可用美豆
        if (cmoSwPea.isChecked()) {
            if (userpea < pea) {//可用美豆不足
                // When the balance is short, every owned point is used and its money value,
                // rounded to two decimals, is subtracted; otherwise points cover the whole
                // remainder.
                p = DoubleUtil.getTwoDecimal(DoubleUtil.mul(userpea, peatormb));
                total = DoubleUtil.sub(total, p);
            } else {
                p = total;
                total = 0;
            }
        }
        // Labels are rewritten on every call, so switching a deduction off puts its label back to
        // zero.
        cmoTvHb.setText("-￥" + DoubleUtil.getTwoString(red));
        cmoTvMddk.setText("-￥" + DoubleUtil.getTwoString(p));
        cmoTvTotalprice1.setText("￥" + DoubleUtil.getTwoString(total));
        cmoTvTotalprice2.setText("￥" + DoubleUtil.getTwoString(total));
    }

    private void getData() {
        // TreeMap keeps the parameters in key order before MapUtils.getjson turns them into the
        // single "json" form field.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("cart_id", id);
        map.put("city_id", getCity().getId() + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/MallShop/Cart/order/json/" + params);
        ((PostRequest) OkGo.post("http://shop.example/index.php?s=/MallShop/Cart/order").tag(this))
                .params("json", params)
                .execute(new OkGoCallback<MallOrderBean>(this, true, MallOrderBean.class) {
            @Override
            public void success(MallOrderBean result, String info) {
                // listCarts is replaced rather than filled, so the adapter has to be handed the
                // new list explicitly.
                mob = result;
                listCarts = result.getCart();
                adapterCart.setNewData(listCarts);
                addBean = result.getAddress();
                if (addBean == null) {//没有地址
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
                if (goodsprice > (p * peatormb)) {
                    p++;
                }
                cmoTvPea.setText("可用美豆" + userpea + "个");
                cmoTvGetpea.setText(mob.getPoints());
                cmoTvGoodsnum.setText("共计" + listCarts.size() + "件商品      小计：");
                cmoTvPrice.setText("￥" + mob.getPay_fee());
                cmoTvDdze.setText("￥" + mob.getPay_fee());
                cmoTvYf.setText("+￥" + mob.getYun_fee());
                cmoTvCoupon.setText(mob.getCoupon_des());
                listCoupon = mob.getCoupon();
                // A null or empty coupon list makes the coupon row unclickable, so couponPosition
                // stays 999 and listCoupon is never indexed.
                if (listCoupon == null || listCoupon.size() == 0) {
                    cmoBtCoupon.setClickable(false);
                }
                // Deduction labels are reset to zero and both totals to the raw pay_fee, matching
                // the state with both switches off.
                cmoTvYhq.setText("-￥0");
                cmoTvYfjm.setText("-￥" + mob.getYun_fee());
                cmoTvHb.setText("-￥0.00");
                cmoTvMddk.setText("-￥0");
                cmoTvTotalprice1.setText("￥" + mob.getPay_fee());
                cmoTvTotalprice2.setText("￥" + mob.getPay_fee());
                // A switch toggled before the preview arrived found mob null in count, so the
                // amounts are recomputed here once mob is set.
                if (cmoSwRed.isChecked() || cmoSwPea.isChecked()) {
                    count();
                }
            }

            @Override
            public void error(String info) {
                showToast(info);
                dismissLoading();
            }
        });
    }

    @OnClick({R.id.cmo_rl_noadd, R.id.cmo_ll_add, R.id.cmo_bt_coupon, R.id.cmo_bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both address views open the same picker with request code 13, which onActivityResult
            // matches.
            case R.id.cmo_rl_noadd:
                startActivityForResult(new Intent(CreatMallOrderActivity.this, SelectAddressActivity.class), 13);
                break;
            case R.id.cmo_ll_add:
                startActivityForResult(new Intent(CreatMallOrderActivity.this, SelectAddressActivity.class), 13);
                break;
            case R.id.cmo_bt_coupon:
                // The chosen index is stored first, then the totals are recomputed, and only then
                // is the popup closed.
                showCoupon(parent, listCoupon, new OnCouponchooseListenner() {
                    @Override
                    public void onChoose(int position, PopupWindow popCoupon) {
                        couponPosition = position;
                        count();
                        popCoupon.dismiss();
                    }
                });
                break;
            case R.id.cmo_bt_ok:
                creatOrder();
                break;
        }
    }

    private void creatOrder() {
        // Submission needs an address because its address_id is part of the request.
        if (addBean == null) {
            showToast("请先选择收货地址");
            return;
        }
        String gid = "";
        String gsid = "";
        String quantity = "";
        String price = "";
        // Each field is built with a leading comma that substring(1) strips later: goods ids 5 and
        // 8 give ",5,8", which becomes "5,8".
        for (CartBean cartBean : listCarts) {
            gid = gid + "," + cartBean.getGoods_id();
            gsid = gsid + "," + cartBean.getGoods_spec_id();
            quantity = quantity + "," + cartBean.getQuantity();
            price = price + "," + cartBean.getPrice();
        }
        String points;
        // The same coupon and red-bag order as count is repeated here to get discount_red and the
        // point count; only count's labels feed pay_fee.
        double total = Double.valueOf(mob.getPay_fee());
        if (couponPosition != 999) {
            int c = Integer.valueOf(listCoupon.get(couponPosition).getPar_value());
            total -= c;
        }
        String discount_red = "";
        if (cmoSwRed.isChecked()) {
            double red = Double.valueOf(mob.getRed_bag());
            if (red > total) {//红包抵扣完
                // discount_red carries the amount actually used: the capped total in this branch,
                // the full balance in the other. It stays empty when the switch is off.
                discount_red = total + "";
                total = 0;
            } else {//支付余额
                total = DoubleUtil.sub(total, red);
                discount_red = red + "";
            }
        }
        if (cmoSwPea.isChecked()) {
            // Points are sent as a count: the ceiling of the remainder over the rate, limited to
            // what the user owns. For example, a remainder of 60 at 0.5 needs 120 points, so
            // owning 40 sends "40".
            double d = DoubleUtil.div(total, Double.valueOf(mob.getPoints_price()));
            int p;
            if (d - (int) d > 0) {
                p = ((int) d) + 1;
            } else {
                p = (int) d;
            }
            if (Integer.valueOf(mob.getMy_points()) >= p) {
                points = p + "";
            } else {
                points = mob.getMy_points();
            }
        } else {
            points = "0";
        }
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("goods_id", gid.substring(1));
        map.put("goods_spec_id", gsid.substring(1));
        map.put("quantity", quantity.substring(1));
        map.put("price", price.substring(1));
        map.put("cart_id", id);
        map.put("comment", cmoEdPs.getText().toString());
        map.put("discount_points", points);
        map.put("address_id", addBean.getAddress_id());
        map.put("bonus_card_id", couponPosition == 999 ? "" : listCoupon.get(couponPosition).getCoupon_id());
        // total sends the undiscounted pay_fee. pay_fee is read back from the displayed total with
        // its leading currency sign cut off, so it depends on count having run for the current
        // state.
        map.put("total", mob.getPay_fee());
        map.put("discount_red", discount_red);
        map.put("pay_fee", cmoTvTotalprice2.getText().toString().substring(1));
        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/MallShop/Cart/addOrder/json/" + params);
        ((PostRequest) OkGo.post("http://shop.example/index.php?s=/MallShop/Cart/addOrder").tag(this))
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
            @Override
            public void success(OrderBean result, String info) {
                ordernum = result.getOrder_number();
                setShoppingCarChange();
                // A positive pay_price means money is still owed, so the payment screen gets the
                // order number, price and both payment endpoints. This screen and the cart screen
                // are then closed.
                if (Double.valueOf(result.getPay_price()) > 0) {
                    Intent i = new Intent(CreatMallOrderActivity.this, PayForGroupActivity.class);
                    i.putExtra("from", 15);
                    i.putExtra("num", ordernum);
                    i.putExtra("price", result.getPay_price());
                    i.putExtra("wechat", "http://shop.example/MallShop/Pay/goodsWeiChatPay/order_number/");
                    i.putExtra("ali", "http://shop.example/MallShop/Pay/goodsAliPay/order_number/");
                    startActivity(i);
                    getApp().finishActivity(CreatMallOrderActivity.class);
                    getApp().finishActivity(ShoppingCarActivity.class);
                } else {
                    // Orders fully covered by discounts skip the payment screen and are settled
                    // directly.
                    overOrder(result.getOrder_number());
                }
            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }

    /**
     * Settles an order whose price was fully covered by discounts, then shows the success screen
     * and closes both this screen and the cart screen.
     */
    private void overOrder(final String ordernum) {
        Map<String, String> map = new TreeMap<>();
        map.put("order_number", ordernum);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/MallShop/Pay/goodsPay/json/" + params);
        ((PostRequest) OkGo.post("http://shop.example/index.php?s=/MallShop/Pay/goodsPay").tag(this))
                .params("json", params)
                .execute(new OkGoCallback<String>(this, true, String.class) {
            @Override
            public void success(String result, String info) {
                showToast(info);
                Intent i = new Intent(CreatMallOrderActivity.this, PaySuccessActivity.class);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address picker is handled; the picked address comes
        // back as JSON in the "json" extra.
        if (requestCode == 13 && resultCode == RESULT_OK) {
            String json = data.getStringExtra("json");
            addBean = JsonHelper.parseObject(json, AddressBean.class);
            // A null address shows the no-address row again, the same display rule getData uses.
            if (addBean == null) {//没有地址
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
