/*
 * Callback for ApiScrollView scroll changes, giving the new offsets (l, t) and the previous
 * offsets (oldl, oldt).
 */
package com.dm.zhaoshifu.utils;

import com.dm.zhaoshifu.widgets.ApiScrollView;


public interface ScrollViewLister {

    void onScrollChanged(ApiScrollView scrollView, int l, int t, int oldl, int oldt);
}
