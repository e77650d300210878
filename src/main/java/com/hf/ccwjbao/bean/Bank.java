/*
 * Holds one bank entry as four plain values set and read through accessors, with no checks and no
 * derived state.
 */
package com.hf.ccwjbao.bean;

public class Bank {

	/**
	 * iconId is an int, so it reads 0 until set, while the three string fields read null.
	 */
	private int iconId;
	private String name;
	private String account;
	private String receiver;

	public int getIconId() {
		return iconId;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
}
