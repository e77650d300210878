/*
 * Groups comments into four separate lists of CommentBean, each with its own getter and setter;
 * nothing here fills, filters or links them, and each list is null until set.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class AllComBean {

    /**
     * The lists are independent fields, so one comment may appear in more than one of them.
     */
    private List<CommentBean> all_list;
    private List<CommentBean> pic_list;
    private List<CommentBean> favorable_list;
    private List<CommentBean> bad_list;

    public List<CommentBean> getAll_list() {
        return all_list;
    }

    public void setAll_list(List<CommentBean> all_list) {
        this.all_list = all_list;
    }

    public List<CommentBean> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<CommentBean> pic_list) {
        this.pic_list = pic_list;
    }

    public List<CommentBean> getFavorable_list() {
        return favorable_list;
    }

    public void setFavorable_list(List<CommentBean> favorable_list) {
        this.favorable_list = favorable_list;
    }

    public List<CommentBean> getBad_list() {
        return bad_list;
    }

    public void setBad_list(List<CommentBean> bad_list) {
        this.bad_list = bad_list;
    }
}
