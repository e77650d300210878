/*
 * Flat record for one block of a post's body. It holds a type string and fields for text, a sized
 * picture, a video with its cover and its own picture size, and a goods card. Every key the
 * response omits stays null, or 0 for the int sizes, so readers check before use.
 */
package com.hf.ccwjbao.bean;

public class ArticleContentBean {
    private String type;
    private String content;
    private String pic;
    /**
     * width and height are ints, unlike the String fields, and a missing size reads as 0. Any
     * ratio must guard against zero and cast to float, because 600 / 800 in int arithmetic is 0.
     */
    private int width;
    private int height;
    private String cover;
    private String video_pic;
    private String video_original_url;
    /**
     * This is a second size pair, kept apart from width and height. Both values also default to 0
     * when absent.
     */
    private int video_pic_width;
    private int video_pic_height;
    /**
     * goods_id is a String id, like every other id in these beans.
     */
    private String goods_id;
    private String name;
    private String image;
    private String summary;
    /**
     * price, market_price and vip_price are three separate Strings carried as sent, such as
     * "59.00", with no numeric checks. points is text as well.
     */
    private String price;
    private String market_price;
    private String vip_price;
    private String points;
    /**
     * shop_name is null unless the block's response includes that key.
     */
    private String shop_name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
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

    public String getVideo_original_url() {
        return video_original_url;
    }

    public void setVideo_original_url(String video_original_url) {
        this.video_original_url = video_original_url;
    }

    public int getVideo_pic_width() {
        return video_pic_width;
    }

    public void setVideo_pic_width(int video_pic_width) {
        this.video_pic_width = video_pic_width;
    }

    public int getVideo_pic_height() {
        return video_pic_height;
    }

    public void setVideo_pic_height(int video_pic_height) {
        this.video_pic_height = video_pic_height;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
