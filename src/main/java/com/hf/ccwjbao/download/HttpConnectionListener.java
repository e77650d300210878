/*
 * Connection callbacks; HttpConnection.run reports onConnected and numbered onError codes through
 * them.
 */
package com.hf.ccwjbao.download;

public interface HttpConnectionListener {

	public void onConnecting();
	public void onConnected();
	public void onError(int errorCode, String errorMsg);
}
