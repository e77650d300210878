/*
 * Pairs two strings with a list of BoutCardBean; plain getters and setters, no logic.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class BCBBean {

    /**
     * A String here, whereas BoutCardBean keeps a field of the same name as a list of BannerBean.
     */
    private String pledge;
    private String top_pic;
    private List<BoutCardBean> shop_list;

    public String getPledge() {
        return pledge;
    }

    public void setPledge(String pledge) {
        this.pledge = pledge;
    }

    public String getTop_pic() {
        return top_pic;
    }

    public void setTop_pic(String top_pic) {
        this.top_pic = top_pic;
    }

    public List<BoutCardBean> getShop_list() {
        return shop_list;
    }

    public void setShop_list(List<BoutCardBean> shop_list) {
        this.shop_list = shop_list;
    }
}
