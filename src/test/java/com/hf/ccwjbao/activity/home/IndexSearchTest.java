/*
 * Checks the index search path. With a saved city and one history entry in the home store, tapping
 * the history tag opens IndexResultActivity with the term. That screen then posts a shop search
 * for the term in the saved city, page 1, and lists the shop from the reply.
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

public class IndexSearchTest extends BackendTest {
    static final String HOT = "/WMHFriend/Index/hotSearch";
    static final String SHOPS = "/AppFriend/PetCard/mainPageSearch";

    @Test
    public void historyTagSearchesShopsWithTheTerm() throws Exception {
        // saveCity is called on an activity that is built but never set up, only to store city
        // 220100; the results screen later sends it as city_id.
        Robolectric.buildActivity(IndexSearchActivity.class).get().saveCity(new CityBean("220100", "长春"));
        SPUtils.getInstance("home").put("postshis", "烫发");
        answer(HOT, "[{\"content\":\"美睫\"}]");
        IndexSearchActivity search = Robolectric.buildActivity(IndexSearchActivity.class).setup().get();
        ViewGroup his = search.findViewById(R.id.homesearch_tfl_his);
        // The test waits for the single hot tag so loading has finished; the history tag comes
        // from postshis.
        idleForUntil(() -> search.<ViewGroup>findViewById(R.id.homesearch_tfl_hot).getChildCount() == 1);
        assertEquals(1, his.getChildCount());
        his.getChildAt(0).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(IndexResultActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("烫发", open.getStringExtra("key"));

        answer(SHOPS, "{\"shop_list\":[{\"id\":\"7\",\"shop_name\":\"烫发店\",\"score_order\":\"4\",\"data_count\":\"0\"}],"
                + "\"dump_data\":[{\"id\":\"1\",\"name\":\"全城\",\"dump_list\":[{\"id\":\"11\",\"name\":\"全部\"}]}],"
                + "\"intelligent\":[{\"id\":\"1\",\"name\":\"智能排序\"}],\"cut_data\":[{\"id\":\"1\",\"name\":\"全部\"}]}");
        IndexResultActivity result = Robolectric.buildActivity(IndexResultActivity.class, open).setup().get();
        // The test waits for both the request and the filled dump menu, so the reply has been
        // applied before the shop list is read.
        idleForUntil(() -> server.last(SHOPS) != null && ((ListView) result.findViewById(R.id.indexsearch_lv_dump1)).getAdapter().getCount() == 1);
        assertEquals("烫发", IndexFragmentTest.sent(SHOPS, "content"));
        assertEquals("1", IndexFragmentTest.sent(SHOPS, "page"));
        assertEquals("220100", IndexFragmentTest.sent(SHOPS, "city_id"));
        ListView shops = result.findViewById(R.id.indexsearch_lv);
        assertEquals("烫发店", ((TextView) shops.getAdapter().getView(0, null, shops).findViewById(R.id.shopname)).getText().toString());
    }
}
