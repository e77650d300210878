/*
 * Serializes a string map to one JSON object with fastjson; a ParamsMap gives its keys in sorted
 * order.
 */
package com.hf.ccwjbao.utils;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * Turns request parameters into the text of the "json" form field.
 */
public class MapUtils {

    /**
     * One JSON object of the map's entries, in the map's order; entries whose value is null are
     * left out.
     */
    public static String getjson(Map<String, String> map) {
        return JSON.toJSONString(map);
    }
}
