/*
 * Holds only a running flag, which stop sets to false.
 */
package com.hf.ccwjbao.util;

/**
 * A periodic timer; the manager fragments only hold one and stop it when they are destroyed.
 */
public class LightweightTimer {

	private boolean running;

	public void stop() {
		running = false;
	}
}
