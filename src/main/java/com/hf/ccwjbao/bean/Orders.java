/*
 * A Serializable order record with an int id and string fields for numbers, names, price, state
 * and times, moved in and out through plain accessors with no checks.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;

public class Orders implements Serializable {

	/**
	 * Fixed at 1 so that serialized forms still match after compatible edits. Changing it makes
	 * previously serialized Orders fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * An int, so an order never given an id reads 0 rather than null.
	 */
	private int id;
	private String ordernum;
	private String pname;
	private String uname;
	private String companyname;
	/**
	 * Price is text, so any sum or comparison needs a parse that throws on null.
	 */
	private String price;
	private String state;
	private String dtime;
	private String yuyuetime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOrdernum() {
		return ordernum;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDtime() {
		return dtime;
	}

	public void setDtime(String dtime) {
		this.dtime = dtime;
	}

	public String getYuyuetime() {
		return yuyuetime;
	}

	public void setYuyuetime(String yuyuetime) {
		this.yuyuetime = yuyuetime;
	}
}
