/*
 * Callback that reports a selection by its integer index only.
 */
package com.dm.zhaoshifu.widgets.wheel;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
