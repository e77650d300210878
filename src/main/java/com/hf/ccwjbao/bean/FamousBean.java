/*
 * Groups several lists in one mutable holder: authors, shops, DumpBean items and four lists of
 * MenuBean. Each field is read and replaced only through its getter and setter, and none is
 * created by default.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class FamousBean {

    private List<AuthorBean> author_list;

    /**
     * The four MenuBean lists share one element type, so the type does not stop one list from
     * being passed where another was meant; only the setter a caller picks keeps them apart.
     */
    private List<MenuBean> filtrate;

    private List<MenuBean> intelligent;

    private List<MenuBean> author_grade;

    private List<MenuBean> tag_data;

    private List<DumpBean> dump_data;

    private List<ShopBean> shop_list;

    /**
     * Like every getter here, hands back the stored list reference, or null if the matching setter
     * was never called.
     */
    public List<ShopBean> getShop_list() {
        return shop_list;
    }

    public void setShop_list(List<ShopBean> shop_list) {
        this.shop_list = shop_list;
    }

    public List<DumpBean> getDump_data() {
        return dump_data;
    }

    public void setDump_data(List<DumpBean> dump_data) {
        this.dump_data = dump_data;
    }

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

    public List<AuthorBean> getAuthor_list() {
        return author_list;
    }

    public void setAuthor_list(List<AuthorBean> author_list) {
        this.author_list = author_list;
    }

    public List<MenuBean> getFiltrate() {
        return filtrate;
    }

    public void setFiltrate(List<MenuBean> filtrate) {
        this.filtrate = filtrate;
    }
}
