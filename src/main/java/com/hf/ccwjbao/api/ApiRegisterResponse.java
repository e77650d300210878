/*
 * Plain holder with one upid string and its getter and setter.
 */
package com.hf.ccwjbao.api;

public class ApiRegisterResponse {
	private String upid;

	public String getUpid() {
		return upid;
	}

	public void setUpid(String upid) {
		this.upid = upid;
	}
}
