/*
 * Flattens a JSONObject's top-level keys into a String-to-String map. An empty object gives an
 * empty map.
 */
package com.yx95.push.util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 推送工具类
 */

public class PushUtils {

    /**
     * JSON对象转为Map，每个值转为字符串
     */
    public static Map<String, String> json2Map(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns non-string values into text, so a number 1 becomes "1". Nested
            // objects become their JSON text.
            map.put(key, json.optString(key));
        }
        return map;
    }
}
