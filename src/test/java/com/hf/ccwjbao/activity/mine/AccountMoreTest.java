/*
 * Covers three account flows with replies set by the test; each screen is built with
 * Robolectric.buildActivity, and the next one from the intent the last one started. A forgotten
 * old password goes from the change screen to a code screen that shows the phone masked and sends
 * and checks a code with type 3. It then reaches a new password screen that posts the phone and
 * the MD5 of the new password. Binding a phone to a third-party account and registering both check
 * their form before posting, handle the reply and finish.
 */
package com.hf.ccwjbao.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.utils.MD5;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountMoreTest extends MineBackendTest {
    @Test
    public void forgottenOldPasswordIsResetByCode() throws Exception {
        signIn();
        answer("/WMHFriend/Register/sendCode", "{}");
        answer("/WMHFriend/Register/proofCode", "{}");
        answer("/WMHFriend/Register/findPwd", "{}");
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        click(change.findViewById(R.id.changepwd_bt_right));
        // FindPwd2Activity is built from the intent ChangePwdActivity started, so it gets the
        // extras that screen passed.
        FindPwd2Activity find = Robolectric.buildActivity(FindPwd2Activity.class, shadowOf(change).getNextStartedActivity()).setup().get();
        // Only the middle four digits of the phone are masked, with a space on each side of the
        // stars.
        assertEquals("138 **** 5678", ((TextView) find.findViewById(R.id.findpwd_tv_phone)).getText().toString());
        click(find.findViewById(R.id.findpwd_bt_time));
        assertEquals("13812345678", sent("/WMHFriend/Register/sendCode").getString("phone"));
        ((EditText) find.findViewById(R.id.findpwd_ed_code)).setText("123456");
        click(find.findViewById(R.id.findpwd_bt_ok));
        // proofCode carries type 3 in this flow; the register test below sends type 1 to the same
        // route.
        assertEquals("3", sent("/WMHFriend/Register/proofCode").getString("type"));
        idleUntil(find::isFinishing);

        Intent next = shadowOf(find).getNextStartedActivity();
        NewPwd2Activity newPwd = Robolectric.buildActivity(NewPwd2Activity.class, next).setup().get();
        // The ok button is not clickable before a password is typed; after setText the click below
        // does post, so typing turns it on.
        assertFalse(newPwd.findViewById(R.id.newpwd_bt_ok).isClickable());
        ((EditText) newPwd.findViewById(R.id.newpwd_ed_pwd)).setText("brandnew");
        click(newPwd.findViewById(R.id.newpwd_bt_ok));
        JSONObject sent = sent("/WMHFriend/Register/findPwd");
        assertEquals("13812345678", sent.getString("phone"));
        // The password goes out hashed, as MD5.get32MD5Str of the typed text.
        assertEquals(MD5.get32MD5Str("brandnew"), sent.getString("pwd"));
        idleUntil(newPwd::isFinishing);
        assertTrue(newPwd.isFinishing());
    }

    @Test
    public void aThirdPartyAccountBindsItsPhone() throws Exception {
        // The route is set to refuse with this message, so the first bind that actually posts
        // fails.
        refuse("/WMHFriend/Register/bindPhone", "验证码错误");
        // The third-party account arrives as a JSON string under json, and its uuid t1 is what
        // gets posted later.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent().putExtra("json", "{\"uuid\":\"t1\",\"nickname\":\"wx\"}")).setup().get();
        ((EditText) bind.findViewById(R.id.bindphone_ed_phone)).setText("13700001111");
        // Without a code the click does not post, so the call count stays the same.
        long before = count("/WMHFriend/Register/bindPhone");
        click(bind.findViewById(R.id.bindphone_bt_ok));
        assertEquals(before, count("/WMHFriend/Register/bindPhone"));

        ((EditText) bind.findViewById(R.id.bindphone_ed_code)).setText("888888");
        click(bind.findViewById(R.id.bindphone_bt_ok));
        TextView info = bind.findViewById(R.id.bindphone_tv_info);
        // A refusal is shown in bindphone_tv_info, and the screen stays open for another try.
        idleUntil(() -> "验证码错误".equals(info.getText().toString()));
        assertFalse(bind.isFinishing());

        // Answering the route again with a proper reply lets the same click succeed.
        answer("/WMHFriend/Register/bindPhone", "{\"uuid\":\"t1\",\"phone\":\"13700001111\"}");
        click(bind.findViewById(R.id.bindphone_bt_ok));
        JSONObject sent = sent("/WMHFriend/Register/bindPhone");
        assertEquals("t1", sent.getString("uuid"));
        assertEquals("888888", sent.getString("code"));
        idleUntil(bind::isFinishing);
        // On success the screen returns RESULT_OK, and the reply is saved as the user json, which
        // now holds the bound phone.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertTrue(SPUtils.getInstance("user").getString("json").contains("13700001111"));
    }

    @Test
    public void registerChecksTheFormThenSignsUp() throws Exception {
        answer("/WMHFriend/Register/sendCode", "{}");
        answer("/WMHFriend/Register/proofCode", "{\"uuid\":\"n1\",\"phone\":\"13912345678\"}");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.register_ed_username)).setText("13912345678");
        click(register.findViewById(R.id.register_bt_code));
        assertEquals("13912345678", sent("/WMHFriend/Register/sendCode").getString("phone"));
        ((EditText) register.findViewById(R.id.register_ed_pwd)).setText("abc");
        ((EditText) register.findViewById(R.id.register_ed_code)).setText("4321");
        // With a three-letter password the form stops before proofCode, so its count does not
        // change; six letters are accepted below.
        long before = count("/WMHFriend/Register/proofCode");
        click(register.findViewById(R.id.register_bt_register));
        assertEquals(before, count("/WMHFriend/Register/proofCode"));

        ((EditText) register.findViewById(R.id.register_ed_pwd)).setText("abcdef");
        click(register.findViewById(R.id.register_bt_register));
        // Waits for the count to rise, so the request is known to be sent before it is read.
        idleUntil(() -> count("/WMHFriend/Register/proofCode") > before);
        JSONObject sent = sent("/WMHFriend/Register/proofCode");
        assertEquals("1", sent.getString("type"));
        assertEquals("4321", sent.getString("code"));
        idleUntil(register::isFinishing);
        // Signing up stores the proofCode reply as the user json, recognized here by its uuid n1.
        assertTrue(SPUtils.getInstance("user").getString("json").contains("n1"));
    }
}
