/*
 * Holds one post for a multi-type list: mostly text fields, plus nested comments, goods, pictures
 * and ranking blocks, all stored and returned unchanged. getItemType fulfils MultiItemEntity,
 * which the BaseRecyclerViewAdapterHelper multi-type adapters use to choose each item's layout.
 * The type starts at 1 and changes only through setItemType. firstPicUrl is the one derived value:
 * it reads the original address of the first PicBean in pic.
 */
package com.hf.ccwjbao.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * itemType is not sent by the server: posts parsed from JSON are type 1 (a post row), and
 * the code sets 2 on the extra bean that carries the ranking row.
 */
public class PostsBean implements MultiItemEntity {
    private String comments;
    /**
     * comments is a String kept apart from comments_list. No code here sets the count from the
     * list's size, so the two can disagree.
     */
    private List<CommentBean> comments_list;
    private String content;
    private String create_time;
    private String distance;
    /**
     * goods and goods_id are independent, and neither is filled from the other.
     */
    private GoodsBean goods;
    private String goods_id;
    private String grade;
    private String grade_name;
    private String growth;
    private String id;
    private String image;
    /**
     * Flags from is_advertise to is_praises are Strings, not booleans. An unset flag is null, so
     * comparisons should call equals on a constant to avoid a NullPointerException.
     */
    private String is_advertise;
    private String is_collect;
    private String is_follow;
    private String is_praises;
    private String issue_uuid;
    private String join_id;
    private String nickname;
    /**
     * The list that firstPicUrl reads; only index 0 is used there, and the rest is simply returned
     * by getPic.
     */
    private List<PicBean> pic;
    private String praises;
    private String price;
    /**
     * The only BlockBean list here. Like the other lists, it is stored and returned by reference
     * and is null until set.
     */
    private List<BlockBean> ranks;
    private String shareContent;
    private String sharePic;
    /**
     * sharePic is a separate field from firstPicUrl(); nothing here fills it from the pictures.
     */
    private String shareTitle;
    private String share_url;
    private String shop_address;
    private String shop_id;
    private String shop_name;
    private String time;
    private String title;
    private String type;
    private String upgrade;
    private String url;
    private String uuid;
    private String views;
    /**
     * The initialiser runs on construction, so every instance reads 1 until setItemType is called.
     * Changing this default would change the layout of every post that is never given a type
     * explicitly.
     */
    private int itemType = 1;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public List<CommentBean> getComments_list() {
        return comments_list;
    }

    public void setComments_list(List<CommentBean> comments_list) {
        this.comments_list = comments_list;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getGrowth() {
        return growth;
    }

    public void setGrowth(String growth) {
        this.growth = growth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIs_advertise() {
        return is_advertise;
    }

    public void setIs_advertise(String is_advertise) {
        this.is_advertise = is_advertise;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getIs_praises() {
        return is_praises;
    }

    public void setIs_praises(String is_praises) {
        this.is_praises = is_praises;
    }

    public String getIssue_uuid() {
        return issue_uuid;
    }

    public void setIssue_uuid(String issue_uuid) {
        this.issue_uuid = issue_uuid;
    }

    public String getJoin_id() {
        return join_id;
    }

    public void setJoin_id(String join_id) {
        this.join_id = join_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    /** The first picture's address, the share image of a post; empty for a post with no pictures. */
    public String firstPicUrl() {
        // The null test runs before isEmpty, so a post whose pic was never set returns "" instead
        // of throwing. With pic holding [a, b], it returns a's original_url, which the one-address
        // PicBean constructor makes equal to its url. The result can still be null if the first
        // picture's original_url was never set.
        return pic == null || pic.isEmpty() ? "" : pic.get(0).getOriginal_url();
    }

    public String getPraises() {
        return praises;
    }

    public void setPraises(String praises) {
        this.praises = praises;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<BlockBean> getRanks() {
        return ranks;
    }

    public void setRanks(List<BlockBean> ranks) {
        this.ranks = ranks;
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

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(String upgrade) {
        this.upgrade = upgrade;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    /**
     * Returns the stored type, which is 1 unless setItemType has changed it.
     */
    public int getItemType() {
        return itemType;
    }

    /**
     * Accepts any int. Nothing here limits it to 1 or 2, so the adapter receives whatever value is
     * stored.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
