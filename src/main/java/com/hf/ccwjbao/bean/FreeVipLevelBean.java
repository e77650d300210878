/*
 * Holds one level's id, name and picture as strings that stay null until set. It is the element
 * type of FreeVipLevelbagBean's bag list.
 */
package com.hf.ccwjbao.bean;

public class FreeVipLevelBean {
    private String id;
    private String free_level_name;
    private String free_level_pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFree_level_name() {
        return free_level_name;
    }

    public void setFree_level_name(String free_level_name) {
        this.free_level_name = free_level_name;
    }

    public String getFree_level_pic() {
        return free_level_pic;
    }

    public void setFree_level_pic(String free_level_pic) {
        this.free_level_pic = free_level_pic;
    }
}
