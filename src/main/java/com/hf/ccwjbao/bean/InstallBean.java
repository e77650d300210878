/*
 * Holds one invite_vid value, which starts as an empty string rather than null.
 */
package com.hf.ccwjbao.bean;

public class InstallBean {
    private String invite_vid = "";

    public String getInvite_vid() {
        return invite_vid;
    }

    /**
     * Stores the argument as given, so passing null replaces the empty-string default with null.
     */
    public void setInvite_vid(String invite_vid) {
        this.invite_vid = invite_vid;
    }
}
