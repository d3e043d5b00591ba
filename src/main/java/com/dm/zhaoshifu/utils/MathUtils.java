/*
 * Scales a pixel value from a 720-wide layout to width wid. For example, px 36 with wid 1080 gives
 * 54.
 */
package com.dm.zhaoshifu.utils;

public class MathUtils {
    public static int pxToSp(int px,int wid)
    {

        return (int) (((double)px/720)*wid);
    }
}
