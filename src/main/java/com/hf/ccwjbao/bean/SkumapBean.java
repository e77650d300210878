/*
 * Five String fields with plain accessors: id, quantity, sell_price, specs_key and vip_price. Both
 * prices and the quantity are text, so a caller must parse them before comparing or adding, and
 * must handle null or non-numeric values itself.
 */
package com.hf.ccwjbao.bean;

public class SkumapBean {
    private String id;
    private String quantity;
    private String sell_price;
    private String specs_key;
    private String vip_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getSpecs_key() {
        return specs_key;
    }

    public void setSpecs_key(String specs_key) {
        this.specs_key = specs_key;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }
}
