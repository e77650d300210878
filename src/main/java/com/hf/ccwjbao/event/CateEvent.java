/*
 * Bundles a string key, a price and an order value into one event object. The constructor takes
 * them as key, price, order, which is not the order the fields are declared in.
 */
package com.hf.ccwjbao.event;

public class CateEvent {
    private int mprice;
    private int morder;
    private String mkey;

    /**
     * Argument order is key, price, order, so two int arguments passed in field order would
     * silently swap price and order.
     */
    public CateEvent(String mkey, int mprice,  int morder) {
        this.mprice = mprice;
        this.morder = morder;
        this.mkey = mkey;
    }

    public int getMprice() {
        return mprice;
    }

    public void setMprice(int mprice) {
        this.mprice = mprice;
    }

    public int getMorder() {
        return morder;
    }

    public void setMorder(int morder) {
        this.morder = morder;
    }

    public String getMkey() {
        return mkey;
    }

    public void setMkey(String mkey) {
        this.mkey = mkey;
    }
}
