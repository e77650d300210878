/*
 * Shows the author's order list in two modes, normal orders and custom orders, switched by two tab
 * buttons, each with its own adapter, request and status filter menu. doRefresh and loadMore pick
 * getData or getData2 by type. Responses replace listData on page 1 or append to it afterwards,
 * and a page shorter than 10 items ends paging. The fields type, select, page, haveMore and
 * listData are shared by all handlers, so a tab switch or filter change resets them and reloads
 * from page 1. In custom mode a one-second CountDownTimer counts rest times down and reloads when
 * one runs out.
 */
package com.hf.ccwjbao.fragment.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;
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
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 订单列表
 */
@SuppressLint("ValidFragment")
public class ListFragment extends BaseFragment implements MyAuthorOrderAdapter.OnBtClickListener {
    /**
     * Host activity, set by getInstance or taken from getActivity in onCreateView. It is the
     * context for adapters, requests and intents, and it supplies getvImageWatcher and iM.
     */
    private MainActivity activity;

    /**
     * Custom list view that reports when its last item becomes visible, which drives paging
     * through loadMore.
     */
    @BindView(R.id.myauthororder_lv)
    ListenListView myauthororderLv;
    @BindView(R.id.myauthororder_pfl)
    PtrClassicFrameLayout myauthororderPfl;
    @BindView(R.id.bt1)
    TextView bt1;
    @BindView(R.id.bt2)
    TextView bt2;
    @BindView(R.id.myauthororder_tv_right)
    TextView myauthororderTvRight;
    @BindView(R.id.myauthororder_bt_right)
    LinearLayout myauthororderBtRight;
    @BindView(R.id.myauthororder_bt_new)
    TextView myauthororderBtNew;
    @BindView(R.id.myauthororder_ll_title)
    RelativeLayout myauthororderLlTitle;

    /**
     * Factory that stores the host directly in the field rather than in arguments. onCreateView
     * covers a recreated fragment that lacks it by casting getActivity().
     */
    public static ListFragment getInstance(MainActivity mainActivity) {
        ListFragment listFragment = new ListFragment();
        listFragment.activity = mainActivity;
        return listFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        // The view is inflated without a parent, then ButterKnife binds the annotated fields.
        // initView uses those fields, so it must run after bind.
        View view = inflater.inflate(R.layout.fragment_list, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Override of the BaseFragment load hook; it starts the first load of page 1 for the current
     * type, which is normal orders at start.
     */
    @Override
    protected void lazyLoadOnly() {
        doRefresh(true);
    }

    /**
     * Wires pull-to-refresh, paging, item clicks and the filter menu adapter. Both list adapters
     * are built once here and swapped on the list view when the tab changes.
     */
    private void initView() {
        MaterialHeader header = new MaterialHeader(activity);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and sizes to
        // its content, with 15dp above and 10dp below.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        header.setPtrFrameLayout(myauthororderPfl);
        // Pinned content stays still while the header is pulled down over it.
        myauthororderPfl.setPinContent(true);
        myauthororderPfl.setHeaderView(header);
        myauthororderPfl.addPtrUIHandler(header);
        myauthororderPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the list itself is scrolled to the top, so dragging
                // in the middle of the list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, myauthororderLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {    // 执行刷新
                // false is forwarded to the request callback, unlike the true used by tab changes,
                // filter changes and the first load.
                doRefresh(false);
            }
        });
        myauthororderLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void doRefresh() {
                // haveMore is cleared when a page returns fewer than 10 items or nothing. Reaching
                // the bottom then does nothing until doRefresh sets it again.
                if (haveMore) {
                    loadMore(false);
                }
            }

            @Override
            public void beforeRefresh() {
            }
        });
        // Normal orders use adapter1 and custom orders use adapter2. adapter2 gets this fragment
        // as its button listener, which routes taps to OnClick below.
        adapter1 = new AuthorNormalOrderAdapter(activity);
        adapter2 = new MyAuthorOrderAdapter(activity, this, activity.getvImageWatcher());
        myauthororderLv.setAdapter(adapter1);
        myauthororderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Normal orders open their detail by order number. Custom orders are routed by
                // their numeric status, and statuses other than 1, 2 and 4 open nothing on an item
                // tap. All three routes use request code 13 so that onActivityResult can reload
                // the list.
                if (type == 1) {
                    Intent intent = new Intent(activity, AuthorNormalOrderDetailActivity.class);
                    intent.putExtra("id", listData.get(position).getOrder_number());
                    startActivity(intent);
                } else {
                    switch (Integer.valueOf(listData.get(position).getStatus())) {
                        case 1:
                            Intent intent1 = new Intent(activity, AuthorOrderDetail1Activity.class);
                            intent1.putExtra("id", listData.get(position).getId());
                            intent1.putExtra("status", listData.get(position).getStatus());
                            startActivityForResult(intent1, 13);
                            break;
                        case 2:
                            Intent intent2 = new Intent(activity, AuthorOrderDetail2Activity.class);
                            intent2.putExtra("id", listData.get(position).getId());
                            intent2.putExtra("status", listData.get(position).getStatus());
                            startActivityForResult(intent2, 13);
                            break;
                        case 4:
                            Intent intent3 = new Intent(activity, AuthorOrderDetail4Activity.class);
                            intent3.putExtra("id", listData.get(position).getId());
                            intent3.putExtra("status", listData.get(position).getStatus());
                            startActivityForResult(intent3, 13);
                            break;
                    }
                }
            }
        });

        // Filter list for custom orders that is shown before the first type-2 response; getData2
        // replaces listMenu2 with the server's type list on each page-1 load. The third MenuBean
        // argument is the id sent as status, and the first entry's empty id goes with select 0.
        adapterMenu = new MenuAdapter2(activity);
        listMenu2 = new ArrayList<>();
        listMenu2.add(new MenuBean(true, "全部", ""));
        listMenu2.add(new MenuBean(false, "待接单", "0"));
        listMenu2.add(new MenuBean(false, "已接单", "1"));
        listMenu2.add(new MenuBean(false, "已支付", "2"));
        listMenu2.add(new MenuBean(false, "已完成", "3"));
        listMenu2.add(new MenuBean(false, "退款/取消", "4"));
        adapterMenu.setList(listMenu2);

    }

    /**
     * Tab and menu clicks. Each tab branch runs only when switching to a different type, so
     * tapping the active tab does not reload.
     */
    @OnClick({R.id.bt1, R.id.bt2, R.id.myauthororder_bt_right, R.id.myauthororder_bt_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt1: // 普通订单
                // Switching to normal orders sets select to 99, which means no type filter. The
                // timer is stopped because it only walks custom orders, then the list is cleared
                // and the adapter swapped before page 1 is reloaded.
                if (type != 1) {
                    type = 1;
                    select = 99;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    // listMenu1 is the earlier server type list; all entries are unchecked here,
                    // and the first entry is checked again when page 1 arrives.
                    for (MenuBean mb : listMenu1) {
                        mb.setCheck(false);
                    }
                    myauthororderTvRight.setText("全部");
                    bt1.setTextColor(activity.getResources().getColor(R.color.red));
                    bt2.setTextColor(activity.getResources().getColor(R.color.txt_grey));
                    myauthororderLv.setAdapter(adapter1);
                    listData.clear();
                    adapter1.setList(listData);
                    doRefresh(true);
                }
                break;
            case R.id.bt2: // 定制订单
                // Switching to custom orders sets select to 0, an index into listMenu2, and checks
                // its first entry. getData2 restarts the timer on success.
                if (type != 2) {
                    type = 2;
                    select = 0;
                    for (MenuBean mb : listMenu2) {
                        mb.setCheck(false);
                    }
                    listMenu2.get(0).setCheck(true);
                    myauthororderTvRight.setText("全部");
                    bt1.setTextColor(activity.getResources().getColor(R.color.txt_grey));
                    bt2.setTextColor(activity.getResources().getColor(R.color.red));
                    myauthororderLv.setAdapter(adapter2);
                    listData.clear();
                    adapter2.setList(listData);
                    doRefresh(true);
                }
                break;
            // The right button opens the filter menu that matches the current type.
            case R.id.myauthororder_bt_right:
                if (type == 1) {
                    showMenu1();
                } else {
                    showMenu2();
                }
                break;
            case R.id.myauthororder_bt_new:
                break;
        }
    }

    /**
     * Shared paging and mode state. haveMore gates loadMore, page is the 1-based page sent to the
     * server, select is the chosen filter index or 99 for none, and type is 1 for normal orders
     * and 2 for custom orders.
     */
    private boolean haveMore = true;
    private int page = 1;
    private int select = 99;
    private int type = 1;

    /**
     * Rows of whichever list is showing. They are replaced by the server list on page 1 and
     * appended to on later pages, and click handlers and the timer read them by index.
     */
    private List<OrderBean> listData;
    private List<MenuBean> listMenu1;
    private AuthorNormalOrderAdapter adapter1;
    private List<MenuBean> listMenu2;
    private MyAuthorOrderAdapter adapter2;
    private MenuAdapter2 adapterMenu;

    /**
     * Deletes a custom order by its id. On success the row at the position captured when the
     * request was sent is removed and adapter2 redrawn; on failure the server message is toasted.
     */
    private void doDelete(int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", listData.get(position).getId());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/WMHFriend/Customization/authorDelOrder/json/" + params);
        ((PostRequest) OkGo.post("http://api.shop.example/index.php?s=/WMHFriend/Customization/authorDelOrder").tag(this)
                .params("json", params)).execute(new OkGoCallback<OrderBean>(activity, true, OrderBean.class) {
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
     * Html.fromHtml renders the font tag, so the trailing prompt after the count shows in the
     * color #2ea0f2.
     */
    private void newOrder(String num) {
        myauthororderBtNew.setText(Html.fromHtml("您有" + num + "个新定制订单,  " +
                "<font color='#2ea0f2'>点击刷新</font>"));
    }

    /**
     * page is advanced before fetching so the request asks for the next page; the success handler
     * then appends because page is no longer 1.
     */
    private void loadMore(boolean b) {
        page++;
        if (type == 1) {
            getData(b);
        } else {
            getData2(b);
        }
    }

    /**
     * Resets paging and reloads page 1 of the current type. The success handler then replaces
     * listData and scrolls the list to the top.
     */
    public void doRefresh(boolean b) {
        haveMore = true;
        page = 1;
        if (type == 1) {
            getData(b);
        } else {
            getData2(b);
        }
    }

    /**
     * Loads normal orders. The params are gathered in a map and sent as one JSON string under the
     * form field json, and b is passed on to OkGoCallback.
     */
    private void getData(boolean b) {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser(activity).getUuid());
        // With select at 99 no type is sent. Otherwise the id of the chosen entry goes out, for
        // example select 2 sends listMenu1.get(2).getId().
        if (select != 99) {
            map.put("type", listMenu1.get(select).getId() + "");
        }
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/WMHFriend/AuthorOrder/authorOrderList/json/" + params);
        ((PostRequest) OkGo.post("http://api.shop.example/index.php?s=/WMHFriend/AuthorOrder/authorOrderList").tag(this)
                .params("json", params)).execute(new OkGoCallback<ListFragmentBean>(activity, b, ListFragmentBean.class) {
            @Override
            public void success(ListFragmentBean result, String info) {
                // Both refresh indicators are stopped first, so they end even when the result is
                // empty.
                myauthororderPfl.refreshComplete();
                myauthororderLv.completeRefresh();
                if (result == null) {
                    haveMore = false;
                    return;
                }
                if (result.getGroup_data() == null) {
                    haveMore = false;
                    result.setGroup_data(new ArrayList<OrderBean>());
                } else {
                    // Pages hold up to 10 rows. A page of 10 leaves haveMore true, while a page of
                    // 7 sets it false, so the next bottom scroll loads nothing.
                    if (result.getGroup_data().size() < 10) {
                        haveMore = false;
                    }
                }
                // Page 1 replaces the list reference and the filter menu and checks the menu's
                // first entry again. Later pages add to the existing list, so the adapter only
                // needs a redraw.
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

            // Shows the message, closes the loading state and stops both refresh indicators.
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
     * Same flow as getData but for custom orders. It filters by status from listMenu2, and after
     * every successful load it restarts the countdown timer over the new list.
     */
    private void getData2(boolean b) {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser(activity).getUuid());
        if (select != 99) {
            // select is always an index here because the custom tab sets it to 0. Entry 0 of the
            // built-in list sends an empty status.
            map.put("status", listMenu2.get(select).getId());
        }
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/WMHFriend/Customization/authorOrderList/json/" + params);
        ((PostRequest) OkGo.post("http://api.shop.example/index.php?s=/WMHFriend/Customization/authorOrderList").tag(this)
                .params("json", params)).execute(new OkGoCallback<ListFragmentBean>(activity, b, ListFragmentBean.class) {
            @Override
            public void success(ListFragmentBean result, String info) {
                myauthororderPfl.refreshComplete();
                myauthororderLv.completeRefresh();

                if (result == null) {
                    haveMore = false;
                    return;
                }
                if (result.getGroup_data() == null) {
                    haveMore = false;
                    result.setGroup_data(new ArrayList<OrderBean>());
                } else {
                    if (result.getGroup_data().size() < 10) {
                        haveMore = false;
                    }
                }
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
                // Any earlier timer is cancelled first, so only one timer ticks over listData at a
                // time.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Runs for 1*24*60*60*1000 = 86,400,000 ms, one day, ticking every 1000 ms. Each
                // tick takes one from rest_time, so rest_time is counted in seconds.
                timer = new CountDownTimer(1 * 24 * 60 * 60 * 1000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        boolean isOver = false;
                        // Only rows with status 0 or 9 count down. A row still above zero is
                        // decremented, and if it is on screen its view is updated in place rather
                        // than redrawing the whole list.
                        for (int i = 0; i < listData.size(); i++) {
                            if ("0".equals(listData.get(i).getStatus()) || "9".equals(listData.get(i).getStatus())) {
                                int m = Integer.valueOf(listData.get(i).getRest_time());
                                if (m > 0) {
                                    listData.get(i).setRest_time((m - 1) + "");
                                    int first = myauthororderLv.getFirstVisiblePosition();
                                    int last = myauthororderLv.getLastVisiblePosition();
                                    if (i >= first && i <= last) {
                                        // Child views are indexed from the first visible row: with
                                        // first at 3 and i at 5, the row is child 2.
                                        View view = myauthororderLv.getChildAt(i - first);
                                        adapter2.updateTime(view, i);
                                    }
                                } else {
                                    // A row at zero or below marks that its time has run out.
                                    // After the loop a single doRefresh reloads page 1, which
                                    // restarts the timer with fresh rest times.
                                    isOver = true;
                                }
                            }
                        }
                        if (isOver) {
                            doRefresh(true);
                        }
                    }

                    @Override
                    public void onFinish() {   // 倒计时结束调用
                    }
                }.start();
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
     * Popup holding the filter menu. Both menus store into it so that the row click and the
     * background click can dismiss whichever one is shown.
     */
    private PopupWindow popMenu;

    /**
     * Shows the normal-order filter over the server's type list in the shared adapterMenu;
     * listMenu1 is filled by the first type-1 page load.
     */
    private void showMenu1() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_menu, null);
        ListView lv = (ListView) contentView.findViewById(R.id.lv);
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
                // 99 is not an index, so there is no earlier check to clear when no filter has
                // been chosen yet.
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
        // Full-screen popup anchored below the title bar. The tappable bg area dismisses it, and
        // the menu list sits inside contentView.
        popMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popMenu.setFocusable(true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setOutsideTouchable(false);
        popMenu.setTouchable(true);
        popMenu.setAnimationStyle(R.style.popwindow_anim_top);
        popMenu.showAsDropDown(myauthororderLlTitle);
    }

    /**
     * Custom-order version of showMenu1 that uses listMenu2. select is always a valid index in
     * this mode, so the earlier entry is unchecked directly.
     */
    private void showMenu2() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_menu, null);
        ListView lv = (ListView) contentView.findViewById(R.id.lv);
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

    /**
     * Countdown for custom-order rest times. It is created in getData2 and cancelled on a switch
     * to normal orders, on each new custom load, and in onDestroy.
     */
    private CountDownTimer timer;

    /**
     * Cancelling stops ticks from touching listData and the list view after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * A detail screen opened with request code 13 that returns RESULT_OK causes a reload of page
     * 1, so the list shows the order's current state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            doRefresh(true);
        }
    }

    /**
     * Button callback from MyAuthorOrderAdapter with the tapped view id and row position. msg1 and
     * msg2 both open a chat through the host with the buyer's uuid and nickname.
     */
    @Override
    public void OnClick(int id, int position) {
        switch (id) {
            case R.id.msg2:
            case R.id.msg1: // 联系买家
                activity.iM(
                        listData.get(position).getUuid(),
                        listData.get(position).getNickname()
                );
                break;
            // The main button acts by status: 0 opens AuthorOrderDetail0Activity, 4 deletes the
            // order and 9 opens AuthorOrderDetail9Activity, while other statuses do nothing.
            case R.id.bt:
                if ("0".equals(listData.get(position).getStatus())) {
                    Intent intent = new Intent(activity, AuthorOrderDetail0Activity.class);
                    intent.putExtra("id", listData.get(position).getId());
                    intent.putExtra("status", listData.get(position).getStatus());
                    startActivityForResult(intent, 13);
                } else if ("4".equals(listData.get(position).getStatus())) {
                    doDelete(position);
                } else if ("9".equals(listData.get(position).getStatus())) {
                    Intent intent = new Intent(activity, AuthorOrderDetail9Activity.class);
                    intent.putExtra("id", listData.get(position).getId());
                    intent.putExtra("status", listData.get(position).getStatus());
                    startActivityForResult(intent, 13);
                }
                break;
        }
    }
}
