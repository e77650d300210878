/*
 * Holds a status code, and optionally a Music item with progress and total; the one-argument
 * constructor leaves music null and both numbers zero.
 */
package com.media.music;

public class MusicStatusEvent {
	private Music music;
	private int status;
	private int progress;
	private int total;

	public MusicStatusEvent(int status) {
		this.status = status;
	}

	public MusicStatusEvent(Music music, int status, int progress, int total) {
		this.music = music;
		this.status = status;
		this.progress = progress;
		this.total = total;
	}

}
