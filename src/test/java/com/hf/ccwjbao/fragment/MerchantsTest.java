/*
 * Covers the merchant and coupon screens: the coupon tab's list and detail, the favourites
 * manager's shop page leading to a shop detail that is favourited and booked, and the user's own
 * coupons, which are used by typing a password into a dialog. page() is shared with other tests to
 * reach a child page of a ViewPager-based manager screen.
 */
package com.hf.ccwjbao.fragment;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MerchantsTest extends OldPartTest {

    /**
     * page() moves the pager to index and idles so the pager creates that page, then returns the
     * child fragment at the same index. This assumes the child fragment manager lists pages in
     * pager order; an index with no created fragment makes get() throw.
     */
    static Fragment page(Fragment manager, int index) {
        ViewPager pager = manager.getView().findViewById(R.id.pager);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return manager.getChildFragmentManager().getFragments().get(index);
    }

    @Test
    public void couponTabOpensTheCouponDetail() throws Exception {
        results("/api/tuan2.php/youhuilist", 1, "[{\"id\":3,\"title\":\"满减券\",\"pic\":\"y.jpg\"}]");
        ActMain main = start();
        ((MainFragment) top(main)).showTab(2);
        final QiandaoFragment coupons = (QiandaoFragment) home(main);
        idleUntil(() -> rows(coupons) == 1);
        assertTrue(shows(coupons, "满减券"));
        // No user is signed in, so the coupon list is requested with uid "0".
        assertEquals("0", field("/api/tuan2.php/youhuilist", "uid"));

        clickRow(coupons, 0);
        Fragment detail = top(main);
        assertTrue(detail instanceof YouHuiDetailFragment);
        assertEquals("满减券", text(detail, R.id.tv_title));
    }

    @Test
    public void favouriteShopsOfTheUserThenTheShopDetail() throws Exception {
        signIn(5);
        // The manager's first page requests this route with the uid. The empty answer keeps that
        // page blank; the booking screen later requests the same route with sid.
        results("/api/tuan2.php/list", 0, "[]");
        results("/api/tuan2.php/listshang", 1, "[{\"id\":12,\"companyname\":\"丽人馆\",\"pic\":\"s.jpg\"}]");
        results("/api/tuan2.php/shangview", 1, "[{\"id\":12,\"companyname\":\"丽人馆\",\"tel\":\"0431-1\",\"address\":\"人民大街\"}]");
        // Stubbed by hand so that msg, shown as the toast, reads "已收藏" instead of the "ok" that
        // results() always sets.
        server.put("/api/tuan2.php/postCommon", "{\"success\":true,\"msg\":\"已收藏\",\"count\":1,\"results\":[{\"flag\":1}]}");
        ActMain main = start();
        ((MainFragment) top(main)).showTab(4);
        click(home(main), R.id.tv_cang);
        Fragment cang = top(main);
        assertTrue(cang instanceof CangManagerFragment);
        // With an empty answer there are no rows to wait for, so the test waits for the request
        // itself.
        idleUntil(() -> server.last("/api/tuan2.php/list") != null);
        assertEquals("5", field("/api/tuan2.php/list", "uid"));

        final ShangFragment shops = (ShangFragment) page(cang, 2);
        idleUntil(() -> rows(shops) == 1);
        assertEquals("5", field("/api/tuan2.php/listshang", "uid"));
        clickRow(shops, 0);
        final Fragment detail = top(main);
        assertTrue(detail instanceof ShangJiaDetailFragment);
        idleUntil(() -> text(detail, R.id.tv_title).equals("丽人馆"));
        assertEquals("12", field("/api/tuan2.php/shangview", "id"));
        assertTrue(shows(detail, "人民大街"));

        click(detail, R.id.cang);
        idleUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // Favouriting sends flag "1", stype "2", the shop id 12 and uid 5.
        assertEquals("1", field("/api/tuan2.php/postCommon", "flag"));
        assertEquals("2", field("/api/tuan2.php/postCommon", "stype"));
        assertEquals("12", field("/api/tuan2.php/postCommon", "id"));
        assertEquals("5", field("/api/tuan2.php/postCommon", "uid"));

        click(detail, R.id.yuyue);
        assertTrue(top(main) instanceof YuyueFragment);
        // The booking screen asks for the shop's services with sid equal to the shop id 12.
        idleUntil(() -> "12".equals(field("/api/tuan2.php/list", "sid")));
    }

    @Test
    public void myCouponsAreUsedWithTheirPassword() throws Exception {
        signIn(5);
        results("/api/tuan2.php/myyouhui", 1, "[{\"id\":3,\"title\":\"满减券\",\"flag\":0}]");
        failure("/api/tuan2.php/youhuimod", "密码不对");
        ActMain main = start();
        ((MainFragment) top(main)).showTab(4);
        click(home(main), R.id.tv_youhui);
        Fragment manager = top(main);
        assertTrue(manager instanceof YouhuiManagerFragment);
        final MyYouhuiFragment unused = (MyYouhuiFragment) page(manager, 0);
        idleUntil(() -> rows(unused) == 1);
        // The page requests the route with both flag values, so sent() is needed; field() would
        // see only the last request.
        assertTrue(sent("/api/tuan2.php/myyouhui", "flag", "0") && sent("/api/tuan2.php/myyouhui", "flag", "1"));
        assertEquals("5", field("/api/tuan2.php/myyouhui", "uid"));

        // getChildAt counts views, and headers come first, so the first data row's view is offset
        // by the header count.
        unused.lv.getChildAt(unused.lv.getHeaderViewsCount()).findViewById(R.id.btn_start).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        ((EditText) dialog.getView()).setText("888");
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // A refused password shows "登录失败: " plus the server msg, and the coupon stays in the list.
        idleForUntil(() -> "登录失败: 密码不对".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录失败: 密码不对", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(unused));

        // With a success answer, results() sets msg to "ok", which is the toast awaited below, and
        // the used coupon leaves the list.
        results("/api/tuan2.php/youhuimod", 1, "[{\"id\":3}]");
        unused.lv.getChildAt(unused.lv.getHeaderViewsCount()).findViewById(R.id.btn_start).performClick();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("666");
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleForUntil(() -> "ok".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("666", field("/api/tuan2.php/youhuimod", "pwd"));
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        assertEquals("3", field("/api/tuan2.php/youhuimod", "id"));
        assertEquals(0, rows(unused));
    }
}
