/*
 * Plain mutable record of six text fields, each with a matching getter and setter. Nothing is
 * validated or converted, so every field stays null until set and prices remain strings.
 */
package com.hf.ccwjbao.bean;

public class VipGoodsBean {
    private String describe;
    private String id;
    private String name;
    private String ori_price;
    private String pic;
    /**
     * price and ori_price are kept as text, so any sum or comparison of them needs parsing by the
     * caller first.
     */
    private String price;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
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

    public String getOri_price() {
        return ori_price;
    }

    public void setOri_price(String ori_price) {
        this.ori_price = ori_price;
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
}
