/*
 * Collects the data for one order screen: the service and shop, several price variants, group-mode
 * settings, the user's points and balance, and a coupon list. The same class is also the element
 * type of group_list, where only the group-mode fields are filled. A caller reading an entry
 * should not expect the shop or price fields there.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

/**
 * Data for placing a group-buy or plain service order; each entry of group_list is one group
 * mode (id, name, group_num, group_price).
 */
public class GroupBean {
    private String id;
    private String name;
    private String pic;
    private String tag_name;
    private String goods_name;
    private String shop_name;
    private String address;
    /**
     * distance is stored as text exactly as given; no unit or formatting is applied here.
     */
    private String distance;
    /**
     * phone is a plain string with no format check.
     */
    private String phone;
    /**
     * price, org_price, dis_price, activity_price and group_price are five separate strings. None
     * is derived from another, and the bean chooses none of them, so the caller decides which
     * price applies.
     */
    private String price;
    private String org_price;
    private String dis_price;
    private String activity_price;
    /**
     * is_activity_type is a string flag, so testing it means comparing text; its values are not
     * defined here.
     */
    private String is_activity_type;
    /**
     * group_mode_id on the outer bean is separate from the id of each group_list entry, and
     * nothing here keeps the two matched.
     */
    private String group_mode_id;
    /**
     * group_num and group_price are numeric text. In an entry with group_num "3" and group_price
     * "29.9", both must be parsed before any arithmetic.
     */
    private String group_num;
    private String group_price;
    /**
     * points_probability and user_points sit beside user_balance with no logic that combines them,
     * so any points or balance deduction is computed by the caller after parsing.
     */
    private String points_probability;
    private String user_points;
    private String user_balance;
    /**
     * group_list holds entries of this same class and is null until set, so check it before
     * iterating.
     */
    private List<GroupBean> group_list;
    /**
     * coupon_list holds CouponBean entries and is null, not empty, when it was never set.
     */
    private List<CouponBean> coupon_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrg_price() {
        return org_price;
    }

    public void setOrg_price(String org_price) {
        this.org_price = org_price;
    }

    public String getDis_price() {
        return dis_price;
    }

    public void setDis_price(String dis_price) {
        this.dis_price = dis_price;
    }

    public String getActivity_price() {
        return activity_price;
    }

    public void setActivity_price(String activity_price) {
        this.activity_price = activity_price;
    }

    public String getIs_activity_type() {
        return is_activity_type;
    }

    public void setIs_activity_type(String is_activity_type) {
        this.is_activity_type = is_activity_type;
    }

    public String getGroup_mode_id() {
        return group_mode_id;
    }

    public void setGroup_mode_id(String group_mode_id) {
        this.group_mode_id = group_mode_id;
    }

    public String getGroup_num() {
        return group_num;
    }

    public void setGroup_num(String group_num) {
        this.group_num = group_num;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getPoints_probability() {
        return points_probability;
    }

    public void setPoints_probability(String points_probability) {
        this.points_probability = points_probability;
    }

    public String getUser_points() {
        return user_points;
    }

    public void setUser_points(String user_points) {
        this.user_points = user_points;
    }

    public String getUser_balance() {
        return user_balance;
    }

    public void setUser_balance(String user_balance) {
        this.user_balance = user_balance;
    }

    public List<GroupBean> getGroup_list() {
        return group_list;
    }

    public void setGroup_list(List<GroupBean> group_list) {
        this.group_list = group_list;
    }

    public List<CouponBean> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponBean> coupon_list) {
        this.coupon_list = coupon_list;
    }
}
