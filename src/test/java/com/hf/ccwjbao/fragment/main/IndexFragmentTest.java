/*
 * Tests the home tab of MainActivity against a stubbed backend. The tests check what each home
 * request carries, how the answer fills the header blocks, tag tabs, post list and unread badge,
 * and how city selection and sign-in gates behave. Static builders compose home answers from
 * numbered blocks and posts, so expected texts can be derived from the indices. The @Before step
 * fixes the located city, and a city saved through an unstarted MainActivity decides whether a
 * city dialog appears at start. Requests carry their parameters as one JSON string in the form
 * field "json", which sent() reads back.
 */
package com.hf.ccwjbao.fragment.main;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.home.FamousShopActivity;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.bean.CityBean;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IndexFragmentTest extends BackendTest {
    /**
     * Untagged loads go to this route with a trailing slash, while tag-filtered loads go to
     * TAGGED, which lacks it; the two are stubbed and inspected separately.
     */
    public static final String HOME = "/WMHFriend/PetCard/mainPageNew/";
    public static final String TAGGED = "/WMHFriend/PetCard/mainPageNew";

    static String blocks(int n) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 1; i <= n; i++) {
            sb.append(i > 1 ? "," : "").append("{\"title\":\"块").append(i).append("\",\"image\":\"\",\"url\":\"http://h/").append(i).append("\"}");
        }
        return sb.append("]").toString();
    }

    /**
     * Builds n posts with ids from through from+n-1. Each post's nickname is "作者" plus its id, and
     * each has three praises and is not yet praised. For example, posts(21, 2) yields 作者21 and
     * 作者22, which the paging check depends on.
     */
    static String posts(int from, int n) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = from; i < from + n; i++) {
            sb.append(i > from ? "," : "").append("{\"id\":\"").append(i).append("\",\"nickname\":\"作者").append(i)
                    .append("\",\"content\":\"帖子").append(i).append("\",\"praises\":\"3\",\"is_praises\":\"0\"}");
        }
        return sb.append("]").toString();
    }

    /**
     * Builds a home answer with message_count 2, one banner, block arrays of 5, 4, 3 and 4
     * entries, two tags with tag_id 0 and 7, and the given posts as friends_list.
     */
    static String home(String friends) {
        return "{\"message_count\":\"2\",\"banner_data\":[{\"banner_pic\":\"\",\"url\":\"http://b/1\"}],"
                + "\"block_one\":" + blocks(5) + ",\"block_two\":" + blocks(4) + ",\"block_three\":" + blocks(3)
                + ",\"block_four\":" + blocks(4) + ",\"tag_data\":[{\"name\":\"推荐\",\"tag_id\":\"0\"},{\"name\":\"美甲\",\"tag_id\":\"7\"}],"
                + "\"friends_list\":" + friends + "}";
    }

    /**
     * Stubs both the untagged and the tagged route, so either load path receives the same five
     * posts.
     */
    public static void answerHome() throws IOException {
        answer(HOME, home(posts(1, 5)));
        answer(TAGGED, home(posts(1, 5)));
    }

    @Before
    public void cityAndPlace() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocationClient.setTestLocation(43.88, 125.35, "长春", "220102");
    }

    static MainActivity startMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns only once the first home request has been recorded, so callers can immediately
        // read its parameters through sent().
        idleForUntil(() -> server.last(HOME) != null);
        return main;
    }

    public static String sent(String route, String field) {
        // Parses the "json" form field of the route's latest request and returns one of its keys
        // as a string.
        return JSON.parseObject(server.last(route).fields.get("json")).getString(field);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** utilcode's toasts carry their text in their own view. */
    public static String toastText() {
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    /** The texts of the toasts shown so far (other tabs' requests toast too). */
    public static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        // Each toast's text is read from the message view inside its own layout, as toastText
        // does, in the order the toasts were shown.
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(text(t.getView(), android.R.id.message));
        }
        return texts;
    }

    static PostsBean first(RecyclerView rv) {
        // The adapter's data excludes the header, so index 0 is the first post.
        return (PostsBean) ((BaseQuickAdapter) rv.getAdapter()).getData().get(0);
    }

    @Test
    public void homeBadgeAddsTheUnreadChatMessagesToTheNotices() throws Exception {
        Map<String, EMConversation> chats = EMClient.getInstance().chatManager().getAllConversations();
        // One conversation is registered before start so the badge can add its unread count, 3, to
        // message_count 2, giving the expected 5. The finally block empties the shared map so
        // later tests start with no chats.
        chats.put("u1", new EMConversation(3));
        try {
            // The city is saved through an activity that is never set up, so the real start that
            // follows finds a saved city and offers no city dialog.
            Robolectric.buildActivity(MainActivity.class).get().saveCity(new CityBean("220100", "长春"));
            answerHome();
            View index = startMain().getSupportFragmentManager().getFragments().get(0).getView();
            idleForUntil(() -> "5".equals(text(index, R.id.index_iv_msg)));
            assertEquals("5", text(index, R.id.index_iv_msg));
        } finally {
            chats.clear();
        }
    }

    @Test
    public void homeTabShowsBlocksTagsPostsAndPages() throws Exception {
        Robolectric.buildActivity(MainActivity.class).get().saveCity(new CityBean("220100", "长春"));
        answer(HOME, home(posts(1, 5)));
        MainActivity main = startMain();
        View index = main.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rv = index.findViewById(R.id.index_rv);
        // Waits both for more than one adapter item and for the block views to exist, since the
        // header is filled from the same answer.
        idleForUntil(() -> rv.getAdapter().getItemCount() > 1 && index.findViewById(R.id.tv1) != null);
        assertEquals("220100", sent(HOME, "city_id"));
        assertEquals("1", sent(HOME, "page"));
        assertEquals("43.88", sent(HOME, "lat"));
        assertEquals("长春", text(index, R.id.index_tv_city));
        assertEquals("块1", text(index, R.id.tv1));
        assertEquals("块5", text(index, R.id.tv5));
        assertEquals("2", text(index, R.id.index_iv_msg));
        // header, 5 posts with the rank strip after the third, load-more row
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals("作者1", first(rv).getNickname());

        // an entry opens its list
        index.findViewById(R.id.bt1).performClick();
        Intent shops = shadowOf(main).getNextStartedActivity();
        assertEquals(FamousShopActivity.class.getName(), shops.getComponent().getClassName());
        // The first block entry opens FamousShopActivity with type "3".
        assertEquals("3", shops.getStringExtra("type"));

        // a tag tab reloads the list for that tag
        answer(TAGGED, home(posts(11, 5)));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) index.findViewById(R.id.tab)).getChildAt(0);
        // One tab per tag_data entry; the second tab carries tag_id 7, which the tagged request
        // must send starting from page 1.
        assertEquals(2, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        idleForUntil(() -> server.last(TAGGED) != null && rv.getAdapter().getItemCount() == 8
                && "作者11".equals(first(rv).getNickname()));
        assertEquals("7", sent(TAGGED, "tag_id"));
        assertEquals("1", sent(TAGGED, "page"));

        // reaching the end asks for the next page and appends it
        answer(TAGGED, home(posts(21, 2)));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // After the append, the data holds posts 11–13, the rank strip, posts 14 and 15, then 21
        // and 22, so 作者22 is at data index 7. The header plus these eight items makes 9, which
        // leaves no item for the load-more row.
        idleForUntil(() -> rv.getAdapter().getItemCount() == 9);
        assertEquals("2", sent(TAGGED, "page"));
        assertEquals("7", sent(TAGGED, "tag_id"));
        assertEquals("作者22", ((PostsBean) ((BaseQuickAdapter) rv.getAdapter()).getData().get(7)).getNickname());
    }

    @Test
    public void withNoSavedCityTheLocatedCityIsOffered() throws Exception {
        // With no saved city, starting the activity offers the located city in a MaterialDialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        idleForUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().contains("长春"));
    }

    @Test
    public void anotherLocatedCityIsOfferedRefusalsShowTheirInfoAndEntriesAskForLogin() throws Exception {
        Robolectric.buildActivity(MainActivity.class).get().saveCity(new CityBean("220100", "长春"));
        // The saved city differs from the newly located one, so the dialog offers the located
        // city. The refusal stubbed next is answered once it is accepted.
        AMapLocationClient.setTestLocation(43.84, 126.55, "吉林", "220202");
        server.put(HOME, "{\"status\":\"0\",\"info\":\"城市未开通\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleForUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.getContentView().getText().toString().contains("吉林"));
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        // Accepting switches the request to the located city's code and restarts at page 1. The
        // refusal's info is looked for among all toasts because other tabs' requests may toast
        // later.
        idleForUntil(() -> server.last(HOME) != null && "220202".equals(sent(HOME, "city_id")) && toasts().contains("城市未开通"));
        assertEquals("1", sent(HOME, "page"));
        View index = main.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("吉林", text(index, R.id.index_tv_city));
        assertTrue(toasts().contains("城市未开通"));

        answer(HOME, home(posts(1, 5)));
        ((IndexFragment) main.getSupportFragmentManager().getFragments().get(0)).doRefresh(false);
        idleForUntil(() -> index.findViewById(R.id.bt7) != null);
        index.findViewById(R.id.bt7).performClick();
        // Runs work posted by the click so the sign-in dialog is shown before it is inspected. No
        // activity may start while signed out.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("尚未登录", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
