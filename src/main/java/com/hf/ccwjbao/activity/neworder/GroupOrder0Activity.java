/*
 * Shows a group-buy order after payment. onCreate binds the views and initView sets the title,
 * reads the order id and attaches a member adapter to the horizontal list. getLoc then waits for a
 * location fix, and only afterwards getData posts the order number together with the current
 * latitude and longitude. On error, a toast shows the message and any loading indicator is
 * dismissed.
 */
package com.hf.ccwjbao.activity.neworder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.GroupMemberAdapter;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.HorizontalListView;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class GroupOrder0Activity extends BaseActivity {
    @BindView(R.id.go0_tv_goodsname)
    TextView go0TvGoodsname;
    @BindView(R.id.go0_tv_goodsales)
    TextView go0TvGoodsales;
    @BindView(R.id.go0_tv_orderprice)
    TextView go0TvOrderprice;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.rv)
    RatingView rv;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.ordernum)
    TextView ordernum;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.dis)
    TextView dis;
    @BindView(R.id.go0_tv_personnum)
    TextView go0TvPersonnum;
    @BindView(R.id.go0_tv_hour)
    TextView go0TvHour;
    @BindView(R.id.go0_tv_min)
    TextView go0TvMin;
    @BindView(R.id.go0_tv_sec)
    TextView go0TvSec;
    @BindView(R.id.go0_hlv)
    HorizontalListView go0Hlv;
    @BindView(R.id.go0_bt_share)
    TextView go0BtShare;
    @BindView(R.id.go0_bt_rule)
    LinearLayout go0BtRule;

    private OrderBean ob;
    private GroupMemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs before ButterKnife.bind so the bound ids exist in the inflated
        // layout.
        setContentView(R.layout.activity_grouporder0);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // getData runs only from the location callback, so GlobalConstants.LAT and LNG are filled
        // before they go into the request.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(true);
            }
        });
    }

    private void initView() {
        setT("支付成功");
        id = getIntent().getStringExtra("id");
        // The adapter is attached once here; the member list draws from this instance.
        adapter = new GroupMemberAdapter(this);
        go0Hlv.setAdapter(adapter);
    }

    @OnClick({R.id.go0_bt_share, R.id.go0_bt_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go0_bt_share:
                break;
            case R.id.go0_bt_rule:
                break;
        }
    }

    private String id;

    /**
     * b is passed straight to OkGoCallback as its second argument; onCreate always passes true.
     * The TreeMap sorts the keys, so the JSON lists lat, lng and order_num in that order.
     */
    private void getData(boolean b) {
        Map<String, String> map = new TreeMap<>();
        map.put("order_num", getIntent().getStringExtra("id"));
        // Appending "" turns the numeric coordinate into its string form, for example 30.5 becomes
        // "30.5".
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/Friend/OrderDetail/groupOrderDetail/json/" + params);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/Friend/OrderDetail/groupOrderDetail")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, b, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                    }

                    @Override
                    public void error(String info) {
                        // The toast comes first, then dismissLoading clears whatever loading state
                        // the request left behind.
                        showToast(info);
                        dismissLoading();
                    }
                });
    }
}
