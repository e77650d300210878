/*
 * Runs the phone verification-code screen: it requests an SMS code as soon as it opens, and
 * submits the code once the user has typed all of it. initView reads the phone number and makes
 * the first getyzm request. A successful request starts a TimeCount that keeps the resend label
 * locked; a failed one unlocks the label at once. A completed entry goes to doLogin, which saves
 * the returned user, registers the push alias, and then either logs in to the chat client through
 * connect or finishes. Every path that ends the login hides the loading state and closes the
 * screen.
 */
package com.hf.ccwjbao.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fm.openinstall.OpenInstall;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.InstallBean;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.db.DemoDBManager;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.im.DemoHelper;
import com.hf.ccwjbao.widget.vcedittext.VerificationAction;
import com.hf.ccwjbao.widget.vcedittext.VerificationCodeEditText;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

public class VerCodeActivity extends BaseActivity {

    private String phone;

    @BindView(R.id.vercode_bt_back)
    ImageView vercodeBtBack;
    @BindView(R.id.vercode_bt_right)
    TextView vercodeBtRight;
    @BindView(R.id.vercode_tv_phone)
    TextView vercodeTvPhone;
    @BindView(R.id.vercode_vce)
    VerificationCodeEditText vercodeVce;
    @BindView(R.id.vercode_tv_time)
    TextView vercodeTvTime;
    @BindView(R.id.vercode_tv_info)
    TextView vercodeTvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate runs, so the view fields are already
        // filled when initView uses them.
        setContentView(R.layout.activity_vercode);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The "phone" extra is required, because replace is called on it without a null check.
        phone = getIntent().getStringExtra("phone");
        // The number is shown with its spaces but sent without them, for example "138 0000 0000"
        // becomes "13800000000".
        phoneNum = phone.replace(" ", "");
        // true marks the automatic first request, so its errors replace the phone line instead of
        // the info line.
        getyzm(true);
        vercodeVce.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                hiddenKeyboard();
                // Fires only once the code field reports that every digit is filled, so a partial
                // code is never sent.
                doLogin(s.toString());
            }
        });
    }

    @OnClick({R.id.vercode_bt_back, R.id.vercode_bt_right, R.id.vercode_tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vercode_bt_back:
                finish();
                break;
            case R.id.vercode_bt_right:
                startActivity(new Intent(this, HelpListActivity.class));
                break;
            case R.id.vercode_tv_time:
                // A manual resend, allowed only while the label is clickable, which is after the
                // countdown ends or after an error.
                getyzm(false);
                break;
        }
    }

    private void getyzm(final boolean isFirst) {
        // The TreeMap sorts the keys, so the JSON always lists phone before request_time.
        Map<String, String> map = new TreeMap<>();
        map.put("phone", phoneNum);
        long t = System.currentTimeMillis();
        // Seconds, not milliseconds: 1234567 ms is sent as "1234".
        map.put("request_time", t / 1000 + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.service.example/index.php?s=/Friend/Register/sendCode/json/" + params);
        OkGo.<UserBean>post("http://try.service.example/index.php?s=/Friend/Register/sendCode")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<UserBean>(this, true, UserBean.class) {

                    @Override
                    public void success(UserBean data, String message) {
                        vercodeTvPhone.setText("验证码已发送至  +" + phone);
                        vercodeTvInfo.setText("");
                        // A new 90-second timer ticks every second; its first tick makes the label
                        // unclickable.
                        time = new TimeCount(90000, 1000);
                        time.start();
                    }

                    @Override
                    public void error(String message) {
                        if (isFirst) {
                            vercodeTvPhone.setText(message);
                        } else {
                            vercodeTvInfo.setText(message);
                        }
                        // The resend label is unlocked at once, so the user can retry without
                        // waiting out a countdown.
                        if (time != null) {
                            time.cancel();
                        }
                        vercodeTvTime.setClickable(true);
                        vercodeTvTime.setTextColor(getResources().getColor(R.color.red));
                        vercodeTvTime.setText("重新获取验证码");
                    }
                });
    }

    private void doLogin(String s) {
        showLoading();
        SPUtils sp = SPUtils.getInstance("openinstall");
        InstallBean ib = new InstallBean();
        // With no saved install data, the empty default bean is used, and its invite_vid is
        // whatever InstallBean holds by default.
        if (!StringUtils.isEmpty(sp.getString("data"))) {
            ib = JsonHelper.parseObject(sp.getString("data"), InstallBean.class);
        }
        Map<String, String> map = new TreeMap<>();
        map.put("phone", phoneNum);
        map.put("code", s);
        map.put("invite_vid", ib.getInvite_vid());
        map.put("type", "4");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.service.example/index.php?s=/Friend/Register/proofCode");
        OkGo.<UserBean>post("http://try.service.example/index.php?s=/Friend/Register/proofCode")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<UserBean>(this, false, UserBean.class) {

                    @Override
                    public void success(UserBean data, String message) {
                        SPUtils sp = SPUtils.getInstance("user");
                        // The user JSON is stored before setResult and initPush, so whatever the
                        // caller reads afterwards already sees the new login.
                        sp.put("json", JsonHelper.toJson(data));
                        setResult(Activity.RESULT_OK);
                        initPush();
                        if ("1".equals(data.getIs_new())) {
                            //上报注册
                            OpenInstall.reportRegister();
                        }
                        // The loading state stays visible while the chat login runs; connect is
                        // then responsible for dismissing it and finishing.
                        if (!StringUtils.isEmpty(getUser_2().getIm_username())) {
                            connect(getUser_2().getIm_username());
                        } else {
                            dismissLoading();
                            finish();
                        }
                    }

                    @Override
                    public void error(String message) {
                        dismissLoading();
                        // The typed code is not cleared, so the message appears next to the
                        // rejected entry.
                        vercodeTvInfo.setText(message);
                    }
                });
    }

    private void connect(final String userName) {
        //更新数据库
        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName(userName);
        EMClient.getInstance().login(userName, "YOUR_IM_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                // Groups and conversations are loaded right after login so that chat screens
                // opened later find them in memory.
                EMClient.getInstance().chatManager().loadAllConversations();
                //重置用户环信状态
                DemoHelper.getInstance().setCurrentUserName(userName);
                LogUtils.i("huanxin === 登录聊天服务器成功！");
                // A failed nickname update is only logged; it does not block finishing the screen.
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
                // A chat login failure still finishes the screen, because the app login has
                // already succeeded and been saved.
                LogUtils.i("huanxin === 登录聊天服务器失败！");
                dismissLoading();
                finish();
            }
        });
    }

    private void initPush() {
        Context context = getApplicationContext();
        //绑定设备
        JPushInterface.setAlias(context, 12, getUser_2().getPhone());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests started by getyzm and doLogin, which were tagged with this
        // activity, and stops the countdown. Without this, their callbacks could touch views after
        // the screen is gone.
        OkGo.getInstance().cancelTag(this);
        if (time != null)
            time.cancel();
    }

    /**
     * Holds the countdown from the latest successful request; it is null until the first one
     * succeeds.
     */
    private TimeCount time;
    /**
     * The phone number with its spaces removed, set in initView and sent by both requests.
     */
    private String phoneNum;

    /**
     * A non-static inner class, so it can update the activity's resend label directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            vercodeTvTime.setClickable(true);
            vercodeTvTime.setTextColor(getResources().getColor(R.color.red));
            vercodeTvTime.setText("重新获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            vercodeTvTime.setClickable(false);
            // Integer division rounds down, so 89500 ms remaining shows as 89.
            vercodeTvTime.setText(millisUntilFinished / 1000 + " 秒后可以重新获取验证码");
        }
    }
}
