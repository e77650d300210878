package com.hf.ccwjbao.utils;

import java.util.TreeMap;

/**
 * Request parameters kept sorted by key, for MapUtils.getjson.
 */
public class ParamsMap extends TreeMap<String, String> {
}
