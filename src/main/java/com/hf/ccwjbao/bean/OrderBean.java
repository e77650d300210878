/*
 * Holds one order record as text fields, lists and nested beans, each behind one getter/setter
 * pair with no other logic. Values go in through the setters and come back unchanged from the
 * getters. Nothing is parsed, checked, derived or defaulted, so every field reads null until it is
 * set. Prices, counts, flags and times are all Strings, while lists and nested beans are held by
 * reference. No method reads another field, so calls can come in any order and no field limits
 * another.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

/**
 * There is no explicit constructor, so the implicit no-argument one leaves every field null. The
 * class does not override equals or hashCode, so two orders with identical values still compare
 * unequal and behave as distinct keys in a HashMap. It does not implement Serializable, unlike
 * Orders, so Java serialization of an OrderBean fails with NotSerializableException.
 */
public class OrderBean {
    /**
     * This field is in camel case while most of its neighbours use underscores. The accessors
     * follow each field's own spelling exactly, so renaming a field means renaming both of its
     * accessors.
     */
    private String activityPrice;
    private String activity_content;
    private String activity_name;
    private String address;
    private String area;
    private String author_content;
    /**
     * A single nested AuthorBean, kept apart from author_list. Setting one never fills the other,
     * and the flat author_name, author_time, author_uuid and author_content fields are further
     * separate values that no method keeps in step with it.
     */
    private AuthorBean author_data;
    private List<AuthorBean> author_list;
    private String author_name;
    private String author_time;
    private String author_uuid;
    /**
     * Held as text like every numeric field here. Code that compares or averages it must parse it
     * first, and Double.parseDouble throws on null or non-numeric text.
     */
    private String average_score;
    /**
     * This field and discount_points_price, discount_red_price, coupon_discounts, shop_subsidy and
     * wmh_discounts are independent strings. No method subtracts them from a price, so a payable
     * amount must be read from a field that already holds it.
     */
    private String bonus_card_deduct;
    /**
     * Money is stored as a String rather than BigDecimal or a number. Arithmetic needs an explicit
     * parse, and a null or blank value throws at that parse rather than reading as zero.
     */
    private String card_price;
    /**
     * A bare code string with no enforced format. goodsCode, payment_code and qrCode are separate
     * fields, and none is checked against another.
     */
    private String code;
    private String comment;
    /**
     * One of four order-number fields, along with order_no, order_num and order_number. Each is
     * set and read on its own, so the value shown depends only on which getter is called.
     */
    private String common_order_num;
    private String content;
    private String coupon_discounts;
    /**
     * Times here are kept as raw strings with no parsing or format check. Sorting, comparing or
     * doing date arithmetic on them is left to the caller.
     */
    private String create_time;
    private String custom_id;
    /**
     * Picture lists such as custom_pic, eva_pic, pics and pics_author are plain List<String>
     * fields. The setter stores the list it is given and the getter returns that same list, so
     * changes made through either side show up in this bean.
     */
    private List<String> custom_pic;
    private String detail;
    private String dis_price;
    private String discount_points_price;
    private String discount_red_price;
    /**
     * Stored as received text; no unit or numeric form is enforced here.
     */
    private String distance;
    private String end_time;
    private String eva_content;
    private List<String> eva_pic;
    private String eva_starts;
    /**
     * A list of plain strings, not tag beans. An unset list is null rather than empty, so loops
     * over it need a null check first.
     */
    private List<String> eva_tag;
    private String expire_time;
    /**
     * A single nested ExpressDataBean with only an accept time and station. express_name and
     * express_time beside it are separate flat fields that nothing copies into or out of it.
     */
    private ExpressDataBean express_data;
    private String express_name;
    private String express_time;
    /**
     * fans_count and fans_num are two independent fields; nothing keeps them equal.
     */
    private String fans_count;
    private String fans_num;
    private String finish_time;
    private String goodsCode;
    /**
     * goods_list and goods_similar_list share the element type MallGoodsBean but are separate
     * lists. goods_name, goods_num, goods_pic and goods_price are flat fields that no code here
     * derives from either list.
     */
    private List<MallGoodsBean> goods_list;
    private String goods_name;
    private String goods_num;
    private String goods_pic;
    private String goods_price;
    private List<MallGoodsBean> goods_similar_list;
    private String grade;
    private String grade_name;
    private String group_num;
    private String group_price;
    /**
     * A String id, unlike the int id of Orders and Pinglun, so an unset value is null, not 0.
     * order_id, order_goods_id and custom_id are further separate identifiers.
     */
    private String id;
    private String image;
    /**
     * The only MemberBean list in the bean; it stays null until setIn_user is called.
     */
    private List<MemberBean> in_user;
    /**
     * Flags from here to is_secKill are Strings, not booleans. A test must compare text, and
     * calling equals on a constant avoids a NullPointerException. An unset flag is null rather
     * than false.
     */
    private String is_author;
    private String is_eva;
    private String is_pay;
    private String is_private;
    private String is_read;
    private String is_refundable;
    /**
     * Mixed case inside an underscore name; the accessors getIs_secKill and setIs_secKill copy
     * that spelling exactly.
     */
    private String is_secKill;
    /**
     * max_price and min_price are independent strings; no code here compares them or keeps them in
     * order.
     */
    private String max_price;
    private String message_count;
    private String min_price;
    private String name;
    private String nickname;
    private String num;
    private String order_goods_id;
    private String order_id;
    private String order_no;
    private String order_num;
    private String order_number;
    /**
     * order_price, pay_price, price, org_price, dis_price, sec_price, group_price and card_price
     * are all separate values. None is computed from another, so each screen's figure comes only
     * from the field it reads.
     */
    private String order_price;
    /**
     * order_status and order_status_id are independent; setting one leaves the other as it was.
     * status is a third, separate field.
     */
    private String order_status;
    private String order_status_id;
    private String org_price;
    private String overplus;
    private String par_value;
    private String pay_fee;
    private String pay_price;
    private String pay_time;
    private String pay_type;
    private String payment_code;
    private List<String> pics;
    private List<String> pics_author;
    /**
     * points_price and return_points are separate text values; nothing here converts points to
     * money or back.
     */
    private String points_price;
    private String price;
    private String qrCode;
    private String receiving_num;
    private String refund_content;
    private String refund_help;
    private String refund_time;
    private String refuse_refund_words;
    private String region_name;
    /**
     * remainder and remainder_name are set separately; nothing ties the name to the value.
     */
    private String remainder;
    private String remainder_name;
    /**
     * residue_time and rest_time are two separate text fields; no countdown or conversion happens
     * here.
     */
    private String residue_time;
    private String rest_time;
    private String return_points;
    /**
     * score and score_order are independent; nothing here derives either from the other or from
     * average_score.
     */
    private String score;
    private String score_order;
    private String sec_price;
    /**
     * send_num and send_num_yet are separate strings. No code here subtracts one from the other or
     * checks that one stays within the other.
     */
    private String send_num;
    private String send_num_yet;
    /**
     * service and service_tag both hold ServerTypeBean lists but are separate fields.
     * service_area, service_name, service_tel and service_type are flat strings alongside them.
     */
    private List<ServerTypeBean> service;
    private String service_area;
    private String service_name;
    private List<ServerTypeBean> service_tag;
    private String service_tel;
    private String service_type;
    /**
     * The share fields mix camel case (shareContent, sharePic, shareTitle) with share_url. Each
     * accessor matches its own field's spelling.
     */
    private String shareContent;
    private String sharePic;
    private String shareTitle;
    private String share_url;
    private String shipping_name;
    private String shipping_tel;
    private String shop_name;
    private String shop_pic;
    private String shop_subsidy;
    private String status;
    private String suc_time;
    private String summary;
    private String tel;
    private String time;
    private String title;
    private String type;
    private String use_balance;
    private String use_time;
    private String uuid;
    private String wmh_discounts;
    private String yun_fee;

    public String getActivityPrice() {
        return activityPrice;
    }

    /**
     * Like every setter here, it overwrites without validation. Passing null clears the value, and
     * an empty string is stored as it is.
     */
    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getActivity_content() {
        return activity_content;
    }

    public void setActivity_content(String activity_content) {
        this.activity_content = activity_content;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAuthor_content() {
        return author_content;
    }

    public void setAuthor_content(String author_content) {
        this.author_content = author_content;
    }

    /**
     * Returns the stored AuthorBean itself, so changing its fields changes this order's author
     * data too.
     */
    public AuthorBean getAuthor_data() {
        return author_data;
    }

    public void setAuthor_data(AuthorBean author_data) {
        this.author_data = author_data;
    }

    public List<AuthorBean> getAuthor_list() {
        return author_list;
    }

    /**
     * Stores the caller's list itself, so later changes to that list appear here. Passing null
     * makes getAuthor_list return null.
     */
    public void setAuthor_list(List<AuthorBean> author_list) {
        this.author_list = author_list;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getAuthor_time() {
        return author_time;
    }

    public void setAuthor_time(String author_time) {
        this.author_time = author_time;
    }

    public String getAuthor_uuid() {
        return author_uuid;
    }

    public void setAuthor_uuid(String author_uuid) {
        this.author_uuid = author_uuid;
    }

    public String getAverage_score() {
        return average_score;
    }

    public void setAverage_score(String average_score) {
        this.average_score = average_score;
    }

    public String getBonus_card_deduct() {
        return bonus_card_deduct;
    }

    public void setBonus_card_deduct(String bonus_card_deduct) {
        this.bonus_card_deduct = bonus_card_deduct;
    }

    public String getCard_price() {
        return card_price;
    }

    public void setCard_price(String card_price) {
        this.card_price = card_price;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommon_order_num() {
        return common_order_num;
    }

    public void setCommon_order_num(String common_order_num) {
        this.common_order_num = common_order_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoupon_discounts() {
        return coupon_discounts;
    }

    public void setCoupon_discounts(String coupon_discounts) {
        this.coupon_discounts = coupon_discounts;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCustom_id() {
        return custom_id;
    }

    public void setCustom_id(String custom_id) {
        this.custom_id = custom_id;
    }

    public List<String> getCustom_pic() {
        return custom_pic;
    }

    public void setCustom_pic(List<String> custom_pic) {
        this.custom_pic = custom_pic;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDis_price() {
        return dis_price;
    }

    public void setDis_price(String dis_price) {
        this.dis_price = dis_price;
    }

    public String getDiscount_points_price() {
        return discount_points_price;
    }

    public void setDiscount_points_price(String discount_points_price) {
        this.discount_points_price = discount_points_price;
    }

    public String getDiscount_red_price() {
        return discount_red_price;
    }

    public void setDiscount_red_price(String discount_red_price) {
        this.discount_red_price = discount_red_price;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEva_content() {
        return eva_content;
    }

    public void setEva_content(String eva_content) {
        this.eva_content = eva_content;
    }

    public List<String> getEva_pic() {
        return eva_pic;
    }

    public void setEva_pic(List<String> eva_pic) {
        this.eva_pic = eva_pic;
    }

    public String getEva_starts() {
        return eva_starts;
    }

    public void setEva_starts(String eva_starts) {
        this.eva_starts = eva_starts;
    }

    public List<String> getEva_tag() {
        return eva_tag;
    }

    public void setEva_tag(List<String> eva_tag) {
        this.eva_tag = eva_tag;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    /**
     * Null until setExpress_data is called, so a caller reading getAcceptTime through it must
     * check for null first.
     */
    public ExpressDataBean getExpress_data() {
        return express_data;
    }

    public void setExpress_data(ExpressDataBean express_data) {
        this.express_data = express_data;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getExpress_time() {
        return express_time;
    }

    public void setExpress_time(String express_time) {
        this.express_time = express_time;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public List<MallGoodsBean> getGoods_list() {
        return goods_list;
    }

    /**
     * Keeps the given list by reference and does not copy it; clearing the caller's list
     * afterwards empties this order's goods too.
     */
    public void setGoods_list(List<MallGoodsBean> goods_list) {
        this.goods_list = goods_list;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public List<MallGoodsBean> getGoods_similar_list() {
        return goods_similar_list;
    }

    public void setGoods_similar_list(List<MallGoodsBean> goods_similar_list) {
        this.goods_similar_list = goods_similar_list;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getGroup_num() {
        return group_num;
    }

    public void setGroup_num(String group_num) {
        this.group_num = group_num;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<MemberBean> getIn_user() {
        return in_user;
    }

    public void setIn_user(List<MemberBean> in_user) {
        this.in_user = in_user;
    }

    public String getIs_author() {
        return is_author;
    }

    public void setIs_author(String is_author) {
        this.is_author = is_author;
    }

    public String getIs_eva() {
        return is_eva;
    }

    public void setIs_eva(String is_eva) {
        this.is_eva = is_eva;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getIs_private() {
        return is_private;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getIs_refundable() {
        return is_refundable;
    }

    public void setIs_refundable(String is_refundable) {
        this.is_refundable = is_refundable;
    }

    public String getIs_secKill() {
        return is_secKill;
    }

    public void setIs_secKill(String is_secKill) {
        this.is_secKill = is_secKill;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getMessage_count() {
        return message_count;
    }

    public void setMessage_count(String message_count) {
        this.message_count = message_count;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_id() {
        return order_status_id;
    }

    public void setOrder_status_id(String order_status_id) {
        this.order_status_id = order_status_id;
    }

    public String getOrg_price() {
        return org_price;
    }

    public void setOrg_price(String org_price) {
        this.org_price = org_price;
    }

    public String getOverplus() {
        return overplus;
    }

    public void setOverplus(String overplus) {
        this.overplus = overplus;
    }

    public String getPar_value() {
        return par_value;
    }

    public void setPar_value(String par_value) {
        this.par_value = par_value;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public List<String> getPics_author() {
        return pics_author;
    }

    public void setPics_author(List<String> pics_author) {
        this.pics_author = pics_author;
    }

    public String getPoints_price() {
        return points_price;
    }

    public void setPoints_price(String points_price) {
        this.points_price = points_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getReceiving_num() {
        return receiving_num;
    }

    public void setReceiving_num(String receiving_num) {
        this.receiving_num = receiving_num;
    }

    public String getRefund_content() {
        return refund_content;
    }

    public void setRefund_content(String refund_content) {
        this.refund_content = refund_content;
    }

    public String getRefund_help() {
        return refund_help;
    }

    public void setRefund_help(String refund_help) {
        this.refund_help = refund_help;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getRefuse_refund_words() {
        return refuse_refund_words;
    }

    public void setRefuse_refund_words(String refuse_refund_words) {
        this.refuse_refund_words = refuse_refund_words;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getRemainder() {
        return remainder;
    }

    public void setRemainder(String remainder) {
        this.remainder = remainder;
    }

    public String getRemainder_name() {
        return remainder_name;
    }

    public void setRemainder_name(String remainder_name) {
        this.remainder_name = remainder_name;
    }

    public String getResidue_time() {
        return residue_time;
    }

    public void setResidue_time(String residue_time) {
        this.residue_time = residue_time;
    }

    public String getRest_time() {
        return rest_time;
    }

    public void setRest_time(String rest_time) {
        this.rest_time = rest_time;
    }

    public String getReturn_points() {
        return return_points;
    }

    public void setReturn_points(String return_points) {
        this.return_points = return_points;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore_order() {
        return score_order;
    }

    public void setScore_order(String score_order) {
        this.score_order = score_order;
    }

    public String getSec_price() {
        return sec_price;
    }

    public void setSec_price(String sec_price) {
        this.sec_price = sec_price;
    }

    public String getSend_num() {
        return send_num;
    }

    public void setSend_num(String send_num) {
        this.send_num = send_num;
    }

    public String getSend_num_yet() {
        return send_num_yet;
    }

    public void setSend_num_yet(String send_num_yet) {
        this.send_num_yet = send_num_yet;
    }

    public List<ServerTypeBean> getService() {
        return service;
    }

    public void setService(List<ServerTypeBean> service) {
        this.service = service;
    }

    public String getService_area() {
        return service_area;
    }

    public void setService_area(String service_area) {
        this.service_area = service_area;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public List<ServerTypeBean> getService_tag() {
        return service_tag;
    }

    public void setService_tag(List<ServerTypeBean> service_tag) {
        this.service_tag = service_tag;
    }

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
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

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getShipping_tel() {
        return shipping_tel;
    }

    public void setShipping_tel(String shipping_tel) {
        this.shipping_tel = shipping_tel;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_pic() {
        return shop_pic;
    }

    public void setShop_pic(String shop_pic) {
        this.shop_pic = shop_pic;
    }

    public String getShop_subsidy() {
        return shop_subsidy;
    }

    public void setShop_subsidy(String shop_subsidy) {
        this.shop_subsidy = shop_subsidy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSuc_time() {
        return suc_time;
    }

    public void setSuc_time(String suc_time) {
        this.suc_time = suc_time;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUse_balance() {
        return use_balance;
    }

    public void setUse_balance(String use_balance) {
        this.use_balance = use_balance;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getWmh_discounts() {
        return wmh_discounts;
    }

    public void setWmh_discounts(String wmh_discounts) {
        this.wmh_discounts = wmh_discounts;
    }

    public String getYun_fee() {
        return yun_fee;
    }

    public void setYun_fee(String yun_fee) {
        this.yun_fee = yun_fee;
    }

    /**
     * Latest courier trace; its keys are capitalised as the courier service sends them.
     */
    public static class ExpressDataBean {
        private String AcceptTime;
        /**
         * Stored as one text value; nothing splits or formats it.
         */
        private String AcceptStation;

        public String getAcceptTime() {
            return AcceptTime;
        }

        /**
         * The parameter has the same name as the field, so the this. prefix is what makes the
         * assignment reach the field. Without it, the value would only be written back to the
         * parameter.
         */
        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }
    }
}
