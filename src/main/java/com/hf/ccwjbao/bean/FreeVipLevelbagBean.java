/*
 * Combines an image, a dis string, a bag of FreeVipLevelBean levels and a list of CouponBean
 * coupons. Each list is null until set, so callers must check it before iterating.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class FreeVipLevelbagBean {
    private String img;
    private String dis;
    private List<FreeVipLevelBean> bag;
    private List<CouponBean> coupon;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public List<FreeVipLevelBean> getBag() {
        return bag;
    }

    public void setBag(List<FreeVipLevelBean> bag) {
        this.bag = bag;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }
}
