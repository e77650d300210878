// Stands in for the chat SDK's group store (com.hyphenate.chat.EMGroupManager): there are no groups.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
