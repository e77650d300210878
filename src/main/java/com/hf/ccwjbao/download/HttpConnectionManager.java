/*
 * Builds DefaultHttpConnection instances and runs each connection on a new thread named after the
 * connection.
 */
package com.hf.ccwjbao.download;

public class HttpConnectionManager {

	public HttpConnection createDefaultHttpConnection(HttpRequest req, DefaultHttpConnectionListener listener) {
		return new DefaultHttpConnection(req, listener);
	}
	
	public void startConnection(HttpConnection conn) {
		Thread t = new Thread(conn, conn.getName());
		t.start();
	}
}
