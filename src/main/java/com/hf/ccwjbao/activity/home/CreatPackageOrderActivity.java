/*
 * Loads one package for the item and shop passed in the intent, shows it with a quantity picker,
 * and places an order for the chosen quantity. `initView` must run before `getData`, because
 * `getData` sends the `id` and `shopId` that `initView` reads from the extras. The loaded `price`
 * and the quantity `num` together drive the three total labels. Paying posts the order and opens
 * `PayForGroupActivity` with the order number and the server's price.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.bean.PackageBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.DoubleUtil;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

public class CreatPackageOrderActivity extends BaseActivity {

    @BindView(R.id.cpo_iv)
    ImageView cpoIv;
    @BindView(R.id.cpo_tv1)
    TextView cpoTv1;
    @BindView(R.id.cpo_tv2)
    TextView cpoTv2;
    @BindView(R.id.cpo_tv3)
    TextView cpoTv3;
    @BindView(R.id.cpo_bt_less)
    View cpoBtLess;
    @BindView(R.id.cpo_tv_nums)
    TextView cpoTvNums;
    @BindView(R.id.cpo_bt_plus)
    View cpoBtPlus;
    @BindView(R.id.cpo_tv_total)
    TextView cpoTvTotal;
    @BindView(R.id.cpo_tv_total1)
    TextView cpoTvTotal1;
    @BindView(R.id.cpo_tv_phone)
    TextView cpoTvPhone;
    @BindView(R.id.cpo_tv_total2)
    TextView cpoTvTotal2;
    @BindView(R.id.cpo_bt_pay)
    TextView cpoBtPay;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Stays null until `getData` succeeds. `num` can only rise above 1 through the plus branch,
     * and that branch refuses to run while this is null. So the minus branch, which skips the null
     * check, only runs once a price exists.
     */
    private Double price;
    private PackageBean pb;
    private String id;
    private String shopId;
    /**
     * Quantity sent as "num" when ordering. It starts at 1 and the minus branch never lets it drop
     * below 1.
     */
    private int num=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before `BaseActivity.onCreate` runs, so the bound
        // fields are already filled when the base class code executes.
        setContentView(R.layout.activity_creat_package_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initView();
        getData();

    }

    private void getData() {

        // `TreeMap` iterates its keys in sorted order, so `getjson` always sees id, shop_id, uuid
        // in the same order.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("uuid", getUser_2().getUuid());
        map.put("id", id);
        map.put("shop_id", shopId);
        String result1 = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/AppFriend/PetCard/addShopGoodsOrder/json/" + result1);
        // The whole parameter map travels as one form field named "json". The tag ties the request
        // to this activity.
        PostRequest<String> post = OkGo.<String>post("http://api.shop.example/index.php?s=/AppFriend/PetCard/addShopGoodsOrder")
                .tag(this)
                .params("json", result1);

        post
                .execute(new OkGoCallback<PackageBean>(this,true,PackageBean.class) {
                    @Override
                    public void success(PackageBean result, String info) {
                        dismissLoading();
                        // Kept in `pb`, but only `price` is read again later; `creatOrder` resends
                        // `id` and `shopId` instead.
                        pb=result;
                        GlideImgManager.loadImage(CreatPackageOrderActivity.this,pb.getPic(),cpoIv,null);
                        cpoTv1.setText(pb.getName());
                        cpoTv2.setText(pb.getShop_name());
                        cpoTv3.setText("￥"+pb.getPrice());
                        // Parsed from the server's string, so a non-numeric price throws
                        // `NumberFormatException` here. With price 12.5 and `num` 1, each total
                        // label gets "￥" followed by `DoubleUtil.mul(12.5, 1)`.
                        price=Double.valueOf(pb.getPrice());
                        // All three total labels always show the same product, and every quantity
                        // change rewrites all three.
                        cpoTvTotal.setText("￥"+DoubleUtil.mul(price.doubleValue(),num));
                        cpoTvTotal1.setText("￥"+DoubleUtil.mul(price.doubleValue(),num));
                        cpoTvTotal2.setText("￥"+DoubleUtil.mul(price.doubleValue(),num));
                        cpoTvPhone.setText(pb.getPhone());
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                    }
                });

    }

    private void initView() {
        setT("提交订单");
        // `getStringExtra` returns null when the extra is missing. That null then goes into the
        // request maps unchanged.
        id = getIntent().getStringExtra("id");
        shopId  = getIntent().getStringExtra("shop");
    }

    /**
     * One handler serves all three buttons, dispatched on the clicked view's id.
     */
    @OnClick({ R.id.cpo_bt_less,  R.id.cpo_bt_plus,  R.id.cpo_bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cpo_bt_less:
                // A click at quantity 1 is ignored rather than going to 0.
                if(num!=1){
                    num--;
                    cpoTvNums.setText(""+num);
                    cpoTvTotal.setText("￥"+DoubleUtil.mul(price.doubleValue(),num));
                    cpoTvTotal1.setText("￥"+DoubleUtil.mul(price.doubleValue(),num));
                    cpoTvTotal2.setText("￥"+DoubleUtil.mul(price.doubleValue(),num));
                }
                break;
            case R.id.cpo_bt_plus:
                // Ignores taps before the package has loaded, since the totals need `price`.
                if (price == null) {
                    break;
                }
                num++;
                cpoTvNums.setText(""+num);
                cpoTvTotal.setText("￥"+DoubleUtil.mul(price.doubleValue(),num));
                cpoTvTotal1.setText("￥"+DoubleUtil.mul(price.doubleValue(),num));
                cpoTvTotal2.setText("￥"+DoubleUtil.mul(price.doubleValue(),num));
                break;
            case R.id.cpo_bt_pay:
                creatOrder();
                break;
        }
    }

    /**
     * Sends the same keys as `getData` plus "num", the quantity currently chosen, to the package
     * order endpoint.
     */
    private void creatOrder() {
        Map<String, String> map = new TreeMap<String, String>();
        map.put("uuid", getUser_2().getUuid());
        map.put("id", id);
        map.put("shop_id", shopId);
        map.put("num", num+"");
        String result1 = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/AppFriend/PetCard/packageAddOrder/json/" + result1);
        PostRequest<String> post = OkGo.<String>post("http://api.shop.example/index.php?s=/AppFriend/PetCard/packageAddOrder")
                .tag(this)
                .params("json", result1);

        post
                .execute(new OkGoCallback<OrderBean>(this,true,OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        String ordernum = result.getOrder_number();
                        Intent i = new Intent(CreatPackageOrderActivity.this, PayForGroupActivity.class);
                        i.putExtra("from", 11);
                        i.putExtra("num", ordernum);
                        // The amount handed to the payment screen is the price in the server's
                        // `OrderBean`, not the total computed on this screen.
                        i.putExtra("price", result.getPrice());
                        // Both payment URLs end in "order_number/" and are passed along with the
                        // order number as a separate extra.
                        i.putExtra("ali","http://api.shop.example/AppFriend/PetCard/aliPayShop/order_number/");
                        i.putExtra("wechat", "http://api.shop.example/AppFriend/PetCard/weiChatShopPay/order_number/");
                        startActivity(i);
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }
}
