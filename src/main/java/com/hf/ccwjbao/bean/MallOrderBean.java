/*
 * Holds the data for one order as nested objects and text: an AddressBean, CouponBean and CartBean
 * lists, and money, points and goods values, all stored as String. Setters store values as given
 * and getters return them unchanged. The class computes nothing, so whoever fills the bean must
 * keep totals such as all_money, pay_fee, yun_fee and points_price consistent. Every field is null
 * until set.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class MallOrderBean {
    /**
     * address is independent of has_address; setting one does not update the other, so a non-null
     * has_address says nothing about whether address is null.
     */
    private AddressBean address;
    private String goods_count;
    private String all_money;
    private String pay_fee;
    private String points;

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }

    /**
     * The coupon and cart lists are stored by reference. If a caller changes its list after
     * calling setCoupon or setCart, the getters return the changed list.
     */
    private List<CouponBean> coupon;

    public String getHas_address() {
        return has_address;
    }

    public void setHas_address(String has_address) {
        this.has_address = has_address;
    }

    private String has_address;

    public String getYun_fee() {
        return yun_fee;
    }

    public void setYun_fee(String yun_fee) {
        this.yun_fee = yun_fee;
    }

    private String yun_fee;
    private List<CartBean> cart;
    private String my_points;
    private String points_price;

    public String getPoints_price() {
        return points_price;
    }

    public void setPoints_price(String points_price) {
        this.points_price = points_price;
    }

    public String getGoods_spec_id() {
        return goods_spec_id;
    }

    public void setGoods_spec_id(String goods_spec_id) {
        this.goods_spec_id = goods_spec_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * These per-goods fields sit directly on the order next to the cart list; nothing here fills
     * them from cart entries or checks them against cart entries.
     */
    private String goods_id;
    private String goods_spec_id;
    /**
     * quantity is text, so as strings "10" sorts before "9"; parse it before comparing or
     * multiplying by price.
     */
    private String quantity;
    private String name;
    private String price;
    private String goods_spec;
    private String image;

    public String getRed_bag() {
        return red_bag;
    }

    public void setRed_bag(String red_bag) {
        this.red_bag = red_bag;
    }

    private String red_bag;

    public String getCoupon_des() {
        return coupon_des;
    }

    public void setCoupon_des(String coupon_des) {
        this.coupon_des = coupon_des;
    }

    public String getMy_points() {
        return my_points;
    }

    public void setMy_points(String my_points) {
        this.my_points = my_points;
    }

    public List<CartBean> getCart() {
        return cart;
    }

    public void setCart(List<CartBean> cart) {
        this.cart = cart;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    private String coupon_des;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getAll_money() {
        return all_money;
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


}
