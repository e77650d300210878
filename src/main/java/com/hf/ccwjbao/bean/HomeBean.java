/*
 * Holds the home screen's data in one object: three String counters or flags and many lists, each
 * a different section such as banners, blocks, tags, posts, shops and menus. Every field is
 * private and snake_case with a plain getter and setter. Setters store the given reference as it
 * is, so a caller that changes a list it passed in changes what the getter returns. Fields that
 * are never set stay null, so each section list must be null-checked before use.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class HomeBean {
    /**
     * The counts and the vip field are Strings, not numbers, so a caller must parse them and
     * handle null or non-numeric text.
     */
    private String message_count;
    private String vip;
    private String count;
    private List<BannerBean> banner_data;
    /**
     * activity is a single BannerBean, unlike banner_data, which is a list of them.
     */
    private BannerBean activity;
    /**
     * block_one to block_four share the BlockBean type and differ only in which field holds them.
     */
    private List<BlockBean> block_one;
    private List<BlockBean> block_two;
    private List<BlockBean> block_three;
    private List<BlockBean> block_four;
    private List<TagBean> tag_data;
    /**
     * friends_list and friends_data both hold PostsBean lists, but they are separate fields and
     * nothing here keeps them in step.
     */
    private List<PostsBean> friends_list;
    private List<PostsBean> friends_data;
    private List<ShopBean> shop_list;
    private List<DumpBean> dump_data;
    /**
     * intelligent and cut_data reuse MenuBean, the same type used for filter and menu choices.
     */
    private List<MenuBean> intelligent;
    private List<MenuBean> cut_data;

    public String getMessage_count() {
        return message_count;
    }

    public void setMessage_count(String message_count) {
        this.message_count = message_count;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<BannerBean> getBanner_data() {
        return banner_data;
    }

    public void setBanner_data(List<BannerBean> banner_data) {
        this.banner_data = banner_data;
    }

    public BannerBean getActivity() {
        return activity;
    }

    public void setActivity(BannerBean activity) {
        this.activity = activity;
    }

    public List<BlockBean> getBlock_one() {
        return block_one;
    }

    public void setBlock_one(List<BlockBean> block_one) {
        this.block_one = block_one;
    }

    public List<BlockBean> getBlock_two() {
        return block_two;
    }

    public void setBlock_two(List<BlockBean> block_two) {
        this.block_two = block_two;
    }

    public List<BlockBean> getBlock_three() {
        return block_three;
    }

    public void setBlock_three(List<BlockBean> block_three) {
        this.block_three = block_three;
    }

    public List<BlockBean> getBlock_four() {
        return block_four;
    }

    public void setBlock_four(List<BlockBean> block_four) {
        this.block_four = block_four;
    }

    public List<TagBean> getTag_data() {
        return tag_data;
    }

    public void setTag_data(List<TagBean> tag_data) {
        this.tag_data = tag_data;
    }

    public List<PostsBean> getFriends_list() {
        return friends_list;
    }

    public void setFriends_list(List<PostsBean> friends_list) {
        this.friends_list = friends_list;
    }

    public List<PostsBean> getFriends_data() {
        return friends_data;
    }

    public void setFriends_data(List<PostsBean> friends_data) {
        this.friends_data = friends_data;
    }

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

    public List<MenuBean> getIntelligent() {
        return intelligent;
    }

    public void setIntelligent(List<MenuBean> intelligent) {
        this.intelligent = intelligent;
    }

    public List<MenuBean> getCut_data() {
        return cut_data;
    }

    public void setCut_data(List<MenuBean> cut_data) {
        this.cut_data = cut_data;
    }
}
