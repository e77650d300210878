/*
 * Serializable bean holding one record's fields: text for title, content, pictures, times, address
 * and price, plus integer counters and flags, each exposed through a plain getter and setter.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;

public class News implements Serializable {

	/**
	 * Fixed so serialized instances stay readable; changing it makes older serialized copies fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 6464950351495690796L;
	/**
	 * Integer fields default to 0 and string fields to null until set.
	 */
	private int picnum;
	private String addtime;
	private int hit;
	private String classname;
	private int id;
	private String title;
	private String pic;
	private String content;
	/**
	 * Price, like the time fields below, is stored as raw text, so any caller needing a number
	 * must parse it and handle null or malformed values.
	 */
	private String price;
	private String mobile;
	private String  juli;
	private String  hdtime;
	private String  summary;
	private String  bmtime;
	private String  address;
	private String  kstime;
	private String  baoming;
	private String  jstime;
	private String  renshu;
	private String  shang;
	/**
	 * flag, flag2 and num carry no rule here; the class stores whatever values callers set.
	 */
	private int flag;
	private int flag2;
	private int num;

	/**
	 * Returns 0 unless setPicnum stored another value.
	 */
	public int getPicnum() {
		return picnum;
	}

	public void setPicnum(int picnum) {
		this.picnum = picnum;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public int getHit() {
		return hit;
	}

	public void setHit(int hit) {
		this.hit = hit;
	}

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Returns the stored text unchanged, possibly null if never set.
	 */
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getJuli() {
		return juli;
	}

	public void setJuli(String juli) {
		this.juli = juli;
	}

	public String getHdtime() {
		return hdtime;
	}

	public void setHdtime(String hdtime) {
		this.hdtime = hdtime;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getBmtime() {
		return bmtime;
	}

	public void setBmtime(String bmtime) {
		this.bmtime = bmtime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getKstime() {
		return kstime;
	}

	public void setKstime(String kstime) {
		this.kstime = kstime;
	}

	public String getBaoming() {
		return baoming;
	}

	public void setBaoming(String baoming) {
		this.baoming = baoming;
	}

	public String getJstime() {
		return jstime;
	}

	public void setJstime(String jstime) {
		this.jstime = jstime;
	}

	public String getRenshu() {
		return renshu;
	}

	public void setRenshu(String renshu) {
		this.renshu = renshu;
	}

	public String getShang() {
		return shang;
	}

	public void setShang(String shang) {
		this.shang = shang;
	}

	/**
	 * Returns 0 when setFlag was never called.
	 */
	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getFlag2() {
		return flag2;
	}

	public void setFlag2(int flag2) {
		this.flag2 = flag2;
	}

	public int getNum() {
		return num;
	}

	/**
	 * No range check: any int, including negatives, is kept.
	 */
	public void setNum(int num) {
		this.num = num;
	}
}
