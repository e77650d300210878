/*
 * Registers a user account in two phases: an SMS verification code is requested and checked
 * through SMSSDK, and the account is created through the app API only after the SDK reports that
 * the check succeeded. SDK callbacks arrive in an EventHandler and are repackaged as Messages for
 * the fragment's Handler. That Handler either starts the resend countdown or starts the background
 * register call. The register result comes back on the UI thread and closes the fragment on
 * success, and the SDK handler registered in init is removed again in onDestroy.
 */
package com.hf.ccwjbao.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.utils.SMSLog;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiRegisterResponse;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.util.BitmapUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

import retrofit.RetrofitError;

@EFragment(R.layout.frag_register)
public class RegisterFragment extends BaseFragment {
	@ViewById(R.id.visitedID)
	EditText visitedID;
	@ViewById(R.id.edit_account)
	EditText editAccount;
	@ViewById(R.id.edit_pwd)
	EditText editPwd;
	@ViewById(R.id.edit_yzm)
	EditText edityzm;
	@ViewById(R.id.btn_register)
	Button btnRegister;
	@ViewById(R.id.getyzm)
	Button btn_getyzm;

	@AfterViews
	void init() {
		SMSSDK.initSDK(this.getActivity(), "YOUR_SMSSDK_APP_KEY",
				"YOUR_SMSSDK_APP_SECRET");
		BitmapUtils.getDrawableWH(getActivity(), R.drawable.sign_button_toum);
		// The SDK calls afterEvent off the UI thread, so event, result and data are packed into
		// arg1, arg2 and obj and posted to handler, which is the code that touches the views.
		EventHandler eh = new EventHandler() {

			@Override
			public void afterEvent(int event, int result, Object data) {
				Message msg = new Message();
				msg.arg1 = event;
				msg.arg2 = result;
				msg.obj = data;
				handler.sendMessage(msg);
			}
		};
		SMSSDK.registerEventHandler(eh);
	}

	@Click(R.id.getyzm)
	void getyzm() {

		String phone = editAccount.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
		} else {
			// Disabled before the request so repeated taps do not ask for several codes; the
			// handler re-enables it if the SDK reports that the request failed.
			btn_getyzm.setClickable(false);
			SMSSDK.getVerificationCode("86", phone.trim());
		}
	}

	@Click(R.id.btn_register)
	void register() {
		final String phone = editAccount.getText().toString();
		String pwd = editPwd.getText().toString();
		String vid = visitedID.getText().toString();
		String yzm = edityzm.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(pwd)) {
			Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(yzm)) {
			Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
		} else {

			// No API call happens here; registration continues in handler only once the SDK
			// reports this submission as complete.
			SMSSDK.submitVerificationCode("86", phone.trim(), yzm.trim());
		}

	}

	@Background
	void registerAsync(String phone, String pw, String email, String account,
			String realName, String vid) {
		ApiResponse<ApiRegisterResponse> ar = null;
		try {
			ar = api.register(phone, pw, email, account, realName, vid);
			showRegisterResult(ar, null);
		} catch (RetrofitError e) {
			showRegisterResult(null, e);
		}
	}

	@UiThread
	void showRegisterResult(ApiResponse<ApiRegisterResponse> ar, RetrofitError e) {
		// When e is null, ar is taken to be non-null, because registerAsync always passes exactly
		// one of the two.
		if (e == null && ar.isSuccess()) {
			String upid = ar.getResults().get(0).getUpid();
			showSuccess();
		} else {
			String tip = "网络连接异常，请重试！";
			if (e == null) {
				// Without an exception the failure came from the server, so the server's own
				// message replaces the generic network tip.
				tip = "注册失败：" + ar.getMsg();
			}
			Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected String getAnalyticsName() {
		return "注册页面";
	}

	@Override
	public void onDestroy() {
		// Removes the handler registered in init so SDK callbacks stop reaching this fragment's
		// views once it is destroyed.
		SMSSDK.unregisterAllEventHandler();
		super.onDestroy();
	}

	@UiThread(delay = 300)
	void showSuccess() {
		finish();
	}

	@Click(R.id.btn_back)
	void back() {
		finish();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int event = msg.arg1;
			int result = msg.arg2;
			Object data = msg.obj;
			Log.e("event", "event=" + event);
			if (result == SMSSDK.RESULT_COMPLETE) {
				System.out.println("--------result" + result);

				if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
					Toast.makeText(getActivity(), "提交验证码成功", Toast.LENGTH_SHORT)
							.show();
					String phone = editAccount.getText().toString();
					String pwd = editPwd.getText().toString();
					String vid = visitedID.getText().toString();
					String yzm = edityzm.getText().toString();
					// The phone number is sent both as the phone and as the account, with an empty
					// email and an empty real name.
					registerAsync(phone, pwd, "", phone, "", vid);
				} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
					// 获取验证码成功
					Toast.makeText(getActivity(), "验证码已经发送", Toast.LENGTH_SHORT)
							.show();
					btn_getyzm.setClickable(false);
					timing();
				}
			} else {
				if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
					btn_getyzm.setClickable(true);
				}
				((Throwable) data).printStackTrace();
				Toast.makeText(getActivity(), "验证码错误", Toast.LENGTH_SHORT).show();
				Toast.makeText(getActivity(), "123", Toast.LENGTH_SHORT).show();
				// The SDK error message is parsed as JSON, and a non-empty "detail" is shown as an
				// extra toast; a message that is not JSON only gets logged through SMSLog.
				try {
					((Throwable) data).printStackTrace();
					Throwable throwable = (Throwable) data;

					JSONObject object = new JSONObject(throwable.getMessage());
					String des = object.optString("detail");// 错误描述
					int status = object.optInt("status");// 错误代码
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

	@Background
	void timing() {
		int i;
		// Counts from 120 down to 0 inclusive, so 121 labels appear one second apart: "120s",
		// "119s" … "0s".
		for (i = 120; i >= 0; i--) {
			changTime("" + i);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@UiThread
	void changTime(String times) {
		btn_getyzm.setText(times + "s");
		// The last tick re-enables the button and restores its original label, which ends the
		// countdown.
		if (times.equals("0")) {
			btn_getyzm.setClickable(true);
			btn_getyzm.setText("　获取验证码　");
		}
	}
}
