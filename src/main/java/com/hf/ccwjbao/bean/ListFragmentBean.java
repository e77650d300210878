/*
 * Groups a MenuBean list under type and an OrderBean list under group_data; both stay null until
 * their setters are called.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class ListFragmentBean {
    private List<MenuBean> type;
    private List<OrderBean> group_data;

    public List<MenuBean> getType() {
        return type;
    }

    public void setType(List<MenuBean> type) {
        this.type = type;
    }

    public List<OrderBean> getGroup_data() {
        return group_data;
    }

    public void setGroup_data(List<OrderBean> group_data) {
        this.group_data = group_data;
    }
}
