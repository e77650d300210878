/*
 * Shared Robolectric base: one BackendServer per test class, its address published in the
 * ccwjbao.server property, plus helpers that click, read texts, stub routes and drive the main
 * looper until asynchronous requests finish. Answers arrive on OkHttp threads, so tests poll with
 * idleUntil or settle rather than a single idle, and settle also runs after every test.
 * Preferences and ButterKnife's click flag are reset before each test because both live in static
 * fields that span tests.
 */
package com.hf.ccwjbao;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.utils.JsonHelper;
import com.lzy.okgo.OkGo;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run screens against the backend stand-in: the server starts on a free port
 * with an empty data folder, and the app's setting points at it before the application is made.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // A new temporary directory per class keeps classes from sharing the server's data folder.
        File data = Files.createTempDirectory("backend").toFile();
        server = new BackendServer(data);
        // The string start returns is what the app later reads as its server setting.
        System.setProperty("ccwjbao.server", server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before stopping, so no later class sees an address whose server
        // is gone.
        System.clearProperty("ccwjbao.server");
        server.stop();
    }

    /**
     * utilcode keeps each SharedPreferences it opened in a static map that outlives a test's
     * application: each test starts with none, as a fresh install does, and with clicks taken.
     */
    /** A test's requests are answered within it, so no late answer lands in the next test's application. */
    @After
    public void answerOutstandingRequests() throws InterruptedException {
        settle();
    }

    @Before
    public void forgetPreferences() throws ReflectiveOperationException {
        // Reflection reaches a private static field of SPUtils; if the field is renamed,
        // NoSuchFieldException here fails every test.
        Field map = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        map.setAccessible(true);
        ((Map<?, ?>) map.get(null)).clear();
        // ButterKnife turns clicks back on through the main looper, which each test starts anew.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // Without this, a test's first click could be dropped if the previous test ended inside
        // the debounce window.
        clicks.setBoolean(null, true);
    }

    /** Signs a user with this uuid in, as the app keeps the signed-in user. */
    protected static void signIn(String uuid) {
        UserBean user = new UserBean();
        user.setUuid(uuid);
        // Stores the user as JSON under key json in the user preferences file; only the uuid is
        // set, so other fields keep UserBean's defaults.
        SPUtils.getInstance("user").put("json", JsonHelper.toJson(user));
    }

    protected static void click(View view) {
        view.performClick();
        // Idling after the click runs whatever the click posted, such as fragment transactions or
        // activity starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity act, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view has the id.
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** Answers the route with status "1", the info and the data (JSON text). */
    protected static void answer(String route, String data) throws IOException {
        // The data text is spliced in unquoted, so it must itself be valid JSON; for example
        // answer(r, "null") sends status 1, info ok and data null.
        server.put(route, "{\"status\":\"1\",\"info\":\"ok\",\"data\":" + data + "}");
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds with 10 ms sleeps, about five seconds of real time; on timeout it
        // returns quietly, leaving the caller's assertion to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle handles whatever the final answer posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until every request made so far is answered, and lets the answers show. */
    protected static void settle() throws InterruptedException {
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Running and queued calls both count, since OkHttp queues calls beyond its limits; zero
        // means nothing is in flight.
        idleUntil(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
    }

    /** Like idleUntil, but moves the main looper's clock on too, for work a screen posts delayed. */
    protected static void idleForUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Each round advances the looper clock by 50 ms, so 500 rounds cover up to 25 seconds
            // of delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a view with this text is on the screen of the activity. */
    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // A hidden view, and so its whole subtree, never matches.
        if (!view.isShown()) {
            return false;
        }
        // contentEquals compares the characters of any CharSequence, so styled text matches its
        // plain content.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // Depth-first over the children, stopping at the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
