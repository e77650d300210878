/*
 * Runs the activity screens on MineBackendTest's helpers with uuid u1 signed in: the activities
 * page loads and opens web links that carry the uuid, the stylist list filters by distance and
 * resends with the chosen value, and the awards list shows two rows.
 */
package com.hf.ccwjbao.activity.act;

import android.content.Intent;
import android.widget.ListView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.mine.AwardHisActivity;
import com.hf.ccwjbao.activity.mine.MineBackendTest;
import com.hf.ccwjbao.activity.mine.MyActActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.fragment.main.ActFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActsTest extends MineBackendTest {
    @Test
    public void actsPageShowsTheActivitiesAndOpensThem() throws Exception {
        signIn();
        // The stub has three middle entries and two list entries; only middle[1] and list[1] are
        // opened below, so a wrong index shows up as a wrong URL.
        answer("/WMHFriend/Activity/activityIndex", "{\"banner\":[{\"banner_pic\":\"b.png\",\"url\":\"http://act.example/b\"}],\"new_user\":[],"
                + "\"middle\":[{\"pic\":\"1\",\"url\":\"http://act.example/m0\"},{\"pic\":\"2\",\"url\":\"http://act.example/m1\"},{\"pic\":\"3\",\"url\":\"http://act.example/m2\"}],"
                + "\"list\":[{\"pic\":\"x\",\"url\":\"http://act.example/l0\"},{\"pic\":\"y\",\"url\":\"http://act.example/l1\"}]}");
        MainActivity main = main(0);
        // The fragment is added by hand over android.R.id.content, and commitNow creates its view
        // at once for the lookups below.
        ActFragment acts = ActFragment.getInstance(main);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, acts).commitNow();
        assertEquals("u1", sent("/WMHFriend/Activity/activityIndex").getString("uuid"));
        ListView list = acts.getView().findViewById(R.id.list);
        // Two rows match the two list entries in the stub.
        idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());

        click(acts.getView().findViewById(R.id.bt4));
        // The middle link gets /uuid/u1/lat/ plus a location that varies, so only the prefix is
        // checked.
        assertTrue(started(main, ActWebActivity.class).getStringExtra("url").startsWith("http://act.example/m1/uuid/u1/lat/"));
        // Row 1 opens list[1]'s URL with just the uuid appended, no location.
        shadowOf(list).performItemClick(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("http://act.example/l1/uuid/u1", started(main, ActWebActivity.class).getStringExtra("url"));
    }

    @Test
    public void activityAuthorsFilterByDistance() throws Exception {
        signIn();
        // The stub gives one author and two distance choices, 1000 named 1km and 3000 named 3km.
        answer("/WMHFriend/Activity/mobileAuthorList", "{\"author_list\":[{\"uuid\":\"a1\",\"nickname\":\"Ann\",\"average_score\":\"4.5\"}],"
                + "\"nearby\":[{\"id\":\"1000\",\"name\":\"1km\"},{\"id\":\"3000\",\"name\":\"3km\"}],\"intelligent\":[{\"id\":\"1\",\"name\":\"智能\"}]}");
        Intent start = new Intent().putExtra("id", "act9").putExtra("type", "2").putExtra("title", "剪发节");
        ActAuthorActivity authors = Robolectric.buildActivity(ActAuthorActivity.class, start).setup().get();
        assertEquals("act9", sent("/WMHFriend/Activity/mobileAuthorList").getString("activity_id"));
        ListView lv = authors.findViewById(R.id.actauthor_lv);
        // Waits for the single author row, so the first load is done before the filter is used.
        idleUntil(() -> rows(lv) == 1);
        click(authors.findViewById(R.id.actauthor_bt_dis));
        assertTrue(authors.findViewById(R.id.actauthor_menu).isShown());
        ListView menu = authors.findViewById(R.id.actauthor_menu);
        assertEquals(2, menu.getAdapter().getCount());
        // Position 1 is the 3000 entry: its name goes into the distance label and its id into the
        // next request.
        shadowOf(menu).performItemClick(1);
        assertEquals("3km", ((android.widget.TextView) authors.findViewById(R.id.actauthor_tv_dis)).getText().toString());
        // The last request is polled until it holds 3000, because the first load is recorded under
        // the same route.
        idleUntil(() -> server.last("/WMHFriend/Activity/mobileAuthorList").fields.get("json").contains("3000"));
        assertEquals("3000", sent("/WMHFriend/Activity/mobileAuthorList").getString("nearby"));
    }

    @Test
    public void myActivitiesListTheAwards() throws Exception {
        signIn();
        answer("/WMHFriend/UserCenter/lotteryList", "[{\"id\":\"w1\",\"name\":\"免单券\"},{\"id\":\"w2\",\"name\":\"红包\"}]");
        MyActActivity my = Robolectric.buildActivity(MyActActivity.class).setup().get();
        click(my.findViewById(R.id.bt1));
        // AwardHisActivity is built from the intent MyActActivity started on bt1, so the extras it
        // set reach the list.
        AwardHisActivity awards = Robolectric.buildActivity(AwardHisActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
        ListView lv = awards.findViewById(R.id.newzan_lv);
        // Two rows match the two-element array in the stub.
        idleUntil(() -> rows(lv) == 2);
        assertEquals(2, rows(lv));
    }
}
