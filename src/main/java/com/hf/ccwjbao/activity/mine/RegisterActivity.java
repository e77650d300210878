/*
 * Runs the phone-number sign-up screen. The user requests an SMS code, which locks the code button
 * for a 90-second countdown, then submits phone, password and code. Both requests go through OkGo
 * tagged with the activity and post a single json parameter built from a sorted map. Results come
 * back through OkGoCallback's success and error hooks. On success the returned user is saved to
 * shared preferences and the screen closes, and onDestroy cancels any tagged request still
 * pending.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fm.openinstall.OpenInstall;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.bean.InstallBean;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MD5;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.TelCheckUtils;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_iv_username)
    ImageView registerIvUsername;
    @BindView(R.id.register_ed_username)
    EditText  registerEdUsername;
    @BindView(R.id.register_iv_pwd)
    ImageView registerIvPwd;
    @BindView(R.id.register_ed_pwd)
    EditText  registerEdPwd;
    @BindView(R.id.register_iv_code)
    ImageView registerIvCode;
    @BindView(R.id.register_ed_code)
    EditText  registerEdCode;
    @BindView(R.id.register_bt_code)
    TextView  registerBtCode;
    @BindView(R.id.register_bt_register)
    TextView  registerBtRegister;
    @BindView(R.id.register_ed_yqm)
    EditText  registerEdYqm;

    /**
     * The countdown is shared by getyzm, which starts it, and by TimeCount's callbacks, which
     * update the code button. It is created once in initView and reused for each request.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before the base onCreate runs, so the bound views already
        // exist during BaseActivity's setup; ButterKnife.bind needs the content view in place to
        // find them.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setT("新用户注册");
        // 90000 ms in total with a 1000 ms tick gives a 90-second lockout on the code button,
        // updated once a second.
        time = new TimeCount(90000, 1000);
    }

    @OnClick({R.id.bt, R.id.register_bt_code, R.id.register_bt_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt:
                // Opens the web activity with a fixed page address passed as the url extra.
                Intent i = new Intent(this, ActWebActivity.class);
                i.putExtra("url", "http://api.example/index.php?s=/Home/AdvertJson/commonWebDetail/id/8");
                startActivity(i);
                break;
            case R.id.register_bt_code:
                getyzm();
                break;
            case R.id.register_bt_register:
                checkregister();
                break;
        }
    }

    void getyzm() {
        String account = registerEdUsername.getText().toString();

        // Only emptiness is checked here; the stricter mobile-format check runs only at
        // registration, in checkregister.
        if (TextUtils.isEmpty(account)) {
            showToast("请输入手机号");
        } else {
            // The button is disabled and the countdown started before the request is sent, so
            // repeated taps cannot queue several code requests. onTick keeps the button disabled
            // until onFinish re-enables it.
            registerBtCode.setClickable(false);
            time.start();
            registerBtCode.setTextColor(getResources().getColor(R.color.txt_grey));
            getyzm(account);
        }
    }

    private void getyzm(String account) {
        // A TreeMap keeps its keys in ascending order, so anything iterating it sees phone before
        // request_time regardless of insertion order.
        Map<String, String> map = new TreeMap<>();
        // The phone is read again and trimmed here, unlike the untrimmed value the caller checked.
        map.put("phone", registerEdUsername.getText().toString().trim());
        long now = System.currentTimeMillis();
        // Milliseconds are divided down to whole seconds, e.g. 12345678 ms becomes the string
        // 12345.
        map.put("request_time", now / 1000 + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Register/sendCode/json/" + params);
        OkGo.<String>post("http://api.example/index.php?s=/WMHFriend/Register/sendCode")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<UserBean>(this, true, UserBean.class) {

                    @Override
                    public void success(UserBean userBean, String msg) {
                        RegisterActivity.this.showToast("验证码已经发送");
                    }

                    @Override
                    public void error(String data) {
                        RegisterActivity.this.showToast(data);
                    }
                });


    }

    /**
     * Validates in a fixed order and shows only the first failing prompt. Registration is sent
     * only when the phone passes TelCheckUtils.isMobile, the password has at least 6 characters
     * and a code is entered; for example, a 5-character password stops at the length check even if
     * the code field is empty.
     */
    void checkregister() {
        String account = registerEdUsername.getText().toString();
        String pwd = registerEdPwd.getText().toString();
        String yzm = registerEdCode.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入手机号");
        } else if (!TelCheckUtils.isMobile(account)) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
        } else if (pwd.length() < 6) {
            showToast("密码不能少于6位");
        } else if (TextUtils.isEmpty(yzm)) {
            showToast("请输入验证码");

        } else {
            doRegister();


        }
    }

    private void doRegister() {
        SPUtils sp = SPUtils.getInstance("openinstall");
        // A fresh InstallBean is the fallback when nothing is stored under data in the openinstall
        // preferences, so getInvite_vid is called on a default object rather than on null.
        InstallBean ib = new InstallBean();
        if (!StringUtils.isEmpty(sp.getString("data"))) {
            ib = JsonHelper.parseObject(sp.getString("data"), InstallBean.class);
        }
        Map<String, String> map = new TreeMap<>();
        map.put("phone", registerEdUsername.getText().toString().trim());
        // Only an MD5 hash of the trimmed password is sent, never the password itself.
        map.put("pwd", MD5.get32MD5Str(registerEdPwd.getText().toString().trim()));
        map.put("fromtype", "our");
        map.put("code", registerEdCode.getText().toString().trim());
        map.put("invite_vid", ib.getInvite_vid());
        map.put("type", "1");
        String params = MapUtils.getjson(map);
        // params carry the password hash and the verification code, so they are not logged
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Register/proofCode");
        OkGo.<String>post("http://api.example/index.php?s=/WMHFriend/Register/proofCode")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<UserBean>(this, true, UserBean.class) {

                    @Override
                    public void success(UserBean userBean, String msg) {
                        // Loading is dismissed on both the success and error paths before any
                        // other UI work.
                        RegisterActivity.this.dismissLoading();
                        // The registration is reported to OpenInstall only after the server
                        // accepts it.
                        OpenInstall.reportRegister();
                        SPUtils sp = SPUtils.getInstance("user");
                        // The whole returned user is stored as JSON under key json in the user
                        // preferences, replacing any earlier value.
                        sp.put("json", JsonHelper.toJson(userBean));
                        RegisterActivity.this.showToast("注册成功");
                        RegisterActivity.this.finish();
                    }

                    @Override
                    public void error(String data) {
                        RegisterActivity.this.dismissLoading();
                        RegisterActivity.this.showToast(data);
                    }
                });

    }

    /**
     * Drives the code button from the countdown; as an inner class it reads the activity's
     * registerBtCode directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When the time runs out, the button becomes clickable again and its colour and label
            // are restored.
            registerBtCode.setClickable(true);
            registerBtCode.setTextColor(getResources().getColor(R.color.main));
            registerBtCode.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            registerBtCode.setClickable(false);
            // Shows whole seconds remaining, truncated: 45300 ms left displays 45s.
            registerBtCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests sent with tag(this), so pending requests from this screen are dropped
        // once it is gone.
        OkGo.getInstance().cancelTag(this);
    }

}
