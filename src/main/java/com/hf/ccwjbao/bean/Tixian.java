package com.hf.ccwjbao.bean;

import java.io.Serializable;

/**
 * One withdrawal of the tixianlist reply; uname, bank, bankno and price are what yongjintx posts.
 */
public class Tixian implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String uname;
	private String bank;
	private String bankno;
	private String price;
	private String state;
	private String dtime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBankno() {
		return bankno;
	}

	public void setBankno(String bankno) {
		this.bankno = bankno;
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
}
