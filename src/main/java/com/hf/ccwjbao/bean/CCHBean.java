/*
 * Holds one record's identifiers and time strings together with author data, a service tag list
 * and a type string; getters and setters only, no logic.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class CCHBean {

    private String log_id;
    private String use_time;
    private String order_number;
    private String service_tel;

    /**
     * Two author fields exist, author_data as a list and author_single as one AuthorBean; they are
     * set independently and nothing here keeps them in step.
     */
    private List<AuthorBean> author_data;
    /**
     * A list of ServerTypeBean, null until setService_tag is called.
     */
    private List<ServerTypeBean> service_tag;
    /**
     * A plain String; no allowed values for it are defined here.
     */
    private String type;
    private AuthorBean author_single;

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public List<AuthorBean> getAuthor_data() {
        return author_data;
    }

    public void setAuthor_data(List<AuthorBean> author_data) {
        this.author_data = author_data;
    }

    public List<ServerTypeBean> getService_tag() {
        return service_tag;
    }

    public void setService_tag(List<ServerTypeBean> service_tag) {
        this.service_tag = service_tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AuthorBean getAuthor_single() {
        return author_single;
    }

    public void setAuthor_single(AuthorBean author_single) {
        this.author_single = author_single;
    }
}
