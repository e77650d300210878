/*
 * Tests of the product lists and details of the older API. Each test stubs the list and view
 * routes, opens a list from a home-page button and taps a row. It then checks the detail screen's
 * type and the ids and filter fields sent. Other tests cover favourites, likes, booking, the cart,
 * the filter popup, the goods tabs and the main tabs. Answers the server refuses leave the
 * product's state as it was and show the server's msg.
 */
package com.hf.ccwjbao.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.book.ShopCart;
import com.hf.ccwjbao.dao.ShopCartDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductsTest extends OldPartTest {

    @Test
    public void categoryListThenDetailThenFavouriteAndBooking() throws Exception {
        // The view answer has id 99 while the list row has 31. The later asserts show that
        // requests use the list row's id, while the title comes from the view answer.
        results("/api/tuan2.php/list", 1, "[{\"id\":31,\"pricetap\":\"特价\",\"pitem\":[{\"pname\":\"洗剪吹\",\"price\":30}],\"pname\":\"烫发\",\"sid\":5,\"price\":88}]");
        results("/api/tuan2.php/view", 1, "[{\"id\":99,\"pricetap\":\"特价\",\"pitem\":[{\"pname\":\"洗剪吹\",\"price\":30}],\"pname\":\"烫发套餐\",\"pic1\":\"a.jpg\",\"sid\":5}]");
        server.put("/api/tuan2.php/postCommon", "{\"success\":true,\"msg\":\"收藏成功\",\"count\":1,\"results\":[{\"flag\":1}]}");
        ActMain main = start();
        click(home(main), R.id.ln_faxing);
        final ProductFragment list = (ProductFragment) top(main);
        idleUntil(() -> rows(list) == 1);
        // The faxing button opens category 1 and sends the shown category name as k.
        assertEquals("发型艺术", text(list, R.id.tv_cname));
        assertEquals("1", server.last("/api/tuan2.php/list").fields.get("cid"));
        assertEquals("发型艺术", server.last("/api/tuan2.php/list").fields.get("k"));

        clickRow(list, 0);
        final Fragment detail = top(main);
        assertTrue(detail instanceof ExpandCourseDetailFragment);
        idleUntil(() -> text(detail, R.id.tv_title).equals("烫发套餐"));
        assertEquals("31", server.last("/api/tuan2.php/view").fields.get("id"));

        click(detail, R.id.cang);
        // The toast appears only after the response, so the test waits for both the request and a
        // toast.
        idleUntil(() -> server.last("/api/tuan2.php/postCommon") != null && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Favouriting sends flag 1 with the list row's id 31, not the view answer's 99.
        assertEquals("1", server.last("/api/tuan2.php/postCommon").fields.get("flag"));
        assertEquals("31", server.last("/api/tuan2.php/postCommon").fields.get("id"));

        click(detail, R.id.yuyue);
        assertTrue(top(main) instanceof YuyueOrderFragment);
    }

    @Test
    public void cancellingAFavouriteUnmarksTheProductAndItsRecycledRow() throws Exception {
        // Two rows, both already favourited, so each shows the star that cancels the favourite.
        results("/api/tuan2.php/list", 2, "[{\"id\":31,\"iscang\":1,\"pricetap\":\"\",\"pitem\":[],\"pname\":\"甲\"},"
                + "{\"id\":32,\"iscang\":1,\"pricetap\":\"\",\"pitem\":[],\"pname\":\"乙\"}]");
        results("/api/tuan2.php/shoucangdel", 1, "[]");
        ActMain main = start();
        click(home(main), R.id.ln_faxing);
        final ProductFragment list = (ProductFragment) top(main);
        idleUntil(() -> rows(list) == 2);
        int first = list.lv.getHeaderViewsCount();
        final Product product = (Product) list.lv.getAdapter().getItem(first);
        // A row view built with no convertView. It is reused below to check how a recycled view is
        // rebound.
        View row = list.lv.getAdapter().getView(first, null, list.lv);
        row.findViewById(R.id.star2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the product object held by the adapter has its iscang flag cleared by the
        // successful delete.
        idleForUntil(() -> product.getIscang() == 0);
        assertEquals("31", field("/api/tuan2.php/shoucangdel", "id"));
        // Rebinding the same item into the same view hides the star.
        assertEquals(View.GONE, list.lv.getAdapter().getView(first, row, list.lv).findViewById(R.id.star2).getVisibility());
        // Binding the second item into that recycled view shows its star again, without any
        // drawable.
        ImageView star = list.lv.getAdapter().getView(first + 1, row, list.lv).findViewById(R.id.star2);
        assertEquals(View.VISIBLE, star.getVisibility());
        assertNull(star.getDrawable());
    }

    @Test
    public void aFavouriteTheServerKeepsStaysMarked() throws Exception {
        results("/api/tuan2.php/list", 1, "[{\"id\":31,\"iscang\":1,\"pricetap\":\"\",\"pitem\":[],\"pname\":\"甲\"}]");
        failure("/api/tuan2.php/shoucangdel", "失败");
        ActMain main = start();
        click(home(main), R.id.ln_faxing);
        final ProductFragment list = (ProductFragment) top(main);
        idleUntil(() -> rows(list) == 1);
        final Product product = (Product) list.lv.getAdapter().getItem(list.lv.getHeaderViewsCount());
        confirmOnRow(list, 0, R.id.star2);
        // The server refuses the delete, so the wait ends with iscang still 1, which the last
        // assertion checks.
        idleForUntil(() -> product.getIscang() == 0);
        assertEquals("31", field("/api/tuan2.php/shoucangdel", "id"));
        assertEquals(1, product.getIscang());
    }

    @Test
    public void theGoodsTabsShowTheDetailsOfTheProductGiven() {
        Product product = new Product();
        // Only nid is set. The first tab's url is built from it as act=viewnews&id=9.
        product.setNid(9);
        ActMain main = start();
        main.pushFragment(ProudctGManagerFragment_.builder().product(product).build());
        ViewPager pager = top(main).getView().findViewById(R.id.pager);
        String url = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getArguments().getString("url");
        assertTrue(url, url.endsWith("act=viewnews&id=9"));
    }

    @Test
    public void diamondMallDetailPutsTheProductInTheCart() throws Exception {
        results("/api/tuan2.php/listchanpin", 1, "[{\"id\":41,\"pricetap\":\"特价\",\"pitem\":[{\"pname\":\"洗剪吹\",\"price\":30}],\"pname\":\"钻戒\",\"price\":999}]");
        results("/api/tuan2.php/viewchanpin", 1, "[{\"id\":41,\"pricetap\":\"特价\",\"pitem\":[{\"pname\":\"洗剪吹\",\"price\":30}],\"pname\":\"钻戒\",\"price\":999,\"yunfei\":10}]");
        ActMain main = start();
        click(home(main), R.id.btn_product_jina);
        final ProductGFragment list = (ProductGFragment) top(main);
        idleUntil(() -> rows(list) == 1);
        // The mall list requests category 28.
        assertEquals("28", server.last("/api/tuan2.php/listchanpin").fields.get("cid"));

        clickRow(list, 0);
        final Fragment detail = top(main);
        assertTrue(detail instanceof ProductGDetailFragment);
        idleUntil(() -> text(detail, R.id.tv_title).equals("钻戒"));
        assertEquals("41", server.last("/api/tuan2.php/viewchanpin").fields.get("id"));

        // Two taps on the same detail give one cart row with quantity 2, not two rows.
        click(detail, R.id.btn_gobuy1);
        click(detail, R.id.btn_gobuy1);
        List<ShopCart> cart = ShopCartDao.getInstance().getLastestCart(100);
        assertEquals(1, cart.size());
        assertEquals(41, cart.get(0).getProductID());
        assertEquals(2, cart.get(0).getProductNum());
        // This button opens the cart screen.
        click(detail, R.id.btn_gobuy);
        assertTrue(top(main) instanceof ShopCartFragment);
    }

    @Test
    public void clothingOpensItsOwnDetail() throws Exception {
        results("/api/tuan2.php/list", 1, "[{\"id\":51,\"pricetap\":\"\",\"pitem\":[],\"pname\":\"旗袍\"}]");
        results("/api/tuan2.php/view", 1, "[{\"id\":51,\"pname\":\"旗袍定制\",\"pitem\":[]}]");
        ActMain main = start();
        click(home(main), R.id.ln_shejing);
        final ProductFragment list = (ProductFragment) top(main);
        idleUntil(() -> rows(list) == 1);
        // The clothing button requests category 4, and its rows open a different detail screen
        // from the hair list.
        assertEquals("4", field("/api/tuan2.php/list", "cid"));
        clickRow(list, 0);
        final Fragment detail = top(main);
        assertTrue(detail instanceof ProductFsDetailFragment);
        idleUntil(() -> text(detail, R.id.tv_title).equals("旗袍定制"));
        assertEquals("51", field("/api/tuan2.php/view", "id"));
    }

    @Test
    public void theFilterPopupReloadsTheList() throws Exception {
        results("/api/tuan2.php/list", 1, "[{\"id\":31,\"pricetap\":\"\",\"pitem\":[],\"pname\":\"烫发\"}]");
        ActMain main = start();
        click(home(main), R.id.ln_faxing);
        final ProductFragment list = (ProductFragment) top(main);
        idleUntil(() -> rows(list) == 1);
        // The first load sends mprice 0, before any filter is chosen.
        assertEquals("0", field("/api/tuan2.php/list", "mprice"));

        // The filter opens as a PopupWindow, which Robolectric records as the latest popup of the
        // application.
        click(list, R.id.tv_cate);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View filter = popup.getContentView();
        ((CheckBox) filter.findViewById(R.id.checkbox1)).setChecked(true);
        ((CheckBox) filter.findViewById(R.id.fg2)).setChecked(true);
        filter.findViewById(R.id.j2).performClick();
        filter.findViewById(R.id.p3).performClick();
        filter.findViewById(R.id.btn_submit).performClick();
        // The chosen filter sends mkey "流行精剪|时尚|", with each chosen tag followed by "|", along
        // with mprice 2 and morder 3. pageIndex goes back to 1, so the list reloads from its first
        // page.
        idleUntil(() -> "2".equals(field("/api/tuan2.php/list", "mprice")));
        assertEquals("流行精剪|时尚|", field("/api/tuan2.php/list", "mkey"));
        assertEquals("3", field("/api/tuan2.php/list", "morder"));
        assertEquals("1", field("/api/tuan2.php/list", "pageIndex"));
        // Submitting the filter also closes the popup.
        assertTrue(!popup.isShowing());

        // the numeric ids of the list's switch buttons keep their values
        click(list, R.id.gobuy1);
        assertTrue(top(main) instanceof ShangFragment);
    }

    @Test
    public void theTabsListTheirOffers() throws Exception {
        // The expected counts {2, 1, 2} match the two stubbed answers: two rows from list, one
        // from youhuilist.
        results("/api/tuan2.php/list", 2, "[{\"id\":1,\"pricetap\":\"特价\",\"pitem\":[{\"pname\":\"洗剪吹\",\"price\":30}],\"pname\":\"甲\"},{\"id\":2,\"pricetap\":\"特价\",\"pitem\":[{\"pname\":\"洗剪吹\",\"price\":30}],\"pname\":\"乙\"}]");
        results("/api/tuan2.php/youhuilist", 1, "[{\"id\":3,\"title\":\"满减券\"}]");
        ActMain main = start();
        MainFragment tabs = (MainFragment) top(main);
        int[] counts = {2, 1, 2};
        for (int tab = 1; tab <= 3; tab++) {
            tabs.showTab(tab);
            // Called only to idle the looper after switching tabs.
            top(main);
            // The child fragment at index tab is read, so index 0 holds the home content and tabs
            // 1 to 3 follow.
            final RefreshListViewFragment<?> shown = (RefreshListViewFragment<?>) tabs.getChildFragmentManager().getFragments().get(tab);
            final int n = counts[tab - 1];
            idleUntil(() -> rows(shown) == n);
            assertEquals(n, rows(shown));
            assertTrue(shown.getView().isShown());
        }
        assertTrue(tabs.getChildFragmentManager().getFragments().get(1) instanceof ProductShanFragment);
        assertTrue(tabs.getChildFragmentManager().getFragments().get(2) instanceof QiandaoFragment);
        assertTrue(tabs.getChildFragmentManager().getFragments().get(3) instanceof YuyueFragment);
    }

    @Test
    public void failedAnswersShowTheirMessage() throws Exception {
        results("/api/tuan2.php/list", 1, "[{\"id\":31,\"pricetap\":\"特价\",\"pitem\":[{\"pname\":\"洗剪吹\",\"price\":30}],\"pname\":\"烫发\"}]");
        results("/api/tuan2.php/view", 1, "[{\"id\":31,\"pricetap\":\"特价\",\"pitem\":[{\"pname\":\"洗剪吹\",\"price\":30}],\"pname\":\"烫发\"}]");
        // A refused like; its msg is shown after the prefix "登录失败: ".
        server.put("/api/tuan2.php/postCommon", "{\"success\":false,\"msg\":\"请先登录\",\"count\":0,\"results\":[]}");
        ActMain main = start();
        click(home(main), R.id.ln_faxing);
        final ProductFragment list = (ProductFragment) top(main);
        idleUntil(() -> rows(list) == 1);
        clickRow(list, 0);
        final Fragment detail = top(main);
        idleUntil(() -> text(detail, R.id.tv_title).equals("烫发"));
        // The like button posts to the same route as favouriting, but with flag 2 instead of 1.
        click(detail, R.id.zan);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录失败: 请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("2", server.last("/api/tuan2.php/postCommon").fields.get("flag"));
    }
}
