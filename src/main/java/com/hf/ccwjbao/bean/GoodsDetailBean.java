/*
 * Holds one goods line's name, num and price as strings. Both num and price are text, so any total
 * built from them needs parsing, and nothing here computes one.
 */
package com.hf.ccwjbao.bean;

public class GoodsDetailBean {
    private String name;
    private String num;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
