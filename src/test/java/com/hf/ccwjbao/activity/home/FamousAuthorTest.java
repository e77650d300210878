/*
 * Robolectric test of the famous stylist screen. It lists stylists from one reply and refetches
 * when the sort or distance menu is used. It also opens one stylist's full service list and
 * reaches the search result screen through the home search. Each refetch is detected by waiting
 * until the last recorded request carries the picked filter id.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.hf.ccwjbao.activity.home.AuthorListsTest.idle;
import static com.hf.ccwjbao.activity.home.AuthorListsTest.rowText;
import static com.hf.ccwjbao.activity.home.AutherActivityTest.field;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FamousAuthorTest extends BackendTest {
    /**
     * One stylist, one distance entry d1 and one sort entry i1, so position 0 of each menu picks
     * them.
     */
    static final String FAMOUS = "{\"author\":[{\"author_uuid\":\"a1\",\"nickname\":\"Lily\",\"score_order\":\"4\","
            + "\"shop_name\":\"Shop A\",\"goods_count\":\"2\",\"goods_list\":[]}],"
            + "\"select_data\":{\"dump_data\":[{\"name\":\"附近\",\"dump_list\":[{\"id\":\"d1\",\"name\":\"1km\"}]}],"
            + "\"intelligent\":[{\"id\":\"i1\",\"name\":\"好评\"}],\"cut_data\":[],\"tag_data\":[]}}";

    @Test
    public void famousAuthorsFilterAndOpenAllServices() throws Exception {
        answer("/WMHFriend/IndexSearch/cityAuthor", FAMOUS);
        FamousAuthorActivity act = Robolectric.buildActivity(FamousAuthorActivity.class).setup().get();
        ListView lv = act.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("Lily", rowText(lv, 0, R.id.nickname));
        assertEquals("1", field("/WMHFriend/IndexSearch/cityAuthor", "type"));

        // bt3 opens the sort menu; picking its first entry sends intelligent i1 and shows its name
        // on tv3.
        act.findViewById(R.id.bt3).performClick();
        idle();
        ((ListView) act.findViewById(R.id.lv_menu)).performItemClick(null, 0, 0);
        idleUntil(() -> "i1".equals(field("/WMHFriend/IndexSearch/cityAuthor", "intelligent")));
        assertEquals("好评", ((TextView) act.findViewById(R.id.tv3)).getText().toString());

        // bt2 opens the distance menu, whose list lv_dump2 holds the entries of the first group.
        act.findViewById(R.id.bt2).performClick();
        idle();
        ((ListView) act.findViewById(R.id.lv_dump2)).performItemClick(null, 0, 0);
        idleUntil(() -> "d1".equals(field("/WMHFriend/IndexSearch/cityAuthor", "nearby")));

        lv.getAdapter().getView(0, null, lv).findViewById(R.id.btall).performClick();
        Intent all = shadowOf(act).getNextStartedActivity();
        assertEquals(AuthorAllServerActivity.class.getName(), all.getComponent().getClassName());
        answer("/WMHFriend/IndexSearch/cityAuthorAllGoods", "{\"goods_data\":[{\"goods_id\":\"g1\",\"goods_name\":\"Cut\"}],\"select_data\":{\"tag_data\":[]}}");
        AuthorAllServerActivity server2 = Robolectric.buildActivity(AuthorAllServerActivity.class, all).setup().get();
        ListView goods = server2.findViewById(R.id.lv);
        // The adapter is checked for null first, because this screen may not have set it before
        // the reply arrives.
        idleUntil(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 1);
        assertEquals("a1", field("/WMHFriend/IndexSearch/cityAuthorAllGoods", "author_uuid"));

        act.findViewById(R.id.bt_search).performClick();
        idle();
        Intent search = shadowOf(act).getNextStartedActivity();
        HomeSearchActivity hs = Robolectric.buildActivity(HomeSearchActivity.class, search).setup().get();
        EditText ed = hs.findViewById(R.id.homesearch_ed_search);
        ed.setText("Lily");
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent result = shadowOf(hs).getNextStartedActivity();
        assertEquals(FamousAuthorResultActivity.class.getName(), result.getComponent().getClassName());
        // Search results come from the AppFriend route, and the typed keyword is sent as content.
        answer("/AppFriend/IndexSearch/cityAuthor", FAMOUS);
        FamousAuthorResultActivity res = Robolectric.buildActivity(FamousAuthorResultActivity.class, result).setup().get();
        ListView rlv = res.findViewById(R.id.lv);
        idleUntil(() -> rlv.getAdapter().getCount() == 1);
        assertEquals("Lily", field("/AppFriend/IndexSearch/cityAuthor", "content"));
    }
}
