/*
 * Process-wide flag, true until set otherwise, that each HttpConnection connect checks first.
 */
package com.hf.ccwjbao.download;

public class NetworkAccessState {

	private static boolean isNetworkValid = true;
	
	public static void setNetWorkValid(boolean valid) {
		isNetworkValid = valid;
	}
	
	public static boolean isNetWorkValid() {
		return isNetworkValid;
	}
}
