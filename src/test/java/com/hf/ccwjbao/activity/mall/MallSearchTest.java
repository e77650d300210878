/*
 * Follows a mall search from the search screen to its results, with replies set by the test. The
 * search screen loads hot words for the chosen city into a tag layout. It starts
 * MallResultActivity with the typed or tapped word under key and keeps past words as history for
 * the next visit. The result screen posts that word as content and lists the goods. It searches
 * again when a sort button is tapped and shows ll_sb only when nothing is found.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.ccwjbao.MallBackendTest;
import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class MallSearchTest extends MallBackendTest {
    @Test
    public void searchOpensTheResultsWhichListAndSort() throws Exception {
        setCity("220100", "长春");
        answer("/WMHShop/Index/hotSearch", "[{\"content\":\"洗发水\"},{\"content\":\"染发\"}]");
        MallSearchActivity search = start(MallSearchActivity.class, new Intent());
        // Waits until both hot words have become tags; the second tag is read here and tapped
        // later.
        idleUntil(() -> ((ViewGroup) search.findViewById(R.id.mallsearch_tfl_hot)).getChildCount() == 2);
        assertEquals("220100", json("/WMHShop/Index/hotSearch").get("city_id"));
        assertEquals("染发", ((TextView) ((ViewGroup) search.findViewById(R.id.mallsearch_tfl_hot)).getChildAt(1)).getText().toString());

        ((EditText) search.findViewById(R.id.mallsearch_ed_search)).setText(" 护发素 ");
        // The spaces typed around the word are trimmed before the results screen is started, so
        // the key is 护发素 without them.
        click(search.findViewById(R.id.mallsearch_bt_search));
        Intent result = next(search);
        assertEquals(MallResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("护发素", result.getStringExtra("key"));

        // a hot tag searches for its word, and both searches are kept as history on the next visit
        click(((ViewGroup) search.findViewById(R.id.mallsearch_tfl_hot)).getChildAt(1));
        assertEquals("染发", next(search).getStringExtra("key"));
        // A fresh search screen shows the history block, with one tag for each earlier search: two
        // here.
        MallSearchActivity again = start(MallSearchActivity.class, new Intent());
        assertEquals(View.VISIBLE, again.findViewById(R.id.his).getVisibility());
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.mallsearch_tfl_his)).getChildCount());

        answer("/DemoShop/Index/searchList", "{\"message_count\":\"2\",\"goods\":[{\"goods_id\":\"g1\",\"name\":\"护发素\",\"price\":\"30\"}]}");
        // The results screen is started from the captured search intent, so the key it carried
        // becomes the content it posts.
        MallResultActivity results = start(MallResultActivity.class, result.setClass(RuntimeEnvironment.getApplication(), MallResultActivity.class));
        RecyclerView list = results.findViewById(R.id.mallresult_rv);
        idleUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("护发素", json("/DemoShop/Index/searchList").get("content"));
        // ll_sb is the empty view; it stays GONE while the list has goods.
        assertEquals(View.GONE, results.findViewById(R.id.ll_sb).getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("g1", next(results).getStringExtra("id"));

        expect("/DemoShop/Index/searchList", () -> results.findViewById(R.id.mallmenu_bt_menu2).performClick());
        // The second sort button posts the search again with select_id 5.
        assertEquals("5", json("/DemoShop/Index/searchList").get("select_id"));

        // nothing found: the empty view shows
        answer("/DemoShop/Index/searchList", "{\"message_count\":\"0\",\"goods\":[]}");
        expect("/DemoShop/Index/searchList", () -> results.findViewById(R.id.mallmenu_bt_menu3).performClick());
        assertEquals(0, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals(View.VISIBLE, results.findViewById(R.id.ll_sb).getVisibility());
    }
}
