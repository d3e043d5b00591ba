/*
 * Draws a grey header strip with a group's tag text above the first row of each group in a
 * RecyclerView list. isGroupStart compares an item's tag with the tag of the item before it.
 * getItemOffsets uses that test to reserve titleHeight pixels above such rows, and onDraw paints
 * the strip and the text into that gap for each attached child. The list is read by layout
 * position, so it must stay in the same size and order as the adapter's data.
 */
package com.dm.zhaoshifu.widgets.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * 按首字母分组的标题：每组第一项上方画一条带字母的标题栏。
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds the caller's list by reference. Positions index straight into it, so changes to it
     * must match the adapter.
     */
    private final List<? extends BaseIndexTagBean> datas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final Rect bounds = new Rect();

    public TitleItemDecoration(Context context, List<? extends BaseIndexTagBean> datas) {
        this.datas = datas;
        // A 30dp height converted to pixels once. Both the reserved offset and the drawn strip use
        // this value, so they line up.
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    /** 该位置是不是一组的第一项 */
    private boolean isGroupStart(int position) {
        // Out-of-range positions, such as RecyclerView.NO_POSITION (-1), and items without a tag
        // get no header.
        if (position < 0 || position >= datas.size() || datas.get(position).getBaseIndexTag() == null) {
            return false;
        }
        // For example, tags A, A, B give headers at positions 0 and 2 only. If the previous item's
        // tag is null, equals returns false, so the current item also starts a group.
        return position == 0 || !datas.get(position).getBaseIndexTag().equals(datas.get(position - 1).getBaseIndexTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Only the top is set, so the child is pushed down by exactly the strip height.
        outRect.set(0, isGroupStart(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (!isGroupStart(position)) {
                continue;
            }
            // The strip's bottom edge sits just above the child's top margin, inside the gap that
            // getItemOffsets made.
            int bottom = child.getTop() - params.topMargin;
            paint.setColor(0xffeeeeee);
            c.drawRect(left, bottom - titleHeight, right, bottom, paint);
            String tag = datas.get(position).getBaseIndexTag();
            paint.setColor(0xff999999);
            paint.getTextBounds(tag, 0, tag.length(), bounds);
            // The baseline is half the spare height above the bottom edge. For example, a 90 px
            // strip with 30 px tall text puts the baseline 30 px up, roughly centring the text.
            // The text is indented by half the strip height.
            c.drawText(tag, left + titleHeight / 2f, bottom - (titleHeight - bounds.height()) / 2f, paint);
        }
    }
}
