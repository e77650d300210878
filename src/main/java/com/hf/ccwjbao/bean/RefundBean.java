/*
 * Holds one refund record and its form data as plain String and List fields: ids and serial
 * number, status with its title and time, product name, image and prices, the selected type,
 * receipt and reason ids, the matching option lists, picture entries, a deadline and message
 * texts. Every method only gets or sets one field, with no parsing, validation or derived values.
 * Money and points are strings, so any sum or comparison must parse them first, and unset fields
 * stay null.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class RefundBean {
    private String order_goods_id;// 订单商品ID
    /**
     * An opaque String with no format check.
     */
    private String uuid;
    private String reason_info; // 退货原因
    /**
     * Text like the other money fields; parse it before any arithmetic with buyer_pay_price or
     * price, and treat null as unset rather than as zero.
     */
    private String  discount_points_price;
    private String  buyer_pay_price;//购买商品实付总额
    private String refund_sn;// 退款单编号
    /**
     * The raw status value as a String; status_title and time are separate fields and are not
     * derived from it, so updating status alone leaves them stale.
     */
    private String status;
    private String status_title;// 退款状态的详情
    private String time;// 对应状态的时间
    private String name;// 商品名称
    private String image;// 商品图
    /**
     * Free text with no length or content check.
     */
    private String summary;
    private String price;// 订单价格
    /**
     * Another price held as text, separate from price and refund_price; no relation between them
     * is enforced here.
     */
    private String bean_price;
    private String refund_price;// 应退款
    private String add_time;// 下单时间
    /**
     * Passed through unformatted and unchecked.
     */
    private String tel;
    /**
     * A String, so compare it with an option's value using equals, not ==, which compares
     * references.
     */
    private String refund_type_id;// 申请退款类型
    private String is_receive_id;//退货状态
    private String refund_reason_id;//退款原因
    private String buyer_message;
    /**
     * These three MenuBean lists pair by name with the three _id fields above; the bean stores
     * them independently and never looks up an id in its list.
     */
    private List<MenuBean> refund_type;//申请退款类型
    private List<MenuBean> is_receive;//退货情况
    private List<MenuBean> refund_reason;//退款原因
    /**
     * A list of Strings stored by reference; it may be null if never set, so check it before
     * showing or iterating.
     */
    private List<String> pic_info;
    /**
     * Kept as text; comparing it with the current time requires parsing it in whatever format the
     * value arrives in.
     */
    private String end_time;// 过期时间
    private String intro_one;// 第一行填写内容
    private String intro_two;// 第二行填写内容
    /**
     * Kept apart from buyer_message and refusal_cause; each is set on its own, and none is filled
     * from another.
     */
    private String admin_message;
    private String return_points;//返还积分
    private String refusal_cause;//拒绝原因

    public String getRefusal_cause() {
        return refusal_cause;
    }

    public void setRefusal_cause(String refusal_cause) {
        this.refusal_cause = refusal_cause;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBean_price() {
        return bean_price;
    }

    public void setBean_price(String bean_price) {
        this.bean_price = bean_price;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getRefund_type_id() {
        return refund_type_id;
    }

    public void setRefund_type_id(String refund_type_id) {
        this.refund_type_id = refund_type_id;
    }

    public String getIs_receive_id() {
        return is_receive_id;
    }

    public void setIs_receive_id(String is_receive_id) {
        this.is_receive_id = is_receive_id;
    }

    public String getRefund_reason_id() {
        return refund_reason_id;
    }

    public void setRefund_reason_id(String refund_reason_id) {
        this.refund_reason_id = refund_reason_id;
    }

    public String getBuyer_message() {
        return buyer_message;
    }

    public void setBuyer_message(String buyer_message) {
        this.buyer_message = buyer_message;
    }

    public List<MenuBean> getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(List<MenuBean> refund_type) {
        this.refund_type = refund_type;
    }

    public List<MenuBean> getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(List<MenuBean> is_receive) {
        this.is_receive = is_receive;
    }

    public List<MenuBean> getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(List<MenuBean> refund_reason) {
        this.refund_reason = refund_reason;
    }

    public List<String> getPic_info() {
        return pic_info;
    }

    public void setPic_info(List<String> pic_info) {
        this.pic_info = pic_info;
    }

    public String getReason_info() {
        return reason_info;
    }

    public void setReason_info(String reason_info) {
        this.reason_info = reason_info;
    }

    public String getDiscount_points_price() {
        return discount_points_price;
    }

    public void setDiscount_points_price(String discount_points_price) {
        this.discount_points_price = discount_points_price;
    }

    public String getBuyer_pay_price() {
        return buyer_pay_price;
    }

    public void setBuyer_pay_price(String buyer_pay_price) {
        this.buyer_pay_price = buyer_pay_price;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getRefund_sn() {
        return refund_sn;
    }

    public void setRefund_sn(String refund_sn) {
        this.refund_sn = refund_sn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public String getStatus_title() {
        return status_title;
    }

    public void setStatus_title(String status_title) {
        this.status_title = status_title;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getIntro_one() {
        return intro_one;
    }

    public void setIntro_one(String intro_one) {
        this.intro_one = intro_one;
    }

    public String getIntro_two() {
        return intro_two;
    }

    public void setIntro_two(String intro_two) {
        this.intro_two = intro_two;
    }

    public String getAdmin_message() {
        return admin_message;
    }

    public void setAdmin_message(String admin_message) {
        this.admin_message = admin_message;
    }

    public String getReturn_points() {
        return return_points;
    }

    public void setReturn_points(String return_points) {
        this.return_points = return_points;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
