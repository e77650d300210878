/*
 * Takes the mall cart through to payment against canned replies. The cart lists rows and
 * select-all totals them. Settling passes the cart ids to the order screen, which loads a summary
 * and posts addOrder with per-row goods and quantities. The payment screen asks for an order
 * string and opens the success screen only when the pay result succeeds. Other tests change a
 * row's quantity, delete checked rows in manage mode, and buy one spec directly, which is refused
 * until an address comes back from the selection screen.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.hf.ccwjbao.MallBackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.PayForGroupActivity;
import com.hf.ccwjbao.activity.home.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CartCheckoutTest extends MallBackendTest {
    /**
     * ORDER leaves its outer object open, so callers append ADDRESS or a bare closing brace to
     * make valid JSON; pay_fee 130 matches the cart total.
     */
    private static final String ORDER = "{\"pay_fee\":\"130\",\"my_points\":\"0\",\"points_price\":\"0.1\",\"red_bag\":\"0\",\"yun_fee\":\"0\",\"points\":\"13\","
            + "\"price\":\"65\",\"name\":\"洗发水\","
            + "\"cart\":[{\"cart_id\":\"c1\",\"goods_id\":\"g1\",\"goods_spec_id\":\"s1\",\"price\":\"50\",\"quantity\":\"1\"},"
            + "{\"cart_id\":\"c2\",\"goods_id\":\"g2\",\"goods_spec_id\":\"s2\",\"price\":\"40\",\"quantity\":\"2\"}]";
    private static final String CART = "{\"isvip\":\"0\",\"goodsSimilarity\":[],"
            + "\"cart\":[{\"cart_id\":\"c1\",\"goods_id\":\"g1\",\"goods_spec_id\":\"s1\",\"name\":\"洗发水\",\"price\":\"50\",\"quantity\":\"1\",\"stock\":\"9\"},"
            + "{\"cart_id\":\"c2\",\"goods_id\":\"g2\",\"goods_spec_id\":\"s2\",\"name\":\"发膜\",\"price\":\"40\",\"quantity\":\"2\",\"stock\":\"9\"}]}";
    /**
     * ADDRESS starts with a comma and ends with two braces, closing the address object and then
     * the ORDER object.
     */
    private static final String ADDRESS = ",\"address\":{\"address_id\":\"a1\",\"name\":\"张三\",\"telephone\":\"13800000000\",\"all_address_info\":\"长春\",\"address\":\"一号\"}}";

    @Test
    public void cartSettlesIntoAnOrderThatIsPaid() throws Exception {
        signIn("u1");
        answer("/WMHShop/Cart/index", CART);
        ShoppingCarActivity cart = start(ShoppingCarActivity.class, new Intent());
        idleUntil(() -> calls("/WMHShop/Cart/index") > 0);
        settle();
        assertEquals("u1", json("/WMHShop/Cart/index").get("uuid"));
        RecyclerView list = cart.findViewById(R.id.shoppingcar_rv);
        // RecyclerView binds its rows only during layout, so an explicit measure and a tall layout
        // are needed before findViewById can reach chead_tv_goods.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals("共2件商品", ((TextView) list.findViewById(R.id.chead_tv_goods)).getText().toString());

        click(cart.findViewById(R.id.shoppingcar_bt_all));
        // Select-all totals 50×1 + 40×2 = 130, shown with two decimals.
        assertEquals("合计:￥130.00", ((TextView) cart.findViewById(R.id.shoppingcar_tv_total)).getText().toString());
        click(cart.findViewById(R.id.shoppingcar_bt_do));
        Intent settle = next(cart);
        assertEquals(CreatMallOrderActivity.class.getName(), settle.getComponent().getClassName());
        // The checked cart ids are joined with commas in row order.
        assertEquals("c1,c2", settle.getStringExtra("id"));

        answer("/MallShop/Cart/order", ORDER + ADDRESS);
        CreatMallOrderActivity order = start(CreatMallOrderActivity.class, settle.setClass(RuntimeEnvironment.getApplication(), CreatMallOrderActivity.class));
        // The summary total shows pay_fee 130 without decimals, and its appearance marks the reply
        // as applied.
        idleUntil(() -> "￥130".equals(((TextView) order.findViewById(R.id.cmo_tv_totalprice2)).getText().toString()));
        assertEquals("c1,c2", json("/MallShop/Cart/order").get("cart_id"));
        answer("/MallShop/Cart/addOrder", "{\"order_number\":\"M1\",\"pay_price\":\"130\"}");
        expect("/MallShop/Cart/addOrder", () -> order.findViewById(R.id.cmo_bt_ok).performClick());
        assertEquals("a1", json("/MallShop/Cart/addOrder").get("address_id"));
        // Goods ids and quantities are joined with commas in cart order: g1 with 1 and g2 with 2.
        assertEquals("g1,g2", json("/MallShop/Cart/addOrder").get("goods_id"));
        assertEquals("1,2", json("/MallShop/Cart/addOrder").get("quantity"));
        assertEquals("130", json("/MallShop/Cart/addOrder").get("pay_fee"));
        Intent pay = next(order);
        assertEquals(PayForGroupActivity.class.getName(), pay.getComponent().getClassName());
        // The from value 15 is carried through unchanged to the success screen.
        assertEquals(15, pay.getIntExtra("from", 0));
        assertEquals("M1", pay.getStringExtra("num"));

        answer("/Friend/Currency/getOrderString", "{\"orderString\":\"order=M1\"}");
        PayForGroupActivity payment = start(PayForGroupActivity.class, pay.setClass(RuntimeEnvironment.getApplication(), PayForGroupActivity.class));
        // unpaid (the billing stand-in's own answer): no success screen
        click(payment.findViewById(R.id.pay_bt_ali));
        idleUntil(() -> calls("/Friend/Currency/getOrderString") > 0);
        settle();
        // The first ali click fetches the order string, but with no pay result queued no activity
        // starts.
        assertNull(next(payment));
        // With 9000 queued as the next pay result, the second attempt ends on the success screen;
        // the wait polls because that screen starts later.
        PayTask.answerNextPay("9000");
        click(payment.findViewById(R.id.pay_bt_ali));
        idleUntil(() -> shadowOf(payment).peekNextStartedActivity() != null);
        Intent done = next(payment);
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(15, done.getIntExtra("from", 0));
        assertEquals("M1", json("/Friend/Currency/getOrderString").get("order_number"));
    }

    @Test
    public void cartRowsChangeTheirQuantityAndTheCheckedOnesAreDeleted() throws Exception {
        signIn("u1");
        answer("/WMHShop/Cart/index", CART);
        ShoppingCarActivity cart = start(ShoppingCarActivity.class, new Intent());
        idleUntil(() -> calls("/WMHShop/Cart/index") > 0);
        settle();
        RecyclerView list = cart.findViewById(R.id.shoppingcar_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // The rows sit in a nested RecyclerView inside the header, which needs its own layout pass
        // before findViewHolderForAdapterPosition returns row 0.
        RecyclerView rows = list.findViewById(R.id.chead_rv);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        android.view.View first = rows.findViewHolderForAdapterPosition(0).itemView;
        TextView count = list.findViewById(R.id.chead_tv_goods);

        answer("/WMHShop/Cart/editGoods", "null");
        // Plus on c1 sends quantity 2, one above its starting 1.
        expect("/WMHShop/Cart/editGoods", () -> first.findViewById(R.id.plus).performClick());
        assertEquals("c1", json("/WMHShop/Cart/editGoods").get("cart_id"));
        assertEquals("2", json("/WMHShop/Cart/editGoods").get("quantity"));

        click(first.findViewById(R.id.cb));
        // Only c1 is checked, now at quantity 2 and price 50, so the total is 2×50 = 100.
        assertEquals("合计:￥100.00", ((TextView) cart.findViewById(R.id.shoppingcar_tv_total)).getText().toString());
        // In manage mode the same bottom button deletes the checked rows after a popup, whose bt2
        // confirms.
        click(cart.findViewById(R.id.shoppingcar_bt_maneger));
        click(cart.findViewById(R.id.shoppingcar_bt_do));
        android.widget.PopupWindow confirm = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        answer("/WMHShop/Cart/delGoods", "null");
        expect("/WMHShop/Cart/delGoods", () -> confirm.getContentView().findViewById(R.id.bt2).performClick());
        assertEquals("c1", json("/WMHShop/Cart/delGoods").get("ids"));
        // Deleting c1 leaves one row, so the header count drops from 2 to 1 once the reply is
        // handled.
        idleUntil(() -> "共1件商品".equals(count.getText().toString()));
        assertEquals("共1件商品", count.getText().toString());
    }

    @Test
    public void buyNowOrdersOneSpecButNotWithoutAnAddress() throws Exception {
        signIn("u1");
        // ORDER is closed with a bare brace, so this reply carries no address.
        answer("/WMHShop/Cart/order_now", ORDER + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatMallOrderActivityNow.class)
                .putExtra("id", "g1").putExtra("quantity", "2").putExtra("specid", "s12");
        CreatMallOrderActivityNow order = start(CreatMallOrderActivityNow.class, intent);
        idleUntil(() -> "￥130".equals(((TextView) order.findViewById(R.id.cmo_tv_totalprice2)).getText().toString()));
        // The spec id and quantity from the intent extras are sent as goods_spec_id and quantity.
        assertEquals("s12", json("/WMHShop/Cart/order_now").get("goods_spec_id"));
        assertEquals("2", json("/WMHShop/Cart/order_now").get("quantity"));

        click(order.findViewById(R.id.cmo_bt_ok));
        // Without an address the order is refused with a toast and addOrder is never sent.
        assertEquals("请先选择收货地址", toast());
        assertEquals(0, calls("/WMHShop/Cart/addOrder"));

        // an address chosen on the address screen comes back and the order goes out
        click(order.findViewById(R.id.cmo_rl_noadd));
        Intent select = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(SelectAddressActivity.class.getName(), select.getComponent().getClassName());
        // The selection result is given with address JSON under "json", the same extra
        // SelectAddressActivity fills.
        shadowOf(order).receiveResult(select, android.app.Activity.RESULT_OK,
                new Intent().putExtra("json", "{\"address_id\":\"a2\",\"name\":\"李四\"}"));
        answer("/WMHShop/Cart/addOrder", "{\"order_number\":\"M2\",\"pay_price\":\"130\"}");
        expect("/WMHShop/Cart/addOrder", () -> order.findViewById(R.id.cmo_bt_ok).performClick());
        assertEquals("a2", json("/WMHShop/Cart/addOrder").get("address_id"));
        assertEquals("M2", next(order).getStringExtra("num"));
    }

    /**
     * Narrows shadowOf to activities so calls return ShadowActivity without a static import; the
     * application's popup lookup therefore names Shadows.shadowOf in full.
     */
    private static org.robolectric.shadows.ShadowActivity shadowOf(android.app.Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity);
    }
}
