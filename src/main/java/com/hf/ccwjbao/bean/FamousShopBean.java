/*
 * Pairs a list of ShopBean with one SelectDataBean; both stay null until set, and nothing here
 * relates them.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class FamousShopBean {
    private List<ShopBean> shop;
    private SelectDataBean select_data;

    public List<ShopBean> getShop() {
        return shop;
    }

    public void setShop(List<ShopBean> shop) {
        this.shop = shop;
    }

    public SelectDataBean getSelect_data() {
        return select_data;
    }

    public void setSelect_data(SelectDataBean select_data) {
        this.select_data = select_data;
    }
}
