/*
 * Mutable, Java-serializable record of one product. Each field is read and written through its own
 * plain getter and setter, with no validation, defaults or derived values. The pitem field nests
 * an array of ProductItem entries. An unset int reads as 0 and an unset double as 0.0, so for id,
 * nid, sid, istuan or iscang a caller cannot tell "never set" from a real zero.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;

public class Product implements Serializable {

	/**
	 * Held at 1L, so data serialized before a field was added or removed still reads back into
	 * this class, with any new fields left at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	private int nid;
	private int sid;
	private String pname;
	private String pic;
	private String pic1;
	private String summary;
	/**
	 * price and yunfei are doubles, but num, cang, pinglun and zan are Strings, so arithmetic on
	 * those needs parsing and handling of null or non-numeric text by the caller.
	 */
	private double price;
	private String pricetap;
	private double yunfei;
	private String juli;
	private String num;
	private String cang;
	private String pinglun;
	private String zan;
	/**
	 * istuan and iscang are ints rather than booleans, so any integer is accepted and stored as
	 * given.
	 */
	private int istuan;
	private int iscang;
	private String address;
	private String companyname;
	private String uname;
	private String spinlei;
	private String sguige;
	/**
	 * Serializing a Product also writes this array and every ProductItem in it, which works
	 * because ProductItem is Serializable too; a null array is written as null.
	 */
	private ProductItem[] pitem;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getNid() {
		return nid;
	}

	public void setNid(int nid) {
		this.nid = nid;
	}

	public int getSid() {
		return sid;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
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

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getPricetap() {
		return pricetap;
	}

	public void setPricetap(String pricetap) {
		this.pricetap = pricetap;
	}

	public double getYunfei() {
		return yunfei;
	}

	public void setYunfei(double yunfei) {
		this.yunfei = yunfei;
	}

	public String getJuli() {
		return juli;
	}

	public void setJuli(String juli) {
		this.juli = juli;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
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

	public int getIstuan() {
		return istuan;
	}

	public void setIstuan(int istuan) {
		this.istuan = istuan;
	}

	public int getIscang() {
		return iscang;
	}

	public void setIscang(int iscang) {
		this.iscang = iscang;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getSpinlei() {
		return spinlei;
	}

	public void setSpinlei(String spinlei) {
		this.spinlei = spinlei;
	}

	public String getSguige() {
		return sguige;
	}

	public void setSguige(String sguige) {
		this.sguige = sguige;
	}

	public ProductItem[] getPitem() {
		return pitem;
	}

	/**
	 * Keeps the caller's array reference without copying, so later changes to that array, or to
	 * the one getPitem returns, show up in this Product.
	 */
	public void setPitem(ProductItem[] pitem) {
		this.pitem = pitem;
	}
}
