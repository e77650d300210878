/*
 * One shared instance wraps the "cache" store and a Gson. put stores text as given, putJson writes
 * toJson of the object, and getObject reads it back with fromJson into the class asked for.
 */
package com.hf.ccwjbao.provider;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

/**
 * Key-value cache kept in the "cache" preferences; objects are stored as JSON.
 */
public class CacheProvider {
    private static CacheProvider instance;

    private final SPUtils sp = SPUtils.getInstance("cache");
    private final Gson gson = new Gson();

    public static CacheProvider getInstance() {
        if (instance == null) {
            instance = new CacheProvider();
        }
        return instance;
    }

    private CacheProvider() {

    }

    public void put(String key, String value) {
        sp.put(key, value);
    }

    public void putJson(String key, Object object) {
        sp.put(key, gson.toJson(object));
    }

    /**
     * Null when nothing, or "", is stored under the key.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = sp.getString(key);
        // Text that is not JSON of clazz makes fromJson throw JsonSyntaxException instead of
        // returning null.
        return StringUtils.isEmpty(json) ? null : gson.fromJson(json, clazz);
    }
}
