/*
 * Extends BackendTest for mall screens: clears the user, city, search and cart preferences around
 * every test, stores a city as the app does, starts activities, inspects requests the server
 * recorded, and reads toasts and newly started screens. Request helpers count calls per route so a
 * test can wait for exactly one new request; toast helpers poll because toasts are shown from
 * another thread.
 */
package com.hf.ccwjbao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.utils.JsonHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Mall screens: a city and a signed-in user stored the way the app stores them, and screen helpers. */
public abstract class MallBackendTest extends BackendTest {

    /** utilcode keeps its preferences in a static map, which outlives the test's application. */
    @Before
    @After
    public void forget() {
        // Clearing both before and after keeps these four files empty at the start of this test
        // and for whatever test runs next, even one in another class.
        SPUtils.getInstance("user").clear();
        SPUtils.getInstance("city").clear();
        SPUtils.getInstance("mallsearch").clear();
        SPUtils.getInstance("shoppingcar").clear();
    }

    protected static void setCity(String id, String name) {
        // The city file holds a JSON list with a single CityBean under key json.
        SPUtils.getInstance("city").put("json", JsonHelper.toJson(Collections.singletonList(new CityBean(id, name))));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Idling after setup runs work posted during creation before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The request's "json" field, parsed. */
    @SuppressWarnings("unchecked")
    protected static Map<String, String> json(String route) {
        // The json field is itself JSON text, parsed into a map; if the route was never requested,
        // last gives null and this throws NullPointerException.
        return JsonHelper.parseObject(server.last(route).fields.get("json"), Map.class);
    }

    protected static int calls(String route) {
        int n = 0;
        // Counts every recorded request to the route, so expect compares against a count taken
        // first rather than assuming zero.
        for (server.BackendServer.Request request : server.requests()) {
            if (request.route.equals(route)) {
                n++;
            }
        }
        return n;
    }

    /** Runs the action, waits for one more request to the route and lets its answer show. */
    protected static void expect(String route, Runnable action) throws InterruptedException {
        int before = calls(route);
        action.run();
        // Waiting for the count to rise catches the request once it is sent, and settle then waits
        // for its answer; for example with 3 earlier calls the loop ends when the count reaches 4.
        idleUntil(() -> calls(route) > before);
        settle();
    }

    /** Texts of the shown TextViews under a view. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Only the view's own visibility flag is checked, not isShown, so a toast view that is not
        // attached to a window is still read.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of the last toast (BaseActivity.showToast shows it from another thread, through utilcode). */
    protected static String toast() throws InterruptedException {
        // If no toast appears within the wait, getLatestToast stays null and null is returned.
        idleUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // The toast's texts are joined without a separator, so a two-line toast yields one string.
        return toast == null ? null : String.join("", texts(toast.getView()));
    }

    /** Whether a toast with this text was shown (waits for it a while). */
    protected static boolean toastShown(String text) throws InterruptedException {
        BooleanSupplier shown = () -> {
            for (android.widget.Toast toast : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
                // Toasts without a custom view are skipped rather than failing the comparison.
                if (toast.getView() != null && text.equals(String.join("", texts(toast.getView())))) {
                    return true;
                }
            }
            return false;
        };
        idleUntil(shown);
        // The condition is checked once more, since idleUntil does not report whether it timed
        // out.
        return shown.getAsBoolean();
    }

    /** Runs the action and gives the text of the toast it shows. */
    protected static String toastAfter(Runnable action) throws InterruptedException {
        // Counting toasts before the action means an older toast is never taken for the one this
        // action shows.
        int before = org.robolectric.shadows.ShadowToast.shownToastCount();
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > before);
        return toast();
    }

    /** The next screen the activity started, past utilcode's own (its toasts start one). */
    protected static Intent next(Activity activity) {
        Intent intent;
        do {
            // Each call pops one recorded start, so skipped ones are consumed; null comes back
            // once none are left.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent().getClassName().startsWith("com.blankj."));
        return intent;
    }
}
