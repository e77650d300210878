/*
 * Mutable holder for four String fields, each with a getter and setter that store and return the
 * value as is, with no checks or defaults, so unset fields read as null.
 */
package com.hf.ccwjbao.bean;

public class VersionBean {
	private String android_version;
	/**
	 * Kept as a String, not a boolean, so callers compare the text themselves.
	 */
	private String must_update;
	private String android_update_content;
	private String android_url;

	public String getAndroid_version() {
		return android_version;
	}

	public void setAndroid_version(String android_version) {
		this.android_version = android_version;
	}

	public String getMust_update() {
		return must_update;
	}

	public void setMust_update(String must_update) {
		this.must_update = must_update;
	}

	public String getAndroid_update_content() {
		return android_update_content;
	}

	public void setAndroid_update_content(String android_update_content) {
		this.android_update_content = android_update_content;
	}

	public String getAndroid_url() {
		return android_url;
	}

	public void setAndroid_url(String android_url) {
		this.android_url = android_url;
	}
}
