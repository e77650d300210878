/*
 * Robolectric tests for the stylist list screens: the authors tab of the main screen with its
 * distance filter, the standalone list, and the search screen that hands a trimmed keyword to the
 * result list. Each test answers a route before building the activity, then waits until the
 * adapter holds the expected rows. rowText and idle are static so the other stylist tests can
 * import them.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class AuthorListsTest extends BackendTest {
    /**
     * One stylist and one nearby filter entry n1 labelled 1km; the empty grade, intelligent and
     * filtrate arrays leave the other filter menus empty.
     */
    static final String AUTHORS = "{\"author_list\":[{\"author_uuid\":\"a1\",\"nickname\":\"Lily\",\"average_score\":\"4.5\","
            + "\"fans_num\":\"12\",\"order_num\":\"3\",\"shop_name\":\"Shop A\"}],"
            + "\"nearby\":[{\"id\":\"n1\",\"name\":\"1km\"}],\"author_grade\":[],\"intelligent\":[],\"filtrate\":[]}";

    /**
     * Inflates a fresh row view for position and returns the text of the TextView with the given
     * id.
     */
    static String rowText(ListView lv, int position, int id) {
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
    }

    /**
     * Runs the tasks already queued on the main looper, without waiting for anything posted later.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void authorsTabListsFiltersAndOpensAStylist() throws Exception {
        answer("/WMHFriend/FriendGroup/authorList", AUTHORS);
        // A saved city list whose first entry is 220100 is expected to appear as city_id in the
        // list request.
        SPUtils.getInstance("city").put("json", JSON.toJSONString(Collections.singletonList(new CityBean("220100", "长春"))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_rg)).check(R.id.main_rb2);
        ListView lv = main.findViewById(R.id.author_lv);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("Lily", rowText(lv, 0, R.id.name));
        assertEquals("220100", JSON.parseObject(server.last("/WMHFriend/FriendGroup/authorList").fields.get("json")).getString("city_id"));

        main.findViewById(R.id.author_bt_dis).performClick();
        idle();
        ListView menu = main.findViewById(R.id.author_menu);
        assertEquals(1, menu.getAdapter().getCount());
        // The request count taken before the menu click lets the wait notice the refetch the
        // filter triggers.
        int before = server.requests().size();
        menu.performItemClick(null, 0, 0);
        idleUntil(() -> server.requests().size() > before);
        assertEquals("1km", ((TextView) main.findViewById(R.id.author_tv_dis)).getText().toString());
        assertEquals("n1", JSON.parseObject(server.last("/WMHFriend/FriendGroup/authorList").fields.get("json")).getString("nearby"));

        // The row's bt button opens the stylist screen with the stylist's author_uuid as its id
        // extra.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.bt).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AutherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a1", next.getStringExtra("id"));
    }

    @Test
    public void authorListScreenShowsTheList() throws Exception {
        answer("/WMHFriend/FriendGroup/authorList", AUTHORS);
        AuthorlistActivity act = Robolectric.buildActivity(AuthorlistActivity.class).setup().get();
        ListView lv = act.findViewById(R.id.author_lv);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("Shop A", rowText(lv, 0, R.id.shopname));
    }

    @Test
    public void searchLeadsToResultsAndAnEmptyResultShowsTheBlankPage() throws Exception {
        answer("/WMHFriend/FriendGroup/hotSearch", "[{\"content\":\"cut\"}]");
        AuthorSearchActivity search = Robolectric.buildActivity(AuthorSearchActivity.class).setup().get();
        TagFlowLayout hot = search.findViewById(R.id.authorsearch_tfl_hot);
        idleUntil(() -> hot.getChildCount() == 1);
        assertEquals("2", JSON.parseObject(server.last("/WMHFriend/FriendGroup/hotSearch").fields.get("json")).getString("type"));
        EditText ed = search.findViewById(R.id.authorsearch_ed_search);
        // The trailing space is expected to be trimmed: the result screen receives key Lily.
        ed.setText("Lily ");
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(AuthorResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Lily", next.getStringExtra("key"));

        answer("/AppFriend/FriendGroup/authorList", AUTHORS);
        AuthorResultActivity result = Robolectric.buildActivity(AuthorResultActivity.class, next).setup().get();
        ListView lv = result.findViewById(R.id.author_lv);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("Lily", JSON.parseObject(server.last("/AppFriend/FriendGroup/authorList").fields.get("json")).getString("content"));
        // With one row the blank page ll_sb stays gone; the second build below gets an empty list
        // and must show it.
        assertEquals(View.GONE, result.findViewById(R.id.ll_sb).getVisibility());

        answer("/AppFriend/FriendGroup/authorList", "{\"author_list\":[]}");
        // A new activity built from the same intent picks up the empty answer registered just
        // above.
        result = Robolectric.buildActivity(AuthorResultActivity.class, next).setup().get();
        View blank = result.findViewById(R.id.ll_sb);
        idleUntil(() -> blank.getVisibility() == View.VISIBLE);
        assertNotNull(blank);
    }
}
