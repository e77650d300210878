/*
 * Drives an order from the cart through to the server. One cart item is saved, a user is signed in
 * and the address and order routes are stubbed before start(), so the screens find their answers
 * when they first load. The test walks from the member tab to the cart, checkout, address picker
 * and order screen. The first payment gets a failure answer and must leave the cart intact. The
 * same route is then restubbed with success, and the test checks the fields sent and that the cart
 * is emptied. The failing attempt must come first, because success clears the cart.
 */
package com.hf.ccwjbao.fragment;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.dao.ShopCartDao;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends OldPartTest {

    @Test
    public void theCartIsOrderedToTheChosenAddress() throws Exception {
        // ShopCartDao is a process-wide singleton, so it is cleared first; leftover rows would
        // change the "共2件商品" count and the 200.0 total.
        ShopCartDao.getInstance().clear();
        // Price 100 × quantity 2 gives the total of 200.0 checked on screen and later sent as
        // totalPrice, with znums "2" and zids "41".
        OrdersTest.put(41, "钻戒", 100, 2);
        signIn(5);
        results("/api/address2.php/list", 1, "[{\"uname\":\"小美\",\"mobile\":\"139\",\"address\":\"长春\",\"address2\":\"人民大街1号\"}]");
        failure("/api/tuan2.php/order2", "库存不足");
        ActMain main = start();
        ((MainFragment) top(main)).showTab(4);
        click(home(main), R.id.tv_more);
        // tv_rating on the more screen opens the cart, and btn_gopay on the cart opens checkout
        // only because a user is signed in.
        click(top(main), R.id.tv_rating);
        click(top(main), R.id.btn_gopay);
        Fragment checkout = top(main);
        assertTrue(checkout instanceof JiesuanOrderFragment);
        assertEquals("共2件商品", text(checkout, R.id.tv_num));
        assertEquals("合计 200.0", text(checkout, R.id.btn_heji));

        click(checkout, R.id.btn_address);
        final ListView addresses = top(main).getView().findViewById(R.id.lsv_content);
        // The address list fills only after its request is answered, so the test waits for the
        // single stubbed entry before clicking position 0.
        idleUntil(() -> addresses.getAdapter().getCount() == 1);
        addresses.performItemClick(null, 0, 0);
        // The item click posts the switch to the order screen, so the looper is idled before top()
        // reads the frame.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment order = top(main);
        assertTrue(order instanceof ShopOrderFragment);
        assertEquals("小美", text(order, R.id.orderuname));
        // The shown address is address followed directly by address2 from the stubbed entry.
        assertEquals("长春人民大街1号", text(order, R.id.orderaddress));

        click(order, R.id.btn_gopay);
        idleUntil(() -> "下单失败: 库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused order leaves the saved cart row untouched.
        assertEquals(1, ShopCartDao.getInstance().getLastestCart(100).size());

        // This replaces the failure answer, so the second press of btn_gopay succeeds.
        results("/api/tuan2.php/order2", 1, "[{}]");
        click(order, R.id.btn_gopay);
        idleUntil(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("41", field("/api/tuan2.php/order2", "zids"));
        assertEquals("2", field("/api/tuan2.php/order2", "znums"));
        assertEquals("200.0", field("/api/tuan2.php/order2", "totalPrice"));
        assertEquals("长春人民大街1号", field("/api/tuan2.php/order2", "address"));
        assertEquals("5", field("/api/tuan2.php/order2", "uid"));
        assertEquals(0, ShopCartDao.getInstance().getLastestCart(100).size());
        // A successful order also leaves the order screen, so the frame holds a different
        // fragment.
        assertTrue(top(main) != order);
    }
}
