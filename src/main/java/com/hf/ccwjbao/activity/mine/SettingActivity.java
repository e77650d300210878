/*
 * Builds the settings screen: it shows the app version and cache size, and handles taps for
 * clearing the cache, feedback, sharing, changing the password, entering an inviter ID and logging
 * out. intiView runs on every onResume, so the login-only rows and the cache label are refreshed
 * each time the screen comes back to the front. Logout wipes the "user" and "unread" preference
 * stores and the push alias at once, but closes the screen only when the chat helper reports a
 * successful logout. The inviter ID is posted to the server as one JSON form field, and the screen
 * closes when the server accepts it.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.DataCleanManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.Tools;
import com.hf.ccwjbao.utils.im.DemoHelper;
import com.hyphenate.EMCallBack;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.setting_invite)
    LinearLayout settingInvite;
    @BindView(R.id.setting_tv_clear)
    TextView settingTvClear;
    @BindView(R.id.setting_bt_clear)
    LinearLayout settingBtClear;
    @BindView(R.id.setting_bt_shareapp)
    LinearLayout settingBtShareapp;
    @BindView(R.id.setting_bt_changepwd)
    LinearLayout settingBtChangepwd;
    @BindView(R.id.setting_bt_logout)
    TextView settingBtLogout;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.setting_bt_feedback)
    LinearLayout settingBtFeedback;
    @BindView(R.id.now_version)
    TextView nowVersion;
    private String strCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound views
        // already exist while the base class's onCreate runs.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        intiView();
    }

    private void intiView() {
        setT("设置");
        // The password and logout rows are shown or hidden from checkUser(false) on each resume,
        // so they appear after a login made on another screen.
        if (checkUser(false)) {
            settingBtChangepwd.setVisibility(View.VISIBLE);
            settingBtLogout.setVisibility(View.VISIBLE);
        } else {
            settingBtLogout.setVisibility(View.GONE);
            settingBtChangepwd.setVisibility(View.GONE);
        }
        try {
            strCache = DataCleanManager.getTotalCacheSize(SettingActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty version name leaves the label with whatever text the layout gave it.
        String n = packageName(this);
        if (!StringUtils.isEmpty(n)) {
            nowVersion.setText(n);
        }
        settingTvClear.setText(strCache);
    }

    @OnClick({R.id.setting_bt_clear, R.id.setting_bt_feedback, R.id.setting_bt_shareapp, R.id.setting_bt_changepwd, R.id.setting_invite, R.id.setting_bt_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_bt_clear:
                // The size is measured again after clearing, so the label shows what is left
                // rather than the old total.
                DataCleanManager.clearAllCache(this);
                try {
                    strCache = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                settingTvClear.setText(strCache);
                break;
            case R.id.setting_bt_feedback:
                // Feedback needs a logged-in user; this call passes true where intiView passes
                // false.
                if (checkUser(true)) {
                    Intent i = new Intent(this, FeedbackActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.setting_bt_shareapp:
                // The share title, text, picture and link are read from the "url" preference
                // store, so they depend on what another screen stored there.
                SPUtils app = SPUtils.getInstance("url");
                showShare(parent, app.getString("sharetitle"), app.getString("sharecontent"), app.getString("sharepic"), app.getString("share"));
                break;
            case R.id.setting_bt_changepwd:
                // No login check is made here because this row is hidden whenever checkUser(false)
                // fails.
                Intent c = new Intent(this, ChangePwdActivity.class);
                startActivity(c);
                break;
            case R.id.setting_invite:
                // An empty uuid means no user, so the code opens the login flow and returns before
                // any dialog is shown.
                if (StringUtils.isEmpty(getUser_2().getUuid())) {
                    goLogin();
                    return;
                }
                showEditDialog();
                break;
            case R.id.setting_bt_logout:
                new MaterialDialog.Builder(this)
                        .content("是否确定退出登录？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                SPUtils user = SPUtils.getInstance("user");
                                user.clear();
                                // RESULT_OK is set before any logout step, so an activity that
                                // started this one for a result receives it even if the chat
                                // logout fails.
                                setResult(RESULT_OK);
                                JPushInterface.deleteAlias(SettingActivity.this, 12);
                                // The rows are hidden at once; on onError the screen stays open
                                // with them hidden and the stored user already cleared.
                                settingBtLogout.setVisibility(View.GONE);
                                settingBtChangepwd.setVisibility(View.GONE);
                                SPUtils unread = SPUtils.getInstance("unread");
                                unread.clear();
                                DemoHelper.getInstance().logout(true, new EMCallBack() {

                                    @Override
                                    public void onSuccess() {

                                        // Finishing happens only here, after the chat logout
                                        // succeeds.
                                        finish();
                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {

                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                    }
                                });
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Despite its name, this returns this app's versionName, or null when the package lookup
     * throws NameNotFoundException.
     */
    public static String packageName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * The text is read only when the confirm button is pressed; cancel sends nothing.
     */
    private void showEditDialog() {
        final EditText edt = new EditText(this);
        new AlertDialog.Builder(this).setTitle("请输入邀请人ID")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(edt)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendInviteID(edt.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }

    /**
     * The TreeMap serialises its keys in sorted order (device_id, invite_id, uuid). The id is sent
     * untrimmed and even when empty. A success shows the server's message and closes the screen,
     * while an error shows the message and keeps the screen open so the user can try again.
     */
    public void sendInviteID(String id) {
        String uuid = getUser_2().getUuid();
        Map<String, String> map = new TreeMap<>();
        map.put("device_id", Tools.getUniquePsuedoID());
        map.put("uuid", uuid);
        map.put("invite_id", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.shop.example/index.php?s=/WMHFriend/Register/updateInviteID/json/" + params);
        OkGo.post("http://api.shop.example/index.php?s=/WMHFriend/Register/updateInviteID")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<UserBean>(this, true, UserBean.class) {
                    @Override
                    public void success(UserBean user, String info) {
                        dismissLoading();
                        showToast(info);
                        finish();
                    }

                    @Override
                    public void error(String info) {
                        dismissLoading();
                        showToast(info);
                    }
                });
    }
}
