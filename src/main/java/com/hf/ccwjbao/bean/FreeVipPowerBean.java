/*
 * Holds one entry as mutable text fields plus two lists, VipAbleBean items and further
 * FreeVipPowerBean entries, so entries can nest inside one another. Accessors store and return
 * fields with no checks.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class FreeVipPowerBean {

    /**
     * is_red and is_vip are kept as Strings, not booleans, so callers decide how to read them. A
     * null means the setter never ran.
     */
    private String is_red;
    private String icon;
    private String privilege_name;
    private String dis;
    private String privilege_icon;
    private String privilege_url;
    private String is_vip;
    private String id;
    private String free_privilege_dis;
    private List<VipAbleBean> vip_privilege_list;
    /**
     * A self-typed list lets a tree of entries be built. Nothing here limits its depth or stops an
     * entry from appearing in its own list, so a recursive walk relies on the data to end.
     */
    private List<FreeVipPowerBean> free_privilege_list;

    public String getPrivilege_name() {
        return privilege_name;
    }

    public void setPrivilege_name(String privilege_name) {
        this.privilege_name = privilege_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIs_red() {
        return is_red;
    }

    public void setIs_red(String is_red) {
        this.is_red = is_red;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrivilege_icon() {
        return privilege_icon;
    }

    public void setPrivilege_icon(String privilege_icon) {
        this.privilege_icon = privilege_icon;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public String getPrivilege_url() {
        return privilege_url;
    }

    public void setPrivilege_url(String privilege_url) {
        this.privilege_url = privilege_url;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getFree_privilege_dis() {
        return free_privilege_dis;
    }

    public void setFree_privilege_dis(String free_privilege_dis) {
        this.free_privilege_dis = free_privilege_dis;
    }

    public List<VipAbleBean> getVip_privilege_list() {
        return vip_privilege_list;
    }

    public void setVip_privilege_list(List<VipAbleBean> vip_privilege_list) {
        this.vip_privilege_list = vip_privilege_list;
    }

    /**
     * Returns the nested list reference as stored. It is null when nothing was set, which a
     * recursive walk must check before iterating.
     */
    public List<FreeVipPowerBean> getFree_privilege_list() {
        return free_privilege_list;
    }

    public void setFree_privilege_list(List<FreeVipPowerBean> free_privilege_list) {
        this.free_privilege_list = free_privilege_list;
    }
}
