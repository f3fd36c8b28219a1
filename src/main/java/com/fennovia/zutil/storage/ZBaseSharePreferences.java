package com.fennovia.zutil.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage in one SharedPreferences file. getLong also reads a key stored as an int.
 */
public class ZBaseSharePreferences {

    private final SharedPreferences sp;

    public ZBaseSharePreferences(Context context) {
        sp = context.getSharedPreferences("zutil_preferences", Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void setLong(String key, long value) {
        sp.edit().putLong(key, value).commit();
    }

    /** Returns -1 when nothing is stored under the key. */
    public long getLong(String key) {
        Object value = sp.getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : -1;
    }
}
