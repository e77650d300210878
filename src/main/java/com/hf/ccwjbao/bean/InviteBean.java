/*
 * Carries invite data: one inviter's identity and money totals, lists of people who joined, awards
 * and invites, and the text and links used for sharing. The same class is also the element type of
 * MyInviteBean's success, unfinished and normal lists, so one instance may have only a few fields
 * set and the rest left null. All values, amounts and counts included, are Strings with plain
 * getters and setters. Setters keep the given list reference rather than a copy.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class InviteBean {
    private String id;
    private String type;
    private String image;
    private String nickname;
    private String create_time;
    /**
     * order_price, income, cash_price, freeze_price and balance are amounts held as text; a caller
     * doing arithmetic must parse them, for example with new BigDecimal, and cope with null or
     * empty values.
     */
    private String order_price;
    private String income;
    private String cash_price;
    private String freeze_price;
    private String balance;
    /**
     * red_bag_count and join_count are counts stored as Strings; join_count is its own value and
     * is not derived here from join_list's size.
     */
    private String red_bag_count;
    private String join_count;
    private List<JoinListBean> join_list;
    private String qrcode;
    private String rule_detail;
    /**
     * These four share fields repeat the ones in MyInviteBean, and nothing copies one set into the
     * other.
     */
    private String share_title;
    private String share_content;
    private String share_pic;
    private String share_url;
    private String num;
    /**
     * invite_award holds AwardBean entries and invite_list holds UserBean entries, both types from
     * this same package.
     */
    private List<AwardBean> invite_award;
    private List<UserBean> invite_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCash_price() {
        return cash_price;
    }

    public void setCash_price(String cash_price) {
        this.cash_price = cash_price;
    }

    public String getFreeze_price() {
        return freeze_price;
    }

    public void setFreeze_price(String freeze_price) {
        this.freeze_price = freeze_price;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRed_bag_count() {
        return red_bag_count;
    }

    public void setRed_bag_count(String red_bag_count) {
        this.red_bag_count = red_bag_count;
    }

    public String getJoin_count() {
        return join_count;
    }

    public void setJoin_count(String join_count) {
        this.join_count = join_count;
    }

    public List<JoinListBean> getJoin_list() {
        return join_list;
    }

    public void setJoin_list(List<JoinListBean> join_list) {
        this.join_list = join_list;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getRule_detail() {
        return rule_detail;
    }

    public void setRule_detail(String rule_detail) {
        this.rule_detail = rule_detail;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public void setShare_pic(String share_pic) {
        this.share_pic = share_pic;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<AwardBean> getInvite_award() {
        return invite_award;
    }

    public void setInvite_award(List<AwardBean> invite_award) {
        this.invite_award = invite_award;
    }

    public List<UserBean> getInvite_list() {
        return invite_list;
    }

    public void setInvite_list(List<UserBean> invite_list) {
        this.invite_list = invite_list;
    }

    /**
     * One person on join_list: phone, nickname, image and a promotion_balance amount, all as
     * Strings. It is a static nested class, so it needs no InviteBean instance, and code outside
     * this file writes it as InviteBean.JoinListBean.
     */
    public static class JoinListBean {
        private String phone;
        private String nickname;
        private String image;
        private String promotion_balance;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getPromotion_balance() {
            return promotion_balance;
        }

        public void setPromotion_balance(String promotion_balance) {
            this.promotion_balance = promotion_balance;
        }
    }
}
