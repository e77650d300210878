/*
 * The user to bind arrives as JSON in the "json" Intent extra and supplies the uuid for the bind
 * request. Two TextWatchers keep the phone field formatted as 3-4-4 digit groups, and they enable
 * the code and confirm buttons only when both inputs are long enough. The code button's label
 * doubles as state: the phone watcher re-enables the button only while it shows the idle label.
 * Requesting a code locks that button for 90 seconds through TimeCount, whose ticks rewrite the
 * label and whose finish restores it. Server errors from both requests appear in bindphoneTvInfo,
 * and onDestroy cancels pending requests and the timer.
 */
package com.hf.ccwjbao.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.NullMenuEditText;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

/**
 * 第三方登录后绑定手机号：绑定成功才保存登录用户并返回 RESULT_OK
 */
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.bindphone_bt_back)
    ImageView bindphoneBtBack;
    @BindView(R.id.bindphone_bt_right)
    TextView bindphoneBtRight;
    @BindView(R.id.bindphone_ed_phone)
    NullMenuEditText bindphoneEdPhone;
    @BindView(R.id.bindphone_bt_clearphone)
    ImageView bindphoneBtClearphone;
    @BindView(R.id.bindphone_ed_code)
    EditText bindphoneEdCode;
    @BindView(R.id.bindphone_bt_clearcode)
    ImageView bindphoneBtClearcode;
    @BindView(R.id.bindphone_bt_time)
    TextView bindphoneBtTime;
    @BindView(R.id.bindphone_bt_ok)
    TextView bindphoneBtOk;
    @BindView(R.id.bindphone_tv_info)
    TextView bindphoneTvInfo;

    /**
     * Parsed from the Intent in initView; only its uuid is sent.
     */
    private UserBean user;
    /**
     * Created once in initView and restarted for each code request.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bindphone);
        // The layout is set and bound before the base onCreate runs, so the bound fields already
        // exist when it does.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        user = JsonHelper.parseObject(getIntent().getStringExtra("json"), UserBean.class);
        // 90000 ms in total, ticking once per second.
        time = new TimeCount(90000L, 1000L);
        bindphoneEdPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String contents = charSequence.toString();
                int length = contents.length();
                if (length > 0) {
                    bindphoneBtClearphone.setVisibility(View.VISIBLE);
                } else {
                    bindphoneBtClearphone.setVisibility(View.GONE);
                }
                // 显示为"3 4 4"，13 个字符才是完整的 11 位号码
                if (length < 13) {
                    // Below 13 characters the formatted number is incomplete, so both actions are
                    // locked.
                    bindphoneBtTime.setClickable(false);
                    bindphoneBtTime.setTextColor(getResources().getColor(R.color.txt_grey2));
                    bindphoneBtOk.setClickable(false);
                    bindphoneBtOk.setBackgroundResource(R.drawable.bg_pink_r8);
                } else {
                    // The code button is unlocked only when it shows the idle label, so typing
                    // during a countdown cannot re-enable it early; TimeCount.onFinish restores
                    // that label.
                    if ("获取验证码".equals(bindphoneBtTime.getText().toString())) {
                        bindphoneBtTime.setClickable(true);
                        bindphoneBtTime.setTextColor(getResources().getColor(R.color.red));
                    }
                    // > 5 means at least six code characters, the same threshold the code watcher
                    // uses.
                    if (bindphoneEdCode.getText().length() > 5) {
                        bindphoneBtOk.setClickable(true);
                        bindphoneBtOk.setBackgroundResource(R.drawable.bg_red_r8);
                    }
                }

                // Inserts or removes a group separator. Typing "1380" (length 4) becomes "138 0",
                // and deleting back to "138 " drops the trailing space, leaving "138". Length 9
                // does the same for the second space, for example "138 00138" becomes "138 0013
                // 8".
                if (length == 4) {
                    if (contents.substring(3).equals(" ")) {
                        contents = contents.substring(0, 3);
                    } else {
                        contents = contents.substring(0, 3) + " " + contents.substring(3);
                    }
                    // setText triggers this watcher again with length 3, 5, 8 or 10, none of which
                    // enters these branches, so the re-entry ends after one round; the cursor is
                    // then put back at the end.
                    bindphoneEdPhone.setText(contents);
                    bindphoneEdPhone.setSelection(contents.length());
                } else if (length == 9) {
                    if (contents.substring(8).equals(" ")) {
                        contents = contents.substring(0, 8);
                    } else {
                        contents = contents.substring(0, 8) + " " + contents.substring(8);
                    }
                    bindphoneEdPhone.setText(contents);
                    bindphoneEdPhone.setSelection(contents.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bindphoneEdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                int length = charSequence.length();
                if (length > 0) {
                    bindphoneBtClearcode.setVisibility(View.VISIBLE);
                } else {
                    bindphoneBtClearcode.setVisibility(View.GONE);
                }
                // 13 characters is a full 11-digit number plus its two spaces.
                if (bindphoneEdPhone.getText().length() >= 13 && length >= 6) {
                    bindphoneBtOk.setClickable(true);
                    bindphoneBtOk.setBackgroundResource(R.drawable.bg_red_r8);
                } else {
                    bindphoneBtOk.setClickable(false);
                    bindphoneBtOk.setBackgroundResource(R.drawable.bg_pink_r8);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bindphoneBtTime.setText("获取验证码");
        // Both buttons start disabled; the watchers unlock them once the inputs are complete.
        bindphoneBtTime.setClickable(false);
        bindphoneBtOk.setClickable(false);
    }

    @OnClick({R.id.bindphone_bt_back, R.id.bindphone_bt_right, R.id.bindphone_bt_clearphone, R.id.bindphone_bt_clearcode,
            R.id.bindphone_bt_time, R.id.bindphone_bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindphone_bt_back:
                finish();
                break;
            case R.id.bindphone_bt_right:
                //帮助
                startActivity(new Intent(this, HelpListActivity.class));
                break;
            case R.id.bindphone_bt_clearphone:
                bindphoneEdPhone.setText("");
                break;
            case R.id.bindphone_bt_clearcode:
                bindphoneEdCode.setText("");
                break;
            case R.id.bindphone_bt_time:
                getyzm();
                break;
            case R.id.bindphone_bt_ok:
                checkBind();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getyzm() {
        // Only emptiness is checked here; the button can only be clicked once the number is
        // complete.
        if (TextUtils.isEmpty(bindphoneEdPhone.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        bindphoneBtTime.setClickable(false);
        // The countdown starts before the request, so the button stays locked for 90 seconds even
        // if sending fails.
        time.start();
        bindphoneBtTime.setTextColor(getResources().getColor(R.color.txt_grey2));
        Map<String, String> map = new TreeMap<>();
        // The formatter's spaces are removed so the server receives bare digits, for example "138
        // 0013 8000" becomes "13800138000".
        map.put("phone", bindphoneEdPhone.getText().toString().trim().replace(" ", ""));
        // Seconds since the Unix epoch.
        map.put("request_time", System.currentTimeMillis() / 1000 + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("https://api.shop.example/index.php?s=/WMHFriend/Register/sendCode/json/" + params);
        OkGo.<UserBean>post("https://api.shop.example/index.php?s=/WMHFriend/Register/sendCode").tag(this)
                .params("json", params).execute(new OkGoCallback<UserBean>(this, true, UserBean.class) {
            @Override
            public void success(UserBean users, String info) {
                // A successful send clears any earlier error message.
                bindphoneTvInfo.setText("");
            }

            @Override
            public void error(String info) {
                bindphoneTvInfo.setText(info);
            }
        });
    }

    private void checkBind() {
        hiddenKeyboard();
        if (TextUtils.isEmpty(bindphoneEdPhone.getText().toString())) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(bindphoneEdCode.getText().toString())) {
            showToast("请输入验证码");
        } else {
            doBind();
        }
    }

    /**
     * 绑定手机号
     */
    private void doBind() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", user.getUuid());
        map.put("phone", bindphoneEdPhone.getText().toString().trim().replace(" ", ""));
        map.put("code", bindphoneEdCode.getText().toString().trim());
        String params = MapUtils.getjson(map);
        LogUtils.i("https://api.shop.example/index.php?s=/WMHFriend/Register/bindPhone/json/" + params);
        OkGo.<UserBean>post("https://api.shop.example/index.php?s=/WMHFriend/Register/bindPhone").tag(this)
                .params("json", params).execute(new OkGoCallback<UserBean>(this, true, UserBean.class) {
            @Override
            public void success(UserBean result, String info) {
                // Saves the returned user as JSON under "json" in the "user" preferences before
                // reporting RESULT_OK to the caller.
                SPUtils sp = SPUtils.getInstance("user");
                sp.put("json", JsonHelper.toJson(result));
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void error(String info) {
                bindphoneTvInfo.setText(info);
            }
        });
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            bindphoneBtTime.setClickable(true);
            bindphoneBtTime.setTextColor(getResources().getColor(R.color.main));
            // Restoring this exact text is what lets the phone watcher unlock the button again.
            bindphoneBtTime.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bindphoneBtTime.setClickable(false);
            bindphoneBtTime.setTextColor(getResources().getColor(R.color.txt_grey2));
            // Integer division floors the value: with 45500 ms left, the label reads "45s后获取".
            bindphoneBtTime.setText(millisUntilFinished / 1000 + "s" + "后获取");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity so their callbacks do not touch views after
        // destroy; stopping the timer keeps onTick from writing to the button.
        OkGo.getInstance().cancelTag(this);
        time.cancel();
    }
}
