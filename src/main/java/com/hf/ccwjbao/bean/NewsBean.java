/*
 * Bundles article, post, tag and menu lists with two counts kept as Strings, each reachable only
 * through a plain getter and setter. Nothing is validated or defaulted, so unset lists come back
 * as null, and stored lists are shared with the caller rather than copied.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class NewsBean {
    private List<ArticleBean> article_list;
    /**
     * friends_list and friends both hold PostsBean items and are set separately; the bean does not
     * keep them in step.
     */
    private List<PostsBean> friends_list;
    private String message_count;
    private List<PostsBean> friends;
    private List<TagBean> tag_data;
    private List<MenuBean> type;
    /**
     * Text, not a number, and never recomputed from the size of either friends list.
     */
    private String friends_count;

    public String getFriends_count() {
        return friends_count;
    }

    public void setFriends_count(String friends_count) {
        this.friends_count = friends_count;
    }

    public List<MenuBean> getType() {
        return type;
    }

    public void setType(List<MenuBean> type) {
        this.type = type;
    }

    public List<PostsBean> getFriends() {
        return friends;
    }

    public void setFriends(List<PostsBean> friends) {
        this.friends = friends;
    }

    public String getMessage_count() {
        return message_count;
    }

    public void setMessage_count(String message_count) {
        this.message_count = message_count;
    }

    public List<TagBean> getTag_data() {
        return tag_data;
    }

    public void setTag_data(List<TagBean> tag_data) {
        this.tag_data = tag_data;
    }

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public List<PostsBean> getFriends_list() {
        return friends_list;
    }

    public void setFriends_list(List<PostsBean> friends_list) {
        this.friends_list = friends_list;
    }
}
