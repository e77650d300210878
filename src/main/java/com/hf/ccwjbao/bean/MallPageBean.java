/*
 * Holds the parts of one mall page as plain properties: banner and block lists, categories,
 * brands, several goods lists, one goods_data item, a comment and similar goods. Every method only
 * reads or replaces one field, so nothing is computed or validated here, and any field left unset
 * stays null. Setters keep the caller's reference rather than copying it, so later changes to a
 * list passed in show through the getters.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class MallPageBean {
    /**
     * Kept as a String, not a number, so code that needs a count must parse it and handle null or
     * non-numeric text itself.
     */
    private String message_count;

    private String vip_entry;
    private List<BannerBean> banner;
    /**
     * Uses the same BannerBean element type as banner, so items from the two lists are
     * interchangeable and differ only in which property carries them.
     */
    private List<BannerBean> block;
    private List<CategoryBean> category_list;
    private List<MallGoodsBean> goods;
    private List<MallGoodsBean> new_goods;
    private List<MallGoodsBean> hot_goods;
    private List<BrandBean> brand;
    /**
     * A single item, unlike the other MallGoodsBean properties, which are all lists.
     */
    private MallGoodsBean goods_data;
    private CommentBean comment;
    private List<MallGoodsBean> similarity_data;


    public String getMessage_count() {
        return message_count;
    }

    public void setMessage_count(String message_count) {
        this.message_count = message_count;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<CategoryBean> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<CategoryBean> category_list) {
        this.category_list = category_list;
    }

    public List<MallGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<MallGoodsBean> goods) {
        this.goods = goods;
    }

    public List<BannerBean> getBlock() {
        return block;
    }

    public void setBlock(List<BannerBean> block) {
        this.block = block;
    }

    public List<MallGoodsBean> getNew_goods() {
        return new_goods;
    }

    public void setNew_goods(List<MallGoodsBean> new_goods) {
        this.new_goods = new_goods;
    }

    public List<MallGoodsBean> getHot_goods() {
        return hot_goods;
    }

    public void setHot_goods(List<MallGoodsBean> hot_goods) {
        this.hot_goods = hot_goods;
    }

    public List<BrandBean> getBrand() {
        return brand;
    }

    public void setBrand(List<BrandBean> brand) {
        this.brand = brand;
    }

    public MallGoodsBean getGoods_data() {
        return goods_data;
    }

    public void setGoods_data(MallGoodsBean goods_data) {
        this.goods_data = goods_data;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public List<MallGoodsBean> getSimilarity_data() {
        return similarity_data;
    }

    public void setSimilarity_data(List<MallGoodsBean> similarity_data) {
        this.similarity_data = similarity_data;
    }

    public String getVip_entry() {
        return vip_entry;
    }

    public void setVip_entry(String vip_entry) {
        this.vip_entry = vip_entry;
    }
}
