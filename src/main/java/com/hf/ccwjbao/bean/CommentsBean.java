/*
 * Holds one set of evaluation data as plain mutable state: summary scores, percentages and a count
 * kept as text, a list of tag strings and a list of CommentBean entries. Every getter returns the
 * field as stored, and every setter overwrites it with no checks.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class CommentsBean {

    /**
     * The score, percent and count fields are Strings, so nothing here parses numbers or checks
     * ranges, and each stays null until its setter runs.
     */
    private String sum_average_score;
    private String sum_score;
    private String good_percent;
    private String better_percent;
    private String evaluate_count;
    private List<String> service_tag;
    private List<CommentBean> evaluate_list;

    public String getSum_average_score() {
        return sum_average_score;
    }

    public void setSum_average_score(String sum_average_score) {
        this.sum_average_score = sum_average_score;
    }

    public String getSum_score() {
        return sum_score;
    }

    public void setSum_score(String sum_score) {
        this.sum_score = sum_score;
    }

    public String getGood_percent() {
        return good_percent;
    }

    public void setGood_percent(String good_percent) {
        this.good_percent = good_percent;
    }

    public String getBetter_percent() {
        return better_percent;
    }

    public void setBetter_percent(String better_percent) {
        this.better_percent = better_percent;
    }

    public String getEvaluate_count() {
        return evaluate_count;
    }

    public void setEvaluate_count(String evaluate_count) {
        this.evaluate_count = evaluate_count;
    }

    public List<String> getService_tag() {
        return service_tag;
    }

    public void setService_tag(List<String> service_tag) {
        this.service_tag = service_tag;
    }

    /**
     * Returns the list reference itself, not a copy, so changes made through it are seen by this
     * bean.
     */
    public List<CommentBean> getEvaluate_list() {
        return evaluate_list;
    }

    public void setEvaluate_list(List<CommentBean> evaluate_list) {
        this.evaluate_list = evaluate_list;
    }
}
