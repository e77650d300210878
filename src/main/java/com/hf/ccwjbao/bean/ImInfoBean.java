/*
 * Carries a nickname and a picture value for two users, the ChatUser pair and the TOChatUser pair.
 * It can be filled all at once through the four-argument constructor or one field at a time
 * through the setters.
 */
package com.hf.ccwjbao.bean;

public class ImInfoBean {
    private String ChatUserNick;
    private String ChatUserPic;
    private String TOChatUserNick;
    private String TOChatUserPic;

    /**
     * Leaves all four fields null until the setters run.
     */
    public ImInfoBean() {
    }

    public ImInfoBean(String chatUserNick, String chatUserPic, String TOChatUserNick, String TOChatUserPic) {
        // The parameters chatUserNick and chatUserPic differ in case from their fields, so a plain
        // assignment reaches the field. The TOChatUser parameters share their fields' names and
        // need "this." so they do not just assign to themselves.
        ChatUserNick = chatUserNick;
        ChatUserPic = chatUserPic;
        this.TOChatUserNick = TOChatUserNick;
        this.TOChatUserPic = TOChatUserPic;
    }

    public String getChatUserNick() {
        return ChatUserNick;
    }

    public void setChatUserNick(String chatUserNick) {
        ChatUserNick = chatUserNick;
    }

    public String getChatUserPic() {
        return ChatUserPic;
    }

    public void setChatUserPic(String chatUserPic) {
        ChatUserPic = chatUserPic;
    }

    public String getTOChatUserNick() {
        return TOChatUserNick;
    }

    public void setTOChatUserNick(String TOChatUserNick) {
        this.TOChatUserNick = TOChatUserNick;
    }

    public String getTOChatUserPic() {
        return TOChatUserPic;
    }

    public void setTOChatUserPic(String TOChatUserPic) {
        this.TOChatUserPic = TOChatUserPic;
    }
}
