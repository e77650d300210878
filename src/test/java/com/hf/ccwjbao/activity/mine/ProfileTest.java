/*
 * Robolectric tests of the mine tab and the profile screens against the stubbed user backend.
 * main(4) opens the main screen on its mine tab, whose values come from the userCenter reply; from
 * there the user and author profile screens load, edit and save. Screens started for a result are
 * built by hand, and their result is passed back with receiveResult, because separately built
 * activities are not linked. Each save is checked through the JSON it sent.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends MineBackendTest {
    @Test
    public void mineTabShowsTheUserAndEditsTheProfile() throws Exception {
        signIn();
        // points 120, red_balance 8.5, coupon_count 3 and user_label 短发 each land in their own
        // mine-tab view, as the checks below show.
        answer("/DemoShop/UserCenter/userCenter", "{\"nickname\":\"Lily\",\"points\":\"120\",\"red_balance\":\"8.5\",\"coupon_count\":\"3\",\"card_count\":\"2\",\"cart_count\":\"0\",\"user_label\":\"短发\"}");
        answer("/WMHShop/UserCenter/personalData", "{\"nickname\":\"Lily\",\"sex\":\"2\",\"user_label\":\"短发\",\"label_list\":[{\"id\":\"5\",\"name\":\"长发\"},{\"id\":\"6\",\"name\":\"短发\"}]}");
        answer("/WMHShop/UserCenter/saveUser", "{\"growth\":\"0\"}");
        MainActivity main = main(4);
        // signIn's user u1 is sent as uuid by the mine tab's load.
        assertEquals("u1", sent("/DemoShop/UserCenter/userCenter").getString("uuid"));
        TextView pea = main.findViewById(R.id.mine_tv_pea);
        idleUntil(() -> "120".equals(pea.getText().toString()));
        assertEquals("Lily", ((TextView) main.findViewById(R.id.mine_tv_name)).getText().toString());
        assertEquals("8.5", ((TextView) main.findViewById(R.id.mine_tv_redbag)).getText().toString());
        assertEquals("3", ((TextView) main.findViewById(R.id.mine_tv_coupon)).getText().toString());
        assertEquals("短发", ((TextView) main.findViewById(R.id.mine_tv_tag)).getText().toString());

        click(main.findViewById(R.id.mine_tv_name));
        Intent next = started(main, UserInfoActivity.class);
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        EditText nick = info.findViewById(R.id.userinfo_ed_nick);
        idleUntil(() -> "Lily".equals(nick.getText().toString()));

        click(info.findViewById(R.id.userinfo_bt_tag));
        // The tag picker is started for a result; its Intent is used both to build the picker and
        // to hand its result back.
        Intent tags = shadowOf(info).getNextStartedActivityForResult().intent;
        SelectTagForUserinfoActivity select = Robolectric.buildActivity(SelectTagForUserinfoActivity.class, tags).setup().get();
        ((EditText) select.findViewById(R.id.stfu_ed)).setText("卷发");
        // Confirming the typed tag 卷发 returns it, and label_id later carries this text rather than
        // a list id.
        click(select.findViewById(R.id.stfu_bt));
        shadowOf(info).receiveResult(tags, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("卷发", ((TextView) info.findViewById(R.id.userinfo_tv_tag)).getText().toString());

        nick.setText("Lucy");
        click(info.findViewById(R.id.base_tv_right));
        JSONObject saved = sent("/WMHShop/UserCenter/saveUser");
        assertEquals("Lucy", saved.getString("nickname"));
        // sex stays 2 from personalData because it was not changed; type is 1 here and 2 in
        // presetTagAndSexAreSaved, where a preset tag, a sex and a city were picked.
        assertEquals("2", saved.getString("sex"));
        assertEquals("卷发", saved.getString("label_id"));
        assertEquals("1", saved.getString("type"));
        // The stored user's nickname, read through getUser_2, turns to Lucy after the save.
        idleUntil(() -> "Lucy".equals(info.getUser_2().getNickname()));
        assertEquals("Lucy", info.getUser_2().getNickname());
    }

    @Test
    public void withoutLoginTheMineTabAsksToSignIn() throws Exception {
        // No signIn here, so the tab shows the 立即登录 prompt.
        answer("/DemoShop/UserCenter/userCenter", "{\"vip_entry\":\"\"}");
        MainActivity main = main(4);
        TextView name = main.findViewById(R.id.mine_tv_name);
        idleUntil(() -> "立即登录".equals(name.getText().toString()));
        assertEquals("立即登录", ((TextView) main.findViewById(R.id.mine_tv_name)).getText().toString());
        click(main.findViewById(R.id.mine_bt_menu8));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started(main, SettingActivity.class)).setup().get();
        // When logged out, the settings screen hides logout and change password.
        assertFalse(setting.findViewById(R.id.setting_bt_logout).isShown());
        assertFalse(setting.findViewById(R.id.setting_bt_changepwd).isShown());

        click(main.findViewById(R.id.mine_bt_pea));
        // The points button asks the user to log in through a dialog; its positive action starts
        // screens for a result.
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(ask.getActionButton(DialogAction.POSITIVE));
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        // Earlier for-result starts are drained until the login screen's Intent is found.
        while (!LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = shadowOf(main).getNextStartedActivityForResult().intent;
        }
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        signIn();
        // After signing in, returning RESULT_OK to the main screen makes it open the points screen
        // the user first asked for.
        shadowOf(main).receiveResult(login, android.app.Activity.RESULT_OK, null);
        assertEquals(MyPeaActivity.class.getName(), started(main, MyPeaActivity.class).getComponent().getClassName());
    }

    @Test
    public void avatarUploadAndTheAuthorProfile() throws Exception {
        signIn();
        answer("/WMHShop/UserCenter/personalData", "{\"nickname\":\"Lily\",\"sex\":\"1\"}");
        answer("/WMHFriend/UserCenter/saveUser", "{\"image\":\"http://cdn.example/head.png\"}");
        // A real 20 × 20 PNG in the cache dir gives the picker result a file to upload.
        java.io.File png = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info.findViewById(R.id.userinfo_iv_head));
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(new com.luck.picture.lib.entity.LocalMedia(png.getPath(), "image/png"));
        // The picker's result is passed as a list of LocalMedia under extra_result_media; handling
        // it uploads the avatar at once.
        shadowOf(info).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
        assertEquals("u1", sent("/WMHFriend/UserCenter/saveUser").getString("uuid"));
        // The image field carries the file's name, head.png, and the reply's image URL becomes the
        // stored avatar.
        assertEquals("head.png", server.last("/WMHFriend/UserCenter/saveUser").fields.get("image"));
        idleUntil(() -> "http://cdn.example/head.png".equals(info.getUser_2().getImage()));
        assertEquals("http://cdn.example/head.png", info.getUser_2().getImage());

        // No author reply is stubbed, yet the nickname shows Lily, the same value personalData
        // returned above.
        AuthorInfoActivity author = Robolectric.buildActivity(AuthorInfoActivity.class).setup().get();
        EditText nick = author.findViewById(R.id.authorinfo_ed_nick);
        assertEquals("Lily", nick.getText().toString());
        nick.setText("Lin");
        ((EditText) author.findViewById(R.id.authorinfo_ed_year)).setText("8");
        ((EditText) author.findViewById(R.id.authorinfo_ed_price1)).setText("50");
        ((TextView) author.findViewById(R.id.authorinfo_tv_birth)).setText("1990-01-02");
        click(author.findViewById(R.id.base_tv_right));
        JSONObject saved = sent("/WMHFriend/UserCenter/saveUser");
        assertEquals("Lin", saved.getString("nickname"));
        // The years field is sent as obtain.
        assertEquals("8", saved.getString("obtain"));
        idleUntil(author::isFinishing);
        assertEquals("Lin", author.getUser_2().getNickname());
        // A fresh instance shows the price and birth date saved before, so they persist beyond the
        // first screen.
        AuthorInfoActivity again = Robolectric.buildActivity(AuthorInfoActivity.class).setup().get();
        assertEquals("50", ((EditText) again.findViewById(R.id.authorinfo_ed_price1)).getText().toString());
        assertEquals("1990-01-02", ((TextView) again.findViewById(R.id.authorinfo_tv_birth)).getText().toString());
    }

    @Test
    public void presetTagAndSexAreSaved() throws Exception {
        signIn();
        answer("/WMHShop/UserCenter/personalData", "{\"nickname\":\"Lily\",\"sex\":\"2\",\"user_label\":\"短发\",\"label_list\":[{\"id\":\"5\",\"name\":\"长发\"},{\"id\":\"6\",\"name\":\"短发\"}]}");
        answer("/WMHShop/UserCenter/saveUser", "{}");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        EditText nick = info.findViewById(R.id.userinfo_ed_nick);
        idleUntil(() -> "Lily".equals(nick.getText().toString()));
        // userinfo_bt_nan switches sex from 2 to 1, which the save sends.
        click(info.findViewById(R.id.userinfo_bt_nan));

        click(info.findViewById(R.id.userinfo_bt_tag));
        Intent tags = shadowOf(info).getNextStartedActivityForResult().intent;
        // The current tag 短发 goes to the picker as the select extra.
        assertEquals("短发", tags.getStringExtra("select"));
        SelectTagForUserinfoActivity select = Robolectric.buildActivity(SelectTagForUserinfoActivity.class, tags).setup().get();
        android.view.ViewGroup flow = select.findViewById(R.id.stfu_tfl);
        // There is one chip per label_list entry; tapping chip 0, 长发, finishes the picker at once
        // and is later saved as label_id 5.
        assertEquals(2, flow.getChildCount());
        click(flow.getChildAt(0));
        assertTrue(select.isFinishing());
        shadowOf(info).receiveResult(tags, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("长发", ((TextView) info.findViewById(R.id.userinfo_tv_tag)).getText().toString());

        click(info.findViewById(R.id.userinfo_bt_city));
        View city = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView places = city.findViewById(R.id.lv);
        // The city popup fills asynchronously; more than 30 rows means its top level is loaded.
        idleUntil(() -> places.getAdapter().getCount() > 30);
        // Three taps on row 0 pick the first entry at each of three levels, giving 北京市 市辖区 城区 and
        // city_id 110101.
        for (int level = 0; level < 3; level++) {
            places.performItemClick(null, 0, 0);
        }
        click(city.findViewById(R.id.bt));
        assertEquals("北京市 市辖区 城区", ((TextView) info.findViewById(R.id.userinfo_tv_city)).getText().toString());

        click(info.findViewById(R.id.base_tv_right));
        JSONObject saved = sent("/WMHShop/UserCenter/saveUser");
        assertEquals("1", saved.getString("sex"));
        assertEquals("5", saved.getString("label_id"));
        assertEquals("2", saved.getString("type"));
        assertEquals("110101", saved.getString("city_id"));
    }
}
