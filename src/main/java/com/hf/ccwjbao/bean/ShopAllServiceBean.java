/*
 * Pairs a list of GoodsBean items with one SelectDataBean; ResultBean holds the same
 * SelectDataBean type in a field of the same name.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class ShopAllServiceBean {
    private List<GoodsBean> goods_data;
    private SelectDataBean select_data;

    public List<GoodsBean> getGoods_data() {
        return goods_data;
    }

    public void setGoods_data(List<GoodsBean> goods_data) {
        this.goods_data = goods_data;
    }

    public SelectDataBean getSelect_data() {
        return select_data;
    }

    public void setSelect_data(SelectDataBean select_data) {
        this.select_data = select_data;
    }
}
