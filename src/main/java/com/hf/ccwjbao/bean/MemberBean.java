/*
 * Holds one member's image String, null until setImage is called.
 */
package com.hf.ccwjbao.bean;

public class MemberBean {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
