/*
 * Aggregates one author page response: the AuthorBean, the shop, comments, a goods list, a page of
 * the author's posts in FriendsDataBean, a telephone string, and share text, picture and url. Each
 * part is held separately, so a missing key leaves only that part null.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class AuthorDetailBean {
    private AuthorBean author_data;
    private ShopBean shop_data;
    private CommentsBean comments_data;
    private List<GoodsBean> goods_data;
    private FriendsDataBean friends_data;
    /**
     * tel is text as sent. No formatting or validation happens here.
     */
    private String tel;
    /**
     * The three share fields use camelCase while share_url uses an underscore, so each must be
     * read by its own name. All four are null when the response carries no share data.
     */
    private String shareTitle;
    private String shareContent;
    private String sharePic;
    private String share_url;

    public AuthorBean getAuthor_data() {
        return author_data;
    }

    public void setAuthor_data(AuthorBean author_data) {
        this.author_data = author_data;
    }

    public ShopBean getShop_data() {
        return shop_data;
    }

    public void setShop_data(ShopBean shop_data) {
        this.shop_data = shop_data;
    }

    public CommentsBean getComments_data() {
        return comments_data;
    }

    public void setComments_data(CommentsBean comments_data) {
        this.comments_data = comments_data;
    }

    public List<GoodsBean> getGoods_data() {
        return goods_data;
    }

    public void setGoods_data(List<GoodsBean> goods_data) {
        this.goods_data = goods_data;
    }

    public FriendsDataBean getFriends_data() {
        return friends_data;
    }

    public void setFriends_data(FriendsDataBean friends_data) {
        this.friends_data = friends_data;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * One page of the author's posts; count is the total, "0" when there are none.
     */
    public static class FriendsDataBean {
        /**
         * The total stays text, so a zero check compares against "0" or parses first. data holds
         * only the page sent, so its size can be smaller than count.
         */
        private String count;
        private List<PostsBean> data;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<PostsBean> getData() {
            return data;
        }

        public void setData(List<PostsBean> data) {
            this.data = data;
        }
    }
}
