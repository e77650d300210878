/*
 * Tests the service-goods order screen CreatOrderActivity and the group payment screen that
 * follows it. The order screen loads goods, coupons and balance from goodsBooking and works out
 * the total from the chosen coupon and the balance switch. It then posts OfferedAddOrder and opens
 * payment, or goes straight to success when the order is free. The payment paths cover Alipay and
 * WeChat, each of which reaches success only when the next pay result is answered as paid. signIn
 * is public because other tests call it to put a signed-in user into the "user" preferences.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.utils.JsonHelper;
import com.tencent.mm.pay.WechatPayService;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServiceOrderTest extends BackendTest {

    /** Stores a signed-in user as the app's login does. */
    public static void signIn() {
        // Only the uuid "u1" is set. The user is stored as JSON under the key "json" in the "user"
        // preferences.
        UserBean user = new UserBean();
        user.setUuid("u1");
        SPUtils.getInstance("user").put("json", JsonHelper.toJson(user));
    }

    /**
     * Answers goodsBooking before the screen is built, because loading starts during setup. It
     * returns only after the goods name is shown. The answer gives a price of 100, a balance of 10
     * and one coupon with a par value of 20, which the total checks below rely on.
     */
    private CreatOrderActivity openOrder() throws Exception {
        answer("/WMHShop/Shop/goodsBooking", "{\"goods_name\":\"洗剪吹\",\"shop_name\":\"一号店\",\"price\":\"100\","
                + "\"org_price\":\"150\",\"points_probability\":\"0.1\",\"user_points\":\"50\",\"user_balance\":\"10\","
                + "\"is_activity_type\":\"1\",\"coupon_list\":[{\"id\":\"c1\",\"par_value\":\"20\",\"coupon_mode_id\":\"1\"}]}");
        signIn();
        CreatOrderActivity act = Robolectric.buildActivity(CreatOrderActivity.class, new Intent().putExtra("id", "g1")).setup().get();
        TextView name = act.findViewById(R.id.servergoods_tv_goodsname);
        idleUntil(() -> name.getText().length() > 0);
        return act;
    }

    @Test
    public void aBalanceSwitchedOnBeforeTheGoodsHaveLoadedIsNotCounted() throws Exception {
        signIn();
        // goodsBooking is not answered here, so the goods never load and no price is known.
        CreatOrderActivity act = Robolectric.buildActivity(CreatOrderActivity.class, new Intent().putExtra("id", "g1")).setup().get();
        settle();
        ((Switch) act.findViewById(R.id.creatorder_sw_red)).setChecked(true);
        // With no goods loaded, switching the balance on leaves the total empty instead of
        // computing it from nothing.
        assertEquals("", ((TextView) act.findViewById(R.id.creatorder_tv_totalprice)).getText().toString());
    }

    @Test
    public void serviceOrderWithCouponAndBalanceIsPaidThroughAlipay() throws Exception {
        CreatOrderActivity act = openOrder();
        assertEquals("洗剪吹", ((TextView) act.findViewById(R.id.servergoods_tv_goodsname)).getText().toString());
        // The single answered coupon is reported as "1张可用".
        assertEquals("1张可用", ((TextView) act.findViewById(R.id.creatorder_tv_coupon)).getText().toString());
        assertTrue(server.last("/WMHShop/Shop/goodsBooking").fields.get("json").contains("\"id\":\"g1\""));

        act.findViewById(R.id.creatorder_bt_coupon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(act.getApplication()).getLatestPopupWindow();
        ListView coupons = pop.getContentView().findViewById(R.id.lv);
        assertEquals(1, coupons.getAdapter().getCount());
        // Picking row 0 applies coupon "c1", which must appear as coupon_id in the order request.
        coupons.performItemClick(coupons.getAdapter().getView(0, null, coupons), 0, 0);
        ((Switch) act.findViewById(R.id.creatorder_sw_red)).setChecked(true);
        // The total is 100 − 20 for the coupon − 10 for the balance = 70, shown as "￥70.00" and
        // posted as price "70.0" with user_balance "10.0".
        assertEquals("￥70.00", ((TextView) act.findViewById(R.id.creatorder_tv_totalprice)).getText().toString());

        answer("/WMHShop/Shop/OfferedAddOrder", "{\"order_num\":\"N1\",\"pay_price\":\"70\"}");
        act.findViewById(R.id.creatorder_bt_ok).performClick();
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        String sent = server.last("/WMHShop/Shop/OfferedAddOrder").fields.get("json");
        assertTrue(sent, sent.contains("\"coupon_id\":\"c1\"") && sent.contains("\"user_balance\":\"10.0\"")
                && sent.contains("\"price\":\"70.0\""));
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(PayForGroupActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("N1", pay.getStringExtra("num"));

        PayForGroupActivity payAct = Robolectric.buildActivity(PayForGroupActivity.class, pay).setup().get();
        // The payment screen shows the reply's pay_price "70" as "￥70".
        assertEquals("￥70", ((TextView) payAct.findViewById(R.id.pay_tv_price)).getText().toString());
        answer("/Friend/Currency/getOrderString", "{\"orderString\":\"o\"}");
        // No pay result is answered for this first Alipay tap. The order string is still fetched,
        // but after waiting no screen is started.
        payAct.findViewById(R.id.pay_bt_ali).performClick();
        idleUntil(() -> server.last("/Friend/Currency/getOrderString") != null);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(payAct).getNextStartedActivity());

        // Once "9000" is answered, a second tap reaches PaySuccessActivity with "from" 3, and the
        // order-string request carries the order number "N1".
        PayTask.answerNextPay("9000");
        payAct.findViewById(R.id.pay_bt_ali).performClick();
        idleUntil(() -> shadowOf(payAct).peekNextStartedActivity() != null);
        Intent done = shadowOf(payAct).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(3, done.getIntExtra("from", 0));
        assertTrue(server.last("/Friend/Currency/getOrderString").fields.get("json").contains("N1"));
    }

    @Test
    public void refusedOrFreeOrdersAndWechatPaysOnlyWhenPaid() throws Exception {
        CreatOrderActivity act = openOrder();
        // The body is stored as given, with status "0" and an info message. A refused order must
        // open no screen.
        server.put("/WMHShop/Shop/OfferedAddOrder", "{\"status\":\"0\",\"info\":\"库存不足\"}");
        act.findViewById(R.id.creatorder_bt_ok).performClick();
        idleUntil(() -> server.last("/WMHShop/Shop/OfferedAddOrder") != null);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(act).getNextStartedActivity());

        // A pay_price of "0" skips the payment screen and opens PaySuccessActivity directly.
        answer("/WMHShop/Shop/OfferedAddOrder", "{\"order_num\":\"N2\",\"pay_price\":\"0\"}");
        act.findViewById(R.id.creatorder_bt_ok).performClick();
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        // The payment screen is built from hand-made extras here rather than from an order screen.
        PayForGroupActivity payAct = Robolectric.buildActivity(PayForGroupActivity.class, new Intent()
                .putExtra("from", 3).putExtra("num", "N3").putExtra("price", "12.5")
                .putExtra("wechat", "http://shop.example/w/")).setup().get();
        // Without a WeChat result answered, tapping WeChat only finishes the screen and starts
        // nothing.
        payAct.findViewById(R.id.pay_bt_wx).performClick();
        idleUntil(payAct::isFinishing);
        assertTrue(payAct.isFinishing());
        assertNull(shadowOf(payAct).getNextStartedActivity());

        PayForGroupActivity paid = Robolectric.buildActivity(PayForGroupActivity.class, new Intent()
                .putExtra("from", 3).putExtra("num", "N3").putExtra("price", "12.5")
                .putExtra("wechat", "http://shop.example/w/")).setup().get();
        // With PAID answered, the same WeChat tap starts PaySuccessActivity before the screen
        // finishes.
        WechatPayService.answerNextPay(WechatPayService.PAID);
        paid.findViewById(R.id.pay_bt_wx).performClick();
        idleUntil(paid::isFinishing);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }
}
