/*
 * Pairs an author_uuid with an order_price, both kept as Strings, so any numeric use of the price
 * needs parsing first.
 */
package com.hf.ccwjbao.bean;

public class S2wmBean {
    private String author_uuid;
    private String order_price;

    public String getAuthor_uuid() {
        return author_uuid;
    }

    public void setAuthor_uuid(String author_uuid) {
        this.author_uuid = author_uuid;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }
}
