/*
 * Holds option lists: one DumpBean list and five MenuBean lists under different names. Each
 * accessor only stores or returns a list reference, so a list given to a setter stays shared with
 * the caller, and an unset list reads as null.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class SelectDataBean {
    /**
     * The only list whose elements are DumpBean rather than MenuBean; this is the same element
     * type PostRewardBean uses for dump_lists.
     */
    private List<DumpBean> dump_data;
    private List<MenuBean> cut_data;
    private List<MenuBean> type;
    private List<MenuBean> intelligent;
    private List<MenuBean> author_grade;
    private List<MenuBean> tag_data;

    public List<MenuBean> getTag_data() {
        return tag_data;
    }

    public void setTag_data(List<MenuBean> tag_data) {
        this.tag_data = tag_data;
    }

    public List<MenuBean> getAuthor_grade() {
        return author_grade;
    }

    public void setAuthor_grade(List<MenuBean> author_grade) {
        this.author_grade = author_grade;
    }

    public List<MenuBean> getIntelligent() {
        return intelligent;
    }

    public void setIntelligent(List<MenuBean> intelligent) {
        this.intelligent = intelligent;
    }

    public List<DumpBean> getDump_data() {
        return dump_data;
    }

    public void setDump_data(List<DumpBean> dump_data) {
        this.dump_data = dump_data;
    }

    public List<MenuBean> getCut_data() {
        return cut_data;
    }

    public void setCut_data(List<MenuBean> cut_data) {
        this.cut_data = cut_data;
    }

    public List<MenuBean> getType() {
        return type;
    }

    public void setType(List<MenuBean> type) {
        this.type = type;
    }
}
