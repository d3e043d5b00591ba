/*
 * Requires each item to return the string that uniquely identifies it.
 */
package com.dm.zhaoshifu.widgets.city;

public interface IIndexTargetInterface {
    /**
     * 返回用于唯一判定的数据
     */
    String getTarget();
}
