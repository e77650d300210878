/*
 * Holds one package record as strings plus a list of ShopBean, stored and returned unchanged
 * through plain accessors with no checks.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class PackageBean {
    private String content;
    private String id;
    private String name;
    /**
     * package_name and name are separate fields, and shop_name is a third; no code here fills one
     * from another.
     */
    private String package_name;
    private String phone;
    private String pic;
    /**
     * Price is kept as text, so it must be parsed before any arithmetic.
     */
    private String price;
    /**
     * The list is held by reference: the setter keeps the caller's list and the getter returns
     * that same list, or null if none was set.
     */
    private List<ShopBean> shop_list;
    private String shop_name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<ShopBean> getShop_list() {
        return shop_list;
    }

    public void setShop_list(List<ShopBean> shop_list) {
        this.shop_list = shop_list;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
