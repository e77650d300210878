/*
 * Robolectric tests that drive the stylist detail screen and the stylist picker against canned
 * backend replies, then check both the widgets and the JSON each request carried. Every test
 * registers its replies with answer before building the activity, because the activity starts
 * loading during setup. idleUntil then runs until the reply shows in the views. field and follows
 * read back what the fake server recorded, so a check on a request only holds once that request
 * has actually been sent.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.fragment.main.AllComFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.hf.ccwjbao.activity.home.AuthorListsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AutherActivityTest extends BackendTest {
    /**
     * Detail reply with one friend post, p1, praised 3 times and not yet praised by the user;
     * is_follow 0 makes the first care tap a follow rather than an unfollow.
     */
    static final String DETAIL = "{\"author_data\":{\"nickname\":\"Lily\",\"is_follow\":\"0\",\"fans_count\":\"5\"},"
            + "\"shop_data\":{\"id\":\"s1\",\"shop_name\":\"Shop A\"},"
            + "\"comments_data\":{\"evaluate_count\":\"2\",\"sum_score\":\"4.5\",\"service_tag\":[],\"evaluate_list\":[]},"
            + "\"goods_data\":[],\"friends_data\":{\"count\":\"1\",\"data\":[{\"id\":\"p1\",\"nickname\":\"Lily\","
            + "\"content\":\"Nice cut\",\"praises\":\"3\",\"is_praises\":\"0\"}]}}";

    /**
     * Parses the form field json of the newest request on route and returns key as a string; it
     * throws a NullPointerException if nothing reached that route yet, so call it only after
     * waiting for the request.
     */
    static String field(String route, String key) {
        return JSON.parseObject(server.last(route).fields.get("json")).getString(key);
    }

    @Test
    public void stylistPageShowsDetailFollowsAndLikesAWork() throws Exception {
        signIn("u1");
        answer("/WMHFriend/IndexSearch/authorDetail", DETAIL);
        answer("/WMHFriend/Currency/follow", "null");
        answer("/WMHFriend/Currency/praise", "null");
        AutherActivity act = Robolectric.buildActivity(AutherActivity.class,
                new Intent().putExtra("id", "a1")).setup().get();
        TextView title = act.findViewById(R.id.auther_tv_title);
        // The title shows the nickname only once the detail reply is bound, so waiting on it makes
        // every later read see loaded data.
        idleUntil(() -> "Lily".equals(title.getText().toString()));
        assertEquals("a1", field("/WMHFriend/IndexSearch/authorDetail", "author_uuid"));
        assertEquals("Shop A", ((TextView) act.findViewById(R.id.headauther_tv_shopname)).getText().toString());
        ListView lv = act.findViewById(R.id.auther_lv);
        // Two rows although friends_data holds one post; the post sits at position 1, which is why
        // every later row lookup uses 1.
        assertEquals(2, lv.getAdapter().getCount());

        ImageView care = act.findViewById(R.id.headauther_bt_care);
        // Counting follow requests before the tap lets the wait below detect this click's request
        // rather than an earlier one.
        long followed = follows();
        care.performClick();
        idleUntil(() -> follows() > followed);
        assertEquals("a1", field("/WMHFriend/Currency/follow", "to_uuid"));
        assertEquals("u1", field("/WMHFriend/Currency/follow", "from_uuid"));
        // The care icon switching to the cared drawable shows the follow reply was handled, and
        // the next tap depends on that state.
        idleUntil(() -> shadowOf(care.getDrawable()).getCreatedFromResId() == R.drawable.ico_authorheadcared);
        // followed now: a second tap asks before unfollowing
        care.performClick();
        PopupWindow pop = shadowOf(act.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());

        // A fresh row is inflated on each read, so it reflects the adapter's current data: 3
        // praises before the tap, 4 after.
        TextView row = (TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.tvzan);
        assertEquals("3", row.getText().toString());
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.btzan).performClick();
        idleUntil(() -> server.last("/WMHFriend/Currency/praise") != null);
        assertEquals("p1", field("/WMHFriend/Currency/praise", "id"));
        assertEquals("9", field("/WMHFriend/Currency/praise", "type"));
        idleUntil(() -> "4".equals(((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.tvzan)).getText().toString()));
        assertEquals("4", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.tvzan)).getText().toString());

        lv.getAdapter().getView(1, null, lv).findViewById(R.id.btcom).performClick();
        // getNextStartedActivity takes the intent off the queue, so each later click is checked
        // against its own start.
        Intent work = shadowOf(act).getNextStartedActivity();
        assertEquals(WorksDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("p1", work.getStringExtra("id"));

        act.findViewById(R.id.auther_bt_share).performClick();
        idle();
        assertTrue(shadowOf(act.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sharepop_bt1) != null);

        act.findViewById(R.id.author_bt_msg1).performClick();
        // The chat start is matched by its data URI, whose targetId query parameter must be the
        // stylist id a1.
        Uri chat = shadowOf(act).getNextStartedActivity().getData();
        assertEquals("a1", chat.getQueryParameter("targetId"));

        act.findViewById(R.id.headauther_bt_allcom).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(AllComActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));

        // Registered before AllComActivity is built from the same intent, since its fragment
        // requests on creation; the uuid field proves the stylist id travelled through the intent.
        answer("/Friend/Index/userEvaluate", "{\"all_list\":[{\"eva_nickname\":\"Ann\",\"eva_content\":\"good\",\"eva_starts\":\"5\"}],"
                + "\"pic_list\":[],\"favorable_list\":[],\"bad_list\":[]}");
        AllComActivity com = Robolectric.buildActivity(AllComActivity.class, next).setup().get();
        idleUntil(() -> !com.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals("a1", field("/Friend/Index/userEvaluate", "uuid"));
        // Fragment 0 is expected to be the all-comments tab, whose list renders Ann's review.
        Fragment all = com.getSupportFragmentManager().getFragments().get(0);
        assertTrue(all instanceof AllComFragment);
        ListView comments = all.getView().findViewById(R.id.lv);
        assertEquals("Ann", ((TextView) comments.getAdapter().getView(0, null, comments).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aRefusedFollowLeavesTheStylistUnfollowed() throws Exception {
        signIn("u1");
        answer("/WMHFriend/IndexSearch/authorDetail", DETAIL);
        // Unlike answer, the full body is given here with status 0, so every follow request is
        // refused.
        server.put("/WMHFriend/Currency/follow", "{\"status\":\"0\",\"info\":\"refused\"}");
        AutherActivity act = Robolectric.buildActivity(AutherActivity.class,
                new Intent().putExtra("id", "a1")).setup().get();
        TextView title = act.findViewById(R.id.auther_tv_title);
        idleUntil(() -> "Lily".equals(title.getText().toString()));
        long before = follows();
        // Each pass waits for exactly i follow requests. Had a refusal still flipped the icon to
        // followed, the second tap would open the confirm popup instead of sending, and the count
        // would stall at before + 1.
        for (int i = 1; i <= 2; i++) {
            act.findViewById(R.id.headauther_bt_care).performClick();
            int sent = i;
            idleUntil(() -> follows() == before + sent);
            idle();
        }
        assertEquals(before + 2, follows());
    }

    @Test
    public void chooseAuthorFiltersByGradeAndHandsTheStylistBack() throws Exception {
        // One stylist and one grade; grade 2 Senior is the only menu entry, so menu position 0
        // selects it.
        answer("/WMHFriend/Offline/authorList", "{\"author\":[{\"author_uuid\":\"a1\",\"nickname\":\"Lily\",\"score\":\"5\"}],"
                + "\"author_type\":[{\"grade_id\":\"2\",\"grade_name\":\"Senior\"}]}");
        ChooseAuthorActivity act = Robolectric.buildActivity(ChooseAuthorActivity.class,
                new Intent().putExtra("id", "s1")).setup().get();
        ListView lv = act.findViewById(R.id.chooseauthor_lv);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        // Before any filter, the first request carries grade 0 and the shop id passed in as the id
        // extra.
        assertEquals("0", field("/WMHFriend/Offline/authorList", "grade_id"));
        assertEquals("s1", field("/WMHFriend/Offline/authorList", "shop_id"));
        act.findViewById(R.id.chooseauthor_bt_gradle).performClick();
        idle();
        ((ListView) act.findViewById(R.id.chooseauthor_lv_menu)).performItemClick(null, 0, 0);
        idleUntil(() -> "2".equals(field("/WMHFriend/Offline/authorList", "grade_id")));
        // Picking a row must finish the picker with RESULT_OK and the chosen stylist's author_uuid
        // as the id extra.
        lv.performItemClick(null, 0, 0);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("a1", shadowOf(act).getResultIntent().getStringExtra("id"));
    }

    /**
     * Counts every request the fake server recorded on the follow route over the whole test.
     */
    private static long follows() {
        return server.requests().stream().filter(r -> r.route.equals("/WMHFriend/Currency/follow")).count();
    }
}
