/*
 * Checks that a footer put into custom mode, with custom reload allowed, is not left loading after
 * it is tapped.
 */
package com.hf.ccwjbao.widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FootLoadingViewTest {

    @Test
    public void aTapOnACustomFooterDoesNotLeaveItLoading() {
        FootLoadingView foot = FootLoadingView_.build(RuntimeEnvironment.getApplication()).setAllowCustomReload(true);
        foot.custom();
        foot.performClick();
        assertFalse(foot.isLoading());
    }
}
