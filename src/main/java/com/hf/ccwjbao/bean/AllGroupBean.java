/*
 * Carries an author list and four MenuBean lists as plain fields with getters and setters and no
 * other logic; every field is null until its setter runs.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

/**
 * 所有团购列表
 */
public class AllGroupBean {

    /**
     * The author list uses AuthorBean while every other list uses MenuBean; the getters return the
     * stored list references without copying.
     */
    private List<AuthorBean> author_list;
    private List<MenuBean> nearby;
    private List<MenuBean> price_list;
    private List<MenuBean> author_grade;
    private List<MenuBean> intelligent;

    public List<AuthorBean> getAuthor_list() {
        return author_list;
    }

    public void setAuthor_list(List<AuthorBean> author_list) {
        this.author_list = author_list;
    }

    public List<MenuBean> getNearby() {
        return nearby;
    }

    public void setNearby(List<MenuBean> nearby) {
        this.nearby = nearby;
    }

    public List<MenuBean> getAuthor_grade() {
        return author_grade;
    }

    public void setAuthor_grade(List<MenuBean> author_grade) {
        this.author_grade = author_grade;
    }

    public List<MenuBean> getPrice_list() {
        return price_list;
    }

    public void setPrice_list(List<MenuBean> price_list) {
        this.price_list = price_list;
    }

    public List<MenuBean> getIntelligent() {
        return intelligent;
    }

    public void setIntelligent(List<MenuBean> intelligent) {
        this.intelligent = intelligent;
    }
}
