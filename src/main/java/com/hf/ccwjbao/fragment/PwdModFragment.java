/*
 * Lets a logged-in user set a new password by typing it twice. `init` leaves the screen at once if
 * nobody is logged in; otherwise it listens to both fields so that `afterTextChanged` keeps the
 * save button enabled only while both fields hold text. `changePwd` checks the input on the UI
 * thread and shows a blocking spinner. `changePwdAsync` sends the request on a background thread,
 * and `showChangePwdResult` dismisses the spinner on the UI thread and reports the result.
 */
package com.hf.ccwjbao.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.User;
import com.hf.ccwjbao.provider.LoginProvider;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.RetrofitError;

@EFragment(R.layout.frag_pwdmod)
public class PwdModFragment extends BaseFragment implements TextWatcher {


    @ViewById(R.id.edit_password)
    EditText editPwd;
    @ViewById(R.id.edit_confirm_password)
    EditText editRePwd;
    @ViewById(R.id.btn_password_save)
    Button btnChangePwd;
    private User user;
    private ProgressDialog pd;

    @AfterViews
    void init() {
        pd = new ProgressDialog(getActivity());
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        // When no user is logged in, the text watchers are never attached, so the save button
        // state is never updated.
        user = LoginProvider.getInstance().getUser();

        if (user == null) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            editRePwd.addTextChangedListener(this);
            editPwd.addTextChangedListener(this);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Click(R.id.tv_back)
    void back() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editPwd.getWindowToken(), 0);
        finish();
    }

    @Click(R.id.btn_password_save)
    void changePwd() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editPwd.getWindowToken(), 0);

        String newPwd = editPwd.getText().toString();
        String confirmPwd = editRePwd.getText().toString();

        // The save button can be enabled only when both fields are non-empty, but the empty and
        // mismatch checks are still repeated here before sending.
        if (TextUtils.isEmpty(newPwd)) {
            Toast.makeText(getActivity(), "请输入新密码", Toast.LENGTH_SHORT).show();
        } else if (!newPwd.equals(confirmPwd)) {
            Toast.makeText(getActivity(), "新密码和确认密码不一致！", Toast.LENGTH_SHORT).show();
        } else {
            pd.setMessage("正在修改密码，请稍等...");
            pd.show();
            // The first argument goes to the server as the old password and is always an empty
            // string here.
            changePwdAsync("", newPwd);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String newPwd = editPwd.getText().toString();
        String confirmPwd = editRePwd.getText().toString();
        // Runs after every edit in either field. For example, text in the new-password field with
        // an empty confirm field disables the button; typing one character into the confirm field
        // enables it.
        if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)) {
            btnChangePwd.setEnabled(true);
        } else {
            btnChangePwd.setEnabled(false);
        }
    }

    @Background
    void changePwdAsync(String oldPwd, String newPwd) {
        try {
            // The user id comes from `LoginProvider` at send time, turned into a string.
            showChangePwdResult(api.changePwd(LoginProvider.getInstance().getUserId() + "", oldPwd, newPwd), null);
        } catch (RetrofitError e) {
            showChangePwdResult(null, e);
        }
    }

    @UiThread
    void showChangePwdResult(ApiResponse<Void> apiResponse, RetrofitError e) {
        pd.dismiss();
        if (e != null) {
            Toast.makeText(getActivity(), "网络连接失败！", Toast.LENGTH_SHORT).show();
        } else if (!apiResponse.isSuccess()) {
            Toast.makeText(getActivity(), "修改密码失败！ " + apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            // The password fields are cleared before the screen closes.
            editPwd.setText("");
            editRePwd.setText("");
            Toast.makeText(getActivity(), "修改密码成功！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "密码修改";
    }

}
