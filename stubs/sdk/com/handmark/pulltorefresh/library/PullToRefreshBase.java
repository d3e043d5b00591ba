package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the pull-to-refresh library (项目改过的版本): 竖直的 LinearLayout, 中间是可刷新的视图,
 * 上下各一行提示文字。在顶部下拉 (或在底部上拉) 超过一段距离后松手即开始刷新并回调监听器;
 * 测试可直接调用 pullDown() / pullUp()。XML 中写在本视图里的子视图放进可刷新的视图。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only BOTH exists here, whereas the library also has modes such as PULL_FROM_START and
     * DISABLED. With no mode set, pull-up stays off and pull-down still works.
     */
    public enum Mode {
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int PULL_DISTANCE = 120;

    final Label header;
    final Label footer;
    private final T refreshableView;
    private Mode mode;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new Label(context);
        footer = new Label(context);
        T view = createRefreshableView(context, attrs);
        if (header.getParent() == null) {
            super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        super.addView(view, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        if (footer.getParent() == null) {
            super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        refreshableView = view;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 下拉时的偏移 (正数为下拉距离, 0 为复位), 子类可据此通知监听器。 */
    protected void onPull(int distance) {
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup && !(refreshableView instanceof AdapterView)) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * When includeStart is true, this returns only the header and ignores includeEnd. The
     * library's proxy sets the labels on both ends when both flags are true.
     */
    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return includeStart ? header : footer;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.hide();
        footer.hide();
    }

    /** 下拉刷新 (测试也可直接调用)。 */
    public void pullDown() {
        if (!refreshing) {
            refreshing = true;
            header.show(header.refreshingLabel);
            if (listener != null) {
                listener.onPullDownToRefresh(this);
            }
        }
    }

    /** 上拉加载 (测试也可直接调用)。 */
    public void pullUp() {
        if (!refreshing && mode == Mode.BOTH) {
            refreshing = true;
            footer.show(footer.refreshingLabel);
            if (listener != null) {
                listener.onPullUpToRefresh(this);
            }
        }
    }

    /**
     * Dragging only changes the label text and shows it. Unlike the library, nothing moves or
     * stretches, and the drag is tracked without intercepting the child's touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && dy > 0 && !refreshableView.canScrollVertically(-1)) {
                    header.show(dy > PULL_DISTANCE ? header.releaseLabel : header.pullLabel);
                    onPull((int) dy);
                } else if (!refreshing && dy < 0 && !refreshableView.canScrollVertically(1)) {
                    footer.show(-dy > PULL_DISTANCE ? footer.releaseLabel : footer.pullLabel);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) {
                    header.hide();
                    footer.hide();
                }
                onPull(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy > PULL_DISTANCE && !refreshableView.canScrollVertically(-1)) {
                        pullDown();
                    } else if (dy < -PULL_DISTANCE && !refreshableView.canScrollVertically(1)) {
                        pullUp();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    static class Label extends TextView implements ILoadingLayout {
        CharSequence pullLabel = "";
        CharSequence releaseLabel = "";
        CharSequence refreshingLabel = "";

        Label(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setPadding(0, 20, 0, 20);
            setVisibility(GONE);
        }

        void show(CharSequence text) {
            setText(text);
            setVisibility(VISIBLE);
        }

        void hide() {
            setVisibility(GONE);
        }

        @Override
        public void setPullLabel(CharSequence pullLabel) {
            this.pullLabel = pullLabel;
        }

        @Override
        public void setRefreshingLabel(CharSequence refreshingLabel) {
            this.refreshingLabel = refreshingLabel;
        }

        @Override
        public void setReleaseLabel(CharSequence releaseLabel) {
            this.releaseLabel = releaseLabel;
        }
    }
}
