// Stands in for the chat SDK's push settings (com.hyphenate.chat.EMPushManager): nothing is connected, so no update succeeds.
package com.hyphenate.chat;

public class EMPushManager {
    EMPushManager() {
    }

    public boolean updatePushNickname(String nickname) {
        return false;
    }
}
