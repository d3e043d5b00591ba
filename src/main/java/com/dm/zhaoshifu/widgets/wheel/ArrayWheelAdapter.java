/*
 * A wheel adapter that serves items by index straight from an ArrayList. An out-of-range index
 * returns null instead of throwing.
 */
package com.dm.zhaoshifu.widgets.wheel;

import java.util.ArrayList;

/**
 * 以列表为数据的滚轮适配器。
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final ArrayList<T> items;

    public ArrayWheelAdapter(ArrayList<T> items) {
        this.items = items;
    }

    /** length 为最长显示字数，滚轮按控件宽度显示，不再截断 */
    public ArrayWheelAdapter(ArrayList<T> items, int length) {
        this(items);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        // Matches by equals and returns the first match, or -1 if there is none.
        return items.indexOf(o);
    }
}
