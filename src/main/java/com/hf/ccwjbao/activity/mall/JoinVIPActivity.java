/*
 * Runs the screen for joining a VIP membership, as seen from the requests it sends. It waits for a
 * location fix, then posts the user's uuid, coordinates and city id and fills the header and both
 * grids from the returned VipBean. Tapping a price cell records an index. The join button posts
 * the goods id at that index to create an order, hands the order number and price to the payment
 * screen, and closes this one. The agreement and help buttons open web pages whose URLs come from
 * lists in the same VipBean, so nearly every action depends on that loaded state.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.PayForGroupActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.adapter.VipAbleAdapter;
import com.hf.ccwjbao.adapter.VipGoodsAdapter;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.bean.VipBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class JoinVIPActivity extends BaseActivity {


    @BindView(R.id.joinvip_bt_back)
    ImageView joinvipBtBack;
    @BindView(R.id.joinvip_iv)
    ImageView joinvipIv;
    @BindView(R.id.joinvip_tv_name)
    TextView joinvipTvName;
    @BindView(R.id.joinvip_tv_phone)
    TextView joinvipTvPhone;
    @BindView(R.id.joinvip_gv_price)
    GridViewForScrollView joinvipGvPrice;
    @BindView(R.id.joinvip_bt_joinrightnow)
    TextView joinvipBtJoinrightnow;
    @BindView(R.id.joinvip_bt_yhxy)
    TextView joinvipBtYhxy;
    @BindView(R.id.joinvip_bt_ystk)
    TextView joinvipBtYstk;
    @BindView(R.id.joinvip_gv_able)
    GridViewForScrollView joinvipGvAble;
    @BindView(R.id.joinvip_bt_fwxy)
    LinearLayout joinvipBtFwxy;
    @BindView(R.id.joinvip_bt_cjwt)
    LinearLayout joinvipBtCjwt;
    /**
     * Stays null until the first successful load in getData; onViewClicked uses this to ignore
     * every button except back before data arrives.
     */
    private VipBean vb;
    private VipGoodsAdapter adapterPrice;
    private VipAbleAdapter adapterAble;
    /**
     * Indexes both the price grid's highlight and vip_goods_list; starting at 0 means joining
     * without tapping a cell orders the first goods entry.
     */
    private int select=0;
    private String ordernum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound right after the layout is set, so initView can use the bound fields.
        setContentView(R.layout.activity_joinvip);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // getData is only started from the location callback, so it reads GlobalConstants.LAT and
        // LNG after a fix has been reported.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData();
            }
        });
    }

    private void initView() {
        adapterPrice = new VipGoodsAdapter(this);
        joinvipGvPrice.setAdapter(adapterPrice);
        adapterAble = new VipAbleAdapter(this);
        joinvipGvAble.setAdapter(adapterAble);
        // banner keeps a 67:24 aspect ratio across the padded screen width
        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) jounvipIvIv.getLayoutParams();
        // Integer arithmetic example: with a 1080 px screen and a u40 of 40 px, (1080 - 40) * 24 /
        // 67 = 24960 / 67 = 372 px, with the fraction dropped.
        lp.height=(ScreenUtils.getScreenWidth()-getResources().getDimensionPixelSize(R.dimen.u40))*24/67;
        jounvipIvIv.setLayoutParams(lp);
        joinvipGvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap on the already selected cell changes nothing, so the adapter is only told
                // when the index actually moves.
                if (position!=select){
                    select=position;
                    adapterPrice.setSelect(select);
                }
            }
        });
        joinvipGvAble.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i=new Intent(JoinVIPActivity.this,ActWebActivity.class);
                // Grid positions match privilege_list indexes because the same list is given to
                // adapterAble on load.
                i.putExtra("url",vb.getPrivilege_list().get(position).getPrivilege_url());
                startActivity(i);

            }
        });
    }

    private void getData() {
        // A TreeMap iterates its keys in sorted order, so the parameters are handed to
        // MapUtils.getjson in key order rather than insertion order.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);
        map.put("city_id", getCity().getId());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/Mall/Vip/openVip/json/" + params);
        // Tagging the request with the activity lets OkGo group or cancel it by that tag.
        OkGo.post("http://api.example/index.php?s=/Mall/Vip/openVip")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<VipBean>(this, true, VipBean.class) {
                    @Override
                    public void success(VipBean result, String info) {
                        // vb is stored before the views are filled; from here on the click guard
                        // lets the other buttons through.
                        vb = result;
                        GlideImgManager.loadCircleImage(JoinVIPActivity.this, vb.getImage(), joinvipIv);
                        joinvipTvName.setText(vb.getNickname());
                        joinvipTvPhone.setText(vb.getPhone());
                        adapterAble.setList(vb.getPrivilege_list());
                        adapterPrice.setList(vb.getVip_goods_list());
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }


    @OnClick({R.id.joinvip_bt_back, R.id.joinvip_bt_joinrightnow, R.id.joinvip_bt_yhxy, R.id.joinvip_bt_ystk, R.id.joinvip_bt_fwxy, R.id.joinvip_bt_cjwt})
    public void onViewClicked(View view) {
        // Back is exempt, so the screen can always be closed even if loading failed.
        if (vb == null && view.getId() != R.id.joinvip_bt_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.joinvip_bt_back:
                finish();
                break;
            case R.id.joinvip_bt_joinrightnow:
                creatOrder();
                break;
            case R.id.joinvip_bt_yhxy:
                Intent i =new Intent(this,ActWebActivity.class);
                // The two agreement buttons read fixed positions 0 and 1 of agreement_list, and
                // the two lower buttons read positions 0 and 1 of below_list.
                i.putExtra("url",vb.getAgreement_list().get(0).getUrl());
                startActivity(i);
                break;
            case R.id.joinvip_bt_ystk:
                Intent i2 =new Intent(this,ActWebActivity.class);
                i2.putExtra("url",vb.getAgreement_list().get(1).getUrl());
                startActivity(i2);
                break;
            case R.id.joinvip_bt_fwxy:
                Intent i3 =new Intent(this,ActWebActivity.class);
                i3.putExtra("url",vb.getBelow_list().get(0).getUrl());
                startActivity(i3);
                break;
            case R.id.joinvip_bt_cjwt:
                Intent i4 =new Intent(this,ActWebActivity.class);
                i4.putExtra("url",vb.getBelow_list().get(1).getUrl());
                startActivity(i4);
                break;
        }
    }

    private void creatOrder() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        // For example, after tapping the third price cell, select is 2, and the id of
        // vip_goods_list entry 2 is sent.
        map.put("id", vb.getVip_goods_list().get(select).getId());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/Mall/Vip/addOrder/json/" + params);
        OkGo.post("http://api.example/index.php?s=/Mall/Vip/addOrder")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        // The order number from the response is kept in ordernum and also passed
                        // on as the "num" extra.
                        ordernum=result.getOrder_number();
                        Intent i = new Intent(JoinVIPActivity.this, PayForGroupActivity.class);
                        // The payment screen receives a source code of 16 along with the two
                        // payment endpoint bases that the order number is appended to.
                        i.putExtra("from", 16);
                        i.putExtra("num", ordernum);
                        i.putExtra("price",result.getPrice());
                        i.putExtra("ali", "http://api.example/Mall/Pay/vipAliPay/order_number/");
                        i.putExtra("wechat", "http://api.example/Mall/Pay/vipWeiChatPay/order_number/");
                        startActivity(i);
                        // Finishing here means leaving the payment screen does not return to this
                        // one.
                        finish();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }
     /**
      * The banner image resized in initView; ButterKnife.bind fills it in onCreate along with the
      * fields declared above.
      */
     @BindView(R.id.jounvip_iv_iv)
     ImageView jounvipIvIv;
}
