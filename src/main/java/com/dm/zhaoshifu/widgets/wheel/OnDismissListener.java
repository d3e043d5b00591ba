/*
 * Dismissal callback that hands an untyped object to the receiver.
 */
package com.dm.zhaoshifu.widgets.wheel;

public interface OnDismissListener {
    public void onDismiss(Object o);
}
