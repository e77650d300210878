/*
 * Holds one list of authors and four lists of MenuBean under separate names; it has no logic
 * beyond paired getters and setters, and every field stays null until its setter is called.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class AFBean {

    private List<AuthorBean> author_list;
    /**
     * Getters hand back the stored list itself, so changing the returned list changes this bean's
     * contents.
     */
    private List<MenuBean> nearby;
    private List<MenuBean> intelligent;
    private List<MenuBean> author_grade;
    private List<MenuBean> filtrate;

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

    public List<MenuBean> getIntelligent() {
        return intelligent;
    }

    public void setIntelligent(List<MenuBean> intelligent) {
        this.intelligent = intelligent;
    }

    public List<MenuBean> getAuthor_grade() {
        return author_grade;
    }

    public void setAuthor_grade(List<MenuBean> author_grade) {
        this.author_grade = author_grade;
    }

    public List<MenuBean> getFiltrate() {
        return filtrate;
    }

    public void setFiltrate(List<MenuBean> filtrate) {
        this.filtrate = filtrate;
    }
}
