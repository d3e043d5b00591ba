/*
 * Process-wide wrapper around the app's default SharedPreferences that stores and reads one value
 * per key. The typed put or get call is chosen from the runtime class of the value being saved or
 * the default being passed in. getInstance creates the single instance on first use, and every
 * later call shares it.
 */
package com.dm.zhaoshifu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferenceUtil {

    private static SharedPreferenceUtil instance;
    private SharedPreferences SP;

    private SharedPreferenceUtil(Context mContext) {
        SP = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /**
     * Double-checked creation: only the first caller's context is used, and later contexts are
     * ignored.
     */
    public static SharedPreferenceUtil getInstance(Context mContext) {
        if (instance == null) {
            synchronized (SharedPreferenceUtil.class) {
                if (instance == null) {
                    instance = new SharedPreferenceUtil(mContext);
                }
            }
        }
        return instance;
    }

    /**
     * Returns a fresh editor on each call; changes made through it persist only once the caller
     * commits or applies them.
     */
    public SharedPreferences.Editor getEditor() {
        return SP.edit();
    }


    /**
     * Writes synchronously with commit and returns the commit result. Any type other than String,
     * Integer, Boolean, Long or Float, including null, writes nothing and returns false.
     */
    public <T> boolean saveValue(String keyWord, T keyValue) {

        SharedPreferences.Editor editor = getEditor();
        boolean result = false;

        if (keyValue instanceof String) {
            result = editor.putString(keyWord, (String) keyValue).commit();
        } else if (keyValue instanceof Integer) {
            result = editor.putInt(keyWord, (Integer) keyValue).commit();
        } else if (keyValue instanceof Boolean) {
            result = editor.putBoolean(keyWord, (Boolean) keyValue).commit();
        } else if (keyValue instanceof Long) {
            result = editor.putLong(keyWord, (Long) keyValue).commit();
        } else if (keyValue instanceof Float) {
            result = editor.putFloat(keyWord, (Float) keyValue).commit();
        }

        return result;
    }


    /**
     * The default's class picks the getter, so it must match the type the key was stored with;
     * SharedPreferences throws ClassCastException when they differ. A null or unsupported default
     * is returned as is, without reading.
     */
    public <T> T getValue(String keyWord, T defaultVal) {
        T result = defaultVal;
        if (defaultVal instanceof String) {
            String s = SP.getString(keyWord, (String) defaultVal);
            result = (T) s;
        } else if (defaultVal instanceof Integer) {
            Integer s = SP.getInt(keyWord, (Integer) defaultVal);
            result = (T) s;
        } else if (defaultVal instanceof Long) {
            Long s = SP.getLong(keyWord, (Long) defaultVal);
            result = (T) s;
        } else if (defaultVal instanceof Float) {
            Float s = SP.getFloat(keyWord, (Float) defaultVal);
            result = (T) s;
        } else if (defaultVal instanceof Boolean) {
            Boolean s = SP.getBoolean(keyWord, (Boolean) defaultVal);
            result = (T) s;
        }
        return result;
    }
}
