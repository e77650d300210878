/*
 * Wraps a single Orders object in an event; the reference is stored as given and the setter can
 * replace it.
 */
package com.hf.ccwjbao.event;

import com.hf.ccwjbao.bean.Orders;

public class PostOrderEvent {
    private Orders orders;

    public PostOrderEvent(Orders orders) {
        this.orders = orders;
    }

    public Orders getOrders() {
        return orders;
    }

    public void setOrders(Orders orders) {
        this.orders = orders;
    }
}
