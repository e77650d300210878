/*
 * Holds one cart line's ids, display values, price, points, quantity and stock as strings, plus
 * the full goods record and a selection flag that belongs to the cart itself.
 */
package com.hf.ccwjbao.bean;

/**
 * One line of the shopping cart. checked is not sent by the server: it is the cart's selection.
 */
public class CartBean {
    private String cart_id;
    private String goods_id;
    /**
     * goods_spec_id and goods_spec are set separately, so the bean does not keep the id and its
     * text in step; a caller that changes one must change the other.
     */
    private String goods_spec_id;
    private String goods_spec;
    private String name;
    private String image;
    private String price;
    private String points;
    /**
     * quantity and stock are strings, so comparing them, for example quantity "3" against stock
     * "2", needs parsing by the caller; nothing here relates the two.
     */
    private String quantity;
    private String stock;
    /**
     * goods_all_info is a nested MallGoodsBean held by reference. It is null until set, so callers
     * must check it before reading through it.
     */
    private MallGoodsBean goods_all_info;
    /**
     * checked defaults to false, so a new line starts unselected, and setChecked is the only way
     * it changes.
     */
    private boolean checked;

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_spec_id() {
        return goods_spec_id;
    }

    public void setGoods_spec_id(String goods_spec_id) {
        this.goods_spec_id = goods_spec_id;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public MallGoodsBean getGoods_all_info() {
        return goods_all_info;
    }

    public void setGoods_all_info(MallGoodsBean goods_all_info) {
        this.goods_all_info = goods_all_info;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
