/*
 * Follows the shop screens against registered backend answers. It covers the famous-shop list with
 * its sort menu and search, a shop's detail page, the full service list and the comments link. It
 * also covers the shop picker that hands a shop back to its caller and the VIP-card shop list.
 * Each step either reads the recorded request fields with field() to check what was sent, or
 * checks the Intent a click started. One shop list answer is shared by both city-shop routes.
 */
package com.hf.ccwjbao.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.mine.BusinessForVIPCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.hf.ccwjbao.activity.home.AuthorListsTest.idle;
import static com.hf.ccwjbao.activity.home.AuthorListsTest.rowText;
import static com.hf.ccwjbao.activity.home.AutherActivityTest.field;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShopsTest extends BackendTest {
    /**
     * Filter block shared by the shop answers. The first sort choice has id "i1", which the menu
     * click below must send as "intelligent".
     */
    static final String SELECT = "\"select_data\":{\"dump_data\":[{\"name\":\"附近\",\"dump_list\":[{\"id\":\"d1\",\"name\":\"1km\"}]}],"
            + "\"intelligent\":[{\"id\":\"i1\",\"name\":\"好评\"}],\"cut_data\":[],\"tag_data\":[]}";
    /**
     * A one-shop list joined with the filter block, reused for both the browse and the search
     * routes.
     */
    static final String SHOPS = "{\"shop\":[{\"id\":\"s1\",\"shop_name\":\"Shop A\",\"score_order\":\"4\",\"goods_count\":\"2\"}]," + SELECT + "}";
    /**
     * The shop has id "s1" and uuid "su1": the id goes to the detail and service requests, and the
     * uuid goes to the comments link.
     */
    static final String DETAIL = "{\"shop_data\":{\"id\":\"s1\",\"uuid\":\"su1\",\"shop_name\":\"Shop A\",\"score\":\"4.5\"},"
            + "\"group_count\":\"3\",\"group_goods_count\":\"3\",\"service_tag\":[],\"tag_name\":[],\"evaluate_list\":[],"
            + "\"author_data\":[],\"group_data\":[],\"friends_data\":[{\"id\":\"p1\",\"nickname\":\"Lily\",\"praises\":\"1\"}]}";

    @Test
    public void famousShopsLeadToAShopAndItsServices() throws Exception {
        answer("/Friend/IndexSearch/cityShop", SHOPS);
        FamousShopActivity act = Robolectric.buildActivity(FamousShopActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        ListView lv = act.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("Shop A", rowText(lv, 0, R.id.shopname));
        // The "type" extra given to the list screen is sent unchanged as the request's "type".
        assertEquals("1", field("/Friend/IndexSearch/cityShop", "type"));
        // bt3 opens the sort menu. Picking its row 0 sends a new request, and the wait lasts until
        // the latest one carries "intelligent" "i1".
        act.findViewById(R.id.bt3).performClick();
        idle();
        ((ListView) act.findViewById(R.id.lv_menu)).performItemClick(null, 0, 0);
        idleUntil(() -> "i1".equals(field("/Friend/IndexSearch/cityShop", "intelligent")));

        act.findViewById(R.id.bt_search).performClick();
        idle();
        Intent search = shadowOf(act).getNextStartedActivity();
        HomeSearchActivity hs = Robolectric.buildActivity(HomeSearchActivity.class, search).setup().get();
        EditText ed = hs.findViewById(R.id.homesearch_ed_search);
        ed.setText("Shop");
        // The IME search action submits the typed text and opens the result screen without a
        // search button.
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent result = shadowOf(hs).getNextStartedActivity();
        assertEquals(FamousShopResultActivity.class.getName(), result.getComponent().getClassName());
        answer("/AppFriend/IndexSearch/cityShop", SHOPS);
        FamousShopResultActivity res = Robolectric.buildActivity(FamousShopResultActivity.class, result).setup().get();
        ListView rlv = res.findViewById(R.id.lv);
        idleUntil(() -> rlv.getAdapter().getCount() == 1);
        // The typed text goes out as "content", and the list's type "1" is carried over into the
        // search request.
        assertEquals("Shop", field("/AppFriend/IndexSearch/cityShop", "content"));
        assertEquals("1", field("/AppFriend/IndexSearch/cityShop", "type"));

        // The button inside the row, not an item click, opens the shop detail from the first list
        // screen.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.btshop).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());

        answer("/WMHFriend/IndexSearch/shopDetail", DETAIL);
        ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class, next).setup().get();
        TextView name = shop.findViewById(R.id.headshop_tv_shopname);
        // The detail is ready once the shop name shows the answered "Shop A".
        idleUntil(() -> "Shop A".equals(name.getText().toString()));
        assertEquals("s1", field("/WMHFriend/IndexSearch/shopDetail", "id"));
        ListView posts = shop.findViewById(R.id.shopdetail_lv);
        // The post list holds two rows for the one answered post.
        assertEquals(2, posts.getAdapter().getCount());

        View all = shop.findViewById(R.id.headshop_bt_allservice);
        // The all-services button must be visible for this shop before it is clicked.
        assertEquals(View.VISIBLE, all.getVisibility());
        all.performClick();
        Intent services = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopAllServiceActivity.class.getName(), services.getComponent().getClassName());
        answer("/WMHFriend/IndexSearch/cityShopAllGoods", "{\"goods_data\":[{\"goods_id\":\"g1\",\"goods_name\":\"Cut\"}],"
                + "\"select_data\":{\"tag_data\":[],\"author_grade\":[]}}");
        ShopAllServiceActivity svc = Robolectric.buildActivity(ShopAllServiceActivity.class, services).setup().get();
        ListView goods = svc.findViewById(R.id.lv);
        idleUntil(() -> goods.getAdapter().getCount() == 1);
        assertEquals("s1", field("/WMHFriend/IndexSearch/cityShopAllGoods", "shop_id"));

        shop.findViewById(R.id.headshop_bt_allcom).performClick();
        Intent com = shadowOf(shop).getNextStartedActivity();
        // The comments link passes the shop's uuid "su1", not its id, together with type "1".
        assertEquals("su1", com.getStringExtra("id"));
        assertEquals("1", com.getStringExtra("type"));
    }

    @Test
    public void selectShopHandsTheChosenShopBack() throws Exception {
        // This route is answered with a bare array, and its entries use "shop_id" instead of "id".
        answer("/WMHFriend/Index/chooseFriendsShop", "[{\"shop_id\":\"s1\",\"shop_name\":\"Shop A\",\"score_order\":\"4\"}]");
        SelectShopActivity act = Robolectric.buildActivity(SelectShopActivity.class).setup().get();
        ListView lv = act.findViewById(R.id.selectshop_lv);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        // Picking a row sets RESULT_OK, with the shop's id and name as "shopid" and "shopname" in
        // the result intent.
        lv.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("s1", shadowOf(act).getResultIntent().getStringExtra("shopid"));
        assertEquals("Shop A", shadowOf(act).getResultIntent().getStringExtra("shopname"));
    }

    @Test
    public void vipCardShopsListAndOpenTheShop() throws Exception {
        // The filter lists sit at the top level of this answer. The sort choice "o2" is the value
        // later sent as "order".
        answer("/WMHFriend/Index/enableShop", "{\"shop_list\":[{\"id\":\"s1\",\"shop_name\":\"Shop A\",\"score_order\":\"4\"}],"
                + "\"dump_data\":[{\"name\":\"附近\",\"dump_list\":[]}],\"intelligent\":[{\"id\":\"o2\",\"name\":\"最近\"}]}");
        BusinessForVIPCardActivity act = Robolectric.buildActivity(BusinessForVIPCardActivity.class,
                new Intent().putExtra("id", "c1")).setup().get();
        ListView lv = act.findViewById(R.id.bfv_lv);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        // The card id given as the "id" extra is sent on as the request's "id".
        assertEquals("c1", field("/WMHFriend/Index/enableShop", "id"));
        // The sort button shows menu2. Picking its row 0 sends "order" "o2" and hides the menu
        // again.
        act.findViewById(R.id.bfv_bt_sort).performClick();
        idle();
        assertEquals(View.VISIBLE, act.findViewById(R.id.bfv_ll_menu2).getVisibility());
        ((ListView) act.findViewById(R.id.bfv_lv_menu)).performItemClick(null, 0, 0);
        idleUntil(() -> "o2".equals(field("/WMHFriend/Index/enableShop", "order")));
        assertEquals(View.GONE, act.findViewById(R.id.bfv_ll_menu2).getVisibility());
        lv.performItemClick(null, 0, 0);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("id"));
    }
}
