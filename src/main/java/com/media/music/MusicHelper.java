/*
 * Static entry points that control playback by posting command or play events on the default
 * EventBus. MusicService, registered in its onCreate, receives these events on the main thread.
 * Each method posts one event and returns without waiting for a result.
 */
package com.media.music;

import de.greenrobot.event.EventBus;

public class MusicHelper {
	public static void next(){
		EventBus.getDefault().post(new MusicCommandEvent(IMusicConstans.COMMAND_NEXT));
	}
	
	public static void pre(){
		EventBus.getDefault().post(new MusicCommandEvent(IMusicConstans.COMMAND_PREVIOUS));
	}
	
	public static void pause(){
		EventBus.getDefault().post(new MusicCommandEvent(IMusicConstans.COMMAND_PAUSE));
	}
	
	/**
	 * Posts the same COMMAND_PAUSE as pause.
	 */
	public static void pauseInReading(){
		EventBus.getDefault().post(new MusicCommandEvent(IMusicConstans.COMMAND_PAUSE));
	}
	
	public static void resume(){
		EventBus.getDefault().post(new MusicCommandEvent(IMusicConstans.COMMAND_RESUME));
	}
	
	public static void seek(int seek){
		EventBus.getDefault().post(new MusicCommandEvent(IMusicConstans.COMMAND_SEEK_TO,seek));
	}
	
	public static void backforward(){
		EventBus.getDefault().post(new MusicCommandEvent(IMusicConstans.COMMAND_BACKWAD15S));
	}
	
	public static void forward(){
		EventBus.getDefault().post(new MusicCommandEvent(IMusicConstans.COMMAND_FORWARD15S));
	}
	
	/**
	 * Sends a null list, so the service takes its setMusic path rather than setMusics.
	 */
	public static void play(Music music){
		EventBus.getDefault().post(new MusicPlayEvent(null,music));
	}
	
	/**
	 * The service only seeks when startPosition is above 0; 0 or less behaves like play(Music).
	 */
	public static void play(Music music,int startPosition){
		MusicPlayEvent event = new MusicPlayEvent(null,music);
		event.setSeekTo(startPosition);
		EventBus.getDefault().post(event);
	}
}
