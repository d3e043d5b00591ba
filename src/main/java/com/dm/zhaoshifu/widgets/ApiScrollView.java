/*
 * A ScrollView that passes every scroll position change to an optional ScrollViewLister, together
 * with itself. This lets a caller react to the scroll offset, for example to fade a title bar.
 */
package com.dm.zhaoshifu.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.dm.zhaoshifu.utils.ScrollViewLister;

/**
 * 可监听滚动位置的 ScrollView。
 */
public class ApiScrollView extends ScrollView {

    private ScrollViewLister scrollViewListener;

    public ApiScrollView(Context context) {
        super(context);
    }

    public ApiScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewLister scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener gets the new (l, t) and old (oldl, oldt) offsets in pixels. With no
        // listener set, nothing else happens.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
