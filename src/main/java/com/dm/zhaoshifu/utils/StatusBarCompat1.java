/*
 * Makes the status bar see-through, so content draws beneath it. The result depends on API level:
 * full transparency from 21, the translucent flag on 19–20, and nothing below 19. TAG is a shared
 * log tag.
 */
package com.dm.zhaoshifu.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** 状态栏处理; TAG 为全局日志标签 */
public class StatusBarCompat1 {

    public static final String TAG = "zhaoshifu";

    /** 内容延伸到状态栏下, 状态栏透明 */
    public static void translucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            // API 21+ clears the translucent flag and has the window draw a transparent bar. The
            // layout flags let content extend beneath it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // API 19–20 have no setStatusBarColor, so only the translucent flag is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
