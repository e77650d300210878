/*
 * Test base for the mine-area screens. It seeds the "user" and "city" SharedPreferences stores
 * that the app reads, builds MainActivity on a chosen tab, and reads the requests that the shared
 * backend server has logged. signOut runs before each test and forgetUserAndCity after it, so
 * every test starts with empty stores and calls signIn itself when it needs a user. sent() keeps a
 * per-route index into server.requests() in the static seen map, so repeated calls return
 * successive requests rather than the same newest one. The list, popup and intent helpers let
 * tests step from one screen to the next.
 */
package com.hf.ccwjbao.activity.mine;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.BackendTest;

import org.junit.Before;

import java.io.IOException;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Screens of the "mine" area: a signed-in user as the app's login stores it, and the "json" field a request sent. */
public abstract class MineBackendTest extends BackendTest {
    /**
     * Every test starts signed out; a test that needs a user writes one with signIn.
     */
    @Before
    public void signOut() {
        SPUtils.getInstance("user").clear();
    }

    /** SPUtils keeps its stores from one test to the next: leave no user or city behind. */
    @org.junit.After
    public void forgetUserAndCity() {
        SPUtils.getInstance("user").clear();
        SPUtils.getInstance("city").clear();
    }

    /** MainActivity as the launcher leaves it, with a city chosen, on the given tab. */
    public static com.hf.ccwjbao.activity.MainActivity main(int tab) {
        // Seeded before the activity is built, so its setup already finds a city list in the
        // store.
        SPUtils.getInstance("city").put("json", "[{\"id\":\"220100\",\"name\":\"长春\"}]");
        com.hf.ccwjbao.activity.MainActivity main = org.robolectric.Robolectric.buildActivity(com.hf.ccwjbao.activity.MainActivity.class).setup().get();
        main.setCurrentItem(tab);
        // Idling the main looper runs whatever setup and the tab switch queued before the activity
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Writes the user JSON that screens read from the "user" store; its uuid u1 is what tests
     * later expect in request bodies.
     */
    public static void signIn() {
        SPUtils.getInstance("user").put("json", "{\"uuid\":\"u1\",\"phone\":\"13812345678\",\"nickname\":\"Lily\"}");
    }

    protected static void refuse(String route, String info) throws IOException {
        // info is pasted into the JSON without escaping, so it must contain no quote or backslash.
        server.put(route, "{\"status\":\"0\",\"info\":\"" + info + "\"}");
    }

    /** How many requests of the server each route had when sent() last gave one. */
    private static final java.util.Map<String, Integer> seen = new java.util.HashMap<>();

    /**
     * seen is static, so it is reset once per test class; within a class it keeps its counts from
     * one test to the next.
     */
    @org.junit.BeforeClass
    public static void forgetRequests() {
        seen.clear();
    }

    /** Waits for a request to the route newer than the one this gave last, and gives its "json" field. */
    public static JSONObject sent(String route) throws InterruptedException {
        // after is the first index not yet handed out for this route. With requests [a, b, a] and
        // nothing given yet, after is 0 and the wait ends at once because a's last index is 2.
        // Request 2 is returned and 3 is stored, so the next call waits for an a at index 3 or
        // later.
        int after = seen.getOrDefault(route, 0);
        idleUntil(() -> lastIndex(route) >= after);
        int at = lastIndex(route);
        // If the wait ended without a newer request, null is returned rather than a request that
        // was already handed out.
        if (at < after) {
            return null;
        }
        seen.put(route, at + 1);
        return JSON.parseObject(server.requests().get(at).fields.get("json"));
    }

    /**
     * Scans from the end so the newest request to the route is found; -1 when there is none, which
     * is below any after value.
     */
    private static int lastIndex(String route) {
        java.util.List<BackendServer.Request> all = server.requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).route.equals(route)) {
                return i;
            }
        }
        return -1;
    }

    protected static long count(String route) {
        return server.requests().stream().filter(r -> r.route.equals(route)).count();
    }

    /** The row view the list shows at a position (after its header rows). */
    protected static View row(android.widget.ListView lv, int position) {
        // The header count is added to reach the item's adapter position; a null convertView asks
        // the adapter for a new view instead of a recycled one.
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + position, null, lv);
    }

    /** The items a list shows, without its header and footer rows. */
    public static int rows(android.widget.ListView lv) {
        // For example, 5 adapter entries with 1 header and 1 footer give 3.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Clicks a view of the popup window that is shown last. */
    protected static void clickInPopup(int id) {
        // The click fails with an exception if no popup window has been shown yet.
        click(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    /** The next activity the screen started of the given class, passing over others (permission requests). */
    public static android.content.Intent started(android.app.Activity from, Class<?> cls) {
        android.content.Intent next;
        // Each call consumes one started intent, so the intents skipped here are gone for later
        // checks; returns null when none is left before a match.
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && !cls.getName().equals(next.getComponent().getClassName()));
        return next;
    }
}
