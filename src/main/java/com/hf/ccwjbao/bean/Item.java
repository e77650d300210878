/*
 * Holds one price row that the constructor sets once; with no setters, changing a row means
 * building a new Item.
 */
package com.hf.ccwjbao.bean;

/**
 * One price row of a product: imageId 1 shows title and price apart (see ItemView), 0 as one text.
 */
public class Item {

	private String title;
	private double price;
	private int imageId;

	public Item(String title, double price, int imageId) {
		this.title = title;
		this.price = price;
		this.imageId = imageId;
	}

	public String getTitle() {
		return title;
	}

	public double getPrice() {
		return price;
	}

	public int getImageId() {
		return imageId;
	}
}
