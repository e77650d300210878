/*
 * Holds a name and a tag_id, both Strings that stay null until their setters are called.
 */
package com.hf.ccwjbao.bean;

public class TagBean {
    private String name;
    private String tag_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }
}
