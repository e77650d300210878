/*
 * Flat target for every author payload. It holds identity (uuid, author_uuid, author_im_username),
 * names and avatar, grade and tags, score and order figures, follower counts, shop and location
 * text, goods and price fields, and lists of order pictures, services and goods. Every value
 * except open and the lists is a String, so numbers and flags arrive as text. ShopHlvAdapter reads
 * nickname, image, grade_name and author_uuid.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

/**
 * One author (stylist), as listed, searched, chosen or shown on the author page; which fields
 * are filled depends on the response. open is not sent by the server: it says whether a list row
 * shows all of author_goods.
 */
public class AuthorBean {
    /**
     * uuid and author_uuid are two separate keys. ShopHlvAdapter sends author_uuid as the id for
     * AutherActivity, so code that navigates from a bean must read the field its response fills.
     */
    private String uuid;
    private String author_uuid;
    /**
     * author_im_username is a username string kept apart from the display names author_name and
     * nickname, which are themselves two separate keys.
     */
    private String author_im_username;
    private String author_name;
    private String nickname;
    private String image;
    private String grade;
    /**
     * grade and grade_name are separate fields. ShopHlvAdapter shows grade_name, so a response
     * that fills only grade leaves that label empty.
     */
    private String grade_name;
    private String tag_img;
    private String recent_name;
    private String personal_sign;
    private String obtain;
    /**
     * score, score_show, score_order and average_score are four independent keys with no
     * conversion between them. Each is text, such as "4.8", and needs parsing before any numeric
     * comparison.
     */
    private String score;
    private String score_show;
    private String score_order;
    private String average_score;
    /**
     * order, order_num and order_number are three distinct keys. Reading one that the response
     * does not send yields null, not "0".
     */
    private String order;
    private String order_num;
    private String order_number;
    /**
     * The same holds for fans_num and fans_count. follow_count and praise_count sit beside them as
     * text counts.
     */
    private String fans_num;
    private String fans_count;
    private String follow_count;
    private String praise_count;
    /**
     * is_follow is a String flag, not a boolean, so it is compared as text.
     */
    private String is_follow;
    /**
     * shop_name, region_name and dump_name are independent text fields, and none is derived from
     * another.
     */
    private String shop_name;
    private String region_name;
    private String dump_name;
    /**
     * distance is text as sent, with no unit conversion in this class.
     */
    private String distance;
    /**
     * These goods and price fields sit directly on the author, apart from the GoodsBean lists
     * below. Prices such as "88" stay text, so comparing price with org_price needs parsing.
     */
    private String goods_id;
    private String goods_count;
    private String tag_name;
    private String pic;
    private String price;
    private String org_price;
    private String group_num;
    private String group_price;
    private String author_content;
    /**
     * Lists stay null when their key is absent. No getter substitutes an empty list.
     */
    private List<String> order_pic;
    /**
     * service holds ServerTypeBean entries, the only list with that type. order_pic holds bare
     * strings.
     */
    private List<ServerTypeBean> service;
    /**
     * author_goods is the list that open governs in a row. goods_list is separate and unaffected
     * by open.
     */
    private List<GoodsBean> author_goods;
    private List<GoodsBean> goods_list;
    /**
     * As a primitive, open starts false on every new or parsed bean. Because it lives in the bean,
     * the state follows the item rather than the recycled row view.
     */
    private boolean open;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAuthor_uuid() {
        return author_uuid;
    }

    public void setAuthor_uuid(String author_uuid) {
        this.author_uuid = author_uuid;
    }

    public String getAuthor_im_username() {
        return author_im_username;
    }

    public void setAuthor_im_username(String author_im_username) {
        this.author_im_username = author_im_username;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getTag_img() {
        return tag_img;
    }

    public void setTag_img(String tag_img) {
        this.tag_img = tag_img;
    }

    public String getRecent_name() {
        return recent_name;
    }

    public void setRecent_name(String recent_name) {
        this.recent_name = recent_name;
    }

    public String getPersonal_sign() {
        return personal_sign;
    }

    public void setPersonal_sign(String personal_sign) {
        this.personal_sign = personal_sign;
    }

    public String getObtain() {
        return obtain;
    }

    public void setObtain(String obtain) {
        this.obtain = obtain;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore_show() {
        return score_show;
    }

    public void setScore_show(String score_show) {
        this.score_show = score_show;
    }

    public String getScore_order() {
        return score_order;
    }

    public void setScore_order(String score_order) {
        this.score_order = score_order;
    }

    public String getAverage_score() {
        return average_score;
    }

    public void setAverage_score(String average_score) {
        this.average_score = average_score;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(String praise_count) {
        this.praise_count = praise_count;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getDump_name() {
        return dump_name;
    }

    public void setDump_name(String dump_name) {
        this.dump_name = dump_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public String getAuthor_content() {
        return author_content;
    }

    public void setAuthor_content(String author_content) {
        this.author_content = author_content;
    }

    public List<String> getOrder_pic() {
        return order_pic;
    }

    public void setOrder_pic(List<String> order_pic) {
        this.order_pic = order_pic;
    }

    public List<ServerTypeBean> getService() {
        return service;
    }

    public void setService(List<ServerTypeBean> service) {
        this.service = service;
    }

    public List<GoodsBean> getAuthor_goods() {
        return author_goods;
    }

    public void setAuthor_goods(List<GoodsBean> author_goods) {
        this.author_goods = author_goods;
    }

    public List<GoodsBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsBean> goods_list) {
        this.goods_list = goods_list;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
