/*
 * Holds one comment or evaluation, with nested replies of the same type in reply_list, so a reply
 * tree can go to any depth. It also carries a set of eva_ prefixed fields beside the plain ones.
 * The bean never links an eva_ field to its plain counterpart, so a caller reads whichever set was
 * filled.
 */
package com.hf.ccwjbao.bean;

import java.util.List;

public class CommentBean {
    /**
     * id, uuid and from_uuid are three separate strings stored side by side; nothing here checks
     * whether they match or differ.
     */
    private String id;
    private String uuid;
    private String from_uuid;
    private String image;
    private String nickname;
    private String to_nickname;
    private String grade;
    private String content;
    private String create_time;
    /**
     * reply is a single string and reply_list holds nested CommentBean objects; this class does
     * not keep the two consistent.
     */
    private String reply;
    /**
     * show_del is a string, not a boolean, so a caller has to compare its text rather than test it
     * directly.
     */
    private String show_del;
    /**
     * Each reply is itself a CommentBean and may carry its own reply_list, so walking every reply
     * means recursing. An unset list is null, not empty, so guard before iterating at each level.
     */
    private List<CommentBean> reply_list;
    private String pic;
    private String score;
    private String spec;
    /**
     * comment_count is a string that is not derived from the size of reply_list, so the two can
     * disagree.
     */
    private String comment_count;
    /**
     * comment_image and eva_pic are lists of strings that are null until set, so each must be
     * null-checked before its size is read.
     */
    private List<String> comment_image;
    private String eva_image;
    private String eva_nickname;
    private String eva_time;
    private String eva_content;
    /**
     * eva_starts, like score and grade, is numeric text kept as a string, so using it as a number
     * needs parsing, which throws on null or non-numeric text.
     */
    private String eva_starts;
    private List<String> eva_pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFrom_uuid() {
        return from_uuid;
    }

    public void setFrom_uuid(String from_uuid) {
        this.from_uuid = from_uuid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getShow_del() {
        return show_del;
    }

    public void setShow_del(String show_del) {
        this.show_del = show_del;
    }

    public List<CommentBean> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<CommentBean> reply_list) {
        this.reply_list = reply_list;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public List<String> getComment_image() {
        return comment_image;
    }

    public void setComment_image(List<String> comment_image) {
        this.comment_image = comment_image;
    }

    public String getEva_image() {
        return eva_image;
    }

    public void setEva_image(String eva_image) {
        this.eva_image = eva_image;
    }

    public String getEva_nickname() {
        return eva_nickname;
    }

    public void setEva_nickname(String eva_nickname) {
        this.eva_nickname = eva_nickname;
    }

    public String getEva_time() {
        return eva_time;
    }

    public void setEva_time(String eva_time) {
        this.eva_time = eva_time;
    }

    public String getEva_content() {
        return eva_content;
    }

    public void setEva_content(String eva_content) {
        this.eva_content = eva_content;
    }

    public String getEva_starts() {
        return eva_starts;
    }

    public void setEva_starts(String eva_starts) {
        this.eva_starts = eva_starts;
    }

    public List<String> getEva_pic() {
        return eva_pic;
    }

    public void setEva_pic(List<String> eva_pic) {
        this.eva_pic = eva_pic;
    }
}
