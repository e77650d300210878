/*
 * Carries four status and count values, all as Strings, through plain getters and setters with no
 * validation or defaults.
 */
package com.hf.ccwjbao.bean;

public class GetChanceBean {

    private String relationship_status;
    /**
     * relationship_num is text like the status fields, so any arithmetic on it needs parsing and
     * must handle null, since the field stays null until setRelationship_num runs.
     */
    private String relationship_num;
    private String group_status;
    private String invite_status;

    public String getRelationship_status() {
        return relationship_status;
    }

    public void setRelationship_status(String relationship_status) {
        this.relationship_status = relationship_status;
    }

    public String getRelationship_num() {
        return relationship_num;
    }

    public void setRelationship_num(String relationship_num) {
        this.relationship_num = relationship_num;
    }

    public String getGroup_status() {
        return group_status;
    }

    public void setGroup_status(String group_status) {
        this.group_status = group_status;
    }

    public String getInvite_status() {
        return invite_status;
    }

    public void setInvite_status(String invite_status) {
        this.invite_status = invite_status;
    }
}
