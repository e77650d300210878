/*
 * Holds a help entry's title and url as plain Strings; both stay null until their setters are
 * called.
 */
package com.hf.ccwjbao.bean;

public class HelpBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
