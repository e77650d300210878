/*
 * One post as parsed from the server, holding id, type, title and body text, several image fields,
 * the author nickname, counters, the viewer's collect and praise flags, and an ordered list of
 * ArticleContentBean blocks. ArticleDetailBean wraps it as post, next to comments and
 * recommendations.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class ArticleBean {
    private String id;
    /**
     * type is kept as the raw string sent. Each ArticleContentBean block carries its own separate
     * type.
     */
    private String type;
    private String title;
    private String content;
    /**
     * cover, video_pic and image are separate keys, and each is null unless the response sends
     * that exact key.
     */
    private String cover;
    private String video_pic;
    private String image;
    private String nickname;
    /**
     * Counts are Strings, such as "12" rather than 12, so arithmetic like adding one after a
     * praise needs parsing first.
     */
    private String view_num;
    private String praise_count;
    private String comment_count;
    /**
     * is_collect and is_praise are String flags too, not booleans.
     */
    private String is_collect;
    private String is_praise;
    /**
     * Holds the body blocks in display order. It is null when the response omits contents.
     */
    private List<ArticleContentBean> contents;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(String praise_count) {
        this.praise_count = praise_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public List<ArticleContentBean> getContents() {
        return contents;
    }

    public void setContents(List<ArticleContentBean> contents) {
        this.contents = contents;
    }
}
