/*
 * Holds two int values, flag and state, both 0 until set; no meaning for their values is fixed
 * here.
 */
package com.hf.ccwjbao.bean;

public class Common {

	private int flag;
	private int state;

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
