/*
 * Wraps one Item in an event object; the setter can swap the reference it holds.
 */
package com.hf.ccwjbao.event;

import com.hf.ccwjbao.bean.Item;

public class SelPriceEvent {

    private Item it;

    public SelPriceEvent(Item it) {
        this.it = it;
    }

    public Item getIt() {
        return it;
    }

    public void setIt(Item it) {
        this.it = it;
    }
}
