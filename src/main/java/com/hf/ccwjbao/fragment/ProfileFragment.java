/*
 * Edits the logged-in user's profile fields and also offers password change and logout. `init`
 * shows the cached user's values in the form, or leaves the screen at once if nobody is logged in.
 * A later `LoginEvent` refills the form. Saving sends all fields to the server on a background
 * thread. On success the UI thread copies the form back into the cached `User`, then posts
 * `ProfileUpdateEvent` and a `CateEvent` so other screens refresh. Logout clears the login and the
 * WeChat share session, posts the same `CateEvent`, and closes the screen.
 */
package com.hf.ccwjbao.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.User;
import com.hf.ccwjbao.event.CateEvent;
import com.hf.ccwjbao.event.LoginEvent;
import com.hf.ccwjbao.event.ProfileUpdateEvent;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.provider.ShareProvider;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.RetrofitError;

@EFragment(R.layout.frag_profile)
public class ProfileFragment extends BaseFragment implements TextWatcher {

    @ViewById(R.id.edit_name)
    EditText editName;
    @ViewById(R.id.edit_phone)
    EditText editPhone;
    @ViewById(R.id.edit_email)
    EditText editEmail;
    @ViewById(R.id.btn_profile_save)
    TextView btnChangeProfile;
    @ViewById(R.id.edit_weixin)
    EditText editWeixin;
    @ViewById(R.id.edit_qq)
    EditText editQQ;
    @ViewById(R.id.edit_vid)
    EditText editVid;
    private User user;
    /**
     * Modal spinner shown while a save is in flight and dismissed in `showUpdateProfileResult` on
     * every outcome.
     */
    private ProgressDialog pd;

    private ShareProvider shareProvider;

    @AfterViews
    void init() {
        pd = new ProgressDialog(getActivity());
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        shareProvider = new ShareProvider(getActivity());
        user = LoginProvider.getInstance().getUser();

        // With no logged-in user the form is never bound and the EventBus is not registered.
        if (user == null) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            bind();
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * After a login the cached user may have changed, so it is fetched again and the form is
     * refilled.
     */
    public void onEventMainThread(final LoginEvent event) {
        if (event.isLogin()) {
            user = LoginProvider.getInstance().getUser();
            bind();
        }
    }

    @Click(R.id.tv_back)
    void back() {
        // The keyboard is hidden before leaving so it does not stay open over the previous screen;
        // `updateProfile` and `logout` do the same first.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
        finish();
    }

    @Click(R.id.tv_changepwd)
    void updatepwd() {
        startFragment(PwdModFragment_.builder().build(), true);
    }

    @Click(R.id.btn_profile_save)
    void updateProfile() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
        String email = editEmail.getText().toString();
        // Email is the only required field; the other fields are sent as typed, even when empty.
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(getActivity(), "邮箱不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            String name = editName.getText().toString();
            String phone = editPhone.getText().toString();
            String weixin = editWeixin.getText().toString();
            String qq = editQQ.getText().toString();
            String vid = editVid.getText().toString();
            // The dialog is not cancelable, so the user cannot act until the result arrives.
            pd.setMessage("正在个性资料，请稍等...");
            pd.show();
            updateProfileAsync(name, email, phone, weixin, qq, vid);
        }
    }

    @Click(R.id.tv_logout)
    void logout() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);

        new AlertDialog.Builder(getActivity()).setMessage("是否注销当前账户？")
                .setPositiveButton("注销", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the app login, then the WeChat share login. The `CateEvent` makes
                        // list screens such as `ProductShanFragment` reset their filters and
                        // reload from page 1.
                        LoginProvider.getInstance().logout();
                        shareProvider.logout(SHARE_MEDIA.WEIXIN);
                        EventBus.getDefault().post(new CateEvent("", 1, 1));
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Background
    void updateProfileAsync(String name, String email, String phone, String weixin, String qq, String vid) {
        try {
            // The user id is read from `LoginProvider` at send time and sent as a string.
            showUpdateProfileResult(api.updateProfile(LoginProvider.getInstance().getUser().getId() + "", email, phone, name, weixin, qq, vid),
                    null);
        } catch (RetrofitError e) {
            showUpdateProfileResult(null, e);
        }
    }

    @UiThread
    void showUpdateProfileResult(ApiResponse<Void> apiResponse, RetrofitError e) {
        pd.dismiss();
        if (e != null) {
            Toast.makeText(getActivity(), "网络连接失败！", Toast.LENGTH_SHORT).show();
        } else if (!apiResponse.isSuccess()) {
            Toast.makeText(getActivity(), "修改信息失败！ " + apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            // Updates the shared cached `User` in place, reading the text fields again now rather
            // than using the values that were sent, so edits made while the request was running
            // are stored too.
            User user1 = LoginProvider.getInstance().getUser();
            user1.setEm(editEmail.getText().toString());
            user1.setPh(editPhone.getText().toString());
            user1.setName(editName.getText().toString());
            user1.setWeixin(editWeixin.getText().toString());
            user1.setQq(editQQ.getText().toString());
            user1.setVid(editVid.getText().toString());

            EventBus.getDefault().post(new ProfileUpdateEvent());
            // Posting a `CateEvent` here makes filtered list screens reload, the same as after
            // logout.
            EventBus.getDefault().post(new CateEvent("", 1, 1));
            Toast.makeText(getActivity(), "修改信息成功！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void bind() {
        editEmail.setText(user.getEm());
        editName.setText(user.getName());
        editPhone.setText(user.getPh());
        editWeixin.setText(user.getWeixin());
        editQQ.setText(user.getQq());
        editVid.setText(user.getVid());

        // A video id that is present and not "0" locks that field so it can no longer be edited;
        // null or "0" leaves it editable.
        if (user.getVid() != null && !user.getVid().equals("0")) {
            editVid.setEnabled(false);
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "用户个人资料页";
    }

}
