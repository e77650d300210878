/*
 * Carries an int command code and an optional data object; the one-argument constructor leaves
 * data null.
 */
package com.media.music;

public class MusicCommandEvent {
	private int command;
	private Object data;

	public MusicCommandEvent(int command) {
		this.command = command;
	}

	public MusicCommandEvent(int command, Object data) {
		this.command = command;
		this.data = data;
	}

	public int getCommand() {
		return command;
	}

	public Object getData() {
		return data;
	}
}
