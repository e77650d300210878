/*
 * Tests the orders tab of MainActivity, reached through the fourth bottom radio button. openTab
 * signs in, saves a city, stubs the order list, and waits until the list shows the expected number
 * of rows. Each order's type and flags decide its status label and which activity a row or its
 * buttons start. A filter button re-sends the list request with another type, and a failed receipt
 * confirmation must still close its loading dialog.
 */
package com.hf.ccwjbao.fragment.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.home.PayForGroupActivity;
import com.hf.ccwjbao.activity.home.PostsOrderDetailActivity;
import com.hf.ccwjbao.activity.home.ServiceOrderTest;
import com.hf.ccwjbao.activity.mine.SecOrderDetailActivity;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.utils.JsonHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTabTest extends BackendTest {

    /** Opens the orders tab of a signed-in user with these orders (JSON array items) listed. */
    static UserOrderFragment openTab(String orders, int count) throws Exception {
        // A saved city list is written to the "city" preferences under "json" so MainActivity
        // starts with a known city. The orders answer wraps the given items in order_list.
        ServiceOrderTest.signIn();
        SPUtils.getInstance("city").put("json", JsonHelper.toJson(Collections.singletonList(new CityBean("220100", "长春"))));
        answer("/AppShop/Shop/myOrder", "{\"order_list\":[" + orders + "]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_rg)).check(R.id.main_rb4);
        // Runs the work posted by the tab switch so the order fragment has been added before the
        // fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        UserOrderFragment tab = null;
        // Keeps the last UserOrderFragment found. If none is present, tab stays null and the
        // following lookup throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserOrderFragment) tab = (UserOrderFragment) f;
        }
        ListView list = tab.getView().findViewById(R.id.myorder_lv);
        // Waits for the answer to fill the adapter; count must match the number of items passed
        // in.
        idleUntil(() -> list.getAdapter().getCount() == count);
        return tab;
    }

    @Test
    public void ordersTabListsOrdersFiltersThemAndOpensPaymentOrDetail() throws Exception {
        UserOrderFragment tab = openTab("{\"type\":\"2\",\"is_pay\":\"0\",\"status\":\"0\",\"order_number\":\"A1\",\"price\":\"50\",\"title\":\"拼团烫发\"},"
                + "{\"type\":\"9\",\"status\":\"3\",\"order_number\":\"B1\",\"title\":\"定制\"},"
                + "{\"type\":\"3\",\"status\":\"3\",\"is_secKill\":\"1\",\"order_number\":\"C1\",\"title\":\"秒杀\"}", 3);
        MainActivity main = (MainActivity) tab.getActivity();
        ListView list = tab.getView().findViewById(R.id.myorder_lv);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(server.last("/AppShop/Shop/myOrder").fields.get("json").contains("\"uuid\":\"u1\""));
        // An unpaid type-2 order is labelled as awaiting payment, and its button opens
        // PayForGroupActivity with from 4 and the order number as num.
        assertEquals("待支付", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv2)).getText().toString());

        list.getAdapter().getView(0, null, list).findViewById(R.id.bt).performClick();
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayForGroupActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(4, pay.getIntExtra("from", 0));
        assertEquals("A1", pay.getStringExtra("num"));

        // A type-9 order opens PostsOrderDetailActivity with its order number as id, and a seckill
        // order opens SecOrderDetailActivity.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PostsOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("B1", detail.getStringExtra("id"));
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals(SecOrderDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The request count is taken first because last() would still return the earlier list
        // request, and a growing count is what shows a new one was sent.
        int before = server.requests().size();
        tab.getView().findViewById(R.id.myorder_bt_o2).performClick();
        idleUntil(() -> server.requests().size() > before);
        // The second filter button reloads the list with type 1.
        assertTrue(server.last("/AppShop/Shop/myOrder").fields.get("json").contains("\"type\":\"1\""));
    }

    @Test
    public void aFailedReceiptConfirmationClosesTheLoadingDialog() throws Exception {
        server.put("/AppShop/Shop/confirmGoods", "{\"status\":\"0\",\"info\":\"确认失败\"}");
        UserOrderFragment tab = openTab("{\"type\":\"8\",\"status\":\"4\",\"order_goods_id\":\"G1\",\"name\":\"洗发水\"}", 1);
        ListView list = tab.getView().findViewById(R.id.myorder_lv);
        // The second button of a status-4 row confirms receipt, sending the row's order_goods_id.
        list.getAdapter().getView(0, null, list).findViewById(R.id.bt2).performClick();
        idleUntil(() -> server.last("/AppShop/Shop/confirmGoods") != null);
        // Lets the refusal's handling finish before checking that the loading dialog is no longer
        // showing.
        settle();
        assertEquals("G1", IndexFragmentTest.sent("/AppShop/Shop/confirmGoods", "id"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
