/*
 * Shows the given text as a short toast.
 */
package com.dm.zhaoshifu.utils.newutils;

import android.content.Context;
import android.widget.Toast;

/** 吐司工具 */
public class MToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
