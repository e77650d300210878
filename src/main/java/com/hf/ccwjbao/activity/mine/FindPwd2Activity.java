/*
 * Second step of password recovery. It sends a verification code to the logged-in user's phone and
 * checks the code the user types before moving on to NewPwd2Activity. The countdown button calls
 * getyzm, which locks the button and starts a 90-second TimeCount. The text watcher enables the
 * confirm button only once six characters are entered. Confirm runs checkfindpwd and then
 * doRegister, which posts the code for verification. Both requests are tagged with the activity so
 * onDestroy can cancel them.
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
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

public class FindPwd2Activity extends BaseActivity {
    @BindView(R.id.findpwd_bt_back)
    ImageView findpwdBtBack;
    @BindView(R.id.findpwd_bt_right)
    TextView findpwdBtRight;
    @BindView(R.id.findpwd_tv_phone)
    TextView findpwdTvPhone;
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

    private TimeCount time;
    /**
     * Full account phone, read once in initView and sent in both requests.
     */
    private String phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_findpwd2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        phone=getUser_2().getPhone();
        // Masks the middle digits, e.g. 12345678901 shows as 123 **** 8901. This needs at least 11
        // characters.
        findpwdTvPhone.setText(phone.substring(0,3)+" **** "+phone.substring(7,11));
        findpwdBtTime.setClickable(true);
        findpwdBtTime.setTextColor(getResources().getColor(R.color.red));
        // 90,000 ms in total with 1,000 ms ticks, giving one label update per second. The timer is
        // created here but started only in getyzm.
        time = new TimeCount(90000, 1000);
        findpwdEdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String contents = charSequence.toString();
                int length = contents.length();
                // The clear icon is shown only while there is text to clear.
                if (length > 0) {
                    findpwdBtClearcode.setVisibility(View.VISIBLE);
                } else {
                    findpwdBtClearcode.setVisibility(View.GONE);
                }
                //如果长度小于6，设置按钮不可点击
                if (length < 6) {
                    findpwdBtOk.setClickable(false);
                    findpwdBtOk.setBackgroundResource(R.drawable.bg_pink_r8);
                } else {
                    findpwdBtOk.setClickable(true);
                    findpwdBtOk.setBackgroundResource(R.drawable.bg_red_r8);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watcher fires only on changes, so the confirm button must start disabled explicitly.
        findpwdBtOk.setClickable(false);
    }

    /**
     * Requests a code. The button is locked and the countdown started before the network call, so
     * further taps cannot send again until onFinish re-enables it, even if the request fails. A
     * server error message appears in findpwdTvInfo and is cleared on success.
     */
    private void getyzm() {
        findpwdBtTime.setClickable(false);
        time.start();
        findpwdBtTime.setTextColor(getResources().getColor(R.color.txt_grey2));
        Map<String, String> map = new TreeMap();
        map.put("phone", phone);
        // This local shadows the TimeCount field for the rest of the method. It holds milliseconds
        // and is sent as whole seconds, e.g. 1234567 becomes 1234.
        long time = System.currentTimeMillis();
        map.put("request_time", time / 1000 + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("https://api.example/index.php?s=/WMHFriend/Register/sendCode/json/" + params);
        PostRequest<UserBean> ok = OkGo.<UserBean>post("https://api.example/index.php?s=/WMHFriend/Register/sendCode").tag(this);
        ok.params("json", params);
        ok.execute(new OkGoCallback<UserBean>(this, true, UserBean.class) {
            @Override
            public void success(UserBean user, String info) {
                findpwdTvInfo.setText("");
            }

            @Override
            public void error(String info) {
                findpwdTvInfo.setText(info);
            }
        });


    }

    /**
     * Only emptiness is checked here; the length is already gated by the text watcher.
     */
    void checkfindpwd() {
        String yzm = findpwdEdCode.getText().toString();
        if (TextUtils.isEmpty(yzm)) {
            showToast("请输入验证码");
            return;
        }
        doRegister();
    }

    /**
     * Posts the phone, the trimmed code and type 3 for verification. On success it opens
     * NewPwd2Activity with the phone spaced as 123 4567 8901 and finishes this screen. On failure
     * the message goes to findpwdTvInfo and the user can try again.
     */
    private void doRegister() {
        SPUtils sp = SPUtils.getInstance("openinstall");
        InstallBean install = new InstallBean();
        if (!StringUtils.isEmpty(sp.getString("data"))) {
            install = JsonHelper.parseObject(sp.getString("data"), InstallBean.class);
        }
        Map<String, String> map = new TreeMap();
        map.put("phone", phone);
        map.put("code", findpwdEdCode.getText().toString().trim());
        map.put("type", "3");
        String params = MapUtils.getjson(map);
        LogUtils.i("https://api.example/index.php?s=/WMHFriend/Register/proofCode/json/" + params);
        PostRequest<UserBean> ok = OkGo.<UserBean>post("https://api.example/index.php?s=/WMHFriend/Register/proofCode").tag(this);
        ok.params("json", params);
        ok.execute(new OkGoCallback<UserBean>(this, true, UserBean.class) {
            @Override
            public void success(UserBean user, String info) {
                dismissLoading();
                showToast(info);
                Intent i = new Intent(FindPwd2Activity.this, NewPwd2Activity.class);
                i.putExtra("phone",phone.substring(0,3)+" "+phone.substring(3,7)+" "+phone.substring(7,11));
                startActivity(i);
                finish();
            }

            @Override
            public void error(String info) {
                dismissLoading();
                findpwdTvInfo.setText(info);
            }
        });

    }

    @OnClick({R.id.findpwd_bt_back, R.id.findpwd_bt_right, R.id.findpwd_bt_clearcode, R.id.findpwd_bt_time, R.id.findpwd_bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.findpwd_bt_back:
                finish();
                break;
            case R.id.findpwd_bt_right:
                startActivity(new Intent(this,HelpListActivity.class));
                break;
            case R.id.findpwd_bt_clearcode:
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
     * Drives the code button's label. It is an inner class so it can reach the activity's views.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            findpwdBtTime.setClickable(true);
            findpwdBtTime.setTextColor(getResources().getColor(R.color.main));
            findpwdBtTime.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Click lock and grey colour are set again on every tick. The label shows whole
            // seconds left, e.g. 45,600 ms remaining reads 45s.
            findpwdBtTime.setClickable(false);
            findpwdBtTime.setTextColor(getResources().getColor(R.color.txt_grey2));
            findpwdBtTime.setText(millisUntilFinished / 1000 + "s后获取");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels in-flight requests tagged with this activity, both sendCode and proofCode, so
        // that they stop once the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
