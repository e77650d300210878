/*
 * Lets the logged-in user bind a new phone number to the account, after proving ownership of that
 * number with an SMS code. getyzm asks SMSSDK to send a code and register submits the typed code.
 * SDK callbacks are repacked as Messages and handled by handler. When a submitted code is
 * confirmed, changephAsync calls api.changeph in the background, and showChangephResult stores the
 * returned user and closes the fragment. init must run before either button is used, and onDestroy
 * removes the SDK handlers.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.utils.SMSLog;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.User;
import com.hf.ccwjbao.event.CateEvent;
import com.hf.ccwjbao.event.LoginEvent;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.util.BitmapUtils;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

import retrofit.RetrofitError;

@EFragment(R.layout.frag_mobilev)
public class MobileVFragment extends BaseFragment {

    @ViewById(R.id.edit_account)
    EditText editAccount;

    @ViewById(R.id.edit_pwd)
    EditText editPwd;

    @ViewById(R.id.edit_yzm)
    EditText edityzm;

    @ViewById(R.id.btn_register)
    Button btnRegister;

    @ViewById
    Button getyzm;

    @AfterViews
    void init() {
        // SMSSDK must be initialised before the getVerificationCode and submitVerificationCode
        // calls below.
        SMSSDK.initSDK(getActivity(), "YOUR_SMSSDK_APP_KEY",
                "YOUR_SMSSDK_APP_SECRET");
        BitmapUtils.getDrawableWH(getActivity(),R.drawable.sign_button_toum);
        // afterEvent touches no views. The event id, result code and payload go into arg1, arg2
        // and obj, and handler reads them back from the same slots.
        EventHandler eventHandler =new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        };
        // The handler stays registered until onDestroy calls unregisterAllEventHandler.
        SMSSDK.registerEventHandler(eventHandler);
        // init runs each time views are created, so this registration pairs with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);

    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * EventBus calls this on the main thread. Only a login (isLogin true) closes the fragment,
     * through the delayed loginSuccess.
     */
    public void onEventMainThread(LoginEvent event) {
        if (event.isLogin()) {
            loginSuccess();
        }
    }
    @Click(R.id.getyzm)
    void getyzm() {
        String phoneNumber = editAccount.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
        } else {
            // The button stays disabled until the SDK answers. It is enabled again when a code
            // request fails or when the countdown reaches 0.
            getyzm.setClickable(false);
			/* 请求获得效验码 */
            SMSSDK.getVerificationCode("86", phoneNumber.trim());

        }
    }

    /**
     * The phone change does not happen here. Once the fields pass their checks, the SDK is asked
     * to check the code, and the change starts only when handler sees that the check passed.
     */
    @Click(R.id.btn_register)
    void register() {
        String phoneNumber = editAccount.getText().toString();
        String pwd = editPwd.getText().toString();
        String yzm = edityzm.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(yzm)) {
            Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
            /* 请求校验验证码 */
            SMSSDK.submitVerificationCode("86", phoneNumber.trim(),
                    yzm.trim());
        }

    }

    /**
     *  修改手机号码
     */
    @Background
    void changephAsync(int uid,String pw,String phone) {
        // The Retrofit call blocks this background thread. A RetrofitError sends a null response
        // to the same UI method, so there is one place that handles results.
        try {
            showChangephResult(api.changeph(uid, pw, phone),null);
        } catch (RetrofitError e) {
            showChangephResult(null,e);
        }
    }

    @UiThread
    void showChangephResult(ApiResponse<User> ar, RetrofitError e) {
        // On success the first returned user replaces the logged-in user, so at least one result
        // is expected.
        if (null == e && ar.isSuccess()) {
            LoginProvider.getInstance().login(ar.getResults().get(0));
            showSuccess();
        } else {
            // When there is no exception, the API message ends up prefixed with "绑定失败：". Otherwise
            // the exception message is shown.
            String msg = null == e ? ar.getMsg() : e.getMessage();
            if (null == e) {
                msg = "绑定失败："+ar.getMsg();
            }
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Runs 300 ms after the call. It posts CateEvent, closes the fragment and hides the keyboard
     * for both input fields.
     */
    @UiThread(delay = 300)
    void loginSuccess() {
        EventBus.getDefault().post(new CateEvent("", 1, 1));
        finish();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editAccount.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(editPwd.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        SMSSDK.unregisterAllEventHandler();
        super.onDestroy();
    }

    /**
     * Built without a Looper, so it handles messages on the thread that constructs the fragment,
     * which is where views may be touched.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            Log.e("event", "event=" + event);
            if (result == SMSSDK.RESULT_COMPLETE) {
                System.out.println("--------result" + result);
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {// 提交验证码成功
                    Toast.makeText(getActivity(), "提交验证码成功",
                            Toast.LENGTH_SHORT).show();

                    // The password and new phone number are read from the fields when the
                    // confirmation arrives, not when register was clicked.
                    final String account=  editAccount.getText().toString();
                    final String pwd=  editPwd.getText().toString();
                    edityzm.getText().toString();
                    changephAsync(LoginProvider.getInstance().getUserId(),pwd,account);


                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    Toast.makeText(getActivity(), "验证码已经发送",
                            Toast.LENGTH_SHORT).show();

                    getyzm.setClickable(false);
                    timing(); //倒计时获取验证码
                }
            } else {
                // Only a failed code request enables the button again. A failed code check leaves
                // it as it is.
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    getyzm.setClickable(true);
                }

                ((Throwable) data).printStackTrace();
                Toast.makeText(getActivity(), "验证码错误",
                        Toast.LENGTH_SHORT).show();
                int status = 0;
                try {
                    ((Throwable) data).printStackTrace();
                    Throwable throwable = (Throwable) data;

                    // The failure payload's message is parsed as JSON. A non-empty "detail" is
                    // shown after the generic toast. Parse errors are only logged through SMSLog.
                    JSONObject object = new JSONObject(
                            throwable.getMessage());
                    String des = object.optString("detail");// 错误描述
                    status = object.optInt("status");// 错误代码
                    if (!TextUtils.isEmpty(des)) {
                        Toast.makeText(getActivity(), des, Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                } catch (Exception e) {
                    SMSLog.getInstance().w(e);
                }
            }
        }
    };
    @UiThread(delay = 300)
    void showSuccess() {
        finish();
    }


    @Override
    protected String getAnalyticsName() {
        return "注册页面";
    }

    @Click(R.id.btn_back)
    void back() {
        finish();
    }

    /**
     * Counts from 120 down to 0 inclusive, which is 121 updates about one second apart, roughly
     * two minutes. Each value is posted to changTime on the UI thread.
     */
    @Background
    void timing() {
        for (int i = 120; i >= 0; i--) {
            changTime(i + "");
                try {
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

        }
    }

    @UiThread
    void changTime(String times) {
        getyzm.setText(times + "s");
        // At "0" the button is enabled again and its label restored.
        if (times.equals("0")) {
            getyzm.setClickable(true);
            getyzm.setText("　验证码　");
        }
    }
}
