/*
 * Groups a count, one SelectDataBean and several lists of different bean types, each held by
 * reference with no copying.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class ResultBean {
    /**
     * Each list is null until its setter runs, so callers must check for null before iterating.
     */
    private List<AuthorBean> author;
    /**
     * count is a String, and nothing here ties it to the size of any list; a caller must parse it
     * and decide which list it refers to.
     */
    private String count;
    private List<PostsBean> friends;
    private List<GoodsBean> goods;
    private SelectDataBean select_data;
    private List<ShopBean> shop;

    public List<AuthorBean> getAuthor() {
        return author;
    }

    public void setAuthor(List<AuthorBean> author) {
        this.author = author;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<PostsBean> getFriends() {
        return friends;
    }

    public void setFriends(List<PostsBean> friends) {
        this.friends = friends;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public SelectDataBean getSelect_data() {
        return select_data;
    }

    public void setSelect_data(SelectDataBean select_data) {
        this.select_data = select_data;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    public void setShop(List<ShopBean> shop) {
        this.shop = shop;
    }
}
