/*
 * Four String fields with plain accessors: id, name, num and s_name. name and s_name are
 * independent values, and num is text, so counting with it needs parsing.
 */
package com.hf.ccwjbao.bean;

public class ServerTypeBean {
    private String id;
    private String name;
    private String num;
    private String s_name;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getS_name() {
        return s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }
}
