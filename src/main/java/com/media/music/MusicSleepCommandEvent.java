/*
 * Holds a start flag and a sleep length in seconds, both fixed at construction and only read
 * afterwards.
 */
package com.media.music;

public class MusicSleepCommandEvent {
	private boolean start;
	private int sleepSeconds;

	public MusicSleepCommandEvent(boolean start, int sleepSeconds) {
		this.start = start;
		this.sleepSeconds = sleepSeconds;
	}

	public boolean isStart() {
		return start;
	}

	public int getSleepSeconds() {
		return sleepSeconds;
	}
}
