/*
 * Drives the password recovery screen: the user types a phone number, requests an SMS code, enters
 * it, and the server checks the code before the screen moves on to NewPwdActivity. Two text
 * watchers keep the phone field formatted as three, four and four digits separated by spaces. They
 * also switch the code and OK buttons between a clickable red look and an inert grey or pink look.
 * A 90-second TimeCount locks the code button after each request, and its idle label is the signal
 * the phone watcher reads to decide whether it may re-enable that button.
 */
package com.hf.ccwjbao.activity.mine;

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
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.InstallBean;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class FindPwdActivity extends BaseActivity {
    @BindView(R.id.findpwd_bt_back)
    ImageView findpwdBtBack;
    @BindView(R.id.findpwd_bt_right)
    TextView findpwdBtRight;
    @BindView(R.id.findpwd_ed_phone)
    EditText findpwdEdPhone;
    @BindView(R.id.findpwd_bt_clearphone)
    ImageView findpwdBtClearphone;
    @BindView(R.id.findpwd_ed_code)
    EditText findpwdEdCode;
    @BindView(R.id.findpwd_bt_clearcode)
    ImageView findpwdBtClearcode;
    @BindView(R.id.findpwd_bt_time)
    TextView findpwdBtTime;
    @BindView(R.id.findpwd_tv_info)
    TextView findpwdTvInfo;
    @BindView(R.id.findpwd_bt_ok)
    TextView findpwdBtOk;
    /**
     * Created once in initView and started by getyzm; its onTick and onFinish write the code
     * button's label, clickability and colour.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife is bound before super.onCreate, so the annotated view
        // fields are filled before the base class and initView run.
        setContentView(R.layout.activity_findpwd);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        //设置时间
        time = new TimeCount(90000L, 1000L);
        findpwdEdPhone.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String contents = charSequence.toString();
                int length = contents.length();
                if (length > 0) {
                    findpwdBtClearphone.setVisibility(View.VISIBLE);
                } else {
                    findpwdBtClearphone.setVisibility(View.GONE);
                }
                // A full number is 11 digits plus the two inserted spaces, which makes 13
                // characters, so anything shorter disables both buttons.
                if (length < 13) {
                    findpwdBtTime.setClickable(false);
                    findpwdBtTime.setTextColor(getResources().getColor(R.color.txt_grey2));
                    findpwdBtOk.setClickable(false);
                    findpwdBtOk.setBackgroundResource(R.drawable.bg_pink_r8);
                } else {
                    // This compares against the label that TimeCount.onFinish restores, so
                    // finishing the number while the countdown is showing does not re-enable the
                    // code button early.
                    if ("获取验证码".equals(findpwdBtTime.getText().toString())) {
                        findpwdBtTime.setClickable(true);
                        findpwdBtTime.setTextColor(getResources().getColor(R.color.red));
                    }
                    // More than 5 characters means at least 6 in the code field, the same
                    // threshold the code watcher uses.
                    if (findpwdEdCode.getText().length() > 5) {
                        findpwdBtOk.setClickable(true);
                        findpwdBtOk.setBackgroundResource(R.drawable.bg_red_r8);
                    }
                }

                //判断手机号
                if (length == 4) {
                    if (contents.substring(3).equals(new String(" "))) {
                        contents = contents.substring(0, 3);
                        findpwdEdPhone.setText(contents);
                        findpwdEdPhone.setSelection(contents.length());
                    } else {
                        contents = contents.substring(0, 3) + " " + contents.substring(3);
                        findpwdEdPhone.setText(contents);
                        findpwdEdPhone.setSelection(contents.length());
                    }
                } else if (length == 9) {
                    if (contents.substring(8).equals(new String(" "))) {
                        contents = contents.substring(0, 8);
                        findpwdEdPhone.setText(contents);
                        findpwdEdPhone.setSelection(contents.length());
                    } else {
                        contents = contents.substring(0, 8) + " " + contents.substring(8);
                        findpwdEdPhone.setText(contents);
                        findpwdEdPhone.setSelection(contents.length());
                    }
                }

            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        findpwdEdCode.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String contents = charSequence.toString();
                int length = contents.length();
                if (length > 0) {
                    findpwdBtClearcode.setVisibility(View.VISIBLE);
                } else {
                    findpwdBtClearcode.setVisibility(View.GONE);
                }
                // This mirrors the phone watcher: OK is usable only with a full 13-character
                // formatted phone and at least 6 code characters, and otherwise it falls back to
                // the pink inert look.
                if (findpwdEdPhone.getText().length() >= 13 && length >= 6) {
                    findpwdBtOk.setClickable(true);
                    findpwdBtOk.setBackgroundResource(R.drawable.bg_red_r8);
                } else {
                    findpwdBtOk.setClickable(false);
                    findpwdBtOk.setBackgroundResource(R.drawable.bg_pink_r8);
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        // This runs after ButterKnife.bind, because attaching click listeners during binding makes
        // the views clickable. It puts both buttons back into the disabled state until the input
        // is valid.
        findpwdBtTime.setClickable(false);
        findpwdBtOk.setClickable(false);

    }

    /**
     * One handler serves all six clickable views, wired through the debouncing listeners in
     * FindPwdActivity_ViewBinding.
     */
    @OnClick({ R.id.findpwd_bt_back, R.id.findpwd_bt_right, R.id.findpwd_bt_clearphone, R.id.findpwd_bt_clearcode,
            R.id.findpwd_bt_time, R.id.findpwd_bt_ok }) public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.findpwd_bt_back:
            finish();
            break;
        case R.id.findpwd_bt_right:
            //帮助
            startActivity(new Intent(this, HelpListActivity.class));
            break;
        case R.id.findpwd_bt_clearphone:
            // Clearing the field fires the phone watcher with length 0, which hides this clear
            // button and disables both action buttons.
            findpwdEdPhone.setText("");
            break;
        case R.id.findpwd_bt_clearcode:
            // This fires the code watcher with length 0, which hides this button and disables OK.
            findpwdEdCode.setText("");
            break;
        case R.id.findpwd_bt_time:
            getyzm();
            break;
        case R.id.findpwd_bt_ok:
            checkfindpwd();
            break;
        }
    }


    /**
     * 获取验证码
     */
    void getyzm() {
        String account = findpwdEdPhone.getText().toString();
        // Only emptiness is checked here, not the 13-character length.
        if (TextUtils.isEmpty(account)) {
            showToast("请输入手机号");
        } else {
            // The countdown starts before the request is sent and runs its full 90 seconds whether
            // the request succeeds or fails.
            findpwdBtTime.setClickable(false);
            time.start();
            findpwdBtTime.setTextColor(getResources().getColor(R.color.txt_grey2));
            getyzm(account);
        }
    }

    private void getyzm(String account) {
        Map<String, String> map = new TreeMap<>();
        // The phone is read again from the field with the formatting spaces removed, so "138 1234
        // 5678" is sent as 11 digits. request_time is the current epoch time in whole seconds, and
        // the TreeMap keeps the keys in sorted order.
        map.put("phone", findpwdEdPhone.getText().toString().trim().replace(" ", ""));
        long time = System.currentTimeMillis();
        map.put("request_time", time / 1000 + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("https://api.shop.example/index.php?s=/" + "WMHFriend/Register/sendCode" + "/json/" + params);
        OkGo.<UserBean>post("https://api.shop.example/index.php?s=/" + "WMHFriend/Register/sendCode").tag(this)
                .params("json", params).execute(new OkGoCallback<UserBean>(this, true, UserBean.class) {
            @Override public void success(UserBean users, String info) {
                // Clearing the info line removes any earlier server error.
                findpwdTvInfo.setText("");
            }


            @Override public void error(String info) {
                findpwdTvInfo.setText(info);
            }
        });

    }


    /**
     * 提交
     */
    void checkfindpwd() {
        String account = findpwdEdPhone.getText().toString();
        String yzm = findpwdEdCode.getText().toString();
        // Only checks that both fields are non-empty before calling doRegister.
        if (TextUtils.isEmpty(account)) {
            showToast("请输入手机号");
        }  else if (TextUtils.isEmpty(yzm)) {
            showToast("请输入验证码");
        } else {
            doRegister();
        }
    }

    private void doRegister() {
        //openinstallreceiver
        SPUtils spUtils = SPUtils.getInstance("openinstall");
        InstallBean installBean = new InstallBean();
        if(!StringUtils.isEmpty(spUtils.getString("data"))){
             installBean = JsonHelper.parseObject(spUtils.getString("data"), InstallBean.class);
        }
        Map<String, String> map = new TreeMap<>();
        // Sends the same space-stripped phone as the code request, together with the typed code
        // and a fixed type of "3".
        map.put("phone", findpwdEdPhone.getText().toString().trim().replace(" ", ""));
        map.put("code", findpwdEdCode.getText().toString().trim());
        map.put("type", "3");
        String params = MapUtils.getjson(map);
        LogUtils.i("https://api.shop.example/index.php?s=/" + "WMHFriend/Register/proofCode" + "/json/" + params);
        OkGo.<UserBean>post("https://api.shop.example/index.php?s=/" + "WMHFriend/Register/proofCode").tag(this)
                .params("json", params).execute(new OkGoCallback<UserBean>(this, true, UserBean.class) {
            @Override public void success(UserBean users, String info) {
                dismissLoading();
                showToast(info);
                // The extra carries the phone as displayed, still with its formatting spaces,
                // unlike the stripped value sent to the server. This screen then finishes, so back
                // navigation from the next screen skips it.
                Intent i=new Intent(FindPwdActivity.this, NewPwdActivity.class);
                i.putExtra("phone", findpwdEdPhone.getText().toString());
                startActivity(i);
                finish();
            }


            @Override public void error(String info) {
                dismissLoading();
                // On failure the server message goes to the inline info line rather than to a
                // toast.
                findpwdTvInfo.setText(info);
            }
        });

    }















    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override public void onFinish() {
            // Restores the exact label the phone watcher tests for, and makes the button clickable
            // again whatever the current phone length is.
            findpwdBtTime.setClickable(true);
            findpwdBtTime.setTextColor(getResources().getColor(R.color.main));
            findpwdBtTime.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick shows the remaining whole seconds, floored by integer division, so 89 999
            // ms left displays "89s" followed by the suffix.
            findpwdBtTime.setClickable(false);
            findpwdBtTime.setTextColor(getResources().getColor(R.color.txt_grey2));
            findpwdBtTime.setText(
                    millisUntilFinished / 1000 + "s" + "后获取");//设置倒计时时间
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight under this activity's tag, so its callbacks do not
        // touch the views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

}
