/*
 * Mutable holder for a VIP page: text fields for the user and the offer, plus five lists of nested
 * beans, all set and read through plain accessors. Getters return the stored field and setters
 * store the reference they get, so nothing is copied, defaulted or checked, and any field never
 * set reads as null. Privileges are held as VipAbleBean items, while coupon_list and
 * agreement_list share the CouponBean type.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class VipBean {
    //头像
    private String image;
    //昵称
    private String nickname;
    //手机号
    private String phone;
    //排号
    private String number;
    //是否vip
    private String is_vip;
    //到期日期
    private String due_date;
    //顶部背景图url
    private String image_top;
    //中间背景图url
    private String image_middle;
    //底部背景图url
    private String image_below;
    //商品id
    private String goods_id;
    //顶部价格（销售价格）
    private String fir_price;
    //原价
    private String ori_price;
    //中部标题
    private String middle_text;
    //中部价格
    private String middle_price;


    /**
     * Null until set; code that iterates it should check for null first, since no empty list is
     * supplied.
     */
    private List<VipAbleBean> privilege_list;
    private List<CouponBean> coupon_list;
    private List<BannerBean> below_list;
    private List<VipGoodsBean> vip_goods_list;
    private List<CouponBean> agreement_list;

    /**
     * Returns the date text exactly as stored; no parsing or time-zone handling is done here.
     */
    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Returns the flag as text, so a check for VIP status is a string comparison done by the
     * caller.
     */
    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage_top() {
        return image_top;
    }

    public void setImage_top(String image_top) {
        this.image_top = image_top;
    }

    public String getImage_middle() {
        return image_middle;
    }

    public void setImage_middle(String image_middle) {
        this.image_middle = image_middle;
    }

    public String getImage_below() {
        return image_below;
    }

    public void setImage_below(String image_below) {
        this.image_below = image_below;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Price is kept as a String; any arithmetic or formatting with it or ori_price must parse it
     * first.
     */
    public String getFir_price() {
        return fir_price;
    }

    public void setFir_price(String fir_price) {
        this.fir_price = fir_price;
    }

    public String getOri_price() {
        return ori_price;
    }

    public void setOri_price(String ori_price) {
        this.ori_price = ori_price;
    }

    public String getMiddle_text() {
        return middle_text;
    }

    public void setMiddle_text(String middle_text) {
        this.middle_text = middle_text;
    }

    public String getMiddle_price() {
        return middle_price;
    }

    public void setMiddle_price(String middle_price) {
        this.middle_price = middle_price;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public List<VipAbleBean> getPrivilege_list() {
        return privilege_list;
    }

    /**
     * Keeps the caller's list reference; later edits to that list show through this bean.
     */
    public void setPrivilege_list(List<VipAbleBean> privilege_list) {
        this.privilege_list = privilege_list;
    }

    public List<CouponBean> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponBean> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public List<BannerBean> getBelow_list() {
        return below_list;
    }

    public void setBelow_list(List<BannerBean> below_list) {
        this.below_list = below_list;
    }

    /**
     * Returns the live VipGoodsBean list or null; no empty list is substituted.
     */
    public List<VipGoodsBean> getVip_goods_list() {
        return vip_goods_list;
    }

    public void setVip_goods_list(List<VipGoodsBean> vip_goods_list) {
        this.vip_goods_list = vip_goods_list;
    }

    public List<CouponBean> getAgreement_list() {
        return agreement_list;
    }

    /**
     * Stores the given CouponBean list as is; passing null clears it.
     */
    public void setAgreement_list(List<CouponBean> agreement_list) {
        this.agreement_list = agreement_list;
    }
}
