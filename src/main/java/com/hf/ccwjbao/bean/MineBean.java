/*
 * Groups user- and shop-related values as String, List and nested-bean properties: display fields,
 * counters, shop statistics, review entries and recommended banners. Every method reads or
 * replaces a single field without checks or conversion, so unset fields stay null and
 * numeric-looking values such as counts, score and percentages remain text. List getters and
 * setters pass the same reference through, so the bean shares its lists with whoever supplied
 * them. EvaluateListBean is a static nested class with the same plain get/set shape and serves as
 * the element type of evaluate_list.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class MineBean {
    private String image;
    private String nickname;
    private String personal_sign;
    private String rong_token;
    private String  vendor_pic;
    private String level;
    private String city_id;
    /**
     * Element type is the nested EvaluateListBean below; nothing here initialises the list, so
     * callers may see either null or an empty list.
     */
    private List<EvaluateListBean> evaluate_list;
    private String grade;
    private String grade_name;
    private String sex;

    /**
     * An opaque String with no format or uniqueness check made here.
     */
    private String uuid;

    /**
     * The counters from obtain to completeness are all Strings, so arithmetic or comparison on
     * them requires parsing first, and a null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String obtain;
    private String send_count;
    private String collect_count;
    private String fans_count;
    private String follow_count;
    private String coupon_count;
    private String completeness;
    private String  invite_vid;

    private String shop_name;
    private String custom_num;
    private String group_num;
    /**
     * score and the two percent fields are also text, so whatever formatting the value arrives
     * with is passed through untouched; parse defensively before comparing or averaging.
     */
    private String score;
    private String good_percent;
    private String better_percent;
    /**
     * Holds plain Strings, unlike the bean-typed lists; the getter returns the stored list itself,
     * so adding or removing tags through it changes this bean.
     */
    private List<String> service_tag;

    /**
     * Reuses BannerBean, the same element type MallPageBean uses for its banner and block lists.
     */
    private List<BannerBean> recommend;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPersonal_sign() {
        return personal_sign;
    }

    public void setPersonal_sign(String personal_sign) {
        this.personal_sign = personal_sign;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getObtain() {
        return obtain;
    }

    public void setObtain(String obtain) {
        this.obtain = obtain;
    }

    public String getSend_count() {
        return send_count;
    }

    public void setSend_count(String send_count) {
        this.send_count = send_count;
    }

    public String getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(String collect_count) {
        this.collect_count = collect_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getCompleteness() {
        return completeness;
    }

    public void setCompleteness(String completeness) {
        this.completeness = completeness;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getCustom_num() {
        return custom_num;
    }

    public void setCustom_num(String custom_num) {
        this.custom_num = custom_num;
    }

    public String getGroup_num() {
        return group_num;
    }

    public void setGroup_num(String group_num) {
        this.group_num = group_num;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGood_percent() {
        return good_percent;
    }

    public void setGood_percent(String good_percent) {
        this.good_percent = good_percent;
    }

    public String getBetter_percent() {
        return better_percent;
    }

    public void setBetter_percent(String better_percent) {
        this.better_percent = better_percent;
    }

    public List<String> getService_tag() {
        return service_tag;
    }

    public void setService_tag(List<String> service_tag) {
        this.service_tag = service_tag;
    }

    public List<EvaluateListBean> getEvaluate_list() {
        return evaluate_list;
    }

    public void setEvaluate_list(List<EvaluateListBean> evaluate_list) {
        this.evaluate_list = evaluate_list;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    /**
     * Returned exactly as stored; this class neither checks nor clears the value, so any holder of
     * the bean can read it.
     */
    public String getRong_token() {
        return rong_token;
    }

    public void setRong_token(String rong_token) {
        this.rong_token = rong_token;
    }

    public String getVendor_pic() {
        return vendor_pic;
    }

    public void setVendor_pic(String vendor_pic) {
        this.vendor_pic = vendor_pic;
    }

    public String getInvite_vid() {
        return invite_vid;
    }

    public void setInvite_vid(String invite_vid) {
        this.invite_vid = invite_vid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(String coupon_count) {
        this.coupon_count = coupon_count;
    }

    public List<BannerBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<BannerBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * Static, so an instance needs no enclosing MineBean and can be created on its own; it carries
     * the eva_ fields of one entry.
     */
    public static class EvaluateListBean {
        private String eva_nickname;
        private String eva_image;
        /**
         * The star value is text; parse it before using it to choose a rating display or to
         * compare entries.
         */
        private String eva_starts;
        private String eva_content;
        private String eva_time;
        /**
         * Stored by reference and null until set, so check it before iterating.
         */
        private List<String> eva_pic;


        public String getEva_nickname() {
            return eva_nickname;
        }

        public void setEva_nickname(String eva_nickname) {
            this.eva_nickname = eva_nickname;
        }

        public String getEva_image() {
            return eva_image;
        }

        public void setEva_image(String eva_image) {
            this.eva_image = eva_image;
        }

        public String getEva_starts() {
            return eva_starts;
        }

        public void setEva_starts(String eva_starts) {
            this.eva_starts = eva_starts;
        }

        public String getEva_content() {
            return eva_content;
        }

        public void setEva_content(String eva_content) {
            this.eva_content = eva_content;
        }

        public String getEva_time() {
            return eva_time;
        }

        public void setEva_time(String eva_time) {
            this.eva_time = eva_time;
        }

        public List<String> getEva_pic() {
            return eva_pic;
        }

        public void setEva_pic(List<String> eva_pic) {
            this.eva_pic = eva_pic;
        }
    }
}
