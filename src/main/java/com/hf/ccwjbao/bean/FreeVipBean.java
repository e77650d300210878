/*
 * Collects, as one mutable holder, text fields for identity, score, level and image values, a
 * nested AllCouponBean with a title, a text and a coupon list, a FreeVipPowerBean list, a
 * FreeVipLevelBean list and three separate FreeVipTaskBean lists. Accessors only read or overwrite
 * a field. The bean keeps no rule tying level_id to the level name, picture or the all_free_level
 * list, so callers must keep them consistent.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class FreeVipBean {

    private String uuid;
    private String signin_url;
    private String image;
    private String nickname;
    /**
     * total_score and level_id are Strings, so any numeric comparison, such as checking a score
     * against a level, must parse them first and handle a null or non-numeric value.
     */
    private String total_score;
    private String level_id;
    private String free_level_name;
    private String free_level_pic;
    private String free_level_dis;
    private String vip_img;
    /**
     * Starts null, so calling getAll_coupon().getCoupon() without a null check throws
     * NullPointerException when no coupon block was set.
     */
    private AllCouponBean all_coupon;
    private String sign_img;
    private String share_img;
    private List<FreeVipPowerBean> free_privilege;
    private List<FreeVipLevelBean> all_free_level;
    /**
     * The three mission lists share one element type but have separate accessors, so the list a
     * FreeVipTaskBean lands in is decided only by which setter is called.
     */
    private List<FreeVipTaskBean> mission1;
    private List<FreeVipTaskBean> mission2;
    private List<FreeVipTaskBean> mission3;

    public String getSignin_url() {
        return signin_url;
    }

    public void setSignin_url(String signin_url) {
        this.signin_url = signin_url;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getFree_level_name() {
        return free_level_name;
    }

    public void setFree_level_name(String free_level_name) {
        this.free_level_name = free_level_name;
    }

    public String getFree_level_pic() {
        return free_level_pic;
    }

    public void setFree_level_pic(String free_level_pic) {
        this.free_level_pic = free_level_pic;
    }

    public String getFree_level_dis() {
        return free_level_dis;
    }

    public void setFree_level_dis(String free_level_dis) {
        this.free_level_dis = free_level_dis;
    }

    public String getVip_img() {
        return vip_img;
    }

    public void setVip_img(String vip_img) {
        this.vip_img = vip_img;
    }

    public AllCouponBean getAll_coupon() {
        return all_coupon;
    }

    public void setAll_coupon(AllCouponBean all_coupon) {
        this.all_coupon = all_coupon;
    }

    public String getSign_img() {
        return sign_img;
    }

    public void setSign_img(String sign_img) {
        this.sign_img = sign_img;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public List<FreeVipPowerBean> getFree_privilege() {
        return free_privilege;
    }

    public void setFree_privilege(List<FreeVipPowerBean> free_privilege) {
        this.free_privilege = free_privilege;
    }

    public List<FreeVipLevelBean> getAll_free_level() {
        return all_free_level;
    }

    public void setAll_free_level(List<FreeVipLevelBean> all_free_level) {
        this.all_free_level = all_free_level;
    }

    /**
     * The mission accessors appear out of numeric order (3, 1, 2), but each reads and writes only
     * its own field.
     */
    public List<FreeVipTaskBean> getMission3() {
        return mission3;
    }

    public void setMission3(List<FreeVipTaskBean> mission3) {
        this.mission3 = mission3;
    }

    public List<FreeVipTaskBean> getMission1() {
        return mission1;
    }

    public void setMission1(List<FreeVipTaskBean> mission1) {
        this.mission1 = mission1;
    }

    public List<FreeVipTaskBean> getMission2() {
        return mission2;
    }

    public void setMission2(List<FreeVipTaskBean> mission2) {
        this.mission2 = mission2;
    }

    /**
     * Static nested, so it can be created without a FreeVipBean instance; it is linked to an outer
     * bean only when passed to setAll_coupon.
     */
    public static class AllCouponBean {
        private String title;
        private String dis;
        private List<CouponBean> coupon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDis() {
            return dis;
        }

        public void setDis(String dis) {
            this.dis = dis;
        }

        /**
         * Returns the stored CouponBean list directly, so edits made through it change this
         * object's list.
         */
        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<CouponBean> coupon) {
            this.coupon = coupon;
        }
    }
}
