/*
 * Tests the shop map and the route screen. The first test feeds stubbed shop lists to
 * MapShopActivity and checks the markers, the info-window link and the type menu. The second
 * checks that the route button on MapActivity needs an installed map package, and that it then
 * hands that package the destination from the extras.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.other.MapActivity;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.fragment.main.IndexFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapsTest extends BackendTest {
    static final String SHOPS = "/WMHShop/Map/index/";

    /**
     * Builds a reply with two types, an empty-id one and type 5, plus one shop per name. Shop i
     * gets id i+1, price 50+i, lat 43.8 followed by i and lng 125.3 followed by i, so the second
     * shop is id 2 at lat 43.81. The digit is appended as text, so the pattern only holds for
     * fewer than ten names.
     */
    static String shops(String... names) {
        StringBuilder sb = new StringBuilder("{\"type\":[{\"type_id\":\"\",\"type_name\":\"全部\"},{\"type_id\":\"5\",\"type_name\":\"美容\"}],\"shop\":[");
        for (int i = 0; i < names.length; i++) {
            sb.append(i > 0 ? "," : "").append("{\"id\":\"").append(i + 1).append("\",\"shop_name\":\"").append(names[i])
                    .append("\",\"address\":\"人民大街").append(i + 1).append("号\",\"price\":\"￥").append(50 + i)
                    .append("\",\"lat\":\"43.8").append(i).append("\",\"lng\":\"125.3").append(i).append("\"}");
        }
        return sb.append("]}").toString();
    }

    @Test
    public void shopsShowAsMarkersTheMenuFiltersThemAndAWindowOpensTheShop() throws Exception {
        // Storing the city through an activity that is never set up makes the map request send
        // city_id 220100.
        Robolectric.buildActivity(MapShopActivity.class).get().saveCity(new CityBean("220100", "长春"));
        answer(SHOPS, shops("一号店", "二号店"));
        MapShopActivity map = Robolectric.buildActivity(MapShopActivity.class, new Intent().putExtra("type", "1")).setup().get();
        AMap amap = map.<MapView>findViewById(R.id.mapshop_map).getMap();
        idleForUntil(() -> amap.getMapScreenMarkers().size() == 2);
        assertEquals("220100", IndexFragmentTest.sent(SHOPS, "city_id"));
        // The first load uses the first type's empty id.
        assertEquals("", IndexFragmentTest.sent(SHOPS, "type_id"));
        List<Marker> markers = amap.getMapScreenMarkers();
        assertEquals("二号店", markers.get(1).getTitle());
        // Markers follow the reply order, so index 1 is the second shop at lat 43.81.
        assertEquals(43.81, markers.get(1).getPosition().latitude, 1e-9);

        markers.get(1).showInfoWindow();
        // The window click is called directly on the activity. It opens the shop detail with the
        // marker's shop id, 2.
        map.onInfoWindowClick(markers.get(1));
        Intent shop = shadowOf(map).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("id"));

        // The stub is replaced before the menu choice, so the reload after filtering returns one
        // shop.
        answer(SHOPS, shops("三号店"));
        ListView menu = map.findViewById(R.id.mapshop_lv_menu);
        assertEquals(View.GONE, menu.getVisibility());
        map.findViewById(R.id.mapshop_bt_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(2, menu.getAdapter().getCount());
        // Position 1 picks type 5. The view argument is null, so the handler can only go by the
        // position.
        menu.performItemClick(null, 1, 1);
        idleForUntil(() -> amap.getMapScreenMarkers().size() == 1);
        assertEquals("5", IndexFragmentTest.sent(SHOPS, "type_id"));
        assertEquals("三号店", amap.getMapScreenMarkers().get(0).getTitle());
        assertEquals("美容", map.<TextView>findViewById(R.id.mapshop_tv_menu).getText().toString());
        assertEquals(View.GONE, menu.getVisibility());
    }

    static Intent toShop() {
        return new Intent().putExtra("shop_id", "9").putExtra("name", "九号店")
                .putExtra("lat", "43.88").putExtra("lng", "125.35");
    }

    @Test
    public void routeGoesThroughAnInstalledMapAppAndWithoutOneSaysSo() throws Exception {
        // No map package is installed yet, so the route button only shows the no-map toast.
        MapActivity none = Robolectric.buildActivity(MapActivity.class, toShop()).setup().get();
        none.findViewById(R.id.map_bt_benji).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        idleForUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未安装地图", IndexFragmentTest.toastText());

        // Registering a package with this name with the shadow package manager makes the route
        // popup list one app.
        PackageInfo amapApp = new PackageInfo();
        amapApp.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amapApp);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, toShop()).setup().get();
        map.findViewById(R.id.map_bt_benji).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView apps = pop.getContentView().findViewById(R.id.lv);
        assertEquals(1, apps.getAdapter().getCount());
        apps.performItemClick(null, 0, 0);
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The route intent targets that package, and its data carries the lat, lng and name given
        // in the extras.
        assertTrue(route.getDataString().contains("dlat=43.88&dlon=125.35&dname=九号店"));
    }
}
