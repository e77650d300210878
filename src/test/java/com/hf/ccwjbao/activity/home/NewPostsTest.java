/*
 * Covers publishing a post. A grade-2 user picks a shop, a view scope, a price and a picture, each
 * through another screen or a popup whose result is handed back by hand, and the send request must
 * carry all of them. An ordinary user with no pictures sends nothing. The user is written to the
 * user store as JSON before the screen is built, so the screen finds it when it starts.
 */
package com.hf.ccwjbao.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.UserBean;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static com.hf.ccwjbao.activity.home.AuthorListsTest.idle;
import static com.hf.ccwjbao.activity.home.AutherActivityTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewPostsTest extends BackendTest {
    static final String SEND = "/WMHFriend/FriendGroup/sendFriendGroup";

    @Test
    public void aStylistPublishesAPostWithShopViewsPriceAndPicture() throws Exception {
        UserBean user = new UserBean();
        user.setUuid("u1");
        // Grade 2 leads to the shop request. The second test leaves the grade unset and sees no
        // such request.
        user.setGrade("2");
        SPUtils.getInstance("user").put("json", JSON.toJSONString(user));
        answer("/WMHFriend/Index/getTag", "[{\"id\":\"t1\",\"name\":\"短发\"}]");
        answer("/WMHFriend/UserCenter/getShopData", "{\"id\":\"s9\",\"shop_name\":\"Home Shop\"}");
        answer("/WMHFriend/Index/chooseFriendsShop", "[{\"shop_id\":\"s1\",\"shop_name\":\"Shop A\",\"score_order\":\"4\"}]");
        answer(SEND, "{\"share_url\":\"http://x\"}");
        NewPostsActivity act = Robolectric.buildActivity(NewPostsActivity.class).setup().get();
        // The shop from getShopData is shown first, and the later pick must replace it.
        idleUntil(() -> "Home Shop".equals(text(act, R.id.newposts_tv_business)));

        act.findViewById(R.id.newposts_bt_business).performClick();
        idle();
        Intent toShops = shadowOf(act).getNextStartedActivity();
        // The shop screen is built from the intent the button started. Its result code and intent
        // are then passed back to the post screen with receiveResult.
        SelectShopActivity select = Robolectric.buildActivity(SelectShopActivity.class, toShops).setup().get();
        ListView shops = select.findViewById(R.id.selectshop_lv);
        idleUntil(() -> shops.getAdapter().getCount() == 1);
        shops.performItemClick(null, 0, 0);
        shadowOf(act).receiveResult(toShops, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("Shop A", text(act, R.id.newposts_tv_business));

        act.findViewById(R.id.newposts_bt_views).performClick();
        idle();
        Intent toViews = shadowOf(act).getNextStartedActivity();
        SelectViewsActivity views = Robolectric.buildActivity(SelectViewsActivity.class, toViews).setup().get();
        // bt3 is confirmed with the right title button. The post screen then shows 同城 and later
        // sends view_authority 3.
        views.findViewById(R.id.bt3).performClick();
        idle();
        views.findViewById(R.id.base_tv_right).performClick();
        idle();
        shadowOf(act).receiveResult(toViews, shadowOf(views).getResultCode(), shadowOf(views).getResultIntent());
        assertEquals("同城", text(act, R.id.newposts_tv_views));

        act.findViewById(R.id.newposts_bt_price).performClick();
        idle();
        PopupWindow pop = shadowOf(act.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.ed)).setText("88");
        pop.getContentView().findViewById(R.id.bt).performClick();
        assertEquals("88元", text(act, R.id.newposts_tv_price));

        act.findViewById(R.id.newposts_bt_xiangce).performClick();
        idle();
        Intent toPicker = shadowOf(act).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), toPicker.getComponent().getClassName());
        File picture = File.createTempFile("look", ".jpg");
        // A real file is written so the picked path exists when the post is uploaded.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(picture.getAbsolutePath(), "image/jpeg"));
        // The picker's result is handed back with the picked list under extra_result_media.
        shadowOf(act).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));

        ((EditText) act.findViewById(R.id.newposts_ed)).setText("New look");
        act.findViewById(R.id.newposts_bt_push).performClick();
        // The wait ends when the screen finishes after publishing.
        idleUntil(act::isFinishing);
        assertEquals("s1", field(SEND, "shop_id"));
        assertEquals("3", field(SEND, "view_authority"));
        assertEquals("88", field(SEND, "price"));
        assertEquals("New look", field(SEND, "content"));
        assertEquals("2", field(SEND, "group_type"));
        // The picture goes out as the image1 part, named after the temp file.
        assertEquals(picture.getName(), server.last(SEND).fields.get("image1"));
    }

    @Test
    public void withoutPicturesNothingIsSentAndAnOrdinaryUserGetsNoShop() throws Exception {
        UserBean user = new UserBean();
        user.setUuid("u2");
        SPUtils.getInstance("user").put("json", JSON.toJSONString(user));
        answer("/WMHFriend/Index/getTag", "[]");
        // Requests are counted before building so only this screen's requests are compared.
        int before = server.requests().size();
        NewPostsActivity act = Robolectric.buildActivity(NewPostsActivity.class).setup().get();
        idleUntil(() -> server.requests().size() > before);
        idle();
        act.findViewById(R.id.newposts_bt_push).performClick();
        idle();
        // only the tags were asked for: no shop for an ordinary user, no upload without pictures
        assertEquals(before + 1, server.requests().size());
        // Nothing was published, so the screen stays open.
        assertTrue(!act.isFinishing());
        assertNotNull(act.findViewById(R.id.newposts_tv_business));
    }
}
