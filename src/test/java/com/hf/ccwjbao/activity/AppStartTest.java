/*
 * Covers the first-run path: WelcomeActivity's guide pager, where its go button leads with and
 * without a saved city, and that each of MainActivity's five tabs switches the pager and shows a
 * resumed fragment.
 */
package com.hf.ccwjbao.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.hf.ccwjbao.BackendTest;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.CityBean;
import com.hf.ccwjbao.widget.citypicker.CityPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends BackendTest {
    @Test
    public void welcomeShowsTheGuideAndAsksForACityFirst() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(4, ((ViewPager) welcome.findViewById(R.id.welcome_vp)).getAdapter().getCount());

        // No city was saved in this test, so the button must route to the picker.
        welcome.findViewById(R.id.welcome_bt_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(CityPickerActivity.class.getName(), next.getComponent().getClassName());
        // The picker is told source "1", and the welcome screen finishes instead of staying
        // beneath it.
        assertEquals("1", next.getStringExtra("source"));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void withACityWelcomeLeadsToMainAndEveryTabShows() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.saveCity(new CityBean("220100", "长春"));
        welcome.findViewById(R.id.welcome_bt_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the captured intent, so any extras WelcomeActivity added are
        // delivered.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RadioGroup tabs = main.findViewById(R.id.main_rg);
        ViewPager pager = main.findViewById(R.id.main_vp);
        int[] ids = {R.id.main_rb1, R.id.main_rb2, R.id.main_rb3, R.id.main_rb4, R.id.main_rb5};
        for (int i = 0; i < ids.length; i++) {
            // Checking a radio button must move the pager to the same index, rb1 to 0 through rb5
            // to 4.
            tabs.check(ids[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // Relies on the fragment manager listing the tab fragments in pager order, so index i
            // is tab i's fragment.
            Fragment shown = main.getSupportFragmentManager().getFragments().get(i);
            assertTrue(shown.isResumed() && shown.getView() != null && shown.getView().isShown());
        }
    }
}
