/*
 * Loads the details of an existing group order, picks the best coupon it qualifies for, shows the
 * prices, and submits a join order for one item. The order number and goods id come from the
 * launching intent. getData stores the fetched bean in gb, then runs checkCoupon and display. The
 * coupon popup and the pay button then read and update the shared selectCoupon and price fields.
 * The bean is dereferenced by both buttons, so the fetch must have succeeded before either is
 * used.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.CouponBean;
import com.hf.ccwjbao.bean.GroupBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.NumberUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

public class CreatJoinOrderActivity extends BaseActivity {


    @BindView(R.id.cjgo_tv_goodsname)
    TextView cjgoTvGoodsname;
    @BindView(R.id.cjgo_tv_price)
    TextView cjgoTvPrice;
    @BindView(R.id.cjgo_tv_total)
    TextView cjgoTvTotal;
    @BindView(R.id.cjgo_tv_coupon)
    TextView cjgoTvCoupon;
    @BindView(R.id.cjgo_tv_disprice)
    TextView cjgoTvDisprice;
    @BindView(R.id.cjgo_tv_cut)
    TextView cjgoTvCut;
    @BindView(R.id.cjgo_tv_phone)
    TextView cjgoTvPhone;
    @BindView(R.id.cjgo_bt_coupon)
    LinearLayout cjgoBtCoupon;
    @BindView(R.id.cjgo_bt_pay)
    TextView cjgoBtPay;
    @BindView(R.id.cjgo_tv_type)
    TextView cjgoTvType;
    /**
     * Group order number from the intent extra "id"; both requests send it as common_order_num.
     */
    private String id;
    private GroupBean gb;
    private String coupon_id = "";
    private String is_use_coupon = "2";
    /**
     * Payable amount from the latest display pass; creatOrder sends it as the price parameter.
     */
    private double price;
    /**
     * Stays null until an order has been created here, and is sent as del_order_num on each order
     * request.
     */
    private String ordernum;
    private String goodsid;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Index into the bean's coupon list of the chosen coupon; the value 99 means no coupon is
     * chosen.
     */
    private int selectCoupon = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_creatjoinorder);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        goodsid = getIntent().getStringExtra("goodsid");
        setT("拼团购");
    }

    @OnClick({R.id.cjgo_bt_coupon, R.id.cjgo_bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cjgo_bt_coupon:
                // The picker opens only when the bean has at least one coupon; otherwise the click
                // does nothing.
                if (gb.getCoupon_list() != null && gb.getCoupon_list().size() >= 1) {
                    showCoupon(parent, gb.getCoupon_list(), new OnCouponchooseListenner() {
                        @Override
                        public void onChoose(int position, PopupWindow p) {
                            // A pick is accepted only when the discounted price is strictly above
                            // the coupon's threshold. On rejection a toast is shown and the popup
                            // stays open.
                            if (Double.valueOf(gb.getDis_price()) > Double.valueOf(gb.getCoupon_list().get(position).getThreshold())) {
                                selectCoupon = position;
                                display();
                                p.dismiss();
                            } else {
                                showToast("不满足使用条件");
                            }
                        }
                    });
                }
                break;
            case R.id.cjgo_bt_pay:
                creatOrder();
                break;
        }
    }

    private void creatOrder() {
        // The 99 sentinel becomes an empty coupon id with flag "2"; any real index sends that
        // coupon's id with flag "1".
        coupon_id = selectCoupon == 99 ? "" : gb.getCoupon_list().get(selectCoupon).getId();
        is_use_coupon = selectCoupon == 99 ? "2" : "1";
        // A TreeMap keeps the keys sorted before MapUtils.getjson turns them into the single json
        // form parameter.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("goods_id", goodsid);
        map.put("coupon_id", coupon_id);
        map.put("activity_id", "");
        map.put("is_use_coupon", is_use_coupon);
        map.put("is_use_activity", "2");
        map.put("buy_num", "1");
        map.put("group_mode_id", gb.getGroup_mode_id());
        map.put("common_order_num", id);
        map.put("price", price + "");
        map.put("type", "1");
        map.put("del_order_num", ordernum);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/WMHFriend/FriendGroup/OfferedAddOrder/json/" + params);
        OkGo.<String>post("http://try.shop.example/index.php?s=/WMHFriend/FriendGroup/OfferedAddOrder")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        // The returned order number and pay price go to the payment screen, and
                        // this screen closes so it cannot be submitted again from the back stack.
                        ordernum = result.getOrder_num();
                        Intent i = new Intent(CreatJoinOrderActivity.this, PayForGroupActivity.class);
                        i.putExtra("from", 2);
                        i.putExtra("num", ordernum);
                        i.putExtra("price", result.getPay_price());
                        i.putExtra("ali", "http://try.shop.example/WMHFriend/Register/aliOneCoupon/order_number/");
                        i.putExtra("wechat", "http://try.shop.example/WMHFriend/Register/weiOneCoupon/order_number/");
                        startActivity(i);
                        finish();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("common_order_num", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/WMHFriend/FriendGroup/joinCoupon/json/" + params);
        OkGo.<String>post("http://try.shop.example/index.php?s=/WMHFriend/FriendGroup/joinCoupon")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<GroupBean>(this, true, GroupBean.class) {
                    @Override
                    public void success(GroupBean result, String info) {
                        // gb has to be assigned before checkCoupon and display run, because both
                        // read the coupon list and prices from it.
                        gb = result;
                        LayoutInflater inflater = LayoutInflater.from(CreatJoinOrderActivity.this);
                        cjgoTvGoodsname.setText(gb.getTag_name() + gb.getGoods_name());
                        cjgoTvPrice.setText("￥" + gb.getOrg_price());
                        cjgoTvPhone.setText(gb.getPhone());
                        cjgoTvType.setText(gb.getName());
                        // checkCoupon runs first so that the first render already shows the
                        // automatically chosen coupon.
                        checkCoupon();
                        display();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * Computes the payable amount as the discounted price minus the chosen coupon's par value. The
     * savings are (original minus discounted) plus that par value. For example, with original 120,
     * discounted 100 and a coupon of 15, the amount is 85 and the savings are 35.
     */
    private void display() {
        double total = Double.valueOf(gb.getDis_price());
        double old = Double.valueOf(gb.getOrg_price());
        double c = 0;
        if (gb.getCoupon_list() != null && gb.getCoupon_list().size() >= 1) {
            if (selectCoupon != 99) {
                double c1 = Double.valueOf(gb.getCoupon_list().get(selectCoupon).getThreshold());
                c = Double.valueOf(gb.getCoupon_list().get(selectCoupon).getPar_value());
                // Checks the threshold again, now with a non-strict comparison. A coupon that no
                // longer fits is dropped and the sentinel is restored.
                if (total < c1) {
                    selectCoupon = 99;
                    c = 0;
                    cjgoTvCoupon.setText("未使用抵用券");
                } else {
                    cjgoTvCoupon.setText("-￥" + c);
                }
            } else {
                cjgoTvCoupon.setText("未使用抵用券");
            }

        } else {
            cjgoTvCoupon.setText("暂无可使用抵用券");
        }
        cjgoTvTotal.setText("￥" + total);
        cjgoTvCoupon.setText("不与活动同享");
        // NumberUtil does the subtraction and addition, and the shown amounts are built from its
        // results.
        cjgoTvDisprice.setText("￥" + NumberUtil.sub(total, c));
        cjgoTvCut.setText("(已优惠:￥" + NumberUtil.add(NumberUtil.sub(old, total), c) + ")");
        cjgoBtPay.setText("去支付  " + NumberUtil.sub(total, c) + "元");
        // Stores the same amount shown on the pay button, so the request sends what the user saw.
        price = NumberUtil.sub(total, c);
    }

    /**
     * Resets the choice to none and then scans every coupon whose threshold the discounted price
     * reaches. For example, with a discounted price of 100 and coupons (10, threshold 80), (20,
     * threshold 150) and (15, threshold 100), the first one is taken, the second is skipped, and
     * the third replaces it, so selectCoupon ends as 2.
     */
    private void checkCoupon() {
        if (gb.getCoupon_list() != null && gb.getCoupon_list().size() >= 1) {
            double total = Double.valueOf(gb.getDis_price());
            double c = 0;
            selectCoupon = 99;
            for (int i = 0; i < gb.getCoupon_list().size(); i++) {
                double cost = Double.valueOf(gb.getCoupon_list().get(i).getPar_value());
                double cost1 = Double.valueOf(gb.getCoupon_list().get(i).getThreshold());
                // pick the largest coupon whose threshold the price reaches
                if (total < cost1) {

                } else {
                    // The strict comparison means that when two coupons have equal value, the
                    // earlier one in the list is kept.
                    if (cost > c) {
                        c = cost;
                        selectCoupon = i;
                    }
                }

            }
        }
    }
}
