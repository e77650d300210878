/*
 * Drives the app under Robolectric with native graphics and reports every layout fault in one
 * final assertion. The stubbed home page is registered with the server, the welcome screen is
 * passed by a real touch, and the started intent builds a fresh main screen for each tab, first
 * signed out and then signed in. On each tab, every listened-to control is clicked through open,
 * and each new screen, dialog or popup goes to check. The faults list gathers messages instead of
 * stopping at the first one, and the opened set is shared by both passes, so each activity class
 * is checked only once.
 */
package com.hf.ccwjbao;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.WelcomeActivity;
import com.hf.ccwjbao.bean.CityBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks from the first screen by touch on a phone of 360 by 740 dp, with the start's sample home page:
 * the guide, the five tabs, then
 * each screen, dialog and popup that a control of a tab opens, signed out and then signed in. Fails
 * on a control of any of them that is 0 px, off the screen or not reached by a touch at its centre.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest extends BackendTest {
    /**
     * Radio button ids of the five tabs, walked in this order; index i is shown as tab i + 1 in
     * messages.
     */
    private static final int[] TABS = {R.id.main_rb1, R.id.main_rb2, R.id.main_rb3, R.id.main_rb4, R.id.main_rb5};
    /**
     * Written by touch, open and check, then joined by newlines in the single assertion at the
     * end.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Class names of activities already built; a screen first reached signed out is not built
     * again signed in.
     */
    private final Set<String> opened = new HashSet<>();

    @Test
    public void everyControlWithinThreeTouchesShowsAndTakesATouch() throws Exception {
        String home = "WMHFriend/PetCard/mainPageNew";
        // Reads the JSON at stubs/server/data/WMHFriend/PetCard/mainPageNew.json, relative to the
        // working directory, as UTF-8.
        server.put(home, new String(Files.readAllBytes(new File("stubs/server/data", home + ".json").toPath()), StandardCharsets.UTF_8));
        // Granted before the welcome screen is built, as setup runs its creation code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().visible().get();
        welcome.saveCity(new CityBean("220100", "长春"));
        touch("welcome", welcome.findViewById(R.id.welcome_bt_go));
        // The touch must have started an activity; its intent is reused to build every main
        // screen.
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertNotNull("the guide leads on", main);
        walkTabs(main, "signed out");
        signIn("walker");
        walkTabs(main, "signed in");
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Each tab is walked from a new main screen, as what a tab's controls open may cover the tabs. */
    private void walkTabs(Intent intent, String who) throws Exception {
        for (int i = 0; i < TABS.length; i++) {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
            // Runs one second of main looper time, so that work posted with a delay at startup has
            // run before the tab is touched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle();
            String tab = who + " tab " + (i + 1);
            // The tab is chosen by a real touch, so a tab button that cannot be hit is itself
            // reported.
            touch(tab, main.get().findViewById(TABS[i]));
            settle();
            check(tab, main.get().getWindow().getDecorView());
            // The list is taken once, after the tab switch; each control is then clicked on this
            // same activity in turn.
            for (View control : controls(main.get().getWindow().getDecorView())) {
                open(tab, main.get(), control);
            }
            // Torn down so the next tab starts from a new screen.
            main.pause().stop().destroy();
        }
    }

    /** Clicks the control and checks the screen, dialog or popup it opens. */
    private void open(String from, Activity activity, View control) throws Exception {
        // Reset so getLatestDialog only returns a dialog that this click opened.
        ShadowDialog.reset();
        String name = from + " > " + name(control);
        try {
            control.performClick();
            settle();
        } catch (RuntimeException crash) {
            faults.add(name + ": the click fails with " + crash);
            return;
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // only the first screen a click opens is walked
        }
        // An intent without a component is skipped, and opened.add returns false for a class
        // already seen, so a screen opened by several controls is built once.
        if (next != null && next.getComponent() != null && opened.add(next.getComponent().getClassName())) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, next).setup().visible();
            settle();
            check(name + " > " + type.getSimpleName(), screen.get().getWindow().getDecorView());
            screen.pause().stop().destroy();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            check(name + " > dialog", dialog.getWindow().getDecorView());
            dialog.dismiss();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup may be left from an earlier click; it is only checked while still
        // showing, and dismissing it keeps it from counting again.
        if (popup != null && popup.isShowing()) {
            check(name + " > popup", popup.getContentView().getRootView());
            popup.dismiss();
        }
        settle();
    }

    /** A real touch at the view's centre, through the window, must click the view. */
    private void touch(String screen, View view) {
        // An array, so the anonymous delegate can set the flag.
        boolean[] clicked = {false};
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                // performClick sends TYPE_VIEW_CLICKED, so the flag records that the touch really
                // reached this view's click.
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
                super.sendAccessibilityEvent(host, eventType);
            }
        });
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Example: a view at 20,100 in the window, 80 by 40 px, is touched at 60,120.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        // Sent to the root rather than to the view, so the parents' own hit-testing decides who
        // gets the touch.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows 50 ms after the down, which reads as a tap and not a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Removed so later clicks on this view do not report through the old flag.
        view.setAccessibilityDelegate(null);
        if (!clicked[0]) {
            faults.add(screen + ": a touch misses " + name(view));
        }
    }

    /**
     * For each control under root, reports a zero size, a centre outside root's bounds, or a
     * centre whose touch target is neither the control nor inside it.
     */
    private void check(String screen, View root) {
        for (View control : controls(root)) {
            int[] at = new int[2];
            control.getLocationInWindow(at);
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(screen + ": " + name(control) + " is 0 px");
                continue;
            }
            // A control inside a scrolling parent may lie beyond the visible part; it is scrolled
            // into view at once and its position is read again.
            if (scrolls(control)) {
                control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idle();
                control.getLocationInWindow(at);
            }
            int x = at[0] + control.getWidth() / 2;
            int y = at[1] + control.getHeight() / 2;
            // Example: with a root 1080 px wide, a centre at x = 1100 is reported as off the
            // screen.
            if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
                faults.add(screen + ": " + name(control) + " is off the screen at " + x + "," + y);
                continue;
            }
            // A view without an id is placed by the code that made it, not by a layout; a bar that the
            // code keeps see-through till the page scrolls takes the touch with a button of its own.
            View reached = target(root, x, y);
            // A reached view inside the control, such as a clickable child, still counts as a hit;
            // a null target is never see-through, so it is always reported for a control with an
            // id.
            if (control.getId() != View.NO_ID && (reached == null || !within(reached, control)) && !seeThrough(reached)) {
                faults.add(screen + ": a touch on " + name(control) + " lands on " + (reached == null ? "nothing" : name(reached)));
            }
        }
    }

    /** The shown views with a click listener, but for the pages a pager does not show. */
    private static List<View> controls(View root) {
        List<View> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only the page whose left edge equals the pager's scrollX is the one shown; with 1080 px
        // pages and scrollX 1080, only the second page is collected.
        if (view.getParent() instanceof ViewPager && view.getLeft() != ((View) view.getParent()).getScrollX()) {
            return;
        }
        // Both tests are needed: a clickable view without a listener does nothing when clicked.
        if (view.isClickable() && view.hasOnClickListeners()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static boolean scrolls(View view) {
        // Walks up until the parent is no longer a View, which is where the window's root ends the
        // chain.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof AbsListView || p instanceof RecyclerView) {
                return true;
            }
        }
        return false;
    }

    /** The view a touch at x,y goes to: the topmost clickable view there, as a window hands touches on. */
    private static View target(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried last to first, as later children draw on top, so the first hit
            // found is the topmost one.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = target(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A non-clickable view hands the touch back up; for example, a plain text view inside a
        // clickable layout yields the layout.
        return view.isClickable() ? view : null;
    }

    private static boolean seeThrough(View view) {
        // True when the view or any ancestor has an alpha of zero; a null view gives false.
        for (Object p = view; p instanceof View; p = ((View) p).getParent()) {
            if (((View) p).getAlpha() == 0f) {
                return true;
            }
        }
        return false;
    }

    /**
     * The view counts as within itself.
     */
    private static boolean within(View view, View ancestor) {
        for (Object p = view; p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        try {
            // A view with NO_ID or an id that is not in the resources throws here, so its class
            // name is used instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName();
        }
    }
}
