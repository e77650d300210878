/*
 * Shows shops on an AMap map as markers, with an optional category menu that filters them. On
 * create it binds the views, forwards the map view's lifecycle, configures the map and requests
 * shops for the current city. Each response with a shop list replaces the markers, and the map
 * field ties each marker's id to its index in listShop. Picking a menu entry stores its type_id
 * and requests again, while tapping a marker's info window opens that shop's detail screen. The
 * category list is filled only from the first response, and a single info window view is inflated
 * once and refilled for whichever marker opens it.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MapShopMenuAdapter;
import com.hf.ccwjbao.bean.MapShopBean;
import com.hf.ccwjbao.bean.ShopBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MapShopActivity extends BaseActivity implements AMap.OnInfoWindowClickListener {

    @BindView(R.id.mapshop_bt_back)
    ImageView mapshopBtBack;
    @BindView(R.id.mapshop_tv_menu)
    TextView mapshopTvMenu;
    @BindView(R.id.mapshop_bt_menu)
    LinearLayout mapshopBtMenu;
    @BindView(R.id.mapshop_map)
    MapView mapshopMap;
    @BindView(R.id.mapshop_lv_menu)
    ListViewForScrollView mapshopLvMenu;
    @BindView(R.id.mapshop_tv_nomenu)
    TextView mapshopTvNomenu;
    private String type;
    /**
     * Maps a marker id to its index in listShop. It is rebuilt by display() on every redraw and
     * used by the info window adapter and the click handler to find the shop behind a marker. For
     * example, three shops give three entries mapping to 0, 1 and 2.
     */
    private Map<String, Integer> map = new HashMap<>();
    /**
     * Empty until a menu entry is picked, so the first request carries an empty type_id.
     */
    private String type_id = "";
    private List<MapShopBean.TypeBean> listMenu = new ArrayList<>();
    private MapShopMenuAdapter adapter;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * The last marker whose info window was requested, kept so opening the menu can hide that
     * window.
     */
    private Marker showingMarker;
    /**
     * One view reused for every info window, inflated on first use.
     */
    private View infoWindow;
    private List<ShopBean> listShop;
    /**
     * Markers currently on the map, kept so clearMarkers can remove them before a redraw.
     */
    private List<Marker> markers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_map_shop);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // MapView needs the host's lifecycle calls, and onCreate reaches it here before initMap
        // uses the map. onResume, onPause, onSaveInstanceState and onDestroy below forward the
        // rest.
        mapshopMap.onCreate(savedInstanceState);
        initView();
        initMap();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapshopMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapshopMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapshopMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base activity tears down.
        mapshopMap.onDestroy();
        super.onDestroy();
    }

    private void initView() {


        type = getIntent().getStringExtra("type");
        // "1" shows the category menu button. "2" and every other value, including a missing
        // extra, show a fixed label instead, with no menu to open.
        if ("1".equals(type)) {
            mapshopBtMenu.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            mapshopTvNomenu.setText("美甲");
            mapshopTvNomenu.setVisibility(View.VISIBLE);
        } else {
            mapshopTvNomenu.setText("美发");
            mapshopTvNomenu.setVisibility(View.VISIBLE);
        }

        adapter = new MapShopMenuAdapter(this);
        mapshopLvMenu.setAdapter(adapter);
        mapshopLvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is single choice: every entry is unchecked before the picked one is
                // checked. The list then closes, its label updates, and a new request redraws the
                // markers for that category.
                type_id = listMenu.get(position).getType_id();
                for (MapShopBean.TypeBean bean : listMenu) {
                    bean.setCheck(false);
                }
                listMenu.get(position).setCheck(true);
                mapshopLvMenu.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                mapshopTvMenu.setText(listMenu.get(position).getType_name());
                getData();
            }
        });
    }

    private void initMap() {
        aMap = mapshopMap.getMap();
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setZoomControlsEnabled(false); //隐藏缩放按钮
        // Zoom level 14 is applied before any location fix, so the camera starts at that zoom.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomTo(14);
        aMap.moveCamera(mCameraUpdate);
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.ico_mapshop_loc)));
        // Combines the custom location icon with the LOCATION_TYPE_LOCATE mode. The
        // setMyLocationEnabled(true) call below is what shows the location layer and allows
        // locating.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Both building the custom info windows and handling clicks on them are done in this
        // class.
        aMap.setInfoWindowAdapter(infiWindowAdapter);
        aMap.setOnInfoWindowClickListener(this);

    }


    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("type_id", type_id);
        // The city id comes from the base activity's getCity().
        map.put("city_id", getCity().getId());
        String json = MapUtils.getjson(map);
        LogUtils.i("http://try.api.example/index.php?s=/WMHShop/Map/index/json/" + json);
        OkGo.<MapShopBean>post("http://try.api.example/index.php?s=/WMHShop/Map/index/").tag(this).params("json", json).execute(new OkGoCallback<MapShopBean>(this, true, MapShopBean.class) {

            @Override
            public void success(MapShopBean result, String info) {
                dismissLoading();
                // The category list is taken only while it is empty, that is, from the first
                // response, so later filtered responses do not replace it. Its first entry starts
                // checked.
                if (listMenu.size() == 0) {
                    listMenu = result.getType();
                    listMenu.get(0).setCheck(true);
                    adapter.setList(listMenu);
                }
                // A null shop list leaves the old markers and the old list in place.
                if (result.getShop() != null) {
                    listShop = result.getShop();
                    display();
                }
            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });

    }

    private void display() {
        // Old markers and ids are cleared first, so stale ids cannot resolve to indexes in the new
        // list.
        clearMarkers();
        map.clear();
        for (int i = 0; i < listShop.size(); i++) {
            // Latitude and longitude come as strings and are parsed with Double.valueOf. The title
            // and snippet hold the shop's name and address.
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.valueOf(listShop.get(i).getLat()), Double.valueOf(listShop.get(i).getLng())))
                    .title(listShop.get(i).getShop_name())
                    .snippet(listShop.get(i).getAddress())
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.ico_mapshop_marker))));
            map.put(marker.getId(), i);
            markers.add(marker);
        }
    }

    private void clearMarkers() {
        // Every marker added by display() is removed here.
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            marker.remove();
        }
        markers.clear();
    }


    @Override
    public void onInfoWindowClick(Marker marker) {
        // Markers that display() did not create have no entry in map and are ignored.
        if (map.containsKey(marker.getId())) {
            int position = map.get(marker.getId());
            Intent i = new Intent(this, ShopDetailActivity.class);
            i.putExtra("id", listShop.get(position).getId());
            startActivity(i);
        }
    }


    private AMap.InfoWindowAdapter infiWindowAdapter = new AMap.InfoWindowAdapter() {

        // 这个方法和下面的方法可以选择实现一个就行.

        @Override
        public View getInfoWindow(Marker marker) {

            // Returning null for a marker not in map leaves that window to the map's own handling.
            View infoWindow = null;
            showingMarker = marker;
            if (map.containsKey(marker.getId())) {
                int position = map.get(marker.getId());
                infoWindow = MapShopActivity.this.getInfoWindow(position);
            }
            return infoWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

    };

    /**
     * 获取自定义View。
     */
    private View getInfoWindow(final int position) {
        // Because one view is shared, each call overwrites the image, name and price with those of
        // the shop at position.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(
                    R.layout.item_infowindow, null);
        }
        ImageView img = (ImageView) infoWindow.findViewById(R.id.img);
        TextView title = (TextView) infoWindow.findViewById(R.id.title);
        TextView content = (TextView) infoWindow.findViewById(R.id.content);

        GlideImgManager.loadImage(this, listShop.get(position).getPic(), img);
        title.setText(listShop.get(position).getShop_name());
        content.setText(listShop.get(position).getPrice());
        return infoWindow;
    }

    @OnClick({R.id.mapshop_bt_back, R.id.mapshop_bt_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mapshop_bt_back:
                finish();
                break;
            case R.id.mapshop_bt_menu:
                // The menu button toggles the list. Before showing it, any open info window is
                // hidden so the two do not appear together.
                if (mapshopLvMenu.getVisibility() == View.VISIBLE) {
                    mapshopLvMenu.setVisibility(View.GONE);
                } else {//显示menu时，如果显示了marker的详情，则隐藏之
                    if (showingMarker != null && showingMarker.isInfoWindowShown()) {
                        showingMarker.hideInfoWindow();
                    }
                    mapshopLvMenu.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
