/*
 * Lets the user pick a 10-second window of a video and copies that range into a new MP4 without
 * re-encoding, returning its path. initView() reads the source from a JSON LocalMedia extra, loads
 * its length and rotation, and ties the seek bar to start, the window's first millisecond, which
 * also drives the looping preview and the time label. On OK, doCut() runs cut() on a background
 * thread, then waits for the media scanner to register the file before setting RESULT_OK with the
 * "path" extra. Every UI update after the thread starts goes back through runOnUiThread, and the
 * output file is deleted when the copy fails.
 */
package com.hf.ccwjbao.activity.video;

import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.video.ExtractVideoInfoUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 视频裁剪：从 "json"（LocalMedia）的视频里选一段 10 秒，裁出新文件，以 "path" 返回
 */
public class CutTimeForResultActivity extends BaseActivity {

    @BindView(R.id.cuttime_vv)
    VideoView cuttimeVv;
    @BindView(R.id.cuttime_sb)
    SeekBar cuttimeSb;
    @BindView(R.id.cuttime_tv_time)
    TextView cuttimeTvTime;
    @BindView(R.id.cuttime_bt_back)
    ImageView cuttimeBtBack;
    @BindView(R.id.cuttime_bt_ok)
    TextView cuttimeBtOk;

    /**
     * 裁出的长度，毫秒
     */
    private static final int CUT_MS = 10 * 1000;

    /**
     * Path of the source video, read from the LocalMedia.
     */
    private String path;
    /**
     * Length of the source in milliseconds; the same unit as CUT_MS and start.
     */
    private int duration;
    /**
     * Source rotation in degrees, copied into the output as an orientation hint.
     */
    private int degree;
    /**
     * Offset in ms where the cut begins; written by the seek bar and read by the preview, the
     * label and doCut().
     */
    private int start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cuttime);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        LocalMedia media = JsonHelper.parseObject(getIntent().getStringExtra("json"), LocalMedia.class);
        path = media.getPath();
        ExtractVideoInfoUtil videoInfo = new ExtractVideoInfoUtil(path);
        // Integer.valueOf throws NumberFormatException if the reported length is not a plain
        // integer.
        duration = Integer.valueOf(videoInfo.getVideoLength());
        degree = videoInfo.getVideoDegree();

        // Caps the bar so start + CUT_MS never passes the end: a 25000 ms video gives max 15000,
        // so the last window is 15000–25000; a video under 10 s gives max 0 and only start 0.
        cuttimeSb.setMax(Math.max(0, duration - CUT_MS));
        cuttimeSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for programmatic changes as well as drags, so start and the label always
                // follow the bar.
                start = progress;
                showTime();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The preview pauses while dragging and restarts at the chosen start when the
                // finger lifts.
                cuttimeVv.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                cuttimeVv.seekTo(start);
                cuttimeVv.start();
            }
        });
        // Shows the first window before any drag, e.g. "00:00 - 00:10".
        showTime();

        cuttimeVv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping keeps the preview running; each preparation starts it at the current
                // start.
                mp.setLooping(true);
                cuttimeVv.seekTo(start);
                cuttimeVv.start();
            }
        });
        cuttimeVv.setVideoPath(path);
    }

    private void showTime() {
        // The end is clamped to duration for display only: a 6000 ms video shows "00:00 - 00:06";
        // start 65000 on an 80000 ms video shows "01:05 - 01:15".
        cuttimeTvTime.setText(format(start) + " - " + format(Math.min(duration, start + CUT_MS)));
    }

    private String format(int ms) {
        // Truncates to whole seconds, and minutes are not wrapped into hours, so 3725000 ms prints
        // "62:05".
        int s = ms / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    @OnClick({R.id.cuttime_bt_back, R.id.cuttime_bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cuttime_bt_back:
                finish();
                break;
            case R.id.cuttime_bt_ok:
                doCut();
                break;
        }
    }

    private void doCut() {
        // Stops the preview so the user sees the cut is underway while the loading indicator is
        // up.
        cuttimeVv.pause();
        showLoading();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        // A timestamp in the name keeps each cut in its own file in the public Movies folder.
        final String out = new File(dir, "cut_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // The 1000L factor converts ms to the µs MediaExtractor uses, in long arithmetic; endUs
        // may lie past the video's end, in which case copying stops at end of stream.
        final long startUs = start * 1000L;
        final long endUs = (start + CUT_MS) * 1000L;
        // The copy runs off the UI thread because it reads and writes the whole range
        // synchronously.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    cut(path, out, startUs, endUs);
                } catch (Exception e) {
                    LogUtils.e(e);
                    // Removes any partially written output before reporting the failure.
                    new File(out).delete();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            showToast("视频裁剪失败");
                        }
                    });
                    return;
                }
                // 发帖页从媒体库里找这个文件，登记完才能返回
                MediaScannerConnection.scanFile(CutTimeForResultActivity.this, new String[]{out}, new String[]{"video/mp4"},
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String p, Uri uri) {
                                // runOnUiThread is needed because the scan callback is not
                                // guaranteed to arrive on the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissLoading();
                                        Intent intent = new Intent();
                                        // The caller receives the absolute path of the new file,
                                        // not a content URI.
                                        intent.putExtra("path", out);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                            }
                        });
            }
        }).start();
    }

    /**
     * 不重新编码，直接把 [startUs, endUs] 内的音视频帧拷进新文件（从之前最近的关键帧开始）
     */
    private void cut(String src, String dst, long startUs, long endUs) throws IOException {
        // MediaExtractor reads compressed samples and MediaMuxer writes them unchanged, so only
        // whole samples can be copied and the cut begins on a keyframe.
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(src);
        MediaMuxer muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int count = extractor.getTrackCount();
        int[] tracks = new int[count];
        int bufferSize = 0;
        // tracks maps each source track index to its muxer track index, or -1 for tracks that are
        // neither video nor audio, which are also never selected.
        for (int i = 0; i < count; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
            } else {
                tracks[i] = -1;
            }
            // The read buffer must hold the largest sample of any track, so the maximum advertised
            // input size is taken across all tracks.
            if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
            }
        }
        // Falls back to 1 MiB when no track advertises a size.
        if (bufferSize <= 0) {
            bufferSize = 1024 * 1024;
        }
        // Must be set before muxer.start(); it records the source rotation without rotating
        // frames.
        muxer.setOrientationHint(degree);
        // Seeks to the last sync sample at or before startUs: with keyframes at 0, 2 and 4 s and
        // start 3.5 s, copying begins at 2 s, so the output runs a little longer than 10 s.
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Timestamp of the first copied sample; -1 means none yet.
        long firstUs = -1;
        muxer.start();
        try {
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                // A negative size marks the end of all selected tracks.
                if (info.size < 0) {
                    break;
                }
                long time = extractor.getSampleTime();
                // Samples from all tracks arrive interleaved, so the first sample of any track
                // past endUs stops the copy for every track.
                if (time > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = time;
                }
                // Shifts timestamps so the output starts at 0: a first sample at 2000000 µs
                // becomes 0. Clamping at 0 covers a sample from another track that is slightly
                // earlier than the first.
                info.presentationTimeUs = Math.max(0, time - firstUs);
                // Translates the extractor's sync flag into the muxer's key-frame flag so the
                // output keeps its keyframes marked.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                int track = tracks[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            // stop() runs only when the loop ends normally; the finally block releases both
            // objects on success or failure.
            muxer.stop();
        } finally {
            muxer.release();
            extractor.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the preview from playing while the screen is not in front.
        cuttimeVv.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen goes away.
        cuttimeVv.stopPlayback();
    }
}
