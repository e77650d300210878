/*
 * Covers the home search screen and its results screen against stubbed paths. Hot tags come from
 * HOT, and history comes from the comma-separated indexsearch entry in the index store. A search
 * starts HomeResultActivity2 with the term as key. The results screen posts to FIND for its first
 * load and to FIND_APP once the services tab opens, and it must keep its term across recreation.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.fragment.main.IndexFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HomeSearchTest extends BackendTest {
    static final String HOT = "/WMHFriend/Index/hotSearch";
    /**
     * FIND and FIND_APP are stubbed with the same body, because the results screen uses both.
     */
    static final String FIND = "/WMHFriend/IndexSearch/searchList";
    static final String FIND_APP = "/AppFriend/IndexSearch/searchList";

    /**
     * The cast is unchecked, so this must only be given a TextView.
     */
    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Opens search with from=index and waits until the hot tags are filled in. HOT must therefore
     * be answered before calling this, since the wait depends on that reply.
     */
    static HomeSearchActivity openSearch() throws InterruptedException {
        Intent i = new Intent().putExtra("from", "index");
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class, i).setup().get();
        idleForUntil(() -> search.<ViewGroup>findViewById(R.id.homesearch_tfl_hot).getChildCount() > 0);
        return search;
    }

    @Test
    public void hotTagSearchesAndTheResultsShowInTabs() throws Exception {
        // History is kept as one comma-separated string, so two entries give two history tags, the
        // second being 烫发.
        SPUtils.getInstance("index").put("indexsearch", "美甲,烫发");
        answer(HOT, "[{\"content\":\"美睫\"},{\"content\":\"纹绣\"}]");
        HomeSearchActivity search = openSearch();
        assertEquals("1", IndexFragmentTest.sent(HOT, "type"));
        ViewGroup hot = search.findViewById(R.id.homesearch_tfl_hot);
        ViewGroup his = search.findViewById(R.id.homesearch_tfl_his);
        assertEquals(2, hot.getChildCount());
        assertEquals("烫发", text(his.getChildAt(1)));

        hot.getChildAt(0).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(HomeResultActivity2.class.getName(), open.getComponent().getClassName());
        assertEquals("美睫", open.getStringExtra("key"));
        // Searching a hot tag appends it to the stored history, so 美甲,烫发 becomes 美甲,烫发,美睫.
        assertEquals("美甲,烫发,美睫", SPUtils.getInstance("index").getString("indexsearch"));

        String found = "{\"friends\":[{\"id\":\"5\",\"content\":\"新睫毛\",\"grade_name\":\"金牌\",\"praises\":\"2\"}],\"goods\":[{\"id\":\"8\",\"goods_name\":\"嫁接睫毛\",\"price\":\"99\"}],"
                + "\"shop\":[{\"id\":\"3\",\"shop_name\":\"睫毛店\",\"score_order\":\"4.5\"}],\"author\":[]}";
        answer(FIND, found);
        answer(FIND_APP, found);
        HomeResultActivity2 result = Robolectric.buildActivity(HomeResultActivity2.class, open).setup().get();
        // The test waits for a FIND request that carries the term, then settles so the reply
        // reaches the lists.
        idleForUntil(() -> server.last(FIND) != null && "美睫".equals(IndexFragmentTest.sent(FIND, "content")));
        settle();
        assertEquals("美睫", IndexFragmentTest.sent(FIND, "content"));
        assertEquals("1", IndexFragmentTest.sent(FIND, "type"));
        assertEquals("美睫", text(result.findViewById(R.id.homeresult_ed_search)));
        // With friends, goods and shop all non-empty, the three lists show and the empty notice
        // ll_sb stays hidden.
        assertEquals(View.VISIBLE, result.findViewById(R.id.lv1).getVisibility());
        ListView posts = result.findViewById(R.id.lv2);
        assertEquals(View.VISIBLE, posts.getVisibility());
        assertEquals("金牌", text(posts.getAdapter().getView(0, null, posts).findViewById(R.id.tag)));
        assertEquals(View.VISIBLE, result.findViewById(R.id.lv3).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.ll_sb).getVisibility());

        // "more services" goes to the services tab, which asks for its own type
        result.findViewById(R.id.bt1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        idleForUntil(() -> server.last(FIND_APP) != null);
        // Page 2 of the pager is the services tab; it posts type 2 with the same content.
        assertEquals(2, ((ViewPager) result.findViewById(R.id.vp)).getCurrentItem());
        assertEquals("2", IndexFragmentTest.sent(FIND_APP, "type"));
        assertEquals("美睫", IndexFragmentTest.sent(FIND_APP, "content"));
    }

    @Test
    public void emptySearchIsRefusedClearingEmptiesTheHistoryAndNoResultsShowTheNotice() throws Exception {
        SPUtils.getInstance("index").put("indexsearch", "美甲");
        answer(HOT, "[{\"content\":\"美睫\"}]");
        HomeSearchActivity search = openSearch();
        // Searching with an empty box only shows a toast and starts nothing.
        search.findViewById(R.id.homesearch_bt_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        idleForUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("搜索内容不能为空", IndexFragmentTest.toastText());
        assertNull(shadowOf(search).getNextStartedActivity());

        // Clearing hides the history block and leaves the stored history as an empty string.
        search.findViewById(R.id.bt_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, search.findViewById(R.id.his).getVisibility());
        assertEquals("", SPUtils.getInstance("index").getString("indexsearch"));

        answer(FIND, "{\"friends\":[],\"goods\":[],\"shop\":[],\"author\":[]}");
        // The results screen is opened straight from an intent, without the search screen. With
        // all lists empty in the reply it shows ll_sb and hides the posts list.
        Intent open = new Intent().putExtra("key", "无此项");
        HomeResultActivity2 result = Robolectric.buildActivity(HomeResultActivity2.class, open).setup().get();
        idleForUntil(() -> server.last(FIND) != null && server.last(FIND).fields.get("json").contains("无此项"));
        settle();
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_sb).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.lv2).getVisibility());
    }

    @Test
    public void theResultTabsKeepTheirSearchWhenRecreated() throws Exception {
        answer(FIND, "{\"friends\":[],\"goods\":[],\"shop\":[],\"author\":[]}");
        ActivityController<HomeResultActivity2> results = Robolectric.buildActivity(HomeResultActivity2.class,
                new Intent().putExtra("key", "纹绣")).setup();
        settle();
        // Counting requests before recreate isolates the ones the new instance sends. Every one of
        // them must still carry 纹绣.
        int before = server.requests().size();
        results.recreate();
        settle();
        assertTrue(server.requests().size() > before);
        for (int i = before; i < server.requests().size(); i++) {
            assertTrue(server.requests().get(i).fields.get("json").contains("\"content\":\"纹绣\""));
        }
    }
}
