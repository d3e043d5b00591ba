/*
 * Works around adjustResize not taking effect under full-screen or translucent status bar. It
 * watches global layout on the content's first child and sets that child's height to the visible
 * window height while the keyboard is up, or back to the root height when it is down.
 */
package com.dm.zhaoshifu.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/** 全屏/透明状态栏下 adjustResize 无效时, 按键盘弹出后的可见高度调整内容高度 */
public class KeyBordUtils {

    public static void assistActivity(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        final View child = content.getChildAt(0);
        if (child == null) {
            return;
        }
        // A single-element array, so the lambda can remember the last visible height.
        final int[] last = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            child.getWindowVisibleDisplayFrame(r);
            int usable = r.bottom - r.top;
            // Lays out again only when the visible height changed. requestLayout triggers another
            // global layout, and this check stops that from looping.
            if (usable != last[0]) {
                int full = child.getRootView().getHeight();
                // Counts the keyboard as shown when over a quarter of the root is hidden. With
                // root 2000, usable 1200 hides 800 > 500, so the height becomes 1200. Usable 1900
                // restores 2000.
                child.getLayoutParams().height = full - usable > full / 4 ? usable : full;
                child.requestLayout();
                last[0] = usable;
            }
        });
    }
}
