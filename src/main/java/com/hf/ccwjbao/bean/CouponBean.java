/*
 * Carries a coupon's ids, names, type and status, its value and threshold, validity times, usage
 * notice, QR code and link, all as strings, plus the local show flag. No field is derived from
 * another, and nothing checks the values, so callers must parse and compare them.
 */
package com.hf.ccwjbao.bean;

/**
 * A coupon, in coupon lists, order screens and VIP pages (which also use it for agreements with
 * a url). show is not sent by the server: it says whether a coupon row is expanded.
 */
public class CouponBean {
    /**
     * id and coupon_id are separate strings that are never tied together here, so they can hold
     * different values.
     */
    private String id;
    private String coupon_id;
    private String name;
    private String pre_name;
    private String type;
    private String status;
    /**
     * coupon_mode_id and coupon_mode_name go together but are set independently, so a caller
     * changing one must also change the other.
     */
    private String coupon_mode_id;
    private String coupon_mode_name;
    private String coupon_dis;
    private String coupon_content;
    /**
     * par_value and threshold are numeric text. Comparing an order total of 100 with a threshold
     * of "99" needs parsing first, and parsing throws on null or non-numeric text.
     */
    private String par_value;
    private String threshold;
    /**
     * time and end_time are plain strings, and nothing here parses them or checks that one comes
     * before the other.
     */
    private String time;
    private String end_time;
    private String use_notice;
    /**
     * qrCode is stored as text; nothing here renders or checks it.
     */
    private String qrCode;
    private String url;
    /**
     * show starts false, so every coupon row begins collapsed until setShow(true) is called.
     */
    private boolean show;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPre_name() {
        return pre_name;
    }

    public void setPre_name(String pre_name) {
        this.pre_name = pre_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCoupon_mode_id() {
        return coupon_mode_id;
    }

    public void setCoupon_mode_id(String coupon_mode_id) {
        this.coupon_mode_id = coupon_mode_id;
    }

    public String getCoupon_mode_name() {
        return coupon_mode_name;
    }

    public void setCoupon_mode_name(String coupon_mode_name) {
        this.coupon_mode_name = coupon_mode_name;
    }

    public String getCoupon_dis() {
        return coupon_dis;
    }

    public void setCoupon_dis(String coupon_dis) {
        this.coupon_dis = coupon_dis;
    }

    public String getCoupon_content() {
        return coupon_content;
    }

    public void setCoupon_content(String coupon_content) {
        this.coupon_content = coupon_content;
    }

    public String getPar_value() {
        return par_value;
    }

    public void setPar_value(String par_value) {
        this.par_value = par_value;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getUse_notice() {
        return use_notice;
    }

    public void setUse_notice(String use_notice) {
        this.use_notice = use_notice;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
