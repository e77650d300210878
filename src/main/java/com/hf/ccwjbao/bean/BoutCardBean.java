/*
 * Holds the data for one card entry of a shop: identifiers, names, pictures, prices, scores,
 * counts and texts, plus two nested lists. Every scalar value, prices, scores, counts and distance
 * included, is stored as a String, so any arithmetic or numeric comparison has to parse it first
 * and cope with null or non-numeric text. There is no logic beyond one getter and one setter per
 * field, and no field has a default value.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

/**
 * 会员商家
 */
public class BoutCardBean {

    /**
     * id, shop_id and card_id are three separate identifiers; getId returns only id.
     */
    private String id;
    private String shop_id;
    private String shop_name;
    private String card_id;
    private String card_name;
    private String pic;
    private String grade;
    private String low; //优惠
    /**
     * card_price and org_price are independent strings; this bean does not derive discount or low
     * from them, and nothing here keeps those values consistent.
     */
    private String card_price;
    private String org_price;
    private String discount;
    private String average_score;
    private String score;
    private String order_num;
    private String give;
    private String distance;
    private String total_count; //已领取
    private String affix;
    private String logo;
    /**
     * Capitalised field name; getValid_time and setValid_time are its accessors, and the setter
     * assigns it without this. because the parameter name differs in case.
     */
    private String Valid_time;
    private String new_detail_top_back;
    private String new_detail_below;
    /**
     * sold, total_count and order_num are three separate count fields, each set on its own.
     */
    private String sold;
    private String distance_rank;
    private String card_detail;

    /**
     * below_list holds BelowListBean items, each pairing a title with a detail text.
     */
    private List<BelowListBean> below_list;
    /**
     * Unlike BCBBean and Card199Bean, pledge here is a list of BannerBean rather than a String, so
     * it cannot be copied directly between them.
     */
    private List<BannerBean> pledge;

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getCard_price() {
        return card_price;
    }

    public void setCard_price(String card_price) {
        this.card_price = card_price;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public String getDistance_rank() {
        return distance_rank;
    }

    public void setDistance_rank(String distance_rank) {
        this.distance_rank = distance_rank;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOrg_price() {
        return org_price;
    }

    public void setOrg_price(String org_price) {
        this.org_price = org_price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getAverage_score() {
        return average_score;
    }

    public void setAverage_score(String average_score) {
        this.average_score = average_score;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getAffix() {
        return affix;
    }

    public void setAffix(String affix) {
        this.affix = affix;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getValid_time() {
        return Valid_time;
    }

    public void setValid_time(String valid_time) {
        Valid_time = valid_time;
    }

    public String getGive() {
        return give;
    }

    public void setGive(String give) {
        this.give = give;
    }

    public String getNew_detail_top_back() {
        return new_detail_top_back;
    }

    public void setNew_detail_top_back(String new_detail_top_back) {
        this.new_detail_top_back = new_detail_top_back;
    }

    public String getNew_detail_below() {
        return new_detail_below;
    }

    public void setNew_detail_below(String new_detail_below) {
        this.new_detail_below = new_detail_below;
    }

    public List<BannerBean> getPledge() {
        return pledge;
    }

    public void setPledge(List<BannerBean> pledge) {
        this.pledge = pledge;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCard_detail() {
        return card_detail;
    }

    public void setCard_detail(String card_detail) {
        this.card_detail = card_detail;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public List<BelowListBean> getBelow_list() {
        return below_list;
    }

    public void setBelow_list(List<BelowListBean> below_list) {
        this.below_list = below_list;
    }

    /**
     * Static nested class, so it is created without a BoutCardBean instance; it only pairs a title
     * with a detail string.
     */
    public static class BelowListBean {
        private String title;
        private String detail;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
