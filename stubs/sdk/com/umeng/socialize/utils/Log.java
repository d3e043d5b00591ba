package com.umeng.socialize.utils;

/** Stand-in for the Umeng share SDK: 日志。 */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
