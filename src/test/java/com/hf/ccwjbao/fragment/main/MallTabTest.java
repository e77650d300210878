/*
 * Tests the mall tab of MainActivity, reached by checking the third bottom radio button, against
 * stubbed head and body answers. The head answer supplies the category tabs, cart count and menu.
 * The body answer fills a RecyclerView whose header holds zone and hot-goods grids and whose rows
 * are the goods list. Because RecyclerView creates child views only during layout, the tests
 * measure and lay it out by hand before looking up header views or view holders. Clicks are judged
 * by the next activity intent started, with null meaning nothing opened.
 */
package com.hf.ccwjbao.fragment.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hf.ccwjbao.MallBackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.mall.MallGoodsActivity;
import com.hf.ccwjbao.activity.mall.MallZoneActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MallTabTest extends MallBackendTest {
    @Test
    public void mallTabShowsItsHeadAndIndex() throws Exception {
        setCity("220100", "长春");
        signIn("u1");
        answer("/Shop/Index/indexHead", "{\"category_list\":[{\"id\":\"0\",\"name\":\"首页\"},{\"id\":\"7\",\"name\":\"护发\"}],"
                + "\"cart_count\":\"3\",\"message_count\":\"0\"}");
        answer("/Shop/Index/indexBody", "{\"banner\":[],\"block\":[{\"id\":\"b1\",\"title\":\"美发专区\"}],"
                + "\"new_goods\":[{\"goods_id\":\"n1\",\"name\":\"新品\",\"price\":\"9\"}],"
                + "\"hot_goods\":[{\"goods_id\":\"h1\",\"name\":\"爆款一\",\"price\":\"20\",\"points\":\"2\"},{\"goods_id\":\"h2\",\"name\":\"爆款二\",\"price\":\"30\"}],"
                + "\"goods\":[{\"goods_id\":\"g1\",\"name\":\"洗发水\",\"price\":\"50\"},{\"goods_id\":\"g2\",\"name\":\"护发素\",\"price\":\"60\"}]}");
        MainActivity main = start(MainActivity.class, new Intent());
        // Checking the third radio button is what opens the mall tab and triggers the indexBody
        // request inspected below.
        expect("/Shop/Index/indexBody", () -> ((RadioGroup) main.findViewById(R.id.main_rg)).check(R.id.main_rb3));

        // The head request carries the signed-in uuid, while the body request carries the saved
        // city id.
        assertEquals("u1", json("/Shop/Index/indexHead").get("uuid"));
        assertEquals("220100", json("/Shop/Index/indexBody").get("city_id"));
        assertEquals("3", ((TextView) main.findViewById(R.id.mall_tv_shoppingcar)).getText().toString());
        // Two category_list entries give two pages and two menu cells.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.mall_vp)).getAdapter().getCount());
        assertTrue(texts(main.findViewById(R.id.mall_tab)).contains("护发"));

        RecyclerView goods = main.findViewById(R.id.mallindex_rv);
        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 8000);
        // Only the goods array becomes adapter data. New and hot goods go into the header, where
        // the first hot good's name is shown on its own and the one remaining hot good fills a
        // single grid cell.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter) goods.getAdapter()).getData().size());
        assertEquals("爆款一", ((TextView) goods.findViewById(R.id.mallindexheader_tv_goodsname)).getText().toString());
        GridView zone = goods.findViewById(R.id.mallindexheader_gv_zone);
        assertEquals(1, zone.getAdapter().getCount());
        assertEquals(1, ((GridView) goods.findViewById(R.id.mallindexheader_gv_hot)).getAdapter().getCount());

        // Clicking the only zone cell passes that block's id and title to MallZoneActivity.
        zone.performItemClick(zone.getAdapter().getView(0, null, zone), 0, 0);
        Intent intent = next(main);
        assertEquals(MallZoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("b1", intent.getStringExtra("id"));
        assertEquals("美发专区", intent.getStringExtra("title"));

        // Position 0 is the header, so position 1 holds the first goods entry, g1.
        RecyclerView.ViewHolder first = goods.findViewHolderForAdapterPosition(1);
        click(first.itemView);
        intent = next(main);
        assertEquals(MallGoodsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("g1", intent.getStringExtra("id"));

        // the category menu over the whole screen picks the second tab, which asks its own goods
        click(main.findViewById(R.id.mall_bt_menu));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_rl_menu).getVisibility());
        GridView menu = main.findViewById(R.id.main_gv_menu);
        assertEquals(2, menu.getAdapter().getCount());
        // Picking the second menu cell moves the pager to page 1, and that page sends its own
        // category_id, 7, on the body route.
        expect("/Shop/Index/indexBody", () -> menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mall_vp)).getCurrentItem());
        assertEquals("7", json("/Shop/Index/indexBody").get("category_id"));
    }

    @Test
    public void withNoHotGoodsTheHotSlotOpensNothing() throws Exception {
        setCity("220100", "长春");
        answer("/Shop/Index/indexHead", "{\"category_list\":[{\"id\":\"0\",\"name\":\"首页\"}]}");
        // The body answer has no hot_goods array, and clicking the hot slot must start no
        // activity.
        answer("/Shop/Index/indexBody", "{\"goods\":[{\"goods_id\":\"g1\",\"name\":\"洗发水\",\"price\":\"50\"}]}");
        MainActivity main = start(MainActivity.class, new Intent());
        expect("/Shop/Index/indexBody", () -> ((RadioGroup) main.findViewById(R.id.main_rg)).check(R.id.main_rb3));
        RecyclerView goods = main.findViewById(R.id.mallindex_rv);
        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 8000);
        click(goods.findViewById(R.id.mallindexheader_bt_hot));
        assertEquals(null, next(main));
    }

    @Test
    public void aRefusedHeadShowsWhyAndTheCartNeedsASignIn() throws Exception {
        setCity("220100", "长春");
        server.put("/Shop/Index/indexHead", "{\"status\":\"0\",\"info\":\"城市未开通\"}");
        MainActivity main = start(MainActivity.class, new Intent());
        ((RadioGroup) main.findViewById(R.id.main_rg)).check(R.id.main_rb3);
        // A head refusal toasts its info and leaves the pager without an adapter, since the pages
        // come from the head's category list.
        assertTrue(toastShown("城市未开通"));
        assertEquals(null, ((ViewPager) main.findViewById(R.id.mall_vp)).getAdapter());

        // No signIn was done in this test, and the cart button starts nothing.
        click(main.findViewById(R.id.mall_bt_shoppingcar));
        assertEquals(null, next(main));
    }
}
