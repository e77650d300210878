/*
 * Wraps MediaPlayer in button-style controls that share two flags: isReleased (no source loaded)
 * and isPaused. btn_start_first resets any old source, sets the new one and prepares
 * asynchronously. The prepared listener then starts playback, and the completion listener pauses
 * and rewinds. btn_start_pause toggles playback, btn_reset rewinds, and btn_stop stops, resets and
 * deletes the file at currentFilePath. The remaining helpers seek by 15 seconds and format
 * positions as mm:ss.
 */
package com.media.music;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class MyMediaPlayer extends MediaPlayer {
    private static final String TAG = "onlinemp3";
    Context context;

    /**
     * btn_start_pause, btn_reset and btn_stop do nothing while this is true: initially, after
     * btn_stop, or after a failed playVideo.
     */
    public boolean isReleased = true;
    public boolean isPaused = true;

    String currentFilePath;
    private String currentTempFilePath = "";

    public MyMediaPlayer(Context context) {
        this.context = context;
        setAudioStreamType(AudioManager.STREAM_MUSIC);
        setLooping(false);
        setOnErrorListener(onErrorListener);
        setOnBufferingUpdateListener(onBufferingUpdateListener);
        setOnCompletionListener(onCompletionListener);
        setOnPreparedListener(onPreparedListener);
        isReleased = true;
        isPaused = true;
    }

    MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning false leaves the error unhandled, so MediaPlayer goes on to call the
            // completion listener.
            return false;
        }
    };


    MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }
    };

    android.media.MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // The finished track is paused and rewound to 0, so btn_start_pause can replay it
            // without preparing again.
            pause();
            isPaused = true;
            seekTo(0);
        }
    };

    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Playback begins only here, once the prepareAsync call from playVideo has finished,
            // not inside btn_start_first itself.
            start();
        }
    };

    public void btn_start_first(String strPath)  {
        LOG_TIME("btn1");
        // A player that still holds a source must return to the idle state before setDataSource
        // accepts a new one.
        if (!isReleased) {
            reset();
        }

        LOG_TIME("btn2");
        Log.d(TAG, strPath);
        // Flags are set before playVideo, before playback has actually started; a failed setup
        // clears them again.
        isReleased = false;
        isPaused = false;
        playVideo(strPath);
        LOG_TIME("btn3");
    }

    public void btn_start_pause(){
        if (!isReleased) {
            if (!isPaused) {
                pause();
                isPaused = true;
            } else if (isPaused) {
                start();
                isPaused = false;
            }
        }
    }

    public void btn_reset(){
        if (!isReleased) {
            seekTo(0);
        }
    }

    public void btn_stop() {
        try {
            if (!isReleased) {
                stop();
                // After reset this instance is idle and can take a new source; isReleased stays true
                // so the other controls do nothing until then.
                reset();
                isReleased = true;
                delFile(currentFilePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playVideo(String strPath) {
        try {
            LOG_TIME("playVideo1");
            // If setDataSource or prepareAsync throws, the catch resets the player and restores
            // both flags, so later controls are ignored.
            setDataSource(strPath);
            LOG_TIME("playVideo2");
            prepareAsync();
            LOG_TIME("playVideo3");
        } catch (Exception e) {
            e.printStackTrace();
            reset();
            isReleased = true;
            isPaused = true;
        }
    }

    public void mSetDataSource(String strPath) throws Exception {
        // Local paths go straight to setDataSource. Network URLs are downloaded only while
        // isReleased is false, into a temp file with prefix yinyue and the URL's extension;
        // currentFilePath keeps its path for btn_stop to delete.
        if (!URLUtil.isNetworkUrl(strPath)) {
            setDataSource(strPath);
        } else {
            if (!isReleased) {
                URL myUrl = new URL(strPath);
                URLConnection conn = myUrl.openConnection();
                conn.connect();
                InputStream is = conn.getInputStream();
                if (is == null) {
                    throw new RuntimeException("stream is null");
                }
                File myTempFile = File.createTempFile("yinyue", "." + getFileExtendsion(strPath));
                currentFilePath = myTempFile.getAbsolutePath();
                if (currentTempFilePath != null) {
                    Log.i(TAG, "currentTempFilepath");
                    System.out.println(currentFilePath);
                }
                FileOutputStream fos = new FileOutputStream(myTempFile);
                // Copies the response 128 bytes at a time until read returns -1 at end of stream,
                // or 0.
                byte buf[] = new byte[128];
                do {
                    int numread = is.read(buf);
                    if (numread <= 0) {
                        break;
                    }
                    fos.write(buf, 0, numread);
                } while (true);
                try {
                    is.close();
                } catch (Exception ex) {
                    Log.e(TAG, "error:" + ex.getMessage(), ex);
                }
            }
        }
    }

    public String getFileExtendsion(String strFileName) {
        File myFile = new File(strFileName);
        String strFileExtendsion = myFile.getName();
        // Keeps the text after the last dot, lower-cased, so "Song.MP3" gives "mp3". With no dot,
        // lastIndexOf returns -1 and the whole name is kept, so "track" stays "track". Only a name
        // ending in a dot gives an empty string and thus "dat".
        strFileExtendsion = strFileExtendsion.substring(strFileExtendsion.lastIndexOf(".") + 1).toLowerCase();
        if (strFileExtendsion.isEmpty()) {
            strFileExtendsion = "dat";
        }
        return strFileExtendsion;
    }

    public void delFile(String strFileName) {
        File myFile = new File(strFileName);
        if (myFile.exists()) {
            myFile.delete();
        }
    }


    public void forward15s() {
        // Clamped to getDuration, so at 3:50 of a 4:00 track it seeks to 4:00 rather than past the
        // end.
        seekTo(Math.min(getCurrentPosition() + 15000, getDuration()));
    }

    public void backward15s() {
        // Clamped at 0, so at 0:10 it seeks to the start instead of a negative position.
        seekTo(Math.max(getCurrentPosition() - 15000, 0));
    }

    public int get_now_time_int() {
        return getCurrentPosition();
    }

    public String get_now_time_string() {
        return ms_to_mitsec(getCurrentPosition());
    }

    public int get_total_time_int() {
        return getDuration();
    }

    public String get_total_time_string() {
        return ms_to_mitsec(getDuration());
    }

    // milliseconds -> "mm:ss"
    String ms_to_mitsec(int ms) {
        // Example: 125500 ms gives minute 2, leaving 5500 ms, so second 5 and the text "02:05".
        // Leftover milliseconds are dropped.
        int minute = ms / 60000;
        ms -= (minute * 60000);
        int second = ms / 1000;
        return set2char0(minute) + ":" + set2char0(second);
    }

    String set2char0(int second) {
        String second_str = "";
        // Pads single digits to two characters; larger values are printed whole, so 125 minutes
        // shows as "125".
        if (second < 10) {
            second_str = "0" + second;
        } else {
            second_str += second;
        }
        return second_str;
    }

    void LOG_TIME(String str) {
        // Logs the current time modulo 100000 ms under a per-step tag, so gaps between steps can
        // be read off by subtraction.
        Log.d("TIME "+str,(System.currentTimeMillis()%100000)+"");
    }

}
