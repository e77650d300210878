/*
 * Shows the signed-in author's orders as a paged, pull-to-refresh list with a live per-order
 * countdown. getData posts the user id, a fixed status "0" and the current page, then either
 * replaces the list (page 1) or appends to it (later pages), and starts a one-second timer over
 * that list. Refresh, scroll-to-end, the filter menu, a finished countdown and an OK result from a
 * detail screen all end in doRefresh or loadMore, which share the page and haveMore fields. Row
 * and button taps are routed by each order's status string to detail screens, or to a delete
 * request.
 */
package com.hf.ccwjbao.activity.authororder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MenuAdapter1;
import com.hf.ccwjbao.adapter.MyAuthorOrderAdapter;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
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

public class MyAuthorOrder0Activity extends BaseActivity {
    @BindView(R.id.myauthororder_tv_right)
    TextView myauthororderTvRight;
    @BindView(R.id.myauthororder_lv)
    ListenListView myauthororderLv;
    @BindView(R.id.myauthororder_pfl)
    PtrClassicFrameLayout myauthororderPfl;
    @BindView(R.id.myauthororder_ll_title)
    RelativeLayout myauthororderLlTitle;
    @BindView(R.id.myauthororder_bt_new)
    TextView myauthororderBtNew;
    @BindView(R.id.myauthororder_bt_right)
    LinearLayout myauthororderBtRight;
    @BindView(R.id.myauthororder_tv_title)
    TextView myauthororderTvTitle;
    private PopupWindow popMenu;
    /**
     * Index into listMenu of the checked menu entry; it starts at 0 because the first entry is
     * created checked.
     */
    private int select = 0;
    /**
     * Cleared when a page comes back null or with fewer than 10 orders; while false, reaching the
     * list end loads nothing.
     */
    private boolean haveMore=true;
    /**
     * 1-based page number; page 1 means the list is replaced rather than appended.
     */
    private int page = 1;
/**
 * The single countdown over listData; each successful load replaces it, and onDestroy cancels it.
 */
private CountDownTimer timer;
    private MyAuthorOrderAdapter adapter;
    private MenuAdapter1 adapterMenu;
    /**
     * Set to the result list object itself on page 1, so the adapter, the timer and later appends
     * all work on the same list.
     */
    private List<OrderBean> listData;
    private List<MenuBean> listMenu;
    private ImageWatcher vImageWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the base class runs with the layout
        // already in place.
        setContentView(R.layout.activity_myauthororder);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // First load always asks for page 1 and passes true as isShow.
        doRefresh(true);
    }

    private void initView() {
        // Fills the banner with a fixed count of 2.
        newOrder("2");
        myauthororderBtRight.setVisibility(View.GONE);
        myauthororderTvTitle.setText("全部待接订单");
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height for the refresh header.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(myauthororderPfl);
        // The image viewer's loader hands each Glide bitmap callback (start, ready, failed)
        // straight on to ImageWatcher's LoadCallback.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {

                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                lc.onResourceReady(resource);
                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                lc.onLoadStarted(placeholder);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                lc.onLoadFailed(errorDrawable);
                            }
                        });
                    }

                })
                .create();
        // The list stays in place while the header is pulled down over it.
        myauthororderPfl.setPinContent(true);
        myauthororderPfl.setHeaderView(view);
        myauthororderPfl.addPtrUIHandler(view);
        myauthororderPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list rather than the content view, so a pull starts a refresh only
                // when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, myauthororderLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });
        myauthororderLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {

            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                // Guards against requesting pages past the last short page.
                if (haveMore){
                    loadMore(false);
                }
            }
        });
        adapter = new MyAuthorOrderAdapter(this, new MyAuthorOrderAdapter.OnBtClickListener() {
            @Override
            public void OnClick(int id, int position) {
                // Button taps are routed by status: "0" and "9" open their detail screens with
                // request code 13, "4" deletes the order, and any other status does nothing.
                if ("0".equals(listData.get(position).getStatus())) {
                    Intent i = new Intent(MyAuthorOrder0Activity.this, AuthorOrderDetail0Activity.class);
                    i.putExtra("id", listData.get(position).getId());
                    i.putExtra("status", listData.get(position).getStatus());
                    startActivityForResult(i,13);
                } else if ("4".equals(listData.get(position).getStatus())) {
                    doDelete(position);
                }else if ("9".equals(listData.get(position).getStatus())) {
                    Intent i = new Intent(MyAuthorOrder0Activity.this, AuthorOrderDetail9Activity.class);
                    i.putExtra("id", listData.get(position).getId());
                    i.putExtra("status", listData.get(position).getStatus());
                    startActivityForResult(i,13);
                }
            }


        },vImageWatcher);
        myauthororderLv.setAdapter(adapter);
        myauthororderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only status 1 responds to a row tap; a status that is not a number makes
                // Integer.valueOf throw here.
                switch (Integer.valueOf(listData.get(position).getStatus())) {
                    case 1:
                        Intent i = new Intent(MyAuthorOrder0Activity.this, AuthorOrderDetail1Activity.class);
                        i.putExtra("id", listData.get(position).getId());
                        i.putExtra("status", listData.get(position).getStatus());
                        startActivityForResult(i,13);
                        break;
                }
            }
        });
        // Menu entries pair a label with a status code; only the first, with an empty code, starts
        // checked.
        adapterMenu = new MenuAdapter1(this);
        listMenu = new ArrayList<>();
        listMenu.add(new MenuBean("全部", "", true));
        listMenu.add(new MenuBean("待接单", "0", false));
        listMenu.add(new MenuBean("已接单", "1", false));
        listMenu.add(new MenuBean("已支付", "2", false));
        listMenu.add(new MenuBean("已完成", "3", false));
        listMenu.add(new MenuBean("退款", "4", false));
        adapterMenu.setList(listMenu);
    }

    private void doDelete(final int position) {
        Map<String, String> map = new TreeMap<>();
        // TreeMap keeps the keys sorted before MapUtils turns them into the json parameter.
        map.put("id",listData.get(position).getId());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/authorDelOrder/json/" + params);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/Customization/authorDelOrder")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        // Removes by the position captured at tap time, then redraws the list.
                        listData.remove(position);
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    private void newOrder(String s) {
        // Html.fromHtml lets the "tap to refresh" part of the banner be drawn in its own colour.
        myauthororderBtNew.setText(Html.fromHtml("您有"+s+"个新定制订单,  <font color='#2ea0f2'>点击刷新</font>"));
    }

    //加载下一页数据
    private void loadMore(boolean isShow) {
        // The page is incremented before the request is sent; a failed request rolls it back.
        page++;
        getData(isShow);
    }

    //刷新
    public void doRefresh(boolean isShow) {
        // Resets paging so the next response replaces the list and loading can continue.
        haveMore = true;
        page = 1;
        getData(isShow);
    }

    //获取订单列表
    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        // The status sent is always "0", whatever is checked in the menu.
        map.put("status","0");
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/authorOrderList/json/" + params);
        OkGo.<List<OrderBean>>post("http://api.example/index.php?s=/WMHFriend/Customization/authorOrderList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<List<OrderBean>>(this, isShow, new TypeReference<List<OrderBean>>() {
                }) {
                    @Override
                    public void success(final List<OrderBean> result, String info) {
                        // Both the pull header and the list's end-loading state are closed on
                        // every success, including a null result.
                        myauthororderPfl.refreshComplete();
                        myauthororderLv.completeRefresh();
                        // A null result only stops paging; listData and the timer stay as they
                        // were.
                        if (result == null) {
                            haveMore = false;
                        }else{
                            // A page of, say, 7 orders is taken as the last one, so scrolling to
                            // the end asks for nothing more.
                            if(result.size()<10){
                                haveMore = false;
                            }
                            // Page 1 scrolls to the top and hands the new list to the adapter;
                            // later pages append and notify.
                            if(page==1){
                                myauthororderLv.scrollTo(0,0);
                                listData  = result;
                                adapter.setList(listData);
                            }else{
                                listData.addAll(result);
                                adapter.notifyDataSetChanged();
                            }
                            // The previous timer is cancelled first, so only one countdown ever
                            // ticks over listData.
                            if(timer!=null){
                                timer.cancel();
                                timer=null;
                            }
                            // Ticks once a second for up to 24 hours.
                            timer = new CountDownTimer(1000 * 60 * 60 * 24, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    boolean isOver = false;
                                    for (int i = 0; i < listData.size(); i++) {
                                        if("0".equals(listData.get(i).getStatus())||"9".equals(listData.get(i).getStatus())){
                                            // rest_time is held as a string of seconds; each tick
                                            // parses it and writes back one less, so "3" becomes
                                            // "2".
                                            int m = Integer.valueOf(listData.get(i).getRest_time());
                                            if(m>0){
                                                listData.get(i).setRest_time((m-1)+"");
                                                // Marks the tick on which this order reaches zero;
                                                // an order already at zero is skipped.
                                                if(m==1){
                                                     isOver = true;
                                                }
                                                // Only rows currently on screen are redrawn; the
                                                // child index is the data index minus the first
                                                // visible position, e.g. order 12 with first visible
                                                // 10 is child 2.
                                                int first = myauthororderLv.getFirstVisiblePosition();
                                                int last = myauthororderLv.getLastVisiblePosition();
                                                if(i>=first&&i<=last){
                                                    View view = myauthororderLv.getChildAt(i - first);
                                                    adapter.updateTime(view,i);
                                                }
                                            }else{
                                                 // An order already at zero does not trigger another
                                                 // reload; only the tick that brings it to zero does.
                                            }
                                        }
                                    }
                                    // The reload runs after the whole loop, so every visible count
                                    // is updated first; it restarts paging and, on success, the
                                    // timer.
                                    if(isOver){
                                        doRefresh(true);
                                    }
                                }

                                @Override
                                public void onFinish() {


                                }
                            }.start();



                        }
                    }

                    @Override
                    public void error(String info) {
                        // Undoes loadMore's increment so the same page is asked for again; a
                        // failed refresh stays at page 1.
                        if (page > 1) {
                            page--;
                        }
                        showToast(info);
                        dismissLoading();
                        myauthororderPfl.refreshComplete();
                        myauthororderLv.completeRefresh();
                    }
                });
    }

    @OnClick({R.id.myauthororder_bt_right, R.id.myauthororder_bt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myauthororder_bt_right:
                showMenu();

                break;
            case R.id.myauthororder_bt_back:
                finish();
                break;
        }
    }

    private void showMenu() {
        View contentView = LayoutInflater.from(this).
                inflate(R.layout.pop_menu1, null);
        ListView lv = (ListView) contentView.findViewById(R.id.lv);
        lv.setAdapter(adapterMenu);
        adapterMenu.setList(listMenu);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unchecks the old entry before the new one is checked, so only one entry is ever
                // checked.
                listMenu.get(select).setCheck(false);
                select = position;
                listMenu.get(select).setCheck(true);
                myauthororderTvRight.setText(listMenu.get(position).getContent());
                popMenu.dismiss();
                doRefresh(true);

            }
        });

        // -1, -1 makes the popup fill the width and height.
        popMenu = new PopupWindow(contentView, -1,-1);
        popMenu.setFocusable(true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setOutsideTouchable(false);
        popMenu.setTouchable(true);
        popMenu.setAnimationStyle(R.style.popwindow_anim_top);
        popMenu.showAsDropDown(myauthororderLlTitle);
    }

    @OnClick(R.id.myauthororder_bt_new)
    public void onViewClicked() {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 13 is the request code used for every detail screen started here; an OK result reloads
        // from page 1.
        if(requestCode==13&&resultCode==RESULT_OK){
            doRefresh(true);
        }
    }
}
