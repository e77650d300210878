/*
 * Holds one FreeVipTaskBean's values as mutable Strings: name and icon, scores, progress counts, a
 * finish flag, a second name and score, and total money and score. Accessors only read or
 * overwrite fields.
 */
package com.hf.ccwjbao.bean;

public class FreeVipTaskBean {

    private String name;
    private String icon;
    private String score;
    /**
     * my_progress and all_progress are text, so a ratio must be parsed first. For example, "3" and
     * "5" give 3/5 = 0.6, while an all_progress of "0" throws ArithmeticException if both are
     * parsed as integers and divided.
     */
    private String my_progress;
    private String all_progress;
    private String is_finish;
    /**
     * name1 and score1 are separate from name and score, and nothing here links or copies one pair
     * into the other.
     */
    private String name1;
    private String score1;
    private String all_money;
    private String all_score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMy_progress() {
        return my_progress;
    }

    public void setMy_progress(String my_progress) {
        this.my_progress = my_progress;
    }

    public String getAll_progress() {
        return all_progress;
    }

    public void setAll_progress(String all_progress) {
        this.all_progress = all_progress;
    }

    public String getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getScore1() {
        return score1;
    }

    public void setScore1(String score1) {
        this.score1 = score1;
    }

    public String getAll_money() {
        return all_money;
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }

    public String getAll_score() {
        return all_score;
    }

    public void setAll_score(String all_score) {
        this.all_score = all_score;
    }
}
