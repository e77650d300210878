/*
 * Drives CityPickerActivity against the scripted backend. Location permission is granted and the
 * device is fixed in Changchun, then the tests check four things: the hot, located and full city
 * lists; letter-bar scrolling; the not-yet-open toast; and a search pick. A pick saves the city as
 * JSON in the "city" preferences and either returns RESULT_OK or, with source "1", opens
 * MainActivity. The last test starts from the home screen, switches city through the picker and
 * expects the next tagged home request to carry the new city_id.
 */
package com.hf.ccwjbao.widget.citypicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.fragment.main.IndexFragmentTest;
import com.hf.ccwjbao.utils.JsonHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CityPickerActivityTest extends BackendTest {
    /**
     * Path of the hot-city request, used both to script its reply and to look up whether the
     * picker sent it.
     */
    static final String HOT = "/WMHFriend/FriendGroup/hotCity";

    /**
     * Reads the text of the TextView with this id under root; the cast fails with
     * ClassCastException if the id names some other view.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Runs before each test, so every picker starts with both location permissions granted, a test
     * location in Changchun and a hot-city reply listing Shenyang then Beijing.
     */
    @Before
    public void place() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocationClient.setTestLocation(43.88, 125.35, "长春市", "220102");
        answer(HOT, "[{\"id\":\"210100\",\"area\":\"沈阳\"},{\"id\":\"110100\",\"area\":\"北京\"}]");
    }

    @Test
    public void listsHotLocatedAndAllCitiesAndASearchPickReturnsTheCity() throws Exception {
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        ListView all = picker.findViewById(R.id.listview_all_city);
        // The head row and its located-city grid exist only once the looper has run the list
        // setup, so the test idles until the grid has drawn at least one cell before reading any
        // of it.
        idleForUntil(() -> all.getAdapter() != null && all.getChildCount() > 0
                && ((GridView) all.getChildAt(0).findViewById(R.id.gv_loc_his)).getChildCount() > 0);
        assertTrue(server.last(HOT) != null);
        // head row, then the level-2 cities of the bundled list and the added municipalities and regions
        assertTrue(all.getAdapter().getCount() > 30);
        View head = all.getChildAt(0);
        GridView hot = head.findViewById(R.id.gv_hot);
        assertEquals(2, hot.getAdapter().getCount());
        GridView loc = head.findViewById(R.id.gv_loc_his);
        assertEquals("长春市", ((CityBean) loc.getAdapter().getItem(0)).getArea());

        // the letter bar scrolls the list to the cities under the letter
        SideLetterBar bar = picker.findViewById(R.id.side_letter_bar);
        // The bar is split into 27 equal slots, with "#" at index 0 and A to Z after it, so S is
        // index 19 and adding 0.5 aims at the middle of its slot; on a 540-pixel bar, y = 19.5 /
        // 27 * 540 = 390.
        float y = (19 + 0.5f) / 27 * bar.getHeight(); // "#", then A to Z: "S"
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        idleForUntil(() -> all.getFirstVisiblePosition() > 0);
        // The first visible row after the jump must be a city whose getD value starts with
        // lowercase "s", which shows that the list scrolled to the S section.
        assertTrue(((CityBean) all.getAdapter().getItem(all.getFirstVisiblePosition())).getD().startsWith("s"));

        // a hot city not yet open says so and stays
        hot.performItemClick(hot.getChildAt(1), 1, 1);
        // Clicking position 1 of the hot grid (Beijing in the scripted reply) must show the
        // not-yet-open toast and leave the picker running.
        idleForUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该城市暂未开通", IndexFragmentTest.toastText());
        assertFalse(picker.isFinishing());

        // search by pinyin, pick a result
        picker.<TextView>findViewById(R.id.et_search).setText("chang");
        ListView found = picker.findViewById(R.id.listview_search_result);
        // The result list is visible and counted right after setText with no idling, so filtering
        // happens on the text change itself; only drawing the rows needs the later wait.
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(3, found.getAdapter().getCount()); // changchun, changsha, nanchang
        idleForUntil(() -> found.getChildCount() == 3);
        assertEquals("长春市", text(found.getChildAt(0), R.id.tv_item_result_listview_name));
        found.performItemClick(found.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picked city is stored as a JSON array under "json" in the "city" preferences, and
        // its first element holds id 220100, not the district code 220102 that the test location
        // carried.
        CityBean saved = JsonHelper.parseArray(SPUtils.getInstance("city").getString("json"), CityBean.class).get(0);
        assertEquals("220100", saved.getId());
        assertEquals("长春市", saved.getArea());
    }

    @Test
    public void aFailedHotCityRequestStillListsTheCities() throws Exception {
        // A reply with status "0" makes the hot-city request fail; the picker must still build the
        // full list from the bundled cities.
        server.put(HOT, "{\"status\":\"0\",\"info\":\"busy\"}");
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        ListView all = picker.findViewById(R.id.listview_all_city);
        idleForUntil(() -> server.last(HOT) != null && all.getAdapter() != null);
        assertTrue(all.getAdapter() != null && all.getAdapter().getCount() > 30);
    }

    @Test
    public void onTheFirstRunASearchPickOpensTheMainScreen() throws Exception {
        // The extra source = "1" marks the first-run path, where a search pick starts MainActivity
        // as well as finishing the picker.
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class,
                new Intent().putExtra("source", "1")).setup().get();
        picker.<TextView>findViewById(R.id.et_search).setText("shenyang");
        ListView found = picker.findViewById(R.id.listview_search_result);
        idleForUntil(() -> found.getChildCount() == 1);
        found.performItemClick(found.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeCitySwitchOpensThePickerAndReloadsForThePickedCity() throws Exception {
        // A MainActivity that is built but never set up is used only to save Changchun, so the
        // real home screen starts on a known city.
        Robolectric.buildActivity(MainActivity.class).get().saveCity(new CityBean("220100", "长春"));
        IndexFragmentTest.answerHome();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleForUntil(() -> server.last(IndexFragmentTest.HOME) != null);
        View index = main.getSupportFragmentManager().getFragments().get(0).getView();
        index.findViewById(R.id.index_bt_position).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CityPickerActivity.class.getName(), open.getComponent().getClassName());

        // Saving Shenyang before delivering RESULT_OK stands for what the picker stores on a pick;
        // the home screen must read the saved city back when the result arrives.
        main.saveCity(new CityBean("210100", "沈阳"));
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        // Waiting on city_id as well as on the request itself keeps the check from passing on a
        // tagged request sent before the switch, which would carry 220100.
        idleForUntil(() -> server.last(IndexFragmentTest.TAGGED) != null
                && "210100".equals(IndexFragmentTest.sent(IndexFragmentTest.TAGGED, "city_id")));
        assertEquals("沈阳", text(index, R.id.index_tv_city));
        assertEquals("210100", IndexFragmentTest.sent(IndexFragmentTest.TAGGED, "city_id"));
    }
}
