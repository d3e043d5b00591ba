/*
 * Forwards debug and info messages to android.util.Log unchanged.
 */
package com.dm.zhaoshifu.utils.newutils;

import android.util.Log;

/** 日志工具 */
public class MLogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
