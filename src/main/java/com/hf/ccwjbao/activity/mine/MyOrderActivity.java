/*
 * Shows the user's recent orders and a list of authors, both loaded by one POST request. Each
 * onResume waits for a location callback and then calls getData. getData fills the two adapters,
 * showing only the first three items when four or more arrive. It also starts a one-second timer
 * that counts down group orders and refetches when one reaches zero. Row taps and in-row button
 * taps choose a detail or payment screen from each order's type, status and flag fields. All of
 * these read the shared listDataOrder field, which is replaced only when a new response arrives.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.PayForGroupActivity;
import com.hf.ccwjbao.activity.userorder.UserOrderDetail0Activity;
import com.hf.ccwjbao.activity.userorder.UserOrderDetail10Activity;
import com.hf.ccwjbao.activity.userorder.UserOrderDetail1Activity;
import com.hf.ccwjbao.activity.userorder.UserOrderDetail2Activity;
import com.hf.ccwjbao.activity.userorder.UserOrderDetail3Activity;
import com.hf.ccwjbao.activity.userorder.UserOrderDetail9Activity;
import com.hf.ccwjbao.adapter.MAutherAdapter;
import com.hf.ccwjbao.adapter.MyOrderAdapter;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.MyOrderBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 描述：我的订单
 */
public class MyOrderActivity extends BaseActivity implements MyOrderAdapter.OnBtClickListener {

    @BindView(R.id.myorder_bt_back)
    ImageView myorderBtBack;
    @BindView(R.id.myorder_bt_right)
    TextView myorderBtRight;
    @BindView(R.id.myorder_bt_allscan)
    LinearLayout myorderBtAllscan;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.myorder_lv_order)
    ListViewForScrollView myorderLvOrder;
    @BindView(R.id.myorder_tv_more)
    TextView myorderTvMore;
    @BindView(R.id.myorder_iv_more)
    ImageView myorderIvMore;
    @BindView(R.id.myorder_bt_more)
    LinearLayout myorderBtMore;
    @BindView(R.id.myorder_lv_scan)
    ListViewForScrollView myorderLvScan;
    @BindView(R.id.myorder_tv_more1)
    TextView myorderTvMore1;
    @BindView(R.id.myorder_iv_more1)
    ImageView myorderIvMore1;
    @BindView(R.id.myorder_bt_more1)
    LinearLayout myorderBtMore1;
    @BindView(R.id.myorder_bt_o1)
    ImageView myorderBtO1;
    @BindView(R.id.myorder_bt_o2)
    ImageView myorderBtO2;
    @BindView(R.id.myorder_bt_o3)
    ImageView myorderBtO3;
    @BindView(R.id.myorder_bt_o4)
    ImageView myorderBtO4;
    @BindView(R.id.myorder_bt_allorder)
    LinearLayout myorderBtAllorder;
    @BindView(R.id.myorder_tv_aaaa)
    LinearLayout myorderTvAaaa;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.bt_sb)
    TextView btSb;
    @BindView(R.id.v_sb)
    View vSb;

    /**
     * Full order list from the latest response, and null if the response had none. Click handlers
     * index it with adapter positions. This works because the adapter shows either its first three
     * entries or the whole list, so positions always match indices here.
     */
    private List<OrderBean> listDataOrder = new ArrayList<>();
    /**
     * Full author list from the latest response. The adapter may show only its first three
     * entries.
     */
    private List<AuthorBean> listDataAuthor = new ArrayList<>();
    private MyOrderAdapter adapterOrder;
    private MAutherAdapter adapterAuthor;
    /**
     * Countdown shared across responses. It is created only while null, and set back to null when
     * a countdown reaches zero or in onDestroy, so the next success builds a fresh one.
     */
    private CountDownTimer timer;
    /**
     * List handed to the order adapter while collapsed. After the user expands it, it refers to
     * the same object as listDataOrder.
     */
    private List<OrderBean> orderList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before initView, which calls setAdapter on the
        // bound list views and would fail on unbound ones. No data is loaded here; onResume
        // triggers the first request.
        setContentView(R.layout.activity_myorder);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The activity itself is the adapter's button listener, so in-row button taps arrive in
        // OnClick with the row position.
        adapterOrder = new MyOrderAdapter(MyOrderActivity.this, this);
        myorderLvOrder.setAdapter(adapterOrder);
        adapterAuthor = new MAutherAdapter(MyOrderActivity.this, null);
        myorderLvScan.setAdapter(adapterAuthor);

        // Row taps open a detail screen chosen by type, then by a flag or by status. Any status
        // not listed in a branch does nothing. Example: type "3", is_secKill "0", status "4" opens
        // ActOrderDetailActivity with id set to the order_number.
        myorderLvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("3".equals(listDataOrder.get(position).getType())) {
                    if ("1".equals(listDataOrder.get(position).getIs_secKill())) {
                        // A status that is null or not a decimal integer makes Integer.valueOf
                        // throw NumberFormatException in this handler. The same parsing appears in
                        // every branch below.
                        switch (Integer.valueOf(listDataOrder.get(position).getStatus())) {
                            case 0:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 8:
                                Intent i= new Intent(MyOrderActivity.this,SecOrderDetailActivity.class);
                                i.putExtra("id",listDataOrder.get(position).getOrder_number());
                                startActivity(i);
                                break;
                        }

                    } else {
                        switch (Integer.valueOf(listDataOrder.get(position).getStatus())) {
                            case 0:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 8:
                                Intent i1 = new Intent(MyOrderActivity.this, ActOrderDetailActivity.class);
                                i1.putExtra("id", listDataOrder.get(position).getOrder_number());
                                startActivity(i1);
                                break;
                        }

                    }
                } else if ("2".equals(listDataOrder.get(position).getType())) {


                    // For type "2", is_pay "1" opens OrderDetailActivity and also passes the type.
                    // Any other is_pay opens GroupOrderDetailActivity, which accepts statuses 1
                    // and 2 but not 3.
                    if ("1".equals(listDataOrder.get(position).getIs_pay())) {
                        switch (Integer.valueOf(listDataOrder.get(position).getStatus())) {
                            case 0:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 8:
                                Intent i = new Intent(MyOrderActivity.this, OrderDetailActivity.class);
                                i.putExtra("type", listDataOrder.get(position).getType());
                                i.putExtra("id", listDataOrder.get(position).getOrder_number());
                                startActivity(i);
                                break;
                        }
                    } else {
                        switch (Integer.valueOf(listDataOrder.get(position).getStatus())) {
                            case 0:
                            case 1:
                            case 2:
                            case 4:
                            case 5:
                            case 6:
                            case 8:
                                Intent i1 = new Intent(MyOrderActivity.this, GroupOrderDetailActivity.class);
                                i1.putExtra("id", listDataOrder.get(position).getOrder_number());
                                startActivity(i1);
                                break;
                        }
                    }

                } else if ("1".equals(listDataOrder.get(position).getType())) {
                    // Type "1" screens are started for a result with request code 13. From status
                    // 2 on, they receive order_id rather than order_number. Statuses 0 and 1 pass
                    // no extras at all.
                    switch (Integer.valueOf(listDataOrder.get(position).getStatus())) {
                        case 0:
                            Intent i = new Intent(MyOrderActivity.this, UserOrderDetail0Activity.class);
                            startActivityForResult(i, 13);
                            break;
                        case 1:
                            Intent i1 = new Intent(MyOrderActivity.this, UserOrderDetail1Activity.class);
                            startActivityForResult(i1, 13);
                            break;
                        case 2:
                            Intent i2 = new Intent(MyOrderActivity.this, UserOrderDetail2Activity.class);
                            i2.putExtra("id", listDataOrder.get(position).getOrder_id());
                            startActivityForResult(i2, 13);
                            break;
                        case 3:
                            Intent i3 = new Intent(MyOrderActivity.this, UserOrderDetail3Activity.class);
                            i3.putExtra("id", listDataOrder.get(position).getOrder_id());
                            startActivityForResult(i3, 13);
                            break;
                        case 9:
                            Intent i5 = new Intent(MyOrderActivity.this, UserOrderDetail9Activity.class);
                            i5.putExtra("id", listDataOrder.get(position).getOrder_id());
                            startActivityForResult(i5, 13);
                            break;
                        case 10:
                            Intent i6 = new Intent(MyOrderActivity.this, UserOrderDetail10Activity.class);
                            i6.putExtra("id", listDataOrder.get(position).getOrder_id());
                            startActivityForResult(i6, 13);

                            break;
                    }
                } else {
                    // Every other type, including a null type, reaches this branch, because
                    // "x".equals(null) is false.
                    switch (Integer.valueOf(listDataOrder.get(position).getStatus())) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            Intent i = new Intent(MyOrderActivity.this, UnKnowOrderDetailActivity.class);
                            i.putExtra("id", listDataOrder.get(position).getOrder_number());
                            i.putExtra("type", listDataOrder.get(position).getType());
                            startActivity(i);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Handles the header buttons. The shortcut buttons all open AllOrderActivity and differ only
     * in the status extra they pass.
     */
    @OnClick({R.id.myorder_bt_back, R.id.myorder_bt_allorder, R.id.myorder_bt_o1, R.id.myorder_bt_o2, R.id.myorder_bt_o3, R.id.myorder_bt_o4, R.id.myorder_bt_more, R.id.myorder_bt_more1, R.id.bt_sb, R.id.btn_zfb})
    public void onViewClicked(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.myorder_bt_back:
                finish();
                break;
            case R.id.myorder_bt_allorder:
                // With no status extra, AllOrderActivity receives no filter. The four icons below
                // pass "1" to "4" as strings.
                i = new Intent(MyOrderActivity.this, AllOrderActivity.class);
                startActivity(i);
                break;
            case R.id.myorder_bt_o1:
                i = new Intent(MyOrderActivity.this, AllOrderActivity.class);
                i.putExtra("status", "1");
                startActivity(i);
                break;
            case R.id.myorder_bt_o2:
                i = new Intent(MyOrderActivity.this, AllOrderActivity.class);
                i.putExtra("status", "2");
                startActivity(i);
                break;
            case R.id.myorder_bt_o3:
                i = new Intent(MyOrderActivity.this, AllOrderActivity.class);
                i.putExtra("status", "3");
                startActivity(i);
                break;
            case R.id.myorder_bt_o4:
                i = new Intent(MyOrderActivity.this, AllOrderActivity.class);
                i.putExtra("status", "4");
                startActivity(i);
                break;
            // The label text acts as the expanded flag. The first tap switches to the full list
            // and relabels to 查看全部. A later tap, with that label showing, opens AllOrderActivity.
            // getData reads the same label, so the list stays expanded across refetches.
            case R.id.myorder_bt_more:
                if (!"查看全部".equals(myorderTvMore.getText().toString())) {
                    myorderTvMore.setText("查看全部");
                    myorderIvMore.setImageResource(R.drawable.ico_right_black);
                    orderList = listDataOrder;
                    // The adapter now holds the same list object the timer updates, so countdown
                    // changes reach the expanded rows.
                    adapterOrder.setList(listDataOrder);
                } else {
                    i = new Intent(MyOrderActivity.this, AllOrderActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.myorder_bt_more1:
                // The author list only expands; once the label reads 查看全部, further taps do
                // nothing. getData does not check this label and always collapses the authors back
                // to three on the next response.
                if (!"查看全部".equals(myorderTvMore1.getText().toString())) {
                    myorderTvMore1.setText("查看全部");
                    myorderIvMore1.setImageResource(R.drawable.ico_right_black);
                    adapterAuthor.setList(listDataAuthor);
                }
                break;
        }
    }

    /**
     * Posts uuid and the current coordinates as a single json form field and splits the response
     * into the order and author lists.
     */
    private void getData() {
        String url = "http://api.shop.example/index.php?s=/WMHFriend/Customization/myOrder";
        // The TreeMap keeps keys sorted, so the serialized json always lists lat, lng, uuid in
        // that order.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        // The coordinates are read from GlobalConstants at call time and turned into strings by
        // concatenation.
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        String params = MapUtils.getjson(map);
        LogUtils.i(url + "/json/" + params);
        // The request is tagged with this activity. MyOrderBean is the class the callback is given
        // for parsing the response.
        OkGo.<MyOrderBean>post(url).tag(this)
                .params("json", params)
                .execute(new OkGoCallback<MyOrderBean>(MyOrderActivity.this, true, MyOrderBean.class) {
                    @Override
                    public void success(MyOrderBean result, String info) {
                        listDataOrder = result.getOrder_list();
                        listDataAuthor = result.getAuthor_data();
                        // A null list hides the more button and leaves whatever the adapter showed
                        // before. Fewer than four orders are shown in full. Example: 2 orders hide
                        // the button and show both; 5 orders with the label not yet 查看全部 show
                        // indices 0 to 2.
                        if (listDataOrder == null) {
                            myorderBtMore.setVisibility(View.GONE);
                        } else if (listDataOrder.size() < 4) {
                            myorderBtMore.setVisibility(View.GONE);
                            adapterOrder.setList(listDataOrder);
                        } else {
                            if (!"查看全部".equals(myorderTvMore.getText().toString())) {
                                // A new list is built on each response so the collapsed view
                                // follows the latest data. The three items are the same objects as
                                // in listDataOrder, so the timer's changes show up in them.
                                orderList = new ArrayList<>();
                                orderList.add(listDataOrder.get(0));
                                orderList.add(listDataOrder.get(1));
                                orderList.add(listDataOrder.get(2));
                                adapterOrder.setList(orderList);
                            } else adapterOrder.setList(listDataOrder);
                        }
                        // Only one timer runs at a time. Later responses reuse it, and because
                        // onTick reads the listDataOrder field on every tick, it picks up the
                        // newest list.
                        if (timer == null) {
                            // Counts down the remaining time of unfinished group orders every second
                            timer = new CountDownTimer(86400000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Returns early if the latest response had no order list.
                                    if (listDataOrder == null) {
                                        return;
                                    }
                                    LogUtils.i(listDataOrder.size() + "----json-----" + millisUntilFinished);
                                    boolean isOver = false;
                                    for (int i = 0; i < listDataOrder.size(); i++) {
                                        LogUtils.i(listDataOrder.get(i).getType() + "----json-----" + listDataOrder.get(i).getStatus());
                                        // Only type "2" orders with status 0 or 1 are counted
                                        // down, one unit per tick. The value is stored back as a
                                        // string. Example: residue_time "3" becomes "2", then "1",
                                        // then "0". The tick that reads 1 writes "0" and sets
                                        // isOver.
                                        if ("2".equals(listDataOrder.get(i).getType()) && Integer.valueOf(listDataOrder.get(i).getStatus()) <= 1) {
                                            // A residue_time that is null or not a decimal integer
                                            // throws NumberFormatException here, inside the timer
                                            // tick.
                                            int m = Integer.valueOf(listDataOrder.get(i).getResidue_time());
                                            if (m > 0) {
                                                listDataOrder.get(i).setResidue_time(m - 1 + "");
                                                if (m == 1) {
                                                    isOver = true;
                                                }
                                                // Only rows currently on screen are redrawn, through
                                                // the adapter's updateTime rather than a full
                                                // refresh. getChildAt takes an index among visible
                                                // children, so list index i maps to child i - first.
                                                // Example: first = 2, i = 3 gives child 1.
                                                int first = myorderLvOrder.getFirstVisiblePosition();
                                                int last = myorderLvOrder.getLastVisiblePosition();

                                                LogUtils.i(first + "----json-----" + last);
                                                if (i >= first && i <= last) {
                                                    View view = myorderLvOrder.getChildAt(i - first);
                                                    adapterOrder.updateTime(view, i);
                                                }
                                            }
                                        }
                                    }
                                    // The cancel and refetch happen after the loop, so every order
                                    // is decremented on this tick first. Setting timer to null
                                    // lets the new response create a fresh countdown from the
                                    // server's values.
                                    if (isOver) {
                                        timer.cancel();
                                        timer = null;
                                        getData();
                                    }
                                }

                                @Override
                                public void onFinish() {

                                }
                            }.start();
                        }
                        // A null author list hides both the author more button and the
                        // myorderTvAaaa section. Fewer than four authors are shown in full.
                        if (listDataAuthor == null) {
                            myorderBtMore1.setVisibility(View.GONE);
                            myorderTvAaaa.setVisibility(View.GONE);
                        } else if (listDataAuthor.size() < 4) {
                            myorderBtMore1.setVisibility(View.GONE);
                            adapterAuthor.setList(listDataAuthor);
                        } else {
                            // Exactly the first three authors are shown. The more button fills in
                            // the rest.
                            List<AuthorBean> list2 = new ArrayList<AuthorBean>();
                            list2.add(listDataAuthor.get(0));
                            list2.add(listDataAuthor.get(1));
                            list2.add(listDataAuthor.get(2));
                            adapterAuthor.setList(list2);
                        }
                    }

                    @Override
                    public void error(String info) {
                        // On a failed request the lists and adapters keep their previous contents
                        // and only the message is shown.
                        showToast(info);
                    }
                });
    }

    // Handles the buttons inside an order list item
    @Override
    public void OnClick(View v, int position) {
        // Like the row taps, these branches parse the status with Integer.valueOf and index
        // listDataOrder by the adapter position.
        Intent i;
        switch (v.getId()) {
            // For type "1", status 1 opens UserOrderDetail0Activity, status 2 opens
            // UserOrderDetail1Activity, and status 3 opens UserOrderDetail3Activity with the
            // order_id. Status 0 starts nothing.
            case R.id.bt1:
                if ("1".equals(listDataOrder.get(position).getType())) {
                    switch (Integer.valueOf(listDataOrder.get(position).getStatus())) {
                        case 0:

                            break;
                        case 1:
                            i = new Intent(MyOrderActivity.this, UserOrderDetail0Activity.class);
                            startActivityForResult(i, 13);
                            break;
                        case 2:
                            i = new Intent(MyOrderActivity.this, UserOrderDetail1Activity.class);
                            startActivityForResult(i, 13);
                            break;
                        case 3:
                            i = new Intent(MyOrderActivity.this, UserOrderDetail3Activity.class);
                            i.putExtra("id", listDataOrder.get(position).getOrder_id());
                            startActivityForResult(i, 13);
                            break;
                    }
                } else if ("2".equals(listDataOrder.get(position).getType())) {
                    switch (Integer.valueOf(listDataOrder.get(position).getStatus())) {
                        case 0:
                            // Status-0 group orders go to PayForGroupActivity with from 4, the
                            // order number and the price. The two prefixes passed as ali and
                            // wechat are chosen by is_pay.
                            i = new Intent(MyOrderActivity.this, PayForGroupActivity.class);
                            i.putExtra("from", 4);
                            i.putExtra("num", listDataOrder.get(position).getOrder_number());
                            i.putExtra("price", listDataOrder.get(position).getPrice());
                            if ("1".equals(listDataOrder.get(position).getIs_pay())) {
                                i.putExtra("ali", "http://api.shop.example/WMHFriend/Register/aliThreeCoupon/order_number/");
                                i.putExtra("wechat", "http://api.shop.example/WMHFriend/Register/weiThreeCoupon/order_number/");
                            } else {
                                i.putExtra("ali", "http://api.shop.example/WMHFriend/Register/aliOneCoupon/order_number/");
                                i.putExtra("wechat", "http://api.shop.example/WMHFriend/Register/weiOneCoupon/order_number/");
                            }
                            startActivity(i);
                            break;
                    }
                } else if ("3".equals(listDataOrder.get(position).getType())) {
                    switch (Integer.valueOf(listDataOrder.get(position).getStatus())) {
                        case 0:
                            // Type "3" orders at status 0 always receive the same pair of prefixes
                            // that type "2" uses when is_pay is "1".
                            i = new Intent(MyOrderActivity.this, PayForGroupActivity.class);
                            i.putExtra("from", 4);
                            i.putExtra("num", listDataOrder.get(position).getOrder_number());
                            i.putExtra("price", listDataOrder.get(position).getPrice());
                            i.putExtra("ali", "http://api.shop.example/WMHFriend/Register/aliThreeCoupon/order_number/");
                            i.putExtra("wechat", "http://api.shop.example/WMHFriend/Register/weiThreeCoupon/order_number/");
                            startActivity(i);
                            break;
                    }
                } else {
                    // Any other type opens OrderDetailActivity with the order number and type,
                    // whatever its status.
                    i = new Intent(MyOrderActivity.this, OrderDetailActivity.class);
                    i.putExtra("id", listDataOrder.get(position).getOrder_number());
                    i.putExtra("type", listDataOrder.get(position).getType());
                    startActivity(i);
                }
                break;
            case R.id.bt2:
                // For types "1" to "3", bt2 starts no screen in any case; each listed status only
                // breaks.
                if ("1".equals(listDataOrder.get(position).getType())) {
                    switch (Integer.valueOf(listDataOrder.get(position).getStatus())) {
                        case 0:

                            break;
                        case 1:

                            break;
                        case 2:

                            break;
                    }
                } else if ("2".equals(listDataOrder.get(position).getType())) {
                    switch (Integer.valueOf(listDataOrder.get(position).getStatus())) {
                        case 0:

                            break;
                        case 1:

                            break;
                        case 2:

                            break;
                    }
                } else if ("3".equals(listDataOrder.get(position).getType())) {
                    switch (Integer.valueOf(listDataOrder.get(position).getStatus())) {
                        case 0:

                            break;
                        case 1:

                            break;
                        case 2:

                            break;
                    }
                } else {
                    // As with bt1, any other type opens OrderDetailActivity with the order number
                    // and type.
                    i = new Intent(MyOrderActivity.this, OrderDetailActivity.class);
                    i.putExtra("id", listDataOrder.get(position).getOrder_number());
                    i.putExtra("type", listDataOrder.get(position).getType());
                    startActivity(i);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Every resume, including returning from a detail or payment screen, refetches the data.
        // getData runs only when the getLoc listener fires onLoc.
        super.onResume();
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from touching the list views after the activity is gone. Setting
        // timer to null keeps the field consistent with the creation check in getData.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
