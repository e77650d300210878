/*
 * Resets a password in two stages: first SMSSDK checks a code sent to the phone, then the server
 * is asked to store the new password. init() sets up SMSSDK and registers a callback that forwards
 * each event and result to a Handler. Its handleMessage routes the events: a confirmed code
 * triggers findPwdAsync, and a sent code starts the countdown in timing(). findPwdAsync calls the
 * API in the background and shows the result on the main thread, closing the screen on success.
 */
package com.hf.ccwjbao.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiRegisterResponse;
import com.hf.ccwjbao.api.ApiResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.RetrofitError;

/**
 * Password reset, opened from the login screen. As on the registration screen, the phone number is
 * proved with an SMS code first; only a confirmed code sends the new password to the server.
 */
@EFragment(R.layout.frag_findpwd)
public class FindPwdFragment extends BaseFragment {
	@ViewById(R.id.edit_account)
	EditText editAccount;
	@ViewById(R.id.edit_pwd)
	EditText editPwd;
	@ViewById(R.id.edit_yzm)
	EditText edityzm;
	@ViewById(R.id.getyzm)
	Button btn_getyzm;

	@AfterViews
	void init() {
		// Runs each time the views are created; onDestroy removes the handlers again.
		SMSSDK.initSDK(this.getActivity(), "YOUR_SMSSDK_APP_KEY",
				"YOUR_SMSSDK_APP_SECRET");
		SMSSDK.registerEventHandler(new EventHandler() {

			@Override
			public void afterEvent(int event, int result, Object data) {
				// SMSSDK may call back off the main thread; the handler touches the views.
				Message msg = new Message();
				// Only the event and the result travel through the message; the data object from
				// SMSSDK is not passed on.
				msg.arg1 = event;
				msg.arg2 = result;
				handler.sendMessage(msg);
			}
		});
	}

	@Click(R.id.getyzm)
	void getyzm() {
		String phone = editAccount.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
		} else {
			// The button stays locked until the send fails or the countdown reaches zero.
			btn_getyzm.setClickable(false);
			SMSSDK.getVerificationCode("86", phone.trim());
		}
	}

	@Click(R.id.btn_findpwd)
	void findPwd() {
		String phone = editAccount.getText().toString();
		String pwd = editPwd.getText().toString();
		String yzm = edityzm.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(pwd)) {
			Toast.makeText(getActivity(), "请输入新密码", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(yzm)) {
			Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
		} else {
			// This only checks the code; the password request is sent from the handler once SMSSDK
			// reports the submit as complete.
			SMSSDK.submitVerificationCode("86", phone.trim(), yzm.trim());
		}
	}

	@Background
	void findPwdAsync(String phone, String pwd) {
		try {
			ApiResponse<ApiRegisterResponse> ar = api.findpwd(phone, pwd);
			showFindPwdResult(ar, null);
		} catch (RetrofitError e) {
			showFindPwdResult(null, e);
		}
	}

	@UiThread
	void showFindPwdResult(ApiResponse<ApiRegisterResponse> ar, RetrofitError e) {
		// Success requires both no network error and a success flag from the server.
		if (e == null && ar.isSuccess()) {
			Toast.makeText(getActivity(), "密码已重置，请用新密码登录", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			String tip = "网络连接异常，请重试！";
			// With no exception the server's message is shown; otherwise a generic network tip is
			// used.
			if (e == null) {
				tip = "找回密码失败：" + ar.getMsg();
			}
			Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT).show();
		}
	}

	@Click(R.id.btn_back)
	void back() {
		finish();
	}

	@Override
	public void onDestroy() {
		// Removes every handler registered with SMSSDK, not just the one added in init().
		SMSSDK.unregisterAllEventHandler();
		super.onDestroy();
	}

	@Override
	protected String getAnalyticsName() {
		return "找回密码页";
	}

	/**
	 * A Handler built without a Looper binds to the thread that creates the fragment, and the code
	 * in handleMessage assumes that thread can touch the views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int event = msg.arg1;
			int result = msg.arg2;
			if (result == SMSSDK.RESULT_COMPLETE) {
				if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
					// The phone and password are read again at confirmation time, so edits made
					// after tapping the button change what is sent.
					findPwdAsync(editAccount.getText().toString().trim(), editPwd.getText().toString());
				} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
					Toast.makeText(getActivity(), "验证码已经发送", Toast.LENGTH_SHORT).show();
					timing();
				}
			} else {
				// Only a failed send unlocks the button again; a failed submit leaves it as it is.
				if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
					btn_getyzm.setClickable(true);
				}
				Toast.makeText(getActivity(), "验证码错误", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Keeps the send button locked for 120 seconds after a code was sent.
	 */
	@Background
	void timing() {
		// Calls changTime with "120", "119" and so on down to "0", which is 121 calls about one
		// second apart, so the button is unlocked after roughly two minutes.
		for (int i = 120; i >= 0; i--) {
			changTime("" + i);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	@UiThread
	void changTime(String times) {
		btn_getyzm.setText(times + "s");
		// On the final "0" tick the label is reset and the button becomes clickable again.
		if (times.equals("0")) {
			btn_getyzm.setClickable(true);
			btn_getyzm.setText("　获取验证码　");
		}
	}
}
