/*
 * Shared integer codes for the music player. STATUS values describe what the player is doing,
 * COMMAND values name requests sent to it, and the strings name the service class and two
 * broadcast actions. Interface fields are implicitly static final, so MusicService can use them as
 * switch case labels.
 */
package com.media.music;

public interface IMusicConstans {
	public static int PROGRESS_INCREASE = 0;
	public static int PROGRESS_PAUSE = 1;
	public static int PROGRESS_RESET = 2;

	public static int STATUS_LOADING = -1;
	public static int STATUS_PLAYING = 0;
	public static int STATUS_PAUSED = 1;
	public static int STATUS_STOPPED = 2;
	public static int STATUS_COMPLETED = 3;
	public static int STATUS_PREPARED = 4;
	public static int STATUS_RESUME = 5;
	public static int STATUS_QUERY = 6;
	public static int STATUS_BUFFERING = 7;
	/**
	 * Has the same value as STATUS_LOADING, so a check against either code also matches the other.
	 */
	public static int STATUS_UNINIT = -1;
	public static int STATUS_PHONE_PAUSE = 11;
	public static int STATUS_READING_PAUSE = 12;

	public static int STATUS_ERROR = 10;

	public static int COMMAND_PLAY = 0;
	public static int COMMAND_PAUSE = 1;
	public static int COMMAND_STOP = 2;
	public static int COMMAND_RESUME = 3;
	public static int COMMAND_PREVIOUS = 4;
	public static int COMMAND_NEXT = 5;
	public static int COMMAND_SEEK_TO = 6;
	public static int COMMAND_BACKWAD15S = 7;
	public static int COMMAND_FORWARD15S = 8;
	public static int COMMAND_PAUSE_OR_RESUME = 9;
	public static int COMMAND_UNKNOWN = -1;
	public static int COMMAND_QUERY_STATUS = 10;
	public static int COMMAND_PAUSE_READING = 11;
	public static int COMMAND_PAUSE_PHONE = 12;

	public static final String MUSIC_SERVICE = "com.media.music.service.MusicService";

	public static final String BROADCAST_MUSICSERVICE_CONTROL = "com.iotek.receiver.ACTION_CONTROL";
	public static final String BROADCAST_MUSICSERVICE_UPDATE_STATUS = "com.iotek.receiver.ACTION_UPDATE";

}
