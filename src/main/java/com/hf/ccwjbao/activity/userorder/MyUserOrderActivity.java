/*
 * Shows the signed-in user's orders as a paged list from a remote endpoint, with pull-to-refresh,
 * loading on reaching the list's end, and a drop-down status filter. doRefresh restarts at page 1
 * and loadMore moves to the next page, and both go through getData, which posts the uuid, the
 * selected status id and the page number. On success it replaces the list for page 1 or appends
 * for later pages. A request counter lets only the newest response change paging state, and the
 * loading flag stops the end-of-list listener from starting a second load. Tapping an order opens
 * a detail screen chosen by its status, and an OK result from that screen reloads the list from
 * page 1.
 */
package com.hf.ccwjbao.activity.userorder;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MenuAdapter1;
import com.hf.ccwjbao.adapter.MyUserOrderAdapter;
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

public class MyUserOrderActivity extends BaseActivity {

    @BindView(R.id.myuserorder_tv_right)
    TextView myuserorderTvRight;
    @BindView(R.id.myuserorder_lv)
    ListenListView myuserorderLv;
    @BindView(R.id.myuserorder_pfl)
    PtrClassicFrameLayout myuserorderPfl;
    @BindView(R.id.myuserorder_ll_title)
    RelativeLayout myuserorderLlTitle;
    /**
     * Null until the first successful response; page 1 results replace it and later pages are
     * appended to it.
     */
    private List<OrderBean> listData;
    private MyUserOrderAdapter adapter;
    /**
     * Cleared when a page comes back null or with fewer than 10 items, and set again by doRefresh,
     * so filtering or refreshing always allows paging to resume.
     */
    private boolean haveMore = true;
    private int page = 1;
    /**
     * Raised once per request; each callback compares the value it captured with the current one
     * to tell whether a newer request has started since.
     */
    private int requestSeq = 0;
    /**
     * Set when a request starts and cleared by the newest request's callback; the end-of-list
     * listener checks it so scrolling cannot stack loads.
     */
    private boolean loading = false;

    /**
     * Index into listMenu of the current filter; its id is sent as the status parameter, and the
     * default 0 is the first entry, whose id is empty.
     */
    private int select = 0;
    private MenuAdapter1 adapterMenu;
    private PopupWindow popMenu;
    private List<MenuBean> listMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind so the annotated views exist when they are
        // looked up.
        setContentView(R.layout.activity_myuserorder);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();

        // isShow is true for the first load, filter changes and returns from detail screens, and
        // false for pull-to-refresh, where the header already shows progress; it is only passed on
        // to the callback.
        doRefresh(true);
    }

    private void initView() {
        MaterialHeader view = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and takes its
        // own height.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        view.setPtrFrameLayout(myuserorderPfl);
        myuserorderPfl.setPinContent(true);
        myuserorderPfl.setHeaderView(view);
        // Registering the header as a UI handler lets it follow the pull, refresh and complete
        // states of the frame.
        myuserorderPfl.addPtrUIHandler(view);
        myuserorderPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull is allowed only when the list itself is scrolled to its top, checked on
                // myuserorderLv rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, myuserorderLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });
        myuserorderLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                // Both guards are needed: without haveMore a short last page would be requested
                // again, and without loading each scroll event at the end could start another
                // page.
                if (haveMore && !loading) loadMore(true);
            }
        });

        adapter = new MyUserOrderAdapter(this);
        myuserorderLv.setAdapter(adapter);
        myuserorderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Statuses 0 to 3 and 9 each open their own detail screen, and any other value
                // opens nothing. Only 2, 3 and 9 pass the order id, and all use request code 13,
                // which onActivityResult checks.
                switch (Integer.valueOf(listData.get(position).getStatus())) {
                    case 0:
                        Intent i = new Intent(MyUserOrderActivity.this, UserOrderDetail0Activity.class);
                        startActivityForResult(i, 13);
                        break;
                    case 1:
                        i = new Intent(MyUserOrderActivity.this, UserOrderDetail1Activity.class);
                        startActivityForResult(i, 13);
                        break;
                    case 2:
                        i = new Intent(MyUserOrderActivity.this, UserOrderDetail2Activity.class);
                        i.putExtra("id", listData.get(position).getOrder_id());
                        startActivityForResult(i, 13);
                        break;
                    case 3:
                        i = new Intent(MyUserOrderActivity.this, UserOrderDetail3Activity.class);
                        i.putExtra("id", listData.get(position).getOrder_id());
                        startActivityForResult(i, 13);
                        break;
                    case 9:
                        i = new Intent(MyUserOrderActivity.this, UserOrderDetail9Activity.class);
                        i.putExtra("id", listData.get(position).getOrder_id());
                        startActivityForResult(i, 13);
                        break;

                }
            }
        });

        adapterMenu = new MenuAdapter1(this);
        listMenu = new ArrayList<>();
        // The first entry starts checked with an empty id, so the initial load sends an empty
        // status; the other entries send "1" to "5".
        listMenu.add(new MenuBean("全部", "", true));
        listMenu.add(new MenuBean("待接单", "1", false));
        listMenu.add(new MenuBean("已接单", "2", false));
        listMenu.add(new MenuBean("已支付", "3", false));
        listMenu.add(new MenuBean("待评价", "4", false));
        listMenu.add(new MenuBean("退款", "5", false));
        adapterMenu.setList(listMenu);
    }

    private void loadMore(boolean isShow) {
        // The page number is raised before the request and rolled back on error, so a failed
        // load is requested again the next time.
        page++;
        getData(isShow);
    }

    /**
     * Called on create, on pull, after a filter change and after a detail screen returns OK;
     * resetting haveMore reopens paging that a short page had closed.
     */
    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        getData(isShow);
    }

    private void getData(boolean isShow) {
        //拼装json
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("status", listMenu.get(select).getId());
        map.put("page", page + "");
        // The sequence number and page are captured for the callback. For example, if page 2 is
        // loading as request 4 and a filter change starts request 5, request 4's success is
        // dropped and request 5 replaces the list.
        final int seq = ++requestSeq;
        final int reqPage = page;
        loading = true;
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/ShopFriend/Customization/myOrderList" + "/json/" + params);
        OkGo.<List<OrderBean>>post("http://try.shop.example/index.php?s=/ShopFriend/Customization/myOrderList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<List<OrderBean>>(this, isShow, new TypeReference<List<OrderBean>>() {
                }) {
                    @Override
                    public void success(List<OrderBean> result, String info) {
                        // A stale response changes nothing here, not even the refresh indicators
                        // or the loading flag, which the newer request's callback clears.
                        if (seq != requestSeq) return;
                        loading = false;
                        myuserorderPfl.refreshComplete();
                        myuserorderLv.completeRefresh();

                        // A null result counts as an empty last page, and a page of fewer than 10
                        // items also ends paging; a full page of 10 leaves haveMore set.
                        if (result == null) {
                            haveMore = false;
                            result = new ArrayList<>();
                        } else if (result.size() < 10) {
                            haveMore = false;
                        }
                        // reqPage rather than page decides replace or append, so the choice
                        // matches the page this response answers, not the current page counter.
                        if (reqPage == 1) {
                            myuserorderLv.scrollTo(0, 0);
                            listData = result;
                            adapter.setList(listData);
                        } else {
                            listData.addAll(result);
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void error(String info) {
                        // The message, loading dialog and both refresh indicators are handled for
                        // any response, stale or not; only the paging state is limited to the
                        // newest request.
                        showToast(info);
                        dismissLoading();
                        myuserorderPfl.refreshComplete();
                        myuserorderLv.completeRefresh();
                        if (seq == requestSeq) {
                            loading = false;
                            if (reqPage > 1) page = reqPage - 1;
                        }
                    }

                });
    }

    @OnClick({R.id.myuserorder_bt_back, R.id.myuserorder_bt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myuserorder_bt_back:
                finish();
                break;
            case R.id.myuserorder_bt_right:
                showMenu();
                break;
        }
    }

    private void showMenu() {
        // Each opening inflates a new view and a new PopupWindow, while adapterMenu and listMenu
        // are reused so the checked entry carries over.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu1, null);
        ListView lv = (ListView) contentView.findViewById(R.id.lv);
        lv.setAdapter(adapterMenu);
        adapterMenu.setList(listMenu);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The old entry is unchecked before select moves, so exactly one entry stays
                // checked; the title then shows the new label and the list reloads from page 1
                // with the new status.
                listMenu.get(select).setCheck(false);
                select = position;
                listMenu.get(select).setCheck(true);
                myuserorderTvRight.setText(listMenu.get(position).getContent());
                popMenu.dismiss();
                doRefresh(true);
            }
        });
        //初始化PopupWindow
        popMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow的属性
        //(1)设置焦点
        popMenu.setFocusable(true);
        //(2)设置背景,escape键、 点击屏幕其他位置可使对话框消失，需要设置一个背景图片
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        //(3)设置点击边缘是否可以关闭
        popMenu.setOutsideTouchable(false);
        //(4)设置可以与用户交互
        popMenu.setTouchable(true);
        //为popupWindow设置动画
        popMenu.setAnimationStyle(R.style.popwindow_anim_top);
        //显示控件，并设置显示位置
        popMenu.showAsDropDown(myuserorderLlTitle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 13 is the request code used for every detail screen opened from the list, so any of them
        // returning OK reloads the orders.
        if (requestCode == 13 && resultCode == RESULT_OK) {
            doRefresh(true);
        }
    }
}
