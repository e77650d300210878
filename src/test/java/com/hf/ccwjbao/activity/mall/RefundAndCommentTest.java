/*
 * Tests the refund form and the first comment form, signed in as u1, with replies set by the test.
 * The refund form loads the goods and its three choice lists for og1. It refuses to submit until a
 * refund type and then a goods state are chosen, and it posts the chosen ids with the typed
 * message and the refund price before finishing. choose opens one of the three choice popups,
 * picks a row and confirms it. The comment form loads the goods name, refuses an empty comment,
 * then posts the comment and finishes.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hf.ccwjbao.MallBackendTest;
import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RefundAndCommentTest extends MallBackendTest {
    @Test
    public void refundNeedsItsThreeChoicesThenGoesOut() throws Exception {
        signIn("u1");
        answer("/WMHShop/Shop/applyRefund", "{\"name\":\"洗发水\",\"price\":\"50\",\"refund_price\":\"50\","
                + "\"refund_type\":[{\"id\":\"1\",\"name\":\"仅退款\"}],\"is_receive\":[{\"id\":\"0\",\"name\":\"未收到货\"}],"
                + "\"refund_reason\":[{\"id\":\"r1\",\"name\":\"不想要了\"},{\"id\":\"r2\",\"name\":\"发错货\"}]}");
        ApplyRefundActivity refund = start(ApplyRefundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyRefundActivity.class).putExtra("id", "og1"));
        // The form counts as loaded once refund_price 50 appears with its ￥ prefix.
        idleUntil(() -> "￥50".equals(((TextView) refund.findViewById(R.id.applyrefund_tv_tkje)).getText().toString()));
        assertEquals("og1", json("/WMHShop/Shop/applyRefund").get("id"));

        // The checks run in order: with nothing chosen the toast asks for the refund type, and
        // once a type is chosen it asks for the goods state.
        assertEquals("请先选择退款类型", toastAfter(() -> refund.findViewById(R.id.applyrefund_bt_ok).performClick()));
        choose(refund, R.id.applyrefund_bt_tklx, 0);
        assertEquals("请先选择货物状态", toastAfter(() -> refund.findViewById(R.id.applyrefund_bt_ok).performClick()));
        choose(refund, R.id.applyrefund_bt_hwzt, 0);
        // Row 1 of the reason list is the second reason, so its name is shown and its id r2 is
        // what gets posted.
        choose(refund, R.id.applyrefund_bt_tkyy, 1);
        assertEquals("发错货", ((TextView) refund.findViewById(R.id.applyrefund_tv_tkyy)).getText().toString());

        ((EditText) refund.findViewById(R.id.applyrefund_ed_tksm)).setText("包装破了");
        // A null reply body is enough for the form to finish here.
        answer("/WMHShop/Shop/postRefund", "null");
        expect("/WMHShop/Shop/postRefund", () -> refund.findViewById(R.id.applyrefund_bt_ok).performClick());
        assertEquals("1", json("/WMHShop/Shop/postRefund").get("refund_type"));
        assertEquals("0", json("/WMHShop/Shop/postRefund").get("is_receive"));
        assertEquals("r2", json("/WMHShop/Shop/postRefund").get("refund_reason"));
        assertEquals("包装破了", json("/WMHShop/Shop/postRefund").get("buyer_message"));
        // refund_amount is the refund_price loaded with the form, not anything typed.
        assertEquals("50", json("/WMHShop/Shop/postRefund").get("refund_amount"));
        idleUntil(refund::isFinishing);
        assertTrue(refund.isFinishing());
    }

    @Test
    public void commentNeedsTextThenGoesOut() throws Exception {
        signIn("u1");
        answer("/MallShop/Cart/orderDetail", "{\"goods_list\":[{\"name\":\"洗发水\"}]}");
        ComMallOrderActivity com = start(ComMallOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComMallOrderActivity.class).putExtra("id", "og1"));
        idleUntil(() -> "洗发水".equals(((TextView) com.findViewById(R.id.cmo_tv_goodsname)).getText().toString()));
        assertEquals("og1", json("/MallShop/Cart/orderDetail").get("order_goods_id"));

        // An empty comment is answered with this toast instead of finishing the form.
        assertEquals("请先输入评论", toastAfter(() -> com.findViewById(R.id.cmo_bt_right).performClick()));
        ((EditText) com.findViewById(R.id.cmo_ed)).setText("很好用");
        answer("/MallShop/Shop/commentGoods", "{}");
        expect("/MallShop/Shop/commentGoods", () -> com.findViewById(R.id.cmo_bt_right).performClick());
        assertEquals("og1", json("/MallShop/Shop/commentGoods").get("id"));
        assertEquals("很好用", json("/MallShop/Shop/commentGoods").get("content"));
        idleUntil(com::isFinishing);
        assertTrue(com.isFinishing());
    }

    /** Opens a choice list, picks a row and confirms it. */
    private static void choose(ApplyRefundActivity refund, int button, int row) {
        click(refund.findViewById(button));
        // The popup is taken as the latest one the application has shown, so each choose must run
        // right after its own button click.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = pop.getContentView().findViewById(R.id.lv);
        // The row view is built from the adapter and the row is passed as both position and id,
        // which selects it the way a tap would; the popup's bt then confirms the choice.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        click(pop.getContentView().findViewById(R.id.bt));
    }
}
