/*
 * Pairs a list of AuthorBean with one SelectDataBean; both stay null until set and are not linked
 * to each other here.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class FamousAuthorBean {
    private List<AuthorBean> author;
    private SelectDataBean select_data;

    public List<AuthorBean> getAuthor() {
        return author;
    }

    public void setAuthor(List<AuthorBean> author) {
        this.author = author;
    }

    public SelectDataBean getSelect_data() {
        return select_data;
    }

    public void setSelect_data(SelectDataBean select_data) {
        this.select_data = select_data;
    }
}
