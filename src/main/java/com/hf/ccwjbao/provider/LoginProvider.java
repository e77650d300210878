/*
 * Keeps the logged-in user in memory and in CacheProvider under the key login_user, through one
 * shared instance. init loads the cached user, and login and logout set or clear both copies and
 * post a LoginEvent carrying true or false. The id getters return 0 when no user is held.
 */
package com.hf.ccwjbao.provider;

import android.content.Context;

import com.hf.ccwjbao.bean.User;
import com.hf.ccwjbao.event.LoginEvent;

import de.greenrobot.event.EventBus;

public class LoginProvider {
    private static LoginProvider instance;

    private User user;

    public static LoginProvider getInstance() {
        if (instance == null) {
            instance = new LoginProvider();
        }
        return instance;
    }

    public void init(Context context) {
        user = CacheProvider.getInstance().getObject("login_user", User.class);
    }

    public boolean isLogin() {
        return user != null;
    }

    public User getUser() {
        return user;
    }

    public void updateUser(User u) {
        // Only the cache is written and the in-memory user is left unchanged, so getUser returns
        // the new data only if u is that same object, or after the next init.
        CacheProvider.getInstance().putJson("login_user", u);
    }

    public void login(User u) {
        user = u;
        CacheProvider.getInstance().putJson("login_user", u);
        EventBus.getDefault().post(new LoginEvent(true));
    }

    public void logout() {
        user = null;
        CacheProvider.getInstance().put("login_user", "");
        EventBus.getDefault().post(new LoginEvent(false));
    }

    public int getUserId() {
        return user == null ? 0 : user.getId();
    }

    public int getSyrId() {
        return user == null ? 0 : user.getSyrid();
    }

}
