/*
 * Gathers the values for one offline payment: an AuthorBean, shop identifiers, the order price,
 * balance and card entries, display texts and VIP status. Every method is a direct getter or
 * setter, so no total, discount or balance is computed here, and prices and balances stay as text
 * that must be parsed before any arithmetic.
 */
package com.hf.ccwjbao.bean;

public class OfflinePayBean {
    private AuthorBean author;
    private String shop_name;
    private String shop_id;
    private String red_balance;
    private String order_price;
    /**
     * Stored apart from red_balance; the bean does not check that this id and that amount belong
     * together.
     */
    private String red_balance_id;
    private String user_goods_card_id;
    private String user_goods_card_balance;
    private String title_text;
    private String content_text;
    /**
     * The only primitive field, so it reads as 0.0 rather than null when never set; a caller
     * cannot tell an unset discount from a real zero, and no range is enforced.
     */
    private double vip_discount;
    /**
     * A String flag rather than a boolean, so callers decide which text counts as true; it is not
     * linked to vip_discount, and each can be set independently.
     */
    private String is_vip;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getRed_balance_id() {
        return red_balance_id;
    }

    public void setRed_balance_id(String red_balance_id) {
        this.red_balance_id = red_balance_id;
    }

    public String getRed_balance() {
        return red_balance;
    }

    public void setRed_balance(String red_balance) {
        this.red_balance = red_balance;
    }

    public String getUser_goods_card_id() {
        return user_goods_card_id;
    }

    public void setUser_goods_card_id(String user_goods_card_id) {
        this.user_goods_card_id = user_goods_card_id;
    }

    public String getUser_goods_card_balance() {
        return user_goods_card_balance;
    }

    public void setUser_goods_card_balance(String user_goods_card_balance) {
        this.user_goods_card_balance = user_goods_card_balance;
    }

    public String getTitle_text() {
        return title_text;
    }

    public void setTitle_text(String title_text) {
        this.title_text = title_text;
    }

    public String getContent_text() {
        return content_text;
    }

    public void setContent_text(String content_text) {
        this.content_text = content_text;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public double getVip_discount() {
        return vip_discount;
    }

    public void setVip_discount(double vip_discount) {
        this.vip_discount = vip_discount;
    }
}
