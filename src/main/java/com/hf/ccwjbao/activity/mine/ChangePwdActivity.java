/*
 * Lets a signed-in user change their password. Clicks on back, the right button or the change
 * button all arrive in onViewClicked. The change path first validates the two new-password fields
 * locally, and only then posts the new and old passwords, each hashed, with the user's uuid.
 * Success shows a toast and closes the screen, while failure toasts the server's message. Requests
 * are tagged with the activity and cancelled in onDestroy, so no callback runs against a destroyed
 * screen.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MD5;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class ChangePwdActivity extends BaseActivity {


    @BindView(R.id.changepwd_bt_changepwd)
    TextView changepwdBtChangepwd;
    @BindView(R.id.changepwd_ed_oldpwd)
    EditText changepwdEdOldpwd;
    @BindView(R.id.changepwd_iv_oldpwd)
    ImageView changepwdIvOldpwd;
    @BindView(R.id.changepwd_iv_pwd)
    ImageView changepwdIvPwd;
    @BindView(R.id.changepwd_iv_pwd2)
    ImageView changepwdIvPwd2;
    @BindView(R.id.changepwd_ed_pwd)
    EditText changepwdEdPwd;
    @BindView(R.id.changepwd_ed_pwd2)
    EditText changepwdEdPwd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so the base class already sees populated fields.
        setContentView(R.layout.activity_changepwd);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
    }

    /**
     * One handler serves three ids; the binding class attaches it to each of those views.
     */
    @OnClick({R.id.changepwd_bt_back, R.id.changepwd_bt_right, R.id.changepwd_bt_changepwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changepwd_bt_back:
                finish();
                break;
            case R.id.changepwd_bt_right:
                // The right button leaves this screen for FindPwd2Activity instead of changing
                // anything here.
                startActivity(new Intent(this, FindPwd2Activity.class));
                break;
            case R.id.changepwd_bt_changepwd:
                checkChange();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure: "12345" with a matching confirmation
     * is rejected for length before equality is tested. Only the new-password fields are examined.
     */
    private void checkChange() {
        String pwd = changepwdEdPwd.getText().toString();
        String pwd2 = changepwdEdPwd2.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showInfo("请输入密码");
            return;
        }
        // Six characters is the minimum, and the length is taken from the untrimmed text.
        if (pwd.length() < 6) {
            showInfo("密码不能少于6位");
            return;
        }
        if (!pwd.equals(pwd2)) {
            showInfo("两次输入密码不一致");
            return;
        }
        doChange();
    }

    private void doChange() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        // Both values are trimmed and passed through MD5.get32MD5Str, so the raw text never goes
        // into the map.
        map.put("newpwd", MD5.get32MD5Str(changepwdEdPwd.getText().toString().trim()));
        map.put("old_pwd", MD5.get32MD5Str(changepwdEdOldpwd.getText().toString().trim()));
        // The TreeMap orders the keys as newpwd, old_pwd, uuid before they are turned into JSON.
        String params = MapUtils.getjson(map);
        LogUtils.i("http://app.example/index.php?s=/Api/Register/alterPwd");
        OkGo.<String>post("http://app.example/index.php?s=/Api/Register/alterPwd")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<String>(this, true, String.class) {
                    @Override
                    public void success(String s, String info) {
                        ChangePwdActivity.this.showToast("修改成功");
                        // Closing on success returns the user to the previous screen.
                        ChangePwdActivity.this.finish();
                    }

                    @Override
                    public void error(String info) {
                        // Shows the message supplied by the callback, not a fixed text.
                        ChangePwdActivity.this.showInfo(info);
                    }
                });
    }

    /**
     * Every validation and error message passes through here on its way to a toast.
     */
    private void showInfo(String info) {
        showToast(info);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any change request still in flight for this activity.
        OkGo.getInstance().cancelTag(this);
    }
}
