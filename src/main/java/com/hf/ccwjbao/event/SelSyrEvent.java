/*
 * Carries an integer id and a name together as one event. The constructor takes the id first, and
 * setters let a receiver change either value afterwards.
 */
package com.hf.ccwjbao.event;

public class SelSyrEvent {
    private int syrid;
    private String cname;

    public SelSyrEvent(int syrid, String cname) {
        this.syrid = syrid;
        this.cname = cname;
    }

    public int getSyrid() {
        return syrid;
    }

    public void setSyrid(int syrid) {
        this.syrid = syrid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
