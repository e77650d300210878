/*
 * Opens another user's page with UserActivity and checks the whole flow against registered
 * answers. The shown user's uuid and the signed-in uuid are both sent, and the answered posts fill
 * the list. Follow and praise requests carry the right ids, and a post row opens its detail.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.hf.ccwjbao.activity.home.AuthorListsTest.idle;
import static com.hf.ccwjbao.activity.home.AutherActivityTest.field;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserActivityTest extends BackendTest {
    @Test
    public void anotherUsersPageShowsPostsAndFollows() throws Exception {
        // The signed-in uuid "u1" is the one expected as "use_uuid" in the page request.
        signIn("u1");
        answer("/WMHFriend/FriendGroup/userDetail", "{\"nickname\":\"Ann\",\"product_num\":\"1\",\"is_relationship\":\"0\","
                + "\"friends_data\":[{\"id\":\"p1\",\"nickname\":\"Ann\",\"content\":\"My nails\",\"praises\":\"2\",\"is_praises\":\"0\"}]}");
        // Follow and praise are answered with "null", so only the requests they send and the local
        // count change are checked.
        answer("/WMHFriend/Currency/follow", "null");
        answer("/WMHFriend/Currency/praise", "null");
        UserActivity act = Robolectric.buildActivity(UserActivity.class, new Intent().putExtra("id", "u7")).setup().get();
        TextView name = act.findViewById(R.id.headuser_tv_name);
        idleUntil(() -> "Ann".equals(name.getText().toString()));
        assertEquals("u7", field("/WMHFriend/FriendGroup/userDetail", "uuid"));
        assertEquals("u1", field("/WMHFriend/FriendGroup/userDetail", "use_uuid"));
        ListView lv = act.findViewById(R.id.user_lv);
        // One post is answered but the list counts two rows, and the post is read from position 1.
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("My nails", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.content)).getText().toString());

        // The follow button sends the shown user "u7" as "to_uuid".
        act.findViewById(R.id.user_bt_care).performClick();
        idleUntil(() -> server.last("/WMHFriend/Currency/follow") != null);
        assertEquals("u7", field("/WMHFriend/Currency/follow", "to_uuid"));
        // The follow reply is allowed to finish before the like, so the two requests do not
        // overlap.
        idle();

        // The row view is rebuilt from the adapter before each check. Liking raises the shown
        // praise count from the answered 2 to 3.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.bt_zan).performClick();
        idleUntil(() -> "3".equals(((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_zan)).getText().toString()));
        assertEquals("p1", field("/WMHFriend/Currency/praise", "id"));

        // The row's button opens WorksDetailActivity with the post id "p1".
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.bt).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(WorksDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("id"));
    }
}
