/*
 * Holds one goods record as flat text fields plus nested beans and lists, with a getter and setter
 * for every field and no other logic. Values go in through the setters and come back out unchanged
 * through the getters. Most numeric-looking data, such as prices, counts and scores, is kept as
 * String, so callers must parse it before doing arithmetic and must handle null. Records of this
 * same type can be nested through goods_list and other_goods_list. OrderBean, CouponBean,
 * CommentBean and other beans hang off it as single objects or lists. The only setter that alters
 * its input is setCustomer_service, which replaces null with a fixed default.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the no-argument one and every field starts at its
 * default: null for the String, List and bean fields, and 0 for the two int fields. Fields
 * declared lower down, between the methods, behave the same way because none of them has an
 * initializer.
 */
public class GoodsBean {
    private String nickname;
    private String pic;
    private String tag_id;
    private String tag_name;
    private String id;
    /**
     * Time-like values such as endtime, pay_time, expiry_date, openTime and rest_time are plain
     * text; the bean does no date parsing, so any format checking is left to the code that reads
     * them.
     */
    private String endtime;
    /**
     * Holds records of this same class, so a goods entry can contain child entries to any depth;
     * it stays null until set, so code that iterates it needs a null check.
     */
    private List<GoodsBean> goods_list;
    private String grade;
    private String dis_price;
    private String activity_id;
    private String is_group;
    private String activity_name;
    private String goods_name;
    /**
     * The many price fields (org_price, dis_price, group_price, new_activity_price,
     * activity_price, sec_price, sec_org_price, vip_price, price) are stored independently;
     * nothing in this class derives one from another, so setting one leaves the rest unchanged.
     */
    private String org_price;
    private String sales;
    /**
     * grade, grade_id and grade_name are three separate fields; setting grade_id does not fill in
     * grade_name or grade.
     */
    private String grade_id;
    private String group_price;
    private String grade_name;
    private String overplus;
    private String group_num;
    private String pay_time;
    /**
     * Flag-like values such as is_vip, is_new, is_group and is_sec are plain text, not booleans,
     * so callers compare the string themselves and must treat null as its own case.
     */
    private String is_vip;
    private String is_new;
    private String new_activity_type;
    private String new_activity_price;
    private String dump_name;
    /**
     * As a primitive int this defaults to 0 and cannot be null, so a bean whose order was never
     * set cannot be told apart from one explicitly set to 0.
     */
    private int order;
    private String group_id;

    private String shop_id;
    private String shop_name;
    private String openTime;
    private String reminder;
    private String expiry_date;
    private String region_name;
    private String average_score;
    private String order_num;
    private String fans_num;
    private String image;
    private String coupon_dis;
    private String in_group;
    private String customer_service;
    private String distance;
    /**
     * A single nested bean rather than a list; it is null until setRecent_order is called, so
     * callers must check before reading its fields.
     */
    private OrderBean recent_order;
    private List<GoodsDetailBean> goods_detail_list;
    private List<CouponBean> coupon_list;
    private List<String> recent_in;
    private List<GoodsBean> other_goods_list;
    private List<NeedKnowBean> need_know;
    private String author_name;
    private String author_uuid;
    private String role;
    /**
     * goods_id is kept apart from id; the class never copies one into the other, so each must be
     * set on its own.
     */
    private String goods_id;
    private String non_use;
    private String restriction;
    private String reservation_information;
    private String useful_people;
    private String remark;
    private String session_id;

    private String activity_dis;
    private String group_rule_url;

    /**
     * Getters return the stored value directly with no default substituted, so a field that was
     * never set comes back as null, or 0 for the int fields.
     */
    public String getDump_name() {
        return dump_name;
    }

    /**
     * Setters store the argument exactly as given, including null or an empty string, with no
     * trimming, validation or format check.
     */
    public void setDump_name(String dump_name) {
        this.dump_name = dump_name;
    }

    public String getNew_activity_price() {
        return new_activity_price;
    }

    public void setNew_activity_price(String new_activity_price) {
        this.new_activity_price = new_activity_price;
    }

    public String getNew_activity_type() {
        return new_activity_type;
    }

    public void setNew_activity_type(String new_activity_type) {
        this.new_activity_type = new_activity_type;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getGroup_num() {
        return group_num;
    }

    public void setGroup_num(String group_num) {
        this.group_num = group_num;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getOverplus() {
        return overplus;
    }

    public void setOverplus(String overplus) {
        this.overplus = overplus;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOrg_price() {
        return org_price;
    }

    public void setOrg_price(String org_price) {
        this.org_price = org_price;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }


    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getIs_group() {
        return is_group;
    }

    public void setIs_group(String is_group) {
        this.is_group = is_group;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getDis_price() {
        return dis_price;
    }

    public void setDis_price(String dis_price) {
        this.dis_price = dis_price;
    }

    /**
     * Returns the very list object held by the bean, not a copy, so a caller that adds to or
     * removes from the returned list changes this bean's contents.
     */
    public List<GoodsBean> getGoods_list() {
        return goods_list;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list show up through getGoods_list; the other list setters work the same way.
     */
    public void setGoods_list(List<GoodsBean> goods_list) {
        this.goods_list = goods_list;
    }


    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getAuthor_uuid() {
        return author_uuid;
    }

    public void setAuthor_uuid(String author_uuid) {
        this.author_uuid = author_uuid;
    }

    public String getNon_use() {
        return non_use;
    }

    public void setNon_use(String non_use) {
        this.non_use = non_use;
    }

    public String getReservation_information() {
        return reservation_information;
    }

    public void setReservation_information(String reservation_information) {
        this.reservation_information = reservation_information;
    }

    public String getUseful_people() {
        return useful_people;
    }

    public void setUseful_people(String useful_people) {
        this.useful_people = useful_people;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getAverage_score() {
        return average_score;
    }

    public void setAverage_score(String average_score) {
        this.average_score = average_score;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCoupon_dis() {
        return coupon_dis;
    }

    public void setCoupon_dis(String coupon_dis) {
        this.coupon_dis = coupon_dis;
    }

    public String getIn_group() {
        return in_group;
    }

    public void setIn_group(String in_group) {
        this.in_group = in_group;
    }

    /**
     * The fallback is applied only inside the setter, so this still returns null if
     * setCustomer_service has never been called.
     */
    public String getCustomer_service() {
        return customer_service;
    }

    /**
     * Only null is replaced. setCustomer_service(null) makes the getter return "0000-00000000",
     * while setCustomer_service("") stores and returns the empty string unchanged.
     */
    public void setCustomer_service(String customer_service) {
        if (customer_service == null) {
            this.customer_service = "0000-00000000";
        } else {
            this.customer_service = customer_service;
        }
    }

    public OrderBean getRecent_order() {
        return recent_order;
    }

    public void setRecent_order(OrderBean recent_order) {
        this.recent_order = recent_order;
    }




    public List<GoodsDetailBean> getGoods_detail_list() {
        return goods_detail_list;
    }

    public void setGoods_detail_list(List<GoodsDetailBean> goods_detail_list) {
        this.goods_detail_list = goods_detail_list;
    }

    public List<CouponBean> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponBean> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public List<String> getRecent_in() {
        return recent_in;
    }

    public void setRecent_in(List<String> recent_in) {
        this.recent_in = recent_in;
    }

    public List<GoodsBean> getOther_goods_list() {
        return other_goods_list;
    }

    public void setOther_goods_list(List<GoodsBean> other_goods_list) {
        this.other_goods_list = other_goods_list;
    }

    public List<NeedKnowBean> getNeed_know() {
        return need_know;
    }

    public void setNeed_know(List<NeedKnowBean> need_know) {
        this.need_know = need_know;
    }

    public String getActivity_dis() {
        return activity_dis;
    }

    public void setActivity_dis(String activity_dis) {
        this.activity_dis = activity_dis;
    }

    private List<MemberBean> in_user;

    public List<MemberBean> getIn_user() {
        return in_user;
    }

    public void setIn_user(List<MemberBean> in_user) {
        this.in_user = in_user;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getIs_activity() {
        return is_activity;
    }

    public void setIs_activity(String is_activity) {
        this.is_activity = is_activity;
    }

    public String getActivity_price() {
        return activity_price;
    }

    public void setActivity_price(String activity_price) {
        this.activity_price = activity_price;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getGroup_rule_url() {
        return group_rule_url;
    }

    public void setGroup_rule_url(String group_rule_url) {
        this.group_rule_url = group_rule_url;
    }

    /**
     * These fields mix snake_case and camelCase names, and each accessor follows its field's own
     * spelling, for example getShare_url alongside getSharePic, so a rename must update the field
     * and both accessors together.
     */
    private String share_url;
    private String is_activity;
    private String activity_price;
    private String sharePic;
    private String shareTitle;
    private String shareContent;

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    /**
     * Returns 0 when the value was never set, because the field is a primitive int.
     */
    public int getSold_order() {
        return sold_order;
    }

    public void setSold_order(int sold_order) {
        this.sold_order = sold_order;
    }

    /**
     * sold is text while sold_order is an int, and the two are not linked; setting sold does not
     * update sold_order.
     */
    private String sold;
    private int sold_order;

    public String getSale_count() {
        return sale_count;
    }

    public void setSale_count(String sale_count) {
        this.sale_count = sale_count;
    }

    public String getSum_average_score() {
        return sum_average_score;
    }

    public void setSum_average_score(String sum_average_score) {
        this.sum_average_score = sum_average_score;
    }

    public String getSum_score() {
        return sum_score;
    }

    public void setSum_score(String sum_score) {
        this.sum_score = sum_score;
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

    public String getEvaluate_count() {
        return evaluate_count;
    }

    public void setEvaluate_count(String evaluate_count) {
        this.evaluate_count = evaluate_count;
    }

    public List<String> getSon_pic() {
        return son_pic;
    }

    public void setSon_pic(List<String> son_pic) {
        this.son_pic = son_pic;
    }

    public List<MenuBean> getGoods_service_list() {
        return goods_service_list;
    }

    public void setGoods_service_list(List<MenuBean> goods_service_list) {
        this.goods_service_list = goods_service_list;
    }

    public List<CommentBean> getEvaluate_list() {
        return evaluate_list;
    }

    public void setEvaluate_list(List<CommentBean> evaluate_list) {
        this.evaluate_list = evaluate_list;
    }

    /**
     * Summary values such as sale_count, sum_average_score, good_percent and evaluate_count are
     * stored as text exactly as set; any number parsing or percentage formatting happens outside
     * this class.
     */
    private String sale_count;
    private String sum_average_score;
    private String sum_score;
    private String good_percent;
    private String better_percent;
    private String evaluate_count;
    private List<String> son_pic;
    private List<MenuBean> goods_service_list;
    private List<CommentBean> evaluate_list;

    public List<String> getService_tag() {
        return service_tag;
    }

    public void setService_tag(List<String> service_tag) {
        this.service_tag = service_tag;
    }

    private List<String> service_tag;

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSec_price() {
        return sec_price;
    }

    public void setSec_price(String sec_price) {
        this.sec_price = sec_price;
    }


    public String getRemind_count() {
        return remind_count;
    }

    public void setRemind_count(String remind_count) {
        this.remind_count = remind_count;
    }

    private String remind_count;

    /**
     * These numeric-sounding values are Strings, so comparing them as text gives wrong orderings:
     * "10".compareTo("9") is negative. Parse them first before comparing or summing.
     */
    private String inventory;
    private String num;
    private String sec_price;

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMust_pic() {
        return must_pic;
    }

    public void setMust_pic(String must_pic) {
        this.must_pic = must_pic;
    }

    private String percent;
    private String type;
    private String must_pic;

    public String getBought() {
        return bought;
    }

    public void setBought(String bought) {
        this.bought = bought;
    }

    private String bought;

    public String getIs_sec() {
        return is_sec;
    }

    public void setIs_sec(String is_sec) {
        this.is_sec = is_sec;
    }

    private String is_sec;

    public int getOrder() {
        return order;
    }

    /**
     * Accepts any int, including negative values; there is no range check.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getSec_org_price() {
        return sec_org_price;
    }

    public void setSec_org_price(String sec_org_price) {
        this.sec_org_price = sec_org_price;
    }

    /**
     * shop_uuid is kept apart from shop_id; the bean does nothing to keep the two consistent.
     */
    public String getShop_uuid() {
        return shop_uuid;
    }

    public void setShop_uuid(String shop_uuid) {
        this.shop_uuid = shop_uuid;
    }

    private String sec_org_price;

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    private String shop_uuid;
    private String activity_title;

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String vip_price;
    private String price;


    public String getRest_time() {
        return rest_time;
    }

    public void setRest_time(String rest_time) {
        this.rest_time = rest_time;
    }

    public String getRest_count() {
        return rest_count;
    }

    public void setRest_count(String rest_count) {
        this.rest_count = rest_count;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getRestriction() {
        return restriction;
    }

    public void setRestriction(String restriction) {
        this.restriction = restriction;
    }

    /**
     * rest_count and rest_time have no link to inventory, overplus or num; each is set and read on
     * its own.
     */
    private String rest_time;
    private String rest_count;
    private String goods_type;

}
