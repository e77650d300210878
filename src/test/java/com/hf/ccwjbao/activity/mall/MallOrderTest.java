/*
 * Drives the mall order detail screen through several order states with replies set by the test.
 * order builds one reply and puts the given status code both on the order and on its single goods
 * row. open answers the detail route with that reply, starts the screen for og1, waits for a new
 * request and lays out the page so its rows exist. The first test follows a status 4 order to its
 * tracking screen, its refund form and confirmed receipt. The second pays and cancels a status 3
 * order, then checks that a status 6 order with a refused refund only toasts the reason.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.hf.ccwjbao.MallBackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.PayForGroupActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MallOrderTest extends MallBackendTest {
    private static String order(String status) {
        return "{\"order_status_id\":\"" + status + "\",\"message_count\":\"0\",\"order_no\":\"M1\",\"order_goods_id\":\"og1\",\"pay_fee\":\"130\","
                + "\"rest_time\":\"600\",\"shipping_name\":\"张三\",\"is_refundable\":\"1\",\"goods_similar_list\":[],"
                + "\"goods_list\":[{\"goods_id\":\"g1\",\"name\":\"洗发水\",\"quantity\":\"1\",\"sell_price\":\"50\",\"order_status_id\":\"" + status + "\"}]}";
    }

    private static MallOrderDetailActivity open(String order) throws Exception {
        answer("/WMHShop/Cart/orderDetail", order);
        // Counted before the start so that a second open in the same test waits for its own
        // request rather than an earlier one.
        int before = calls("/WMHShop/Cart/orderDetail");
        MallOrderDetailActivity detail = start(MallOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallOrderDetailActivity.class).putExtra("id", "og1"));
        idleUntil(() -> calls("/WMHShop/Cart/orderDetail") > before);
        settle();
        RecyclerView page = detail.findViewById(R.id.mod_rv);
        page.measure(0, 0);
        // The page is a RecyclerView, and the views looked up below through detail.findViewById
        // sit in its rows, which exist only after this layout; a height of 6000 leaves room for
        // all of them.
        page.layout(0, 0, 1080, 6000);
        return detail;
    }

    @Test
    public void shippedOrderShowsTracksAndIsReceived() throws Exception {
        setCity("220100", "长春");
        MallOrderDetailActivity detail = open(order("4"));
        assertEquals("og1", json("/WMHShop/Cart/orderDetail").get("order_goods_id"));
        assertEquals("张三", ((TextView) detail.findViewById(R.id.modhead_tv_addname)).getText().toString());
        // pay_fee 130 is shown with a ￥ prefix.
        assertEquals("￥130", ((TextView) detail.findViewById(R.id.modhead_tv_hj)).getText().toString());
        // The red button's label follows order_status_id: 确认收货 for status 4 here, 立即支付 for status
        // 3 in the next test.
        assertEquals("确认收货", ((TextView) detail.findViewById(R.id.mod_bt_red)).getText().toString());

        click(detail.findViewById(R.id.mod_bt_bb));
        Intent express = next(detail);
        assertEquals(ExpressActivity.class.getName(), express.getComponent().getClassName());
        answer("/WMHShop/Cart/expressDetail", "{\"ShipperCode\":\"SF\",\"LogisticCode\":\"123\",\"Traces\":[{\"AcceptTime\":\"10:00\",\"AcceptStation\":\"已揽收\"}]}");
        // The started intent is reused with its class set, so the tracking screen gets the same
        // extras; that is how og1 reaches expressDetail.
        ExpressActivity tracks = start(ExpressActivity.class, express.setClass(RuntimeEnvironment.getApplication(), ExpressActivity.class));
        idleUntil(() -> ((ListView) tracks.findViewById(R.id.lv)).getAdapter().getCount() == 1);
        assertEquals("og1", json("/WMHShop/Cart/expressDetail").get("order_goods_id"));
        // tv1 shows the ShipperCode from the tracking reply.
        assertEquals("SF", ((TextView) tracks.findViewById(R.id.tv1)).getText().toString());

        // a refund from the goods row goes to the refund form
        ListView goods = detail.findViewById(R.id.modhead_lv);
        // The row is built straight from the adapter rather than taken from the laid-out list, so
        // the click reaches whatever listener getView attaches to that row's bt.
        click(goods.getAdapter().getView(0, null, goods).findViewById(R.id.bt));
        Intent refund = next(detail);
        assertEquals(ApplyRefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("og1", refund.getStringExtra("id"));

        answer("/WMHShop/Shop/confirmGoods", "{}");
        expect("/WMHShop/Shop/confirmGoods", () -> detail.findViewById(R.id.mod_bt_red).performClick());
        assertEquals("og1", json("/WMHShop/Shop/confirmGoods").get("id"));
        // Confirming receipt finishes the detail screen once the reply has been handled.
        idleUntil(detail::isFinishing);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void unpaidOrderPaysOrCancelsAndARefusedRefundSaysWhy() throws Exception {
        MallOrderDetailActivity detail = open(order("3"));
        assertEquals("立即支付", ((TextView) detail.findViewById(R.id.mod_bt_red)).getText().toString());
        click(detail.findViewById(R.id.mod_bt_red));
        Intent pay = next(detail);
        assertEquals(PayForGroupActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets order_no as num and pay_fee as price.
        assertEquals("M1", pay.getStringExtra("num"));
        assertEquals("130", pay.getStringExtra("price"));

        click(detail.findViewById(R.id.mod_bt_bb));
        // The cancel button opens a confirm popup instead of posting; the latest popup is the one
        // just shown, and only its bt1 sends cancelOrder with order_no.
        android.widget.PopupWindow confirm = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        answer("/WMHShop/Shop/cancelOrder", "{}");
        expect("/WMHShop/Shop/cancelOrder", () -> confirm.getContentView().findViewById(R.id.bt1).performClick());
        assertEquals("M1", json("/WMHShop/Shop/cancelOrder").get("order_no"));
        idleUntil(detail::isFinishing);
        assertTrue(detail.isFinishing());

        // The string replace keeps the rest of the order unchanged and only makes it
        // non-refundable with a reason; the earlier open's call count is not reused, so this open
        // waits for its own request.
        MallOrderDetailActivity done = open(order("6").replace("\"is_refundable\":\"1\"", "\"is_refundable\":\"0\",\"refuse_refund_words\":\"已超过售后期\""));
        ListView goods = done.findViewById(R.id.modhead_lv);
        assertEquals("已超过售后期", toastAfter(() -> goods.getAdapter().getView(0, null, goods).findViewById(R.id.bt).performClick()));
        // A refused refund shows refuse_refund_words as a toast and starts no other screen.
        assertEquals(null, next(done));
    }
}
