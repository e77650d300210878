/*
 * Drives the social screens of the personal area against canned backend replies: follow and fan
 * lists, one's own and collected posts, comments, notices and post details. Each test signs in,
 * queues a reply per route with answer or refuse, and starts the activity with Robolectric. It
 * then idles until the list or text shows the reply before asserting, and sent reads back the
 * fields of the last request to a route. Replies are queued before setup because the screens send
 * their first request during creation.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.widget.ListView;

import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SocialTest extends MineBackendTest {
    /**
     * Two follow entries, Zoe with uuid a1 and Amy with uuid a2, shared by the new and the older
     * follow-list tests; the new list is expected to show a2 in row 0 and a1 in row 1.
     */
    private static final String USERS = "[{\"uuid\":\"a1\",\"nickname\":\"Zoe\",\"grade\":\"1\"},{\"uuid\":\"a2\",\"nickname\":\"Amy\",\"grade\":\"0\"}]";

    @Test
    public void careAndFansListsAndUnfollow() throws Exception {
        signIn();
        answer("/WMHFriend/UserCenter/followLists", USERS);
        answer("/WMHFriend/UserCenter/fansLists", "[{\"uuid\":\"f1\",\"nickname\":\"Bob\",\"grade\":\"0\"}]");
        answer("/WMHFriend/Currency/follow", "null");
        MyCareNewActivity care = Robolectric.buildActivity(MyCareNewActivity.class).setup().get();
        // The follow list is requested during setup with the signed-in uuid, u1.
        assertEquals("u1", sent("/WMHFriend/UserCenter/followLists").getString("uuid"));
        ListView lv = care.findViewById(R.id.lv);
        // The reply arrives asynchronously, so the looper is idled until both entries are rows;
        // the assert after it reports the real count if the wait ran out.
        idleUntil(() -> rows(lv) == 2);
        assertEquals(2, rows(lv));

        // Row 0 holds Amy (a2) rather than the reply's first entry, so rows are not in reply
        // order; the click opens that user's page with the uuid as the id extra.
        shadowOf(lv).performItemClick(0);
        Intent open = shadowOf(care).getNextStartedActivity();
        assertEquals("a2", open.getStringExtra("id"));
        assertEquals(com.hf.ccwjbao.activity.home.UserActivity.class.getName(), open.getComponent().getClassName());

        // Unfollowing Zoe in row 1 goes through a confirm popup; only after bt1 is the follow
        // route called with to_uuid a1, and then her row is removed, leaving 1.
        click(row(lv, 1).findViewById(R.id.bt));
        clickInPopup(R.id.bt1);
        assertEquals("a1", sent("/WMHFriend/Currency/follow").getString("to_uuid"));
        idleUntil(() -> rows(lv) == 1);
        assertEquals(1, rows(lv));

        // The fans screen uses the same follow route, but its row button sends at once with no
        // popup, here with to_uuid f1.
        MyFansNewActivity fans = Robolectric.buildActivity(MyFansNewActivity.class).setup().get();
        ListView fl = fans.findViewById(R.id.lv);
        idleUntil(() -> rows(fl) == 1);
        assertEquals(1, rows(fl));
        click(row(fl, 0).findViewById(R.id.bt));
        assertEquals("f1", sent("/WMHFriend/Currency/follow").getString("to_uuid"));
    }

    @Test
    public void pushedPostsAndDelete() throws Exception {
        signIn();
        // Two posts, p1 and p2, each with an empty pic array.
        answer("/WMHFriend/Customization/issueProduct", "[{\"id\":\"p1\",\"content\":\"hi\",\"praises\":\"2\",\"pic\":[]},{\"id\":\"p2\",\"content\":\"yo\",\"praises\":\"0\",\"pic\":[]}]");
        answer("/WMHFriend/FriendGroup/delFriendGroup", "null");
        MyPushPostsActivity push = Robolectric.buildActivity(MyPushPostsActivity.class).setup().get();
        // The first page is requested during setup, with page "1".
        assertEquals("1", sent("/WMHFriend/Customization/issueProduct").getString("page"));
        ListView lv = push.findViewById(R.id.mypushposts_lv);
        idleUntil(() -> rows(lv) == 2);
        // Deleting takes two popups: bt2 from the row menu, then bt1 to confirm, after which p1 is
        // sent and its row removed.
        click(row(lv, 0).findViewById(R.id.menu));
        clickInPopup(R.id.bt2);
        clickInPopup(R.id.bt1);
        assertEquals("p1", sent("/WMHFriend/FriendGroup/delFriendGroup").getString("id"));
        idleUntil(() -> rows(lv) == 1);
        assertEquals(1, rows(lv));
    }

    @Test
    public void collectsCommentsAndNotices() throws Exception {
        signIn();
        // One collected post, one comment and one notice, each read by a different screen.
        answer("/WMHFriend/Customization/collectProductNew", "[{\"id\":\"c1\",\"collect_type\":\"7\",\"pic\":[]}]");
        answer("/WMHFriend/UserCenter/commentList", "[{\"id\":\"w1\",\"uuid\":\"a1\",\"content\":\"nice\"}]");
        answer("/WMHFriend/FriendGroup/inform", "[{\"id\":\"n1\",\"title\":\"hello\",\"content\":\"<p>x</p>\"}]");
        MyCollectPostsActivity collect = Robolectric.buildActivity(MyCollectPostsActivity.class).setup().get();
        ListView cl = collect.findViewById(R.id.mypushposts_lv);
        idleUntil(() -> rows(cl) == 1);
        assertEquals(1, rows(cl));

        MyComActivity com = Robolectric.buildActivity(MyComActivity.class).setup().get();
        ListView ml = com.findViewById(R.id.mynotice_lv);
        idleUntil(() -> rows(ml) == 1);
        // Item positions count header views, so passing getHeaderViewsCount clicks the first data
        // row; the comment screen then passes the comment id w1.
        shadowOf(ml).performItemClick(ml.getHeaderViewsCount());
        assertEquals("w1", shadowOf(com).getNextStartedActivity().getStringExtra("id"));

        MyNoticeActivity notice = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();
        ListView nl = notice.findViewById(R.id.mynotice_lv);
        idleUntil(() -> rows(nl) == 1);
        shadowOf(nl).performItemClick(nl.getHeaderViewsCount());
        // The notice's HTML is passed on unchanged as the content extra.
        assertEquals("<p>x</p>", shadowOf(notice).getNextStartedActivity().getStringExtra("content"));
    }

    @Test
    public void emptyOrRefusedListsShowThePlaceholder() throws Exception {
        signIn();
        // An empty list and a refused request must both end with the ll_sb placeholder visible.
        answer("/WMHFriend/UserCenter/followLists", "[]");
        refuse("/WMHFriend/Customization/issueProduct", "error");
        MyCareNewActivity care = Robolectric.buildActivity(MyCareNewActivity.class).setup().get();
        idleUntil(() -> care.findViewById(R.id.ll_sb).isShown());
        assertTrue(care.findViewById(R.id.ll_sb).isShown());
        MyPushPostsActivity push = Robolectric.buildActivity(MyPushPostsActivity.class).setup().get();
        idleUntil(() -> push.findViewById(R.id.ll_sb).isShown());
        assertTrue(push.findViewById(R.id.ll_sb).isShown());
    }

    @Test
    public void postDetailsShowAndDelete() throws Exception {
        signIn();
        // A post with two comments; both detail screens fetch it from friendDetails using the id
        // extra.
        String post = "{\"id\":\"p1\",\"nickname\":\"Lily\",\"content\":\"新发型\",\"pic\":[],\"comments_list\":[{\"id\":\"c1\",\"content\":\"好看\"},{\"id\":\"c2\",\"content\":\"赞\"}]}";
        answer("/WMHFriend/FriendGroup/friendDetails", post);
        answer("/WMHFriend/FriendGroup/delFriendGroup", "null");
        MyPushPostsDetailActivity mine = Robolectric.buildActivity(MyPushPostsDetailActivity.class, new Intent().putExtra("id", "p1")).setup().get();
        assertEquals("p1", sent("/WMHFriend/FriendGroup/friendDetails").getString("id"));
        android.widget.TextView content = mine.findViewById(R.id.mcpda_tv_content);
        idleForUntil(() -> "新发型".equals(content.getText().toString()));
        assertEquals("新发型", content.getText().toString());
        // Each comment becomes a row of mcpda_lv once the content is shown.
        assertEquals(2, rows(mine.findViewById(R.id.mcpda_lv)));
        click(mine.findViewById(R.id.mcpda_bt_menu));
        clickInPopup(R.id.bt2);
        clickInPopup(R.id.bt1);
        assertEquals("p1", sent("/WMHFriend/FriendGroup/delFriendGroup").getString("id"));
        // After a confirmed delete the detail screen finishes itself.
        idleUntil(mine::isFinishing);
        assertTrue(mine.isFinishing());

        // The collected-post detail reads the same route and shows the author's nickname.
        MyCollectPostsDetailActivity collected = Robolectric.buildActivity(MyCollectPostsDetailActivity.class, new Intent().putExtra("id", "p1")).setup().get();
        assertEquals("p1", sent("/WMHFriend/FriendGroup/friendDetails").getString("id"));
        android.widget.TextView name = collected.findViewById(R.id.mcpda_tv_name);
        idleForUntil(() -> "Lily".equals(name.getText().toString()));
        assertEquals("Lily", name.getText().toString());
    }

    @Test
    public void olderCareAndFansLists() throws Exception {
        signIn();
        // The older follow list uses the AppFriend route and sends page 1, while the older fans
        // list reads the same fans route as the new one.
        answer("/AppFriend/UserCenter/followLists", USERS);
        answer("/WMHFriend/UserCenter/fansLists", "[{\"uuid\":\"f1\",\"nickname\":\"Bob\"},{\"uuid\":\"f2\",\"nickname\":\"Cid\"}]");
        MyCareActivity care = Robolectric.buildActivity(MyCareActivity.class).setup().get();
        assertEquals("1", sent("/AppFriend/UserCenter/followLists").getString("page"));
        ListView cl = care.findViewById(R.id.mycare_lv);
        idleUntil(() -> rows(cl) == 2);
        assertEquals(2, rows(cl));
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        ListView fl = fans.findViewById(R.id.mynotice_lv);
        idleUntil(() -> rows(fl) == 2);
        assertEquals(2, rows(fl));
    }
}
