/*
 * Runs four payment paths end to end, each through a chain of screens built one after another with
 * Robolectric. Each screen's outgoing Intent is fed into the next screen, and every backend route
 * is answered before the screen or click that calls it. The paths are a package bought at a chosen
 * shop, a shop card and the lady card, a flash-sale item, and an offline bill paid at the counter.
 * Request bodies are read back through sent() to check what was posted, and each path ends at a
 * payment screen whose "from" extra tells which flow it came from.
 */
package com.hf.ccwjbao.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.alipay.sdk.app.PayTask;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.LotteryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PackagesAndCardsTest extends BackendTest {

    /**
     * Waits with peek, which leaves the intent queued, and only then takes it with getNext. A
     * later call therefore sees the next start instead of the same one again.
     */
    private static Intent started(Activity act) throws InterruptedException {
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        return shadowOf(act).getNextStartedActivity();
    }

    /**
     * Builds the row view from the adapter so the click carries a real child view. The position is
     * passed as the id too, so lists that read the id get the same index.
     */
    private static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Returns the "json" form field of the latest request to the route. Callers use it only after
     * that request was made, because server.last gives null for a route that was never called.
     */
    private static String sent(String route) {
        return server.last(route).fields.get("json");
    }

    @Test
    public void packageFromTheListThroughAShopToItsPayment() throws Exception {
        ServiceOrderTest.signIn();
        // Two packages are answered so that the count check proves the whole array is listed, not
        // just its first entry.
        answer("/AppFriend/PetCard/packageList", "{\"package_list\":[{\"id\":\"p1\",\"name\":\"新年套餐\"},{\"id\":\"p2\",\"name\":\"B\"}]}");
        NewYearActivity list = Robolectric.buildActivity(NewYearActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.newyear_lv);
        idleUntil(() -> lv.getAdapter().getCount() > 0);
        assertEquals(2, lv.getAdapter().getCount());
        // Row 0 is the package with id "p1", which must come out as the "id" extra of the detail
        // intent.
        clickItem(lv, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("p1", detail.getStringExtra("id"));

        answer("/Friend/PetCard/packageDetail", "{\"price\":\"199\",\"content\":\"<p>x</p>\",\"shop_list\":"
                + "[{\"id\":\"s1\",\"shop_name\":\"一店\",\"score\":\"4\"},{\"id\":\"s2\",\"shop_name\":\"二店\",\"score\":\"5\"}]}");
        PacketsDetailActivity pd = Robolectric.buildActivity(PacketsDetailActivity.class, detail).setup().get();
        // The price text stays empty until the detail answer has been applied, so its length marks
        // the end of loading.
        idleUntil(() -> text(pd, R.id.packetsdetail_tv_price).length() > 0);
        assertEquals("199", text(pd, R.id.packetsdetail_tv_price));
        // Buying opens a popup listing the shops. Looper idling lets the popup appear before it is
        // looked up as the latest one.
        pd.findViewById(R.id.packetsdetail_bt_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(pd.getApplication()).getLatestPopupWindow();
        ListView shops = pop.getContentView().findViewById(R.id.lv);
        // Position 1 picks the second shop, "s2". The confirm button then carries that shop as the
        // "shop" extra, not the first one.
        clickItem(shops, 1);
        pop.getContentView().findViewById(R.id.bt).performClick();
        Intent order = shadowOf(pd).getNextStartedActivity();
        assertEquals("s2", order.getStringExtra("shop"));

        answer("/AppFriend/PetCard/addShopGoodsOrder", "{\"name\":\"新年套餐\",\"shop_name\":\"二店\",\"price\":\"199\"}");
        CreatPackageOrderActivity cpo = Robolectric.buildActivity(CreatPackageOrderActivity.class, order).setup().get();
        idleUntil(() -> text(cpo, R.id.cpo_tv1).length() > 0);
        assertEquals("二店", text(cpo, R.id.cpo_tv2));
        // One tap on plus raises the quantity from 1 to 2. The total therefore becomes 2 × 199 =
        // 398, shown as "￥398.0", and the order request carries "num" "2".
        cpo.findViewById(R.id.cpo_bt_plus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("￥398.0", text(cpo, R.id.cpo_tv_total));
        // The order route is answered before pay is tapped, because the tap posts the order and
        // only opens the payment screen from its reply.
        answer("/AppFriend/PetCard/packageAddOrder", "{\"order_number\":\"P1\",\"price\":\"398\"}");
        cpo.findViewById(R.id.cpo_bt_pay).performClick();
        Intent pay = started(cpo);
        assertTrue(sent("/AppFriend/PetCard/packageAddOrder").contains("\"num\":\"2\""));
        assertTrue(sent("/AppFriend/PetCard/packageAddOrder").contains("\"shop_id\":\"s2\""));
        // Package payments are marked with "from" 11, and the reply's order_number becomes the
        // "num" extra.
        assertEquals(11, pay.getIntExtra("from", 0));
        assertEquals("P1", pay.getStringExtra("num"));
    }

    @Test
    public void cardsFromTheShopListAndTheLadyCardLeadToPayment() throws Exception {
        ServiceOrderTest.signIn();
        // One card with card_id "k1" is listed, and tapping it must pass that card_id on as the
        // "id" extra.
        answer("/WMHFriend/PetCard/excCardShopList", "{\"shop_list\":[{\"card_id\":\"k1\",\"shop_name\":\"一店\"}]}");
        BoutCardBusinessActivity bcb = Robolectric.buildActivity(BoutCardBusinessActivity.class).setup().get();
        AdapterView<?> grid = bcb.findViewById(R.id.bcb_gv);
        idleUntil(() -> grid.getAdapter().getCount() > 0);
        clickItem(grid, 0);
        Intent detail = shadowOf(bcb).getNextStartedActivity();
        assertEquals("k1", detail.getStringExtra("id"));

        // The same pledge object is repeated four times to fill the detail's "pledge" array.
        String pledge = "{\"pic\":\"\",\"title\":\"t\"}";
        answer("/WMHFriend/PetCard/excCardShopListDetail", "{\"shop_name\":\"一店\",\"score\":\"4.5\",\"card_price\":\"99\","
                + "\"pledge\":[" + pledge + "," + pledge + "," + pledge + "," + pledge + "]}");
        BoutCardDetailActivity bcd = Robolectric.buildActivity(BoutCardDetailActivity.class, detail).setup().get();
        idleUntil(() -> text(bcd, R.id.bcd_tv_price).length() > 0);
        assertEquals("一店", text(bcd, R.id.bcd_tv_shop));
        // This single cardAddOrder answer also serves the lady card below, so both purchases
        // receive order number "K1".
        answer("/WMHFriend/PetCard/cardAddOrder", "{\"order_number\":\"K1\",\"price\":\"99\"}");
        bcd.findViewById(R.id.bcd_bt_buy).performClick();
        Intent pay = started(bcd);
        assertTrue(sent("/WMHFriend/PetCard/cardAddOrder").contains("\"id\":\"k1\""));
        // Shop-card payments are marked with "from" 9.
        assertEquals(9, pay.getIntExtra("from", 0));

        // The lady card needs no list step: the screen loads its own card from the ladyVip route.
        answer("/WMHFriend/PetCard/ladyVip", "{\"id\":\"v199\",\"card_name\":\"女神卡\",\"card_price\":\"199\"}");
        Card199DetailActivity lady = Robolectric.buildActivity(Card199DetailActivity.class).setup().get();
        idleUntil(() -> text(lady, R.id.card_tv_price).length() > 0);
        assertEquals("女神卡", text(lady, R.id.card_tv_card1));
        lady.findViewById(R.id.card_bt_buy).performClick();
        // The pay intent shows the shared "K1" answer, while the request body proves that the lady
        // card's own id "v199" was sent.
        assertEquals("K1", started(lady).getStringExtra("num"));
        assertTrue(sent("/WMHFriend/PetCard/cardAddOrder").contains("\"id\":\"v199\""));
    }

    @Test
    public void flashSaleGoodsIsOrderedOnceAndPaid() throws Exception {
        ServiceOrderTest.signIn();
        // One session "s1" with status "1" holds one goods item at sec_price "9.9". That sec_price
        // must reach the order screen as an extra.
        answer("/WMHFriend/SecondKill/index", "{\"phone\":\"400\",\"lists\":[{\"id\":\"s1\",\"activity_id\":\"a1\",\"status\":\"1\","
                + "\"session_time\":\"10:00\",\"goods_lists\":[{\"id\":\"g1\",\"goods_name\":\"美甲\",\"sec_price\":\"9.9\","
                + "\"org_price\":\"99\",\"inventory\":\"5\",\"num\":\"10\"}]}]}");
        SecondKillActivity sk = Robolectric.buildActivity(SecondKillActivity.class).setup().get();
        ViewPager pager = sk.findViewById(R.id.view_pager);
        // The goods list lives in a fragment page, so the wait needs both an adapter and at least
        // one page view before the fragment's view is read.
        idleUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        ListView goods = sk.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.list);
        assertEquals(1, goods.getAdapter().getCount());
        // The row's own button starts the order, not an item click on the list.
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.bt).performClick();
        Intent order = shadowOf(sk).getNextStartedActivity();
        assertEquals("9.9", order.getStringExtra("sec_price"));

        // No route is answered for this screen, because it fills in from the intent extras alone.
        CreatSKOrderActivity cso = Robolectric.buildActivity(CreatSKOrderActivity.class, order).setup().get();
        assertEquals("美甲", text(cso, R.id.creatskorder_tv_goodsname));
        answer("/WMHFriend/SecondKill/addOrder", "{\"order_num\":\"S1\"}");
        cso.findViewById(R.id.creatskorder_bt_pay).performClick();
        Intent pay = started(cso);
        assertTrue(sent("/WMHFriend/SecondKill/addOrder").contains("\"session_id\":\"s1\""));
        // The request count is taken after the first order so that the second pay tap can be shown
        // to send nothing.
        int orders = server.requests().size();
        cso.findViewById(R.id.creatskorder_bt_pay).performClick();
        // The second tap reopens payment with the same order "S1" instead of creating a new order.
        assertEquals("S1", started(cso).getStringExtra("num"));
        assertEquals(orders, server.requests().size());

        // The payment screen is built from the first pay intent; the second one was only used for
        // its "num".
        PayForGroupActivity payAct = Robolectric.buildActivity(PayForGroupActivity.class, pay).setup().get();
        answer("/Friend/Currency/getOrderString", "{\"orderString\":\"o\"}");
        // With the next Alipay result answered as "9000", the ali button leads to
        // PaySuccessActivity.
        PayTask.answerNextPay("9000");
        payAct.findViewById(R.id.pay_bt_ali).performClick();
        Intent done = started(payAct);
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        // Flash-sale success is marked with "from" 7. Both the order screen and the sale list must
        // be finishing once payment has succeeded.
        assertEquals(7, done.getIntExtra("from", 0));
        assertTrue(cso.isFinishing() && sk.isFinishing());
    }

    @Test
    public void offlineBillNeedsAStylistAndAnAmountThenIsPaidAtTheCounter() throws Exception {
        ServiceOrderTest.signIn();
        // The first scan answer has no author, so this bill has no stylist.
        answer("/Friend/Offline/scan", "{\"shop_id\":\"sh1\",\"red_balance\":\"5\",\"red_balance_id\":\"r1\","
                + "\"user_goods_card_balance\":\"0\"}");
        // An empty "id" extra opens the screen without naming a stylist.
        OfflinePayActivity off = Robolectric.buildActivity(OfflinePayActivity.class, new Intent().putExtra("id", "")).setup().get();
        idleUntil(() -> text(off, R.id.offline_tv_red).length() > 0);
        off.findViewById(R.id.offline_bt_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a stylist, tapping pay sends no createOrder request at all.
        assertNull(server.last("/Friend/Offline/createOrder"));

        answer("/Friend/Offline/scan", "{\"shop_id\":\"sh1\",\"shop_name\":\"一店\",\"red_balance\":\"5\",\"red_balance_id\":\"r1\","
                + "\"user_goods_card_balance\":\"0\",\"author\":{\"author_uuid\":\"au1\",\"nickname\":\"托尼\",\"score\":\"5\"}}");
        // The "id" extra is sent on as "author_uuid" in the scan request, and the answered author
        // fills in the stylist name.
        OfflinePayActivity act = Robolectric.buildActivity(OfflinePayActivity.class, new Intent().putExtra("id", "au1")).setup().get();
        idleUntil(() -> text(act, R.id.offline_tv_authorname).length() > 0);
        assertTrue(sent("/Friend/Offline/scan").contains("\"author_uuid\":\"au1\""));
        act.findViewById(R.id.offline_bt_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A stylist alone is not enough: with the amount still empty, no order is created.
        assertNull(server.last("/Friend/Offline/createOrder"));

        ((EditText) act.findViewById(R.id.offline_ed_price)).setText("30");
        ((Switch) act.findViewById(R.id.offline_sw_red)).setChecked(true);
        // An amount of 30 less the red balance of 5 gives 25.0, which is shown as "￥ 25.0" and
        // later posted as pay_price "25.0".
        assertEquals("￥ 25.0", text(act, R.id.offline_tv_realpay));
        answer("/Friend/Offline/createOrder", "{\"order_id\":\"o1\",\"order_number\":\"F1\",\"pay_price\":\"25\"}");
        act.findViewById(R.id.offline_bt_pay).performClick();
        Intent pay = started(act);
        String order = sent("/Friend/Offline/createOrder");
        assertTrue(order, order.contains("\"pay_price\":\"25.0\"") && order.contains("\"red_balance_id\":\"r1\""));
        assertEquals(PayForOfflineActivity.class.getName(), pay.getComponent().getClassName());

        PayForOfflineActivity pfo = Robolectric.buildActivity(PayForOfflineActivity.class, pay).setup().get();
        // Alipay is tapped with no result answered, and after the wait the screen must still be
        // open.
        pfo.findViewById(R.id.pay_bt_ali).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pfo.isFinishing());
        // The offline button opens a confirm popup. updateOrder is answered before that popup's
        // button is tapped, because the tap sends the request.
        pfo.findViewById(R.id.pay_bt_offline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answer("/WMHFriend/Offline/updateOrder", "1");
        shadowOf(pfo.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt).performClick();
        // Confirming leads to LotteryActivity with the order_id "o1" from createOrder, and the
        // bill screen that created the order is finishing.
        assertEquals(LotteryActivity.class.getName(), started(pfo).getComponent().getClassName());
        assertTrue(sent("/WMHFriend/Offline/updateOrder").contains("\"order_id\":\"o1\""));
        assertTrue(act.isFinishing());
    }
}
