/*
 * Holds one card's name, id, price, logo, count, detail texts, pledge, affix and validity as
 * Strings, with one getter and one setter each and no other logic. It shares these field names
 * with BoutCardBean, but here pledge is a single String rather than a list.
 */
package com.hf.ccwjbao.bean;

public class Card199Bean {

    private String card_name;
    private String id;
    /**
     * Price and count are text, so a caller that needs numbers has to parse them and handle null.
     */
    private String card_price;
    private String logo;
    private String total_count;
    private String new_detail_top_back;
    private String new_detail_below;
    private String pledge;
    private String affix;
    /**
     * The field name starts with a capital V; setValid_time assigns it directly since the
     * lowercase parameter does not clash with it.
     */
    private String Valid_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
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

    public String getNew_detail_below() {
        return new_detail_below;
    }

    public void setNew_detail_below(String new_detail_below) {
        this.new_detail_below = new_detail_below;
    }

    public String getNew_detail_top_back() {
        return new_detail_top_back;
    }

    public void setNew_detail_top_back(String new_detail_top_back) {
        this.new_detail_top_back = new_detail_top_back;
    }

    public String getAffix() {
        return affix;
    }

    public void setAffix(String affix) {
        this.affix = affix;
    }

    public String getValid_time() {
        return Valid_time;
    }

    public void setValid_time(String valid_time) {
        Valid_time = valid_time;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPledge() {
        return pledge;
    }

    public void setPledge(String pledge) {
        this.pledge = pledge;
    }
}
