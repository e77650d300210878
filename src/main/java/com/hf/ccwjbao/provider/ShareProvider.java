/*
 * login selects a platform, attaches a listener and calls showUser(null) to start authorization.
 * On completion the platform's stored name, icon and user id go to the server through qqLogin, for
 * WeChat as well as QQ, and the first user returned is logged in. shareApp sends a web page share
 * to WeChat with its own listener. Every outcome is reported by a toast, which toast posts to the
 * main thread.
 */
package com.hf.ccwjbao.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.User;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sign-in with WeChat or QQ and sharing the app. A sign-in that succeeds logs the user in through
 * LoginProvider, which posts LoginEvent.
 */
public class ShareProvider {
    private final Context context;
    /**
     * Main-looper handler, used only by toast.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ShareProvider(Context context) {
        this.context = context;
    }

    private Platform getPlatform(SHARE_MEDIA media) {
        // Any media other than WEIXIN, not only QQ, selects the QQ platform.
        return ShareSDK.getPlatform(media == SHARE_MEDIA.WEIXIN ? Wechat.NAME : QQ.NAME);
    }

    public void login(SHARE_MEDIA media) {
        Platform platform = getPlatform(media);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // PlatformDb holds the account data the platform kept after authorizing.
                PlatformDb db = platform.getDb();
                ApiClient.getInstance().getService().qqLogin(db.getUserName(), db.getUserIcon(), db.getUserId(), new Callback<ApiResponse<User>>() {
                    @Override
                    public void success(ApiResponse<User> ar, Response response) {
                        // A success flag with an empty result list still counts as failure; ar's
                        // message is appended to the toast.
                        if (ar.isSuccess() && ar.getResults().size() >= 1) {
                            LoginProvider.getInstance().login(ar.getResults().get(0));
                        } else {
                            toast("登录失败: " + ar.getMsg());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        toast("网络连接失败，请重试！");
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                toast("授权失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                toast("授权取消");
            }
        });
        // Starts authorization and the user info request; the listener above receives the result.
        platform.showUser(null);
    }

    public void logout(SHARE_MEDIA media) {
        // Removes the platform's stored account, so a later login authorizes again.
        getPlatform(media).removeAccount(true);
    }

    /**
     * Shares the app's download page (from the server config) to WeChat.
     *
     * @param id sent with the page, so the page knows what is shared
     */
    public void shareApp(int id) {
        String appurl = new ConfigProvider_(context).appurl().get();
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // The title is the app's label as the package manager loads it.
        sp.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        sp.setText("");
        // appendQueryParameter keeps any query appurl already has: a url ending in "?a=1" with id
        // 7 becomes "...?a=1&id=7".
        sp.setUrl(Uri.parse(appurl).buildUpon().appendQueryParameter("id", String.valueOf(id)).build().toString());
        // Sharing always uses the Wechat platform, whatever media login was given.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                toast("分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                toast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                toast("分享取消");
            }
        });
        // Outcomes arrive on the listener above, and each is reported by a toast.
        platform.share(sp);
    }

    // the platforms may call back on any thread
    private void toast(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Toast needs a thread with a Looper, which the main thread has.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
