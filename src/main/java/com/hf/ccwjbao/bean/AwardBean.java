/*
 * Holds one award entry: a picture, an is_status string and the coupon_id it is tied to, all kept
 * as text rather than numbers or booleans.
 */
package com.hf.ccwjbao.bean;

public class AwardBean {
    private String pic;
    private String is_status;
    private String coupon_id;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIs_status() {
        return is_status;
    }

    public void setIs_status(String is_status) {
        this.is_status = is_status;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }
}
