/*
 * Serializable record of a name, an image string and a url, with plain getters and setters and a
 * fixed serialVersionUID of 1 for stored copies.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;

public class App implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String img;
	private String url;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
