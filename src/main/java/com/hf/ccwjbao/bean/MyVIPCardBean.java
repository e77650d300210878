/*
 * Holds two independently set VIPCardBean lists; nothing here moves cards between them or keeps
 * them disjoint, so that split must come from whoever fills the bean.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class MyVIPCardBean {
    private List<VIPCardBean> usable_list;
    private List<VIPCardBean> overdue_list;

    public List<VIPCardBean> getUsable_list() {
        return usable_list;
    }

    public void setUsable_list(List<VIPCardBean> usable_list) {
        this.usable_list = usable_list;
    }

    public List<VIPCardBean> getOverdue_list() {
        return overdue_list;
    }

    public void setOverdue_list(List<VIPCardBean> overdue_list) {
        this.overdue_list = overdue_list;
    }
}
