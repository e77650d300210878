/*
 * Shows one shop location on an AMap map and offers navigation from it, either through AMap's
 * built-in route page or by handing off to whichever of three third-party map apps is installed.
 * Intent extras supply the name, coordinates and shop id, and initView must read them before
 * initMap places the marker and camera. At creation the activity also fetches a list of error
 * categories, and showError offers them to the user. showError and showMap share one PopupWindow
 * field and one dimming overlay. The MapView receives each lifecycle callback the activity gets,
 * as the AMap SDK requires.
 */
package com.hf.ccwjbao.activity.other;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MapAdapter;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

//地图
public class MapActivity extends BaseActivity {


    /**
     * Map widget bound by ButterKnife; it must receive onCreate before getMap is called in
     * initMap.
     */
    @BindView(R.id.position_map)
    MapView positionMap;
    /**
     * Dimming overlay made visible while a popup is open and hidden again by each popup's dismiss
     * listener.
     */
    @BindView(R.id.bg)
    View bg;

    private String name; //标题
    /**
     * Latitude kept as the raw intent string; initMap, the navigation button and the external URIs
     * all parse or embed it.
     */
    private String lat; //纬度
    private String lng;//经度
    private String shop_id;
    private AMap aMap;//地图
    private View infoWindow;//信息框
    private UiSettings mUiSettings;//地图自定义类
    private Marker marker;//地图标点
    /**
     * Installed third-party map apps, built in initView; ids "1" to "3" select the launcher in
     * showMap.
     */
    private List<MenuBean> listM;
    /**
     * Error categories from getData; stays null until that request succeeds.
     */
    private List<MenuBean> listE;

    /**
     * Holds whichever popup was shown last; each showError or showMap call replaces it, and its
     * buttons dismiss through this field.
     */
    private PopupWindow popMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, and initView must run before initMap because
        // initMap reads name, lat and lng.
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Passing the saved state lets the map restore itself.
        positionMap.onCreate(savedInstanceState);
        initView();
        initMap();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        positionMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        positionMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        positionMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        positionMap.onDestroy();
    }

    /**
     * Double.valueOf throws if lat or lng is null or not numeric, so both extras must be numeric
     * strings such as "30.5".
     */
    private void initMap() {
        aMap = positionMap.getMap();
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        // The marker title and the custom info window both show the shop name.
        marker = aMap.addMarker(new MarkerOptions().title(name)
                .position(new LatLng(Double.valueOf(lat), Double.valueOf(lng)))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ico_poss)))
                .draggable(true));
        // CameraPosition takes target, zoom, tilt and bearing: zoom 14, looking straight down with
        // north up.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.valueOf(lat), Double.valueOf(lng)), 14, 0, 0)));
        aMap.setInfoWindowAdapter(infiWindowAdapter);
        // Opens the info window immediately, so the name shows without a tap on the marker.
        marker.showInfoWindow();
    }

    @OnClick({R.id.map_bt_back, R.id.map_bt_benji, R.id.map_bt_error, R.id.map_bt_nav})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.map_bt_back:
                finish();
                break;
            case R.id.map_bt_error:
                showError();
                break;
            case R.id.map_bt_nav:
                // The destination Poi carries an empty id; only its name and coordinates are used.
                Poi end1 = new Poi(name, new LatLng(Double.valueOf(lat), Double.valueOf(lng)), "");
                // Passes no start point or waypoints and asks AMap's own route page for a driving
                // route.
                AmapNaviPage.getInstance().showRouteActivity(this, new AmapNaviParams(null, null, end1, AmapNaviType.DRIVER), null);
                break;
            case R.id.map_bt_benji://显示地图类型选择框
                // The chooser opens only when initView found at least one supported map app.
                if (listM == null || listM.size() < 1) {
                    showToast("未安装地图");
                } else {
                    showMap();
                }
                break;
        }
    }


    /**
     * The single info-window view is inflated once and reused, and its title is reset to the shop
     * name on every call.
     */
    private AMap.InfoWindowAdapter infiWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            if (infoWindow == null) {
                infoWindow = LayoutInflater.from(MapActivity.this).inflate(R.layout.item_infowindow2, null);
            }
            TextView tv_title = (TextView) infoWindow.findViewById(R.id.title);
            tv_title.setText(name);
            return infoWindow;
        }

        // getInfoWindow already supplies the whole window, so this returns no contents view.
        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };


    private void initView() {
        name = getIntent().getStringExtra("name");
        shop_id = getIntent().getStringExtra("shop_id");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        // The list keeps a fixed order (AMap, Baidu, Tencent) and holds only the apps the package
        // manager reports as installed.
        listM = new ArrayList<>();
        if (checkMapAppsIsExist("com.autonavi.minimap")) {
            MenuBean mb = new MenuBean();
            mb.setId("1");
            mb.setName("高德地图");
            listM.add(mb);
        }
        //百度地图包名：com.baidu.BaiduMap
        if (checkMapAppsIsExist("com.baidu.BaiduMap")) {
            MenuBean mb = new MenuBean();
            mb.setId("2");
            mb.setName("百度地图");
            listM.add(mb);
        }
        //腾讯地图包名：com.tencent.map
        if (checkMapAppsIsExist("com.tencent.map")) {
            MenuBean mb = new MenuBean();
            mb.setId("3");
            mb.setName("腾讯地图");
            listM.add(mb);
        }

    }

    /**
     * Builds a centred popup listing the error categories. Tapping one sends it through upError
     * and closes the popup.
     */
    private void showError() {
        View v = LayoutInflater.from(this).inflate(R.layout.pop_map, null);
        TextView title = (TextView) v.findViewById(R.id.title);
        ListViewForScrollView lv = (ListViewForScrollView) v.findViewById(R.id.lv);
        TextView bt = (TextView) v.findViewById(R.id.bt);
        title.setText("商家信息报错");
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMap.dismiss();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes listE, the same list given to the adapter, so the row and
                // the category id match.
                upError(listE.get(position).getId());
                popMap.dismiss();
            }
        });
        MapAdapter adapter = new MapAdapter(this);
        lv.setAdapter(adapter);
        adapter.setList(listE);
        popMap = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popMap.setFocusable(true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        popMap.setBackgroundDrawable(new BitmapDrawable());
        popMap.setOutsideTouchable(true);
        popMap.setTouchable(true);
        popMap.setAnimationStyle(R.style.popwindow_anim_center);
        bg.setVisibility(View.VISIBLE);
        popMap.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bg.setVisibility(View.GONE);
            }
        });
        // Anchored to the map view only to obtain a window token, and centred on screen.
        popMap.showAtLocation(positionMap, Gravity.CENTER, 0, 0);
    }

    /**
     * 显示地图类型选择框
     */
    private void showMap() {
        View v = LayoutInflater.from(this).inflate(R.layout.pop_map, null);
        TextView title = (TextView) v.findViewById(R.id.title);
        ListViewForScrollView lv = (ListViewForScrollView) v.findViewById(R.id.lv);
        TextView bt = (TextView) v.findViewById(R.id.bt);
        title.setText("选择第三方地图");
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMap.dismiss();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any id other than "1" or "2" falls to the Tencent branch.
                if ("1".equals(listM.get(position).getId())) {
                    openGaoDeMap();
                } else if ("2".equals(listM.get(position).getId())) {
                    openBaiduMap();
                } else {
                    openTencent();
                }
                popMap.dismiss();
            }
        });
        MapAdapter adapter = new MapAdapter(this);
        lv.setAdapter(adapter);
        adapter.setList(listM);
        popMap = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popMap.setFocusable(true);
        popMap.setBackgroundDrawable(new BitmapDrawable());
        popMap.setOutsideTouchable(true);
        popMap.setTouchable(true);
        popMap.setAnimationStyle(R.style.popwindow_anim_center);
        bg.setVisibility(View.VISIBLE);
        popMap.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bg.setVisibility(View.GONE);
            }
        });
        popMap.showAtLocation(positionMap, Gravity.CENTER, 0, 0);
    }

    /**
     * 判断手机是否安装某个app
     *
     * @param packagename 包名
     * @return 安装-true, 未安装-false
     */
    public boolean checkMapAppsIsExist(String packagename) {
        // getPackageInfo throws when the package is missing, and the catch turns that into false.
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 打开高德地图导航
     */
    private void openGaoDeMap() {
        Intent intent = new Intent("android.intent.action.VIEW");
        // Naming the package sends the intent straight to AMap and avoids a chooser.
        intent.setPackage("com.autonavi.minimap");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The name is concatenated unencoded into the URI, and the route ends at the dlat/dlon
        // destination.
        intent.setData(Uri.parse("androidamap://route?sourceApplication=2131362418&sname=我的位置&dlat=" + lat + "&dlon=" + lng + "&dname=" + name + "&dev=0&m=0&t=1"));
        startActivity(intent);
    }

    private void openBaiduMap() {
        Intent intent = new Intent("android.intent.action.VIEW");
        // Baidu route request from the current location to the shop in transit mode. The
        // destination combines the name and "lat,lng".
        intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:" + name + "|latlng:" + lat + "," + lng + "&mode=transit&sy=3&index=0&target=1"));
        startActivity(intent);
    }

    private void openTencent() {
        Intent intent = new Intent("android.intent.action.VIEW");
        // Tencent bus route plan ending at the shop coordinates.
        intent.setData(Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0&to=" + name + "&tocoord=" + lat + "," + lng + "&policy=1&referer=myapp"));
        startActivity(intent);
    }


    //商品详情报错
    private void upError(String id) {
        // TreeMap keeps keys sorted, so getjson receives them in the order id, shop_id, uuid.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("id", id);
        map.put("uuid", getUser_2().getUuid());
        map.put("shop_id", shop_id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/FriendGroup/shopError/json/" + params);
        // The request is tagged with the activity, and the JSON string goes in a single "json"
        // form field.
        OkGo.<String>post("http://api.example/index.php?s=/WMHFriend/FriendGroup/shopError")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<String>(MapActivity.this, true, String.class) {
                    @Override
                    public void success(String result, String info) {
                        showToast(info);
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        // Only the failure path calls dismissLoading here.
                        dismissLoading();
                    }
                });
    }

    //获取数据
    private void getData() {
        // Sends an empty parameter map, because the category list does not depend on the shop.
        Map<String, String> map = new TreeMap<String, String>();
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/FriendGroup/getShopError/json/" + params);
        OkGo.<List<MenuBean>>post("http://api.example/index.php?s=/WMHFriend/FriendGroup/getShopError")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<List<MenuBean>>(MapActivity.this, true, new TypeReference<List<MenuBean>>() {
                }) {
                    @Override
                    public void success(List<MenuBean> t, String info) {
                        listE = t;
                    }

                    // Failures are ignored, so listE keeps its previous value, which is null if no
                    // request has succeeded.
                    @Override
                    public void error(String info) {
                    }
                });
    }
}
