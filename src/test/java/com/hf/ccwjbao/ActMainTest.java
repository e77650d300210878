/*
 * Checks that ActMain_ opens with a MainFragment in R.id.frame whose own child manager shows a
 * MainTwoFragment, and that clicking ln_tongcheng on the home tab pushes a NewsListFragment into
 * the activity's frame while hiding the first fragment.
 */
package com.hf.ccwjbao;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.hf.ccwjbao.fragment.MainFragment;
import com.hf.ccwjbao.fragment.MainTwoFragment;
import com.hf.ccwjbao.fragment.NewsListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActMainTest extends BackendTest {
    @Test
    public void opensTheTabsAndShowsAPushedScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActMain_.class);
        ActMain main = Robolectric.buildActivity(ActMain_.class, intent).setup().get();
        Fragment first = main.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(first instanceof MainFragment && first.getView().isShown());
        // The child fragment manager is searched with the same frame id, so the home tab sits in a
        // nested frame inside MainFragment's view, not in the activity's frame.
        Fragment home = first.getChildFragmentManager().findFragmentById(R.id.frame);
        assertTrue(home instanceof MainTwoFragment && home.getView().isShown());

        home.getView().findViewById(R.id.ln_tongcheng).performClick();
        // The fragment transaction started by the click runs on the main looper, so the looper
        // must be idled before the top fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(top instanceof NewsListFragment && top.getView().isShown());
        assertTrue(first.isHidden());
    }
}
