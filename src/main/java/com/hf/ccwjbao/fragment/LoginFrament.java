/*
 * Login screen that checks the account and password fields, sends them to the server on a
 * background thread, and reports the result on the UI thread. A successful response hands the
 * first returned user to LoginProvider. The screen closes only when a LoginEvent with isLogin()
 * true arrives on the EventBus, which it listens to from view creation until view destruction. QQ
 * and WeChat sign-in go through ShareProvider, and links open the registration and
 * password-recovery screens on top of this one.
 */
package com.hf.ccwjbao.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.User;
import com.hf.ccwjbao.event.CateEvent;
import com.hf.ccwjbao.event.LoginEvent;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.provider.ShareProvider;
import com.hf.ccwjbao.util.UIHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.RetrofitError;

@EFragment(R.layout.frag_login)
public class LoginFrament extends BaseFragment  {



    @ViewById(R.id.edit_account)
    EditText editAccount;
    @ViewById(R.id.edit_pwd)
    EditText editPwd;
    @ViewById
    Button btnLogin;
    /**
     * Created once per view in init and shown before each request; every path through
     * showLoginResult dismisses it.
     */
    private ProgressDialog loadingDialog;
    private ShareProvider shareProvider;

        @AfterViews
        void init() {
            loadingDialog = UIHelper.makeProgressDialog(getActivity(), "正在登录中...");
            shareProvider = new ShareProvider(getActivity());
            // Paired with the unregister in onDestroyView, so the subscription lasts exactly as
            // long as the view.
            EventBus.getDefault().register(this);
        }

        @Override
        public void onDestroyView() {
            EventBus.getDefault().unregister(this);
            super.onDestroyView();
        }

        /**
         * Events with isLogin() false are ignored, so only a completed login closes this screen.
         */
        public void onEventMainThread(LoginEvent event) {
            if (event.isLogin()) {
                loginSuccess();
            }
        }

        @Override
        protected boolean isHidePlayer() {
            return true;
        }

        @Click(R.id.left_navigation_button)
        void back() {
            finish();
        }

        @Click(R.id.tv_register)
        void gotoRegister() {
            startFragment(RegisterFragment_.builder().build(), true);
        }

    @Click(R.id.tv_findPwd)
    void gotoFindpw() {
        startFragment(FindPwdFragment_.builder().build(), true);
    }

        @Click(R.id.btn_login)
        void login() {
            String uid = editAccount.getText().toString();
            String pwd = editPwd.getText().toString();
            // The account is checked before the password, so one tap shows at most one toast.
            // Whitespace-only input counts as non-empty and is sent as it is.
            if (TextUtils.isEmpty(uid)) {
                Toast.makeText(getActivity(), "请输入账号", Toast.LENGTH_SHORT).show();
            } else {
                 if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    loadingDialog.show();
                    loginAsync(uid, pwd);
                }
            }
        }

        /**
         * Bound to btnQuickLogin; starts sign-in with SHARE_MEDIA.WEIXIN.
         */
        @Click(R.id.btnQuickLogin)
        void qqLogin2(){
            shareProvider.login(SHARE_MEDIA.WEIXIN);
        }
        /**
         * No id is given, so the click binding comes from the method name.
         */
        @Click
        void qqLogin(){
            shareProvider.login(SHARE_MEDIA.QQ);
        }

        /**
         * Runs off the main thread so the blocking api.login call cannot freeze the UI. On a
         * RetrofitError the response passed on is null, so exactly one argument is non-null.
         */
        @Background
        void loginAsync(final String account, final String pwd) {

            try {
                ApiResponse<User> ar = api.login(account, pwd);
                showLoginResult(ar, null);
            } catch (RetrofitError e) {
                showLoginResult(null, e);
            }
        }

        @UiThread
        void showLoginResult(ApiResponse<User> ar, RetrofitError e) {
            // Dismissed first, so the dialog closes on success, server rejection and network
            // failure alike.
            loadingDialog.dismiss();
            // Success needs no exception, a success flag and at least one user, and only the first
            // user is used. Closing the screen waits for the LoginEvent.
            if ((e == null) && ar.isSuccess() && ar.getResults().size() >= 1) {
                LoginProvider.getInstance().login(ar.getResults().get(0));
            }
            else {
                // A null exception here means the server answered but rejected the login or
                // returned no user, so the server's message replaces the network text.
                String msg = "网络连接失败，请重试！";
                if (e == null) {
                    msg = "登录失败: " + ar.getMsg();
                }
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Runs on the UI thread 300 ms after being called. MainOneFragment and MainTwoFragment
         * refresh their city on CateEvent. The keyboard is hidden for both fields' windows after
         * finish.
         */
        @UiThread(delay = 300L)
        void loginSuccess() {
            EventBus.getDefault().post(new CateEvent("",1,1));
            finish();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editAccount.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(editPwd.getWindowToken(), 0);
        }

        @Override
        protected String getAnalyticsName() {
            return "登录页";
        }

}
