/*
 * Starts the old ActMain screen and checks that it starts the player, sleep and download services.
 * It then creates the two music services by hand and drives playback through MusicHelper: play,
 * pause and resume, a sleep-timer pause, and replaying a row from the play-history dialog. Played
 * tracks are counted through MusicDao. The services are destroyed in finally so that they always
 * stop, even when an assertion fails.
 */
package com.media.music;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.dao.MusicDao;
import com.hf.ccwjbao.download.DownloadService;
import com.hf.ccwjbao.fragment.MusicPlayHistoryFragment;
import com.hf.ccwjbao.fragment.MusicPlayHistoryFragment_;
import com.hf.ccwjbao.fragment.OldPartTest;
import com.hf.ccwjbao.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MusicTest extends OldPartTest {

    /**
     * Builds a track whose URL points at the test server and registers media info for it with
     * ShadowMediaPlayer: 60000 ms long with a 10 ms preparation delay, so later(100) is enough for
     * it to reach the prepared state.
     */
    static Music music(int id, String title) {
        Music m = new Music();
        m.setObjectId(id);
        m.setObjectType(1);
        m.setTitle(title);
        m.setUrl(server.url() + "/music/" + id + ".mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(m.getUrl()), new ShadowMediaPlayer.MediaInfo(60000, 10));
        return m;
    }

    /**
     * Advances the main looper's clock by ms milliseconds and runs every task that falls due in
     * that time, including delayed player callbacks.
     */
    static void later(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void actMainStartsThePlayerAndTheHelperDrivesIt() throws Exception {
        ActMain main = start();
        Set<String> started = new HashSet<>();
        // Drains every service start the application recorded; ActMain may start them in any
        // order, so they are collected into a set.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        assertTrue(started.contains(MusicService.class.getName()));
        assertTrue(started.contains(MusicSleepService.class.getName()));
        assertTrue(started.contains(DownloadService.class.getName()));

        // Robolectric only records startService calls and does not create the service, so both
        // services are created here for MusicHelper and the sleep event to reach them.
        ServiceController<MusicService> player = Robolectric.buildService(MusicService.class).create();
        ServiceController<MusicSleepService> sleep = Robolectric.buildService(MusicSleepService.class).create();
        try {
            MusicHelper.play(music(9, "晨读"));
            later(100);
            assertEquals(IMusicConstans.STATUS_PREPARED, MusicService.getState());
            assertEquals("晨读", MusicService.getPlayList().getCurrentMusic().getTitle());
            // Each played track is written to the history store, so after the first play exactly
            // one entry is expected among the latest 20.
            idleUntil(() -> MusicDao.getInstance().getLastestMusics(20).size() == 1);

            MusicHelper.pause();
            assertEquals(IMusicConstans.STATUS_PAUSED, MusicService.getState());
            MusicHelper.resume();
            assertEquals(IMusicConstans.STATUS_RESUME, MusicService.getState());

            // the sleep timer pauses the player when its time is up
            EventBus.getDefault().post(new MusicSleepCommandEvent(true, 0));
            idleUntil(() -> MusicService.getState() == IMusicConstans.STATUS_PAUSED);
            assertEquals(IMusicConstans.STATUS_PAUSED, MusicService.getState());

            // the play history lists what was played and plays a row again
            MusicHelper.play(music(10, "午读"));
            later(100);
            idleUntil(() -> MusicDao.getInstance().getLastestMusics(20).size() == 2);
            MusicPlayHistoryFragment history = MusicPlayHistoryFragment_.builder().build();
            history.show(main, main.getSupportFragmentManager());
            shadowOf(Looper.getMainLooper()).idle();
            ListView lv = history.getView().findViewById(R.id.lv);
            assertEquals(2, lv.getAdapter().getCount());
            // The order of the history rows is not assumed, so the row holding the first track is
            // located before it is clicked.
            int row = "晨读".equals(((Music) lv.getAdapter().getItem(0)).getTitle()) ? 0 : 1;
            lv.performItemClick(null, row, 0);
            later(1000);
            assertEquals("晨读", MusicService.getPlayList().getCurrentMusic().getTitle());
            assertEquals(IMusicConstans.STATUS_PREPARED, MusicService.getState());
            assertTrue(history.isDismissed());

            // the back key closes the overlay first, not the screen below
            MusicPlayHistoryFragment again = MusicPlayHistoryFragment_.builder().build();
            again.show(main, main.getSupportFragmentManager());
            shadowOf(Looper.getMainLooper()).idle();
            // With the dialog shown over ActMain, back must close only the dialog and leave the
            // activity running.
            main.onBackPressed();
            later(1000);
            assertTrue(again.isDismissed() && !again.isAdded());
            assertTrue(!main.isFinishing());
        } finally {
            sleep.destroy();
            player.destroy();
        }
    }
}
