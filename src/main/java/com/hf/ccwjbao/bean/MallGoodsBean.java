/*
 * Holds one mall product for both list cells and the goods page: identity, names, images, several
 * prices, stock and sales counts, shop contact, spec data and an itemType for the list adapter.
 * Data fields are Strings with plain getters and setters. itemType is an int with a default from
 * its initializer, so every new instance is a grid cell until setItemType changes it. getItemType
 * implements MultiItemEntity, whose adapter reads it to choose a layout for each row.
 */
package com.hf.ccwjbao.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One mall goods item, in lists and on the goods page. itemType is not sent by the server:
 * it starts at 1 (grid cell), and lists that switch to rows set 2.
 */
public class MallGoodsBean implements MultiItemEntity {
    private String goods_id;
    private String category_id;
    private String name;
    private String summary;
    private String image;
    /**
     * son_pic holds image Strings kept apart from the main image field, so a gallery that wants
     * both must join them itself.
     */
    private List<String> son_pic;
    /**
     * price, market_price, vip_price and sell_price are four separate text amounts, and callers
     * decide which one to show. They must parse the amounts before comparing them, because as
     * Strings "9.00" sorts after "10.00".
     */
    private String price;
    private String market_price;
    private String vip_price;
    private String sell_price;
    private String points;
    /**
     * quantity and quantity_num are separate stock Strings with no link between them here.
     */
    private String quantity;
    private String quantity_num;
    private String sale_count;
    private String free_shipping;
    private String location;
    private String shop_name;
    private String tel;
    /**
     * isvip and free_shipping are flags held as text; compare them as Strings and treat null as
     * unset.
     */
    private String isvip;
    private String content;
    private String order_status_id;
    /**
     * spec and skumap are lists of SpecBean and SkumapBean; setters store the references given, so
     * edits to a passed list show through the getter.
     */
    private List<SpecBean> spec;
    private List<SkumapBean> skumap;
    private int itemType = 1;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getSon_pic() {
        return son_pic;
    }

    public void setSon_pic(List<String> son_pic) {
        this.son_pic = son_pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQuantity_num() {
        return quantity_num;
    }

    public void setQuantity_num(String quantity_num) {
        this.quantity_num = quantity_num;
    }

    public String getSale_count() {
        return sale_count;
    }

    public void setSale_count(String sale_count) {
        this.sale_count = sale_count;
    }

    public String getFree_shipping() {
        return free_shipping;
    }

    public void setFree_shipping(String free_shipping) {
        this.free_shipping = free_shipping;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrder_status_id() {
        return order_status_id;
    }

    public void setOrder_status_id(String order_status_id) {
        this.order_status_id = order_status_id;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }

    public List<SkumapBean> getSkumap() {
        return skumap;
    }

    public void setSkumap(List<SkumapBean> skumap) {
        this.skumap = skumap;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The adapter reads this value only when it lays out a row, so a change shows after the list
     * is refreshed.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
