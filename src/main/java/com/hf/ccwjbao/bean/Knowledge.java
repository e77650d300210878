package com.hf.ccwjbao.bean;

import java.io.Serializable;

public class Knowledge implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
