/*
 * Base OkGo callback that unwraps a server envelope and may show a progress dialog while a request
 * runs. OkGo calls onStart, which schedules the dialog 10 ms later unless onFinish has already set
 * loadingOver. convertResponse reads the body into an OkGoBean, stores its status and info in
 * fields and returns its data; onSuccess then reads those fields, so it depends on convertResponse
 * having run on the same instance. Subclasses override success, error and upProgress, which do
 * nothing by default.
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
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 回调包含菊花
 * @param <T> 返回数据类型
 */
public abstract class OkGoCallback<T> extends AbsCallback<T>{
	private final boolean isShow;
	/**
	 * Only one of ct and type is set, by whichever constructor ran; onSuccess tries ct first and
	 * falls back to type.
	 */
	private Class<T> ct;
	private TypeReference<T> type;
	private ProgressDialogWidget dialog;
	private boolean loadingOver;
	private String status,info;
	public OkGoCallback(Activity activity,boolean isShow, Class<T> ct) {
		this.isShow=isShow;
		this.ct = ct;
		if(isShow){
			initDialog(activity);
		}
	}
	public OkGoCallback(Activity activity,boolean isShow, TypeReference<T> type) {
		this.isShow=isShow;
		this.type = type;
		if(isShow){
			initDialog(activity);
		}
	}

	public T convertResponse(Response response) throws Throwable {
		ResponseBody body = response.body();
		@SuppressWarnings("all")
		JSONReader reader= new JSONReader(body.charStream());
		// This parse only knows T as a type variable, so onSuccess converts the data again through
		// ct or type.
		OkGoBean<T> ogb= JsonHelper.parse(reader.readString(),new TypeReference<OkGoBean<T>>(){});
		LogUtils.i("json === "+ogb.getData()+"  "+ogb.getInfo());
		status=ogb.getStatus();
		info=ogb.getInfo();
		return ogb.getData();
	}

	@Override
	public void onSuccess(com.lzy.okgo.model.Response<T> response) {
		// Only status "1" counts as success; any other value, including null, goes to error with
		// the server's info.
		if("1".equals(status)){
			if(response.body()==null){
				success(null,info);
			}else {
				// Data is rendered to text and parsed again; a null parse result is reported as
				// error(info) rather than passed to success.
				String data=response.body().toString();
				if (ct != null) {
					if (JsonHelper.parseObject(data, ct) == null) {
						LogUtils.i("getJson ct null" + data.toString());
						error(info);
					} else {
						success(JsonHelper.parseObject(data, ct), info);
					}
				} else {
					if (JsonHelper.parse(data, type) == null) {
						error(info);
					} else {
						LogUtils.i("getJson type" + data.toString());
						success(JsonHelper.parse(data, type), info);
					}
				}
			}
		}else{
			error(info);
		}
	}

	/**
	 * 请求成功回调
	 * @param bean 返回实体
	 * @param info 返回信息
	 */
	public void success(T bean,String info){}

	@Override
	public void onStart(Request<T, ? extends Request> request) {
		super.onStart(request);
		loadingOver=false;
		// new Handler() binds to the calling thread's Looper, so onStart must run on a thread that
		// has one.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if(loadingOver){
					return;
				}
				if (isShow && null != dialog && !dialog.isShowing()) {
					dialog.show();
				}
			}
		},10);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		loadingOver=true;
		if (isShow && null != dialog && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void initDialog(Activity activity){
		dialog =new ProgressDialogWidget(activity);
	}

	@Override
	public void onError(com.lzy.okgo.model.Response<T> response) {
		super.onError(response);
		Throwable throwable = response.getException();
		if (throwable instanceof HttpException) {
			error("网络异常！请检查您的网络状态");
		} else if (throwable instanceof SocketTimeoutException) {
			error("链接超时！请检查您的网络状态");
		} else if (throwable instanceof ConnectException||throwable instanceof UnknownHostException) {
			error("网络中断！请检查您的网络状态");
		}  else {
			// Fallback passes the exception message, which can be null.
			error(throwable.getMessage());
		}
	}

	/**
	 * 请求失败回调
	 * @param info 返回信息
	 */
	public void error(String info) {
	}

	@Override
	public void uploadProgress(Progress progress) {
		super.uploadProgress(progress);
		//回调上传进度
		upProgress(progress.currentSize,progress.totalSize,progress.fraction,progress.speed);
	}
	/**
	 * 上传进度回调
	 */
	public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
	}
}
