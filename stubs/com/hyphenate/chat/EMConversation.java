// Stands in for one chat conversation (com.hyphenate.chat.EMConversation): it only knows how many of its messages are unread.
package com.hyphenate.chat;

public class EMConversation {
    private final int unreadMsgCount;

    public EMConversation(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }
}
