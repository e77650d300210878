/*
 * A process-wide singleton holding the chat user name and an in-memory map from chat user name to
 * EaseUser. setCurrentUserName and DemoModel.saveContact fill that state. UserProfileManager reads
 * both to push the current user's nickname to the chat service. logout clears both once EMClient
 * reports a successful sign-out.
 */
package com.hf.ccwjbao.utils.im;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's side of the chat service: who is signed in to chat, and the chat profiles (nickname,
 * avatar) the app knows, by chat user name.
 */
public class DemoHelper {

    private static DemoHelper instance;

    private final DemoModel model = new DemoModel();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private String currentUserName;

    private DemoHelper() {
    }

    /**
     * Lazy and synchronized, so threads racing on first use still share one instance.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void setCurrentUserName(String userName) {
        currentUserName = userName;
    }

    public DemoModel getModel() {
        return model;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /**
     * Signs out of chat; once the chat service has done so, forgets the user and the profiles and
     * then tells callback.
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        // reset runs only on success; on error the user name and the profiles stay. callback must
        // be non-null, as every path calls it.
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Clearing before callback.onSuccess means code run from the callback already sees
                // no user.
                reset();
                callback.onSuccess();
            }

            @Override
            public void onProgress(int progress, String status) {
                callback.onProgress(progress, status);
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }
        });
    }

    /**
     * Synchronized on the helper, while model.clear takes the model's own lock.
     */
    private synchronized void reset() {
        currentUserName = null;
        model.clear();
    }

    /**
     * Chat profiles known to the app, kept for this run.
     */
    public static class DemoModel {
        private final Map<String, EaseUser> contacts = new HashMap<>();

        /**
         * Keyed by getUsername, so saving a user again replaces the earlier profile.
         */
        public synchronized void saveContact(EaseUser user) {
            contacts.put(user.getUsername(), user);
        }

        /**
         * Package-private: outside code can add profiles but reads or clears them only through
         * this helper.
         */
        synchronized EaseUser getContact(String userName) {
            return contacts.get(userName);
        }

        synchronized void clear() {
            contacts.clear();
        }
    }

    /**
     * An inner, not static, class; it reads the enclosing helper's model and currentUserName.
     */
    public class UserProfileManager {

        /**
         * Takes the signed-in user's saved profile to the chat service in the background, so
         * chat notifications show the current nickname. Does nothing when no profile is saved
         * for that user.
         */
        public void asyncGetCurrentUserInfo() {
            // Read on the calling thread, so a later change to the map does not affect this push.
            // With no current user the lookup key is null.
            final EaseUser me = model.getContact(currentUserName);
            if (me == null) {
                return;
            }
            // The push call runs on its own thread, so the caller is not held while the chat
            // service is reached.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    EMClient.getInstance().pushManager().updatePushNickname(me.getNickname());
                }
            }).start();
        }
    }
}
