/*
 * Robolectric tests for posting a custom service request and for the works order flow: creating,
 * paying with points, refunding, deleting and reviewing. Each screen is built after its reply is
 * answered and driven through the base class's click and text helpers. Checks cover both its views
 * and the JSON body the fake server recorded. started waits for the next activity launch, because
 * several steps only start one after a reply arrives.
 */
package com.hf.ccwjbao.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.mine.MyOrderActivity;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.utils.JsonHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomRequestTest extends BackendTest {

    /**
     * Waits until an activity start is queued, peeking so the intent stays queued, then takes it
     * off the queue so later calls see only newer starts.
     */
    private static Intent started(Activity act) throws InterruptedException {
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        return shadowOf(act).getNextStartedActivity();
    }

    @Test
    public void customRequestIsPublishedWithPriceServiceAndArea() throws Exception {
        ServiceOrderTest.signIn();
        SPUtils.getInstance("city").put("json", JsonHelper.toJson(Collections.singletonList(new CityBean("220102", "长春"))));
        // The two women's services w1 and w2 render as the two tags; the single area group holds
        // one entry, d1, with area_id a1.
        answer("/WMHFriend/Customization/getServiceType", "{\"woman\":[{\"id\":\"w1\",\"s_name\":\"烫发\"},{\"id\":\"w2\",\"s_name\":\"染发\"}],"
                + "\"man\":[{\"id\":\"m1\",\"s_name\":\"剪发\"}],\"dump_lists\":[{\"name\":\"朝阳区\",\"dump_list\":"
                + "[{\"id\":\"d1\",\"area_id\":\"a1\",\"name\":\"红旗街\"}]}]}");
        PostRewardActivity act = Robolectric.buildActivity(PostRewardActivity.class).setup().get();
        ViewGroup tags = act.findViewById(R.id.postreward_tfl);
        idleUntil(() -> tags.getChildCount() == 2);
        // The stored city is 220102 but the request is expected to carry 220100, so the screen
        // does not send the stored id unchanged.
        assertTrue(server.last("/WMHFriend/Customization/getServiceType").fields.get("json").contains("\"city_id\":\"220100\""));

        // Submitting before price, service and area are chosen must send nothing.
        click(act.findViewById(R.id.base_tv_right));
        assertNull(server.last("/WMHFriend/Customization/sendCustomization"));

        click(act.findViewById(R.id.postreward_bt_price));
        View pop = shadowOf(act.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.ed1)).setText("50");
        ((EditText) pop.findViewById(R.id.ed2)).setText("100");
        click(pop.findViewById(R.id.bt));
        // Entering 50 and 100 in the price popup shows as 50-100元, and min_price 50 is sent later.
        assertEquals("50-100元", text(act, R.id.postreward_tv_price));
        // Tag index 1 is the second women's service, so service_id w2 is expected in the final
        // request.
        click(tags.getChildAt(1));

        click(act.findViewById(R.id.postreward_bt_area));
        Intent pick = shadowOf(act).getNextStartedActivity();
        DumpActivity dump = Robolectric.buildActivity(DumpActivity.class, pick).setup().get();
        ListView entries = dump.findViewById(R.id.dump_lv2);
        assertEquals(1, entries.getAdapter().getCount());
        // The area picker runs as its own activity; its result intent is handed back to the
        // posting screen by hand with receiveResult, since the two activities are not linked here.
        entries.performItemClick(entries.getAdapter().getView(0, null, entries), 0, 0);
        assertTrue(dump.isFinishing());
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, shadowOf(dump).getResultIntent());
        assertEquals("红旗街", text(act, R.id.postreward_tv_area));

        // A successful publish opens the order list, which is how the test knows the request went
        // out.
        answer("/WMHFriend/Customization/sendCustomization", "1");
        click(act.findViewById(R.id.base_tv_right));
        assertEquals(MyOrderActivity.class.getName(), started(act).getComponent().getClassName());
        String sent = server.last("/WMHFriend/Customization/sendCustomization").fields.get("json");
        // The message argument is the full body, so a failure shows what was sent.
        assertTrue(sent, sent.contains("\"service_id\":\"w2\"") && sent.contains("\"area_id\":\"a1\"")
                && sent.contains("\"min_price\":\"50\"") && sent.contains("\"dumps_type\":\"1\""));
    }

    @Test
    public void worksOrderIsPaidWithPointsOrGoesStraightToSuccess() throws Exception {
        ServiceOrderTest.signIn();
        // Price 30 with 100 points at 0.1 each: switching points on takes 100 × 0.1 = 10 off, so
        // 20.00 is shown and sent.
        answer("/AppShop/Shop/friOrder", "{\"goods_name\":\"造型\",\"dis_price\":\"30\",\"score\":\"5\","
                + "\"user_points\":\"100\",\"points_probability\":\"0.1\"}");
        CreatPostsOrderActivity act = Robolectric.buildActivity(CreatPostsOrderActivity.class, new Intent().putExtra("id", "w9")).setup().get();
        idleUntil(() -> text(act, R.id.cpo_tv_goodsname).length() > 0);
        ((Switch) act.findViewById(R.id.cpo_sw_pea)).setChecked(true);
        assertEquals("￥20.00", text(act, R.id.cpo_tv_price));

        answer("/AppShop/Shop/addOrder", "{\"order_number\":\"W1\",\"pay_price\":\"20\"}");
        click(act.findViewById(R.id.cpo_bt_ok));
        Intent pay = started(act);
        String sent = server.last("/AppShop/Shop/addOrder").fields.get("json");
        assertTrue(sent, sent.contains("\"points\":\"100\"") && sent.contains("\"price\":\"20.00\"") && sent.contains("\"goods_id\":\"w9\""));
        // A reply with pay_price opens a payment screen with from 17; the next reply, without
        // pay_price, goes straight to the success screen.
        assertEquals(17, pay.getIntExtra("from", 0));

        answer("/AppShop/Shop/addOrder", "{\"order_number\":\"W2\"}");
        click(act.findViewById(R.id.cpo_bt_ok));
        assertEquals(PaySuccessActivity.class.getName(), started(act).getComponent().getClassName());
    }

    @Test
    public void customOrderDetailRefundsDeletesAndIsReviewed() throws Exception {
        ServiceOrderTest.signIn();
        // Status 3 and pay_type 2 are expected to read as 待使用 and 支付宝, and make pod_bt_bb start a
        // refund.
        answer("/MallShop/Shop/orderDetail", "{\"order_number\":\"C1\",\"goods_name\":\"定制\",\"score\":\"4\","
                + "\"pay_type\":\"2\",\"status\":\"3\",\"message_count\":\"0\"}");
        PostsOrderDetailActivity act = Robolectric.buildActivity(PostsOrderDetailActivity.class, new Intent().putExtra("id", "C1")).setup().get();
        idleUntil(() -> text(act, R.id.pod_tv_goodsname).length() > 0);
        assertEquals("待使用", text(act, R.id.pod_tv_top1));
        assertEquals("支付宝", text(act, R.id.pod_tv_info1));
        click(act.findViewById(R.id.pod_bt_bb));
        answer("/MallShop/Shop/groupRefund", "null");
        click(shadowOf(act.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt1));
        // Waits for both the refund request and the result code, since RESULT_OK is only set once
        // the refund reply is handled.
        idleUntil(() -> server.last("/MallShop/Shop/groupRefund") != null && shadowOf(act).getResultCode() == Activity.RESULT_OK);
        assertTrue(server.last("/MallShop/Shop/groupRefund").fields.get("json").contains("\"order_number\":\"C1\""));
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());

        // Status 5 makes the same button offer deletion instead; a confirmed delete finishes the
        // screen.
        answer("/MallShop/Shop/orderDetail", "{\"order_number\":\"C2\",\"score\":\"4\",\"pay_type\":\"1\",\"status\":\"5\",\"message_count\":\"0\"}");
        PostsOrderDetailActivity done = Robolectric.buildActivity(PostsOrderDetailActivity.class, new Intent().putExtra("id", "C2")).setup().get();
        idleUntil(() -> text(done, R.id.pod_tv_top1).length() > 0);
        click(done.findViewById(R.id.pod_bt_bb));
        answer("/MallShop/Shop/delFriOrder", "null");
        click(shadowOf(done.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt1));
        idleUntil(done::isFinishing);
        assertTrue(done.isFinishing());

        answer("/AppShop/Shop/orderDetail", "{\"goods_name\":\"定制\",\"score\":\"4\"}");
        ComPostsOrderActivity com = Robolectric.buildActivity(ComPostsOrderActivity.class, new Intent().putExtra("id", "C1")).setup().get();
        idleUntil(() -> text(com, R.id.cpo_tv_goodsname).length() > 0);
        // With the review text still empty, submitting must send no evaluate request.
        click(com.findViewById(R.id.cpo_bt_right));
        assertNull(server.last("/AppFriend/OrderDetail/orderEvaluate"));
        ((EditText) com.findViewById(R.id.cpo_ed)).setText("很好");
        answer("/AppFriend/OrderDetail/orderEvaluate", "null");
        click(com.findViewById(R.id.cpo_bt_right));
        idleUntil(com::isFinishing);
        assertTrue(server.last("/AppFriend/OrderDetail/orderEvaluate").fields.get("json").contains("\"content\":\"很好\""));
    }
}
