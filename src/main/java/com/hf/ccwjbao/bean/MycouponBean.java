/*
 * Holds three independently set lists of the same CouponBean type. The bean neither sorts items
 * into them nor stops one coupon from appearing in several, and a list that is never set comes
 * back as null rather than empty.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class MycouponBean {
    private List<CouponBean> use_list;
    private List<CouponBean> lose_list;
    private List<CouponBean> past_list;

    public List<CouponBean> getUse_list() {
        return use_list;
    }

    public void setUse_list(List<CouponBean> use_list) {
        this.use_list = use_list;
    }

    public List<CouponBean> getLose_list() {
        return lose_list;
    }

    public void setLose_list(List<CouponBean> lose_list) {
        this.lose_list = lose_list;
    }

    public List<CouponBean> getPast_list() {
        return past_list;
    }

    public void setPast_list(List<CouponBean> past_list) {
        this.past_list = past_list;
    }
}
