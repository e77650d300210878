/*
 * Carries one banner's id, labels, three separate picture fields and a link as independent
 * strings. Nothing ties the fields together, so each caller reads whichever picture field it
 * needs.
 */
package com.hf.ccwjbao.bean;

public class BannerBean {
    private String id;
    private String name;
    private String title;
    /**
     * pic, image and banner_pic are separate slots with no fallback between them, so setting one
     * leaves the others null.
     */
    private String pic;
    private String image;
    private String banner_pic;
    /**
     * url is stored exactly as given; nothing here parses or checks it.
     */
    private String url;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBanner_pic() {
        return banner_pic;
    }

    public void setBanner_pic(String banner_pic) {
        this.banner_pic = banner_pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
