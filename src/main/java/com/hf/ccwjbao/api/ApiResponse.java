/*
 * Carries a success flag, a message, a count and a typed results list for one call.
 */
package com.hf.ccwjbao.api;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope of every Retrofit answer, read by Gson; Serializable because ApiCacheTool stores whole
 * responses.
 */
public class ApiResponse<T> implements Serializable {

	/**
	 * Fixed so that cached responses stay readable. The element type T must also be Serializable,
	 * or writing the response fails.
	 */
	private static final long serialVersionUID = 1L;

	private boolean success;
	private String msg;
	private int count;
	private List<T> results;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<T> getResults() {
		return results;
	}

	public void setResults(List<T> results) {
		this.results = results;
	}
}
