/*
 * Pairs a balance, kept as text, with a list of RedPacketsBean; the setter stores the caller's
 * list reference, so the two share any later changes.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class MyRedBean {
    private String red_balance;
    private List<RedPacketsBean> red_list;

    public String getRed_balance() {
        return red_balance;
    }

    public void setRed_balance(String red_balance) {
        this.red_balance = red_balance;
    }

    public List<RedPacketsBean> getRed_list() {
        return red_list;
    }

    public void setRed_list(List<RedPacketsBean> red_list) {
        this.red_list = red_list;
    }
}
