// Stands in for OkGo 3's com.lzy.okgo.request.base.Request: builds the OkHttp call and delivers its result.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * R is the concrete request type, which tag() returns so calls chain.
 */
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract RequestBody generateRequestBody();

    private Call newCall(RequestBody body) {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .tag(tag)
                .post(body)
                .build();
        return OkGo.getInstance().getOkHttpClient().newCall(request);
    }

    /** Runs the call on the calling thread and hands back OkHttp's own response. */
    public okhttp3.Response execute() throws IOException {
        return newCall(generateRequestBody()).execute();
    }

    /** The callback's type is its own: callers hand a PostRequest<String> a callback of their bean. */
    @SuppressWarnings("unchecked")
    public <E> void execute(final AbsCallback<E> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart((Request) this);
        } else {
            mainHandler.post(() -> callback.onStart((Request) this));
        }
        RequestBody body = generateRequestBody();
        if (body instanceof MultipartBody) {
            body = new ProgressRequestBody(body,
                    progress -> mainHandler.post(() -> callback.uploadProgress(progress)));
        }
        newCall(body).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, Response.<E>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<E> result;
                try {
                    // Every code outside 2xx fails here, unlike OkGo, which fails only on 404 and
                    // codes from 500 up and hands other replies to convertResponse.
                    if (!raw.isSuccessful()) {
                        throw new HttpException("HTTP " + raw.code() + " " + raw.message());
                    }
                    result = Response.success(callback.convertResponse(raw));
                } catch (Throwable e) {
                    result = Response.error(e);
                } finally {
                    raw.close();
                }
                deliver(call, result);
            }

            private void deliver(Call call, Response<E> result) {
                mainHandler.post(() -> {
                    // cancelTag is called as the page that made the call goes away: tell it nothing.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (result.getException() == null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
