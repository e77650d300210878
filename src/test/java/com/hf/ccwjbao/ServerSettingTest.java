/*
 * Builds MainActivity against a stubbed home-page route and checks both directions: the request
 * carried the stored city id and page 1, and category and tag names from the answer appear on
 * screen.
 */
package com.hf.ccwjbao;

import android.Manifest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.bean.CityBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** With ccwjbao.server set, the app's requests reach that server and its answer shows. */
public class ServerSettingTest extends BackendTest {
    @Test
    public void homeTabRequestReachesTheServerAndItsAnswerShows() throws Exception {
        answer("/WMHFriend/PetCard/mainPageNew", "{\"block_one\":["
                + "{\"title\":\"剪发\"},{\"title\":\"烫发\"},{\"title\":\"染发\"},{\"title\":\"护理\"},{\"title\":\"美甲\"}],"
                + "\"block_two\":[{},{},{},{}],\"block_three\":[{},{},{}],"
                + "\"tag_data\":[{\"tag_id\":\"0\",\"name\":\"推荐\"}],\"friends_list\":[]}");
        // Granted before the activity is built, so its creation already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = controller.get();
        // The city is saved before setup, so the first home request already carries city_id
        // 220100.
        main.saveCity(new CityBean("220100", "长春"));
        controller.setup().visible();
        // idleForUntil advances the clock for delayed work, and the loop ends once the first
        // category name is visible.
        idleForUntil(() -> shows(main, "剪发"));

        // Read after the content shows, by which time the home request has been recorded.
        JSONObject sent = JSON.parseObject(server.last("/WMHFriend/PetCard/mainPageNew").fields.get("json"));
        assertEquals("220100", sent.getString("city_id"));
        assertEquals("1", sent.getString("page"));
        assertTrue(shows(main, "剪发") && shows(main, "美甲") && shows(main, "推荐"));
    }
}
