/*
 * Records one use of a card: a log id, a status code, the names and shop involved, the time, the
 * amount paid and the balance left, with no logic beyond accessors.
 */
package com.hf.ccwjbao.bean;

public class CardUseBean {
    private String log_id;
    /**
     * status is the only int field, so an unset status reads 0, while the string fields read null;
     * the meaning of each code is not defined here.
     */
    private int status;
    private String image;
    private String nickname;
    private String name;
    private String author;
    private String shop_name;
    /**
     * create_time is kept as the text it was given, with no date parsing.
     */
    private String create_time;
    /**
     * pay_price and balance are strings set independently, so balance is never recomputed from
     * pay_price here, and any sum needs parsing by the caller.
     */
    private String pay_price;
    private String balance;

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
