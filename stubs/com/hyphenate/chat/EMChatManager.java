// Stands in for the chat SDK's conversation store (com.hyphenate.chat.EMChatManager): there are no conversations.
package com.hyphenate.chat;

public class EMChatManager {
    EMChatManager() {
    }

    public void loadAllConversations() {
    }
}
