package com.hf.ccwjbao.book;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One cart row per product; price and yunfei (shipping) are per piece.
 */
@DatabaseTable(tableName = "shop_cart")
public class ShopCart {

	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private int productID;
	@DatabaseField
	private int objectId;
	@DatabaseField
	private int objectType;
	@DatabaseField
	private String productName;
	@DatabaseField
	private int productNum;
	@DatabaseField
	private double productPrice;
	@DatabaseField
	private double yunfei;
	@DatabaseField
	private String productPic;
	@DatabaseField
	private String sguige;

	public int getProductID() {
		return productID;
	}

	public void setProductID(int productID) {
		this.productID = productID;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getProductNum() {
		return productNum;
	}

	public void setProductNum(int productNum) {
		this.productNum = productNum;
	}

	public double getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(double productPrice) {
		this.productPrice = productPrice;
	}

	public double getYunfei() {
		return yunfei;
	}

	public void setYunfei(double yunfei) {
		this.yunfei = yunfei;
	}

	public String getProductPic() {
		return productPic;
	}

	public void setProductPic(String productPic) {
		this.productPic = productPic;
	}

	public String getSguige() {
		return sguige;
	}
}
