/*
 * One shared instance keeps answers in bought and pending requests in asking, both keyed by user
 * and course. It guards them with its own monitor, which the Retrofit callbacks also take.
 */
package com.hf.ccwjbao.provider;

import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Which courses a user has bought, as the server answered.
 */
public class UserBuyCourseProvider {
    private static UserBuyCourseProvider instance;

    /**
     * Holds whichever answer the server gave, true or false, and is never cleared, so a key is not
     * asked about again once a reply is stored.
     */
    private final Map<String, Boolean> bought = new HashMap<>();
    /**
     * Keys with a request in flight; add returns false for a key already present, so repeated
     * calls send no second request.
     */
    private final Set<String> asking = new HashSet<>();

    public static UserBuyCourseProvider getInstance() {
        if (instance == null) {
            instance = new UserBuyCourseProvider();
        }
        return instance;
    }

    private UserBuyCourseProvider() {

    }

    /**
     * Answers from what the server said before. The first time a user and course are asked, the
     * server is asked in the background and the answer is false until it replies.
     */
    public synchronized boolean isBuy(int userId, int courseId) {
        // User 12 and course 5 give the key "12_5".
        final String key = userId + "_" + courseId;
        Boolean b = bought.get(key);
        if (b != null) {
            return b;
        }
        if (asking.add(key)) {
            ApiClient.getInstance().getService().checkUserIsBuyCourseAsync(userId, courseId, new Callback<ApiResponse<Void>>() {
                @Override
                public void success(ApiResponse<Void> ar, Response response) {
                    synchronized (UserBuyCourseProvider.this) {
                        bought.put(key, ar.isSuccess());
                        asking.remove(key);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    synchronized (UserBuyCourseProvider.this) {
                        // Only the pending mark is removed, so the next isBuy for this key asks
                        // the server again.
                        asking.remove(key);
                    }
                }
            });
        }
        return false;
    }
}
