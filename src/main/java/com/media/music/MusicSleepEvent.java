/*
 * Holds a seconds count fixed at construction, readable through getSeconds.
 */
package com.media.music;

public class MusicSleepEvent {
	private int seconds;

	public MusicSleepEvent(int seconds) {
		this.seconds = seconds;
	}

	public int getSeconds() {
		return seconds;
	}
}
