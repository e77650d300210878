/*
 * Exercises a work's detail page and an article's detail page against registered answers. It
 * covers like, collect, follow, the share popup, the report screen and both comment screens.
 * Requests are read back with field(), so each check names the route and the form field it
 * expects, such as the type "9" sent for works and "7" for articles. The last answer for a route
 * is always the one checked, so later steps wait on a field value rather than only on a request
 * existing. Further tests cover a signed-out comment, the report rules, and an empty article
 * comment, which is never sent.
 */
package com.hf.ccwjbao.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.hf.ccwjbao.activity.home.AuthorListsTest.idle;
import static com.hf.ccwjbao.activity.home.AutherActivityTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorksAndArticlesTest extends BackendTest {
    /**
     * The work answer starts at 3 praises, so one like must show 4, and its single listed comment
     * fills the comment list.
     */
    static final String WORK = "{\"id\":\"w1\",\"uuid\":\"a1\",\"nickname\":\"Lily\",\"content\":\"Nice cut\",\"praises\":\"3\","
            + "\"is_praises\":\"0\",\"is_collect\":\"0\",\"is_follow\":\"0\",\"comments\":\"1\","
            + "\"comments_list\":[{\"id\":\"c1\",\"nickname\":\"Ann\",\"content\":\"great\"}]}";

    @Test
    public void workDetailLikesCollectsFollowsCommentsAndReports() throws Exception {
        signIn("u1");
        answer("/WMHFriend/NewFriendGroup/friendDetails", WORK);
        answer("/WMHFriend/Currency/praise", "null");
        answer("/WMHFriend/Currency/collect", "null");
        answer("/WMHFriend/Currency/follow", "null");
        WorksDetailActivity act = Robolectric.buildActivity(WorksDetailActivity.class,
                new Intent().putExtra("id", "w1")).setup().get();
        TextView author = act.findViewById(R.id.author);
        idleUntil(() -> "Lily".equals(author.getText().toString()));
        // content and tvzan are read straight from the activity's fields.
        assertEquals("Nice cut", act.content.getText().toString());
        assertEquals(1, ((ListView) act.findViewById(R.id.worksdetail_lv_com)).getAdapter().getCount());

        act.findViewById(R.id.worksdetail_bt_zan).performClick();
        // Liking a work sends its id with type "9" and raises the shown count from 3 to 4.
        idleUntil(() -> "4".equals(act.tvzan.getText().toString()));
        assertEquals("w1", field("/WMHFriend/Currency/praise", "id"));
        assertEquals("9", field("/WMHFriend/Currency/praise", "type"));
        act.findViewById(R.id.worksdetail_bt_collect).performClick();
        // The wait checks the id as well as the request, so an earlier collect request could not
        // satisfy it.
        idleUntil(() -> server.last("/WMHFriend/Currency/collect") != null && "w1".equals(field("/WMHFriend/Currency/collect", "id")));
        act.findViewById(R.id.care).performClick();
        idleUntil(() -> server.last("/WMHFriend/Currency/follow") != null);
        // Follow sends the work's author uuid "a1", not the work id.
        assertEquals("a1", field("/WMHFriend/Currency/follow", "to_uuid"));
        idle();

        // share pop-up: a share goes to the stand-in, the report button opens the report screen
        act.findViewById(R.id.worksdetail_bt_share).performClick();
        idle();
        PopupWindow pop = shadowOf(act.getApplication()).getLatestPopupWindow();
        // sharepop_bt2 is the share option tapped before the report path is checked.
        pop.getContentView().findViewById(R.id.sharepop_bt2).performClick();
        // The share button is tapped again and the latest popup is looked up anew, because the
        // first popup is not reused.
        act.findViewById(R.id.worksdetail_bt_share).performClick();
        idle();
        // The report button passes the work id and type "9" to ReportPostsActivity.
        shadowOf(act.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sharepop_bt7).performClick();
        Intent report = shadowOf(act).getNextStartedActivity();
        assertEquals(ReportPostsActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("w1", report.getStringExtra("id"));
        assertEquals("9", report.getStringExtra("type"));

        act.findViewById(R.id.worksdetail_bt_com).performClick();
        Intent comments = shadowOf(act).getNextStartedActivity();
        assertEquals(AllWorkCommentsActivity.class.getName(), comments.getComponent().getClassName());
        // The comment answer carries from_uuid "u9", the uuid that a reply to that comment must
        // target.
        answer("/WMHFriend/NewFriendGroup/replyDetails", "[{\"id\":\"c1\",\"from_uuid\":\"u9\",\"nickname\":\"Ann\",\"content\":\"great\"}]");
        answer("/WMHFriend/NewFriendGroup/sendComment", "null");
        AllWorkCommentsActivity all = Robolectric.buildActivity(AllWorkCommentsActivity.class, comments).setup().get();
        ListView lv = all.findViewById(R.id.allworkcomments_lv);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("w1", field("/WMHFriend/NewFriendGroup/replyDetails", "id"));
        ((EditText) all.findViewById(R.id.allworkcomments_ed_com)).setText("Lovely");
        all.findViewById(R.id.allworkcomments_bt_com).performClick();
        idleUntil(() -> server.last("/WMHFriend/NewFriendGroup/sendComment") != null);
        assertEquals("Lovely", field("/WMHFriend/NewFriendGroup/sendComment", "content"));
        assertEquals("w1", field("/WMHFriend/NewFriendGroup/sendComment", "friends_group_id"));
        // A comment written without choosing a reply target is sent with pid "0" under the work
        // "w1".
        assertEquals("0", field("/WMHFriend/NewFriendGroup/sendComment", "pid"));

        // a reply to a comment goes to its writer under that comment
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.com).performClick();
        ((EditText) all.findViewById(R.id.allworkcomments_ed_com)).setText("Thanks");
        all.findViewById(R.id.allworkcomments_bt_com).performClick();
        // The wait keys on the new content "Thanks", because the earlier comment already left a
        // request on this route.
        idleUntil(() -> "Thanks".equals(field("/WMHFriend/NewFriendGroup/sendComment", "content")));
        // Replying to a comment sends that comment's id "c1" as pid and its writer "u9" as
        // to_uuid.
        assertEquals("c1", field("/WMHFriend/NewFriendGroup/sendComment", "pid"));
        assertEquals("u9", field("/WMHFriend/NewFriendGroup/sendComment", "to_uuid"));
    }

    @Test
    public void aSignedOutCommentAsksToSignInAndSendsNothing() throws Exception {
        // Clearing the "user" preferences leaves the app with no signed-in user.
        SPUtils.getInstance("user").clear();
        answer("/WMHFriend/NewFriendGroup/replyDetails", "[]");
        AllWorkCommentsActivity all = Robolectric.buildActivity(AllWorkCommentsActivity.class,
                new Intent().putExtra("workid", "w2").putExtra("num", "0")).setup().get();
        idleUntil(() -> server.last("/WMHFriend/NewFriendGroup/replyDetails") != null);
        // The request count is taken after the list has loaded, so the comment tap alone is
        // measured.
        int before = server.requests().size();
        ((EditText) all.findViewById(R.id.allworkcomments_ed_com)).setText("Hello");
        all.findViewById(R.id.allworkcomments_bt_com).performClick();
        idle();
        // A dialog shows instead of a request, and the request count stays the same.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, server.requests().size());
    }

    @Test
    public void reportNeedsAReasonAndANoteOfFourToFortyCharacters() throws Exception {
        signIn("u1");
        answer("/WMHFriend/NewFriendGroup/report", "null");
        ReportPostsActivity act = Robolectric.buildActivity(ReportPostsActivity.class,
                new Intent().putExtra("id", "w1").putExtra("type", "9")).setup().get();
        EditText note = act.findViewById(R.id.reportposts_ed);
        note.setText("spam spam");
        // The note has 9 characters but no reason is chosen yet, so nothing is sent.
        act.findViewById(R.id.base_tv_right).performClick();
        idle();
        assertNull(server.last("/WMHFriend/NewFriendGroup/report"));

        ((ListView) act.findViewById(R.id.reportposts_lv)).performItemClick(null, 1, 1);
        // "abc" has 3 characters, below the 4-character minimum, and the 41-digit note below is
        // over the 40 limit; neither is sent.
        note.setText("abc");
        act.findViewById(R.id.base_tv_right).performClick();
        idle();
        note.setText("12345678901234567890123456789012345678901");
        act.findViewById(R.id.base_tv_right).performClick();
        idle();
        assertNull(server.last("/WMHFriend/NewFriendGroup/report"));

        // "spam spam" has 9 characters, within 4 to 40, so with a reason chosen the report is sent
        // and the screen finishes with RESULT_OK.
        note.setText("spam spam");
        act.findViewById(R.id.base_tv_right).performClick();
        idleUntil(act::isFinishing);
        // The reason sent is the text of row 1, "诈骗".
        assertEquals("诈骗", field("/WMHFriend/NewFriendGroup/report", "reason"));
        assertEquals("w1", field("/WMHFriend/NewFriendGroup/report", "id"));
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    }

    @Test
    public void articleLikesCollectsAndComments() throws Exception {
        signIn("u1");
        // The article answer starts with is_praise and is_collect at "0" and no contents, comments
        // or recommendations.
        answer("/WMHFriend/indexSearch/postDetail", "{\"post\":{\"title\":\"Spring looks\",\"comment_count\":\"1\","
                + "\"is_collect\":\"0\",\"is_praise\":\"0\",\"contents\":[]},\"comment\":[],\"recommend\":[],"
                + "\"share\":{\"title\":\"t\",\"url\":\"u\"}}");
        answer("/WMHFriend/Currency/praise", "null");
        answer("/WMHFriend/Currency/collect", "null");
        ArticleDetailActivity act = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra("id", "ar1")).setup().get();
        TextView title = act.findViewById(R.id.articledetail_tv_title);
        idleUntil(() -> "Spring looks".equals(title.getText().toString()));
        assertEquals("ar1", field("/WMHFriend/indexSearch/postDetail", "id"));
        act.findViewById(R.id.articledetail_bt_zan).performClick();
        idleUntil(() -> server.last("/WMHFriend/Currency/praise") != null && "ar1".equals(field("/WMHFriend/Currency/praise", "id")));
        // Article likes are sent with type "7", while work likes use "9".
        assertEquals("7", field("/WMHFriend/Currency/praise", "type"));
        idle();
        act.findViewById(R.id.articledetail_bt_collect).performClick();
        idleUntil(() -> server.last("/WMHFriend/Currency/collect") != null && "ar1".equals(field("/WMHFriend/Currency/collect", "id")));
        idle();

        act.findViewById(R.id.articledetail_bt_com).performClick();
        Intent comments = shadowOf(act).getNextStartedActivity();
        assertEquals(AllArticleCommentActivity.class.getName(), comments.getComponent().getClassName());
        answer("/WMHFriend/Currency/postCommentList", "[]");
        answer("/WMHFriend/Currency/doPostComment", "null");
        AllArticleCommentActivity all = Robolectric.buildActivity(AllArticleCommentActivity.class, comments).setup().get();
        idleUntil(() -> server.last("/WMHFriend/Currency/postCommentList") != null);
        EditText ed = all.findViewById(R.id.allarticlecomments_ed_com);
        // An empty comment sends no doPostComment request, and "Lovely" then goes out with pid
        // "0".
        ed.setText("");
        all.findViewById(R.id.allarticlecomments_bt_com).performClick();
        idle();
        assertNull(server.last("/WMHFriend/Currency/doPostComment"));
        ed.setText("Lovely");
        all.findViewById(R.id.allarticlecomments_bt_com).performClick();
        idleUntil(() -> server.last("/WMHFriend/Currency/doPostComment") != null);
        assertEquals("Lovely", field("/WMHFriend/Currency/doPostComment", "content"));
        assertEquals("0", field("/WMHFriend/Currency/doPostComment", "pid"));
    }
}
