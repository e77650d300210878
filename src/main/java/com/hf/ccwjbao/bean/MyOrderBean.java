/*
 * Holds an order page's data: a list of OrderBean orders, a list of AuthorBean entries and a genre
 * list of CategoryBean, each null until set and stored by reference.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class MyOrderBean {
    private List<OrderBean> order_list;
    private List<AuthorBean> author_data;
    private List<CategoryBean> genre;

    public List<OrderBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderBean> order_list) {
        this.order_list = order_list;
    }

    public List<AuthorBean> getAuthor_data() {
        return author_data;
    }

    public void setAuthor_data(List<AuthorBean> author_data) {
        this.author_data = author_data;
    }

    public List<CategoryBean> getGenre() {
        return genre;
    }

    public void setGenre(List<CategoryBean> genre) {
        this.genre = genre;
    }
}
