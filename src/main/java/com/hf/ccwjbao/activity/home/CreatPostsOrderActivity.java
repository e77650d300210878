/*
 * Shows the goods and author details for one item, then lets the user cover part or all of the
 * price with points before ordering. `getData` sets `goodsprice`, `userpea` and `peatormb`, and
 * both `count` and `creatOrder` depend on them; all three stay 0 until the load succeeds. `count`
 * only updates the displayed price. `creatOrder` recomputes the amounts itself and posts them.
 * After a successful order, both this screen and `WorksDetailActivity` are finished. The user then
 * lands on the payment screen if the server returns an amount to pay, or on the success screen if
 * it does not.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.CPOBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.DoubleUtil;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Map;
import java.util.TreeMap;

public class CreatPostsOrderActivity extends BaseActivity {

    @BindView(R.id.cpo_riv_goods)
    RoundedImageView cpoRivGoods;
    @BindView(R.id.cpo_tv_goodsname)
    TextView cpoTvGoodsname;
    @BindView(R.id.cpo_tv_goodsprice)
    TextView cpoTvGoodsprice;
    @BindView(R.id.cpo_riv_authorhead)
    RoundedImageView cpoRivAuthorhead;
    @BindView(R.id.cpo_tv_authorname)
    TextView cpoTvAuthorname;
    @BindView(R.id.cpo_tv_authorgrade)
    ImageView cpoTvAuthorgrade;
    @BindView(R.id.cpo_rv_author)
    RatingView cpoRvAuthor;
    @BindView(R.id.cpo_tv_authorscore)
    TextView cpoTvAuthorscore;
    @BindView(R.id.cpo_tv_authorordernum)
    TextView cpoTvAuthorordernum;
    @BindView(R.id.cpo_tv_authorshopname)
    TextView cpoTvAuthorshopname;
    @BindView(R.id.cpo_sw_pea)
    Switch cpoSwPea;
    @BindView(R.id.cpo_tv_pea)
    TextView cpoTvPea;
    @BindView(R.id.cpo_tv_date)
    TextView cpoTvDate;
    @BindView(R.id.cpo_tv_goodstotal)
    TextView cpoTvGoodstotal;
    @BindView(R.id.cpo_tv_price)
    TextView cpoTvPrice;
    @BindView(R.id.cpo_tv_price2)
    TextView cpoTvPrice2;
    @BindView(R.id.cpo_bt_ok)
    TextView cpoBtOk;
    @BindView(R.id.parent)
    LinearLayout parent;
    private String id;
    private CPOBean ob;
    /**
     * Discounted price of the goods, taken from `dis_price`.
     */
    private double goodsprice;
    /**
     * Number of points the user holds.
     */
    private int userpea;
    /**
     * Money value of one point. Points times this gives the deduction.
     */
    private double peatormb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_creat_posts_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initView();
        getData();
    }



    private void initView() {

        setT("确认订单");
        id = getIntent().getStringExtra("id");

        // Toggling the switch only refreshes the labels. The amounts actually sent are worked out
        // again in `creatOrder`.
        cpoSwPea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                count();
            }
        });

    }

    /**
     * With the switch on, the deduction is `userpea * peatormb`. For example, 300 points at 0.01
     * against a price of 10 gives 3, so the label shows `getTwoString(10 - 3)`. If the deduction
     * exceeds the price, the label shows 0. An exactly equal deduction goes to the else branch and
     * subtracts down to zero.
     */
    private void count() {
        if(cpoSwPea.isChecked()){
            if(userpea*peatormb>goodsprice){
                cpoTvPrice.setText("￥"+0);
                cpoTvPrice2.setText("￥"+0);

            }else{
                cpoTvPrice.setText("￥"+DoubleUtil.getTwoString(DoubleUtil.sub(goodsprice,DoubleUtil.mul(userpea,peatormb))));
                cpoTvPrice2.setText("￥"+DoubleUtil.getTwoString(DoubleUtil.sub(goodsprice,DoubleUtil.mul(userpea,peatormb))));
            }
        }else{
            cpoTvPrice.setText("￥"+goodsprice);
            cpoTvPrice2.setText("￥"+goodsprice);

        }
    }

    private void getData() {
        Map<String, String> map = new TreeMap<String, String>();
        map.put("uuid", getUser_2().getUuid());
        map.put("id", id);
        String result = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/AppShop/Shop/friOrder/json/" + result);
        PostRequest<String> params = OkGo.<String>post("http://api.shop.example/index.php?s=/AppShop/Shop/friOrder")
                .tag(this)
                .params("json", result);
        params.execute(new OkGoCallback<CPOBean>(this, true, CPOBean.class) {
            @Override
            public void success(CPOBean result, String info) {
                ob = result;
                GlideImgManager.loadImage(CreatPostsOrderActivity.this, ob.getPic(), cpoRivGoods);
                GlideImgManager.loadImage(CreatPostsOrderActivity.this, ob.getImage(), cpoRivAuthorhead);
                GlideImgManager.loadImage(CreatPostsOrderActivity.this, ob.getGrade(), cpoTvAuthorgrade);
                cpoTvGoodsname.setText(ob.getGoods_name());
                cpoTvGoodsprice.setText("￥" + ob.getDis_price());
                cpoTvAuthorname.setText(ob.getNickname());
                // The score string feeds both the rating bar, parsed as a float, and the text
                // label.
                cpoRvAuthor.setRating(Float.valueOf(ob.getScore()));
                cpoTvAuthorscore.setText(ob.getScore() + "分");
                cpoTvAuthorordernum.setText(ob.getOrder_num());
                cpoTvAuthorshopname.setText(ob.getShop_name());

                goodsprice = Double.valueOf(ob.getDis_price());
                cpoTvGoodstotal.setText("￥" + goodsprice);
                cpoTvPrice.setText("￥" + goodsprice);
                cpoTvPrice2.setText("￥" + goodsprice);

                cpoTvDate.setText(ob.getValid_time());

                // Throws `NumberFormatException` if `user_points` is not an integer string.
                userpea = Integer.valueOf(ob.getUser_points());
                peatormb = Double.valueOf(ob.getPoints_probability());
                int p = (int) (goodsprice/peatormb);
                if(goodsprice > p*peatormb){
                    p++;
                }
                // The label always shows every point the user holds, even when fewer points would
                // cover the price.
                cpoTvPea.setText("可用美豆"+userpea+"个");

            }

            @Override
            public void error(String info) {
                showToast(info);
                dismissLoading();
            }
        });

    }

    @OnClick(R.id.cpo_bt_ok)
    public void onViewClicked() {
        creatOrder();
    }

    private void creatOrder() {
        String pea = "0";
        String price="0";
        String disCount="0";
        if(cpoSwPea.isChecked()){
            // points needed to cover the whole price, rounded up
            int p = (int) (goodsprice/peatormb);
            // Example: for a price of 10 at 0.03 per point, 10 / 0.03 truncates to 333. Since 333
            // * 0.03 = 9.99 is below 10, `p` becomes 334.
            if(goodsprice > p*peatormb){
                p++;
            }
            // With too few points, all of them are spent and the remainder is charged. Otherwise
            // exactly `p` points are spent and the price drops to 0. For example, 500 points
            // against `p` = 334 sends points 334 and price 0.
            if(userpea<p){
                pea = userpea+"";
                disCount = DoubleUtil.getTwoString(DoubleUtil.mul(userpea,peatormb));
                price = DoubleUtil.getTwoString(DoubleUtil.sub(goodsprice,DoubleUtil.mul(userpea,peatormb)));

            }else{
                pea = p+"";
                // In this branch the deduction is recorded as the full goods price, not `p *
                // peatormb`. It is formatted by `Double.toString`, e.g. "10.0", unlike the
                // two-decimal string used in the other branch.
                disCount = goodsprice+"";
                price = "0";
            }
        }else{
            pea = "0";
            disCount = "0";
            price = goodsprice+"";
        }

        // The server receives the points spent, their money value and the remaining price. It is
        // sent the same way as in `getData`.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("uuid", getUser_2().getUuid());
        map.put("goods_id", id);
        map.put("price", price);
        map.put("points", pea);
        map.put("points_price", disCount);

        String result = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/AppShop/Shop/addOrder/json/" + result);
        PostRequest<String> params = OkGo.<String>post("http://api.shop.example/index.php?s=/AppShop/Shop/addOrder")
                .tag(this)
                .params("json", result);

        params.execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
            @Override
            public void success(OrderBean result, String info) {

                // A missing result or an empty `pay_price` is treated as nothing left to pay, so
                // the flow skips straight to the success screen.
                if ((result == null) || (StringUtils.isEmpty(result.getPay_price()))) {
                    overOrder();
                } else {
                    String ordernum = result.getOrder_number();
                    Intent i = new Intent(CreatPostsOrderActivity.this, PayForGroupActivity.class);
                    i.putExtra("from", 17);
                    i.putExtra("num", ordernum);
                    // The amount to pay comes from the server's `pay_price`, not from the price
                    // computed above.
                    i.putExtra("price", result.getPay_price());
                    i.putExtra("ali", "http://api.shop.example/AppShop/Shop/aliCall/order_number/");
                    i.putExtra("wechat", "http://api.shop.example/AppShop/Shop/weiCall/order_number/");
                    startActivity(i);
                    // The payment screen is started first, then this screen and the works detail
                    // screen are finished, so going back does not return to them.
                    getApp().finishActivity(CreatPostsOrderActivity.class);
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
     * Used when nothing is left to pay. It closes the same two screens as the payment path and
     * opens `PaySuccessActivity` with the same "from" value of 17.
     */
    private void overOrder() {
        getApp().finishActivity(CreatPostsOrderActivity.class);
        getApp().finishActivity(WorksDetailActivity.class);
        Intent i = new Intent(this,PaySuccessActivity.class);
        i.putExtra("from",17);
        startActivity(i);
    }
}
