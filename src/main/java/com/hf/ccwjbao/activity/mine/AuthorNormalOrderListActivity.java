/*
 * Shows the signed-in user's author orders as a paged, pull-to-refreshable list with two tabs. Tab
 * 1 shows normal orders and tab 2 shows custom orders. The type field selects the tab, and select
 * indexes the status filter menu for that tab. doRefresh and loadMore both route to getData or
 * getData2 by type. Those methods post the user's uuid, filter and page, then replace or extend
 * listData. For custom orders, a one-second timer counts down each pending row's remaining time
 * and reloads page 1 when a count reaches zero.
 */
package com.hf.ccwjbao.activity.mine;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.authororder.AuthorOrderDetail0Activity;
import com.hf.ccwjbao.activity.authororder.AuthorOrderDetail1Activity;
import com.hf.ccwjbao.activity.authororder.AuthorOrderDetail2Activity;
import com.hf.ccwjbao.activity.authororder.AuthorOrderDetail4Activity;
import com.hf.ccwjbao.activity.authororder.AuthorOrderDetail9Activity;
import com.hf.ccwjbao.activity.neworder.AuthorNormalOrderDetailActivity;
import com.hf.ccwjbao.adapter.AuthorNormalOrderAdapter;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.adapter.MyAuthorOrderAdapter;
import com.hf.ccwjbao.bean.ListFragmentBean;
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
 * Also acts as the click listener for MyAuthorOrderAdapter, so per-row buttons in the custom-order
 * list land in OnClick below with the row position.
 */
public class AuthorNormalOrderListActivity extends BaseActivity implements MyAuthorOrderAdapter.OnBtClickListener {

    @BindView(R.id.anol_bt_back)
    ImageView anolBtBack;
    @BindView(R.id.myauthororder_tv_right)
    TextView myauthororderTvRight;
    @BindView(R.id.myauthororder_lv)
    ListenListView myauthororderLv;
    @BindView(R.id.myauthororder_pfl)
    PtrClassicFrameLayout myauthororderPfl;
    @BindView(R.id.myauthororder_ll_title)
    RelativeLayout myauthororderLlTitle;
    @BindView(R.id.myauthororder_bt_right)
    LinearLayout myauthororderBtRight;
    @BindView(R.id.bt1)
    TextView bt1;
    @BindView(R.id.bt2)
    TextView bt2;
    @BindView(R.id.myauthororder_bt_new)
    TextView myauthororderBtNew;

    /**
     * The rows currently shown by whichever adapter is attached. A page-1 load replaces this
     * reference with the list from the response, so adapters must be handed the new list through
     * setList rather than relying on an old reference.
     */
    private List<OrderBean> listData = new ArrayList<>();
    /**
     * Cleared once a response brings fewer than 10 rows or none at all. While false, reaching the
     * last visible item no longer requests another page; doRefresh sets it back to true.
     */
    private boolean haveMore = true;
    /**
     * One-based page number sent to the server; loadMore increments it before requesting and
     * doRefresh resets it to 1.
     */
    private int page = 1;

    private MenuAdapter2 adapterMenu;
    private List<MenuBean> listMenu1;
    private List<MenuBean> listMenu2;
    private PopupWindow popMenu;
    /**
     * Index into the filter menu of the active tab, or 99 when no filter has been picked yet. 99
     * only occurs for tab 1 on a fresh start: every route into tab 2 sets it to 0, so getData2 can
     * index listMenu2 without a check.
     */
    private int select = 99;

    private MyAuthorOrderAdapter adapter2;
    private AuthorNormalOrderAdapter adapter1;
    private ImageWatcher vImageWatcher;
    /**
     * Countdown for pending custom orders. It is cancelled and rebuilt after every successful
     * getData2 response, and cancelled in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * 1 for normal orders (adapter1, getData), 2 for custom orders (adapter2, getData2); read from
     * the "type" extra in initView.
     */
    private int type = 1;

    @OnClick({R.id.anol_bt_back, R.id.bt1, R.id.bt2, R.id.myauthororder_bt_right, R.id.myauthororder_bt_new})
    public void onViewClicked(View view) {
        // Tab switches act only when the tab actually changes. Each one resets the filter to its
        // first entry ("全部"), restores the title text, swaps the adapter, and empties the list
        // before reloading page 1, so old rows never show under the new tab.
        switch (view.getId()) {
            case R.id.anol_bt_back:
                finish();
                break;
            case R.id.bt1:
                if (type != 1) {
                    type = 1;
                    select = 0;
                    if (listMenu1 != null && listMenu1.size() > 0) {
                        for (MenuBean mb : listMenu1) {
                            mb.setCheck(false);
                        }
                        listMenu1.get(0).setCheck(true);
                    }
                    myauthororderTvRight.setText("全部");

                    bt1.setTextColor(getResources().getColor(R.color.red));
                    bt2.setTextColor(getResources().getColor(R.color.txt_grey));
                    myauthororderLv.setAdapter(adapter1);
                    // The list is cleared and re-set before the request returns so the newly
                    // attached adapter starts empty rather than showing rows of the other order
                    // kind.
                    listData.clear();
                    adapter1.setList(listData);
                    doRefresh(true);
                }
                break;
            case R.id.bt2:
                if (type != 2) {
                    type = 2;
                    select = 0;
                    if (listMenu2 != null && listMenu2.size() > 0) {
                        for (MenuBean mb : listMenu2) {
                            mb.setCheck(false);
                        }
                        listMenu2.get(0).setCheck(true);
                    }
                    myauthororderTvRight.setText("全部");

                    bt1.setTextColor(getResources().getColor(R.color.txt_grey));
                    bt2.setTextColor(getResources().getColor(R.color.red));
                    myauthororderLv.setAdapter(adapter2);
                    listData.clear();
                    adapter2.setList(listData);
                    doRefresh(true);
                }
                break;
            // The filter button opens the menu that matches the current tab.
            case R.id.myauthororder_bt_right:

                if (type == 1) {
                    showMenu1();
                } else {
                    showMenu2();
                }
                break;
            // The new-order banner written by newOrder; tapping it reloads page 1 of the current
            // tab.
            case R.id.myauthororder_bt_new:
                doRefresh(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before BaseActivity.onCreate runs. ButterKnife.bind then resolves the
        // @BindView fields, which initView uses immediately. The first load shows the loading
        // indicator by passing true.
        setContentView(R.layout.activity_anol);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();

        doRefresh(true);
    }

    private void initView() {

        // Tab 2's filter entries are fixed here, each with the status code sent as "status". A
        // successful page-1 getData2 later replaces this list with the menu list from the server.
        // Tab 1's menu list only exists after the first getData succeeds.
        type = getIntent().getIntExtra("type", 1);
        adapterMenu = new MenuAdapter2(this);

        listMenu2 = new ArrayList<>();
        listMenu2.add(new MenuBean(true, "全部", ""));
        listMenu2.add(new MenuBean(false, "待接单", "0"));
        listMenu2.add(new MenuBean(false, "已接单", "1"));
        listMenu2.add(new MenuBean(false, "已支付", "2"));
        listMenu2.add(new MenuBean(false, "已完成", "3"));
        listMenu2.add(new MenuBean(false, "退款/取消", "4"));

        if (type == 2) {
            select = 0;
            for (MenuBean mb : listMenu2) {
                mb.setCheck(false);
            }
            listMenu2.get(0).setCheck(true);

            bt1.setTextColor(getResources().getColor(R.color.txt_grey));
            bt2.setTextColor(getResources().getColor(R.color.red));
        } else {
            bt1.setTextColor(getResources().getColor(R.color.red));
            bt2.setTextColor(getResources().getColor(R.color.txt_grey));
        }


        // Builds a MaterialHeader as the pull-to-refresh header. It is registered both as the
        // header view and as a UI handler, so it can animate with the pull.
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(myauthororderPfl);

//        设置下拉刷新内容不跟随移动
        myauthororderPfl.setPinContent(true);
//        设置刷新头
        myauthororderPfl.setHeaderView(view);
//        设置刷新的回掉
        myauthororderPfl.addPtrUIHandler(view);
//        添加刷新的监听事件
        myauthororderPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top; otherwise the
                // gesture scrolls the list.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, myauthororderLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh passes false, unlike button-driven reloads, which pass true. The
                // flag is handed to OkGoCallback as its show argument.
                doRefresh(false);
            }
        });

        // Infinite scrolling: when the last item becomes visible, the next page is requested, but
        // only while haveMore is still true.
        myauthororderLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {
            }

            @Override
            public void doRefresh() {
                if (haveMore) {
                    loadMore(false);
                }
            }
        });

        // Full-screen image viewer handed to MyAuthorOrderAdapter. Its loader fetches each URL as
        // a bitmap through Glide and forwards start, ready and failure events to the viewer's
        // callback.
        vImageWatcher = ImageWatcher.Helper.with(this).setTranslucentStatus(0)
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
                }).create();

        // Both adapters are created once and kept for the activity's life, so a tab switch only
        // re-attaches one of them.
        adapter1 = new AuthorNormalOrderAdapter(this);
        adapter2 = new MyAuthorOrderAdapter(this, this, vImageWatcher);
        if (type == 1) {
            bt1.setTextColor(getResources().getColor(R.color.red));
            bt2.setTextColor(getResources().getColor(R.color.txt_grey));
            myauthororderLv.setAdapter(adapter1);
        } else {
            bt1.setTextColor(getResources().getColor(R.color.txt_grey));
            bt2.setTextColor(getResources().getColor(R.color.red));
            myauthororderLv.setAdapter(adapter2);
        }


        myauthororderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Normal orders open one detail screen keyed by order number. Custom orders open a
                // detail screen chosen by the numeric status, keyed by id, with request code 13 so
                // that onActivityResult can reload. Statuses other than 1, 2 and 4 open nothing
                // here. Rows with status 0 or 9 are opened through the row button handled in
                // OnClick.
                if (type == 1) {
                    Intent i = new Intent(AuthorNormalOrderListActivity.this, AuthorNormalOrderDetailActivity.class);
                    i.putExtra("id", listData.get(position).getOrder_number());
                    startActivity(i);
                } else {
                    switch (Integer.valueOf(listData.get(position).getStatus())) {
                        case 1: {
                            Intent i = new Intent(AuthorNormalOrderListActivity.this, AuthorOrderDetail1Activity.class);
                            i.putExtra("id", listData.get(position).getId());
                            i.putExtra("status", listData.get(position).getStatus());
                            startActivityForResult(i, 13);
                            break;
                        }
                        case 2: {
                            Intent i = new Intent(AuthorNormalOrderListActivity.this, AuthorOrderDetail2Activity.class);
                            i.putExtra("id", listData.get(position).getId());
                            i.putExtra("status", listData.get(position).getStatus());
                            startActivityForResult(i, 13);
                            break;
                        }
                        case 4: {
                            Intent i = new Intent(AuthorNormalOrderListActivity.this, AuthorOrderDetail4Activity.class);
                            i.putExtra("id", listData.get(position).getId());
                            i.putExtra("status", listData.get(position).getStatus());
                            startActivityForResult(i, 13);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Deletes the custom order at position on the server. The position is captured when the call
     * is made, and the row at that index is removed only after the server reports success. Errors
     * show the server's message as a toast.
     */
    private void doDelete(final int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", listData.get(position).getId());
        String params = MapUtils.getjson(map);

        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/authorDelOrder" + "/json/" + params);
        OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/Customization/authorDelOrder").tag(this)//
                .params("json", params)//
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        listData.remove(position);
                        adapter2.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * Sets the banner text to announce s new custom orders, with a coloured "点击刷新" part that
     * invites a tap (handled in onViewClicked). The count is inserted into the HTML as given.
     */
    public void newOrder(String s) {
        myauthororderBtNew.setText(Html.fromHtml("您有" + s + "个新定制订单,  <font color='#2ea0f2'>点击刷新</font>"));
    }

    /**
     * 加载更多
     */
    private void loadMore(boolean isShow) {
        // The page number is advanced before the request, so the response is appended in the
        // success branch where page is no longer 1.
        page++;
        if (type == 1) {
            getData(isShow);
        } else {
            getData2(isShow);
        }
    }

    /**
     * 刷新第一页
     */
    public void doRefresh(boolean isShow) {
        // Resetting haveMore and page before requesting makes the success handler take the page-1
        // branch and replace the list.
        haveMore = true;
        page = 1;
        if (type == 1) {
            getData(isShow);
        } else {
            getData2(isShow);
        }
    }

    /**
     * 获取数据
     */
    private void getData(boolean isShow) {
        // TreeMap keeps the keys in sorted order, so MapUtils.getjson always receives them in the
        // same order. "type" defaults to empty, meaning no filter. It is overwritten with the
        // selected entry's id only once the menu has been loaded and a selection exists.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("type", "");
        if (listMenu1 != null && select != 99 && listMenu1.size() > 0) {
            map.put("type", listMenu1.get(select).getId());
        }

        map.put("page", "" + page);
        String params = MapUtils.getjson(map);

        LogUtils.i("http://api.example/index.php?s=/WMHFriend/AuthorOrder/authorOrderList" + "/json/" + params);
        OkGo.<ListFragmentBean>post("http://api.example/index.php?s=/WMHFriend/AuthorOrder/authorOrderList").tag(this)//
                .params("json", params)//
                .execute(new OkGoCallback<ListFragmentBean>(this, isShow, ListFragmentBean.class) {
                    @Override
                    public void success(ListFragmentBean result, String info) {
                        // Both refresh indicators are stopped on every response, whether the
                        // trigger was the pull, the list end or a button.
                        myauthororderPfl.refreshComplete();
                        myauthororderLv.completeRefresh();

                        // A null body ends paging. On page 1 it also empties the list so a filter
                        // with no results shows nothing. On later pages the rows already loaded
                        // are kept.
                        if (result == null) {
                            haveMore = false;
                            if (page == 1) {
                                listData.clear();
                                adapter1.setList(listData);
                            }
                            return;
                        }
                        // The page size is taken to be 10. For example, 10 rows on page 1 keep
                        // haveMore true, so scrolling to the end asks for page 2. If page 2 then
                        // returns 4 rows, haveMore becomes false and no page 3 is requested.
                        if (result.getGroup_data() == null) {
                            haveMore = false;
                            result.setGroup_data(new ArrayList<OrderBean>());
                        } else if (result.getGroup_data().size() < 10) {
                            haveMore = false;
                        }

                        // Page 1 adopts the server's list and its filter menu, marks the first
                        // menu entry checked and scrolls back to the top. Later pages append to
                        // the existing list.
                        if (page == 1) {
                            myauthororderLv.scrollTo(0, 0);
                            listData = result.getGroup_data();
                            listMenu1 = result.getType();
                            listMenu1.get(0).setCheck(true);
                            adapter1.setList(listData);
                        } else {
                            listData.addAll(result.getGroup_data());
                            adapter1.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        myauthororderPfl.refreshComplete();
                        myauthororderLv.completeRefresh();
                    }
                });
    }

    /**
     * 获取数据
     */
    private void getData2(boolean isShow) {
        // The custom-order request sends the chosen entry's id as "status"; for the initial "全部"
        // entry that id is empty.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("status", listMenu2.get(select).getId());
        map.put("page", "" + page);
        String params = MapUtils.getjson(map);

        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/authorOrderList" + "/json/" + params);
        OkGo.<ListFragmentBean>post("http://api.example/index.php?s=/WMHFriend/Customization/authorOrderList").tag(this)//
                .params("json", params)//
                .execute(new OkGoCallback<ListFragmentBean>(this, isShow, ListFragmentBean.class) {
                    @Override
                    public void success(ListFragmentBean result, String info) {
                        myauthororderPfl.refreshComplete();
                        myauthororderLv.completeRefresh();

                        if (result == null) {
                            haveMore = false;
                            if (page == 1) {
                                listData.clear();
                                adapter2.setList(listData);
                            }
                            return;
                        }
                        if (result.getGroup_data() == null) {
                            haveMore = false;
                            result.setGroup_data(new ArrayList<OrderBean>());
                        } else if (result.getGroup_data().size() < 10) {
                            haveMore = false;
                        }

                        // As in getData, page 1 replaces both listData and listMenu2 with the
                        // server's lists, and later pages append.
                        if (page == 1) {
                            myauthororderLv.scrollTo(0, 0);
                            listData = result.getGroup_data();
                            listMenu2 = result.getType();
                            listMenu2.get(0).setCheck(true);

                            adapter2.setList(listData);
                        } else {
                            listData.addAll(result.getGroup_data());
                            adapter2.notifyDataSetChanged();
                        }

                        // Any countdown from an earlier response is stopped first, so only one
                        // timer at a time decrements rest times.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // The timer runs for up to 24 hours and ticks every second. Each tick
                        // subtracts one from the rest_time of every row whose status is "0" or "9"
                        // and whose count is still positive.
                        timer = new CountDownTimer(1000 * 60 * 60 * 24, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The timer stops itself once the user has switched to tab 1,
                                // since listData then holds normal orders.
                                if (type != 2) {
                                    cancel();
                                    return;
                                }

                                boolean isOver = false;

                                for (int i = 0; i < listData.size(); i++) {
                                    if ("0".equals(listData.get(i).getStatus()) || "9".equals(listData.get(i).getStatus())) {
                                        int m = Integer.valueOf(listData.get(i).getRest_time());
                                        if (m > 0) {
                                            listData.get(i).setRest_time(m - 1 + "");

                                            // Only rows on screen are redrawn through updateTime;
                                            // off-screen rows pick up the new value in getView.
                                            // The child index is relative to the first visible
                                            // row. For example, with first = 5 and i = 7,
                                            // getChildAt(2) is the row for item 7.
                                            int first = myauthororderLv.getFirstVisiblePosition();//得到第一个显示的位置
                                            int last = myauthororderLv.getLastVisiblePosition();//得到最后一个显示的位置
                                            if (i >= first && i <= last) {//只有显示出的调用，没显示出的让它走getview函数
                                                View view = myauthororderLv.getChildAt(i - first);
                                                adapter2.updateTime(view, i);
                                            }
                                            // m is the value before this tick's decrement, so m ==
                                            // 1 means the row has just reached zero.
                                            if (m == 1) {
                                                isOver = true;
                                            }

                                        }
                                    }
                                }

                                // After any row reaches zero, page 1 is reloaded with the loading
                                // indicator. That reload creates a fresh timer in its success
                                // handler.
                                if (isOver) {
                                    doRefresh(true);
                                }
                            }

                            @Override
                            public void onFinish() {
                            }
                        };
                        timer.start();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        myauthororderPfl.refreshComplete();
                        myauthororderLv.completeRefresh();
                    }
                });
    }

    /**
     * 弹出菜单1
     */
    private void showMenu1() {
        // Full-screen popup anchored below the title bar. Tapping the background area closes it.
        // The shared adapterMenu is pointed at tab 1's menu list, which exists only after a
        // successful getData.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);
        final ListView lv = (ListView) contentView.findViewById(R.id.lv);
        LinearLayout bg = (LinearLayout) contentView.findViewById(R.id.bg);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu.dismiss();
            }
        });
        lv.setAdapter(adapterMenu);
        adapterMenu.setList(listMenu1);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The previously checked entry is unchecked only when one was actually selected,
                // because select may still be 99 for tab 1. The new index is then checked, its
                // name is shown on the filter button, and page 1 is reloaded with that filter.
                if (select != 99) {
                    listMenu1.get(select).setCheck(false);
                }
                select = position;
                listMenu1.get(select).setCheck(true);
                myauthororderTvRight.setText(listMenu1.get(position).getName());
                popMenu.dismiss();
                doRefresh(true);
            }
        });

        // A focusable popup with a non-null background drawable; it is dismissed only by the
        // background click or by picking an entry, because outside touches are disabled.
        popMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popMenu.setFocusable(true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setOutsideTouchable(false);
        popMenu.setTouchable(true);
        popMenu.setAnimationStyle(R.style.popwindow_anim_top);

        popMenu.showAsDropDown(myauthororderLlTitle);
    }

    /**
     * 弹出菜单2
     */
    private void showMenu2() {
        // Same popup as showMenu1, bound to tab 2's status list.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);
        final ListView lv = (ListView) contentView.findViewById(R.id.lv);
        LinearLayout bg = (LinearLayout) contentView.findViewById(R.id.bg);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu.dismiss();
            }
        });
        lv.setAdapter(adapterMenu);
        adapterMenu.setList(listMenu2);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unchecks the old entry without a 99 check, because select is always a valid
                // index while tab 2 is active. The new status filter then applies to a fresh
                // page-1 load.
                listMenu2.get(select).setCheck(false);
                select = position;
                listMenu2.get(select).setCheck(true);
                myauthororderTvRight.setText(listMenu2.get(position).getName());
                popMenu.dismiss();
                doRefresh(true);
            }
        });

        popMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popMenu.setFocusable(true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setOutsideTouchable(false);
        popMenu.setTouchable(true);
        popMenu.setAnimationStyle(R.style.popwindow_anim_top);

        popMenu.showAsDropDown(myauthororderLlTitle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it does not keep ticking and refreshing after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Detail screens opened with request code 13 cause a page-1 reload only when they return
        // RESULT_OK.
        if (requestCode == 13) {
            if (resultCode == RESULT_OK) {
                doRefresh(true);
            }
        }
    }

    @Override
    public void OnClick(int id, int position) {
        // Row-button callbacks from MyAuthorOrderAdapter. Both message buttons open a chat with
        // the row's uuid and nickname. The main button's action depends on status: "0" and "9"
        // open their detail screens for a result, "4" deletes the order, and any other status does
        // nothing.
        switch (id) {
            case R.id.msg1:
                iM(listData.get(position).getUuid(), listData.get(position).getNickname());
                break;
            case R.id.msg2:
                iM(listData.get(position).getUuid(), listData.get(position).getNickname());
                break;
            case R.id.bt:
                if ("0".equals(listData.get(position).getStatus())) {
                    Intent i = new Intent(AuthorNormalOrderListActivity.this, AuthorOrderDetail0Activity.class);
                    i.putExtra("id", listData.get(position).getId());
                    i.putExtra("status", listData.get(position).getStatus());
                    startActivityForResult(i, 13);
                } else if ("4".equals(listData.get(position).getStatus())) {
                    doDelete(position);
                } else if ("9".equals(listData.get(position).getStatus())) {
                    Intent i = new Intent(AuthorNormalOrderListActivity.this, AuthorOrderDetail9Activity.class);
                    i.putExtra("id", listData.get(position).getId());
                    i.putExtra("status", listData.get(position).getStatus());
                    startActivityForResult(i, 13);
                }
                break;
        }
    }
}
