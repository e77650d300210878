/*
 * Serializable value object holding a recipient name, a mobile number and two address strings,
 * address and address2.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;

public class Address implements Serializable {

	/**
	 * Pinned at 1 so serialized copies stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String uname;
	private String mobile;
	private String address;
	private String address2;

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}
}
