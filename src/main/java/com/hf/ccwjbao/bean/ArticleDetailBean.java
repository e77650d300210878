/*
 * Bundles one post with its comment list, recommended PostsBean entries and a ShareBean, all read
 * from a single detail response.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class ArticleDetailBean {
    private ArticleBean post;
    /**
     * Both lists are null, not empty, when their key is missing, so callers check before binding
     * them to adapters.
     */
    private List<CommentBean> comment;
    private List<PostsBean> recommend;
    private ShareBean share;

    public ArticleBean getPost() {
        return post;
    }

    public void setPost(ArticleBean post) {
        this.post = post;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public List<PostsBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<PostsBean> recommend) {
        this.recommend = recommend;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }
}
