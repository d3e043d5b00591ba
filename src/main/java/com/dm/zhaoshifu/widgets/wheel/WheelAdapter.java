/*
 * Gives a wheel its item count, item lookup by index, and index lookup by item.
 */
package com.dm.zhaoshifu.widgets.wheel;

public interface WheelAdapter<T> {
    int getItemsCount();
    T getItem(int index);
    int indexOf(T o);
}
