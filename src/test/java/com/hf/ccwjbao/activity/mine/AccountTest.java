/*
 * Drives the login, code-login, password-recovery, password-change and logout screens against
 * stubbed endpoints. Each test checks the JSON each screen sends and the user record it leaves in
 * the "user" preferences. Endpoints are stubbed with answer or refuse before the activity is
 * built, because some screens send requests during setup. A test then types into fields, clicks,
 * and waits with idleUntil until a request count rises or the activity finishes. Screens reached
 * through intents are built from the intent the previous activity started, and storedUuid reads
 * back what a successful flow persisted.
 */
package com.hf.ccwjbao.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.utils.MD5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends MineBackendTest {
    /**
     * Parses the "json" entry of the "user" preferences and returns its uuid. The "{}" default
     * makes the result null instead of a parse failure when no user has been stored.
     */
    private static String storedUuid() {
        return JSONObject.parseObject(SPUtils.getInstance("user").getString("json", "{}")).getString("uuid");
    }

    @Test
    public void passwordLoginStoresTheUser() throws Exception {
        // Stubbed before the activity exists so that the click below receives this user record.
        answer("/WMHFriend/Register/login", "{\"uuid\":\"u7\",\"phone\":\"13812345678\",\"nickname\":\"Lily\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_ed_phone)).setText("13812345678");
        ((EditText) login.findViewById(R.id.login_ed_pwd)).setText("secret1");
        // The count is taken before the click so that the wait below ends only once this click has
        // produced a new login request.
        long before = count("/WMHFriend/Register/login");
        click(login.findViewById(R.id.login_bt_login));
        idleUntil(() -> count("/WMHFriend/Register/login") > before);

        JSONObject sent = sent("/WMHFriend/Register/login");
        // The replace just yields "13812345678", so the phone is sent exactly as typed, with no
        // spaces.
        assertEquals("138 1234 5678".replace(" ", ""), sent.getString("phone"));
        // The password is sent as MD5.get32MD5Str of the typed text, not as the text itself.
        assertEquals(MD5.get32MD5Str("secret1"), sent.getString("pwd"));
        // Waiting for the screen to finish ensures the response has been handled before the stored
        // record is read.
        idleUntil(login::isFinishing);
        assertEquals("u7", storedUuid());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void loginRulesAndARefusal() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView info = login.findViewById(R.id.login_tv_info);
        ((EditText) login.findViewById(R.id.login_ed_phone)).setText("13812345678");
        ((EditText) login.findViewById(R.id.login_ed_pwd)).setText("12345");
        long before = count("/WMHFriend/Register/login");
        click(login.findViewById(R.id.login_bt_login));
        // Five characters fail the six-character minimum locally, so the message appears at once
        // without any wait and no request is counted.
        assertEquals("密码不能少于6位", info.getText().toString());
        assertEquals(before, count("/WMHFriend/Register/login"));

        // From here the server rejects the login, and the refusal text is expected verbatim in
        // login_tv_info.
        refuse("/WMHFriend/Register/login", "密码错误");
        ((EditText) login.findViewById(R.id.login_ed_pwd)).setText("1234567");
        click(login.findViewById(R.id.login_bt_login));
        idleUntil(() -> "密码错误".equals(info.getText().toString()));
        assertEquals("密码错误", info.getText().toString());
        // A refused login keeps the screen open and stores no user.
        assertFalse(login.isFinishing());
        assertEquals(null, storedUuid());
    }

    @Test
    public void codeLoginThroughVerCode() throws Exception {
        // VerCodeActivity calls sendCode during its own setup, so both stubs must exist before the
        // get-code click.
        answer("/Friend/Register/sendCode", "{}");
        answer("/Friend/Register/proofCode", "{\"uuid\":\"u8\",\"phone\":\"13800000000\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_ed_phone)).setText("13800000000");
        click(login.findViewById(R.id.login_bt_getcode));
        // Get-code does not request a code itself; it opens VerCodeActivity for a result, and the
        // phone travels in that intent.
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(VerCodeActivity.class.getName(), next.getComponent().getClassName());

        VerCodeActivity ver = Robolectric.buildActivity(VerCodeActivity.class, next).setup().get();
        assertEquals("13800000000", sent("/Friend/Register/sendCode").getString("phone"));
        TextView phone = ver.findViewById(R.id.vercode_tv_phone);
        idleUntil(() -> phone.getText().toString().startsWith("验证码已发送"));
        // The exact text has two spaces and a plus sign before the number.
        assertEquals("验证码已发送至  +13800000000", phone.getText().toString());

        ((EditText) ver.findViewById(R.id.vercode_vce)).setText("1234");
        // Entering four digits is enough to submit proofCode; no button is clicked.
        JSONObject proof = sent("/Friend/Register/proofCode");
        assertEquals("1234", proof.getString("code"));
        // Code login sends type "4", while password recovery below sends "3".
        assertEquals("4", proof.getString("type"));
        idleUntil(ver::isFinishing);
        assertEquals("u8", storedUuid());
        // Robolectric does not deliver the result by itself. LoginActivity finishes once its
        // code-login child reports RESULT_OK.
        shadowOf(login).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgottenPasswordSetsANewOne() throws Exception {
        // Recovery verifies through the /WMHFriend proofCode path, not the /Friend path used by
        // code login.
        answer("/WMHFriend/Register/proofCode", "{}");
        answer("/WMHFriend/Register/findPwd", "{\"uuid\":\"u9\",\"phone\":\"13811112222\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_bt_forgetpwd));
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) find.findViewById(R.id.findpwd_ed_phone)).setText("13811112222");
        ((EditText) find.findViewById(R.id.findpwd_ed_code)).setText("654321");
        click(find.findViewById(R.id.findpwd_bt_ok));
        JSONObject proof = sent("/WMHFriend/Register/proofCode");
        assertEquals("3", proof.getString("type"));
        assertEquals("654321", proof.getString("code"));
        // NewPwdActivity has no phone field but still sends 13811112222, so the phone is carried
        // forward in the intent FindPwdActivity starts.
        idleUntil(find::isFinishing);

        Intent next = shadowOf(find).getNextStartedActivity();
        NewPwdActivity newPwd = Robolectric.buildActivity(NewPwdActivity.class, next).setup().get();
        ((EditText) newPwd.findViewById(R.id.newpwd_ed_pwd)).setText("newpass");
        click(newPwd.findViewById(R.id.newpwd_bt_ok));
        JSONObject sent = sent("/WMHFriend/Register/findPwd");
        assertEquals("13811112222", sent.getString("phone"));
        assertEquals(MD5.get32MD5Str("newpass"), sent.getString("pwd"));
        idleUntil(newPwd::isFinishing);
        // Setting the new password also stores the returned user record.
        assertEquals("u9", storedUuid());
    }

    @Test
    public void settingChangesThePasswordAndLogsOut() throws Exception {
        // signIn stores user "u1", which alterPwd is expected to send as uuid.
        signIn();
        // A "null" data payload is enough for the change to count as a success.
        answer("/Api/Register/alterPwd", "null");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The logout button is visible while a user is signed in; after logout it is hidden.
        assertTrue(setting.findViewById(R.id.setting_bt_logout).isShown());
        click(setting.findViewById(R.id.setting_bt_changepwd));
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.changepwd_ed_oldpwd)).setText("oldpass");
        ((EditText) change.findViewById(R.id.changepwd_ed_pwd)).setText("newpass");
        ((EditText) change.findViewById(R.id.changepwd_ed_pwd2)).setText("newpasx");
        long before = count("/Api/Register/alterPwd");
        click(change.findViewById(R.id.changepwd_bt_changepwd));
        // A mismatched confirmation is rejected before any request is made.
        assertEquals(before, count("/Api/Register/alterPwd"));
        ((EditText) change.findViewById(R.id.changepwd_ed_pwd2)).setText("newpass");
        click(change.findViewById(R.id.changepwd_bt_changepwd));
        JSONObject sent = sent("/Api/Register/alterPwd");
        assertEquals("u1", sent.getString("uuid"));
        assertEquals(MD5.get32MD5Str("oldpass"), sent.getString("old_pwd"));
        // Both passwords are hashed, and the field names differ: old_pwd has an underscore, newpwd
        // has none.
        assertEquals(MD5.get32MD5Str("newpass"), sent.getString("newpwd"));
        idleUntil(change::isFinishing);
        assertTrue(change.isFinishing());

        // Logout asks for confirmation in a MaterialDialog. Only after the positive action is the
        // stored user cleared and the setting screen finished.
        click(setting.findViewById(R.id.setting_bt_logout));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(confirm.getActionButton(DialogAction.POSITIVE));
        assertEquals(null, storedUuid());
        assertFalse(setting.findViewById(R.id.setting_bt_logout).isShown());
        assertTrue(setting.isFinishing());
    }
}
