/*
 * Name and price pair that Product nests in its pitem array; it must stay Serializable for a
 * Product to serialize.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;

public class ProductItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pname;
	private double price;

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}
