package com.hf.ccwjbao.bean;

import java.io.Serializable;

public class Youhui implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String title;
	private String pic;
	private int flag;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
}
