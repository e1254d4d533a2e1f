/*
 * Reads and writes string values in one private SharedPreferences file named "hxg". The keys are
 * the public constants below, and callers pass their own default for a missing key.
 */
package com.obnedor.hxg.util;

import android.content.Context;

public class PreferencesUtils {
    public static final String isSex = "isSex";//性别 "1"女 "2"男
    public static final String isProject = "isProject";//选择的项目
    public static final String isPrivate = "isPrivate";//已同意隐私政策时非空
    private static final String NAME = "hxg";

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, but the new value is visible to getString
        // immediately.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
