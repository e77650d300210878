/*
 * Holds two String values, growth and upgrade, with plain accessors; nothing parses or compares
 * them, and unset values stay null.
 */
package com.hf.ccwjbao.bean;

public class TaskBean {
    private String growth;
    private String upgrade;

    public String getGrowth() {
        return growth;
    }

    public void setGrowth(String growth) {
        this.growth = growth;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(String upgrade) {
        this.upgrade = upgrade;
    }
}
