/*
 * Describes a course by an int id, a name, an intro and three image slots, in a Serializable class
 * with a fixed serialVersionUID.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;

public class Course implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * id is an int, so an unset course reads 0 rather than null.
	 */
	private int id;
	private String name;
	private String intro;
	/**
	 * img1 to img3 are three fixed slots rather than a list, so a fourth image would need a new
	 * field and accessors.
	 */
	private String img1;
	private String img2;
	private String img3;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getImg1() {
		return img1;
	}

	public void setImg1(String img1) {
		this.img1 = img1;
	}

	public String getImg2() {
		return img2;
	}

	public void setImg2(String img2) {
		this.img2 = img2;
	}

	public String getImg3() {
		return img3;
	}

	public void setImg3(String img3) {
		this.img3 = img3;
	}
}
