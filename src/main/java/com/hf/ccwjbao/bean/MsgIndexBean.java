/*
 * Groups five counters, each stored as a String and exposed through a plain getter and setter with
 * no parsing, defaults or checks. A field that is never set stays null, so callers that display or
 * sum these values must handle null and parse the text themselves.
 */
package com.hf.ccwjbao.bean;

public class MsgIndexBean {
    private String inform_num;
    private String log_num;
    private String pra_col;
    private String comments_num;
    private String rel_num;

    public String getInform_num() {
        return inform_num;
    }

    public void setInform_num(String inform_num) {
        this.inform_num = inform_num;
    }

    public String getLog_num() {
        return log_num;
    }

    public void setLog_num(String log_num) {
        this.log_num = log_num;
    }

    public String getPra_col() {
        return pra_col;
    }

    public void setPra_col(String pra_col) {
        this.pra_col = pra_col;
    }

    public String getComments_num() {
        return comments_num;
    }

    public void setComments_num(String comments_num) {
        this.comments_num = comments_num;
    }

    public String getRel_num() {
        return rel_num;
    }

    public void setRel_num(String rel_num) {
        this.rel_num = rel_num;
    }
}
