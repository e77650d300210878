/*
 * Large mutable bean for one shop. Scalar values are all Strings, and nested data sits in lists of
 * AuthorBean, VIPCardBean, CommentBean, PostsBean, GoodsBean, PackageBean and MenuBean, plus plain
 * String lists. Every accessor just stores or returns a reference, so lists passed in stay shared
 * with the caller. Unlike Product and Shang, it does not implement Serializable. Several String
 * count fields sit beside lists, such as goods_count beside goods_list, but nothing here keeps a
 * count equal to a list's size.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class ShopBean {
    /**
     * activity_data, service_tag and son_pic are lists of plain Strings, whereas tag_name holds
     * MenuBean objects.
     */
    private List<String> activity_data;
    private String address;
    private List<AuthorBean> author_data;
    /**
     * average_score, score and score_order are all Strings, so any sorting or averaging must parse
     * them and cope with null or non-numeric values.
     */
    private String average_score;
    /**
     * better_percent and good_percent are separate String fields, each set on its own.
     */
    private String better_percent;
    /**
     * card_list and hair_data both hold VIPCardBean items but are distinct lists; filling one
     * leaves the other null.
     */
    private List<VIPCardBean> card_list;
    private String data_count;
    /**
     * distance is text, so no unit or number format is enforced here.
     */
    private String distance;
    private String dump_name;
    /**
     * evaluate_count is not derived from evaluate_list; the two are set separately.
     */
    private String evaluate_count;
    private List<CommentBean> evaluate_list;
    private String fans_count;
    private String friends_count;
    private List<PostsBean> friends_data;
    private String good_percent;
    /**
     * goods_count and group_goods_count are stored independently of goods_list and group_data, so
     * a caller should not assume a count matches a list's size.
     */
    private String goods_count;
    private List<GoodsBean> goods_list;
    private String group_count;
    /**
     * group_data and goods_list share the GoodsBean type, so the list an item sits in is the only
     * thing here that separates the two groups.
     */
    private List<GoodsBean> group_data;
    private String group_goods_count;
    private List<VIPCardBean> hair_data;
    /**
     * id, shop_id and uuid are three separate String identifiers with no link between them in this
     * class.
     */
    private String id;
    /**
     * lat and lng are Strings, so map or distance code must parse them and handle null when the
     * setter was never called.
     */
    private String lat;
    private String lng;
    /**
     * order_num is text, so comparing it numerically needs parsing.
     */
    private String order_num;
    private List<PackageBean> package_data;
    private String pic;
    private String price;
    private String score;
    private String score_order;
    private List<String> service_tag;
    /**
     * shareContent, sharePic and shareTitle use camelCase while share_url uses an underscore;
     * renaming any of them breaks code that binds these fields by name.
     */
    private String shareContent;
    private String sharePic;
    private String shareTitle;
    private String share_url;
    /**
     * shop_data is another ShopBean, so instances can nest. A recursive walk must stop at null,
     * and setting an object as its own shop_data would make such a walk never end.
     */
    private ShopBean shop_data;
    private List<String> son_pic;
    private String shop_id;
    private String shop_name;
    private String superscript;
    private String tag_img;
    private List<MenuBean> tag_name;
    private String tel;
    private String user_im_username;
    private String uuid;

    public List<String> getActivity_data() {
        return activity_data;
    }

    public void setActivity_data(List<String> activity_data) {
        this.activity_data = activity_data;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<AuthorBean> getAuthor_data() {
        return author_data;
    }

    public void setAuthor_data(List<AuthorBean> author_data) {
        this.author_data = author_data;
    }

    public String getAverage_score() {
        return average_score;
    }

    public void setAverage_score(String average_score) {
        this.average_score = average_score;
    }

    public String getBetter_percent() {
        return better_percent;
    }

    public void setBetter_percent(String better_percent) {
        this.better_percent = better_percent;
    }

    public List<VIPCardBean> getCard_list() {
        return card_list;
    }

    public void setCard_list(List<VIPCardBean> card_list) {
        this.card_list = card_list;
    }

    public String getData_count() {
        return data_count;
    }

    public void setData_count(String data_count) {
        this.data_count = data_count;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDump_name() {
        return dump_name;
    }

    public void setDump_name(String dump_name) {
        this.dump_name = dump_name;
    }

    public String getEvaluate_count() {
        return evaluate_count;
    }

    public void setEvaluate_count(String evaluate_count) {
        this.evaluate_count = evaluate_count;
    }

    public List<CommentBean> getEvaluate_list() {
        return evaluate_list;
    }

    public void setEvaluate_list(List<CommentBean> evaluate_list) {
        this.evaluate_list = evaluate_list;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getFriends_count() {
        return friends_count;
    }

    public void setFriends_count(String friends_count) {
        this.friends_count = friends_count;
    }

    public List<PostsBean> getFriends_data() {
        return friends_data;
    }

    public void setFriends_data(List<PostsBean> friends_data) {
        this.friends_data = friends_data;
    }

    public String getGood_percent() {
        return good_percent;
    }

    public void setGood_percent(String good_percent) {
        this.good_percent = good_percent;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public List<GoodsBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsBean> goods_list) {
        this.goods_list = goods_list;
    }

    public String getGroup_count() {
        return group_count;
    }

    public void setGroup_count(String group_count) {
        this.group_count = group_count;
    }

    public List<GoodsBean> getGroup_data() {
        return group_data;
    }

    public void setGroup_data(List<GoodsBean> group_data) {
        this.group_data = group_data;
    }

    public String getGroup_goods_count() {
        return group_goods_count;
    }

    public void setGroup_goods_count(String group_goods_count) {
        this.group_goods_count = group_goods_count;
    }

    public List<VIPCardBean> getHair_data() {
        return hair_data;
    }

    public void setHair_data(List<VIPCardBean> hair_data) {
        this.hair_data = hair_data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public List<PackageBean> getPackage_data() {
        return package_data;
    }

    /**
     * Like every setter here, this keeps the caller's list rather than a copy, so later adds or
     * removes by the caller change what getPackage_data returns.
     */
    public void setPackage_data(List<PackageBean> package_data) {
        this.package_data = package_data;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore_order() {
        return score_order;
    }

    public void setScore_order(String score_order) {
        this.score_order = score_order;
    }

    public List<String> getService_tag() {
        return service_tag;
    }

    public void setService_tag(List<String> service_tag) {
        this.service_tag = service_tag;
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

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public ShopBean getShop_data() {
        return shop_data;
    }

    /**
     * Stores the reference only, so the nested shop stays shared with whoever passed it in.
     */
    public void setShop_data(ShopBean shop_data) {
        this.shop_data = shop_data;
    }

    public List<String> getSon_pic() {
        return son_pic;
    }

    public void setSon_pic(List<String> son_pic) {
        this.son_pic = son_pic;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getSuperscript() {
        return superscript;
    }

    public void setSuperscript(String superscript) {
        this.superscript = superscript;
    }

    public String getTag_img() {
        return tag_img;
    }

    public void setTag_img(String tag_img) {
        this.tag_img = tag_img;
    }

    public List<MenuBean> getTag_name() {
        return tag_name;
    }

    public void setTag_name(List<MenuBean> tag_name) {
        this.tag_name = tag_name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUser_im_username() {
        return user_im_username;
    }

    public void setUser_im_username(String user_im_username) {
        this.user_im_username = user_im_username;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
