/*
 * Robolectric tests of the membership screens against the stubbed mall backend. A non-member sees
 * the join button, which opens the plan screen. Placing an order there sends addOrder, closes that
 * screen and opens the payment screen with the reply's order number and price. A member sees a
 * renewal label instead, and the plan chosen in the grid decides which id is ordered.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.hf.ccwjbao.MallBackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.PayForGroupActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VipTest extends MallBackendTest {
    @Test
    public void vipPageOffersMembershipWhichIsOrderedAndPaid() throws Exception {
        signIn("u1");
        // The chosen city's id 220100 is what the detail request sends as city_id.
        setCity("220100", "长春");
        answer("/WMHShop/Vip/vipDetail", "{\"is_vip\":\"0\",\"nickname\":\"小美\",\"privilege_list\":[{\"privilege_name\":\"包邮\",\"privilege_url\":\"http://x/p1\"}],\"below_list\":[]}");
        VIPActivity vip = start(VIPActivity.class, new Intent());
        idleUntil(() -> "小美".equals(((TextView) vip.findViewById(R.id.vip_tv_name)).getText().toString()));
        assertEquals("u1", json("/WMHShop/Vip/vipDetail").get("uuid"));
        assertEquals("220100", json("/WMHShop/Vip/vipDetail").get("city_id"));
        assertEquals("立即开通", ((TextView) vip.findViewById(R.id.vip_bt_joinrightnow)).getText().toString());
        // is_vip 0 gives the 立即开通 label and hides vip_ll_top; is_vip 1 in aMemberSeesRenewal shows
        // it with 续费.
        assertEquals(View.GONE, vip.findViewById(R.id.vip_ll_top).getVisibility());

        click(vip.findViewById(R.id.vip_bt_joinrightnow));
        Intent join = next(vip);
        assertEquals(JoinVIPActivity.class.getName(), join.getComponent().getClassName());

        answer("/Mall/Vip/openVip", "{\"nickname\":\"小美\",\"phone\":\"13800000000\",\"vip_goods_list\":[{\"name\":\"年卡\",\"price\":\"99\"}],\"privilege_list\":[]}");
        // setClass keeps the extras of the captured Intent while naming the activity explicitly.
        JoinVIPActivity joining = start(JoinVIPActivity.class, join.setClass(RuntimeEnvironment.getApplication(), JoinVIPActivity.class));
        idleUntil(() -> "13800000000".equals(((TextView) joining.findViewById(R.id.joinvip_tv_phone)).getText().toString()));
        answer("/Mall/Vip/addOrder", "{\"order_number\":\"V1\",\"price\":\"99\"}");
        expect("/Mall/Vip/addOrder", () -> joining.findViewById(R.id.joinvip_bt_joinrightnow).performClick());
        assertEquals("u1", json("/Mall/Vip/addOrder").get("uuid"));
        // The join screen finishes itself after the order reply, so wait for that before reading
        // the payment Intent.
        idleUntil(joining::isFinishing);
        Intent pay = next(joining);
        assertEquals(PayForGroupActivity.class.getName(), pay.getComponent().getClassName());
        // from 16 marks a VIP payment; num and price are the reply's order_number V1 and price 99.
        assertEquals(16, pay.getIntExtra("from", 0));
        assertEquals("V1", pay.getStringExtra("num"));
        assertEquals("99", pay.getStringExtra("price"));
        assertTrue(joining.isFinishing());
    }

    @Test
    public void joiningOrdersThePlanChosenInTheGrid() throws Exception {
        signIn("u1");
        answer("/Mall/Vip/openVip", "{\"phone\":\"13800000000\",\"vip_goods_list\":[{\"id\":\"7\",\"name\":\"月卡\"},{\"id\":\"9\",\"name\":\"年卡\"}]}");
        JoinVIPActivity joining = start(JoinVIPActivity.class, new Intent());
        idleUntil(() -> "13800000000".equals(((TextView) joining.findViewById(R.id.joinvip_tv_phone)).getText().toString()));
        GridView plans = joining.findViewById(R.id.joinvip_gv_price);
        // Grid position 1 is the second plan, so addOrder sends id 9 rather than the first plan's
        // 7.
        plans.performItemClick(plans.getAdapter().getView(1, null, plans), 1, 1);
        answer("/Mall/Vip/addOrder", "{\"order_number\":\"V2\",\"price\":\"199\"}");
        expect("/Mall/Vip/addOrder", () -> joining.findViewById(R.id.joinvip_bt_joinrightnow).performClick());
        assertEquals("9", json("/Mall/Vip/addOrder").get("id"));
    }

    @Test
    public void aMemberSeesRenewal() throws Exception {
        signIn("u1");
        // A reply with is_vip 1 and a due_date turns the label to 续费 and shows the date in
        // vip_tv_date.
        answer("/WMHShop/Vip/vipDetail", "{\"is_vip\":\"1\",\"nickname\":\"小美\",\"number\":\"No.8\",\"due_date\":\"2027-01-01\"}");
        VIPActivity vip = start(VIPActivity.class, new Intent());
        idleUntil(() -> "续费".equals(((TextView) vip.findViewById(R.id.vip_bt_joinrightnow)).getText().toString()));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.vip_ll_top).getVisibility());
        assertEquals("2027-01-01", ((TextView) vip.findViewById(R.id.vip_tv_date)).getText().toString());
    }
}
