/*
 * Robolectric tests that walk the group-buy screens against a stubbed backend. Each step registers
 * a reply with answer before the screen that requests it is built or clicked. It then waits with
 * idleUntil for the asynchronous load and checks both the JSON the screen sent and the Intent it
 * started. Captured Intents are handed to the next buildActivity, so extras such as the order
 * number travel from the list to the join, order and payment screens.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.AllGroupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupBuyTest extends BackendTest {

    /**
     * Clicks a view and returns the Intent it started. Peeking lets the wait poll without
     * consuming the start, and getNextStartedActivity then removes it so later calls see only
     * later starts.
     */
    private static Intent clickAndGetStarted(android.app.Activity act, int id) throws InterruptedException {
        act.findViewById(id).performClick();
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        return shadowOf(act).getNextStartedActivity();
    }

    @Test
    public void joiningAnOpenGroupLeadsToItsPayment() throws Exception {
        ServiceOrderTest.signIn();
        // Two authors are listed; row 0 carries order_number G100 and goods_id g7, the values
        // later asserted in the join and order requests.
        answer("/WMHFriend/Activity/groupList", "{\"author_list\":[{\"nickname\":\"小红\",\"group_num\":\"3\","
                + "\"average_score\":\"4.5\",\"order_number\":\"G100\",\"goods_id\":\"g7\"},"
                + "{\"nickname\":\"小明\",\"group_num\":\"2\",\"average_score\":\"5\",\"order_number\":\"G101\",\"goods_id\":\"g8\"}]}");
        AllGroupActivity all = Robolectric.buildActivity(AllGroupActivity.class).setup().get();
        ListView list = all.findViewById(R.id.allgroup_lv);
        idleUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView builds a fresh row outside the list, whose button can be
        // clicked directly; group_num "3" is shown as 发起了3人团.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        assertEquals("发起了3人团", ((TextView) row.findViewById(R.id.groupname)).getText().toString());
        row.findViewById(R.id.bt_cantuan).performClick();
        // The join button starts its screen synchronously, so no wait is needed here; ordernum is
        // G100 from row 0.
        Intent join = shadowOf(all).getNextStartedActivity();
        assertEquals("G100", join.getStringExtra("ordernum"));

        answer("/WMHFriend/FriendGroup/Offered", "{\"nickname\":\"小红\",\"group_num\":\"3\",\"overplus\":\"1\","
                + "\"average_score\":\"4.5\",\"endtime\":\"3600\",\"in_user\":[{},{}]}");
        // Passing the list's Intent gives this screen ordernum G100, which its Offered request
        // carries as common_order_num.
        JoinGroupActivity joinAct = Robolectric.buildActivity(JoinGroupActivity.class, join).setup().get();
        idleUntil(() -> text(joinAct, R.id.joingroup_tv_nick).length() > 0);
        assertEquals("发起了3人团", text(joinAct, R.id.joingroup_tv_num));
        assertTrue(server.last("/WMHFriend/FriendGroup/Offered").fields.get("json").contains("\"common_order_num\":\"G100\""));

        // joinCoupon can be stubbed after this click because the order screen requests it once it
        // is built on the next lines.
        Intent order = clickAndGetStarted(joinAct, R.id.joingroup_bt_share);
        answer("/WMHFriend/FriendGroup/joinCoupon", "{\"goods_name\":\"烫发\",\"tag_name\":\"[拼]\",\"org_price\":\"100\","
                + "\"dis_price\":\"60\",\"group_mode_id\":\"m3\"}");
        CreatJoinOrderActivity orderAct = Robolectric.buildActivity(CreatJoinOrderActivity.class, order).setup().get();
        idleUntil(() -> text(orderAct, R.id.cjgo_tv_goodsname).length() > 0);
        assertEquals("[拼]烫发", text(orderAct, R.id.cjgo_tv_goodsname));
        assertTrue(server.last("/WMHFriend/FriendGroup/joinCoupon").fields.get("json").contains("\"common_order_num\":\"G100\""));

        // OfferedAddOrder must be answered before the pay click, since the click sends it and the
        // payment screen opens on its reply.
        answer("/WMHFriend/FriendGroup/OfferedAddOrder", "{\"order_num\":\"J1\",\"pay_price\":\"60\"}");
        Intent pay = clickAndGetStarted(orderAct, R.id.cjgo_bt_pay);
        String sent = server.last("/WMHFriend/FriendGroup/OfferedAddOrder").fields.get("json");
        // goods_id g7 came from the list row and group_mode_id m3 from the joinCoupon reply; price
        // is dis_price 60 written as the double 60.0.
        assertTrue(sent, sent.contains("\"goods_id\":\"g7\"") && sent.contains("\"group_mode_id\":\"m3\"")
                && sent.contains("\"price\":\"60.0\""));
        assertEquals(PayForGroupActivity.class.getName(), pay.getComponent().getClassName());
        // from 2 marks a join payment; starting a group uses 1 and a VIP order 16 in these tests.
        assertEquals(2, pay.getIntExtra("from", 0));
        assertEquals("J1", pay.getStringExtra("num"));
    }

    @Test
    public void joiningWithACouponSpendsTheCouponItTakesOff() throws Exception {
        ServiceOrderTest.signIn();
        // One coupon worth 5 with threshold 30: the discounted price 60 meets the threshold, so 60
        // − 5 = 55 is sent as 55.0 together with coupon_id c1 and is_use_coupon 1.
        answer("/WMHFriend/FriendGroup/joinCoupon", "{\"org_price\":\"100\",\"dis_price\":\"60\",\"group_mode_id\":\"m3\","
                + "\"coupon_list\":[{\"id\":\"c1\",\"par_value\":\"5\",\"threshold\":\"30\"}]}");
        CreatJoinOrderActivity orderAct = Robolectric.buildActivity(CreatJoinOrderActivity.class,
                new Intent().putExtra("id", "G100").putExtra("goodsid", "g7")).setup().get();
        idleUntil(() -> text(orderAct, R.id.cjgo_tv_disprice).length() > 0);
        answer("/WMHFriend/FriendGroup/OfferedAddOrder", "{\"order_num\":\"J1\",\"pay_price\":\"55\"}");
        clickAndGetStarted(orderAct, R.id.cjgo_bt_pay);
        String sent = server.last("/WMHFriend/FriendGroup/OfferedAddOrder").fields.get("json");
        assertTrue(sent, sent.contains("\"price\":\"55.0\"") && sent.contains("\"coupon_id\":\"c1\"")
                && sent.contains("\"is_use_coupon\":\"1\""));
    }

    @Test
    public void theDistanceFilterOpensItsMenuAndReloadsForTheChoice() throws Exception {
        ServiceOrderTest.signIn();
        // Two distance options, 全部 with an empty id and 1km with id 1000; author_list is empty, so
        // only the menu matters.
        answer("/WMHFriend/Activity/groupList", "{\"nearby\":[{\"id\":\"\",\"name\":\"全部\"},{\"id\":\"1000\",\"name\":\"1km\"}],"
                + "\"intelligent\":[{\"id\":\"1\",\"name\":\"智能排序\"}],\"author_list\":[]}");
        AllGroupActivity all = Robolectric.buildActivity(AllGroupActivity.class).setup().get();
        ListView menu = all.findViewById(R.id.allgroup_menu);
        // Wait for the first groupList request, then settle so pending UI work is done before the
        // menu is checked hidden.
        idleUntil(() -> server.last("/WMHFriend/Activity/groupList") != null);
        settle();
        assertTrue(!menu.isShown());
        click(all.findViewById(R.id.allgroup_bt_dis));
        assertTrue(menu.isShown());
        assertEquals(2, menu.getAdapter().getCount());
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        assertTrue(!menu.isShown());
        assertEquals("1km", text(all, R.id.allgroup_tv_dis));
        // A groupList request already exists from the first load, so the wait looks for one whose
        // JSON carries nearby 1000 rather than for any request.
        idleUntil(() -> server.last("/WMHFriend/Activity/groupList").fields.get("json").contains("\"nearby\":\"1000\""));
        assertTrue(server.last("/WMHFriend/Activity/groupList").fields.get("json").contains("\"nearby\":\"1000\""));
    }

    @Test
    public void startingAGroupSendsTheChosenSizeAndCount() throws Exception {
        ServiceOrderTest.signIn();
        // Two group modes: m1 at 40 for 2 people and m2 at 30 for 3.
        answer("/WMHFriend/FriendGroup/goodsBooking", "{\"goods_name\":\"染发\",\"org_price\":\"60\",\"dis_price\":\"45\","
                + "\"group_list\":[{\"id\":\"m1\",\"name\":\"2人团\",\"group_price\":\"40\",\"group_num\":\"2\"},"
                + "{\"id\":\"m2\",\"name\":\"3人团\",\"group_price\":\"30\",\"group_num\":\"3\"}]}");
        CreatGroupActivity act = Robolectric.buildActivity(CreatGroupActivity.class, new Intent().putExtra("id", "g9")).setup().get();
        ViewGroup tags = act.findViewById(R.id.creatgroup_tfl);
        idleUntil(() -> tags.getChildCount() == 2);
        // Before any choice the first mode is used: 40 × 1 = ￥40.0.
        assertEquals("￥40.0", text(act, R.id.creatgroup_tv_total));

        // Tag 1 selects m2; after three plus presses the count reads 3 and the total is 3 × 30 =
        // ￥90.0.
        tags.getChildAt(1).performClick();
        act.findViewById(R.id.creatgroup_bt_plus).performClick();
        // Idling the main looper after each press lets its queued work run before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(R.id.creatgroup_bt_plus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(R.id.creatgroup_bt_plus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", text(act, R.id.creatgroup_tv_nums));
        assertEquals("￥90.0", text(act, R.id.creatgroup_tv_total));

        answer("/WMHFriend/FriendGroup/initiateAddOrder", "{\"order_num\":\"C1\",\"pay_price\":\"90\"}");
        Intent pay = clickAndGetStarted(act, R.id.creatgroup_bt_pay);
        String sent = server.last("/WMHFriend/FriendGroup/initiateAddOrder").fields.get("json");
        // With no coupon list in the reply, is_use_coupon is 2, against 1 when a coupon was spent
        // in the join test.
        assertTrue(sent, sent.contains("\"buy_num\":\"3\"") && sent.contains("\"group_mode_id\":\"m2\"")
                && sent.contains("\"is_use_coupon\":\"2\"") && sent.contains("\"price\":\"90.0\""));
        assertEquals(1, pay.getIntExtra("from", 0));
        // The price extra is pay_price from the reply as sent, 90, not the locally shown 90.0.
        assertEquals("90", pay.getStringExtra("price"));
    }

    @Test
    public void aCouponComesOffTheGroupPrice() throws Exception {
        ServiceOrderTest.signIn();
        answer("/WMHFriend/FriendGroup/goodsBooking", "{\"org_price\":\"60\",\"dis_price\":\"45\","
                + "\"coupon_list\":[{\"id\":\"c1\",\"par_value\":\"5\",\"threshold\":\"30\"}],"
                + "\"group_list\":[{\"id\":\"m1\",\"name\":\"2人团\",\"group_price\":\"40\",\"group_num\":\"2\"}]}");
        CreatGroupActivity act = Robolectric.buildActivity(CreatGroupActivity.class, new Intent().putExtra("id", "g9")).setup().get();
        idleUntil(() -> ((ViewGroup) act.findViewById(R.id.creatgroup_tfl)).getChildCount() == 1);
        assertEquals("￥40.0", text(act, R.id.creatgroup_tv_total));
        // One plus press gives 2 × 40 = ￥80.0; as 80 meets the threshold 30, the coupon worth 5
        // brings it to 80 − 5 = ￥75.0.
        click(act.findViewById(R.id.creatgroup_bt_plus));
        assertEquals("￥80.0", text(act, R.id.creatgroup_tv_total));
        assertEquals("￥75.0", text(act, R.id.creatgroup_tv_disprice));
    }

    @Test
    public void retryingAFailedGroupPaymentPaysTheSameOrder() throws Exception {
        // No sign-in is needed: the failed order's JSON arrives as an extra, and bt_go restarts
        // payment from it with from 1, num C1 and price 90.
        PayFailActivity fail = Robolectric.buildActivity(PayFailActivity.class, new Intent().putExtra("id", 1)
                .putExtra("json", "{\"order_num\":\"C1\",\"pay_price\":\"90\"}")).setup().get();
        Intent pay = clickAndGetStarted(fail, R.id.bt_go);
        assertEquals(1, pay.getIntExtra("from", 0));
        assertEquals("C1", pay.getStringExtra("num"));
        assertEquals("90", pay.getStringExtra("price"));
        assertTrue(pay.getStringExtra("wechat").endsWith("/order_number/"));
    }

    @Test
    public void joiningNeedsALoginAndARefusedGroupOrderStays() throws Exception {
        com.blankj.utilcode.util.SPUtils.getInstance("user").clear();
        answer("/WMHFriend/FriendGroup/Offered", "{\"nickname\":\"小红\",\"group_num\":\"2\",\"overplus\":\"1\","
                + "\"average_score\":\"4\",\"endtime\":\"60\",\"in_user\":[]}");
        ActivityController<JoinGroupActivity> c = Robolectric.buildActivity(JoinGroupActivity.class,
                new Intent().putExtra("ordernum", "G1").putExtra("id", "g1"));
        JoinGroupActivity joinAct = c.setup().get();
        idleUntil(() -> text(joinAct, R.id.joingroup_tv_nick).length() > 0);
        joinAct.findViewById(R.id.joingroup_bt_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without login the join button opens a dialog and starts nothing.
        assertNull(shadowOf(joinAct).getNextStartedActivity());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        ServiceOrderTest.signIn();
        answer("/WMHFriend/FriendGroup/goodsBooking", "{\"org_price\":\"60\",\"dis_price\":\"45\","
                + "\"group_list\":[{\"id\":\"m1\",\"name\":\"2人团\",\"group_price\":\"40\",\"group_num\":\"2\"}]}");
        // server.put sets the raw reply, here status 0 with a message; the screen must then stay
        // put and start no payment screen.
        server.put("/WMHFriend/FriendGroup/initiateAddOrder", "{\"status\":\"0\",\"info\":\"活动已结束\"}");
        CreatGroupActivity act = Robolectric.buildActivity(CreatGroupActivity.class, new Intent().putExtra("id", "g9")).setup().get();
        idleUntil(() -> ((ViewGroup) act.findViewById(R.id.creatgroup_tfl)).getChildCount() == 1);
        act.findViewById(R.id.creatgroup_bt_pay).performClick();
        idleUntil(() -> server.last("/WMHFriend/FriendGroup/initiateAddOrder") != null);
        // The wait only proves the request was recorded; the sleep and idle let the reply reach
        // the main thread, otherwise the assertNull could pass early.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
