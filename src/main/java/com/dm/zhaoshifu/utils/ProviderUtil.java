/*
 * Returns the package name followed by ".provider", for example "a.b" becomes "a.b.provider".
 */
package com.dm.zhaoshifu.utils;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
