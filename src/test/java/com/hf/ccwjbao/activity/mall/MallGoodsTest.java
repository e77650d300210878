/*
 * Exercises the goods detail screen against one canned detail reply. The title appears once the
 * reply is applied, and a spec panel opens from the cart or buy buttons. Tapping a spec value
 * looks up its SKU for price and id, and the panel's confirm either posts addCart or starts the
 * buy-now order with spec and quantity. Without a chosen spec a toast stops the confirm, and
 * without a signed-in user neither adding nor ordering happens. The comments screen is checked by
 * searching its whole view tree for a comment's text.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.hf.ccwjbao.MallBackendTest;
import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MallGoodsTest extends MallBackendTest {
    /**
     * One spec with values 11 and 12; the skumap keys ;1:11; and ;1:12; pair spec_id 1 with a
     * value id, so choosing value 12 selects SKU s12 at sell price 90.
     */
    private static final String GOODS = "{\"goods_data\":{\"goods_id\":\"g1\",\"category_id\":\"c5\",\"name\":\"洗发水\",\"price\":\"50\","
            + "\"vip_price\":\"45\",\"points\":\"5\",\"quantity_num\":\"11\",\"content\":\"<p>好</p>\","
            + "\"spec\":[{\"name\":\"容量\",\"spec_id\":\"1\",\"value\":[{\"id\":\"11\",\"name\":\"500ml\"},{\"id\":\"12\",\"name\":\"1L\"}]}],"
            + "\"skumap\":[{\"id\":\"s11\",\"specs_key\":\";1:11;\",\"quantity\":\"3\",\"sell_price\":\"50\"},"
            + "{\"id\":\"s12\",\"specs_key\":\";1:12;\",\"quantity\":\"8\",\"sell_price\":\"90\"}]},"
            + "\"similarity_data\":[{\"goods_id\":\"g7\",\"name\":\"护发素\"}]}";

    /**
     * The reply is registered before the activity is built, and the wait on the title shows the
     * detail has been applied.
     */
    private MallGoodsActivity open() throws Exception {
        answer("/MallApi/Shop/goodsDetail", GOODS);
        MallGoodsActivity goods = start(MallGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallGoodsActivity.class).putExtra("id", "g1"));
        idleUntil(() -> "洗发水".equals(text(goods, R.id.mg_tv_title)));
        return goods;
    }

    @Test
    public void goodsShowsThenASpecGoesToTheCartOrStraightToAnOrder() throws Exception {
        setCity("220100", "长春");
        signIn("u1");
        MallGoodsActivity goods = open();
        assertEquals("g1", json("/MallApi/Shop/goodsDetail").get("id"));
        assertEquals("u1", json("/MallApi/Shop/goodsDetail").get("uuid"));
        assertEquals("50", text(goods, R.id.mg_tv_price));
        // With no spec chosen, the spec label prompts with the spec's name.
        assertEquals("请选择 容量", text(goods, R.id.mg_tv_norm));

        click(goods.findViewById(R.id.mg_bt_car));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.mg_ll_norm).getVisibility());
        // Index 1 is the second value, 1L with id 12, which matches key ;1:12; and so s12 at 90.
        pick(goods, 1);
        assertEquals("￥90", text(goods, R.id.norm_tv_price));
        // The label shows the chosen value with two leading spaces.
        assertEquals("  1L", text(goods, R.id.mg_tv_norm));

        answer("/MallApi/Shop/addCart", "null");
        expect("/MallApi/Shop/addCart", () -> goods.findViewById(R.id.norm_bt_over).performClick());
        assertEquals("s12", json("/MallApi/Shop/addCart").get("goods_spec_id"));
        assertEquals("g1", json("/MallApi/Shop/addCart").get("goods_id"));
        // The quantity starts at 1 when the panel opens.
        assertEquals("1", json("/MallApi/Shop/addCart").get("quantity"));

        click(goods.findViewById(R.id.mg_bt_buy));
        // The spec stays chosen from the cart step, and plus raises the quantity from 1 to 2, so
        // the order intent carries s12 and "2".
        click(goods.findViewById(R.id.norm_bt_plus));
        click(goods.findViewById(R.id.norm_bt_over));
        Intent order = next(goods);
        assertEquals(CreatMallOrderActivityNow.class.getName(), order.getComponent().getClassName());
        assertEquals("g1", order.getStringExtra("id"));
        assertEquals("s12", order.getStringExtra("specid"));
        assertEquals("2", order.getStringExtra("quantity"));

        click(goods.findViewById(R.id.mg_bt_like));
        // The like button passes the goods' category c5 as "id".
        assertEquals("c5", next(goods).getStringExtra("id"));
        click(goods.findViewById(R.id.mg_bt_com));
        Intent com = next(goods);
        assertEquals(MallComActivity.class.getName(), com.getComponent().getClassName());
        assertEquals("g1", com.getStringExtra("id"));
    }

    @Test
    public void noSpecNoCartAndNoUserNoOrder() throws Exception {
        MallGoodsActivity goods = open();
        // Earlier calls are counted as a baseline, so the check compares before and after rather
        // than against zero.
        int before = calls("/MallApi/Shop/addCart");
        click(goods.findViewById(R.id.mg_bt_car));
        click(goods.findViewById(R.id.norm_bt_over));
        // Confirming with no spec value tapped shows a toast and sends nothing.
        assertEquals("请选择商品属性", toast());

        // signed out, a chosen spec asks to sign in instead of adding or ordering
        pick(goods, 0);
        click(goods.findViewById(R.id.norm_bt_over));
        // Pending requests are allowed to go out before the counts are compared, so a late addCart
        // would still be caught.
        settle();
        assertEquals(before, calls("/MallApi/Shop/addCart"));
        click(goods.findViewById(R.id.norm_bt_buy));
        // This test never signs in, so buying starts nothing.
        assertNull(next(goods));
    }

    @Test
    public void goodsCommentsList() throws Exception {
        answer("/WMHShop/Shop/goodsComment", "[{\"id\":\"m1\",\"nickname\":\"小美\",\"content\":\"很好用\",\"score\":\"5\"}]");
        MallComActivity com = start(MallComActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallComActivity.class).putExtra("id", "g1"));
        idleUntil(() -> calls("/WMHShop/Shop/goodsComment") > 0);
        settle();
        assertEquals("g1", json("/WMHShop/Shop/goodsComment").get("id"));
        // The whole decor view's texts are searched, and the same list is the failure message.
        assertTrue(texts(com.getWindow().getDecorView()).toString(), texts(com.getWindow().getDecorView()).contains("很好用"));
    }

    /** Taps a value of the first spec in the choice panel. */
    private static void pick(MallGoodsActivity goods, int value) {
        ListView specs = goods.findViewById(R.id.norm_lv);
        ListAdapter adapter = specs.getAdapter();
        // The adapter builds row 0, the only spec, afresh; its tag children follow value order, so
        // the index picks the value.
        View row = adapter.getView(0, null, specs);
        ViewGroup tags = row.findViewById(R.id.tfl);
        click(tags.getChildAt(value));
    }
}
