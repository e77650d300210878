/*
 * Runs a sleep countdown driven by EventBus. Each MusicSleepCommandEvent cancels any running
 * countdown and, when it asks to start, begins a new one from its seconds. Each second the timer
 * posts the remaining seconds as a MusicSleepEvent, and once the count drops below zero it stops
 * and posts MusicCommandEvent(1).
 */
package com.media.music;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 睡眠模式
 */

public class MusicSleepService extends Service {

    private Timer timer = new Timer("MusicSleepService");
    private int seconds = 0;
    private boolean isTimerStarted;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(final MusicSleepCommandEvent event) {
        // Stopping first makes a repeated command replace the countdown rather than be skipped by
        // the isTimerStarted check.
        stopTimer();
        seconds = 0;
        if (event.isStart()) {
            seconds = event.getSleepSeconds();
            startTimer();
        }
    }

    private synchronized void startTimer() {
        if (!isTimerStarted) {
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Example: with 3 seconds the ticks post 2, 1 and 0, and the fourth tick
                    // reaches -1 and ends the countdown.
                    seconds = seconds - 1;
                    if (seconds < 0) {
                        stopTimer();
                        EventBus.getDefault().post(new MusicCommandEvent(1));
                    } else {
                        EventBus.getDefault().post(new MusicSleepEvent(seconds));
                    }
                }

            };
            // A cancelled Timer cannot schedule tasks again, so each start builds a fresh one.
            timer = new Timer("MusicSleepService");
            // counts down once per second, starting immediately
            timer.scheduleAtFixedRate(timerTask, 0, 1000);
            isTimerStarted = true;
        }
    }

    private synchronized void stopTimer() {
        if (isTimerStarted) {
            timer.cancel();
            timer.purge();
            isTimerStarted = false;
        }
    }
}
