/*
 * Covers the invite screens. The invite summary shows earnings, friends who joined and unclaimed
 * red packets. My-invite switches between success and unfinished lists and offers collect-all and
 * withdraw actions. Invite-friends exposes only earned awards as clickable. The settings entry for
 * an inviter code asks the user to sign in when nobody is stored, and otherwise prompts for the
 * code in an AlertDialog whose input is found by searching the dialog's view tree.
 */
package com.hf.ccwjbao.activity.mine;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteTest extends MineBackendTest {
    @Test
    public void inviteShowsEarningsAndMyInviteCollects() throws Exception {
        signIn();
        // join_list has two friends, and the second one's nickname is expected in
        // invite_tv_phone2.
        answer("/WMHFriend/Invite/invite", "{\"income\":\"30\",\"cash_price\":\"20\",\"freeze_price\":\"10\",\"balance\":\"5\",\"red_bag_count\":\"2\",\"join_count\":\"2\","
                + "\"join_list\":[{\"nickname\":\"Ann\",\"phone\":\"138\",\"promotion_balance\":\"12\"},{\"nickname\":\"Ben\",\"phone\":\"139\",\"promotion_balance\":\"8\"}]}");
        answer("/WMHFriend/Invite/myInvite", "{\"balance\":\"5\",\"income\":\"30\",\"success_list\":[{\"id\":\"i1\",\"type\":\"0\"},{\"id\":\"i2\",\"type\":\"0\"}],"
                + "\"unfinished_list\":[{\"id\":\"i3\"}],\"normal_list\":[]}");
        answer("/WMHFriend/Invite/getExtendBalance", "null");
        answer("/WMHFriend/Invite/cashToRedBag", "null");
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        TextView income = invite.findViewById(R.id.invite_tv_mymoney1);
        idleUntil(() -> "30".equals(income.getText().toString()));
        assertEquals("Ben", ((TextView) invite.findViewById(R.id.invite_tv_phone2)).getText().toString());
        // red_bag_count is placed into the unclaimed-red-packet message.
        assertEquals("您有2个好友消费红包未领取", ((TextView) invite.findViewById(R.id.invite_tv_newredbag)).getText().toString());

        click(invite.findViewById(R.id.invite_bt_myinvite));
        MyInviteActivity mine = Robolectric.buildActivity(MyInviteActivity.class, shadowOf(invite).getNextStartedActivity()).setup().get();
        ListView lv = mine.findViewById(R.id.myinvite_lv);
        // The first tab shows success_list with two rows; bt2 switches to unfinished_list with one
        // row.
        idleUntil(() -> rows(lv) == 2);
        assertEquals("5", ((TextView) mine.findViewById(R.id.myinvite_tv_blance)).getText().toString());
        click(mine.findViewById(R.id.myinvite_bt2));
        assertEquals(1, rows(lv));
        click(mine.findViewById(R.id.myinvite_bt1));

        click(mine.findViewById(R.id.myinvite_bt_onekey));
        JSONObject all = sent("/WMHFriend/Invite/getExtendBalance");
        assertEquals("u1", all.getString("uuid"));
        // The one-key collect sends the uuid and no id field.
        assertFalse(all.containsKey("id"));
        click(mine.findViewById(R.id.myinvite_bt_withdrawwmh));
        assertEquals("u1", sent("/WMHFriend/Invite/cashToRedBag").getString("uuid"));
    }

    @Test
    public void inviteFriendsTakesAnEarnedAward() throws Exception {
        signIn();
        // Award k1 has is_status "2" and k2 has "3", so only bt1, the first award's button, is
        // clickable.
        answer("/AppFriend/UserCenter/invite", "{\"num\":\"2\",\"invite_list\":[{\"uuid\":\"x\",\"nickname\":\"Ann\"}],"
                + "\"invite_award\":[{\"coupon_id\":\"k1\",\"is_status\":\"2\"},{\"coupon_id\":\"k2\",\"is_status\":\"3\"},{\"coupon_id\":\"k3\",\"is_status\":\"3\"}]}");
        answer("/AppFriend/UserCenter/getInviteCoupon", "{}");
        InviteFriendsActivity friends = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        ListView lv = friends.findViewById(R.id.lv);
        idleUntil(() -> rows(lv) == 1);
        assertTrue(friends.findViewById(R.id.bt1).isClickable());
        assertFalse(friends.findViewById(R.id.bt2).isClickable());
        click(friends.findViewById(R.id.bt1));
        // Claiming sends the first award's coupon_id, and the screen opens MyCouponActivity once
        // the response is handled.
        assertEquals("k1", sent("/AppFriend/UserCenter/getInviteCoupon").getString("coupon_id"));
        idleUntil(() -> shadowOf(friends).peekNextStartedActivity() != null);
        assertEquals(MyCouponActivity.class.getName(), shadowOf(friends).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingEntersTheInviterOnlyWhenSignedIn() throws Exception {
        answer("/WMHFriend/Register/updateInviteID", "{}");
        // No signIn has happened yet, so the inviter entry shows a MaterialDialog instead of the
        // code prompt.
        SettingActivity out = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(out.findViewById(R.id.setting_invite));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog);

        signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.setting_invite));
        // When signed in, the entry shows a support AlertDialog, whose input has to be found by
        // searching its view tree.
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        editText(ask.getWindow().getDecorView()).setText("88");
        click(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        JSONObject sent = sent("/WMHFriend/Register/updateInviteID");
        assertEquals("88", sent.getString("invite_id"));
        assertEquals("u1", sent.getString("uuid"));
        // A successful update finishes the setting screen.
        idleUntil(setting::isFinishing);
        assertTrue(setting.isFinishing());
    }

    /**
     * Depth-first search that returns the first EditText in the view tree, checking the view
     * itself before its children in order. It returns null if the tree contains none.
     */
    private static android.widget.EditText editText(android.view.View v) {
        if (v instanceof android.widget.EditText) {
            return (android.widget.EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText found = editText(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
