/*
 * Drives the member tab's login, registration and profile screens through ActMain's fragment
 * stack, checking toasts, the fields sent to the api routes and LoginProvider's state. Each screen
 * is reached by clicks from the tab and read with top, while type and later fill fields and let
 * delayed work run. Replies are queued with results or failure before the sending click, and local
 * checks are expected to stop bad input before any request.
 */
package com.hf.ccwjbao.fragment;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.provider.LoginProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends OldPartTest {

    /**
     * Sets an EditText inside the fragment's view, so that view must already exist.
     */
    static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    /**
     * Runs main-looper work due within 400 ms; used after login, before checking that the stack is
     * back at MainFragment.
     */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void loginFromTheMemberTab() throws Exception {
        ActMain main = start();
        ((MainFragment) top(main)).showTab(4);
        click(home(main), R.id.tv_cang);
        Fragment login = top(main);
        assertTrue(login instanceof LoginFrament);

        // the WeChat and QQ sign-in stand-ins sign nobody in
        click(login, R.id.btnQuickLogin);
        click(login, R.id.qqLogin);
        assertFalse(LoginProvider.getInstance().isLogin());
        assertTrue(top(main) == login);

        click(login, R.id.btn_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_account, "13800000000");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Both missing fields are caught locally, so no login request has reached the server yet.
        assertTrue(server.last("/api/address2.php/login") == null);

        type(login, R.id.edit_pwd, "secret");
        // A failing reply is queued, and its message is expected after the login-failure prefix in
        // the toast.
        failure("/api/address2.php/login", "密码错误");
        click(login, R.id.btn_login);
        idleUntil(() -> "登录失败: 密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录失败: 密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginProvider.getInstance().isLogin());

        // A success reply with one user of id 5; after login LoginProvider holds that id, and the
        // account and password went out as uid and pw.
        results("/api/address2.php/login", 1, "[{\"id\":5,\"name\":\"小美\"}]");
        click(login, R.id.btn_login);
        idleUntil(() -> LoginProvider.getInstance().isLogin());
        later();
        assertEquals(5, LoginProvider.getInstance().getUserId());
        assertEquals("13800000000", field("/api/address2.php/login", "uid"));
        assertEquals("secret", field("/api/address2.php/login", "pw"));
        assertTrue(top(main) instanceof MainFragment);
    }

    @Test
    public void registerWithTheSmsCode() throws Exception {
        // The SMS code for this number is fixed, so 1234 passes and 9999 does not; it is cleared
        // at the end so later tests are unaffected.
        SMSSDK.setTestCode("13900000000", "1234");
        results("/api/address2.php/register", 1, "[{\"upid\":\"77\"}]");
        ActMain main = start();
        ((MainFragment) top(main)).showTab(4);
        click(home(main), R.id.tv_youhui);
        click(top(main), R.id.tv_register);
        Fragment reg = top(main);
        assertTrue(reg instanceof RegisterFragment);

        click(reg, R.id.getyzm);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edit_account, "13900000000");
        click(reg, R.id.getyzm);
        // Sending a code needs only the phone number.
        assertEquals("验证码已经发送", ShadowToast.getTextOfLatestToast());

        type(reg, R.id.edit_pwd, "pw1");
        click(reg, R.id.btn_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edit_yzm, "9999");
        click(reg, R.id.btn_register);
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        // A wrong code is rejected before any register request is sent.
        assertTrue(server.last("/api/address2.php/register") == null);

        // The visitedID field goes out as vid alongside uid and pw, and a successful register
        // returns to the login screen.
        type(reg, R.id.visitedID, "12");
        type(reg, R.id.edit_yzm, "1234");
        click(reg, R.id.btn_register);
        idleForUntil(() -> top(main) instanceof LoginFrament);
        assertEquals("13900000000", field("/api/address2.php/register", "uid"));
        assertEquals("pw1", field("/api/address2.php/register", "pw"));
        assertEquals("12", field("/api/address2.php/register", "vid"));
        assertTrue(top(main) instanceof LoginFrament);
        SMSSDK.setTestCode("13900000000", null);
    }

    @Test
    public void profileAndPasswordChanges() throws Exception {
        signIn(5);
        // The signed-in user's email is set before the profile opens, so the profile shows it.
        LoginProvider.getInstance().getUser().setEm("a@b.c");
        results("/api/address2.php/change", 0, "[]");
        failure("/api/address2.php/change-pw", "旧密码不对");
        ActMain main = start();
        ((MainFragment) top(main)).showTab(4);
        click(home(main), R.id.tv_more);
        click(top(main), R.id.lay_avatar);
        Fragment profile = top(main);
        assertTrue(profile instanceof ProfileFragment);
        assertEquals("a@b.c", text(profile, R.id.edit_email));

        // An empty email is rejected locally before saving.
        type(profile, R.id.edit_email, "");
        click(profile, R.id.btn_profile_save);
        assertEquals("邮箱不能为空！", ShadowToast.getTextOfLatestToast());

        click(profile, R.id.tv_changepwd);
        Fragment pwd = top(main);
        type(pwd, R.id.edit_password, "n1");
        type(pwd, R.id.edit_confirm_password, "n2");
        // Mismatched new passwords are rejected before any request; the matching pair then sends
        // pid 5 and npw n1.
        click(pwd, R.id.btn_password_save);
        assertEquals("新密码和确认密码不一致！", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.edit_confirm_password, "n1");
        click(pwd, R.id.btn_password_save);
        idleUntil(() -> server.last("/api/address2.php/change-pw") != null && ShadowToast.getTextOfLatestToast().startsWith("修改密码失败"));
        // The server's message follows the fixed failure text after a space.
        assertEquals("修改密码失败！ 旧密码不对", ShadowToast.getTextOfLatestToast());
        assertEquals("5", field("/api/address2.php/change-pw", "pid"));
        assertEquals("n1", field("/api/address2.php/change-pw", "npw"));
        // Popping the password screen must return to the same profile fragment instance.
        main.popFragment();
        assertTrue(top(main) == profile);

        type(profile, R.id.edit_email, "new@b.c");
        click(profile, R.id.btn_profile_save);
        idleUntil(() -> "修改信息成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("new@b.c", field("/api/address2.php/change", "em"));
        assertEquals("5", field("/api/address2.php/change", "pid"));
        // A saved email is sent as em and also written back into LoginProvider's user.
        assertEquals("new@b.c", LoginProvider.getInstance().getUser().getEm());
    }
}
