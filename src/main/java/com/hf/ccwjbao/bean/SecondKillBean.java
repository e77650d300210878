/*
 * Self-nesting bean of Strings: an instance carries its own id, times, status and picture fields.
 * Through lists it can hold further SecondKillBean instances, and each of those may carry
 * goods_lists of GoodsBean. Every scalar value, including times and status, is a String, so
 * ordering or comparing them needs parsing by the caller.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class SecondKillBean {
    private String id;
    private String activity_id;
    /**
     * Same type as the enclosing class, so instances form a tree of any depth. Code that walks it
     * recursively must stop at a null list, and it would never end if an instance were placed
     * inside its own subtree.
     */
    private List<SecondKillBean> lists;
    private List<GoodsBean> goods_lists;
    private String phone;
    private String pic;
    private String session_name;
    private String session_time;
    private String start_time;
    /**
     * status and status_name are set separately, and nothing here keeps them in step.
     */
    private String status;
    private String status_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public List<SecondKillBean> getLists() {
        return lists;
    }

    public void setLists(List<SecondKillBean> lists) {
        this.lists = lists;
    }

    public List<GoodsBean> getGoods_lists() {
        return goods_lists;
    }

    public void setGoods_lists(List<GoodsBean> goods_lists) {
        this.goods_lists = goods_lists;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSession_name() {
        return session_name;
    }

    public void setSession_name(String session_name) {
        this.session_name = session_name;
    }

    public String getSession_time() {
        return session_time;
    }

    public void setSession_time(String session_time) {
        this.session_time = session_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }
}
