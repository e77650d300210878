/*
 * Checks two mine-tab fragments, MineFragment4 and MineFragment2, each against its own user-center
 * route. Each test signs in, stubs the route, attaches the fragment straight into the activity's
 * content view with commitNow so its view exists at once, and waits for the first answered value
 * before asserting the rest. Assertions cover formatted counters and which activity each button or
 * row starts.
 */
package com.hf.ccwjbao.fragment.main;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.mine.AuthorInfoActivity;
import com.hf.ccwjbao.activity.mine.MineBackendTest;
import com.hf.ccwjbao.activity.mine.MyPushPostsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OlderMineTabsTest extends MineBackendTest {
    @Test
    public void mineTabOfTheThirdVersionShowsTheCounters() throws Exception {
        signIn();
        answer("/AppFriend/UserCenter/userCenterT", "{\"send_count\":\"4\",\"collect_count\":\"6\",\"follow_count\":\"7\",\"fans_count\":\"9\",\"coupon_count\":\"2\","
                + "\"completeness\":\"80%\",\"recommend\":[{\"url\":\"http://act.example/r\"}]}");
        MainActivity main = main(0);
        // The fragment is attached by hand rather than through the bottom tabs, and commitNow
        // makes getView non-null on the next line.
        MineFragment4 mine = MineFragment4.getInstance(main);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        View v = mine.getView();
        TextView works = v.findViewById(R.id.mine_tv_works);
        idleUntil(() -> "4".equals(works.getText().toString()));
        // The name is not in the stubbed answer, so it comes from the signed-in user state.
        assertEquals("Lily", ((TextView) v.findViewById(R.id.mine_tv_name)).getText().toString());
        // Raw counters are wrapped into sentences: coupon_count 2 and completeness 80% each appear
        // inside fixed text.
        assertEquals("你有2张可用优惠券", ((TextView) v.findViewById(R.id.mine_tv_mycoupon)).getText().toString());
        assertEquals("资料完成度80%", ((TextView) v.findViewById(R.id.mine_tv_info)).getText().toString());
        ListView push = v.findViewById(R.id.mine_lv_push);
        assertEquals(1, rows(push));
        // Each recommend entry is one list row, and clicking it opens ActWebActivity with that
        // entry's url.
        shadowOf(push).performItemClick(0);
        assertEquals("http://act.example/r", started(main, com.hf.ccwjbao.activity.other.ActWebActivity.class).getStringExtra("url"));
        click(v.findViewById(R.id.mine_bt_works));
        assertEquals(MyPushPostsActivity.class.getName(), started(main, MyPushPostsActivity.class).getComponent().getClassName());
    }

    @Test
    public void mineTabOfTheAuthorVersionShowsTheHeader() throws Exception {
        signIn();
        answer("/WMHFriend/UserCenter/userCenter", "{\"collect_count\":\"3\",\"send_count\":\"5\",\"completeness\":\"90%\",\"obtain\":\"6\",\"score\":\"4.5\","
                + "\"service_tag\":[\"剪发\",\"烫染\"],\"evaluate_list\":[{\"id\":\"e1\",\"content\":\"good\"}]}");
        MainActivity main = main(0);
        MineFragment2 mine = MineFragment2.getInstance(main);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        View v = mine.getView();
        TextView year = v.findViewById(R.id.headmine_tv_year);
        // obtain 6 becomes the years label and score 4.5 gains a suffix, so the wait compares the
        // fully formatted text.
        idleUntil(() -> "从业: 6年".equals(year.getText().toString()));
        assertEquals("5", ((TextView) v.findViewById(R.id.headmine_tv_mypush)).getText().toString());
        assertEquals("4.5分", ((TextView) v.findViewById(R.id.headmine_tv_score2)).getText().toString());
        click(v.findViewById(R.id.headmine_bt_userinfo));
        assertEquals(AuthorInfoActivity.class.getName(), started(main, AuthorInfoActivity.class).getComponent().getClassName());
    }
}
