/*
 * Groups four BannerBean lists from one response, under the keys banner, new_user, middle and
 * list.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class ActIndexBean {
    /**
     * Each list is null when its key is missing, so screens must check before reading sizes. The
     * same BannerBean type serves all four lists.
     */
    private List<BannerBean> banner;
    private List<BannerBean> new_user;
    private List<BannerBean> middle;
    private List<BannerBean> list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<BannerBean> getNew_user() {
        return new_user;
    }

    public void setNew_user(List<BannerBean> new_user) {
        this.new_user = new_user;
    }

    public List<BannerBean> getMiddle() {
        return middle;
    }

    public void setMiddle(List<BannerBean> middle) {
        this.middle = middle;
    }

    public List<BannerBean> getList() {
        return list;
    }

    public void setList(List<BannerBean> list) {
        this.list = list;
    }
}
