/*
 * Decodes a JSON array into a list that is never null.
 */
package com.obnedor.hxg.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    //json 为 null 或空时返回可修改的空列表
    public static <T> List<T> fromJsonList(String json, Type type) {
        // Gson itself can return null, for example for the text "null", so its result is checked
        // again below.
        List<T> list = json == null || json.isEmpty() ? null : new Gson().<List<T>>fromJson(json, type);
        return list == null ? new ArrayList<T>() : list;
    }
}
