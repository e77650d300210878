package com.hf.ccwjbao.fragment.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.home.HomeSearchActivity;
import com.hf.ccwjbao.activity.home.ShopDetailActivity;
import com.hf.ccwjbao.activity.mine.InviteActivity;
import com.hf.ccwjbao.activity.mine.MyCardActivity;
import com.hf.ccwjbao.activity.mine.ScanActivity;
import com.hf.ccwjbao.activity.other.ConversationListActivity;
import com.hf.ccwjbao.activity.other.WebUrlActivity;
import com.hf.ccwjbao.adapter.Dump1Adapter;
import com.hf.ccwjbao.adapter.Dump3Adapter;
import com.hf.ccwjbao.adapter.HomeAdapter2;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.bean.DumpBean;
import com.hf.ccwjbao.bean.HomeBean;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.bean.ShopBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.PermissionHelper;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.RCRelativeLayout;
import com.hf.ccwjbao.widget.citypicker.CityPickerActivity;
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
 * 首页（商家列表）：商圈、智能排序、筛选
 */
@SuppressLint("ValidFragment")
public class HomeFragment2 extends BaseFragment {

    @BindView(R.id.home_lv)
    ListenListView homeLv;
    @BindView(R.id.home_pfl)
    PtrClassicFrameLayout homePfl;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.home_tv_city)
    TextView homeTvCity;
    @BindView(R.id.home_bt_position)
    LinearLayout homeBtPosition;
    @BindView(R.id.home_iv_search)
    ImageView homeIvSearch;
    @BindView(R.id.home_bt_msg)
    ImageView homeBtMsg;
    @BindView(R.id.home_bt_menu)
    ImageView homeBtMenu;
    @BindView(R.id.home_bt1)
    TextView homeBt1;
    @BindView(R.id.home_bt2)
    TextView homeBt2;
    @BindView(R.id.home_bt3)
    TextView homeBt3;
    @BindView(R.id.home_ll_menu)
    LinearLayout homeLlMenu;
    @BindView(R.id.home_lv_dump1)
    ListView homeLvDump1;
    @BindView(R.id.home_lv_dump2)
    ListView homeLvDump2;
    @BindView(R.id.home_ll_menu1)
    LinearLayout homeLlMenu1;
    @BindView(R.id.home_lv_menu)
    ListView homeLvMenu;
    @BindView(R.id.home_ll_menu2)
    LinearLayout homeLlMenu2;
    @BindView(R.id.home_ll_search)
    LinearLayout homeLlSearch;
    @BindView(R.id.home_bt_search)
    RCRelativeLayout homeBtSearch;
    @BindView(R.id.home_tv_msg)
    TextView homeTvMsg;
    @BindView(R.id.home_v1)
    ImageView homeV1;
    @BindView(R.id.home_v2)
    ImageView homeV2;
    @BindView(R.id.home_v3)
    ImageView homeV3;

    private MainActivity activity;
    private HomeAdapter2 adapter;
    private Dump1Adapter adapter1;
    private Dump3Adapter adapter2;
    private MenuAdapter2 adapterMenu;
    private HomeBean hb;
    private List<ShopBean> listData = new ArrayList<>();
    private List<DumpBean> listDump = new ArrayList<>();
    private List<MenuBean> listIntelligent = new ArrayList<>();
    private List<MenuBean> listCut = new ArrayList<>();
    private boolean haveMore = true;
    private int page = 1;
    private int check;
    private boolean isNearby;//是否是就近
    private String dump_id = "";
    private String intelligent = "";
    private String cut_id = "";
    /**
     * 2：智能排序  3：筛选
     */
    private int typeMenu = 2;
    private PopupWindow popMenu;

    public static HomeFragment2 getInstance(MainActivity activity) {
        HomeFragment2 fragment = new HomeFragment2();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        View view = inflater.inflate(R.layout.fragment_home2, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void lazyLoadOnly() {
        homeTvCity.setText(getCity(activity).getArea());
        doRefresh(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        homeTvCity.setText(getCity(activity).getArea());
        updateUnread();
    }

    private void initView() {
        MaterialHeader header = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        header.setPtrFrameLayout(homePfl);
        homePfl.setPinContent(true);
        homePfl.setHeaderView(header);
        homePfl.addPtrUIHandler(header);
        homePfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, homeLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });

        // 标题栏背景随列表滚动渐显，滚过 2*one 后不透明
        final int one = getResources().getDimensionPixelSize(R.dimen.u400);
        homeLv.setOnScrollYListener(new ListenListView.ScrollYListener() {
            @Override
            public void onScrollY(int y) {
                if (y > one * 2) {
                    bg.getBackground().mutate().setAlpha(255);
                } else {
                    bg.getBackground().mutate().setAlpha(y * 255 / one / 2);
                }
            }
        });

        adapter = new HomeAdapter2(activity);
        homeLv.setAdapter(adapter);
        homeLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void doRefresh() {
                if (haveMore) {
                    loadMore(true);
                }
            }

            @Override
            public void beforeRefresh() {

            }
        });
        homeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 没有商家时列表只有一行空白提示
                if (position < listData.size()) {
                    Intent i = new Intent(activity, ShopDetailActivity.class);
                    i.putExtra("id", listData.get(position).getId());
                    startActivity(i);
                }
            }
        });

        adapter1 = new Dump1Adapter(activity);
        adapter2 = new Dump3Adapter(activity);
        homeLvDump1.setAdapter(adapter1);
        homeLvDump2.setAdapter(adapter2);
        homeLvDump1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                check = position;
                adapter1.setCheck(check);
                adapter2.setList(listDump.get(check).getDump_list());
            }
        });
        homeLvDump2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                homeBt1.setText(listDump.get(check).getDump_list().get(position).getName());
                dump_id = listDump.get(check).getDump_list().get(position).getId();
                // 第一组是"附近"的距离
                isNearby = check == 0;
                noMenuShow();
                doRefresh(true);
            }
        });

        adapterMenu = new MenuAdapter2(activity);
        homeLvMenu.setAdapter(adapterMenu);
        homeLvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (typeMenu == 2) {
                    for (MenuBean mb : listIntelligent) {
                        mb.setCheck(false);
                    }
                    listIntelligent.get(position).setCheck(true);
                    homeBt2.setText(listIntelligent.get(position).getName());
                    intelligent = listIntelligent.get(position).getId();
                } else {
                    for (MenuBean mb : listCut) {
                        mb.setCheck(false);
                    }
                    listCut.get(position).setCheck(true);
                    homeBt3.setText(listCut.get(position).getName());
                    cut_id = listCut.get(position).getId();
                }
                noMenuShow();
                doRefresh(true);
            }
        });
    }

    /**
     * 收起打开的菜单并还原三个按钮；没有菜单打开时返回 true
     */
    private boolean noMenuShow() {
        homeBt1.setTextColor(getResources().getColor(R.color.txt_grey));
        homeBt2.setTextColor(getResources().getColor(R.color.txt_grey));
        homeBt3.setTextColor(getResources().getColor(R.color.txt_grey));
        homeV1.setImageResource(R.drawable.ico_famousdown_black);
        homeV2.setImageResource(R.drawable.ico_famousdown_black);
        homeV3.setImageResource(R.drawable.ico_famousdown_black);
        if (homeLlMenu1.getVisibility() == View.VISIBLE) {
            homeLlMenu1.setVisibility(View.GONE);
            return false;
        } else if (homeLlMenu2.getVisibility() == View.VISIBLE) {
            homeLlMenu2.setVisibility(View.GONE);
            return false;
        } else {
            return true;
        }
    }

    private void loadMore(boolean isShow) {
        page++;
        getData(isShow);
    }

    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        if (isShow) {
            showLoadingLater(activity);
        }
        getLoc(activity, new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("intelligent", intelligent);//智能排序
        if (isNearby) {
            map.put("nearby", dump_id);//就近
        } else {
            map.put("dump_id", dump_id);//商圈ID
        }
        map.put("cut_id", cut_id);
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://app.example/index.php?s=/WMHFriend/PetCard/mainPage/json/" + params);
        OkGo.post("http://app.example/index.php?s=/WMHFriend/PetCard/mainPage")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<HomeBean>(activity, isShow, HomeBean.class) {
                    @Override
                    public void success(HomeBean result, String info) {
                        dismissLoading();
                        homePfl.refreshComplete();
                        homeLv.completeRefresh();
                        hb = result;
                        List<ShopBean> list = result.getShop_list();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (list.size() < 10) {
                            haveMore = false;
                        }
                        if (page == 1) {
                            homeLv.setSelection(0);
                            listData = list;
                            adapter.setList(listData);
                            // 菜单数据只取第一次
                            if (listDump.size() == 0 && result.getDump_data() != null && result.getDump_data().size() > 0) {
                                listDump = result.getDump_data();
                                adapter1.setList(listDump);
                                adapter1.setCheck(0);
                                adapter2.setList(listDump.get(check).getDump_list());
                            }
                            if (listIntelligent.size() == 0 && result.getIntelligent() != null) {
                                listIntelligent = result.getIntelligent();
                            }
                            if (listCut.size() == 0 && result.getCut_data() != null) {
                                listCut = result.getCut_data();
                            }
                        } else {
                            listData.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                        updateUnread();
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        homePfl.refreshComplete();
                        homeLv.completeRefresh();
                    }
                });
    }

    public void updateUnread() {
        int msg = 0;
        try {
            msg = msg + Integer.valueOf(hb.getMessage_count());
        } catch (Exception e) {
        }
        msg = msg + activity.getUnreadMsgCountTotal();
        if (msg > 99) {
            homeTvMsg.setText("99+");
            homeTvMsg.setVisibility(View.VISIBLE);
        } else if (msg > 0) {
            homeTvMsg.setText("" + msg);
            homeTvMsg.setVisibility(View.VISIBLE);
        } else {
            homeTvMsg.setVisibility(View.GONE);
        }
    }

    private void showPopMenu() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_home3, null);
        LinearLayout bt1 = (LinearLayout) contentView.findViewById(R.id.bt1);
        LinearLayout bt2 = (LinearLayout) contentView.findViewById(R.id.bt2);
        LinearLayout bt3 = (LinearLayout) contentView.findViewById(R.id.bt3);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu.dismiss();
                if (checkUser(activity, true)) {
                    startActivity(new Intent(activity, InviteActivity.class));
                }
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.requestCamera(new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        startActivityForResult(new Intent(activity, ScanActivity.class), 13);
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
                popMenu.dismiss();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUser(activity, true)) {
                    startActivity(new Intent(activity, MyCardActivity.class));
                }
                popMenu.dismiss();
            }
        });
        popMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenu.setFocusable(true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setOutsideTouchable(true);
        popMenu.setTouchable(true);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
        popMenu.showAsDropDown(homeBtMenu, 0, -10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 13://扫码
                    if (data != null && data.getExtras() != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle.getInt("result_type") == 1) {
                            Intent intent = new Intent(activity, WebUrlActivity.class);
                            intent.putExtra("title", "扫码结果");
                            intent.putExtra("url", bundle.getString("result_string") + "/uuid/" + getUser(activity).getUuid());
                            startActivity(intent);
                        } else if (bundle.getInt("result_type") == 2) {
                            showToast("解析二维码失败");
                        }
                    }
                    break;
                case 131://选择城市
                    homeTvCity.setText(getCity(activity).getArea());
                    doRefresh(true);
                    break;
                case 111://登录
                    doRefresh(true);
                    break;
            }
        }
    }

    @OnClick({R.id.home_bt_position, R.id.home_bt_msg, R.id.home_bt_menu, R.id.home_bt1, R.id.home_bt2, R.id.home_bt3, R.id.home_bt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_bt_position:
                startActivityForResult(new Intent(activity, CityPickerActivity.class), 131);
                break;
            case R.id.home_bt_msg:
                if (checkUser(activity, true)) {
                    startActivity(new Intent(activity, ConversationListActivity.class));
                }
                break;
            case R.id.home_bt_menu:
                showPopMenu();
                break;
            case R.id.home_bt1://商圈
                if (noMenuShow()) {
                    homeBt1.setTextColor(getResources().getColor(R.color.red));
                    homeV1.setImageResource(R.drawable.ico_famousup_red);
                    homeLlMenu1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.home_bt2://智能排序
                if (noMenuShow()) {
                    homeBt2.setTextColor(getResources().getColor(R.color.red));
                    homeV2.setImageResource(R.drawable.ico_famousup_red);
                    typeMenu = 2;
                    adapterMenu.setList(listIntelligent);
                    homeLlMenu2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.home_bt3://筛选
                if (noMenuShow()) {
                    homeBt3.setTextColor(getResources().getColor(R.color.red));
                    homeV3.setImageResource(R.drawable.ico_famousup_red);
                    typeMenu = 3;
                    adapterMenu.setList(listCut);
                    homeLlMenu2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.home_bt_search:
                Intent intent = new Intent(activity, HomeSearchActivity.class);
                intent.putExtra("from", "shop");
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }
}
