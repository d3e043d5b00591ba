/*
 * List view that listens to its own scrolling. It registers itself as the platform scroll listener
 * and keeps any externally set listener in a field, forwarding both callbacks to it. On each
 * scroll it finds the section of the first visible row, builds or reuses a header view for it and
 * computes a vertical offset. dispatchDraw then paints that header over the children. setAdapter
 * clears the cached header so that views from an old adapter are not reused.
 */
package com.dm.zhaoshifu.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题置顶的 ListView：适配器为 SectionedBaseAdapter 时，当前组的标题固定在顶部，
 * 下一组标题到达时把它顶上去。外部的滚动监听照常收到回调。
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    private OnScrollListener onScrollListener;
    private View header;
    private int headerSection = -1;
    private float headerOffset;

    public PinnedHeaderListView(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Overridden so callers cannot displace the internal listener registered in the
        // constructors.
        onScrollListener = l;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        header = null;
        headerSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof SectionedBaseAdapter) || adapter.getCount() == 0 || visibleItemCount == 0 || getWidth() == 0) {
            header = null;
            return;
        }
        SectionedBaseAdapter sectioned = (SectionedBaseAdapter) adapter;
        int section = sectioned.getSectionForPosition(firstVisibleItem);
        if (header == null || section != headerSection) {
            // The previous header is passed as the convert view, so one header view is reused
            // across sections.
            header = sectioned.getSectionHeaderView(section, header, this);
            headerSection = section;
            // Measured at the exact list width with unspecified height, then laid out at the
            // origin, because this view is drawn by hand and never added as a child.
            header.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        headerOffset = 0;
        // 下一组的标题行顶到置顶标题时，置顶标题随之上移
        for (int i = 1; i < visibleItemCount; i++) {
            if (sectioned.isSectionHeader(firstVisibleItem + i)) {
                float top = getChildAt(i).getTop();
                if (top < header.getHeight()) {
                    // A negative offset pushes the pinned header up: with a 40 px header and the
                    // next header row's top at 25 px, the offset is -15.
                    headerOffset = top - header.getHeight();
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (header != null) {
            canvas.save();
            // Drawn after the children, so the header sits on top of them.
            canvas.translate(0, headerOffset);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
