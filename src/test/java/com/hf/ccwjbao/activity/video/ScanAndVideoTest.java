/*
 * Exercises the scan flow from the home menu to the web page of a scanned code, the video player's
 * ratio and its close on tap, and the clip cutter's ten-second window. The scan test passes
 * Intents and results between activities by hand. Main starts ScanActivity, which starts the
 * capture screen; a hand-built capture result finishes the scanner, and the scanner's result is
 * then handed back to main.
 */
package com.hf.ccwjbao.activity.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.activity.mine.MineBackendTest;
import com.hf.ccwjbao.activity.mine.ScanActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanAndVideoTest extends MineBackendTest {
    @Test
    public void aScannedCodeOpensItsPage() throws Exception {
        signIn();
        // Camera permission is granted before the menu starts the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = main(0);
        click(main.findViewById(R.id.index_bt_menu));
        clickInPopup(R.id.bt2);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // The menu may start other activities first, so earlier Intents are drained until the
        // ScanActivity one is found.
        while (!ScanActivity.class.getName().equals(scan.getComponent().getClassName())) {
            scan = shadowOf(main).getNextStartedActivityForResult().intent;
        }
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());

        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        Intent camera = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        Bundle code = new Bundle();
        // The capture result is a Bundle with result_type and result_string; receiving it makes
        // the scanner finish with a result of its own.
        code.putInt("result_type", 1);
        code.putString("result_string", "http://shop.example/qr/9");
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtras(code));
        assertTrue(scanner.isFinishing());

        // Given the scanner's result, main opens the code's URL with the signed-in uuid u1 and a
        // device id appended as path segments.
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Intent page = started(main, com.hf.ccwjbao.activity.other.WebUrlActivity.class);
        assertTrue(page.getStringExtra("url").startsWith("http://shop.example/qr/9/uuid/u1/device_id/"));
    }

    @Test
    public void videoPlaysAtItsRatioAndShrinksBackOnTap() {
        Bundle from = new Bundle();
        // The l, t, w and h values travel in the info bundle; only the ratio and the close on tap
        // are checked.
        from.putInt("l", 10);
        from.putInt("t", 20);
        from.putInt("w", 100);
        from.putInt("h", 50);
        Intent start = new Intent().putExtra("video", "http://cdn.example/v.mp4").putExtra("img", "http://cdn.example/v.jpg")
                .putExtra("bili", 0.5f).putExtra("info", from);
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, start).setup().get();
        VideoView video = play.findViewById(R.id.videoplay_vv);
        assertEquals("http://cdn.example/v.mp4", shadowOf(video).getVideoPath());
        // A bili of 0.5 makes the height half the width, so a width of 1080 gives 540.
        assertEquals(play.findViewById(R.id.videoplay_fl).getLayoutParams().width / 2, play.findViewById(R.id.videoplay_fl).getLayoutParams().height);
        click(play.findViewById(R.id.videoplay_fl));
        // At most 40 frames of 16 ms, about 640 ms, are run for the close to complete.
        for (int i = 0; i < 40 && !play.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(play.isFinishing());
    }

    @Test
    public void cutPicksATenSecondPieceAndReportsAFailedCut() throws Exception {
        // The clip reports 25000 ms, so a ten-second window can start anywhere from 0 to 15000 ms,
        // the seek bar's max.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("/sdcard/clip.mp4"), MediaMetadataRetriever.METADATA_KEY_DURATION, "25000");
        CutTimeForResultActivity cut = Robolectric.buildActivity(CutTimeForResultActivity.class,
                new Intent().putExtra("json", "{\"path\":\"/sdcard/clip.mp4\"}")).setup().get();
        SeekBar bar = cut.findViewById(R.id.cuttime_sb);
        assertEquals(15000, bar.getMax());
        TextView time = cut.findViewById(R.id.cuttime_tv_time);
        assertEquals("00:00 - 00:10", time.getText().toString());
        // Progress 5000 moves the window to run from 5 s to 15 s.
        bar.setProgress(5000);
        assertEquals("00:05 - 00:15", time.getText().toString());

        click(cut.findViewById(R.id.cuttime_bt_ok));
        // The condition never holds, so this only runs queued work for the helper's full wait; the
        // cut fails and the screen must stay open.
        idleUntil(() -> false);
        assertFalse(cut.isFinishing());
    }
}
