/*
 * Walks a tapped hot-search tag from NewsSearchActivity into NewsResultActivity against answers
 * registered per route with answer(). It checks that the tag is stored as search history and
 * passed on as the "key" extra. It also checks that the tag is sent as the search content with
 * type "3", and that the result count returned by the backend is shown. The two routes are kept as
 * constants so that the registered answers and the later request lookups always use the same path.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.fragment.main.IndexFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NewsSearchTest extends BackendTest {
    /**
     * Route that supplies the hot tags; it is answered as a bare JSON array of objects that each
     * carry a "content" field.
     */
    static final String HOT = "/WMHFriend/Index/hotSearch";
    /**
     * Route that supplies the search results; its answer carries the total "count", the matched
     * friends and the filter choices shown on the result screen.
     */
    static final String FIND = "/WMHFriend/IndexSearch/searchList";

    @Test
    public void hotTagFindsWorksWithTheirCount() throws Exception {
        // This first activity is never set up; it only stores the city through saveCity before the
        // screen under test is built. History is emptied so that the tapped tag becomes the only
        // stored entry.
        Robolectric.buildActivity(NewsSearchActivity.class).get().saveCity(new CityBean("220100", "长春"));
        SPUtils.getInstance("news").put("newssearch", "");
        answer(HOT, "[{\"content\":\"编发\"}]");
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        ViewGroup hot = search.findViewById(R.id.homesearch_tfl_hot);
        // The tag row fills in once the HOT answer arrives, so the test waits for exactly the one
        // registered tag before clicking it.
        idleForUntil(() -> hot.getChildCount() == 1);
        hot.getChildAt(0).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(NewsResultActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("编发", open.getStringExtra("key"));
        // The stored history equals the tag alone because it was emptied before the screen was
        // built.
        assertEquals("编发", SPUtils.getInstance("news").getString("newssearch"));

        // The FIND answer must be registered before the result screen is set up, because the
        // search request leaves while the screen is being set up.
        answer(FIND, "{\"count\":\"12\",\"friends\":[{\"id\":\"3\",\"nickname\":\"小美\",\"content\":\"编发教程\",\"pic\":[]}],"
                + "\"select_data\":{\"intelligent\":[{\"id\":\"1\",\"name\":\"最新\"}],\"tag_data\":[{\"id\":\"2\",\"name\":\"美发\"}]}}");
        NewsResultActivity result = Robolectric.buildActivity(NewsResultActivity.class, open).setup().get();
        // The wait needs both a recorded FIND request and a list adapter holding more than one
        // row.
        idleForUntil(() -> server.last(FIND) != null && ((ListView) result.findViewById(R.id.newssearch_lv)).getAdapter().getCount() > 1);
        assertEquals("编发", IndexFragmentTest.sent(FIND, "content"));
        assertEquals("3", IndexFragmentTest.sent(FIND, "type"));
        // The label is built from the "count" field, so "12" from the answer appears as "12篇作品".
        assertEquals("12篇作品", ((TextView) result.findViewById(R.id.newssearch_tv_nums)).getText().toString());
    }
}
