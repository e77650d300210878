/*
 * Shared base for the tests of the older screens. start() builds ActMain_ through its full
 * lifecycle. The helpers then click, read text and look up the fragment on top, idling the main
 * looper so posted work and fragment transactions have run. results() and failure() stub routes of
 * the fake server in the old API's envelope. field() and sent() inspect what was requested, and
 * rows() and clickRow() work on list rows past any headers. After each test the activity is torn
 * down and the LoginProvider singleton logged out, so no signed-in user or registered screen
 * carries into the next test.
 */
package com.hf.ccwjbao.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.ActMain_;
import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.User;
import com.hf.ccwjbao.provider.LoginProvider;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests of the older screens: ActMain started as MusicService's notification starts
 * it, and the older API's answers ({"success":…,"count":…,"results":[…]}).
 */
public abstract class OldPartTest extends BackendTest {
    /**
     * Kept so closeActMain can end the activity's lifecycle. It stays null in tests that never
     * call start().
     */
    private ActivityController<ActMain_> controller;

    /**
     * setup() carries the activity through create, start and resume. The generated ActMain_
     * subclass is returned as ActMain.
     */
    protected ActMain start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActMain_.class);
        controller = Robolectric.buildActivity(ActMain_.class, intent).setup();
        return controller.get();
    }

    /** The screens stay registered with the process-wide EventBus until they are destroyed. */
    @After
    public void closeActMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Runs after every test, whether or not it signed in, because LoginProvider is a
        // process-wide singleton.
        LoginProvider.getInstance().logout();
    }

    /**
     * Only the id is set; the screens under test send it as uid, for example "5" for signIn(5).
     */
    protected static void signIn(int id) {
        User user = new User();
        user.setId(id);
        LoginProvider.getInstance().login(user);
    }

    protected static Fragment top(ActMain main) {
        // Idling first commits pending fragment transactions, so the lookup of R.id.frame sees the
        // screen a click just pushed.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    protected static Fragment home(ActMain main) {
        // The home content sits in the top fragment's own child manager, under a container with
        // the same id R.id.frame.
        return top(main).getChildFragmentManager().findFragmentById(R.id.frame);
    }

    protected static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        // Idles after the click so handlers and transactions the click posted run before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    protected static void results(String route, int count, String results) throws Exception {
        // count goes in unquoted, and results must be JSON array text. For example, results(r, 1,
        // "[{\"id\":3}]") answers {"success":true,"msg":"ok","count":1,"results":[{"id":3}]}.
        server.put(route, "{\"success\":true,\"msg\":\"ok\",\"count\":" + count + ",\"results\":" + results + "}");
    }

    protected static void failure(String route, String msg) throws Exception {
        // msg is pasted into the JSON as is, so it must not contain quotes or backslashes.
        server.put(route, "{\"success\":false,\"msg\":\"" + msg + "\",\"count\":0,\"results\":[]}");
    }

    protected static String field(String route, String name) {
        // Reads only the last request to the route, and gives null if the route was never
        // requested or the field was not sent.
        return server.last(route) == null ? null : server.last(route).fields.get(name);
    }

    /** Whether any request to the route sent the field with this value. */
    protected static boolean sent(String route, String name, String value) {
        // Unlike field(), this checks every recorded request. A request missing the field does not
        // match, because value.equals(null) is false.
        return server.requests().stream().anyMatch(r -> r.route.equals(route) && value.equals(r.fields.get(name)));
    }

    protected static int rows(RefreshListViewFragment<?> f) {
        ListView lv = f.lv;
        // For example, an adapter count of 3 with one header and one footer gives 1 row. A list
        // with no adapter yet gives 0.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    protected static void clickRow(RefreshListViewFragment<?> f, int row) {
        // The row index is shifted past the headers, so row 0 is the first data row. No view and
        // an id of 0 are passed to the click.
        f.lv.performItemClick(null, f.lv.getHeaderViewsCount() + row, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view of a row and confirms the dialog that the tap opens. */
    protected static void confirmOnRow(RefreshListViewFragment<?> f, int row, int id) {
        // The row view is built fresh from the adapter with no convertView, so the row need not be
        // laid out on screen. Nothing is idled here, so callers wait for the resulting request
        // themselves.
        f.lv.getAdapter().getView(f.lv.getHeaderViewsCount() + row, null, f.lv).findViewById(id).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    protected static boolean shows(Fragment f, String text) {
        return findText(f.getView(), text);
    }

    private static boolean findText(View v, String text) {
        // A matching TextView counts only if it is shown. A hidden match gives false for that
        // branch, but the loop in its parent still searches the remaining siblings.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.isShown();
        }
        // Depth-first search of the tree, stopping at the first shown match.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (findText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
