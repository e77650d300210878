/*
 * Holds one record with an int id and uid, a title, content and an addtime string, behind plain
 * accessors with no checks.
 */
package com.hf.ccwjbao.bean;

public class Pinglun {

	private int id;
	/**
	 * uid is an int, so an unset value reads 0 rather than null.
	 */
	private int uid;
	private String title;
	private String content;
	/**
	 * A time kept as raw text with no parsing or format check.
	 */
	private String addtime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
}
