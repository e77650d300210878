/*
 * Shows the signed-in user's order list with two tabs and a filter dropdown, and pages results
 * from the server. initView builds the filter menus from the "status" extra and wires
 * pull-to-refresh and scroll-to-end paging. doRefresh resets paging, waits for location, and calls
 * getData. getData posts the user uuid, the active tab in type, the selected filter id and the
 * page, then replaces or extends listData in success. The shared state (type, select1/select2,
 * page, haveMore) decides what each request asks for. Tapping a row opens a detail screen chosen
 * by the order's type, flags and status.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.userorder.UserOrderDetail0Activity;
import com.hf.ccwjbao.activity.userorder.UserOrderDetail1Activity;
import com.hf.ccwjbao.activity.userorder.UserOrderDetail2Activity;
import com.hf.ccwjbao.activity.userorder.UserOrderDetail3Activity;
import com.hf.ccwjbao.activity.userorder.UserOrderDetail9Activity;
import com.hf.ccwjbao.adapter.MenuAdapter1;
import com.hf.ccwjbao.adapter.MyOrderAdapter;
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
 * Also registered as the adapter's button listener; its OnClick callback does nothing here.
 */
public class AllOrderActivity extends BaseActivity implements MyOrderAdapter.OnBtClickListener {
    @BindView(R.id.allorder_bt_back)
    ImageView allorderBtBack;
    @BindView(R.id.allorder_bt1)
    TextView allorderBt1;
    @BindView(R.id.allorder_bt2)
    TextView allorderBt2;
    @BindView(R.id.allorder_lv)
    ListenListView allorderLv;
    @BindView(R.id.allorder_pfl)
    PtrClassicFrameLayout allorderPfl;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.allorder_tv_menu)
    TextView allorderTvMenu;
    @BindView(R.id.allorder_bt_menu)
    LinearLayout allorderBtMenu;
    @BindView(R.id.allorder_ll_menu)
    LinearLayout allorderLlMenu;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.v_sb)
    View vSb;

    /**
     * Backs the adapter. It is replaced by each successful first page and appended to by later
     * pages.
     */
    private List<OrderBean> listData;
    /**
     * Filter entries for tab "1" and tab "2". In each list the entry's position is also its index
     * in select1 or select2.
     */
    private List<MenuBean> listMenu1, listMenu2;

    /**
     * One adapter serves both popups; each showMenu call gives it the list for the current tab.
     */
    private MenuAdapter1 adapterMenu;

    private MyOrderAdapter adapter;

    /**
     * A new PopupWindow is created on every menu open, so this holds only the latest one.
     */
    private PopupWindow popMenu;

    /**
     * Set false when a page comes back with fewer than 20 rows or null. Blocks loadMore until
     * doRefresh sets it true again.
     */
    private boolean haveMore = true;
    /**
     * 1-based page number sent with each request; page 1 replaces the list and higher pages
     * append.
     */
    private int page = 1;
    /**
     * Active tab, "1" or "2". It picks which filter list and selection index getData reads, and is
     * sent as the status parameter.
     */
    private String type = "1";

    /**
     * Index into listMenu1. It can start from the "status" extra, so that extra must be 0–4 or
     * getData's listMenu1.get(select1) goes out of range.
     */
    private int select1 = 0;
    /**
     * Index into listMenu2, always starting at 0, the "all" entry with an empty id.
     */
    private int select2 = 0;
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout is set and views bound before super.onCreate, so the bound fields are already set
        // when initView runs.
        setContentView(R.layout.activity_allorder);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // May be null. Then select1 stays 0 and the first filter is used.
        status = getIntent().getStringExtra("status");
        initMenu(status);


        final MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        header.setPtrFrameLayout(allorderPfl);

        // Pinning keeps the list in place while the header shows refresh progress.
        allorderPfl.setPinContent(true);
        allorderPfl.setHeaderView(header);
        allorderPfl.addPtrUIHandler(header);

        allorderPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list view itself, so a pull starts a refresh only when the list is
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, allorderLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // No loading dialog here, because the pull header already shows progress.
                doRefresh(false);
            }
        });

        allorderLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void doRefresh() {
                // Fires when the last row becomes visible. loadMore asks for the next page only
                // while haveMore is true.
                loadMore(true);
            }

            @Override
            public void beforeRefresh() {
            }
        });
        adapter = new MyOrderAdapter(this, this);
        allorderLv.setAdapter(adapter);
        allorderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Routing by order type. Integer.valueOf throws NumberFormatException on a
                // non-numeric status, and any status not listed in a switch leaves the tap without
                // effect.
                if ("3".equals(listData.get(position).getType())) {
                    // Type "3" goes to the seckill detail screen when is_secKill is "1", and to
                    // the other detail screen otherwise. Both get the order number as "id".
                    if ("1".equals(listData.get(position).getIs_secKill())) {
                        switch (Integer.valueOf(listData.get(position).getStatus())) {
                            case 0:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 8:
                                Intent i = new Intent(AllOrderActivity.this, SecOrderDetailActivity.class);
                                i.putExtra("id", listData.get(position).getOrder_number());
                                startActivity(i);
                                break;
                        }
                    } else {
                        switch (Integer.valueOf(listData.get(position).getStatus())) {
                            case 0:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 8:
                                Intent i = new Intent(AllOrderActivity.this, ActOrderDetailActivity.class);
                                i.putExtra("id", listData.get(position).getOrder_number());
                                startActivity(i);
                                break;
                        }
                    }
                } else if ("2".equals(listData.get(position).getType())) {
                    // Type "2" with is_pay "1" opens OrderDetailActivity with the type too.
                    // Otherwise GroupOrderDetailActivity opens, for a different set of statuses
                    // that includes 1 and 2 but not 3.
                    if ("1".equals(listData.get(position).getIs_pay())) {
                        switch (Integer.valueOf(listData.get(position).getStatus())) {
                            case 0:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 8:
                                Intent i = new Intent(AllOrderActivity.this, OrderDetailActivity.class);
                                i.putExtra("type", listData.get(position).getType());
                                i.putExtra("id", listData.get(position).getOrder_number());
                                startActivity(i);
                                break;
                        }
                    } else {
                        switch (Integer.valueOf(listData.get(position).getStatus())) {
                            case 0:
                            case 1:
                            case 2:
                            case 4:
                            case 5:
                            case 6:
                            case 8:
                                Intent i = new Intent(AllOrderActivity.this, GroupOrderDetailActivity.class);
                                i.putExtra("id", listData.get(position).getOrder_number());
                                startActivity(i);
                                break;
                        }
                    }
                } else if ("1".equals(listData.get(position).getType())) {
                    // Type "1" opens a status-specific screen for result with request code 13.
                    // Statuses 0 and 1 pass no id; 2, 3 and 9 pass order_id rather than
                    // order_number.
                    switch (Integer.valueOf(listData.get(position).getStatus())) {
                        case 0:
                            Intent i0 = new Intent(AllOrderActivity.this, UserOrderDetail0Activity.class);
                            startActivityForResult(i0, 13);
                            break;
                        case 1:
                            Intent i1 = new Intent(AllOrderActivity.this, UserOrderDetail1Activity.class);
                            startActivityForResult(i1, 13);
                            break;
                        case 2:
                            Intent i2 = new Intent(AllOrderActivity.this, UserOrderDetail2Activity.class);
                            i2.putExtra("id", listData.get(position).getOrder_id());
                            startActivityForResult(i2, 13);
                            break;
                        case 3:
                            Intent i3 = new Intent(AllOrderActivity.this, UserOrderDetail3Activity.class);
                            i3.putExtra("id", listData.get(position).getOrder_id());
                            startActivityForResult(i3, 13);
                            break;
                        case 9:
                            Intent i9 = new Intent(AllOrderActivity.this, UserOrderDetail9Activity.class);
                            i9.putExtra("id", listData.get(position).getOrder_id());
                            startActivityForResult(i9, 13);
                            break;
                        default:
                            break;
                    }
                } else {
                    // Any other type opens the generic screen with the order number and type.
                    switch (Integer.valueOf(listData.get(position).getStatus())) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            Intent i = new Intent(AllOrderActivity.this, UnKnowOrderDetailActivity.class);
                            i.putExtra("id", listData.get(position).getOrder_number());
                            i.putExtra("type", listData.get(position).getType());
                            startActivity(i);
                            break;
                    }
                }
            }
        });
    }

    private void initMenu(String status) {
        //初始化menu
        if (!StringUtils.isEmpty(status)) {
            // Integer.valueOf throws on a non-numeric extra. A value such as "2" preselects the
            // third filter and its label.
            select1 = Integer.valueOf(status);
        }
        switch (select1) {
            case 0:
                allorderTvMenu.setText("全部");
                break;
            case 1:
                allorderTvMenu.setText("待付款");
                break;
            case 2:
                allorderTvMenu.setText("待使用");
                break;
            case 3:
                allorderTvMenu.setText("待评价");
                break;
            case 4:
                allorderTvMenu.setText("退款/售后");
                break;
        }
        adapterMenu = new MenuAdapter1(this);
        listMenu1 = new ArrayList<>();
        // Ids are "" then "1" to "4", so index equals id apart from the empty first entry, which
        // getData sends as an empty type.
        listMenu1.add(new MenuBean("全部", "", (select1 == 0) ? true : false));
        listMenu1.add(new MenuBean("待付款", "1", (select1 == 1) ? true : false));
        listMenu1.add(new MenuBean("待使用", "2", (select1 == 2) ? true : false));
        listMenu1.add(new MenuBean("待评价", "3", (select1 == 3) ? true : false));
        listMenu1.add(new MenuBean("退款/售后", "4", (select1 == 4) ? true : false));

        listMenu2 = new ArrayList<>();
        // The second tab's list always starts with its first entry checked, matching select2 = 0.
        listMenu2.add(new MenuBean("全部", "", true));
        listMenu2.add(new MenuBean("待接单", "1", false));
        listMenu2.add(new MenuBean("已接单", "2", false));
        listMenu2.add(new MenuBean("已支付", "3", false));
        listMenu2.add(new MenuBean("待评价", "4", false));
        listMenu2.add(new MenuBean("退款", "5", false));
        // Primes the shared adapter with the first tab's entries, since type starts as "1".
        adapterMenu.setList(listMenu1);


    }


    /**
     * page is incremented before the request and rolled back if the request fails, so a later
     * loadMore asks for that page again.
     */
    private void loadMore(boolean isShow) {
        // Example: after a full first page, haveMore is still true, page becomes 2 and the result
        // is appended. After a short page nothing is requested.
        if (haveMore) {
            page++;
            getData(isShow);
        }
    }

    @Override
    public void OnClick(View v, int position) {

    }

    public void doRefresh(boolean isShow) {
        // Resets paging so the next success replaces listData instead of appending to it.
        haveMore = true;
        page = 1;
        if (isShow) {
            // The dialog is shown here, which is why getData below is called with false. success
            // or error dismisses it.
            showLoading();
        }
        // The request is sent only after getLoc from the base class calls back.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    private void getData(boolean isShow) {
        // TreeMap keeps the parameter keys in sorted order before they go to MapUtils.getjson.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("uuid", getUser_2().getUuid());
        if ("1".equals(type)) {
            // The selected filter's id goes under "type", and the tab value goes under "status"
            // below.
            map.put("type", listMenu1.get(select1).getId());
        } else {
            map.put("type", listMenu2.get(select2).getId());
        }
        map.put("status", type);
        map.put("page", "" + page);

        String params = MapUtils.getjson(map);
        // Logs the full request URL with the JSON parameters.
        LogUtils.i("http://try.example/index.php?s=/AppFriend/Customization/myOrderComplete/json/" + params);
        OkGo.<List<OrderBean>>post("http://try.example/index.php?s=/AppFriend/Customization/myOrderComplete")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<List<OrderBean>>(this, isShow, new TypeReference<List<OrderBean>>() {
                }) {
                    @Override
                    public void success(List<OrderBean> result, String info) {
                        // Both refresh indicators are stopped first, so neither stays spinning
                        // whatever the result holds.
                        allorderPfl.refreshComplete();
                        allorderLv.completeRefresh();
                        dismissLoading();
                        // A null result counts as an empty page and ends paging. A result under 20
                        // rows also ends paging, so 20 is taken as the full page size.
                        if (result == null) {
                            haveMore = false;
                            result = new ArrayList<>();
                        } else if (result.size() < 20) {
                            haveMore = false;
                        }
                        // On page 1 the list scrolls to the top and listData is replaced. The llSb
                        // empty-state panel shows with the sb2 background when there are no rows
                        // and hides otherwise.
                        if (page == 1) {
                            // On an empty first page the adapter is also given the empty list,
                            // so the old rows are cleared under the empty-state view.
                            allorderLv.scrollTo(0, 0);
                            listData = result;
                            if (listData.size() == 0) {
                                adapter.setList(listData);
                                vSb.setBackgroundResource(R.drawable.sb2);
                                llSb.setVisibility(View.VISIBLE);
                            } else {
                                llSb.setVisibility(View.GONE);
                                adapter.setList(listData);
                            }

                        } else {
                            // Later pages extend the same list the adapter already holds, so
                            // notifying is enough.
                            listData.addAll(result);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        allorderPfl.refreshComplete();
                        allorderLv.completeRefresh();

                        // Only a failed first page shows the error state. Failed later pages leave
                        // the current rows as they are and lower page again.
                        if (page == 1) {
                            // The same llSb panel is used for errors, told apart by the sb8
                            // background. Its bt_sb button refreshes again.
                            vSb.setBackgroundResource(R.drawable.sb8);
                            llSb.setVisibility(View.VISIBLE);
                        } else {
                            // Example: loadMore raised page to 3 and the request failed, so page
                            // returns to 2 and the next scroll to the end asks for page 3 again.
                            page--;
                        }
                    }
                });
    }


    /**
     * One handler for back, both tabs, the filter menu and the retry button in the empty/error
     * panel.
     */
    @OnClick({R.id.allorder_bt_back, R.id.allorder_bt1, R.id.allorder_bt2, R.id.allorder_bt_menu, R.id.bt_sb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sb:
                doRefresh(true);
                break;
            case R.id.allorder_bt_back:
                finish();
                break;
            case R.id.allorder_bt1:
                // Tapping the tab already active does nothing. Otherwise the tabs are recolored
                // and the list reloads for the new tab.
                if (!"1".equals(type)) {
                    type = "1";
                    allorderBt1.setTextColor(getResources().getColor(R.color.red));
                    allorderBt2.setTextColor(getResources().getColor(R.color.txt_grey));
                    doRefresh(true);
                }
                break;
            case R.id.allorder_bt2:
                if (!"2".equals(type)) {
                    type = "2";
                    allorderBt2.setTextColor(getResources().getColor(R.color.red));
                    allorderBt1.setTextColor(getResources().getColor(R.color.txt_grey));
                    doRefresh(true);
                }
                break;
            case R.id.allorder_bt_menu:
                // The dropdown shows the filter list of the active tab.
                if ("1".equals(type)) {
                    showMenu1();
                } else {
                    showMenu2();
                }
                break;
        }
    }

    private void showMenu1() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu1, null);

        ListView lv = (ListView) contentView.findViewById(R.id.lv);
        lv.setAdapter(adapterMenu);
        // Swaps the shared adapter back to the first tab's entries, since showMenu2 may have
        // replaced them.
        adapterMenu.setList(listMenu1);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unchecks the old entry before moving select1, so exactly one entry stays
                // checked. The label is updated and the list reloads from page 1.
                listMenu1.get(select1).setCheck(false);
                select1 = position;
                listMenu1.get(select1).setCheck(true);
                allorderTvMenu.setText(listMenu1.get(position).getContent());
                popMenu.dismiss();
                doRefresh(true);
            }
        });
        popMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenu.setFocusable(true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setOutsideTouchable(false);
        popMenu.setTouchable(true);
        // 进入退出的动画

        popMenu.setAnimationStyle(R.style.popwindow_anim_top);
        // Shown directly below the menu bar.
        popMenu.showAsDropDown(allorderLlMenu);
    }

    private void showMenu2() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu1, null);

        ListView lv = (ListView) contentView.findViewById(R.id.lv);
        lv.setAdapter(adapterMenu);
        // Puts the second tab's entries in the shared adapter.
        adapterMenu.setList(listMenu2);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same selection steps as showMenu1, but on listMenu2 and select2.
                listMenu2.get(select2).setCheck(false);
                select2 = position;
                listMenu2.get(select2).setCheck(true);
                allorderTvMenu.setText(listMenu2.get(position).getContent());
                popMenu.dismiss();
                doRefresh(true);
            }
        });
        popMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenu.setFocusable(true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setOutsideTouchable(false);
        popMenu.setTouchable(true);
        // 进入退出的动画

        popMenu.setAnimationStyle(R.style.popwindow_anim_top);
        // Shown below the menu bar, like the first menu.
        popMenu.showAsDropDown(allorderLlMenu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("json =======");
        // Runs on every resume, including right after onCreate and on return from a detail screen,
        // so the list always reloads from page 1.
        doRefresh(true);
    }

}
