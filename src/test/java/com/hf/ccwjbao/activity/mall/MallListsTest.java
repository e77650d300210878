/*
 * Checks the mall goods-list screens (zone, brand, hot, new and similar goods) with replies set by
 * the test. Each test answers a route with two goods, starts the screen through opens, then checks
 * the parameters the screen posted. opens waits for a new call on that route and for the adapter
 * to fill, lays the list out, taps the second row and expects a MallGoodsActivity for g2. list and
 * find locate the screen's RecyclerView by walking its view tree. The failure test skips opens and
 * checks that a refused reply leaves the list empty and shows its info as a toast.
 */
package com.hf.ccwjbao.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.ccwjbao.MallBackendTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The goods lists the mall home and a goods page open: each asks its route and opens a goods page. */
public class MallListsTest extends MallBackendTest {
    /**
     * Two goods in a fixed order; opens taps position 1, so it expects the second one, g2, to be
     * opened.
     */
    private static final String GOODS = "[{\"goods_id\":\"g1\",\"name\":\"洗发水\",\"price\":\"50\"},{\"goods_id\":\"g2\",\"name\":\"发膜\",\"price\":\"80\"}]";

    @Before
    public void city() {
        setCity("220100", "长春");
    }

    @Test
    public void zoneListsItsGoods() throws Exception {
        answer("/WMHShop/Index/blockGoods", GOODS);
        Activity zone = opens(MallZoneActivity.class, new Intent().putExtra("id", "b1").putExtra("title", "美发专区"), "/WMHShop/Index/blockGoods");
        assertEquals("b1", json("/WMHShop/Index/blockGoods").get("id"));
        assertTrue(texts(zone.getWindow().getDecorView()).contains("美发专区"));
    }

    @Test
    public void brandListsItsGoods() throws Exception {
        answer("/WMHShop/Index/brandGoods", GOODS);
        opens(MallBrandActivity.class, new Intent().putExtra("id", "br1"), "/WMHShop/Index/brandGoods");
        assertEquals("br1", json("/WMHShop/Index/brandGoods").get("id"));
    }

    @Test
    public void allHotAndAllNewAskTheirSelection() throws Exception {
        answer("/WMHShop/Index/goodsList", GOODS);
        opens(AllHotActivity.class, new Intent(), "/WMHShop/Index/goodsList");
        // Both screens post to the same route, so select_id is what tells them apart: 7 for the
        // hot list, 3 for the new one.
        assertEquals("7", json("/WMHShop/Index/goodsList").get("select_id"));
        // opens reads the call count again before this start, so the wait is for this screen's own
        // request and not the one AllHotActivity already made.
        opens(AllNewActivity.class, new Intent(), "/WMHShop/Index/goodsList");
        assertEquals("3", json("/WMHShop/Index/goodsList").get("select_id"));
    }

    @Test
    public void similarGoodsOfACategory() throws Exception {
        answer("/Mall/Shop/goodsSimilarity", GOODS);
        opens(LikeGoodsActivity.class, new Intent().putExtra("id", "c5"), "/Mall/Shop/goodsSimilarity");
        assertEquals("c5", json("/Mall/Shop/goodsSimilarity").get("id"));
    }

    @Test
    public void aFailedListShowsNoGoods() throws Exception {
        // Put on the server directly as a whole body with status 0 and an info message, rather
        // than through answer, so the screen receives a failed reply.
        server.put("/WMHShop/Index/blockGoods", "{\"status\":\"0\",\"info\":\"专区已下线\"}");
        Activity zone = start(MallZoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), MallZoneActivity.class).putExtra("id", "b2"));
        idleUntil(() -> calls("/WMHShop/Index/blockGoods") > 0);
        // The request can be counted before its reply is handled, so settle runs first; otherwise
        // the adapter and toast could be read too early.
        settle();
        assertEquals(0, ((BaseQuickAdapter) list(zone).getAdapter()).getData().size());
        assertEquals("专区已下线", toast());
    }

    /** Starts the screen, waits for its list and opens the second goods. */
    private Activity opens(Class<? extends Activity> screen, Intent intent, String route) throws Exception {
        // Counted before the start so the wait below needs a new request; if the route was already
        // called earlier in the same test, the wait would otherwise pass at once.
        int before = calls(route);
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        Activity activity = start(screen, intent);
        idleUntil(() -> calls(route) > before);
        RecyclerView list = list(activity);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        // A RecyclerView binds no view holders until it is measured and laid out; 1080 by 4000
        // leaves room for both rows, so findViewHolderForAdapterPosition(1) finds the second row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent goods = next(activity);
        assertEquals(MallGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("g2", goods.getStringExtra("id"));
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView it meets, the view
     * itself included, or null when the tree holds none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
