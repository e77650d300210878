package com.hf.ccwjbao.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task every period ms on the main thread until stopped, with no thread of its own.
 */
public class LightweightTimer {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable task;
	private final long period;
	private boolean running;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			task.run();
			handler.postDelayed(this, period);
		}
	};

	public LightweightTimer(Runnable task, long period) {
		this.task = task;
		this.period = period;
	}

	public void start() {
		if (running) {
			return;
		}
		running = true;
		handler.postDelayed(tick, period);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}
}
