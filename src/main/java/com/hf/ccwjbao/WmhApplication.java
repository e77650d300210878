/*
 * Extends MyApplication with the app's own startup and an activity registry. onCreate initialises
 * the utility library before the parent's setup and creates the media cache folder. It then builds
 * the HTTP client used by OkGo, which can send every request to another server named by a system
 * property. Lifecycle callbacks add each activity on creation and drop it on destruction.
 * finishActivity, backToMain and isSingle therefore work on the set of activities that are alive.
 */
package com.hf.ccwjbao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.hf.ccwjbao.activity.MainActivity;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Application of the app: initialises the libraries and keeps the started activities, so a
 * screen can close others (finishActivity, backToMain).
 */
public class WmhApplication extends MyApplication {

    /**
     * Folder for compressed pictures and videos.
     */
    public static String VIDEO_PATH;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        // Placed before super.onCreate so the utility helpers already hold the application context
        // during the parent's setup.
        Utils.init(this);
        super.onCreate();

        VIDEO_PATH = getCacheDir().getAbsolutePath() + "/video/";
        // mkdirs returns false when the folder already exists, and that result is not checked
        // here.
        new File(VIDEO_PATH).mkdirs();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String server = System.getProperty("ccwjbao.server");
        // When the property is unset or empty, requests go to the hosts written in their own URLs.
        if (server != null && !server.isEmpty()) {
            // HttpUrl.get throws IllegalArgumentException on a malformed value, which would end
            // onCreate and so the app's start.
            builder.addInterceptor(new ServerInterceptor(HttpUrl.get(server)));
        }
        OkHttpClient client = builder.build();
        // Every OkGo request in the app, including those sent by BaseActivity, goes through this
        // client.
        OkGo.getInstance().init(this).setOkHttpClient(client);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities are added on creation rather than on start, so ones in the background
                // are included too.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removal happens only on destroy, so an activity that is finishing still counts
                // until its onDestroy runs.
                activities.remove(activity);
            }
        });
    }

    /**
     * Finishes every started activity of that class.
     */
    public void finishActivity(Class<?> cls) {
        // The loop runs over a copy, so changes to the list during the loop cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Only an exact class match counts; instances of subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity above the main screen; starts the main screen if it is not open.
     */
    public void backToMain() {
        boolean hasMain = false;
        for (Activity activity : new ArrayList<>(activities)) {
            // instanceof also matches subclasses of MainActivity, and those are kept as well.
            if (activity instanceof MainActivity) {
                hasMain = true;
            } else {
                activity.finish();
            }
        }
        if (!hasMain) {
            Intent i = new Intent(this, MainActivity.class);
            // NEW_TASK is needed because the start comes from the Application context, not from an
            // activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

    /**
     * True when only one activity is open (e.g. a screen opened straight from a notification).
     */
    public boolean isSingle() {
        // For example, a single screen opened from a notification gives 1, and going back from it
        // leaves no main screen below.
        return activities.size() == 1;
    }

    /**
     * Sends every request to the server of the ccwjbao.server setting, keeping path and query.
     */
    private static class ServerInterceptor implements Interceptor {
        private final HttpUrl server;

        ServerInterceptor(HttpUrl server) {
            this.server = server;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Only the scheme, host and port come from the setting. The original path, query,
            // headers and body are kept, and any path in the setting is ignored.
            HttpUrl url = request.url().newBuilder()
                    .scheme(server.scheme())
                    .host(server.host())
                    .port(server.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
