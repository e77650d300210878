/*
 * Four String fields, content, pic, title and url, each null until set. ShopBean carries the same
 * four kinds of value in its own shareContent, sharePic, shareTitle and share_url fields rather
 * than as a ShareBean.
 */
package com.hf.ccwjbao.bean;

public class ShareBean {
    private String content;
    private String pic;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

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
