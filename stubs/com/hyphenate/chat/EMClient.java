// Stands in for the chat server's client (com.hyphenate.chat.EMClient): login fails, nothing connects.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** The chat SDK's code for a request that could not reach the server. */
    private static final int NETWORK_ERROR = 2;

    private static final EMClient INSTANCE = new EMClient();

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMPushManager pushManager = new EMPushManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        callback.onError(NETWORK_ERROR, "no chat server");
    }

    /** Nobody is signed in, so signing out always succeeds. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        callback.onSuccess();
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
