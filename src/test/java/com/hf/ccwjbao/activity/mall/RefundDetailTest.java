/*
 * Checks the refund detail screen and the second comment form, signed in as u1, with replies set
 * by the test. For a pending refund the detail screen shows its title, a countdown and the refund
 * number, and it offers change and cancel buttons. Change starts ChangeRefundActivity for the same
 * id; that form loads the earlier choices back in and posts them again. Cancel asks for
 * confirmation in a popup, then posts cancelRefund and finishes. The comment test follows the
 * first comment form but answers with a null body.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hf.ccwjbao.MallBackendTest;
import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RefundDetailTest extends MallBackendTest {
    @Test
    public void pendingRefundIsChangedOrWithdrawn() throws Exception {
        signIn("u1");
        // end_time 90061 is shown as a countdown: 90061 = 86400 + 3600 + 60 + 1, so it reads
        // 还剩1天1时1分 and the leftover second is dropped.
        answer("/Mall/Shop/refundDetail", "{\"status\":\"1\",\"status_title\":\"等待商家处理\",\"end_time\":\"90061\",\"refund_sn\":\"R9\",\"buyer_pay_price\":\"50\"}");
        RefundDetailActivity detail = start(RefundDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RefundDetailActivity.class).putExtra("id", "og1"));
        idleUntil(() -> "等待商家处理".equals(((TextView) detail.findViewById(R.id.modhead_tv_top1)).getText().toString()));
        assertEquals("og1", json("/Mall/Shop/refundDetail").get("id"));
        assertEquals("还剩1天1时1分", ((TextView) detail.findViewById(R.id.modhead_tv_top2)).getText().toString());
        // refund_sn is shown after the 退款编号： label.
        assertEquals("退款编号：R9", ((TextView) detail.findViewById(R.id.rd_tv_info6)).getText().toString());
        // With status 1 the change and cancel buttons are visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rd_ll_bt).getVisibility());

        click(detail.findViewById(R.id.rd_bt_change));
        Intent change = next(detail);
        assertEquals(ChangeRefundActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("og1", change.getStringExtra("id"));

        // the change form comes back filled with the earlier choices and sends them again
        answer("/Mall/Shop/applyRefund", "{\"refund_price\":\"50\",\"refund_type_id\":\"1\",\"is_receive_id\":\"0\",\"refund_reason_id\":\"r2\",\"buyer_message\":\"包装破了\","
                + "\"refund_type\":[{\"id\":\"1\",\"name\":\"仅退款\"}],\"is_receive\":[{\"id\":\"0\",\"name\":\"未收到货\"}],"
                + "\"refund_reason\":[{\"id\":\"r1\",\"name\":\"不想要了\"},{\"id\":\"r2\",\"name\":\"发错货\"}]}");
        // Reusing the captured intent gives the change form the same id, which it posts back with
        // the refund.
        ChangeRefundActivity form = start(ChangeRefundActivity.class, change.setClass(RuntimeEnvironment.getApplication(), ChangeRefundActivity.class));
        // The form is filled once buyer_message is back in its text box; the reason id r2 is shown
        // by its name from the refund_reason list.
        idleUntil(() -> "包装破了".equals(((EditText) form.findViewById(R.id.changerefund_ed_tksm)).getText().toString()));
        assertEquals("发错货", ((TextView) form.findViewById(R.id.changerefund_tv_tkyy)).getText().toString());
        answer("/Mall/Shop/postRefund", "null");
        expect("/Mall/Shop/postRefund", () -> form.findViewById(R.id.changerefund_bt_ok).performClick());
        assertEquals("og1", json("/Mall/Shop/postRefund").get("id"));
        assertEquals("r2", json("/Mall/Shop/postRefund").get("refund_reason"));
        // refund_amount again comes from the loaded refund_price.
        assertEquals("50", json("/Mall/Shop/postRefund").get("refund_amount"));

        // The detail screen is still open while the change form runs, so cancel is tested on it
        // afterwards.
        click(detail.findViewById(R.id.rd_bt_cancel));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        answer("/Mall/Shop/cancelRefund", "null");
        // This popup confirms with bt2, while the order cancel popup in the order detail test
        // confirms with bt1.
        expect("/Mall/Shop/cancelRefund", () -> confirm.getContentView().findViewById(R.id.bt2).performClick());
        assertEquals("og1", json("/Mall/Shop/cancelRefund").get("id"));
        idleUntil(detail::isFinishing);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void secondCommentNeedsTextThenGoesOut() throws Exception {
        signIn("u1");
        answer("/MallShop/Cart/orderDetail", "{\"goods_list\":[{\"name\":\"洗发水\"}]}");
        ComMallOrderAgainActivity com = start(ComMallOrderAgainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComMallOrderAgainActivity.class).putExtra("id", "og1"));
        idleUntil(() -> "洗发水".equals(((TextView) com.findViewById(R.id.cmo_tv_goodsname)).getText().toString()));
        assertEquals("请先输入评论", toastAfter(() -> com.findViewById(R.id.cmo_bt_right).performClick()));
        ((EditText) com.findViewById(R.id.cmo_ed)).setText("用了一个月还不错");
        // The reply here is null, and the form still finishes.
        answer("/MallShop/Shop/commentGoods", "null");
        expect("/MallShop/Shop/commentGoods", () -> com.findViewById(R.id.cmo_bt_right).performClick());
        assertEquals("og1", json("/MallShop/Shop/commentGoods").get("id"));
        assertEquals("用了一个月还不错", json("/MallShop/Shop/commentGoods").get("content"));
        idleUntil(com::isFinishing);
        assertTrue(com.isFinishing());
    }
}
