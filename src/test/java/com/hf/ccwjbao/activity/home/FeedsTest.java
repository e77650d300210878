/*
 * Robolectric tests for the feed screens: the net-red post list with tag tabs, the seckill list, a
 * zone's shop list and the notice counters. A @Before step fixes the test location and saves the
 * city, so every list request carries city_id 220100. feed builds canned replies with numbered
 * posts. list, shop and IndexFragmentTest.sent read back what the screens hold and what they sent.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.bean.ShopBean;
import com.hf.ccwjbao.activity.im.NewCommentActivity;
import com.hf.ccwjbao.fragment.main.IndexFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedsTest extends BackendTest {
    static final String NET_RED = "/WMHFriend/indexSearch/recommend";
    static final String SECKILL = "/WMHFriend/indexSearch/secKill";
    static final String ZONE = "/WMHFriend/Index/prefectureList";
    static final String NOTICES = "/WMHShop/News/informNews";

    /**
     * Builds a reply with the tags 全部 and 美发 (tag_id 4) and n posts numbered from from; feed(31,
     * 2) gives ids 31 and 32 named 红人31 and 红人32.
     */
    static String feed(int from, int n) {
        StringBuilder sb = new StringBuilder("{\"tag_data\":[{\"name\":\"全部\",\"tag_id\":\"\"},{\"name\":\"美发\",\"tag_id\":\"4\"}],\"friends_list\":[");
        for (int i = from; i < from + n; i++) {
            // A comma goes before every post but the first, keeping the array valid.
            sb.append(i > from ? "," : "").append("{\"id\":\"").append(i).append("\",\"nickname\":\"红人").append(i).append("\"}");
        }
        return sb.append("]}").toString();
    }

    static BaseQuickAdapter list(RecyclerView rv) {
        return (BaseQuickAdapter) rv.getAdapter();
    }

    /** The first shop row of the list (the list may hold a header row). */
    static ShopBean shop(ListView lv) {
        // Returns null when no row is a ShopBean, which the zone test treats as not loaded yet.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (lv.getAdapter().getItem(i) instanceof ShopBean) {
                return (ShopBean) lv.getAdapter().getItem(i);
            }
        }
        return null;
    }

    @Before
    public void city() {
        AMapLocationClient.setTestLocation(43.88, 125.35, "长春", "220102");
        // The activity is only created, not set up, so saveCity runs without starting a load.
        Robolectric.buildActivity(NetRedActivity.class).get().saveCity(new CityBean("220100", "长春"));
    }

    @Test
    public void netRedListsPostsAndFiltersByTag() throws Exception {
        answer(NET_RED, feed(1, 5));
        NetRedActivity red = Robolectric.buildActivity(NetRedActivity.class, new Intent()).setup().get();
        RecyclerView rv = red.findViewById(R.id.rv);
        idleForUntil(() -> list(rv).getData().size() == 5);
        assertEquals("220100", IndexFragmentTest.sent(NET_RED, "city_id"));
        assertEquals("1", IndexFragmentTest.sent(NET_RED, "page"));
        assertEquals("红人1", ((PostsBean) list(rv).getData().get(0)).getNickname());

        answer(NET_RED, feed(31, 2));
        // The tab view's first child holds one view per tag, so child 1 is 美发.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) red.findViewById(R.id.tab)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        idleForUntil(() -> list(rv).getData().size() == 2);
        assertEquals("4", IndexFragmentTest.sent(NET_RED, "tag_id"));
        // Switching tag restarts from page 1 and replaces the posts instead of appending, so the
        // list shrinks from 5 to 2.
        assertEquals("1", IndexFragmentTest.sent(NET_RED, "page"));
        assertEquals("红人31", ((PostsBean) list(rv).getData().get(0)).getNickname());

        // Waits until the RecyclerView has a view holder for position 0, since rows are only bound
        // during layout.
        idleForUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(red).getNextStartedActivity();
        assertEquals(WorksDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("id"));
    }

    @Test
    public void secKillListsPostsAndARefusalKeepsTheListEmpty() throws Exception {
        answer(SECKILL, feed(1, 3));
        SKActivity sk = Robolectric.buildActivity(SKActivity.class, new Intent()).setup().get();
        RecyclerView rv = sk.findViewById(R.id.rv);
        idleForUntil(() -> list(rv).getData().size() == 3);
        assertEquals("1", IndexFragmentTest.sent(SECKILL, "page"));
        assertEquals("红人3", ((PostsBean) list(rv).getData().get(2)).getNickname());

        // The whole body is given with status 0, so the screen shows the info text as a toast and
        // adds no posts.
        server.put(NET_RED, "{\"status\":\"0\",\"info\":\"暂无推荐\"}");
        NetRedActivity red = Robolectric.buildActivity(NetRedActivity.class, new Intent()).setup().get();
        idleForUntil(() -> IndexFragmentTest.toasts().contains("暂无推荐"));
        assertTrue(IndexFragmentTest.toasts().contains("暂无推荐"));
        assertEquals(0, list(red.findViewById(R.id.rv)).getData().size());
    }

    @Test
    public void zoneListsItsShopsAndNoticesShowTheirUnreadCounts() throws Exception {
        answer(ZONE, "{\"shop_list\":[{\"id\":\"7\",\"shop_name\":\"专区店\",\"score_order\":\"4\"}],"
                + "\"intelligent\":[{\"id\":\"1\",\"name\":\"智能排序\"}],"
                + "\"dump_data\":[{\"id\":\"1\",\"name\":\"全城\",\"dump_list\":[{\"id\":\"11\",\"name\":\"全部\"}]}]}");
        ZoneActivity zone = Robolectric.buildActivity(ZoneActivity.class,
                new Intent().putExtra("id", "3").putExtra("name", "美甲专区")).setup().get();
        ListView shops = zone.findViewById(R.id.zone_lv);
        idleForUntil(() -> shop(shops) != null);
        assertEquals("3", IndexFragmentTest.sent(ZONE, "id"));
        assertEquals("美甲专区", ((TextView) zone.findViewById(R.id.zone_tv_title)).getText().toString());
        assertEquals("专区店", shop(shops).getShop_name());

        // pra_col 3 and rel_num 1 show their badges, while comments_num 0 hides the comment badge.
        answer(NOTICES, "{\"pra_col\":\"3\",\"comments_num\":\"0\",\"rel_num\":\"1\"}");
        NoticeMsgActivity notices = Robolectric.buildActivity(NoticeMsgActivity.class).setup().get();
        idleForUntil(() -> notices.findViewById(R.id.msg_tv_comment).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, notices.findViewById(R.id.msg_tv_zan).getVisibility());
        assertEquals(View.GONE, notices.findViewById(R.id.msg_tv_comment).getVisibility());
        assertEquals(View.VISIBLE, notices.findViewById(R.id.msg_tv_care).getVisibility());
        notices.findViewById(R.id.msg_bt_comment).performClick();
        // Runs pending main-looper work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewCommentActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
    }
}
