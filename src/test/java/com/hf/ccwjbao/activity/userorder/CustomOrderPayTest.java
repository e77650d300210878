/*
 * Covers paying a stylist's offer on a custom order that already has stylists, and cancelling that
 * order. openDetail signs in, serves one offer and waits for its row. The pay button's Intent is
 * then replayed into PayActivity, and the tests check which screens finish after an Alipay or a
 * WeChat attempt.
 */
package com.hf.ccwjbao.activity.userorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.ServiceOrderTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomOrderPayTest extends BackendTest {

    private UserOrderDetail1Activity openDetail() throws Exception {
        ServiceOrderTest.signIn();
        answer("/WMHFriend/Customization/myOrderYet", "{\"id\":\"cu1\",\"order_number\":\"CU1\",\"price\":\"100\",\"receiving_num\":\"1\","
                + "\"author_list\":[{\"nickname\":\"托尼\",\"price\":\"88\",\"score\":\"90\",\"order_number\":\"CU1-1\"}]}");
        UserOrderDetail1Activity act = Robolectric.buildActivity(UserOrderDetail1Activity.class).setup().get();
        ListView lv = act.findViewById(R.id.od1_lv);
        // The adapter also counts header views, so a count above one means the offer row has been
        // added.
        idleUntil(() -> lv.getAdapter().getCount() > 1);
        return act;
    }

    @Test
    public void stylistOfferOfACustomOrderIsPaidThroughAlipay() throws Exception {
        UserOrderDetail1Activity act = openDetail();
        ListView lv = act.findViewById(R.id.od1_lv);
        assertEquals("共1名手艺人接单", ((TextView) lv.findViewById(R.id.od1_tv_authornum)).getText().toString());
        HeaderViewListAdapter wrapped = (HeaderViewListAdapter) lv.getAdapter();
        // The header wrapper is bypassed so that position 0 is the first offer, not a header.
        wrapped.getWrappedAdapter().getView(0, null, lv).findViewById(R.id.bt_pay).performClick();
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());

        PayActivity payAct = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        // The amount shown is the offer's 88, not the order's 100.
        assertEquals("￥88", ((TextView) payAct.findViewById(R.id.pay_tv_price)).getText().toString());
        payAct.findViewById(R.id.pay_bt_ali).performClick();
        // This first Alipay attempt has no queued answer; the sleep lets its background call
        // return before idling, and the screen must stay open.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(payAct.isFinishing());

        // Once the next pay is answered with 9000, both the pay screen and the order detail
        // finish.
        PayTask.answerNextPay("9000");
        payAct.findViewById(R.id.pay_bt_ali).performClick();
        idleUntil(payAct::isFinishing);
        assertTrue(payAct.isFinishing() && act.isFinishing());
    }

    @Test
    public void unpaidWechatClosesThePayScreenAndACustomOrderIsCancelled() throws Exception {
        UserOrderDetail1Activity act = openDetail();
        // Started with a hand-built json extra instead of the detail's Intent.
        PayActivity payAct = Robolectric.buildActivity(PayActivity.class, new Intent()
                .putExtra("json", "{\"price\":\"88\",\"order_number\":\"CU1-1\"}")).setup().get();
        // An unpaid WeChat attempt closes only the pay screen, and the order detail stays open.
        payAct.findViewById(R.id.pay_bt_wx).performClick();
        idleUntil(payAct::isFinishing);
        assertTrue(payAct.isFinishing());
        assertFalse(act.isFinishing());

        act.findViewById(R.id.od1_bt_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cancel reply is queued after the popup opens but before bt1 confirms, since the
        // request goes out only on confirm.
        answer("/WMHFriend/Customization/userCancelOrder", "null");
        shadowOf(act.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt1).performClick();
        idleUntil(act::isFinishing);
        // The order's id cu1 goes out as custom_id inside the json field, and the detail returns
        // RESULT_OK.
        assertTrue(server.last("/WMHFriend/Customization/userCancelOrder").fields.get("json").contains("\"custom_id\":\"cu1\""));
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    }
}
