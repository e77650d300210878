/*
 * Lets a user set a new password for the phone number passed in the Intent and, once the server
 * accepts it, keeps them signed in. A TextWatcher enables confirm at six characters, and
 * onViewClicked routes the four buttons. doUp posts the phone and the MD5 of the trimmed password
 * to findPwd. On success it stores the returned user, reports RESULT_OK, finishes LoginActivity
 * and sets the JPush alias. When the user has an IM username, it then logs in to the Hyphenate
 * chat server, and the screen closes only after that login succeeds or fails.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.db.DemoDBManager;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MD5;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.im.DemoHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

/**
 * 设置新密码,确认
 */

public class NewPwdActivity extends BaseActivity {

    @BindView(R.id.newpwd_bt_back)
    ImageView newpwdBtBack;
    @BindView(R.id.newpwd_tv_phone)
    TextView newpwdTvPhone;
    @BindView(R.id.newpwd_ed_pwd)
    EditText newpwdEdPwd;
    @BindView(R.id.newpwd_bt_clearpwd)
    ImageView newpwdBtClearpwd;
    @BindView(R.id.newpwd_bt_viewpwd)
    ImageView newpwdBtViewpwd;
    @BindView(R.id.newpwd_tv_info)
    TextView newpwdTvInfo;
    @BindView(R.id.newpwd_bt_ok)
    TextView newpwdBtOk;
    /**
     * Phone with spaces removed, sent to the server; "123 4567 8901" becomes "12345678901".
     */
    private String phoneNum;
    /**
     * Phone as received in the Intent, shown unchanged in the prompt.
     */
    private String phone;
    /**
     * True while the password is shown unmasked; the field starts masked.
     */
    private boolean pwdIsView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setting and binding the layout before super.onCreate and initView guarantees the bound
        // fields exist when initView reads them.
        setContentView(R.layout.activity_newpwd);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // A missing "phone" extra gives null here, and the replace call then throws
        // NullPointerException.
        phone = getIntent().getStringExtra("phone");
        phoneNum = phone.replace(" ", "");
        newpwdTvPhone.setText("请为您的账号 " + phone + " 设置一个新密码 (至少6位)");
        // Attaching the click listener made confirm clickable, so it is switched off before any
        // text exists; the watcher below only reacts to later edits.
        newpwdBtOk.setClickable(false);
        newpwdEdPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clear appears only for non-empty text, and confirm turns clickable and red at 6
                // characters or more. At 5 characters it stays pink and ignores taps. Length
                // includes spaces that doUp later trims away.
                String contents = charSequence.toString();
                int length = contents.length();
                if (length > 0) {
                    newpwdBtClearpwd.setVisibility(View.VISIBLE);
                } else {
                    newpwdBtClearpwd.setVisibility(View.GONE);
                }
                if (length < 6) {
                    newpwdBtOk.setClickable(false);
                    newpwdBtOk.setBackgroundResource(R.drawable.bg_pink_r8);
                } else {
                    newpwdBtOk.setClickable(true);
                    newpwdBtOk.setBackgroundResource(R.drawable.bg_red_r8);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.newpwd_bt_back, R.id.newpwd_bt_clearpwd, R.id.newpwd_bt_viewpwd, R.id.newpwd_bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.newpwd_bt_back:
                finish();
                break;
            case R.id.newpwd_bt_clearpwd:
                // Emptying the field runs onTextChanged with length 0, hiding clear and disabling
                // confirm.
                newpwdEdPwd.setText("");
                break;
            case R.id.newpwd_bt_viewpwd:
                // Toggles masking, swaps the eye icon to match, and moves the cursor to the end of
                // the text after the display changes.
                if (pwdIsView) {
                    pwdIsView = false;
                    newpwdBtViewpwd.setImageResource(R.drawable.ico_eyeclose);
                    newpwdEdPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newpwdEdPwd.setSelection(newpwdEdPwd.getText().length());
                } else {
                    pwdIsView = true;
                    newpwdBtViewpwd.setImageResource(R.drawable.ico_eyeopen);
                    newpwdEdPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newpwdEdPwd.setSelection(newpwdEdPwd.getText().length());
                }
                break;
            case R.id.newpwd_bt_ok:
                doUp();
                break;
        }
    }

    private void doUp() {
        // TreeMap orders the keys, giving phone then pwd, before MapUtils.getjson turns them into
        // the "json" form value.
        Map<String, String> map = new TreeMap<>();
        map.put("phone", phoneNum);
        map.put("pwd", MD5.get32MD5Str(newpwdEdPwd.getText().toString().trim()));
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Register/findPwd");
        // The request is tagged with this activity so OkGo can cancel it by tag.
        OkGo.<UserBean>post("http://api.example/index.php?s=/WMHFriend/Register/findPwd")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<UserBean>(this, false, UserBean.class) {
                    @Override
                    public void success(UserBean user, String _info) {
                        // The returned user is saved as JSON under key "json" in the "user"
                        // preferences before getUser_2 is used below. RESULT_OK is set now, so the
                        // caller receives it whichever path later finishes the screen.
                        SPUtils sp = SPUtils.getInstance("user");
                        sp.put("json", JsonHelper.toJson(user));
                        setResult(RESULT_OK);
                        getApp().finishActivity(LoginActivity.class);
                        initPush();
                        // With an IM username, dismissLoading and finish are left to connect's
                        // callbacks; without one, the screen closes right away.
                        if (!StringUtils.isEmpty(getUser_2().getIm_username())) {
                            connect(getUser_2().getIm_username());
                        } else {
                            dismissLoading();
                            finish();
                        }
                    }

                    @Override
                    public void error(String _error) {
                        // On failure nothing is stored, and the server message appears in the info
                        // line for another attempt.
                        dismissLoading();
                        newpwdTvInfo.setText(_error);

                    }
                });

    }

    //登录环信
    private void connect(final String userName) {
        //关闭数据库
        DemoDBManager.getInstance().closeDB();
        //把当前用户的name传入内存
        DemoHelper.getInstance().setCurrentUserName(userName);
        //登录聊天服务器，密码使用固定值
        EMClient.getInstance().login(userName, "123456", new EMCallBack() {
            // Runs once the chat login has been accepted; the screen is closed only at the end,
            // after the in-memory chat state is loaded.
            @Override
            public void onSuccess() {
                //加载所有群和会话到内存
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                //把当前用户的name传入内存
                DemoHelper.getInstance().setCurrentUserName(userName);
                LogUtils.i("huanxin === 登录聊天服务器成功！");
                //更新当前用户的推送昵称
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(getUser_2().getNickname());
                // A false result from the nickname update is only logged and does not stop the
                // screen from closing.
                if (!updatenick) {
                    LogUtils.i("huanxin === 更新当前用户昵称失败！");
                }
                dismissLoading();
                // Qualified with NewPwdActivity.this because this code runs inside the anonymous
                // EMCallBack.
                NewPwdActivity.this.finish();
            }


            @Override
            public void onProgress(int i, String s) {
            }

            // A failed chat login is only logged, because the password change has already
            // succeeded; loading is dismissed and the screen closes as on success.
            @Override
            public void onError(int i, String s) {
                LogUtils.i("huanxin === 登录聊天服务器失败！");
                dismissLoading();
                NewPwdActivity.this.finish();
            }
        });
    }

    private void initPush() {
        Context context = getApplicationContext();
        // Sequence is the caller-chosen number JPush returns with the result of this setAlias
        // call; the alias is the stored user's phone.
        int sequence = 12;
        //调用JPush API设置Alias
        JPushInterface.setAlias(context, sequence, getUser_2().getPhone());
    }
}
