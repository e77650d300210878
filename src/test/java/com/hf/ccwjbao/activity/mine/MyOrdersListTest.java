/*
 * Checks the my-orders list against routes answered in advance. The list request carries the
 * signed-in uuid, and each row opens the detail screen chosen by its type. A filter button starts
 * the full-list screen with a status extra, and that screen's own request and rows are then
 * checked in turn.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.ServiceOrderTest;
import com.hf.ccwjbao.activity.userorder.UserOrderDetail0Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyOrdersListTest extends BackendTest {

    private static void clickItem(ListView lv, int position) {
        // The adapter position doubles as the list position and id, which holds only because these
        // lists have no header rows; performItemClick calls the item listener without a touch.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    @Test
    public void myOrdersOpenEachOrderAndTheFilteredFullList() throws Exception {
        ServiceOrderTest.signIn();
        answer("/WMHFriend/Customization/myOrder", "{\"order_list\":["
                + "{\"type\":\"1\",\"status\":\"0\",\"order_number\":\"U1\"},"
                + "{\"type\":\"2\",\"is_pay\":\"0\",\"status\":\"2\",\"order_number\":\"G1\",\"residue_time\":\"60\"}]}");
        MyOrderActivity my = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ListView lv = my.findViewById(R.id.myorder_lv_order);
        // The list fills asynchronously from the answer; two entries mean both orders were parsed.
        idleUntil(() -> lv.getAdapter().getCount() == 2);
        assertTrue(server.last("/WMHFriend/Customization/myOrder").fields.get("json").contains("\"uuid\":\"u1\""));
        clickItem(lv, 0);
        // The type 1 row must start its detail for a result, while the type 2 row below starts
        // GroupOrderDetailActivity with its order number G1 as the id extra.
        assertEquals(UserOrderDetail0Activity.class.getName(),
                shadowOf(my).getNextStartedActivityForResult().intent.getComponent().getClassName());
        clickItem(lv, 1);
        Intent group = shadowOf(my).getNextStartedActivity();
        assertEquals(GroupOrderDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("G1", group.getStringExtra("id"));

        // The first filter button must start the full list with status 1; that same intent then
        // builds AllOrderActivity, so the screen receives exactly those extras.
        my.findViewById(R.id.myorder_bt_o1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent unpaid = shadowOf(my).getNextStartedActivity();
        assertEquals("1", unpaid.getStringExtra("status"));

        answer("/AppFriend/Customization/myOrderComplete", "[{\"type\":\"3\",\"is_secKill\":\"1\",\"status\":\"0\",\"order_number\":\"S1\"}]");
        AllOrderActivity all = Robolectric.buildActivity(AllOrderActivity.class, unpaid).setup().get();
        ListView allLv = all.findViewById(R.id.allorder_lv);
        idleUntil(() -> allLv.getAdapter().getCount() == 1);
        String sent = server.last("/AppFriend/Customization/myOrderComplete").fields.get("json");
        // The full-list request must carry type 1 and the status 1 from the intent; the sent body
        // is used as the failure message.
        assertTrue(sent, sent.contains("\"type\":\"1\"") && sent.contains("\"status\":\"1\""));
        // A type 3 row with is_secKill 1 must open SecOrderDetailActivity.
        clickItem(allLv, 0);
        assertEquals(SecOrderDetailActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }
}
