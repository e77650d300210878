/*
 * Holds two picture strings and a list of MallGoodsBean with plain getters and setters; all fields
 * are null until set.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class BZBean {

    private String special_top_pic;
    private String shop_top_pic;
    /**
     * getGoods returns this same list reference, not a copy.
     */
    private List<MallGoodsBean> goods;

    public String getShop_top_pic() {
        return shop_top_pic;
    }

    public void setShop_top_pic(String shop_top_pic) {
        this.shop_top_pic = shop_top_pic;
    }

    public List<MallGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<MallGoodsBean> goods) {
        this.goods = goods;
    }

    public String getSpecial_top_pic() {
        return special_top_pic;
    }

    public void setSpecial_top_pic(String special_top_pic) {
        this.special_top_pic = special_top_pic;
    }
}
