/*
 * Runs one HTTP request on its own thread. run opens the connection, writes the request body if
 * there is one, and passes a 2xx response stream to the subclass's handleResponse. Failures become
 * numbered listener errors and end in handleConnectingFail; success ends in
 * handleConnectionFinished, each after close has released the stream and connection. Request,
 * connection and stream are shared fields, so one instance serves one run at a time. Redirects are
 * followed by hand through the Location header.
 */
package com.hf.ccwjbao.download;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class HttpConnection implements Runnable {

	private static final String TAG = "HttpConnection";
	
	private String name = ""; //连接名称
	protected HttpRequest request = null;
	protected HttpConnectionListener listener = null;
	protected HttpURLConnection conn = null;
	protected InputStream in = null;
	
	/**
	 * These constants are for subclasses; nothing in this class reads them.
	 */
	protected static final int CONNECTION_STATE_CONNECTING = 0;
	protected static final int CONNECTION_STATE_CONNECTED = 1;
	protected static final int CONNECTION_STATE_FINISH = 2;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Phase one maps connect failures to codes 100 (network flagged invalid), 101 (bad URL) and
	 * 102 (anything else); the return inside finally stops run after handleConnectingFail.
	 */
	public void run() {
		boolean isError = false;

		try {
			connect();
		} catch (NetWorkInvalidException e) {
			e.printStackTrace();
			isError = true;
			if (listener != null)
				listener.onError(100, null);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			isError = true;
			if (listener != null)
				listener.onError(101, null);
		} catch (IOException e) {
			isError = true;
			e.printStackTrace();
			if (listener != null)
				listener.onError(102, null);
		} catch (Exception e) {
			isError = true;
			e.printStackTrace();
			if (listener != null)
				listener.onError(102, null);
		} finally {
			if (isError) {
				this.close();
				this.handleConnectingFail();
				return;
			}
		}
		if (listener != null)
			listener.onConnected();

		// Phase two uses 103 for a non-2xx status, passed as text, and 104 for errors while
		// sending or reading; close always runs before the final handler.
		isError = false;
		try {
			if (request.getData() != null && request.getData().length > 0) {
				this.sendData(request.getData());
			}
			
			int res_code = conn.getResponseCode();
			// Integer division keeps only the status class, so codes 200 to 299 all give 2.
			if ((res_code / 100) == 2) {
				handleResponse(this.getInputStream());
			} else {
				isError = true;
				if (listener != null)
					listener.onError(103,  res_code + "");
			}
			
		} catch (IOException e) {
			e.printStackTrace();
			isError = true;
			if (listener != null)
				listener.onError(104, null);
		} catch (Exception e) {
			isError = true;
			e.printStackTrace();
			if (listener != null)
				listener.onError(104, null);
		} finally {
			this.close();
			if (isError) {
				this.handleConnectingFail();
			} else { // no error
				this.handleConnectionFinished();
			}
		}
	}
	
	/**
	 * FileDownloadManager.getResourceSize also calls this directly, outside run.
	 */
	public HttpURLConnection connect() throws MalformedURLException,
			IOException, NetWorkInvalidException {
		
		if (!NetworkAccessState.isNetWorkValid()) {
			throw new NetWorkInvalidException();
		}

		URL url = new URL(request.getUrl());
		try {
			conn = (HttpURLConnection) url.openConnection();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}

		// Automatic redirects are off so the Location check below can rewrite the request URL and
		// reconnect.
		conn.setInstanceFollowRedirects(false);
		conn.setRequestMethod(request.getMethod());
		conn.setRequestProperty("Accept-Encoding", "identity"); // 不压缩内容
		conn.addRequestProperty("Referer", "http://app.mi.com/");
		conn.addRequestProperty(
				"User-Agent",
				"Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/35.0.1916.153 Safari/537.36");
		if ("POST".equalsIgnoreCase(request.getMethod())) {
			conn.setDoInput(true);
			conn.setDoOutput(true);
		}

		HashMap<String, String> headers = request.getHeaders();
		if (headers != null) {
			Set<Map.Entry<String, String>> entrys = headers.entrySet();
			Iterator<Map.Entry<String, String>> it = entrys.iterator();
			Map.Entry<String, String> entry;
			while (it.hasNext()) {
				entry = it.next();
				conn.setRequestProperty(entry.getKey(), entry.getValue());
			}
		}

		// Connect and read each time out after 60 seconds.
		conn.setConnectTimeout(60 * 1000);
		conn.setReadTimeout(60 * 1000);

		try {
			conn.connect();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
		
		// Any non-empty Location, whatever the status, causes a recursive reconnect to it, and the
		// request keeps the new URL afterwards.
		String location = conn.getHeaderField("Location");
		if (location != null && location.length() > 0) {
			Log.d(TAG, String.format("\ufffd\ufffd\ufffd\u0635\ufffd\u05b7\ufffd\u0636\ufffd\ufffd\ufffd\u052d\ufffd\ufffd\u05b7\ufffd\ufffd%s, \ufffd\u00b5\ufffd\u05b7\ufffd\ufffd%s",
					request.getUrl(), location));
			conn.disconnect();
			request.setUrl(location);
			conn = connect();
		}
		return conn;

	}

	/**
	 * Same setup as connect, minus the Referer and User-Agent headers and the log; a redirect is
	 * handed to connect, which adds them.
	 */
	public HttpURLConnection connectWithContentLength() throws MalformedURLException,
	IOException, NetWorkInvalidException {

		if (!NetworkAccessState.isNetWorkValid()) {
			throw new NetWorkInvalidException();
		}

		URL url = new URL(request.getUrl());
		try {
			conn = (HttpURLConnection) url.openConnection();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}

		conn.setInstanceFollowRedirects(false);
		conn.setRequestMethod(request.getMethod());
		conn.setRequestProperty("Accept-Encoding", "identity"); // 不压缩内容
		if ("POST".equalsIgnoreCase(request.getMethod())) {
			conn.setDoInput(true);
			conn.setDoOutput(true);
		}

		HashMap<String, String> headers = request.getHeaders();
		if (headers != null) {
			Set<Map.Entry<String, String>> entrys = headers.entrySet();
			Iterator<Map.Entry<String, String>> it = entrys.iterator();
			Map.Entry<String, String> entry;
			while (it.hasNext()) {
				entry = it.next();
				conn.setRequestProperty(entry.getKey(), entry.getValue());
			}
		}

		conn.setConnectTimeout(60 * 1000);
		conn.setReadTimeout(60 * 1000);

		try {
			conn.connect();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}

		String location = conn.getHeaderField("Location");
		if (location != null && location.length() > 0) {
			conn.disconnect();
			request.setUrl(location);
			conn = connect();
		}
		return conn;

	}
	
	/**
	 * 设置发送参数
	 * @param data 
	 * @throws IOException 
	 */
	protected void sendData(byte[] data) throws IOException {
		// Closes the output stream after writing, so the body goes out once, before
		// getResponseCode is read.
		OutputStream os = conn.getOutputStream();
		os.write(data);
		os.flush();
		os.close();
	}

	/**
	 * Keeps the stream in the field so close can release it.
	 */
	public InputStream getInputStream() throws IOException {
		in = conn.getInputStream();
		return in;
	}

	/**
	 * Closes the stream, then disconnects, and nulls both, so a repeat call does nothing.
	 */
	public void close() {
		try {
			if (in != null) {
				in.close();
				in = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
				conn = null;
			}
		}
	}

	/**
	 * Subclass hooks: handleResponse reads the body, and run ends by calling handleConnectingFail
	 * or handleConnectionFinished.
	 */
	public abstract void handleResponse(InputStream in) throws IOException;
	public abstract void handleConnectingFail();
	public abstract void handleConnectionFinished();
}
