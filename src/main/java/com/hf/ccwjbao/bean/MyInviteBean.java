/*
 * Holds the invite summary: four money amounts as Strings, three InviteBean lists split by state,
 * and the share title, content, picture and link. Each list entry is a full InviteBean, so entries
 * carry every InviteBean field even though only some may be filled. Setters store the given
 * references, and unset lists are null rather than empty.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class MyInviteBean {
    /**
     * balance, income, cash_price and freeze_price are text amounts. A caller summing "10.50" and
     * "2.25" to get 12.75 has to parse each one first, since String + joins them into "10.502.25".
     */
    private String balance;
    private String income;
    private String cash_price;
    private String freeze_price;
    /**
     * success_list, unfinished_list and normal_list are kept separately, and nothing here moves an
     * invite between them.
     */
    private List<InviteBean> success_list;
    private List<InviteBean> unfinished_list;
    private List<InviteBean> normal_list;
    private String share_title;
    private String share_content;
    private String share_pic;
    private String share_url;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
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

    public List<InviteBean> getSuccess_list() {
        return success_list;
    }

    public void setSuccess_list(List<InviteBean> success_list) {
        this.success_list = success_list;
    }

    public List<InviteBean> getUnfinished_list() {
        return unfinished_list;
    }

    public void setUnfinished_list(List<InviteBean> unfinished_list) {
        this.unfinished_list = unfinished_list;
    }

    public List<InviteBean> getNormal_list() {
        return normal_list;
    }

    public void setNormal_list(List<InviteBean> normal_list) {
        this.normal_list = normal_list;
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
}
