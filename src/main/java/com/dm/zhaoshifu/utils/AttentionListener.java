/*
 * Callback that passes a type string back to its caller.
 */
package com.dm.zhaoshifu.utils;

public interface AttentionListener {
    void DateBake(String type);
}
