/*
 * Holds a CategoryBean list together with cart_count and message_count, which are kept as text.
 * The fields declared between the methods start as null like the others, because none has an
 * initializer, so each getter returns null until its setter runs.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class MallBean {
    private List<CategoryBean> category_list;

    public String getCart_count() {
        return cart_count;
    }

    public void setCart_count(String cart_count) {
        this.cart_count = cart_count;
    }

    public String getMessage_count() {
        return message_count;
    }

    public void setMessage_count(String message_count) {
        this.message_count = message_count;
    }

    private String cart_count;
    private String message_count;

    public List<CategoryBean> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<CategoryBean> category_list) {
        this.category_list = category_list;
    }
}
