/*
 * Drives the stylist's order screens against stubbed routes: service and custom order lists with
 * their detail screens, quoting a price for a custom request, cancelling orders, agreeing to a
 * refund, and a custom order list whose rows quote, open and delete. Each step stubs a route
 * before the action that calls it, waits with idleUntil for a visible change or for the activity
 * to finish, and checks the raw JSON text the server recorded.
 */
package com.hf.ccwjbao.activity.authororder;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.ServiceOrderTest;
import com.hf.ccwjbao.activity.mine.AuthorNormalOrderListActivity;
import com.hf.ccwjbao.activity.neworder.AuthorNormalOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StylistOrdersTest extends BackendTest {

    /**
     * Overloads BackendTest.click with a lookup of the view by id.
     */
    private static void click(Activity act, int id) {
        act.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String sent(String route) {
        // Returns the raw json text; tests match substrings such as "price":"80", so the exact
        // quoting and spacing the app writes matter.
        return server.last(route).fields.get("json");
    }

    /**
     * One filter type with an empty id, shared by both list answers; only group_data differs.
     */
    private static final String MENU = "\"type\":[{\"id\":\"\",\"name\":\"全部\"}]";

    @Test
    public void stylistListsServiceAndCustomOrdersAndOpensTheirDetails() throws Exception {
        ServiceOrderTest.signIn();
        answer("/WMHFriend/AuthorOrder/authorOrderList", "{" + MENU + ",\"group_data\":[{\"order_number\":\"N1\",\"title\":\"洗剪吹\"}]}");
        AuthorNormalOrderListActivity list = Robolectric.buildActivity(AuthorNormalOrderListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.myauthororder_lv);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        // performItemClick needs a row view, built fresh from the adapter for position 0.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The service order's order_number, the only field stubbed besides title, arrives as extra
        // id.
        assertEquals("N1", detail.getStringExtra("id"));
        // The detail route starts with /Friend, unlike the list's /WMHFriend, and is stubbed just
        // before the detail screen requests it.
        answer("/Friend/AuthorOrder/authorOrderDetail", "{\"order_number\":\"N1\",\"type\":\"1\",\"is_eva\":\"2\"}");
        AuthorNormalOrderDetailActivity nd = Robolectric.buildActivity(AuthorNormalOrderDetailActivity.class, detail).setup().get();
        // tv1 stays empty until the detail answer has been bound.
        idleUntil(() -> text(nd, R.id.tv1).length() > 0);
        assertEquals("订单编号: N1", text(nd, R.id.tv1));

        answer("/WMHFriend/Customization/authorOrderList", "{" + MENU + ",\"group_data\":[{\"id\":\"c7\",\"status\":\"1\",\"order_number\":\"C7\"}]}");
        // bt2 switches the same list view to custom orders, which come from a separate route.
        click(list, R.id.bt2);
        // Also waiting for the custom route keeps the service list's single row from satisfying
        // the count early.
        idleUntil(() -> server.last("/WMHFriend/Customization/authorOrderList") != null && lv.getAdapter().getCount() == 1);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // Custom orders open for a result; status 1 leads to AuthorOrderDetail1Activity, and the
        // extra is the record id c7, not the order number.
        Intent custom = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AuthorOrderDetail1Activity.class.getName(), custom.getComponent().getClassName());
        assertEquals("c7", custom.getStringExtra("id"));
    }

    @Test
    public void stylistQuotesForACustomRequestOnlyWithAPositivePrice() throws Exception {
        ServiceOrderTest.signIn();
        answer("/WMHFriend/Customization/authorOrderDetail", "{\"order_number\":\"C1\",\"custom_id\":\"cu1\",\"min_price\":\"50\",\"max_price\":\"100\"}");
        AuthorOrderDetail0Activity act = Robolectric.buildActivity(AuthorOrderDetail0Activity.class, new Intent().putExtra("id", "o1")).setup().get();
        // The order number filling in marks the detail answer as handled.
        idleUntil(() -> text(act, R.id.aod0_tv_ordernum).length() > 0);
        // min_price 50 and max_price 100 are shown as one range text.
        assertEquals("50元-100元", text(act, R.id.aod0_tv_price));
        // Three attempts, an empty field, 0 and 8.5, each must be refused without any request.
        click(act, R.id.aod0_bt_ok);
        ((EditText) act.findViewById(R.id.aod0_ed_price)).setText("0");
        click(act, R.id.aod0_bt_ok);
        ((EditText) act.findViewById(R.id.aod0_ed_price)).setText("8.5");
        click(act, R.id.aod0_bt_ok);
        // last gives null when the route was never requested.
        assertNull(server.last("/WMHFriend/Customization/authorTakeOrder"));

        ((EditText) act.findViewById(R.id.aod0_ed_price)).setText("80");
        // 80 lies within the 50 to 100 range; the success answer carries null data.
        answer("/WMHFriend/Customization/authorTakeOrder", "null");
        click(act, R.id.aod0_bt_ok);
        // Finishing is the visible sign that the quote succeeded.
        idleUntil(act::isFinishing);
        String sent = sent("/WMHFriend/Customization/authorTakeOrder");
        // The sent text doubles as the failure message, so a failing run shows what was actually
        // sent.
        assertTrue(sent, sent.contains("\"custom_id\":\"cu1\"") && sent.contains("\"price\":\"80\""));
        // The quote screen reports RESULT_OK to the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    }

    @Test
    public void stylistCancelsAnAcceptedOrderAndAgreesToARefund() throws Exception {
        ServiceOrderTest.signIn();
        answer("/WMHFriend/Customization/authorOrderDetail", "{\"id\":\"o2\",\"order_number\":\"C2\",\"custom_id\":\"cu2\",\"rest_time\":\"100\"}");
        AuthorOrderDetail1Activity act = Robolectric.buildActivity(AuthorOrderDetail1Activity.class,
                new Intent().putExtra("id", "o2").putExtra("status", "1")).setup().get();
        idleUntil(() -> text(act, R.id.aod1_tv_ordernum).length() > 0);
        // aod1_bt_right opens a confirmation popup whose bt1 confirms.
        click(act, R.id.aod1_bt_right);
        // The cancel answer is stubbed before the confirm click that sends the request.
        answer("/WMHFriend/Customization/authorCancelOrder", "null");
        shadowOf(act.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt1).performClick();
        idleUntil(act::isFinishing);
        // Cancelling an accepted order sends custom_id, while the paid-order cancel below sends
        // the order id.
        assertTrue(sent("/WMHFriend/Customization/authorCancelOrder").contains("\"custom_id\":\"cu2\""));

        AuthorOrderDetail2Activity paid = Robolectric.buildActivity(AuthorOrderDetail2Activity.class,
                new Intent().putExtra("id", "o2").putExtra("status", "2")).setup().get();
        idleUntil(() -> text(paid, R.id.aod2_tv_ordernum).length() > 0);
        click(paid, R.id.aod2_bt_right);
        answer("/WMHFriend/Customization/authorCancelPayorder", "null");
        shadowOf(paid.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt1).performClick();
        idleUntil(paid::isFinishing);
        assertTrue(sent("/WMHFriend/Customization/authorCancelPayorder").contains("\"id\":\"o2\""));

        AuthorOrderDetail9Activity refund = Robolectric.buildActivity(AuthorOrderDetail9Activity.class,
                new Intent().putExtra("id", "o2").putExtra("status", "9")).setup().get();
        idleUntil(() -> text(refund, R.id.aod9_tv_ordernum).length() > 0);
        // A status 0 answer is put directly, bypassing answer, to check that a failure leaves the
        // screen open.
        server.put("/WMHFriend/Customization/authorAgreeRefund", "{\"status\":\"0\",\"info\":\"失败\"}");
        click(refund, R.id.aod9_bt_ok);
        // This only waits for the request to be recorded, not answered; the sleep and idle give
        // the failure time to reach the screen.
        idleUntil(() -> server.last("/WMHFriend/Customization/authorAgreeRefund") != null);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!refund.isFinishing());
        // Replacing the stub with a success lets the same button finish the screen with RESULT_OK.
        answer("/WMHFriend/Customization/authorAgreeRefund", "null");
        click(refund, R.id.aod9_bt_ok);
        idleUntil(refund::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
    }

    @Test
    public void stylistCustomOrderListQuotesOpensAndDeletesARefundedOne() throws Exception {
        ServiceOrderTest.signIn();
        // Three orders in statuses 0, 2 and 4, whose row buttons act differently.
        answer("/AppFriend/Customization/authorOrderList", "[{\"id\":\"a0\",\"status\":\"0\",\"rest_time\":\"600\"},"
                + "{\"id\":\"a2\",\"status\":\"2\"},{\"id\":\"a4\",\"status\":\"4\"}]");
        MyAuthorOrderActivity act = Robolectric.buildActivity(MyAuthorOrderActivity.class).setup().get();
        ListView lv = act.findViewById(R.id.myauthororder_lv);
        idleUntil(() -> lv.getAdapter().getCount() == 3);
        // onCreate and onResume each load the list: both answers come before the delete
        settle();
        // Row 0, in status 0, has a button that opens the quote screen for a result with its id.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent quote = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(AuthorOrderDetail0Activity.class.getName(), quote.getComponent().getClassName());
        assertEquals("a0", quote.getStringExtra("id"));
        // Clicking row 1, in status 2, opens AuthorOrderDetail2Activity.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        assertEquals(AuthorOrderDetail2Activity.class.getName(),
                shadowOf(act).getNextStartedActivityForResult().intent.getComponent().getClassName());

        answer("/AppFriend/Customization/authorDelOrder", "null");
        // The status 4 row's button deletes it, and the count dropping from 3 to 2 shows the list
        // was updated.
        lv.getAdapter().getView(2, null, lv).findViewById(R.id.bt).performClick();
        idleUntil(() -> lv.getAdapter().getCount() == 2);
        assertEquals(2, lv.getAdapter().getCount());
        // The delete request names the row's id, a4.
        assertTrue(sent("/AppFriend/Customization/authorDelOrder").contains("\"id\":\"a4\""));
    }
}
