/*
 * Holds a flat set of goods, shop, price, validity and points values as strings. There is no
 * behavior beyond the accessors, and no field is derived from another.
 */
package com.hf.ccwjbao.bean;

public class CPOBean {
    /**
     * pic and image are separate fields with no fallback between them, so a caller must read the
     * one that was filled.
     */
    private String pic;
    private String image;
    private String grade;
    private String goods_name;
    /**
     * dis_price, grade, score and the points fields are numbers kept as strings, so any arithmetic
     * on them needs parsing, which throws on null or non-numeric text.
     */
    private String dis_price;
    private String nickname;
    private String score;
    private String order_num;
    private String shop_name;
    /**
     * valid_time is kept as text, and no date parsing or range check happens here.
     */
    private String valid_time;
    private String user_points;
    /**
     * points_probability is stored beside user_points, but nothing here combines the two; any
     * calculation from them is done by the caller after parsing both.
     */
    private String points_probability;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getDis_price() {
        return dis_price;
    }

    public void setDis_price(String dis_price) {
        this.dis_price = dis_price;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getValid_time() {
        return valid_time;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public String getUser_points() {
        return user_points;
    }

    public void setUser_points(String user_points) {
        this.user_points = user_points;
    }

    public String getPoints_probability() {
        return points_probability;
    }

    public void setPoints_probability(String points_probability) {
        this.points_probability = points_probability;
    }
}
