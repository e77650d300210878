package com.hf.ccwjbao.download;

import java.util.HashMap;

/**
 * What HttpConnection sends: url (rewritten on a redirect), method, headers and an optional body.
 */
public class HttpRequest {

	private String url;
	private String method;
	private HashMap<String, String> headers;
	private byte[] data;

	public HttpRequest(String url, String method) {
		this.url = url;
		this.method = method;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMethod() {
		return method;
	}

	public HashMap<String, String> getHeaders() {
		return headers;
	}

	public void setHeaders(HashMap<String, String> headers) {
		this.headers = headers;
	}

	public byte[] getData() {
		return data;
	}
}
