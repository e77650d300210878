/*
 * Order-confirmation screen for one goods item. onCreate waits for a location callback, then
 * getData posts the uuid, item id and coordinates and fills the views from the returned GroupBean.
 * Picking a coupon or toggling either switch calls count, which rebuilds the payable amount from
 * gb and updates the labels. creatOrder repeats the same deductions to build the order request,
 * then routes to the payment screen or, if nothing is owed, to the success screen. gb, listCoupon
 * and couponPosition are shared by all of these, and gb stays null until getData succeeds.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.CouponBean;
import com.hf.ccwjbao.bean.GroupBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.DoubleUtil;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CreatOrderActivity extends BaseActivity {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.servergoods_riv)
    RoundedImageView servergoodsRiv;
    @BindView(R.id.servergoods_tv_goodsname)
    TextView servergoodsTvGoodsname;
    @BindView(R.id.servergoods_tv_goodsprice)
    TextView servergoodsTvGoodsprice;
    @BindView(R.id.servergoods_tv_shopname)
    TextView servergoodsTvShopname;
    @BindView(R.id.servergoods_tv_orgname)
    TextView servergoodsTvOrgname;
    @BindView(R.id.servergoods_tv_add)
    TextView servergoodsTvAdd;
    @BindView(R.id.servergoods_tv_dis)
    TextView servergoodsTvDis;
    @BindView(R.id.creatorder_tv_xiaoji)
    TextView creatorderTvXiaoji;
    @BindView(R.id.creatorder_tv_coupon)
    TextView creatorderTvCoupon;
    @BindView(R.id.creatorder_bt_coupon)
    LinearLayout creatorderBtCoupon;
    @BindView(R.id.creatorder_tv_red)
    TextView creatorderTvRed;
    @BindView(R.id.creatorder_sw_red)
    Switch creatorderSwRed;
    @BindView(R.id.creatorder_tv_pea)
    TextView creatorderTvPea;
    @BindView(R.id.creatorder_sw_pea)
    Switch creatorderSwPea;
    @BindView(R.id.creatorder_tv_ddze)
    TextView creatorderTvDdze;

    @BindView(R.id.creatorder_tv_yhq)
    TextView creatorderTvYhq;
    @BindView(R.id.creatorder_tv_hb)
    TextView creatorderTvHb;
    @BindView(R.id.creatorder_tv_mddk)
    TextView creatorderTvMddk;

    @BindView(R.id.creatorder_tv_hj)
    TextView creatorderTvHj;
    @BindView(R.id.creatorder_tv_totalprice)
    TextView creatorderTvTotalprice;
    @BindView(R.id.creatorder_bt_ok)
    TextView creatorderBtOk;
    @BindView(R.id.creatorder_tv_new)
    TextView creatorderTvNew;
    @BindView(R.id.creatorder_ll_new)
    LinearLayout creatorderLlNew;

    private String id;
    private GroupBean gb;
    private List<CouponBean> listCoupon;
    /**
     * Holds 999 while no coupon is chosen; otherwise it is the index into listCoupon set by the
     * coupon popup, and every read of listCoupon checks this value first.
     */
    private int couponPosition = 999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_creatorder);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // getData is started only from the location callback, so the coordinates it sends are read
        // after getLoc has reported.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData();
            }
        });


    }

    private void initView() {
        // This id is sent as "id" in getData and as "goods_id" in creatOrder; it is null when the
        // intent carries no "id" extra.
        id = getIntent().getStringExtra("id");
        setT("提交订单");

        // Both switches recompute on every toggle; before data arrives count returns at once
        // because gb is still null.
        creatorderSwRed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                count();
            }
        });
        creatorderSwPea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                count();

            }
        });
    }

    /**
     * 计算总价
     */
    private void count() {
        // Guards against toggles or coupon picks made before getData has stored gb.
        if (gb == null) return;
        // Deductions run in a fixed order: activity reduction, then coupon, then balance, then
        // points, each taking from what is left. creatOrder uses the same order, so the total
        // shown here matches the price that is sent.
        double total = Double.valueOf(gb.getPrice());
        //活动立减
        if("0".equals(gb.getIs_activity_type())) {
            double  aaa = Double.valueOf(gb.getActivity_price());

            total -=aaa;
        }
        double p = 0.00;
        double red = 0.00;

        if (couponPosition != 999) {
            // par_value is parsed as an int, so the coupon amount is always a whole number of
            // yuan.
            int c = Integer.valueOf(listCoupon.get(couponPosition).getPar_value());
            creatorderTvCoupon.setText("-￥" + c);
            creatorderTvYhq.setText("-￥" + c);
            total = total - c;
        }
        // Balance is capped at the remaining total, e.g. total 30 with balance 50 gives red 30 and
        // total 0, while balance 10 gives red 10 and total 20.
        if (creatorderSwRed.isChecked()) {
            red = Double.valueOf(gb.getUser_balance());
            if (red > total) {
                red = total;
                total = 0;
            } else {
                total = DoubleUtil.sub(total, red);
            }
        }


        // pea is the number of points needed to cover the remaining total, rounded up. For
        // example, total 10 at 0.3 per point gives 10/0.3 = 33.33, cast to 33; since 33*0.3 = 9.9
        // < 10, pea becomes 34.
        int userpea = Integer.valueOf(gb.getUser_points());
        double peatormb = Double.valueOf(gb.getPoints_probability());
        int pea = (int) (total / peatormb);
        if(total>pea*peatormb)pea+=1;
        if (creatorderSwPea.isChecked()) {
            // When the user has fewer points than needed, all of them are spent, e.g. 20 points at
            // 0.3 gives p = 6.00 and leaves 4 of a total of 10. Otherwise the points cover the
            // whole remainder and total drops to 0.
            if (userpea < pea) {
                //美豆不够抵扣全部,只用掉全部美豆
                p = DoubleUtil.getTwoDecimal(DoubleUtil.mul(userpea, peatormb));
                total = DoubleUtil.sub(total, p);
            } else {
                p = total;
                total = 0;
            }

        }

        // red and p stay 0.00 when their switches are off, so turning a switch off resets its line
        // on the next count.
        creatorderTvHb.setText("-￥" + DoubleUtil.getTwoString(red));
        creatorderTvMddk.setText("-￥" + DoubleUtil.getTwoString(p));
        creatorderTvHj.setText("￥" + DoubleUtil.getTwoString(total));
        creatorderTvTotalprice.setText("￥" + DoubleUtil.getTwoString(total));
    }
    @OnClick({R.id.creatorder_bt_coupon, R.id.creatorder_bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.creatorder_bt_coupon:
                // The popup reports the chosen index; storing it before count means the new coupon
                // is applied, and the popup is closed afterwards.
                showCoupon(parent, listCoupon, new OnCouponchooseListenner() {
                    @Override
                    public void onChoose(int position, PopupWindow popCoupon) {
                        couponPosition = position;
                        count();
                        popCoupon.dismiss();
                    }
                });
                break;
            case R.id.creatorder_bt_ok:
                creatOrder();
                break;
        }
    }

    /**
     * Recomputes from gb rather than reading the labels, so gb must already have been loaded by
     * getData. It also records how much balance and how many points were actually used, for the
     * request.
     */
    private void creatOrder() {
        double total = Double.valueOf(gb.getPrice());

        //活动立减
        if("0".equals(gb.getIs_activity_type())) {
            double  aaa = Double.valueOf(gb.getActivity_price());

            total -=aaa;
        }


        // Holds the balance actually applied, as a double turned into text such as "20.0", or "0"
        // when the switch is off.
        String discount_red = "0";
        if (couponPosition != 999) {
            int c = Integer.valueOf(listCoupon.get(couponPosition).getPar_value());
            total = total - c;
        }
        if (creatorderSwRed.isChecked()) {
            double red = Double.valueOf(gb.getUser_balance());
            if (red > total) {
                discount_red = total + "";
                total = 0;
            } else {
                total = DoubleUtil.sub(total, red);
                discount_red = red + "";
            }
        }

        // points is the count of points spent and user_points is the money they cover; both stay
        // zero when the points switch is off.
        String points = "0";
        double user_points = 0.0;
        if (creatorderSwPea.isChecked()) {
            int userpea = Integer.valueOf(gb.getUser_points());
            double peatormb = Double.valueOf(gb.getPoints_probability());
            int pea = (int) (total / peatormb);
            if(total>pea*peatormb)pea+=1;
            if (userpea < pea) {
                points = userpea + "";
                //美豆不够抵扣全部,只用掉全部美豆
                user_points = DoubleUtil.getTwoDecimal(DoubleUtil.mul(userpea, peatormb));
                total = DoubleUtil.sub(total, user_points);
            } else {
                // When enough points are held, the rounded-up count pea is sent, and user_points
                // equals the whole remaining total.
                points = pea + "";
                user_points = total;
                total = 0;
            }

        }


        // TreeMap iterates its keys in sorted order, so MapUtils.getjson receives them in that
        // order.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("goods_id", id);
        // With no coupon chosen, coupon_id is empty and is_use_coupon is "2"; otherwise it is the
        // chosen coupon's id with "1".
        map.put("coupon_id", couponPosition == 999 ? "" : listCoupon.get(couponPosition).getId());
        map.put("is_use_coupon",couponPosition == 999 ? "2" :"1");
        map.put("buy_num", "1");
        map.put("user_balance", discount_red);
        map.put("user_points", user_points + "");
        map.put("points", points);
        // price is what is left after every deduction, as a double turned into text.
        map.put("price", total + "");

        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/WMHShop/Shop/OfferedAddOrder" + "/json/" + params);

        OkGo.<OrderBean>post("http://shop.example/index.php?s=/WMHShop/Shop/OfferedAddOrder")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        // A null result, or a pay_price that is empty or "0", means nothing is
                        // owed. Otherwise the order number and server-side pay_price go to the
                        // payment screen with from = 3, and this screen and WorksDetailActivity
                        // are finished.
                        if (result==null||StringUtils.isEmpty(result.getPay_price())||"0".equals(result.getPay_price())){
                            //无需支付
                            overOrder();
                        }else{
                            String ordernum = result.getOrder_num();
                            Intent i = new Intent(CreatOrderActivity.this, PayForGroupActivity.class);
                            i.putExtra("from", 3);
                            i.putExtra("num", ordernum);
                            i.putExtra("price", result.getPay_price());
                            i.putExtra("ali", "http://shop.example/WMHShop/Shop/aliTwoCoupon/order_number/");
                            i.putExtra("wechat", "http://shop.example/WMHShop/Shop/weiTwoCoupon/order_number/");
                            startActivity(i);
                            getApp().finishActivity(CreatOrderActivity.class);
                            getApp().finishActivity(WorksDetailActivity.class);
                        }

                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });

    }

    /**
     * Finishes CreatPostsOrderActivity and WorksDetailActivity through the app object, then opens
     * the success screen with from = 3.
     */
    private void overOrder() {
        getApp().finishActivity(CreatPostsOrderActivity.class);
        getApp().finishActivity(WorksDetailActivity.class);
        Intent i=new Intent(this, PaySuccessActivity.class);
        i.putExtra("from",3);
        startActivity(i);
    }

    /**
     * Sends uuid, id, lat and lng as one "json" form parameter. On success it stores the result in
     * gb, which count and creatOrder depend on, and fills every view with the base price and zero
     * discounts.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("id", id);
        map.put("lat", GlobalConstants.LAT+"");
        map.put("lng",GlobalConstants.LNG+"");

        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/WMHShop/Shop/goodsBooking" + "/json/" + params);
        OkGo.<GroupBean>post("http://shop.example/index.php?s=/WMHShop/Shop/goodsBooking")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<GroupBean>(this, true, GroupBean.class) {
                    @Override
                    public void success(GroupBean result, String info) {
                        gb = result;
                        GlideImgManager.loadImage(CreatOrderActivity.this, gb.getPic(), servergoodsRiv);

                        servergoodsTvGoodsname.setText(gb.getGoods_name());
                        servergoodsTvGoodsprice.setText("￥" + gb.getPrice());
                        servergoodsTvShopname.setText(gb.getShop_name());
                        servergoodsTvOrgname.setText("￥" + gb.getOrg_price());
                        // setFlags replaces all paint flags with strike-through only, so the
                        // original price is drawn struck out.
                        servergoodsTvOrgname.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        servergoodsTvAdd.setText(gb.getAddress());
                        servergoodsTvDis.setText(gb.getDistance());

                        creatorderTvXiaoji.setText("￥" + gb.getPrice());
                        listCoupon = gb.getCoupon_list();
                        // A null or empty coupon list shows a no-coupon label and makes the coupon
                        // row unclickable, so showCoupon is never opened without coupons.
                        if (listCoupon==null||listCoupon.size()==0){
                            creatorderTvCoupon.setText("无可用优惠券");
                            creatorderBtCoupon.setClickable(false);
                        }else{
                            creatorderTvCoupon.setText(gb.getCoupon_list().size() + "张可用");
                        }

                        // Blank balance or points become "0" so that the later Double and Integer
                        // parses in count and creatOrder get a number.
                        if (StringUtils.isEmpty(gb.getUser_balance()))
                            gb.setUser_balance("0");
                        if (StringUtils.isEmpty(gb.getUser_points()))
                            gb.setUser_points("0");
                        creatorderTvRed.setText("可用余额" + gb.getUser_balance() + "元");
                        //初始化折扣数据
                        double goodsprice = Double.valueOf(gb.getPrice());
                        int userpea = Integer.valueOf(gb.getUser_points());
                        double peatormb = Double.valueOf(gb.getPoints_probability());
                        int p = (int) (goodsprice / peatormb);
                        if(goodsprice>p*peatormb)p+=1;
                        creatorderTvPea.setText("可用美豆" + userpea + "个");


                        // Sets the default breakdown: the base price with zero coupon, balance and
                        // points lines.
                        creatorderTvDdze.setText("￥" + gb.getPrice());
                        creatorderTvYhq.setText("-￥0");
                        creatorderTvHb.setText("-￥0.00");
                        creatorderTvMddk.setText("-￥0");
                        creatorderTvHj.setText("￥" + gb.getPrice());
                        creatorderTvTotalprice.setText("￥" + gb.getPrice());
                        // With activity type "0", the reduction line is shown and both totals show
                        // the price minus activity_price, e.g. 100 - 20 shown as ￥80.00.
                        if("0".equals(gb.getIs_activity_type())) {
                            Double aaa=Double.valueOf(gb.getActivity_price());
                            creatorderTvNew.setText("-￥"+gb.getActivity_price());
                            creatorderTvHj.setText("￥"+DoubleUtil.getTwoString(goodsprice-aaa));
                            creatorderTvTotalprice.setText("￥"+DoubleUtil.getTwoString(goodsprice-aaa));
                            creatorderLlNew.setVisibility(View.VISIBLE);
                        }
                        else{
                            creatorderLlNew.setVisibility(View.GONE);
                        }
                        // If either switch is already on when data arrives, count reapplies the
                        // deductions over the defaults just set.
                        if (creatorderSwRed.isChecked() || creatorderSwPea.isChecked()) {
                            count();
                        }


                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }




}
