/*
 * Holds one list item that mixes author details, text and pictures, shop and goods references,
 * counters and flags for the viewer. Several facts come in two spellings: praises and
 * praise_count, comments and comment_count, views and view_num, is_praises and is_praise. Each is
 * its own field and nothing here copies one into the other, so a reader must use the one its data
 * actually fills. Every value is a String, flags included, and unset fields stay null.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class MCPBean {
    private String id;
    /**
     * collect_type and type are separate String fields, so any branching on them compares text,
     * and an absent value is null rather than a default.
     */
    private String collect_type;
    private String uuid;
    private String image;
    private String nickname;
    private String grade_name;
    /**
     * is_follow, is_collect and the praise flags are Strings, not booleans; a caller tests them by
     * string comparison and must treat null as unset.
     */
    private String is_follow;
    private String create_time;
    /**
     * distance is text as given, with no unit or formatting applied here.
     */
    private String distance;
    private String content;
    private String shop_id;
    private String shop_name;
    private String views;
    private String comments;
    private String praises;
    private String is_praises;
    /**
     * pic holds PicBean entries and is null, not empty, when never set.
     */
    private List<PicBean> pic;
    /**
     * goods_id can be set while goods stays null, and the other way round.
     */
    private String goods_id;
    private GoodsBean goods;
    private String type;
    private String title;
    /**
     * cover and video_pic are separate image Strings, and the caller decides which one a view
     * shows.
     */
    private String cover;
    private String video_pic;
    /**
     * view_num, praise_count and comment_count are counts as text, so raising one locally after a
     * like means parsing it, adding one and setting the new String back: "9" becomes 10 and is
     * stored as "10".
     */
    private String view_num;
    private String praise_count;
    private String comment_count;
    private String is_collect;
    private String is_praise;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCollect_type() {
        return collect_type;
    }

    public void setCollect_type(String collect_type) {
        this.collect_type = collect_type;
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

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getPraises() {
        return praises;
    }

    public void setPraises(String praises) {
        this.praises = praises;
    }

    public String getIs_praises() {
        return is_praises;
    }

    public void setIs_praises(String is_praises) {
        this.is_praises = is_praises;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(String praise_count) {
        this.praise_count = praise_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }
}
