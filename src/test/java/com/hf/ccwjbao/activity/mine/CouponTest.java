/*
 * Robolectric tests of the coupon, red packet and points screens against the stubbed user backend.
 * Each screen loads its list when built, and the test waits for rows. It then follows buttons into
 * the next screen by building the captured Intent, checking request fields with sent(path) along
 * the way. Failing replies swap the list for the ll_sb placeholder.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CouponTest extends MineBackendTest {
    @Test
    public void couponsByTabCdkAndUse() throws Exception {
        signIn();
        // use_list has two coupons and lose_list one; tab 0 shows the first and tab 1 the second,
        // which the row counts 2 and 1 check.
        answer("/ShopFriend/UserCenter/myCardVoucherNew", "{\"use_list\":[{\"id\":\"7\",\"coupon_id\":\"c7\",\"name\":\"洗剪吹\",\"status\":\"1\",\"coupon_mode_id\":\"3\",\"type\":\"3\"},{\"id\":\"8\",\"coupon_id\":\"c8\",\"name\":\"烫发\",\"type\":\"1\"}],"
                + "\"lose_list\":[{\"id\":\"9\",\"name\":\"染发\"}],\"past_list\":[]}");
        // The CDK reply body is null; only the request's cdk_num is checked.
        answer("/ShopFriend/UserCenter/getCdkCoupon", "null");
        answer("/WMHFriend/Card/conCoupon", "{\"card_summary\":\"全店通用\",\"end_time\":\"2027-01-01\"}");
        answer("/WMHFriend/Card/couponShop", "{\"shop_list\":[{\"id\":\"s1\",\"shop_name\":\"一号店\",\"score_order\":\"4.5\"}],\"intelligent\":[{\"id\":\"1\",\"name\":\"智能排序\"}],"
                + "\"dump_data\":[{\"id\":\"0\",\"name\":\"附近\",\"dump_list\":[{\"id\":\"1000\",\"name\":\"1km\"}]}]}");
        MyCouponNewActivity coupons = Robolectric.buildActivity(MyCouponNewActivity.class).setup().get();
        // The user id from signIn goes out as uuid in the first load.
        assertEquals("u1", sent("/ShopFriend/UserCenter/myCardVoucherNew").getString("uuid"));
        ListView lv = coupons.findViewById(R.id.mcn_lv);
        idleUntil(() -> rows(lv) == 2);
        // The tab view's first child holds the individual tabs, so getChildAt(1) is the second
        // tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) coupons.findViewById(R.id.mcn_tab)).getChildAt(0);
        click(tabs.getChildAt(1));
        assertEquals(1, rows(lv));
        click(tabs.getChildAt(0));
        assertEquals(2, rows(lv));

        click(coupons.findViewById(R.id.mcn_bt_right));
        // The CDK input sits in a popup window, reached through the application's latest popup.
        EditText cdk = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ed);
        cdk.setText("CDK42");
        clickInPopup(R.id.ok);
        assertEquals("CDK42", sent("/ShopFriend/UserCenter/getCdkCoupon").getString("cdk_num"));

        // Row 0's button opens the use screen for that coupon; conCoupon sends its coupon_id c7,
        // not its row id 7.
        click(row(lv, 0).findViewById(R.id.bt));
        Intent use = shadowOf(coupons).getNextStartedActivity();
        assertEquals(MyCouponUseActivity.class.getName(), use.getComponent().getClassName());
        MyCouponUseActivity useScreen = Robolectric.buildActivity(MyCouponUseActivity.class, use).setup().get();
        assertEquals("c7", sent("/WMHFriend/Card/conCoupon").getString("coupon_id"));
        TextView dec = useScreen.findViewById(R.id.mcu_tv_dec);
        idleUntil(() -> "全店通用".equals(dec.getText().toString()));
        assertEquals("全店通用", dec.getText().toString());

        // The shops button hands coupon c7 on to the shop list screen, whose request sends it as
        // id.
        click(useScreen.findViewById(R.id.shops));
        ShopForCouponActivity shops = Robolectric.buildActivity(ShopForCouponActivity.class, shadowOf(useScreen).getNextStartedActivity()).setup().get();
        assertEquals("c7", sent("/WMHFriend/Card/couponShop").getString("id"));
        ListView sl = shops.findViewById(R.id.sfc_lv);
        idleUntil(() -> rows(sl) == 1);
        assertEquals(1, rows(sl));
        // The area button shows sfc_lv_dump2 with the dump_list of the 附近 group; item 0 is 1km
        // with id 1000.
        click(shops.findViewById(R.id.sfc_bt_area));
        ListView areas = shops.findViewById(R.id.sfc_lv_dump2);
        assertTrue(areas.isShown());
        shadowOf(areas).performItemClick(0);
        // A couponShop request already exists from the first load, so the wait looks for one
        // containing 1000.
        idleUntil(() -> server.last("/WMHFriend/Card/couponShop").fields.get("json").contains("1000"));
        assertEquals("1000", sent("/WMHFriend/Card/couponShop").getString("nearby"));
        assertEquals("1km", ((TextView) shops.findViewById(R.id.sfc_tv_area)).getText().toString());
    }

    @Test
    public void redPacketsPointsAndTheOlderCouponList() throws Exception {
        signIn();
        // red_balance is shown as the text 12.50, and each red_list entry becomes a row.
        answer("/Friend/Offline/redBagList", "{\"red_balance\":\"12.50\",\"red_list\":[{\"id\":\"r1\"},{\"id\":\"r2\"}]}");
        answer("/WMHShop/Points/log", "{\"points\":\"300\",\"points_log\":[{\"content\":\"签到\",\"points\":\"5\",\"create_time\":\"1\"}]}");
        answer("/ShopFriend/UserCenter/myCouponList", "{\"use_list\":[{\"id\":\"1\",\"name\":\"a\"}],\"lose_list\":[{\"id\":\"2\",\"name\":\"b\"},{\"id\":\"3\",\"name\":\"c\"}]}");
        MyRedPacketsActivity red = Robolectric.buildActivity(MyRedPacketsActivity.class).setup().get();
        TextView yue = red.findViewById(R.id.myred_tv_yue);
        idleUntil(() -> "12.50".equals(yue.getText().toString()));
        assertEquals(2, rows(red.findViewById(R.id.myred_lv)));

        MyPeaActivity pea = Robolectric.buildActivity(MyPeaActivity.class).setup().get();
        TextView points = pea.findViewById(R.id.mypea_tv_yue);
        idleUntil(() -> "300".equals(points.getText().toString()));
        assertEquals(1, rows(pea.findViewById(R.id.mypea_lv)));
        // The points log is requested from page 1.
        assertTrue(server.last("/WMHShop/Points/log").fields.get("json").contains("\"page\":\"1\""));

        MyCouponActivity old = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        ListView ol = old.findViewById(R.id.mc_lv);
        // The older list shows use_list as one row; the lost button opens a screen whose two rows
        // match lose_list.
        idleUntil(() -> ol.getAdapter().getCount() == 1);
        click(old.findViewById(R.id.mc_bt_lost));
        MyLoseCouponActivity lost = Robolectric.buildActivity(MyLoseCouponActivity.class, shadowOf(old).getNextStartedActivity()).setup().get();
        assertEquals(2, ((ListView) lost.findViewById(R.id.mlc_lv)).getAdapter().getCount());
    }

    @Test
    public void refusedListsShowThePlaceholder() throws Exception {
        signIn();
        // refuse makes both list requests fail, and each screen then shows ll_sb.
        refuse("/ShopFriend/UserCenter/myCardVoucherNew", "error");
        refuse("/Friend/Offline/redBagList", "error");
        MyCouponNewActivity coupons = Robolectric.buildActivity(MyCouponNewActivity.class).setup().get();
        idleUntil(() -> coupons.findViewById(R.id.ll_sb).isShown());
        assertTrue(coupons.findViewById(R.id.ll_sb).isShown());
        MyRedPacketsActivity red = Robolectric.buildActivity(MyRedPacketsActivity.class).setup().get();
        idleUntil(() -> red.findViewById(R.id.ll_sb).isShown());
        assertTrue(red.findViewById(R.id.ll_sb).isShown());
    }
}
