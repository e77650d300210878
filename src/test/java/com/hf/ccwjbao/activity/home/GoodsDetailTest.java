/*
 * Drives the goods detail screen against a stubbed backend while signed in as u1. It waits until
 * the name is drawn, checks that the request carried the intent id and the user, then checks which
 * screen each buy button opens.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.widget.TextView;

import com.hf.ccwjbao.MallBackendTest;
import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class GoodsDetailTest extends MallBackendTest {
    @Test
    public void serviceGoodsShowsAndBuysOrAsksForVip() throws Exception {
        signIn("u1");
        // The reply has dis_price 88, org_price 120 and vip_price 70. The price view is expected
        // to show only the dis_price, with the currency sign in front, which gives ￥88.
        answer("/WMHFriend/Index/newGoodsDetail", "{\"goods_name\":\"精剪\",\"shop_name\":\"一号店\",\"dis_price\":\"88\",\"org_price\":\"120\","
                + "\"vip_price\":\"70\",\"is_group\":\"0\",\"is_new\":\"1\",\"is_vip\":\"0\",\"service_tag\":[\"免预约\"]}");
        GoodsDetailActivity goods = start(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", "sv1"));
        // The detail arrives asynchronously, so the checks wait for the name view instead of
        // running right after start.
        idleUntil(() -> "精剪".equals(((TextView) goods.findViewById(R.id.goodsdetail_tv_goodsname)).getText().toString()));
        assertEquals("sv1", json("/WMHFriend/Index/newGoodsDetail").get("goods_id"));
        assertEquals("u1", json("/WMHFriend/Index/newGoodsDetail").get("uuid"));
        assertEquals("￥88", ((TextView) goods.findViewById(R.id.goodsdetail_tv_disprice)).getText().toString());

        click(goods.findViewById(R.id.goodsdetail_bt_buy2));
        Intent order = next(goods);
        assertEquals(CreatOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("sv1", order.getStringExtra("id"));
        // For this reply, where is_vip is 0, the first buy button must open the VIP screen rather
        // than the order screen.
        click(goods.findViewById(R.id.goodsdetail_bt_buy1));
        assertEquals(com.hf.ccwjbao.activity.mall.VIPActivity.class.getName(), next(goods).getComponent().getClassName());
    }
}
