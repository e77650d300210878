/*
 * Same envelope handling as OkGoCallback, but constructed without an Activity and with a 500 ms
 * dialog delay. convertResponse stores status and info, and onSuccess reads them to pick success
 * or error. When status is "1", the converted result goes to success even if ct or type parsing
 * returns null, unlike OkGoCallback, which reports error in that case. Network failures become
 * fixed messages in onError.
 */
package com.hf.ccwjbao.callback;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.fastjson.JSONReader;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.bean.OkGoBean;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.widget.ProgressDialogWidget;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.request.base.Request;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class OkGoCallback2<T> extends AbsCallback<T> {
	private final boolean isShow;
	private Class<T> ct;
	private TypeReference<T> type;
	private ProgressDialogWidget dialog;
	/**
	 * Cleared in onStart and set in onFinish; the delayed runnable checks it so requests ending
	 * within 500 ms never show the dialog.
	 */
	private boolean loadingOver;
	private String status, info;

	public OkGoCallback2(boolean isShow, Class<T> ct) {
		this.isShow = isShow;
		this.ct = ct;
	}

	public OkGoCallback2(boolean isShow, TypeReference<T> type) {
		this.isShow = isShow;
		this.type = type;
	}

	@Override
	public T convertResponse(Response response) throws Throwable {
		ResponseBody body = response.body();
		@SuppressWarnings("all")
		JSONReader reader = new JSONReader(body.charStream());
		OkGoBean<T> ogb = JsonHelper.parse(reader.readString(), new TypeReference<OkGoBean<T>>() {
		});
		LogUtils.i("json === " + ogb.getData() + "  " + ogb.getInfo());
		status = ogb.getStatus();
		info = ogb.getInfo();
		return ogb.getData();
	}

	@Override
	public void onSuccess(com.lzy.okgo.model.Response<T> response) {
		if ("1".equals(status)) {
			// Null data still counts as success and reaches success(null, info).
			if (response.body() == null) {
				success(null, info);
			} else {
				String data = response.body().toString();
				if (ct != null) {
					success(JsonHelper.parseObject(data, ct), info);
				} else {
					success(JsonHelper.parse(data, type), info);
				}
			}
		} else {
			error(info);
		}
	}

	/**
	 * 请求成功回调
	 *
	 * @param bean 返回实体
	 * @param info 返回信息
	 */
	public void success(T bean, String info) {
	}

	@Override
	public void onStart(Request<T, ? extends Request> request) {
		super.onStart(request);
		loadingOver = false;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (loadingOver) {
					return;
				}
				if (isShow && null != dialog && !dialog.isShowing()) {
					dialog.show();
				}
			}
		}, 500);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		loadingOver = true;
		// Dismissal happens only if isShow is true and a dialog exists and is showing, so it does
		// nothing otherwise.
		if (isShow && null != dialog && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void initDialog(Activity activity) {
		dialog = new ProgressDialogWidget(activity);
	}

	@Override
	public void onError(com.lzy.okgo.model.Response<T> response) {
		super.onError(response);
		Throwable throwable = response.getException();
		// Checks run in order: HttpException, timeout, then connect or unknown-host failures;
		// anything else passes its own message, possibly null.
		if (throwable instanceof HttpException) {
			error("网络异常！请检查您的网络状态");
		} else if (throwable instanceof SocketTimeoutException) {
			error("链接超时！请检查您的网络状态");
		} else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
			error("网络中断！请检查您的网络状态");
		} else {
			error(throwable.getMessage());
		}
	}

	/**
	 * 请求失败回调
	 *
	 * @param info 返回信息
	 */
	public void error(String info) {
	}
}
