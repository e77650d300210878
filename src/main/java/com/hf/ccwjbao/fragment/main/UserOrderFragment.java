/*
 * Shows the signed-in user's order list with tab filters, a genre drop-down grid, pull-to-refresh
 * and paging when the last row becomes visible. A refresh resets the page to 1, waits for a
 * location fix, then posts the uuid, coordinates, type, genre and page to the myOrder endpoint.
 * The callback either replaces or extends listData, and on a first page it restarts a one-second
 * timer that counts down pending orders. Row taps and row buttons (through
 * OrderAdapter.OnBtClickListener) pick a detail, payment, express or refund screen by parsing the
 * order's type and status strings. Delete and confirm-receipt requests then call doRefresh again
 * so the list matches the server.
 */
package com.hf.ccwjbao.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.home.ComNOrderActivity;
import com.hf.ccwjbao.activity.home.PayForGroupActivity;
import com.hf.ccwjbao.activity.home.PostsOrderDetailActivity;
import com.hf.ccwjbao.activity.mall.ComMallOrderActivity;
import com.hf.ccwjbao.activity.mall.ComMallOrderAgainActivity;
import com.hf.ccwjbao.activity.mall.ExpressActivity;
import com.hf.ccwjbao.activity.mall.MallOrderDetailActivity;
import com.hf.ccwjbao.activity.mall.RefundDetailActivity;
import com.hf.ccwjbao.activity.mine.ActOrderDetailActivity;
import com.hf.ccwjbao.activity.mine.GroupOrderDetailActivity;
import com.hf.ccwjbao.activity.mine.MyVIPCardDetailActivity;
import com.hf.ccwjbao.activity.mine.NOrderDetailActivity;
import com.hf.ccwjbao.activity.mine.OfflineComActivity;
import com.hf.ccwjbao.activity.mine.RecCardOrderActivty;
import com.hf.ccwjbao.activity.mine.SecOrderDetailActivity;
import com.hf.ccwjbao.activity.mine.UnKnowOrderDetailActivity;
import com.hf.ccwjbao.adapter.MallMenuAdapter;
import com.hf.ccwjbao.adapter.OrderAdapter;
import com.hf.ccwjbao.bean.CategoryBean;
import com.hf.ccwjbao.bean.MyOrderBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.bean.TaskBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressLint("ValidFragment")
public class UserOrderFragment extends BaseFragment implements OrderAdapter.OnBtClickListener {
    /**
     * Page counter for the next request. It is static, so every instance of this fragment shares
     * one value; doRefresh sets it to 1 and loadMore increments it before fetching.
     */
    private static int page = 1;
    @BindView(R.id.gv_menu)
    GridViewForScrollView gvMenu;
    @BindView(R.id.rl_menu)
    RelativeLayout rlMenu;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.myorder_iv_o1)
    ImageView myorderIvO1;
    @BindView(R.id.myorder_iv_o2)
    ImageView myorderIvO2;
    @BindView(R.id.myorder_iv_o3)
    ImageView myorderIvO3;
    @BindView(R.id.myorder_iv_o4)
    ImageView myorderIvO4;
    @BindView(R.id.myorder_iv_o5)
    ImageView myorderIvO5;
    @BindView(R.id.myorder_tv_ordertype)
    TextView myorderTvOrdertype;
    @BindView(R.id.myorder_lv)
    ListenListView myorderLv;
    @BindView(R.id.myorder_pfl)
    PtrClassicFrameLayout myorderPfl;
    @BindView(R.id.myorder_bt_o1)
    LinearLayout myorderBtO1;
    @BindView(R.id.myorder_bt_o2)
    LinearLayout myorderBtO2;
    @BindView(R.id.myorder_bt_o3)
    LinearLayout myorderBtO3;
    @BindView(R.id.myorder_bt_o4)
    LinearLayout myorderBtO4;
    @BindView(R.id.myorder_bt_o5)
    LinearLayout myorderBtO5;
    @BindView(R.id.myorder_bt_ordertype)
    LinearLayout myorderBtOrdertype;
    @BindView(R.id.bt_sb)
    TextView btSb;
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Ticks once a second while a first page is shown. It is replaced on each page-1 load and
     * cancelled in onPause and when a countdown runs out.
     */
    private CountDownTimer timer;
    private MainActivity activity;
    private OrderAdapter adapter;
    private MallMenuAdapter adapterMenu;
    /**
     * Rows the adapter shows. A page-1 response replaces this reference with the response list,
     * and later pages are appended to it, so the adapter and the click handlers index the same
     * list.
     */
    private List<OrderBean> listData = new ArrayList<>();
    /**
     * Cleared when a response returns fewer than 20 rows or no result. Only doRefresh sets it back
     * to true; while it is false, the last-item listener does not load more.
     */
    private boolean haveMore = true;
    /**
     * Tab filter sent as "type": empty for the first tab, "1" to "4" for the others. onViewClicked
     * compares against it so that tapping the active tab does nothing.
     */
    private String type = "";
    /**
     * Genre entries for the drop-down grid. They are taken from the first page-1 response that
     * arrives while this list is empty and are not replaced afterwards.
     */
    private List<CategoryBean> listMenu = new ArrayList<>();
    /**
     * Id of the genre chosen in the drop-down grid, sent as "genre". It starts empty and changes
     * only on a new grid selection.
     */
    private String genre = "";
    /**
     * Kept as a field so the button listeners built in showDelete can dismiss the popup they
     * belong to.
     */
    private PopupWindow popDelete;
    /**
     * Duration in milliseconds shared by the slide and fade animations of the drop-down menu.
     */
    private long ani = 300;

    /**
     * Factory that stores the hosting MainActivity before any lifecycle call. onCreateView falls
     * back to getActivity() when the fragment was built some other way.
     */
    public static UserOrderFragment getInstance(MainActivity activity) {
        UserOrderFragment fragment = new UserOrderFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A fragment built without getInstance has no activity yet. The cast assumes the host is a
        // MainActivity.
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        View v = inflater.inflate(R.layout.fragment_userorder, null);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    /**
     * Wires the pull-to-refresh header, the genre grid, the list adapter, paging and row
     * navigation. It must run after ButterKnife.bind, because every view it touches is a bound
     * field.
     */
    private void initView() {
        MaterialHeader materialHeader = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        materialHeader.setColorSchemeColors(colors);
        materialHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        materialHeader.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        materialHeader.setPtrFrameLayout(myorderPfl);
        // Pinning keeps the list still while the MaterialHeader animates above it.
        myorderPfl.setPinContent(true);
        myorderPfl.setHeaderView(materialHeader);
        myorderPfl.addPtrUIHandler(materialHeader);
        myorderPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list view rather than the content argument, so a pull starts a
                // refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, myorderLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh passes false because the pull header already shows progress.
                doRefresh(false);
            }
        });
        adapterMenu = new MallMenuAdapter(activity);
        adapterMenu.setSelect(99);
        gvMenu.setAdapter(adapterMenu);
        gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the genre that is already selected only closes the menu; no new request
                // is made.
                if (adapterMenu.getSelect() == position) {
                    hiddenMenu();
                } else {
                    adapterMenu.setSelect(position);
                    // The grid position indexes listMenu directly, which holds because adapterMenu
                    // was given that same list in getData.
                    genre = listMenu.get(position).getId();
                    myorderTvOrdertype.setText(listMenu.get(position).getName());
                    hiddenMenu();
                    // Changing genre restarts from page 1 with the loading indicator shown.
                    doRefresh(true);
                }
            }
        });
        adapter = new OrderAdapter(activity, this);
        myorderLv.setAdapter(adapter);
        // Fires when the last row becomes visible. Paging continues only while haveMore is true,
        // so after a short page the end of the list stays quiet until the next refresh.
        myorderLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                if (haveMore) {
                    loadMore(true);
                }
            }
        });
        // Opens a detail screen chosen by the order's type, and for most types also by its status.
        // A type/status pair with no matching case does nothing. Both strings must be numeric,
        // because Integer.valueOf parses them.
        myorderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderBean ob = listData.get(position);
                Intent i;
                switch (Integer.valueOf(ob.getType())) {
                    case 2:
                        // For type 2, is_pay "1" leads to NOrderDetailActivity and passes the type
                        // as well. Any other value leads to GroupOrderDetailActivity, which also
                        // accepts status 6.
                        if ("1".equals(listData.get(position).getIs_pay())) {
                            switch (Integer.valueOf(ob.getStatus())) {
                                case 0:
                                case 3:
                                case 4:
                                case 5:
                                    i = new Intent(activity, NOrderDetailActivity.class);
                                    i.putExtra("type", listData.get(position).getType());
                                    i.putExtra("id", listData.get(position).getOrder_number());
                                    startActivity(i);
                                    break;
                            }
                        } else {
                            switch (Integer.valueOf(ob.getStatus())) {
                                case 0:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    i = new Intent(activity, GroupOrderDetailActivity.class);
                                    i.putExtra("id", listData.get(position).getOrder_number());
                                    startActivity(i);
                                    break;
                            }
                        }
                        break;
                    case 3:
                        switch (Integer.valueOf(ob.getStatus())) {
                            case 0:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                // Type 3 orders split on is_secKill: "1" opens the seckill detail
                                // and anything else opens the activity detail, both keyed by order
                                // number.
                                if ("1".equals(listData.get(position).getIs_secKill())) {
                                    i = new Intent(activity, SecOrderDetailActivity.class);
                                    i.putExtra("id", listData.get(position).getOrder_number());
                                    startActivity(i);
                                } else {
                                    i = new Intent(activity, ActOrderDetailActivity.class);
                                    i.putExtra("id", listData.get(position).getOrder_number());
                                    startActivity(i);
                                }
                                break;
                        }
                        break;
                    case 4:
                        switch (Integer.valueOf(ob.getStatus())) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 6:
                                i = new Intent(activity, UnKnowOrderDetailActivity.class);
                                i.putExtra("id", listData.get(position).getOrder_number());
                                i.putExtra("type", listData.get(position).getType());
                                startActivity(i);
                                break;
                        }
                        break;
                    case 5:
                        switch (Integer.valueOf(ob.getStatus())) {
                            case 1:
                                i = new Intent(activity, RecCardOrderActivty.class);
                                i.putExtra("id", listData.get(position).getOrder_number());
                                startActivity(i);
                                break;
                        }
                        break;
                    case 6:
                        // Type 6 opens the card detail unless remainder is exactly "0"; a null
                        // remainder still navigates.
                        if (!"0".equals(ob.getRemainder())) {
                            i = new Intent(activity, MyVIPCardDetailActivity.class);
                            i.putExtra("ordernum", ob.getOrder_number());
                            startActivity(i);
                        }
                        break;
                    case 7:
                        switch (Integer.valueOf(ob.getStatus())) {
                            case 1:
                                i = new Intent(activity, OfflineComActivity.class);
                                i.putExtra("ordernum", ob.getOrder_number());
                                startActivity(i);
                                break;
                        }
                        break;
                    case 8:
                        switch (Integer.valueOf(ob.getStatus())) {
                            case 1:
                            case 3:
                            case 4:
                            case 6:
                            case 7:
                                i = new Intent(activity, MallOrderDetailActivity.class);
                                // Type 8 screens take order_goods_id rather than order_number.
                                // Statuses 1, 3, 4, 6 and 7 open the mall order detail, while 8
                                // and 10 to 13 open the refund detail.
                                i.putExtra("id", ob.getOrder_goods_id());
                                startActivity(i);
                                break;
                            case 8:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                                i = new Intent(activity, RefundDetailActivity.class);
                                i.putExtra("id", ob.getOrder_goods_id());
                                startActivity(i);
                                break;
                        }
                        break;
                    case 9:
                        switch (Integer.valueOf(ob.getStatus())) {
                            case 3:
                            case 4:
                            case 5:
                                i = new Intent(activity, PostsOrderDetailActivity.class);
                                i.putExtra("id", listData.get(position).getOrder_number());
                                startActivity(i);
                                break;
                        }
                        break;
                }
            }
        });

    }

    /**
     * The page is incremented before the request, so the response handler sees page > 1 and
     * appends rather than replaces.
     */
    private void loadMore(final boolean isShow) {
        page++;
        getData(isShow);
    }

    /**
     * Starts over from page 1. The optional loading indicator appears before the location lookup,
     * and the fetch only begins in getLoc's callback, so GlobalConstants.LAT and LNG hold the
     * latest fix when getData reads them.
     */
    public void doRefresh(final boolean isShow) {
        haveMore = true;
        page = 1;
        if (isShow) {
            showLoadingLater(activity);
        }
        getLoc(activity, new OnLocListenner() {
            @Override
            public void onLoc() {
                // Passes false because any indicator the caller wanted was already shown above.
                getData(false);
            }
        });

    }

    /**
     * Posts the filters as one "json" parameter and then updates the list. Both callbacks stop the
     * pull header and the list's load-more state, so neither can stay spinning after a reply.
     */
    private void getData(final boolean isShow) {
        // TreeMap keeps the keys in sorted order when the map is handed to MapUtils.getjson.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser(activity).getUuid());
        map.put("lat", "" + GlobalConstants.LAT);
        map.put("lng", "" + GlobalConstants.LNG);
        map.put("type", "" + type);
        map.put("genre", genre);
        map.put("page", "" + page);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/AppShop/Shop/myOrder/json/" + params);
        // Tagging with this groups the request under this fragment in OkGo.
        OkGo.<MyOrderBean>post("http://api.example/index.php?s=/AppShop/Shop/myOrder")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<MyOrderBean>(activity, isShow, MyOrderBean.class) {
                    @Override
                    public void success(MyOrderBean result, String info) {
                        UserOrderFragment.this.dismissLoading();
                        myorderPfl.refreshComplete();
                        myorderLv.completeRefresh();
                        // A null result ends paging and leaves the current rows untouched.
                        if (result == null) {
                            haveMore = false;
                            return;
                        }
                        List<OrderBean> list = result.getOrder_list();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Pages are taken to hold 20 rows. For example, a response with 20 rows
                        // keeps haveMore true, while one with 7 rows marks the end.
                        if (list.size() < 20) {
                            haveMore = false;
                        }
                        // Page 1 swaps in the new list and scrolls to the top. Later pages append
                        // to the same list object and only notify the adapter.
                        if (page == 1) {
                            listData = list;
                            myorderLv.setSelection(0);
                            adapter.setList(listData);
                            // The genre list is filled once. Later refreshes keep the first list,
                            // so grid positions stay tied to the same ids.
                            if (listMenu == null || listMenu.size() == 0) {
                                listMenu = result.getGenre();
                                adapterMenu.setList(listMenu);
                            }
                            // Cancelling the previous timer first keeps exactly one countdown
                            // running over the current listData.
                            if (timer != null) {
                                timer.cancel();
                            }
                            // The total of 90000000 ms is simply long enough for the ticks to keep
                            // running; onFinish does nothing. Each tick decrements residue_time on
                            // type "8", status "3" rows and redraws if any row changed.
                            timer = new CountDownTimer(90000000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    boolean update = false;
                                    int sec;
                                    for (OrderBean ob : listData) {
                                        if ("8".equals(ob.getType())) {
                                            if ("3".equals(ob.getStatus())) {
                                                // residue_time must be a numeric string. For
                                                // example, "2" becomes "1" on one tick; on the next
                                                // tick sec reaches 0, so the timer stops and the
                                                // list reloads with the loader shown.
                                                sec = Integer.valueOf(ob.getResidue_time());
                                                sec--;
                                                // Reaching zero triggers a full reload instead of an
                                                // in-place update, so the row's new status comes
                                                // from the server; the loop breaks at once because
                                                // listData is about to be replaced.
                                                if (sec < 1) {
                                                    timer.cancel();
                                                    doRefresh(true);
                                                    update = false;
                                                    break;
                                                }
                                                ob.setResidue_time("" + sec);
                                                update = true;
                                            }
                                        }
                                    }
                                    if (update) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onFinish() {

                                }
                            }.start();
                        } else {
                            listData.addAll(list);
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void error(String info) {
                        UserOrderFragment.this.dismissLoading();
                        UserOrderFragment.this.showToast(info);
                        myorderPfl.refreshComplete();
                        myorderLv.completeRefresh();
                    }
                });
    }

    /**
     * Handles the buttons inside a row, told apart by view id. The bt branch switches on type and
     * then status, while bt1 and bt2 switch on status alone. The row is read from listData by
     * position, so it must match the adapter's current list.
     */
    @Override
    public void OnClick(View v, final int position) {
        Intent i;
        OrderBean ob = listData.get(position);
        switch (v.getId()) {
            case R.id.bt:
                switch (Integer.valueOf(ob.getType())) {
                    case 2:
                        switch (Integer.valueOf(ob.getStatus())) {
                            case 0:
                                i = new Intent(activity, PayForGroupActivity.class);
                                i.putExtra("from", 4);
                                i.putExtra("num", listData.get(position).getOrder_number());
                                i.putExtra("price", listData.get(position).getPrice());
                                // The ali and wechat endpoints passed to the payment screen depend
                                // on is_pay; "1" selects the AppShop pair and anything else the
                                // AppFriend pair.
                                if ("1".equals(listData.get(position).getIs_pay())) {
                                    i.putExtra("ali", "http://api.example/AppShop/Shop/aliTwoCoupon/order_number/");
                                    i.putExtra("wechat", "http://api.example/AppShop/Shop/weiTwoCoupon/order_number/");
                                } else {
                                    i.putExtra("ali", "http://api.example/AppFriend/Register/aliOneCoupon/order_number/");
                                    i.putExtra("wechat", "http://api.example/AppFriend/Register/weiOneCoupon/order_number/");
                                }
                                startActivity(i);
                                break;
                            case 3:
                            case 4:
                                if ("1".equals(listData.get(position).getIs_pay())) {
                                    i = new Intent(activity, NOrderDetailActivity.class);
                                    i.putExtra("type", listData.get(position).getType());
                                    i.putExtra("id", listData.get(position).getOrder_number());
                                    startActivity(i);
                                } else {
                                    i = new Intent(activity, GroupOrderDetailActivity.class);
                                    i.putExtra("id", listData.get(position).getOrder_number());
                                    startActivity(i);
                                }
                                break;
                        }
                        break;
                    case 3:
                        switch (Integer.valueOf(ob.getStatus())) {
                            case 0:
                                i = new Intent(activity, PayForGroupActivity.class);
                                i.putExtra("from", 4);
                                i.putExtra("num", listData.get(position).getOrder_number());
                                i.putExtra("price", listData.get(position).getPrice());
                                i.putExtra("ali", "http://api.example/AppFriend/Register/aliThreeCoupon/order_number/");
                                i.putExtra("wechat", "http://api.example/AppFriend/Register/weiThreeCoupon/order_number/");
                                startActivity(i);
                                break;
                            case 3:
                            case 4:
                                if ("1".equals(listData.get(position).getIs_secKill())) {
                                    i = new Intent(activity, SecOrderDetailActivity.class);
                                    i.putExtra("id", listData.get(position).getOrder_number());
                                    startActivity(i);
                                } else {
                                    i = new Intent(activity, ActOrderDetailActivity.class);
                                    i.putExtra("id", listData.get(position).getOrder_number());
                                    startActivity(i);
                                }
                                break;
                        }
                        break;
                    case 4:
                        switch (Integer.valueOf(ob.getStatus())) {
                            case 0:
                            case 1:
                            case 2:
                                i = new Intent(activity, UnKnowOrderDetailActivity.class);
                                i.putExtra("id", listData.get(position).getOrder_number());
                                i.putExtra("type", listData.get(position).getType());
                                startActivity(i);
                                break;
                        }
                        break;
                    case 5:
                        switch (Integer.valueOf(ob.getStatus())) {
                            case 1:
                                i = new Intent(activity, RecCardOrderActivty.class);
                                i.putExtra("id", listData.get(position).getOrder_number());
                                startActivity(i);
                                break;
                        }
                        break;
                    case 6:
                        if (!"0".equals(ob.getRemainder())) {
                            i = new Intent(activity, MyVIPCardDetailActivity.class);
                            i.putExtra("ordernum", ob.getOrder_number());
                            startActivity(i);
                        }
                        break;
                    case 7:
                        switch (Integer.valueOf(ob.getStatus())) {
                            case 1:
                                i = new Intent(activity, OfflineComActivity.class);
                                i.putExtra("ordernum", ob.getOrder_number());
                                startActivity(i);
                                break;
                        }
                        break;
                    case 9:
                        switch (Integer.valueOf(ob.getStatus())) {
                            case 0:
                                // Type 9 offers three actions: status 0 pays with "from" 17,
                                // status 3 opens the post order detail, and status 4 opens
                                // ComNOrderActivity.
                                i = new Intent(activity, PayForGroupActivity.class);
                                i.putExtra("from", 17);
                                i.putExtra("num", listData.get(position).getOrder_number());
                                i.putExtra("price", listData.get(position).getPrice());
                                i.putExtra("ali", "http://api.example/AppShop/Shop/aliCall/order_number/");
                                i.putExtra("wechat", "http://api.example/AppShop/Shop/weiCall/order_number/");
                                startActivity(i);
                                break;
                            case 3:
                                i = new Intent(activity, PostsOrderDetailActivity.class);
                                i.putExtra("id", listData.get(position).getOrder_number());
                                startActivity(i);
                                break;
                            case 4:
                                i = new Intent(activity, ComNOrderActivity.class);
                                i.putExtra("id", listData.get(position).getOrder_number());
                                startActivity(i);
                                break;
                        }
                        break;
                }
                break;
            case R.id.bt1:
                // bt1 opens express tracking for statuses 4, 6 and 7 and asks for deletion for
                // status 9, always keyed by order_goods_id.
                switch (Integer.valueOf(ob.getStatus())) {
                    case 4:
                    case 6:
                    case 7:
                        i = new Intent(activity, ExpressActivity.class);
                        i.putExtra("id", ob.getOrder_goods_id());
                        startActivity(i);
                        break;
                    case 9:
                        showDelete(ob.getOrder_goods_id());
                        break;
                }
                break;
            case R.id.bt2:
                // bt2 covers the mall-style flow by status: 1 shows a toast only, 3 pays with
                // "from" 15, 4 confirms receipt, 6 and 7 open the two review screens, and 8, 9 and
                // 13 open the refund detail.
                switch (Integer.valueOf(ob.getStatus())) {
                    case 1:
                        showToast("已提醒卖家发货");
                        break;
                    case 3:
                        i = new Intent(activity, PayForGroupActivity.class);
                        i.putExtra("from", 15);
                        i.putExtra("num", ob.getOrder_number());
                        i.putExtra("price", ob.getPrice());
                        i.putExtra("wechat", "http://api.example/AppShop/Pay/goodsWeiChatPay/order_number/");
                        i.putExtra("ali", "http://api.example/AppShop/Pay/goodsAliPay/order_number/");
                        startActivity(i);
                        break;
                    case 4:
                        confirmReceipt(position);
                        break;
                    case 6:
                        i = new Intent(activity, ComMallOrderActivity.class);
                        i.putExtra("id", ob.getOrder_goods_id());
                        startActivity(i);
                        break;
                    case 7:
                        i = new Intent(activity, ComMallOrderAgainActivity.class);
                        i.putExtra("id", ob.getOrder_goods_id());
                        startActivity(i);
                        break;
                    case 8:
                    case 9:
                    case 13:
                        i = new Intent(activity, RefundDetailActivity.class);
                        i.putExtra("id", ob.getOrder_goods_id());
                        startActivity(i);
                        break;
                }
                break;
        }
    }

    /**
     * Asks for confirmation in a bottom popup. Only the first button deletes; both buttons dismiss
     * first, so the dismiss listener always restores the window dimming.
     */
    private void showDelete(final String id) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_cancel, null);
        TextView tv = contentView.findViewById(R.id.tv);
        tv.setText("确定要删除嘛?");
        TextView bt1 = contentView.findViewById(R.id.bt1);
        TextView bt2 = contentView.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
                doDeleteMall(id);
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
            }
        });
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT. A focusable popup with a
        // background and outside touch closes when the user taps outside it.
        popDelete = new PopupWindow(contentView, -1, -2);
        popDelete.setFocusable(true);
        popDelete.setBackgroundDrawable(new BitmapDrawable());
        popDelete.setOutsideTouchable(true);
        popDelete.setTouchable(true);
        popDelete.setAnimationStyle(R.style.popwindow_anim_bottom);
        // Dims the whole activity to 40% alpha while the popup is open; onDismiss sets alpha back
        // to 1.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        popDelete.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
        popDelete.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Deletes by order_goods_id. On success, the loading shown here is left for the follow-up
     * refresh's getData callback to dismiss; on error it is dismissed here.
     */
    private void doDeleteMall(String id) {
        showLoading(activity);
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/AppShop/Shop/delOrder/json/" + params);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/AppShop/Shop/delOrder")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(activity, false, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        UserOrderFragment.this.showToast(info);
                        // Reloading page 1 removes the deleted row, because the list is only ever
                        // rebuilt from server data.
                        doRefresh(false);
                    }

                    @Override
                    public void error(String info) {
                        UserOrderFragment.this.dismissLoading();
                        UserOrderFragment.this.showToast(info);
                    }
                });
    }

    /**
     * Reloads on every resume, so changes made on detail or payment screens show up when the user
     * comes back; it also restarts the countdown timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        doRefresh(false);
    }

    /**
     * Stops the countdown while hidden. No timer runs again until the next page-1 response creates
     * one.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({2131821862, 2131821863, 2131821864, 2131821865, 2131822661, 2131820830, 2131822655, 2131820987})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bg:
                hiddenMenu();
                break;
            case R.id.myorder_bt_o1:
                if (!StringUtils.isEmpty(type)) {
                    reset();
                    myorderIvO1.setImageResource(R.drawable.o11);
                    type = "";
                    doRefresh(true);
                }
                break;
            case R.id.myorder_bt_o2:
                if (!"1".equals(type)) {
                    reset();
                    myorderIvO2.setImageResource(R.drawable.o21);
                    type = "1";
                    doRefresh(true);
                }
                break;
            case R.id.myorder_bt_o3:
                if (!"2".equals(type)) {
                    reset();
                    myorderIvO3.setImageResource(R.drawable.o31);
                    type = "2";
                    doRefresh(true);
                }
                break;
            case R.id.myorder_bt_o4:
                if (!"3".equals(type)) {
                    reset();
                    myorderIvO4.setImageResource(R.drawable.o41);
                    type = "3";
                    doRefresh(true);
                }
                break;
            case R.id.myorder_bt_o5:
                if (!"4".equals(type)) {
                    reset();
                    myorderIvO5.setImageResource(R.drawable.o51);
                    type = "4";
                    doRefresh(true);
                }
                break;
            case R.id.myorder_bt_ordertype:
                if (rlMenu.getVisibility() == View.VISIBLE) {
                    hiddenMenu();
                } else {
                    showMenu();
                }
                break;
        }
    }

    /**
     * Sets all five tab icons to their unselected drawables, so only the tab set after this call
     * stays highlighted.
     */
    private void reset() {
        myorderIvO1.setImageResource(R.drawable.o10);
        myorderIvO2.setImageResource(R.drawable.o20);
        myorderIvO3.setImageResource(R.drawable.o30);
        myorderIvO4.setImageResource(R.drawable.o40);
        myorderIvO5.setImageResource(R.drawable.o50);
    }

    /**
     * Forces the first tab and a reload even if it is already active, unlike the tab click, which
     * skips unchanged filters.
     */
    public void callback() {
        reset();
        myorderIvO1.setImageResource(R.drawable.o11);
        type = "";
        doRefresh(true);
    }

    /**
     * Makes the menu container visible before animating, then slides the grid down from one full
     * height above its position while the backdrop fades in.
     */
    private void showMenu() {
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        trans.setDuration(ani);
        // Fill-after keeps the grid at its final position once the slide ends.
        trans.setFillAfter(true);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(ani);
        rlMenu.setVisibility(View.VISIBLE);
        bg.startAnimation(alpha);
        gvMenu.startAnimation(trans);
    }

    /**
     * Slides the grid up by its own height and fades the backdrop out. The container stays visible
     * until the slide ends, so taps on it still reach the menu during the animation.
     */
    private void hiddenMenu() {
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        trans.setDuration(ani);
        trans.setFillAfter(true);
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding only after the animation ends lets the slide stay visible; showMenu reads
                // this visibility to decide whether the next tap opens or closes the menu.
                rlMenu.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(ani);
        bg.startAnimation(alpha);
        gvMenu.startAnimation(trans);
    }

    /**
     * Confirms receipt for the row at position by its order_goods_id. On success it reloads page
     * 1, which also dismisses the loading, and passes the returned TaskBean to
     * MainActivity.checkTask.
     */
    private void confirmReceipt(final int position) {
        showLoading(activity);
        Map<String, String> map = new TreeMap<>();
        map.put("id", listData.get(position).getOrder_goods_id());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/AppShop/Shop/confirmGoods/json/" + params);
        OkGo.<TaskBean>post("http://api.example/index.php?s=/AppShop/Shop/confirmGoods")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<TaskBean>(activity, false, TaskBean.class) {
                    @Override
                    public void success(final TaskBean result, String info) {
                        UserOrderFragment.this.showToast(info);
                        // The refresh starts before checkTask, so the list reloads whatever
                        // checkTask does with the result.
                        doRefresh(false);
                        //完成任务
                        UserOrderFragment.this.activity.checkTask(result);
                    }

                    @Override
                    public void error(String info) {
                        UserOrderFragment.this.dismissLoading();
                        UserOrderFragment.this.showToast(info);
                    }
                });
    }

}
