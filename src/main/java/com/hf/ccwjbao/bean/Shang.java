/*
 * Serializable record with int id, iscang and stype and a set of String fields, each reached
 * through a plain getter and setter with no checks. Two pairs sit side by side, companyname with
 * companynameown and address with address2. Nothing here links the two members of a pair or falls
 * back from one to the other.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;

public class Shang implements Serializable {

	/**
	 * Held at 1L, so adding or removing a field keeps previously serialized data readable, with
	 * new fields at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	private String companyname;
	private String companynameown;
	private String summary;
	private String pic;
	private String pic1;
	private String address;
	private String address2;
	private String tel;
	private String juli;
	/**
	 * cang, pinglun and zan are Strings while iscang is an int, so the counts must be parsed by
	 * the caller, and an unset iscang reads as 0.
	 */
	private String cang;
	private String pinglun;
	private String zan;
	private int iscang;
	private int stype;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getCompanynameown() {
		return companynameown;
	}

	public void setCompanynameown(String companynameown) {
		this.companynameown = companynameown;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getPic1() {
		return pic1;
	}

	public void setPic1(String pic1) {
		this.pic1 = pic1;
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

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getJuli() {
		return juli;
	}

	public void setJuli(String juli) {
		this.juli = juli;
	}

	public String getCang() {
		return cang;
	}

	public void setCang(String cang) {
		this.cang = cang;
	}

	public String getPinglun() {
		return pinglun;
	}

	public void setPinglun(String pinglun) {
		this.pinglun = pinglun;
	}

	public String getZan() {
		return zan;
	}

	public void setZan(String zan) {
		this.zan = zan;
	}

	public int getIscang() {
		return iscang;
	}

	public void setIscang(int iscang) {
		this.iscang = iscang;
	}

	public int getStype() {
		return stype;
	}

	public void setStype(int stype) {
		this.stype = stype;
	}
}
