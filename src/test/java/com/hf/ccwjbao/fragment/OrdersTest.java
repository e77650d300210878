/*
 * Tests of the cart, booking, order lists, saved addresses, commission withdrawal and own-comments
 * screens. The cart tests fill ShopCartDao directly after clearing it, because the DAO keeps items
 * between tests. The other tests sign in as user 5 and stub the routes. Several first stub a
 * failure to check the toast and that the screen keeps its state, then stub success and check the
 * fields the request sent.
 */
package com.hf.ccwjbao.fragment;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.book.ShopCart;
import com.hf.ccwjbao.dao.ShopCartDao;
import com.hf.ccwjbao.provider.UserPrefsProvider_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.hf.ccwjbao.fragment.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends OldPartTest {

    /**
     * Saves a cart item straight into the DAO, so the cart screen finds it when it opens, without
     * any product screen.
     */
    static void put(int id, String name, double price, int num) {
        ShopCart cart = new ShopCart();
        cart.setProductID(id);
        cart.setProductName(name);
        cart.setProductPrice(price);
        cart.setProductNum(num);
        ShopCartDao.getInstance().save(cart);
    }

    /**
     * Uses getChildAt, so it only reaches rows currently laid out as children of the list, shifted
     * past the headers.
     */
    static View row(ListView lv, int i) {
        return lv.getChildAt(lv.getHeaderViewsCount() + i);
    }

    @Test
    public void theCartCountsChangesAndDeletesItems() {
        ShopCartDao.getInstance().clear();
        put(1, "钻戒", 100, 2);
        put(2, "项链", 50, 1);
        ActMain main = start();
        ((MainFragment) top(main)).showTab(4);
        click(home(main), R.id.tv_more);
        click(top(main), R.id.tv_rating);
        Fragment cart = top(main);
        assertTrue(cart instanceof ShopCartFragment);
        ListView lv = cart.getView().findViewById(R.id.lsv_content);
        assertEquals(2, lv.getAdapter().getCount());
        // The total is 100 × 2 + 50 × 1 = 250.
        assertEquals("合计 250.0", text(cart, R.id.btn_heji));

        // The total rises by exactly 100 to 350, so this add button belongs to the 100-priced
        // item. The label also switches to a different wording once a quantity changes.
        row(lv, 1).findViewById(R.id.cart_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("应付金额:：350.0元", text(cart, R.id.btn_heji));
        row(lv, 0).findViewById(R.id.cart_single_product_delete).performClick();
        // The delete only takes effect after the dialog is confirmed, and it removes the item from
        // both the adapter and the DAO.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals(1, ShopCartDao.getInstance().getLastestCart(100).size());

        // nobody signed in: paying asks for a login
        click(cart, R.id.btn_gopay);
        assertTrue(top(main) instanceof LoginFrament);
    }

    @Test
    public void anEmptyCartCannotBePaid() {
        ShopCartDao.getInstance().clear();
        ActMain main = start();
        ((MainFragment) top(main)).showTab(4);
        click(home(main), R.id.tv_more);
        click(top(main), R.id.tv_rating);
        click(top(main), R.id.btn_gopay);
        // Nobody is signed in here, yet the empty-cart toast shows rather than the login screen.
        // So the emptiness check runs before the login check.
        assertEquals("当前购物车没有任何商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookingAServiceFromItsDetail() throws Exception {
        signIn(5);
        results("/api/tuan2.php/list", 1, "[{\"id\":31,\"pricetap\":\"\",\"pitem\":[],\"pname\":\"烫发\"}]");
        results("/api/tuan2.php/view", 1, "[{\"id\":31,\"pname\":\"烫发\",\"price\":88,\"pitem\":[]}]");
        // The first booking attempt fails, and the screen shows the server's msg after the prefix
        // "预约失败: ".
        failure("/api/tuan2.php/order", "时间已约满");
        ActMain main = start();
        click(home(main), R.id.ln_faxing);
        final ProductFragment list = (ProductFragment) top(main);
        idleUntil(() -> rows(list) == 1);
        clickRow(list, 0);
        final Fragment detail = top(main);
        idleUntil(() -> text(detail, R.id.tv_title).equals("烫发"));
        click(detail, R.id.yuyue);
        Fragment order = top(main);
        assertEquals("烫发", text(order, R.id.tv_title));
        // The price 88 from the detail answer is shown as a double with a ￥ sign.
        assertEquals("￥88.0", text(order, R.id.tv_price));

        click(order, R.id.btn_submit);
        // The fields are checked in order: time first, then phone number. Nothing is sent until
        // both are filled.
        assertEquals("请输入预约时间", ShadowToast.getTextOfLatestToast());
        type(order, R.id.edit_time, "2026-12-20 10:00");
        click(order, R.id.btn_submit);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        type(order, R.id.edit_tel, "13800000000");
        click(order, R.id.btn_submit);
        idleUntil(() -> "预约失败: 时间已约满".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed booking the order screen stays on top, so the same screen can submit
        // again.
        assertTrue(top(main) == order);

        // The same route is re-stubbed with a success; the retry then opens the result screen.
        results("/api/tuan2.php/order", 1, "[{\"id\":70,\"ordernum\":\"N70\",\"pname\":\"烫发\"}]");
        click(order, R.id.btn_submit);
        idleUntil(() -> top(main) instanceof OrderResultFragment);
        assertEquals("31", field("/api/tuan2.php/order", "pid"));
        assertEquals("5", field("/api/tuan2.php/order", "uid"));
        assertEquals("2026-12-20 10:00", field("/api/tuan2.php/order", "yuyuetime"));
        assertEquals("13800000000", field("/api/tuan2.php/order", "tel"));
        // The price is sent as "88.0", the double's text, not the "88" of the answer.
        assertEquals("88.0", field("/api/tuan2.php/order", "price"));
    }

    @Test
    public void mallOrdersAndTheirDetail() throws Exception {
        signIn(5);
        // An empty mall list is enough here; the test only needs the mall screen open to reach the
        // orders button.
        results("/api/tuan2.php/listchanpin", 0, "[]");
        results("/api/tuan2.php/yuyueslist", 1, "[{\"id\":70,\"ordernum\":\"N70\",\"pname\":\"钻戒\",\"companyname\":\"丽人馆\",\"price\":\"999\",\"state\":\"已付款\"}]");
        ActMain main = start();
        click(home(main), R.id.btn_product_jina);
        click(top(main), R.id.btn_gobuy3);
        Fragment manager = top(main);
        assertTrue(manager instanceof ShopOrdersManagerFragment);
        // Page 0 of the manager holds the current orders, which are requested with flag 1 and the
        // signed-in uid.
        final OrdersFragment current = (OrdersFragment) MerchantsTest.page(manager, 0);
        idleUntil(() -> rows(current) == 1);
        assertTrue(sent("/api/tuan2.php/yuyueslist", "flag", "1"));
        assertEquals("5", field("/api/tuan2.php/yuyueslist", "uid"));
        clickRow(current, 0);
        Fragment detail = top(main);
        assertTrue(detail instanceof YuyueOrderDetailFragment);
        // The detail labels prefix the order number and shop name with their captions.
        assertEquals("订单号:N70", text(detail, R.id.tv_danhao));
        assertEquals("店名:丽人馆", text(detail, R.id.tv_dianming));
        assertEquals("已付款", text(detail, R.id.tv_state));
    }

    @Test
    public void anOrderTheServerKeepsStaysInTheList() throws Exception {
        signIn(5);
        results("/api/tuan2.php/yuyueslist2", 1, "[{\"id\":70,\"ordernum\":\"N70\"}]");
        failure("/api/address2.php/orderdel", "不能删除");
        ActMain main = start();
        // The list screen is pushed directly with flag 1 and loads its rows from yuyueslist2.
        main.pushFragment(SOrdersFragment_.builder().flag(1).build());
        final SOrdersFragment orders = (SOrdersFragment) top(main);
        idleUntil(() -> rows(orders) == 1);
        confirmOnRow(orders, 0, R.id.btn_delete);
        // The wait gives the delete request time to run. The server refuses it, so the row count
        // stays at 1, as the next assertions check.
        idleForUntil(() -> rows(orders) == 0);
        assertEquals("70", field("/api/address2.php/orderdel", "id"));
        assertEquals(1, rows(orders));
    }

    @Test
    public void addressesAreRememberedForTheOrder() throws Exception {
        signIn(5);
        results("/api/address2.php/list", 1, "[{\"uname\":\"小美\",\"mobile\":\"139\",\"address\":\"长春\",\"address2\":\"人民大街1号\"}]");
        ActMain main = start();
        ((MainFragment) top(main)).showTab(4);
        click(home(main), R.id.tv_more);
        click(top(main), R.id.tv_address);
        Fragment addresses = top(main);
        assertTrue(addresses instanceof AddressFragment);
        final ListView lv = addresses.getView().findViewById(R.id.lsv_content);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("5", field("/api/address2.php/list", "uid"));
        // No header offset is added, so position 0 is the single address.
        lv.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(main) instanceof ShopOrderFragment);
        // A fresh prefs instance over the application context reads what the address tap saved for
        // the order screen.
        UserPrefsProvider_ prefs = new UserPrefsProvider_(RuntimeEnvironment.getApplication());
        assertEquals("人民大街1号", prefs.address2().get());
        assertEquals("小美", prefs.uname().get());
    }

    @Test
    public void commissionIsShownAndDrawn() throws Exception {
        signIn(5);
        // The value of ccc07, "66", is shown in the view of the same id and becomes the amount
        // sent by the withdrawal.
        results("/api/index2.php/yongjin", 1, "[{\"ccc01\":\"10\",\"ccc07\":\"66\"}]");
        failure("/api/tuan2.php/yongjintx", "卡号不对");
        ActMain main = start();
        ((MainFragment) top(main)).showTab(4);
        click(home(main), R.id.tv_yongjin);
        final Fragment yongjin = top(main);
        assertTrue(yongjin instanceof YongjinFragment);
        idleUntil(() -> text(yongjin, R.id.ccc07).equals("66"));
        assertEquals("5", field("/api/index2.php/yongjin", "uid"));
        // The label shows the signed-in user's id.
        assertEquals("推广人ID:5", text(yongjin, R.id.tuiguang));

        click(yongjin, R.id.tixian01);
        Fragment draw = top(main);
        assertTrue(draw instanceof AddressEditFragment);
        assertEquals("66", text(draw, R.id.price));
        click(draw, R.id.btnSave);
        // The fields are checked in order: name first, then card number. Nothing is sent until
        // both are filled.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(draw, R.id.uname, "小美");
        click(draw, R.id.btnSave);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(draw, R.id.bankno, "6222");
        click(draw, R.id.btnSave);
        // A refused withdrawal shows the server's msg after the prefix "提交失败：", with a full-width
        // colon.
        idleUntil(() -> "提交失败：卡号不对".equals(ShadowToast.getTextOfLatestToast()));

        results("/api/tuan2.php/yongjintx", 1, "[{}]");
        click(draw, R.id.btnSave);
        // A successful withdrawal pops the form, leaving the same commission screen on top.
        idleForUntil(() -> top(main) == yongjin);
        assertTrue(top(main) == yongjin);
        assertEquals("66", field("/api/tuan2.php/yongjintx", "price"));
        assertEquals("6222", field("/api/tuan2.php/yongjintx", "bankno"));
        assertEquals("5", field("/api/tuan2.php/yongjintx", "uid"));
    }

    @Test
    public void myComments() throws Exception {
        signIn(5);
        results("/api/tuan2.php/mypinglun", 1, "[{\"id\":1,\"title\":\"烫发\",\"content\":\"很满意\"}]");
        ActMain main = start();
        ((MainFragment) top(main)).showTab(4);
        click(home(main), R.id.tv_pinglun);
        Fragment manager = top(main);
        assertTrue(manager instanceof PinglunManagerFragment);
        final MyPinglunFragment works = (MyPinglunFragment) MerchantsTest.page(manager, 0);
        idleUntil(() -> rows(works) == 1);
        // Page 0 of the comments manager requests with stype 1.
        assertTrue(sent("/api/tuan2.php/mypinglun", "stype", "1"));
        assertEquals("5", field("/api/tuan2.php/mypinglun", "uid"));
        assertTrue(shows(works, "很满意"));

        failure("/api/tuan2.php/pinglundel", "不能删除");
        confirmOnRow(works, 0, R.id.btn_delete);
        // The server refuses the delete, so the wait ends without the row going away, and the
        // comment stays listed.
        idleForUntil(() -> rows(works) == 0);
        assertEquals("1", field("/api/tuan2.php/pinglundel", "id"));
        assertEquals(1, rows(works));
    }
}
