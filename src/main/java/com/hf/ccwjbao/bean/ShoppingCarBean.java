/*
 * Carries a cart: a VIP flag and a goods count as text, the CartBean entries and a list of similar
 * MallGoodsBean items. goods_count is stored as given and is never recomputed from the cart list,
 * so the two can disagree unless they are set together.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class ShoppingCarBean {
    private String isvip;
    private String goods_count;
    private List<CartBean> cart;
    private List<MallGoodsBean> goodsSimilarity;

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public List<CartBean> getCart() {
        return cart;
    }

    public void setCart(List<CartBean> cart) {
        this.cart = cart;
    }

    public List<MallGoodsBean> getGoodsSimilarity() {
        return goodsSimilarity;
    }

    public void setGoodsSimilarity(List<MallGoodsBean> goodsSimilarity) {
        this.goodsSimilarity = goodsSimilarity;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }
}
