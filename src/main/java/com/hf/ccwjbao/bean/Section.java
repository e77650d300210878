/*
 * Serializable record with int id, sid and free, three Strings and a list of Image entries, all
 * reached through plain getters and setters.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;
import java.util.List;

public class Section implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private int sid;
	private String name;
	private String url;
	private String texturl;
	private int free;
	/**
	 * Java serialization of a Section writes this list too, so it succeeds only if the list object
	 * and each Image in it are serializable; a null list serializes without trouble.
	 */
	private List<Image> imgs;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getSid() {
		return sid;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTexturl() {
		return texturl;
	}

	public void setTexturl(String texturl) {
		this.texturl = texturl;
	}

	public int getFree() {
		return free;
	}

	public void setFree(int free) {
		this.free = free;
	}

	public List<Image> getImgs() {
		return imgs;
	}

	public void setImgs(List<Image> imgs) {
		this.imgs = imgs;
	}
}
