/*
 * Holds an id, a name and an area_id, plus dump_list, which can nest further because its elements
 * carry their own dump_list.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

/**
 * A business district group; its dump_list holds the districts of the group, of the same type.
 */
public class DumpBean {
    private String id;
    private String name;
    private String area_id;
    /**
     * dump_list is null until set, so a leaf entry needs a null check before iterating, and the
     * depth of nesting is not limited here.
     */
    private List<DumpBean> dump_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public List<DumpBean> getDump_list() {
        return dump_list;
    }

    public void setDump_list(List<DumpBean> dump_list) {
        this.dump_list = dump_list;
    }
}
