// Stands in for the chat SDK's conversation store (com.hyphenate.chat.EMChatManager): it holds the conversations put into it, as no chat server sends any.
package com.hyphenate.chat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new ConcurrentHashMap<>();

    EMChatManager() {
    }

    public void loadAllConversations() {
    }

    /** The conversations by their id. */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** The unread messages of all the conversations held. */
    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }
}
