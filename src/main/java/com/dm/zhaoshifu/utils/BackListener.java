/*
 * Callback that passes an int type back to its caller.
 */
package com.dm.zhaoshifu.utils;

public interface BackListener {
    void CallBack(int type);
}
