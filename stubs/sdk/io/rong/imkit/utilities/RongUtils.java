package io.rong.imkit.utilities;

import android.content.res.Resources;

/** Stand-in for the RongCloud IM kit: 屏幕高度 (像素)。 */
public class RongUtils {
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
}
