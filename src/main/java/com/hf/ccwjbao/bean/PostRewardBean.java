/*
 * Carries option lists and limits: DumpBean entries, separate ServerTypeBean lists under man and
 * woman, min and max price strings, and a service clause text. All methods are plain accessors, so
 * min_price is never checked against max_price, and both must be parsed before they can be
 * compared numerically.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class PostRewardBean {
    private List<DumpBean> dump_lists;

    /**
     * Two lists of the same element type; a caller picks one by choosing the getter, and either
     * may be null if it was never set.
     */
    private List<ServerTypeBean> man;
    private List<ServerTypeBean> woman;

    private String min_price;
    private String max_price;
    private String service_clause;

    public List<DumpBean> getDump_lists() {
        return dump_lists;
    }

    public void setDump_lists(List<DumpBean> dump_lists) {
        this.dump_lists = dump_lists;
    }

    public List<ServerTypeBean> getMan() {
        return man;
    }

    public void setMan(List<ServerTypeBean> man) {
        this.man = man;
    }

    public List<ServerTypeBean> getWoman() {
        return woman;
    }

    public void setWoman(List<ServerTypeBean> woman) {
        this.woman = woman;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getService_clause() {
        return service_clause;
    }

    public void setService_clause(String service_clause) {
        this.service_clause = service_clause;
    }
}
