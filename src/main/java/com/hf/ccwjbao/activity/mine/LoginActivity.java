/*
 * Drives a login screen with two paths: phone number plus password, posted as a JSON form with an
 * MD5 of the password to the login endpoint, and QQ or WeChat sign-in through ShareSDK, whose
 * profile data goes to the register endpoint. Both paths finish the same way: the returned
 * UserBean is saved as JSON in the "user" SPUtils store, the result is set to RESULT_OK, a JPush
 * alias is set, a TaskBean is checked, and an EMClient chat login runs when the user has an IM
 * username. Text watchers turn the buttons on and off by input length. The code login and phone
 * binding go to other activities and resume in onActivityResult.
 */
package com.hf.ccwjbao.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fm.openinstall.OpenInstall;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.bean.InstallBean;
import com.hf.ccwjbao.bean.TaskBean;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.db.DemoDBManager;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MD5;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.im.DemoHelper;
import com.hf.ccwjbao.widget.NullMenuEditText;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_ed_pwd)
    EditText loginEdPwd;
    @BindView(R.id.login_ed_phone)
    NullMenuEditText loginEdPhone;
    @BindView(R.id.login_bt_xieyi)
    TextView loginBtXieyi;

    @BindView(R.id.login_bt_clearpwd)
    ImageView loginBtClearpwd;
    @BindView(R.id.login_bt_viewpwd)
    ImageView loginBtViewpwd;
    @BindView(R.id.login_bt_clearphone)
    ImageView loginBtClearphone;
    @BindView(R.id.login_bt_login)
    TextView loginBtLogin;

    @BindView(R.id.login_bt_getcode)
    TextView loginBtGetcode;
    /**
     * True while the password is shown as plain text. The eye button toggles it, and it starts
     * false, matching the hidden default.
     */
    private boolean pwdIsView = false;


    @BindView(R.id.login_ll_code)
    LinearLayout loginLlCode;
    @BindView(R.id.login_ll_pwd)
    LinearLayout loginLlPwd;
    @BindView(R.id.login_tv_info)
    TextView loginTvInfo;
    @BindView(R.id.login_bt_loginbycode)
    TextView loginBtLoginbycode;
    @BindView(R.id.login_bt_forgetpwd)
    TextView loginBtForgetpwd;

    @BindView(R.id.login_bt_loginbywx)
    ImageView loginBtLoginbywx;
    @BindView(R.id.login_bt_loginbyqq)
    ImageView loginBtLoginbyqq;

    @BindView(R.id.login_bt_loginbypwd)
    TextView loginBtLoginbypwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        // Binding right after setContentView makes the @BindView fields non-null before initView
        // attaches its listeners.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Shows the clear button, gates the buttons on length, and inserts spaces so the number
        // reads in groups.
        loginEdPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.toString();
                int l = s1.length();
                if (l > 0) {
                    loginBtClearphone.setVisibility(View.VISIBLE);
                } else {
                    loginBtClearphone.setVisibility(View.GONE);
                }

                // With its two inserted spaces, a full 11-digit number is 13 characters, so
                // anything shorter disables both the code and login buttons.
                if (l<13) {
                    loginBtGetcode.setClickable(false);
                    loginBtGetcode.setBackgroundResource(R.drawable.bg_pink_r40);

                    loginBtLogin.setClickable(false);
                    loginBtLogin.setBackgroundResource(R.drawable.bg_pink_r40);


                } else {
                    loginBtGetcode.setClickable(true);
                    loginBtGetcode.setBackgroundResource(R.drawable.bg_red_r40);

                    // Login is enabled here only when the password already has at least 6
                    // characters. Otherwise it keeps its earlier state, and the password watcher
                    // decides.
                    if (loginEdPwd.getText().length()>5) {
                        loginBtLogin.setClickable(true);
                        loginBtLogin.setBackgroundResource(R.drawable.bg_red_r40);
                    }
                }

                // Formats the number as "xxx xxxx xxxx"
                if (l == 4) {
                    // At 4 characters, typing "1381" becomes "138 1". If the 4th character is
                    // itself a space, as when backspacing "138 1" to "138 ", the space is dropped
                    // instead, so deleting across a separator works. The new length is 5 or 3.
                    String temp = s1.substring(3);
                    if (temp.equals(new String(" "))) {
                        s1 = s1.substring(0, 3);
                        // setText fires this watcher again, but the new length (3, 5, 8 or 10) is
                        // never 4 or 9, so it stops after one extra pass. setSelection keeps the
                        // cursor at the end.
                        loginEdPhone.setText(s1);
                        loginEdPhone.setSelection(s1.length());
                    } else {
                        s1 = s1.substring(0, 3) + " " + s1.substring(3);
                        loginEdPhone.setText(s1);
                        loginEdPhone.setSelection(s1.length());
                    }
                } else if (l == 9) {
                    // The same rule at 9 characters: "138 12345" becomes "138 1234 5", and a
                    // trailing space at index 8 is removed.
                    String temp = s1.substring(8);
                    if (temp.equals(new String(" "))) {
                        s1 = s1.substring(0, 8);
                        loginEdPhone.setText(s1);
                        loginEdPhone.setSelection(s1.length());
                    } else {
                        s1 = s1.substring(0, 8) + " " + s1.substring(8);
                        loginEdPhone.setText(s1);
                        loginEdPhone.setSelection(s1.length());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the phone watcher from the password side, so the login button is right whichever
        // field changes last.
        loginEdPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.toString();
                if (s1.length() > 0) {
                    loginBtClearpwd.setVisibility(View.VISIBLE);
                } else {
                    loginBtClearpwd.setVisibility(View.GONE);
                }
                // Login needs a full formatted phone (at least 13 characters) and a password of at
                // least 6. Every other combination disables it.
                if (loginEdPhone.getText().length()>=13&&s1.length()>=6) {
                    loginBtLogin.setClickable(true);
                    loginBtLogin.setBackgroundResource(R.drawable.bg_red_r40);
                }else{
                    loginBtLogin.setClickable(false);
                    loginBtLogin.setBackgroundResource(R.drawable.bg_pink_r40);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Every bound click is dispatched here by view id.
     */
    @OnClick({R.id.vercode_bt_back, R.id.vercode_bt_right, R.id.login_bt_clearphone, R.id.login_bt_clearpwd, R.id.login_bt_viewpwd, R.id.login_bt_login, R.id.login_bt_loginbycode,R.id.login_bt_loginbypwd, R.id.login_bt_forgetpwd, R.id.login_bt_getcode, R.id.login_bt_loginbyqq, R.id.login_bt_loginbywx, R.id.login_bt_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vercode_bt_back:
                finish();
                break;

            case R.id.vercode_bt_right:
                startActivity(new Intent(this, HelpListActivity.class));
                break;

            case R.id.login_bt_clearphone:
                loginEdPhone.setText("");
                break;
            case R.id.login_bt_clearpwd:
                loginEdPwd.setText("");
                break;
            case R.id.login_bt_viewpwd:
                // After the transformation method is swapped, setSelection puts the cursor back at
                // the end of the text.
                if (pwdIsView) {
                    pwdIsView = false;
                    loginBtViewpwd.setImageResource(R.drawable.ico_eyeclose);
                    loginEdPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    loginEdPwd.setSelection(loginEdPwd.getText().length());
                } else {
                    pwdIsView = true;
                    loginBtViewpwd.setImageResource(R.drawable.ico_eyeopen);
                    loginEdPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示密码
                    loginEdPwd.setSelection(loginEdPwd.getText().length());

                }
                break;


            case R.id.login_bt_login:
                // This is only a non-empty check. checkLogin applies the real rules and shows the
                // message.
                if (loginEdPhone.getText().length() >= 1 && loginEdPwd.getText().length() >= 1) {
                    checkLogin();
                }
                break;


            case R.id.login_bt_loginbycode:

                // Switching mode only swaps which input block is visible. The text already typed
                // is kept.
                loginLlCode.setVisibility(View.VISIBLE);
                loginLlPwd.setVisibility(View.GONE);
                break;

            case R.id.login_bt_forgetpwd:
                Intent i = new Intent(this, FindPwdActivity.class);
                startActivity(i);
                break;

            case R.id.login_bt_getcode:
                // The phone is passed with its spaces still in it. Request code 165 is handled in
                // onActivityResult, where success just finishes this screen with RESULT_OK.
                if (loginEdPhone.getText().length() >= 1) {
                    Intent intent = new Intent(this, VerCodeActivity.class);
                    intent.putExtra("phone", loginEdPhone.getText().toString());
                    startActivityForResult(intent, 165);
                }

                break;


            case R.id.login_bt_loginbypwd:
                loginLlCode.setVisibility(View.GONE);
                loginLlPwd.setVisibility(View.VISIBLE);
                break;

            case R.id.login_bt_loginbyqq:
                callqq();
                break;
            case R.id.login_bt_loginbywx:
                callwx();
                break;


            case R.id.login_bt_xieyi:
                // Opens a fixed web page in ActWebActivity through its "url" extra.
                Intent intent = new Intent(this, ActWebActivity.class);
                intent.putExtra("url", "http://app.example/index.php?s=/Home/AdvertJson/commonWebDetail/id/8");
                startActivity(intent);
                break;
        }
    }

    /**
     * Hides the keyboard, then checks in order: empty phone, empty password, password shorter than
     * 6 characters. The first failure is shown in loginTvInfo, and only when all pass is doLogin
     * called.
     */
    private void checkLogin() {
        hiddenKeyboard();
        String account = loginEdPhone.getText().toString().trim();
        String pwd = loginEdPwd.getText().toString().trim();
        if (StringUtils.isEmpty(account)) {
            showInfo("请输入手机号");
        } else if (StringUtils.isEmpty(pwd)) {
            showInfo("请输入密码");
        } else if (pwd.length() < 6) {
            showInfo("密码不能少于6位");
        } else {
            doLogin();
        }
    }

    /**
     * Spaces are stripped, so "138 1234 5678" is sent as "13812345678". The password is sent as
     * MD5.get32MD5Str of the trimmed text. The TreeMap keeps the keys sorted before
     * MapUtils.getjson packs them into the single "json" form field.
     */
    private void doLogin() {
        showLoading();
        Map<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("phone", loginEdPhone.getText().toString().trim().replace(" ",""));
        paramsMap.put("pwd", MD5.get32MD5Str(loginEdPwd.getText().toString().trim()));
        String json = MapUtils.getjson(paramsMap);
        LogUtils.i("http://app.example/index.php?s=/WMHFriend/Register/login");
        OkGo.<String>post("http://app.example/index.php?s=/WMHFriend/Register/login")
                .tag(this)
                .params("json", json)
                .execute(new OkGoCallback<UserBean>(LoginActivity.this, false, UserBean.class) {
                    @Override
                    public void success(UserBean user, String info) {
                        // The grade and level from the server are replaced with "" and "3" before
                        // the user is saved.
                        user.setGrade("");
                        user.setLevel("3");
                        SPUtils sp = SPUtils.getInstance("user");
                        // The user is saved before initPush and connect, which read the user
                        // through getUser_2() rather than from this object.
                        sp.put("json", JsonHelper.toJson(user));
                        setResult(Activity.RESULT_OK);
                        initPush();

                        TaskBean bean = new TaskBean();
                        bean.setGrowth(user.getGrowth());
                        bean.setUpgrade(user.getUpgrade());
                        checkTask(bean);
                        // With an IM username, the activity stays open until the chat login
                        // callback finishes it. Otherwise loading is dismissed and the screen
                        // closes now.
                        if (!StringUtils.isEmpty(getUser_2().getIm_username())) {
                            connect(getUser_2().getIm_username());
                        } else {
                            dismissLoading();
                            finish();
                        }

                    }

                    @Override
                    public void error(String info) {
                        // On failure the loading indicator is cleared and the server message
                        // appears inline. The screen stays open for another try.
                        dismissLoading();
                        showInfo(info);
                    }
                });
    }



    /**
     * Messages go to the inline loginTvInfo label rather than a toast.
     */
    private void showInfo(String str) {
        loginTvInfo.setText(str);
    }


    /**
     * closeDB runs before the user name is set, and the name is set again on success. Both
     * onSuccess and onError dismiss loading and finish, so a chat login failure never undoes the
     * app login that already succeeded.
     */
    private void connect(String userName) {
        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName(userName);
        EMClient.getInstance().login(userName, "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                DemoHelper.getInstance().setCurrentUserName(userName);
                LogUtils.i("huanxin === 登录聊天服务器成功！");

                // A failed push nickname update is only logged and does not stop the finish.
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(getUser_2().getNickname());
                if (!updatenick) {
                    LogUtils.i("huanxin === 更新当前用户昵称失败！");
                }
                dismissLoading();
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                LogUtils.i("huanxin === 登录聊天服务器失败！");
                dismissLoading();
                finish();
            }
        });
    }

    /**
     * Same flow as callqq for Weibo, but no gender is read. sex keeps whatever an earlier platform
     * login left, and null is sent as "2".
     */
    private void callsina() {

        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        if (sina.isAuthValid()) {
            sina.removeAccount(true);

        }
        sina.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.i(i + "--------over");
                if (i == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();
                    img = platDB.getUserIcon();
                    nick = platDB.getUserName();
                    sina_id = platDB.getUserId();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doLogin("", "", sina_id, "weibo");
                        }
                    });
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.i(i + "--------e");
                LogUtils.i(platform.getDb().getUserName() + "--------" + throwable.toString());
                dismissLoading();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.i(i + "--------c");
                dismissLoading();
            }
        });
        sina.showUser(null);
    }

    /**
     * Any stored authorization is removed first, so the user is always asked again. showUser(null)
     * requests the current profile, and the listener acts only on ACTION_USER_INFOR.
     */
    private void callqq() {

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        if (qq.isAuthValid()) {
            qq.removeAccount(true);

        }
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.i(i + "--------over");
                if (i == Platform.ACTION_USER_INFOR) {
                    // Icon, name, id and gender are copied into fields because the four-argument
                    // doLogin reads nick, img and sex from them.
                    PlatformDb platDB = platform.getDb();
                    img = platDB.getUserIcon();
                    nick = platDB.getUserName();
                    qq_id = platDB.getUserId();
                    sex = platDB.getUserGender();
                    // doLogin is posted to the UI thread because it shows loading and later
                    // touches views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the id for this platform is filled. The other two ids go as
                            // empty strings, and fromtype names the source.
                            doLogin(qq_id, "", "", "qq");
                        }
                    });
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.i(i + "--------e");
                LogUtils.i(platform.getDb().getUserName() + "--------" + throwable.getMessage());
                // An error or cancel only clears loading. The user stays on the login screen.
                dismissLoading();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.i(i + "--------c");
                dismissLoading();
            }
        });
        qq.showUser(null);
    }

    /**
     * These are set by the QQ and WeChat listeners and read by the four-argument doLogin. Weibo
     * never sets sex.
     */
    private String qq_id;
    private String sex;

    private void callwx() {

        // Same flow as callqq, sending the WeChat id in the second argument with fromtype
        // "wechat".
        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        if (wx.isAuthValid()) {
            wx.removeAccount(true);

        }
        wx.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.i(i + "--------over");
                if (i == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();
                    img = platDB.getUserIcon();
                    nick = platDB.getUserName();
                    wx_id = platDB.getUserId();
                    sex = platDB.getUserGender();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doLogin("", wx_id, "", "wechat");
                        }
                    });
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.i(i + "--------e");
                LogUtils.i(platform.getDb().getUserName() + "--------" + throwable.getMessage());
                dismissLoading();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.i(i + "--------c");
                dismissLoading();
            }
        });
        wx.showUser(null);
    }

    /**
     * These are shared by all three platform listeners. Each login overwrites img and nick before
     * doLogin sends them.
     */
    private String sina_id;
    private String img;
    private String nick;
    private String wx_id;

    /**
     * Registers or logs in a platform account. The saved "openinstall" data supplies invite_vid
     * when present; otherwise an empty InstallBean is used. sex maps "m" to "1", and anything
     * else, including null, to "2".
     */
    private void doLogin(String qq, String wx, String sina, String fromtype) {


        showLoading();
        SPUtils sp = SPUtils.getInstance("openinstall");
        InstallBean ib = new InstallBean();
        if (!StringUtils.isEmpty(sp.getString("data"))) {
            ib = JsonHelper.parseObject(sp.getString("data"), InstallBean.class);
        }

        Map<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("wechat_id", wx);
        paramsMap.put("qq_id", qq);
        paramsMap.put("weibo_id", sina);
        paramsMap.put("fromtype", fromtype);
        paramsMap.put("invite_vid", ib.getInvite_vid());
        paramsMap.put("nickname", nick);
        paramsMap.put("image", img);
        paramsMap.put("sex", "m".equals(sex) ? "1" : "2");


        String json = MapUtils.getjson(paramsMap);
        LogUtils.i("http://app.example/index.php?s=/WMHFriend/Register/register/json/" + json);
        OkGo.<String>post("http://app.example/index.php?s=/WMHFriend/Register/register")
                .tag(this)
                .params("json", json)
                .execute(new OkGoCallback<UserBean>(LoginActivity.this, true, UserBean.class) {
                    @Override
                    public void success(UserBean user, String info) {
                        // An empty phone means the account has no bound number. The install is
                        // reported as a registration, and BindPhoneActivity gets the user JSON.
                        // The user is not saved here, and request 163 continues in
                        // onActivityResult.
                        if (StringUtils.isEmpty(user.getPhone())) {
                            OpenInstall.reportRegister();
                            dismissLoading();
                            Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                            intent.putExtra("json", JsonHelper.toJson(user));
                            startActivityForResult(intent, 163);
                        } else {
                            // An account that already has a phone follows the same completion as
                            // the password login, without overriding grade and level.
                            SPUtils sp = SPUtils.getInstance("user");
                            sp.put("json", JsonHelper.toJson(user));
                            setResult(Activity.RESULT_OK);
                            initPush();

                            TaskBean bean = new TaskBean();
                            bean.setGrowth(user.getGrowth());
                            bean.setUpgrade(user.getUpgrade());
                            checkTask(bean);
                            if (!StringUtils.isEmpty(getUser_2().getIm_username())) {
                                connect(getUser_2().getIm_username());
                            } else {
                                dismissLoading();
                                finish();
                            }
                        }

                    }

                    @Override
                    public void error(String info) {
                       // The message is shown and loading cleared. Nothing is saved.
                       showInfo(info);
                        dismissLoading();
                    }
                });


    }


    /**
     * Sets the JPush alias to the stored user's phone. 12 is the sequence argument passed with the
     * call.
     */
    private void initPush() {

        Context context = getApplicationContext();
        JPushInterface.setAlias(context, 12, getUser_2().getPhone());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on, so a cancelled child screen leaves this one open. 163
        // completes the platform path after phone binding, with push and chat as in doLogin. 165
        // returns from the code login and just passes RESULT_OK up.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 163:
                    setResult(Activity.RESULT_OK);
                    initPush();
                    if (!StringUtils.isEmpty(getUser_2().getIm_username())) {
                        connect(getUser_2().getIm_username());
                    } else {
                        dismissLoading();
                        finish();
                    }
                    break;
                case 165:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }

    }


}
