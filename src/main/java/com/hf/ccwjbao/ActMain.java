/*
 * Hosts the older screens as a stack of fragments inside one activity. init starts the
 * long-running services and puts the tab fragment at the bottom of R.id.frame once. pushFragment
 * hides the current top screen and adds the new one with a back-stack entry, and popFragment or
 * the back key undo one push at a time. Before any pushed screen is popped, the back key is
 * offered to the last back-press listener registered with MyApplication, so an open overlay closes
 * first.
 */
package com.hf.ccwjbao;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.hf.ccwjbao.download.DownloadService;
import com.hf.ccwjbao.fragment.MainFragment_;
import com.media.music.MusicService;
import com.media.music.MusicSleepService;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Host of the older screens: MainFragment (the tabs) at the bottom of R.id.frame, every other
 * screen pushed over it on the back stack. R.id.frame2 takes overlays such as the play history.
 */
@EActivity(R.layout.act_main)
public class ActMain extends FragmentActivity {

    @AfterViews
    void init() {
        // The older part's players and downloads run as services for as long as the app does.
        startService(new Intent(this, MusicService.class));
        startService(new Intent(this, MusicSleepService.class));
        // All three are started on every init; starting a service that is already running only
        // delivers another start to it.
        startService(new Intent(this, DownloadService.class));
        // After a restart the fragment manager has already brought the stack back.
        if (getSupportFragmentManager().findFragmentById(R.id.frame) == null) {
            // This runs only on a fresh start; adding here after a restore would stack a second
            // tab fragment over the restored one.
            getSupportFragmentManager().beginTransaction().add(R.id.frame, MainFragment_.builder().build()).commit();
        }
    }

    public void pushFragment(Fragment fragment) {
        pushFragment(fragment, true);
    }

    public void pushFragmentNoAnimation(Fragment fragment) {
        pushFragment(fragment, false);
    }

    /**
     * The screen below is hidden, not removed, so it comes back as it was when the new one is
     * popped.
     */
    public void pushFragment(Fragment fragment, boolean animation) {
        // This method assumes R.id.frame holds only the tab fragment and the pushed screens.
        FragmentManager fm = getSupportFragmentManager();
        // A popFragment just before (a screen that closes itself and opens the next) must be done
        // first, so the right screen is hidden.
        fm.executePendingTransactions();
        FragmentTransaction ft = fm.beginTransaction();
        if (animation) {
            // The four animations are enter, exit, and the pair used when this entry is popped
            // again, so pushing and going back both fade.
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        }
        // Pushed screens all share R.id.frame; the fragment returned here is the one hidden under
        // the new screen.
        Fragment current = fm.findFragmentById(R.id.frame);
        if (current != null) {
            // Hiding keeps the view and its state; popping the entry reverses both the hide and
            // the add, so the screen below comes back unchanged.
            ft.hide(current);
        }
        ft.add(R.id.frame, fragment);
        // Each push is one unnamed entry, so exactly one popBackStack undoes it.
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Closes the top screen; with nothing pushed it closes the activity, as the back key does.
     */
    public void popFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // A count of 0 means only the tab fragment is left, because it was added without a
        // back-stack entry.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    /**
     * An overlay that registered with MyApplication (the last one) takes the back key first.
     */
    @Override
    public void onBackPressed() {
        // This is the live list held by MyApplication, not a copy, so a listener that unregisters
        // inside its own onBackPressed changes it after this read.
        List<MyApplication.OnBackPressedListener> listeners = ((MyApplication) getApplication()).getBackPressedListeners();
        if (!listeners.isEmpty()) {
            // Only the last listener is called, and it is not removed here. It keeps getting the
            // back key until it unregisters, and the listeners below it wait until then.
            listeners.get(listeners.size() - 1).onBackPressed();
            return;
        }
        super.onBackPressed();
    }
}
