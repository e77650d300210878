/*
 * Describes one picture by two addresses and an integer pixel size, filled through the
 * constructors or setters.
 */
package com.hf.ccwjbao.bean;

public class PicBean {
    private String original_url;
    private String url;
    /**
     * width and height are ints that start at 0 and are not set by either constructor, so 0 may
     * mean no size was given.
     */
    private int width;
    private int height;

    /**
     * Leaves both addresses null and both sizes 0 until the setters run.
     */
    public PicBean() {
    }

    /**
     * A picture known only by one address: it serves as both the thumbnail and the original.
     */
    public PicBean(String url) {
        this.url = url;
        this.original_url = url;
    }

    public String getOriginal_url() {
        return original_url;
    }

    public void setOriginal_url(String original_url) {
        this.original_url = original_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
