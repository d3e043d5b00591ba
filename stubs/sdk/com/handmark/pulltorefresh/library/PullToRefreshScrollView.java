package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Stand-in for the pull-to-refresh library (项目改过的版本): 包着一个 ScrollView。
 * RefreshUpListener 收到内容的滚动位置 y; RefreshDownListener 收到滚动变化, 下拉时 y 为负的下拉距离。
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public interface RefreshDownListener {
        void onDownScrollChanged(PullToRefreshScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public interface RefreshUpListener {
        void onUpScrollChanged(PullToRefreshScrollView scrollView, int y);
    }

    private RefreshDownListener downListener;
    private RefreshUpListener upListener;

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshDownListener(RefreshDownListener listener) {
        downListener = listener;
    }

    public void setRefreshUpListener(RefreshUpListener listener) {
        upListener = listener;
    }

    @Override
    protected void onPull(int distance) {
        if (downListener != null) {
            downListener.onDownScrollChanged(this, 0, -distance, 0, 0);
        }
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (downListener != null) {
                    downListener.onDownScrollChanged(PullToRefreshScrollView.this, l, t, oldl, oldt);
                }
                if (upListener != null) {
                    upListener.onUpScrollChanged(PullToRefreshScrollView.this, t);
                }
            }
        };
    }
}
