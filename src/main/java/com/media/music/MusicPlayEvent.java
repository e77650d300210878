/*
 * Carries a track to play, an optional list to play it within, and a start offset in milliseconds,
 * where -1 means no seek.
 */
package com.media.music;

import java.util.List;

public class MusicPlayEvent {
	private List<Music> musics;
	private Music music;
	private int seekTo = -1;

	public MusicPlayEvent(List<Music> musics, Music music) {
		this.musics = musics;
		this.music = music;
	}

	public List<Music> getMusics() {
		return musics;
	}

	public Music getMusic() {
		return music;
	}

	public int getSeekTo() {
		return seekTo;
	}

	public void setSeekTo(int seekTo) {
		this.seekTo = seekTo;
	}
}
