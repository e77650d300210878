/*
 * Walks a custom order through its detail screens by stage, then checks that the order list opens
 * the detail for a row's stage. Each stage queues the screen's reply, waits until the order number
 * is filled, and queues the action's reply. It then triggers the action and waits for the screen
 * to finish. confirm and sent keep the popup presses and request checks short.
 */
package com.hf.ccwjbao.activity.userorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.ServiceOrderTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A custom order waiting for stylists is cancelled, a paid one refunded, a finished one reviewed. */
public class CustomOrderStagesTest extends BackendTest {

    /**
     * Clicks the stage button, idles so its popup is shown, then presses bt1 in the latest popup;
     * the review stage has no popup and clicks od3_bt_ok directly instead.
     */
    private static void confirm(Activity act, int button) {
        act.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(act.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt1).performClick();
    }

    /**
     * Returns the raw json field of the last request to a route, so checks match substrings rather
     * than parsed values.
     */
    private static String sent(String route) {
        return server.last(route).fields.get("json");
    }

    @Test
    public void customOrderIsCancelledRefundedAndReviewedAtItsStage() throws Exception {
        ServiceOrderTest.signIn();
        answer("/WMHFriend/Customization/myOrderStay", "{\"id\":\"cu5\",\"order_number\":\"CU5\"}");
        UserOrderDetail0Activity waiting = Robolectric.buildActivity(UserOrderDetail0Activity.class).setup().get();
        // A filled order number shows the reply has been applied before the cancel is pressed.
        idleUntil(() -> text(waiting, R.id.od0_tv_ordernum).length() > 0);
        answer("/WMHFriend/Customization/userCancelOrder", "null");
        confirm(waiting, R.id.od0_bt_right);
        idleUntil(waiting::isFinishing);
        // The cancel request carries the order's id cu5 as custom_id.
        assertTrue(sent("/WMHFriend/Customization/userCancelOrder").contains("\"custom_id\":\"cu5\""));
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());

        answer("/WMHFriend/Customization/myOrderAccomplish", "{\"order_number\":\"CU6\",\"author_data\":{\"nickname\":\"托尼\",\"score\":\"90\"}}");
        // The refund sends the id extra o6 as order_id; the reply itself carries no id.
        UserOrderDetail2Activity paid = Robolectric.buildActivity(UserOrderDetail2Activity.class, new Intent().putExtra("id", "o6")).setup().get();
        idleUntil(() -> text(paid, R.id.od2_tv_ordernum).length() > 0);
        // The stylist's name is read from the nested author_data object.
        assertEquals("托尼", text(paid, R.id.od2_tv_authername));
        answer("/WMHFriend/Customization/userReimburse", "null");
        confirm(paid, R.id.od2_bt_right);
        idleUntil(paid::isFinishing);
        assertTrue(sent("/WMHFriend/Customization/userReimburse").contains("\"order_id\":\"o6\""));

        answer("/WMHFriend/Customization/myOrderEvaluate", "{\"order_id\":\"o7\",\"order_number\":\"CU7\",\"score\":\"90\"}");
        UserOrderDetail3Activity done = Robolectric.buildActivity(UserOrderDetail3Activity.class, new Intent().putExtra("id", "o7")).setup().get();
        idleUntil(() -> text(done, R.id.od3_tv_ordernum).length() > 0);
        answer("/WMHFriend/Customization/orderEvaluate", "null");
        // The review is sent with no confirm popup.
        done.findViewById(R.id.od3_bt_ok).performClick();
        idleUntil(done::isFinishing);
        assertTrue(sent("/WMHFriend/Customization/orderEvaluate").contains("\"order_id\":\"o7\""));
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
    }

    @Test
    public void customOrderListOpensTheDetailOfEachStage() throws Exception {
        ServiceOrderTest.signIn();
        // Two rows, one with status 0 and one with status 2 and order_id o2.
        answer("/ShopFriend/Customization/myOrderList", "[{\"status\":\"0\"},{\"status\":\"2\",\"order_id\":\"o2\"}]");
        MyUserOrderActivity act = Robolectric.buildActivity(MyUserOrderActivity.class).setup().get();
        ListView lv = act.findViewById(R.id.myuserorder_lv);
        idleUntil(() -> lv.getAdapter().getCount() == 2);
        assertTrue(sent("/ShopFriend/Customization/myOrderList").contains("\"uuid\":\"u1\""));
        // Row 1, with status 2, starts the paid-order detail for a result, with order_id as its id
        // extra.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        Intent paid = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(UserOrderDetail2Activity.class.getName(), paid.getComponent().getClassName());
        assertEquals("o2", paid.getStringExtra("id"));
    }
}
