/*
 * Shows the author's custom orders as a paged list with pull-to-refresh, a status filter menu and
 * a live countdown per order. doRefresh and loadMore set page and haveMore, then getData posts
 * uuid, status and page and either replaces or appends listData in the adapter. Each successful
 * load restarts one CountDownTimer that ticks every order's rest_time down and reloads page 1 when
 * one reaches zero. Row taps open a detail screen by status, and adapter button taps come back
 * through OnClick. listData, page, haveMore, select and timer are shared by all of these paths.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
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

/**
 * 作者端定制订单列表
 */
public class MyAuthorOrderActivity extends BaseActivity implements MyAuthorOrderAdapter.OnBtClickListener {

    @BindView(R.id.myauthororder_tv_right)
    TextView myauthororderTvRight;
    private MyAuthorOrderAdapter adapter;
    /**
     * Null until the first successful load; page 1 replaces it and later pages append to it, and
     * the adapter holds the same list.
     */
    private List<OrderBean> listData;
    @BindView(R.id.myauthororder_lv)
    ListenListView myauthororderLv;
    @BindView(R.id.myauthororder_pfl)
    PtrClassicFrameLayout myauthororderPfl;
    @BindView(R.id.myauthororder_ll_title)
    RelativeLayout myauthororderLlTitle;
    @BindView(R.id.myauthororder_bt_new)
    TextView myauthororderBtNew;
    private PopupWindow popMenu;
    private MenuAdapter1 adapterMenu;
    private List<MenuBean> listMenu;

    /**
     * Cleared when a page comes back null or with fewer than 10 rows; the scroll listener only
     * asks for the next page while this is true.
     */
    private boolean haveMore = true;
    /**
     * One-based page number: loadMore raises it before the request and the error handler lowers it
     * again.
     */
    private int page = 1;

    /**
     * Index into listMenu of the chosen filter; that entry's id is sent as the status parameter,
     * and it starts at 0 to match the one entry created checked.
     */
    private int select = 0;

    /**
     * At most one countdown runs: it is cancelled and replaced on each successful load and
     * cancelled in onDestroy.
     */
    private CountDownTimer timer;

    private ImageWatcher vImageWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myauthororder);
        super.onCreate(savedInstanceState);
        // Binding has to follow setContentView because it looks up views in the inflated layout.
        ButterKnife.bind(this);

        initView();

        doRefresh(true);
    }

    private void initView() {
        newOrder("2");

        MaterialHeader vMaterialHeader = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        vMaterialHeader.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and takes its
        // own height.
        vMaterialHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        vMaterialHeader.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        vMaterialHeader.setPtrFrameLayout(myauthororderPfl);
        // The picture viewer is handed to the adapter; its loader fetches each image with Glide as
        // a bitmap and passes start, ready and failure straight on to the viewer's callback.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(final Context context, String url, final ImageWatcher.LoadCallback lc) {
                        Glide.with(context)
                                .asBitmap()
                                .load(url)
                                .into(new SimpleTarget<Bitmap>() {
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

        // Keeps the list in place while the header is pulled down.
        myauthororderPfl.setPinContent(true);
        myauthororderPfl.setHeaderView(vMaterialHeader);
        myauthororderPfl.addPtrUIHandler(vMaterialHeader);
        myauthororderPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The list field is checked rather than the content argument, so a pull only
                // starts a refresh when the list is scrolled to its top.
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
                if (haveMore)
                    loadMore(false);
            }
        });
        adapter = new MyAuthorOrderAdapter(this, this, vImageWatcher);
        myauthororderLv.setAdapter(adapter);
        myauthororderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The status is parsed as an int, so a non-numeric status throws
                // NumberFormatException. Statuses 0, 3 and 9 have no case, and tapping such a row
                // does nothing; 0 and 9 are opened from the row button instead.
                switch (Integer.valueOf(listData.get(position).getStatus())) {
                    case 1:
                        Intent i1 = new Intent(MyAuthorOrderActivity.this, AuthorOrderDetail1Activity.class);
                        i1.putExtra("id", listData.get(position).getId());
                        i1.putExtra("status", listData.get(position).getStatus());
                        // All detail screens share request code 13. When one closes, onResume
                        // reloads page 1.
                        startActivityForResult(i1, 13);
                        break;
                    case 2:
                        Intent i3 = new Intent(MyAuthorOrderActivity.this, AuthorOrderDetail2Activity.class);
                        i3.putExtra("id", listData.get(position).getId());
                        i3.putExtra("status", listData.get(position).getStatus());
                        startActivityForResult(i3, 13);
                        break;
                    case 4:
                        Intent i4 = new Intent(MyAuthorOrderActivity.this, AuthorOrderDetail4Activity.class);
                        i4.putExtra("id", listData.get(position).getId());
                        i4.putExtra("status", listData.get(position).getStatus());
                        startActivityForResult(i4, 13);
                        break;
                }
            }
        });

        adapterMenu = new MenuAdapter1(this);
        listMenu = new ArrayList<>();
        // List order matters because select is an index into it. Each id is the status value sent
        // to the server.
        listMenu.add(new MenuBean("全部", "", true));
        listMenu.add(new MenuBean("待接单", "0", false));
        listMenu.add(new MenuBean("已接单", "1", false));
        listMenu.add(new MenuBean("已支付", "2", false));
        listMenu.add(new MenuBean("已完成", "3", false));
        listMenu.add(new MenuBean("退款", "4", false));

        adapterMenu.setList(listMenu);

    }

    /**
     * 删除订单
     */
    private void doDelete(final int position) {
        // Sends only the order id. On success the row is removed locally by position and the list
        // is not reloaded.
        Map<String, String> map = new TreeMap<>();
        map.put("id", listData.get(position).getId());
        String json = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/AppFriend/Customization/authorDelOrder" + "/json/" + json);

        OkGo.<OrderBean>post("http://api.example/index.php?s=/AppFriend/Customization/authorDelOrder")
                .tag(this)//
                .params("json", json)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {

                    @Override
                    public void success(OrderBean result, String info) {
                        listData.remove(position);
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    private void newOrder(String num) {
        // Builds HTML so that the prompt to refresh shows in blue after the count.
        myauthororderBtNew.setText(Html.fromHtml("您有" + num + "个新定制订单,  <font color='#2ea0f2'>点击刷新</font>"));
    }

    private void loadMore(boolean isShow) {
        // The page is raised before the request, so getData sends the next page; error lowers it
        // so the same page is asked for again on the next scroll.
        page++;
        getData(isShow);
    }

    public void doRefresh(boolean isShow) {
        // A refresh always starts over at page 1 and allows paging again; the success handler then
        // replaces the whole list.
        haveMore = true;
        page = 1;
        getData(isShow);

    }

    private void getData(boolean isShow) {
        // TreeMap iterates its keys in sorted order, so the parameters go to MapUtils.getjson as
        // page, status, uuid.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("status", listMenu.get(select).getId());
        map.put("page", page + "");
        String json = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/AppFriend/Customization/authorOrderList" + "/json/" + json);

        OkGo.<List<OrderBean>>post("http://api.example/index.php?s=/AppFriend/Customization/authorOrderList")
                .tag(this)//
                .params("json", json)
                .execute(new OkGoCallback<List<OrderBean>>(this, isShow, new TypeReference<List<OrderBean>>() {
                }) {

                    @Override
                    public void success(List<OrderBean> result, String info) {
                        // Both loading indicators are stopped first so they end whatever the
                        // result holds.
                        myauthororderPfl.refreshComplete();
                        myauthororderLv.completeRefresh();
                        // A null result counts as an empty last page. The server is expected to
                        // return 10 rows per page: for example, 7 rows on page 3 mean there is
                        // nothing after page 3.
                        if (result == null) {
                            haveMore = false;
                            result = new ArrayList<>();
                        } else if (result.size() < 10) {
                            haveMore = false;
                        }

                        // Page 1 swaps in a new list and scrolls to the top; later pages append to
                        // the list the adapter already holds and only notify it.
                        if (page == 1) {
                            myauthororderLv.scrollTo(0, 0);
                            listData = result;
                            adapter.setList(listData);
                        } else {
                            listData.addAll(result);
                            adapter.notifyDataSetChanged();
                        }

                        // Stops the old timer so that no order is counted down twice a second.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        //每秒为状态0和9的订单剩余时间减一，有订单到时则重新刷新列表
                        timer = new CountDownTimer(24l * 60 * 60 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                boolean isOver = false;
                                for (int i = 0; i < listData.size(); i++) {
                                    // Only status 0 and 9 orders count down; rest_time is stored
                                    // as a string of whole seconds and is parsed on each tick.
                                    if ("0".equals(listData.get(i).getStatus()) || "9".equals(listData.get(i).getStatus())) {
                                        int m = Integer.valueOf(listData.get(i).getRest_time());
                                        // Values already at 0 are left alone. A value of "1"
                                        // becomes "0" and sets isOver, which reloads the list
                                        // after this pass.
                                        if (m > 0) {
                                            listData.get(i).setRest_time((m - 1) + "");
                                            if (m == 1) {
                                                isOver = true;
                                            }
                                            // Only rows on screen are redrawn. getChildAt counts
                                            // from the first visible row, so with first = 3 the
                                            // row at i = 5 is child 2.
                                            int first = myauthororderLv.getFirstVisiblePosition();
                                            int last = myauthororderLv.getLastVisiblePosition();
                                            if (i >= first && i <= last) {
                                                View view = myauthororderLv.getChildAt(i - first);
                                                adapter.updateTime(view, i);
                                            }
                                        }
                                    }
                                }
                                // The reload runs after the loop so every row is handled in this
                                // tick; when it succeeds it replaces this timer.
                                if (isOver) {
                                    doRefresh(true);
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        }.start();

                    }

                    @Override
                    public void error(String info) {
                        // Undoes the raise made by loadMore; page 1 is never lowered.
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

    @OnClick({R.id.myauthororder_bt_right, R.id.myauthororder_bt_back, R.id.myauthororder_bt_new})
    public void onViewClicked(View view) {
        // The back button closes the screen and the right button opens the filter menu.
        switch (view.getId()) {
            //进入菜单
            case R.id.myauthororder_bt_right:
                showMenu();
                break;
            //退出
            case R.id.myauthororder_bt_back:
                finish();
                break;
        }
    }

    /**
     * 显示菜单
     */
    private void showMenu() {
        // A new popup is built each time, but it reuses adapterMenu and listMenu, so the checked
        // entry stays between openings.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);
        ListView lv = (ListView) contentView.findViewById(R.id.lv);
        lv.setAdapter(adapterMenu);
        adapterMenu.setList(listMenu);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the check mark from the old entry to the tapped one before select changes,
                // shows that entry's text in the title bar, closes the popup and reloads page 1
                // with the new status.
                listMenu.get(select).setCheck(false);
                select = position;
                listMenu.get(select).setCheck(true);

                myauthororderTvRight.setText(listMenu.get(position).getContent());
                popMenu.dismiss();
                doRefresh(true);
            }
        });

        // The popup fills the screen; showAsDropDown then places it below the title bar.
        popMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //设置焦点
        popMenu.setFocusable(true);
        //再点击之外的区域，PopupWindow能消失,就要设置背景
        popMenu.setBackgroundDrawable(new BitmapDrawable());

        popMenu.setOutsideTouchable(false);

        //让他可以被触摸
        popMenu.setTouchable(true);

        popMenu.setAnimationStyle(R.style.popwindow_anim_top);

        //显示在标题栏下方
        popMenu.showAsDropDown(myauthororderLlTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the list and its views after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, and each time a detail screen closes, so page 1 is
        // loaded again on every return.
        doRefresh(true);
    }

    @Override
    public void OnClick(int id, int position) {
        // id is the clicked view inside the row and position is that row's index in listData.
        switch (id) {
            //点击按钮
            case R.id.bt:
                //待接单
                if ("0".equals(listData.get(position).getStatus())) {
                    Intent i0 = new Intent(this, AuthorOrderDetail0Activity.class);
                    i0.putExtra("id", listData.get(position).getId());
                    i0.putExtra("status", listData.get(position).getStatus());
                    startActivityForResult(i0, 13);
                }//退款
                else if ("4".equals(listData.get(position).getStatus())) {
                    doDelete(position);
                }
                else if ("9".equals(listData.get(position).getStatus())) {
                    Intent i9 = new Intent(this, AuthorOrderDetail9Activity.class);
                    i9.putExtra("id", listData.get(position).getId());
                    i9.putExtra("status", listData.get(position).getStatus());
                    startActivityForResult(i9, 13);
                }
                break;
            //点击消息
            case R.id.msg1:
                // Both message views call iM with the order's uuid and nickname.
                iM(listData.get(position).getUuid(), listData.get(position).getNickname());
                break;
            //点击消息
            case R.id.msg2:
                iM(listData.get(position).getUuid(), listData.get(position).getNickname());
                break;
        }
    }
}
