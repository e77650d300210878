/*
 * Wraps a single int id, which is 0 until set, in a Serializable class with a fixed
 * serialVersionUID.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;

public class Cang implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
