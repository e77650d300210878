/*
 * Follows the growth-membership screens through the MallBackendTest helpers. The index screen
 * shows the user and level and lets a coupon be claimed, and claiming reloads the index. Two
 * buttons lead to the privileges screen and the level-gift list, and a gift row opens its detail.
 * Each target screen is started separately with start after its stub is set, while next checks
 * which activity the previous screen asked for.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.hf.ccwjbao.MallBackendTest;
import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class FreeVipTest extends MallBackendTest {
    @Test
    public void growthMembershipShowsAndClaimsACouponAndOpensItsGifts() throws Exception {
        signIn("u1");
        answer("/Shop/FreeUser/index", "{\"nickname\":\"小美\",\"total_score\":\"120\",\"level_id\":\"2\",\"free_level_name\":\"V2\","
                + "\"all_coupon\":{\"dis\":\"每月可领\",\"coupon\":[{\"id\":\"k1\",\"status\":\"0\"}]}}");
        FreeVipActivity vip = start(FreeVipActivity.class, new Intent());
        idleUntil(() -> "小美".equals(((TextView) vip.findViewById(R.id.freevip_tv_nickname)).getText().toString()));
        // The index request carries the uuid stored by signIn("u1").
        assertEquals("u1", json("/Shop/FreeUser/index").get("uuid"));
        assertEquals("120", ((TextView) vip.findViewById(R.id.freevip_tv_score)).getText().toString());
        // The level-gift label is free_level_name followed by 升级礼包.
        assertEquals("V2升级礼包", ((TextView) vip.findViewById(R.id.freevip_tv_levelgift)).getText().toString());

        android.widget.AdapterView<?> coupons = vip.findViewById(R.id.freevip_hlv_coupon);
        answer("/Shop/FreeUser/getCoupon", "null");
        // expect wraps the action that must produce a getCoupon request. The item click is
        // performed on the adapter view directly, with a freshly built row view.
        expect("/Shop/FreeUser/getCoupon", () -> coupons.performItemClick(coupons.getAdapter().getView(0, null, coupons), 0, 0));
        assertEquals("k1", json("/Shop/FreeUser/getCoupon").get("id"));
        // A successful claim triggers a second index request to refresh the screen.
        idleUntil(() -> calls("/Shop/FreeUser/index") == 2);

        click(vip.findViewById(R.id.freevip_bt_allpower));
        assertEquals(FreeVipAllPowerActivity.class.getName(), next(vip).getComponent().getClassName());
        answer("/WMHShop/FreeUser/privilege", "{\"free_privilege_dis\":\"V2\",\"is_vip\":\"0\",\"free_privilege_list\":[],\"vip_privilege_list\":[]}");
        // The privileges screen is built from an empty intent, so it needs nothing from the
        // caller.
        FreeVipAllPowerActivity power = start(FreeVipAllPowerActivity.class, new Intent());
        // The free-privilege line ends with free_privilege_dis.
        idleUntil(() -> ((TextView) power.findViewById(R.id.freevipallpower_tv_free)).getText().toString().endsWith("V2"));

        click(vip.findViewById(R.id.freevip_bt_levelgift));
        assertEquals(FreeVIPGiftListActivity.class.getName(), next(vip).getComponent().getClassName());
        answer("/WMHShop/FreeUser/bagList", "{\"bag\":[{\"id\":\"bag2\",\"free_level_name\":\"V2礼包\"}]}");
        FreeVIPGiftListActivity gifts = start(FreeVIPGiftListActivity.class, new Intent());
        ListView bags = gifts.findViewById(R.id.fvgl_lv);
        idleUntil(() -> bags.getAdapter().getCount() == 1);
        click(bags.getAdapter().getView(0, null, bags));
        Intent detail = next(gifts);
        assertEquals(FreeVipGiftDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The gift row's id is passed to the detail screen as the "id" extra.
        assertEquals("bag2", detail.getStringExtra("id"));

        answer("/WMHShop/FreeUser/bagDetail", "{\"dis\":\"升到V2送券\",\"coupon\":[{\"id\":\"k2\"}]}");
        FreeVipGiftDetailActivity bag = start(FreeVipGiftDetailActivity.class, detail.setClass(RuntimeEnvironment.getApplication(), FreeVipGiftDetailActivity.class));
        idleUntil(() -> "升到V2送券".equals(((TextView) bag.findViewById(R.id.fvgd_tv)).getText().toString()));
        // The detail screen sends that id as free_bag_id.
        assertEquals("bag2", json("/WMHShop/FreeUser/bagDetail").get("free_bag_id"));
    }
}
