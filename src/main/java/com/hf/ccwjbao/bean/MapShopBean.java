/*
 * Holds a map screen's data: a list of shops and a list of shop types for its menu, each null
 * until set.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class MapShopBean {
    /**
     * shop reuses ShopBean, the same type as HomeBean's shop_list.
     */
    private List<ShopBean> shop;
    private List<TypeBean> type;

    public List<ShopBean> getShop() {
        return shop;
    }

    public void setShop(List<ShopBean> shop) {
        this.shop = shop;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    /**
     * A shop type of the map's menu; check is the menu's selection.
     */
    public static class TypeBean {
        private String type_id;
        private String type_name;
        /**
         * A boolean field starts false, so no type is selected until a caller sets it, and
         * selecting one type does not clear the others here.
         */
        private boolean check;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
