/*
 * Drives each order-detail screen against routes answered in advance. open() answers a screen's
 * detail route with an order built at a chosen status. Buttons and the confirming popup then fire
 * cancel, refund or pay actions, and the tests check the request sent, whether the screen finishes
 * and its result code. SCREENS holds one row per screen, so the cancel and refund tests repeat the
 * same steps for every screen. The pay tests also follow one order through PayForGroupActivity to
 * an Alipay payment whose outcome is set beforehand.
 */
package com.hf.ccwjbao.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.PayForGroupActivity;
import com.hf.ccwjbao.activity.home.ServiceOrderTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cancelling an unpaid order and asking a refund for a paid one, from each order detail screen. */
public class OrderDetailActionsTest extends BackendTest {

    /** Detail screen, its detail route, its right button, the cancel route, the refund route, the status that offers a refund. */
    private static final Object[][] SCREENS = {
            {GroupOrderDetailActivity.class, "/WMHFriend/OrderDetail/groupOrderDetail", R.id.god_bt_right,
                    "/WMHFriend/OrderDetail/cancelOrder", "/WMHFriend/FriendGroup/groupRefund", "2"},
            {SecOrderDetailActivity.class, "/Friend/Index/secondOrderDetail", R.id.sec_bt_right,
                    "/Friend/OrderDetail/cancelOrder", "/Friend/FriendGroup/groupRefund", "3"},
            {ActOrderDetailActivity.class, "/WMHFriend/OrderDetail/actOrderDetail", R.id.aod_bt_right,
                    "/WMHFriend/OrderDetail/cancelOrder", "/WMHFriend/FriendGroup/groupRefund", "3"},
            {UnKnowOrderDetailActivity.class, "/WMHFriend/OrderDetail/weiOrderDetail", R.id.od_bt_right,
                    "/WMHFriend/Activity/weiCancelOrder", "/WMHFriend/Activity/weiAppRefund", "1"},
            {OrderDetailActivity.class, "/Friend/OrderDetail/payOrderDetail", R.id.od_bt_right,
                    "/Friend/OrderDetail/cancelOrder", "/Friend/FriendGroup/groupRefund", "3"},
    };

    private static String order(String status) {
        // The same status goes into both order_status and status, and fields of many names are
        // filled, so one body can answer every screen's detail route whichever fields it reads;
        // the order number D1 is what the later checks look for.
        return "{\"order_number\":\"D1\",\"order_status\":\"" + status + "\",\"status\":\"" + status + "\",\"pay_type\":\"1\","
                + "\"average_score\":\"4\",\"score\":\"4\",\"score_order\":\"4\",\"eva_starts\":\"4\",\"group_num\":\"2\",\"group_price\":\"30\",\"price\":\"30\","
                + "\"pay_price\":\"30\",\"in_user\":[],\"residue_time\":\"100\",\"rest_time\":\"100\",\"end_time\":\"100\","
                + "\"expire_time\":\"100\",\"is_author\":\"1\",\"type\":\"4\",\"message_count\":\"0\",\"activityPrice\":\"0\"}";
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Object[] screen, String status) throws Exception {
        // Answered before the activity is built, so the request made during setup gets this body.
        answer((String) screen[1], order(status));
        Activity act = Robolectric.buildActivity((Class<Activity>) screen[0],
                new Intent().putExtra("id", "D1").putExtra("type", "4")).setup().get();
        idleUntil(() -> server.last((String) screen[1]) != null);
        // A logged request does not mean its response has been handled; the pause and the idle
        // give the response time to arrive and run its main-thread work before any button is
        // pressed.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    private static void confirmPopup(Activity act) {
        // Idling first lets the popup opened by the last click appear; bt1 is the button these
        // tests press to go ahead.
        shadowOf(Looper.getMainLooper()).idle();
        View pop = shadowOf(act.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.bt1).performClick();
    }

    @Test
    public void unpaidOrdersAreCancelledFromTheirDetail() throws Exception {
        ServiceOrderTest.signIn();
        for (Object[] screen : SCREENS) {
            Activity act = open(screen, "0");
            // At status 0 the right button opens the cancel popup.
            act.findViewById((Integer) screen[2]).performClick();
            // The cancel route is answered only after the click and before confirming, because the
            // request goes out when the popup is confirmed.
            answer((String) screen[3], "null");
            confirmPopup(act);
            idleUntil(act::isFinishing);
            assertTrue(screen[0] + " not closed", act.isFinishing());
            assertTrue(server.last((String) screen[3]).fields.get("json").contains("D1"));
            // A cancelled detail screen must also report RESULT_OK to its caller.
            assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        }
    }

    @Test
    public void paidOrdersAskARefundAndARefusalKeepsTheScreen() throws Exception {
        ServiceOrderTest.signIn();
        for (Object[] screen : SCREENS) {
            // screen[5] is the status at which that screen's right button offers a refund, for
            // example 2 for the group detail and 1 for UnKnowOrderDetailActivity.
            Activity act = open(screen, (String) screen[5]);
            act.findViewById((Integer) screen[2]).performClick();
            // A status 0 body with an info text is a refusal, and the screen must stay open on it.
            server.put((String) screen[4], "{\"status\":\"0\",\"info\":\"已超过退款期限\"}");
            confirmPopup(act);
            idleUntil(() -> server.last((String) screen[4]) != null);
            // A refusal gives no finish to wait for, so the test waits for the request, then
            // pauses and idles before checking that the screen is still open.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen[0] + " closed on a refusal", !act.isFinishing());

            act.findViewById((Integer) screen[2]).performClick();
            // On the second try a "null" answer lets the refund go through; only the RESULT_OK
            // code is checked, not whether the screen finishes.
            answer((String) screen[4], "null");
            confirmPopup(act);
            idleUntil(() -> shadowOf(act).getResultCode() == Activity.RESULT_OK);
            assertEquals(screen[0] + " refund not confirmed", Activity.RESULT_OK, shadowOf(act).getResultCode());
        }
    }

    @Test
    public void unpaidOrdersArePaidFromTheirDetail() throws Exception {
        ServiceOrderTest.signIn();
        Activity act = open(SCREENS[0], "0");
        // On the group detail at status 0, R.id.bt starts payment with the order number and the
        // price 30 from the built order.
        act.findViewById(R.id.bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(PayForGroupActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("D1", pay.getStringExtra("num"));
        assertEquals("30", pay.getStringExtra("price"));
        // The pay button must start exactly one activity.
        assertNull(shadowOf(act).getNextStartedActivity());

        Activity unknown = open(SCREENS[3], "0");
        // UnKnowOrderDetailActivity's bottom button starts payment with from set to 6, and that
        // intent builds the pay screen below.
        unknown.findViewById(R.id.od_bt_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent cut = shadowOf(unknown).getNextStartedActivity();
        assertEquals(6, cut.getIntExtra("from", 0));
        PayForGroupActivity payAct = Robolectric.buildActivity(PayForGroupActivity.class, cut).setup().get();
        answer("/Friend/Currency/getOrderString", "{\"orderString\":\"o\"}");
        // getOrderString returns a payment string and the next Alipay payment answers 9000; the
        // test expects this to finish both the pay screen and the detail screen beneath it.
        PayTask.answerNextPay("9000");
        payAct.findViewById(R.id.pay_bt_ali).performClick();
        idleUntil(payAct::isFinishing);
        assertTrue(payAct.isFinishing() && unknown.isFinishing());
    }

    @Test
    public void paidServiceOrderDetailPaysCancelsAndLeadsToItsReview() throws Exception {
        ServiceOrderTest.signIn();
        // Only the class and detail route are given, since open reads just the first two entries.
        Object[] screen = {NOrderDetailActivity.class, "/MallShop/Shop/payOrderDetail"};
        Activity act = open(screen, "0");
        // On this screen nod_bt_red starts payment and nod_bt_bb cancels through the popup, using
        // a cancel route that none of the SCREENS rows use.
        act.findViewById(R.id.nod_bt_red).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(PayForGroupActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("D1", pay.getStringExtra("num"));
        act.findViewById(R.id.nod_bt_bb).performClick();
        answer("/MallShop/Shop/cancelGroupOrder", "null");
        confirmPopup(act);
        idleUntil(act::isFinishing);
        assertTrue(server.last("/MallShop/Shop/cancelGroupOrder").fields.get("json").contains("D1"));

        Activity used = open(screen, "4");
        // At status 4 the nod_bt_rb button must lead to ComNOrderActivity.
        used.findViewById(R.id.nod_bt_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.hf.ccwjbao.activity.home.ComNOrderActivity.class.getName(),
                shadowOf(used).getNextStartedActivity().getComponent().getClassName());
    }
}
