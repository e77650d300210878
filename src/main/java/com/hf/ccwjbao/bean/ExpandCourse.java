/*
 * Holds an entry's string id, title and url3, in a Serializable class with a fixed
 * serialVersionUID; there is no logic beyond accessors.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;

public class ExpandCourse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String url3;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl3() {
		return url3;
	}

	public void setUrl3(String url3) {
		this.url3 = url3;
	}
}
