/*
 * Checks the review screens and the lottery flow against routes answered in advance. Each review
 * screen is built with its order extra and waits until its detail answer fills a text view. A
 * submit click must then send a request carrying the entered text or chosen author, or send
 * nothing while those are missing. The lottery part sets GlobalConstants.ON before building
 * LotteryActivity, checks the prize and no-prize panels, and then checks the task buttons of
 * GetChanceActivity.
 */
package com.hf.ccwjbao.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.ComNOrderActivity;
import com.hf.ccwjbao.activity.home.ComNOrderAgainActivity;
import com.hf.ccwjbao.activity.home.LotteryActivity;
import com.hf.ccwjbao.activity.home.ServiceOrderTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReviewsAndRewardsTest extends BackendTest {

    /**
     * Idles after every press, so popups and started activities are recorded before the asserts
     * run.
     */
    private static void click(Activity act, int id) {
        act.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String sent(String route) {
        // Fails with an exception if the route has no request yet, so callers first wait for the
        // request or for the screen to finish.
        return server.last(route).fields.get("json");
    }

    @Test
    public void serviceAndOfflineOrdersAreReviewed() throws Exception {
        ServiceOrderTest.signIn();
        answer("/WMHFriend/OrderDetail/groupOrderDetail", "{\"order_number\":\"R1\",\"nickname\":\"托尼\",\"average_score\":\"4分\","
                + "\"service\":[{\"id\":\"t1\",\"name\":\"手法好\"}]}");
        ComNOrderActivity com = Robolectric.buildActivity(ComNOrderActivity.class, new Intent().putExtra("id", "R1")).setup().get();
        idleUntil(() -> text(com, R.id.comnorder_tv_ordernum).length() > 0);
        // The order number is shown after a fixed prefix.
        assertEquals("订单编号: R1", text(com, R.id.comnorder_tv_ordernum));
        ((EditText) com.findViewById(R.id.comnorder_ed)).setText("满意");
        answer("/WMHFriend/OrderDetail/orderEvaluate", "null");
        click(com, R.id.comnorder_bt_ok);
        idleUntil(com::isFinishing);
        assertTrue(sent("/WMHFriend/OrderDetail/orderEvaluate").contains("\"content\":\"满意\""));
        // A submitted review closes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(com).getResultCode());

        answer("/Friend/PetCard/offlineOrderDetail", "{\"order_number\":\"F1\",\"author_uuid\":\"au1\",\"score_order\":\"4\"}");
        // This screen takes its order number under ordernum rather than id.
        OfflineComActivity off = Robolectric.buildActivity(OfflineComActivity.class, new Intent().putExtra("ordernum", "F1")).setup().get();
        idleUntil(() -> text(off, R.id.on).length() > 0);
        answer("/Friend/PetCard/orderEvaluate", "null");
        click(off, R.id.od_bt_bottom);
        // The screen's finishing is not awaited here, so the test waits for the request itself; it
        // must carry the author_uuid from the detail answer.
        idleUntil(() -> server.last("/Friend/PetCard/orderEvaluate") != null);
        assertTrue(sent("/Friend/PetCard/orderEvaluate").contains("\"author_uuid\":\"au1\""));
    }

    @Test
    public void reviewsNeedAStylistOrAText() throws Exception {
        ServiceOrderTest.signIn();
        answer("/WMHFriend/Card/cardEvaluate", "{\"order_number\":\"K1\",\"type\":\"1\",\"author_data\":[{\"uuid\":\"au2\"}]}");
        ComCardHisActivity card = Robolectric.buildActivity(ComCardHisActivity.class, new Intent().putExtra("id", "L1")).setup().get();
        idleUntil(() -> text(card, R.id.cch_tv_ordernum).length() > 0);
        click(card, R.id.cch_bt_ok);
        // Without a chosen author, pressing submit sends nothing.
        assertNull(server.last("/WMHFriend/Card/orderEvaluate"));
        click(card, R.id.cch_bt_author1);
        Intent pick = shadowOf(card).getNextStartedActivityForResult().intent;
        assertEquals(SelectAuthorActivity.class.getName(), pick.getComponent().getClassName());
        // SelectAuthorActivity's result is delivered by hand with a json extra holding uuid au2.
        shadowOf(card).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("json", "{\"uuid\":\"au2\",\"score_show\":\"5\"}"));
        answer("/WMHFriend/Card/orderEvaluate", "null");
        click(card, R.id.cch_bt_ok);
        idleUntil(card::isFinishing);
        assertTrue(sent("/WMHFriend/Card/orderEvaluate").contains("\"author_uuid\":\"au2\""));

        answer("/AppShop/Cart/orderDetail", "{\"goods_list\":[{\"name\":\"洗发水\"}]}");
        ComNOrderAgainActivity again = Robolectric.buildActivity(ComNOrderAgainActivity.class, new Intent().putExtra("id", "og1")).setup().get();
        idleUntil(() -> text(again, R.id.cmo_tv_goodsname).length() > 0);
        assertEquals("洗发水", text(again, R.id.cmo_tv_goodsname));
        click(again, R.id.cmo_bt_right);
        // With the text empty, pressing submit sends no commentGoods request.
        assertNull(server.last("/AppShop/Shop/commentGoods"));
        ((EditText) again.findViewById(R.id.cmo_ed)).setText("追评");
        answer("/AppShop/Shop/commentGoods", "null");
        click(again, R.id.cmo_bt_right);
        idleUntil(() -> server.last("/AppShop/Shop/commentGoods") != null);
        assertTrue(sent("/AppShop/Shop/commentGoods").contains("\"content\":\"追评\""));
    }

    @Test
    public void lotteryAfterAnOfflineBillShowsThePrizeAndChancesListTheTasks() throws Exception {
        ServiceOrderTest.signIn();
        // The lottery request reads this static, so F9 must come back as order_number.
        GlobalConstants.ON = "F9";
        LotteryActivity lot = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        // Answered after the build but before the click, because the request goes out only on
        // lottery_bt_get.
        answer("/WMHFriend/Offline/redBag", "{\"red_bag\":\"8.8\"}");
        click(lot, R.id.lottery_bt_get);
        idleUntil(() -> text(lot, R.id.lottery_tv_red).length() > 0);
        // The prize appears as red_bag 8.8 behind a currency sign.
        assertEquals("￥8.8", text(lot, R.id.lottery_tv_red));
        // A nonzero red_bag shows lottery_ll2; with 0 below, lottery_ll3 shows instead.
        assertEquals(View.VISIBLE, lot.findViewById(R.id.lottery_ll2).getVisibility());
        assertTrue(sent("/WMHFriend/Offline/redBag").contains("\"order_number\":\"F9\""));
        click(lot, R.id.lottery_bt_look);
        assertEquals(MyRedPacketsActivity.class.getName(), shadowOf(lot).getNextStartedActivity().getComponent().getClassName());

        // A fresh activity is used for the second answer, since answer replaced the earlier body
        // for the same route.
        LotteryActivity none = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        answer("/WMHFriend/Offline/redBag", "{\"red_bag\":\"0\"}");
        click(none, R.id.lottery_bt_get);
        idleUntil(() -> none.findViewById(R.id.lottery_ll3).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.lottery_ll3).getVisibility());

        answer("/WMHFriend/UserCenter/addLotteryList", "{\"relationship_status\":\"2\",\"relationship_num\":\"3\","
                + "\"group_status\":\"1\",\"invite_status\":\"2\"}");
        GetChanceActivity chance = Robolectric.buildActivity(GetChanceActivity.class).setup().get();
        idleUntil(() -> text(chance, R.id.bt1).contains("去完成"));
        // relationship_num 3 appears as 3/5 with a prompt on bt1, while bt2 shows the finished
        // text.
        assertEquals("3/5  去完成", text(chance, R.id.bt1));
        assertEquals("已完成", text(chance, R.id.bt2));
        click(chance, R.id.bt1);
        // bt1's unfinished task leads to AuthorlistActivity.
        assertEquals(com.hf.ccwjbao.activity.home.AuthorlistActivity.class.getName(),
                shadowOf(chance).getNextStartedActivity().getComponent().getClassName());
    }
}
