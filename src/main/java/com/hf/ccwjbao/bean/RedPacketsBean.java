/*
 * Holds a single red_bag String, which is null until setRed_bag is called.
 */
package com.hf.ccwjbao.bean;

public class RedPacketsBean {
    private String red_bag;

    public String getRed_bag() {
        return red_bag;
    }

    public void setRed_bag(String red_bag) {
        this.red_bag = red_bag;
    }
}
