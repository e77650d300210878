/*
 * Thin static layer over fastjson. The three parse methods catch any exception, print it and
 * return null, so callers must null-check what they get. toJson passes straight through, and
 * getJsonFromA reads an asset file as UTF-8 text.
 */
package com.hf.ccwjbao.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * fastjson wrapper. The parse methods give null for text that does not parse instead of throwing.
 */
public class JsonHelper {

    /**
     * A TypeReference keeps generic arguments, such as new TypeReference<List<String>>(){}, which
     * a plain Class cannot carry.
     */
    public static <T> T parse(String json, TypeReference<T> type) {
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Reads a JSON file from assets; a missing file gives what was read so far ("").
     */
    public static String getJsonFromA(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            // readLine drops the line breaks, so lines are joined directly. JSON is unaffected,
            // since a break between tokens is only whitespace and raw breaks are not allowed
            // inside JSON strings.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
        } catch (IOException e) {
            // An error part way through returns the lines read before it.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
