/*
 * Lets the user set up and place a group-buy order for one goods id: it loads the item's group
 * options and coupons, lets the user pick an option, a quantity and a coupon, and then submits the
 * order. getData fills gb, the unit price p and the quantity cap max; checkCoupon then picks a
 * coupon, and display recomputes every shown amount and the price field. Each tap on a quantity
 * button repeats checkCoupon and then display, while a tag tap or a manual coupon choice goes
 * straight to display. creatGOrder sends the current state and, on success, opens
 * PayForGroupActivity.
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
import com.hf.ccwjbao.bean.GroupBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.NumberUtil;
import com.hf.ccwjbao.widget.flow.FlowLayout;
import com.hf.ccwjbao.widget.flow.TagAdapter;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CreatGroupActivity extends BaseActivity {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.creatgroup_tv_goodsname)
    TextView creatgroupTvGoodsname;
    @BindView(R.id.creatgroup_tv_price)
    TextView creatgroupTvPrice;
    @BindView(R.id.creatgroup_tfl)
    TagFlowLayout creatgroupTfl;
    @BindView(R.id.creatgroup_bt_less)
    View creatgroupBtLess;
    @BindView(R.id.creatgroup_tv_nums)
    TextView creatgroupTvNums;
    @BindView(R.id.creatgroup_bt_plus)
    View creatgroupBtPlus;
    @BindView(R.id.creatgroup_tv_total)
    TextView creatgroupTvTotal;
    @BindView(R.id.creatgroup_tv_coupon)
    TextView creatgroupTvCoupon;
    @BindView(R.id.creatgroup_tv_disprice)
    TextView creatgroupTvDisprice;
    @BindView(R.id.creatgroup_tv_cut)
    TextView creatgroupTvCut;
    @BindView(R.id.creatgroup_tv_phone)
    TextView creatgroupTvPhone;
    @BindView(R.id.creatgroup_bt_coupon)
    LinearLayout creatgroupBtCoupon;
    @BindView(R.id.creatgroup_bt_pay)
    TextView creatgroupBtPay;
    /**
     * This is the response from getData, and every button action and display read it, so it has to
     * be loaded before they run.
     */
    private GroupBean gb;
    private TagAdapter<GroupBean> adapter;
    /**
     * Goods id from the launching intent's "id" extra, sent by both requests.
     */
    private String id;
    /**
     * The less/plus buttons keep the quantity between 1 and max, and it is lowered to max when a
     * newly chosen option has a smaller cap.
     */
    private int num = 1;
    /**
     * Index of the chosen option in gb's group list; it starts at 0 to match the first tag, which
     * getData preselects.
     */
    private int select = 0;
    private int max;
    /**
     * Index into gb's coupon list, or 99 for no coupon; creatGOrder turns 99 into is_use_coupon
     * "2".
     */
    private int selectCoupon = 99;
    /**
     * Amount to pay (total minus coupon) as display last computed it, sent as "price" with the
     * order.
     */
    private double price = 0.00;
    /**
     * Unit price used for totals: the chosen group's price.
     */
    private double p;
    /**
     * Null until an order succeeds; after that it holds the returned order number, which the next
     * submission sends as del_order_num.
     */
    private String ordernum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView reads id from the intent, and getData needs that id, so the two calls have to
        // stay in this order.
        setContentView(R.layout.activity_creatgroup);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        setT("拼团购");

        creatgroupTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Set<Integer> selectPosSet = creatgroupTfl.getSelectedList();
                // The body runs once for each selected position that comes before the tapped one
                // in the set's iteration order and stops on reaching it; with an empty selection
                // it never runs.
                for (int i : selectPosSet) {
                    if (i == position) {
                        break;
                    }
                    select = position;
                    adapter.setSelectedList(position);
                    // Switching options reloads the unit price and cap from the new group entry,
                    // and num is cut to the new max so the less/plus bounds still hold.
                    p = Double.valueOf(gb.getGroup_list().get(select).getGroup_price());
                    max = Integer.valueOf(gb.getGroup_list().get(select).getGroup_num());
                    if (max < num) {
                        num = max;
                    }
                    // display keeps the current coupon only if the new total still meets its
                    // threshold; it does not pick a better one.
                    display();
                }
                return true;
            }
        });

    }


    @OnClick({R.id.creatgroup_bt_less, R.id.creatgroup_bt_plus, R.id.creatgroup_bt_coupon, R.id.creatgroup_bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.creatgroup_bt_less:
                // The lower bound is 1; the coupon is re-picked because the best eligible coupon
                // depends on p*num.
                if (num != 1) {
                    num--;
                    checkCoupon();
                    display();
                }
                break;
            case R.id.creatgroup_bt_plus:
                // The upper bound is the chosen option's group_num.
                if (num != max) {
                    num++;
                    checkCoupon();
                    display();
                }
                break;
            case R.id.creatgroup_bt_coupon:
                // The coupon picker opens only when there is at least one coupon.
                if (gb.getCoupon_list() != null && gb.getCoupon_list().size() >= 1) {
                    showCoupon(parent, gb.getCoupon_list(), new OnCouponchooseListenner() {
                        @Override
                        public void onChoose(int position, PopupWindow popCoupon) {
                            // A manual choice is accepted only when the total strictly exceeds the
                            // threshold; a total of 50 against a threshold of 50 is refused here,
                            // while checkCoupon and display accept equality.
                            double f = p * num;
                            if (f > Double.valueOf(gb.getCoupon_list().get(position).getThreshold())) {
                                selectCoupon = position;
                                display();
                                popCoupon.dismiss();
                            } else {
                                showToast("不满足使用条件");
                            }

                        }
                    });
                }
                break;
            case R.id.creatgroup_bt_pay:
                creatGOrder();
                break;
        }
    }

    private void creatGOrder() {
        // TreeMap iterates its keys in sorted order when the map is turned into the json
        // parameter.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("goods_id", id);
        map.put("buy_num", num + "");
        map.put("group_mode_id", gb.getGroup_list().get(select).getId());
        // ordernum is null on the first submission.
        map.put("del_order_num", ordernum);
        if (selectCoupon == 99) {
            map.put("is_use_coupon", "2");
        } else {
            map.put("is_use_coupon", "1");
            map.put("coupon_id", gb.getCoupon_list().get(selectCoupon).getId());
        }
        // Sends whatever display last computed; this method does not recompute the price.
        map.put("price", price + "");

        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/FriendGroup/initiateAddOrder/json/" + params);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/FriendGroup/initiateAddOrder").tag(this).params("json", params).execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
            @Override
            public void success(OrderBean result, String info) {
                // The order number is kept so that a later submission passes it as del_order_num.
                ordernum = result.getOrder_num();
                Intent i = new Intent(CreatGroupActivity.this, PayForGroupActivity.class);
                i.putExtra("from", 1);
                i.putExtra("num", ordernum);
                // The payment screen gets the server's pay_price, not the local price field.
                i.putExtra("price", result.getPay_price());
                i.putExtra("ali", "http://api.example/WMHFriend/Register/aliTwoCoupon/order_number/");
                i.putExtra("wechat", "http://api.example/WMHFriend/Register/weiTwoCoupon/order_number/");
                startActivity(i);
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
        map.put("goods_id", id);
        map.put("type", "2");

        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/FriendGroup/goodsBooking/json/" + params);
        OkGo.<GroupBean>post("http://api.example/index.php?s=/WMHFriend/FriendGroup/goodsBooking").tag(this).params("json", params)
                .execute(new OkGoCallback<GroupBean>(this, true, GroupBean.class) {
                    @Override
                    public void success(GroupBean result, String info) {
                        gb = result;
                        final LayoutInflater mInflater = LayoutInflater.from(CreatGroupActivity.this);
                        adapter = new TagAdapter<GroupBean>(gb.getGroup_list()) {
                            @Override
                            public View getView(FlowLayout parent, int position, GroupBean groupBean) {
                                // The tag view is inflated without attaching it, so the flow
                                // layout can add it itself.
                                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv2, creatgroupTfl, false);
                                tv.setText(groupBean.getName());
                                return tv;
                            }
                        };
                        creatgroupTfl.setAdapter(adapter);
                        creatgroupTvGoodsname.setText(gb.getTag_name() + gb.getGoods_name());
                        creatgroupTvPrice.setText("￥" + gb.getOrg_price());
                        creatgroupTvPhone.setText(gb.getPhone());
                        // select is still 0 here, so the first option sets the starting price and
                        // cap, and preselecting tag 0 keeps the UI in step with that.
                        p = Double.valueOf(gb.getGroup_list().get(select).getGroup_price());
                        max = Integer.valueOf(gb.getGroup_list().get(select).getGroup_num());
                        adapter.setSelectedList(0);
                        // This runs after p is set because the coupon choice depends on p*num.
                        checkCoupon();
                        display();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    private void display() {
        // Example: p 30, num 2, org_price 40 and a coupon worth 10 with threshold 50 give total
        // 60, old 80, a pay amount of 50 and a shown saving of (80-60)+10 = 30.
        double total = NumberUtil.mul(p, num);
        double old = NumberUtil.mul(Double.valueOf(gb.getOrg_price()), num);
        double c1 = 0.00;
        if (gb.getCoupon_list() == null || gb.getCoupon_list().size() < 1) {
            creatgroupTvCoupon.setText("暂无可使用抵用券");
        } else {
            // The chosen coupon is checked again here: if the total fell below its threshold, the
            // coupon is dropped and nothing is deducted.
            if (selectCoupon != 99) {
                double c2 = Double.valueOf(gb.getCoupon_list().get(selectCoupon).getThreshold());
                c1 = Double.valueOf(gb.getCoupon_list().get(selectCoupon).getPar_value());
                if (total < c2) {
                    selectCoupon = 99;
                    c1 = 0.00;
                    creatgroupTvCoupon.setText("未使用抵用券");
                } else {
                    creatgroupTvCoupon.setText("-￥" + c1);
                }
            } else {
                creatgroupTvCoupon.setText("未使用抵用券");
            }
        }
        creatgroupTvNums.setText(num + "");
        creatgroupTvTotal.setText("￥" + total);
        creatgroupTvDisprice.setText("￥" + NumberUtil.sub(total, c1));
        creatgroupTvCut.setText("(已优惠:￥" + NumberUtil.add(NumberUtil.sub(old, total), c1) + ")");
        creatgroupBtPay.setText("去支付  " + NumberUtil.sub(total, c1) + "元");

        // The pay amount is cached for creatGOrder.
        price = NumberUtil.sub(total, c1);
    }

    /**
     * 判断当前金额下最优的选择
     */
    private void checkCoupon() {
        // With no coupons, selectCoupon keeps its value.
        if (gb.getCoupon_list() == null || gb.getCoupon_list().size() < 1) {
            return;
        } else {
            // Picks the eligible coupon (threshold at most p*num) with the largest par value, and
            // on a tie the earlier index wins. Example: with f 60 and coupons (10, threshold 50),
            // (20, threshold 80), (15, threshold 60), the second is skipped and the result is
            // index 2.
            double f = NumberUtil.mul(p, num);
            double c1 = 0.00;
            // The reset comes first, so when no coupon qualifies, or none has a par value above 0,
            // the result is no coupon.
            selectCoupon = 99;

            for (int i = 0; i < gb.getCoupon_list().size(); i++) {
                double c2 = Double.valueOf(gb.getCoupon_list().get(i).getPar_value());
                double c3 = Double.valueOf(gb.getCoupon_list().get(i).getThreshold());
                if (f < c3) {
                    continue;
                }
                if (c2 > c1) {
                    c1 = c2;
                    selectCoupon = i;
                }
            }
        }
    }
}
