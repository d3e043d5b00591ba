/*
 * A view group whose single helper, place, serves both passes. During measuring it measures each
 * child and returns the content height. During layout it reuses those measured sizes to position
 * the children row by row. place also records the widest row in lineWidth, which onMeasure reads
 * after the call. The layout-params overrides give every child margin params, which place relies
 * on when it casts.
 */
package com.dm.zhaoshifu.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子 View 从左到右排列，一行放不下就换行（支持 margin）。
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width means there is no wrap limit, so all children go on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int height = place(maxWidth - getPaddingLeft() - getPaddingRight(), widthMeasureSpec, heightMeasureSpec, false);
        // lineWidth is valid only after place has run above, and it already includes horizontal
        // padding.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? maxWidth : lineWidth;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l - getPaddingLeft() - getPaddingRight(), 0, 0, true);
    }

    private int lineWidth;

    /** 测量或摆放子 View，返回内容总高度 */
    private int place(int maxWidth, int widthSpec, int heightSpec, boolean layout) {
        int x = 0, y = 0, rowHeight = 0;
        lineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (!layout) {
                measureChildWithMargins(child, widthSpec, 0, heightSpec, 0);
            }
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 check stops a child wider than the row from leaving an empty row, so it is
            // placed alone. With 300 px available and children 120, 120 and 100 wide including
            // margins, the third starts at 240; 340 exceeds 300, so it moves to a new row.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x + lp.leftMargin;
                int top = getPaddingTop() + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            lineWidth = Math.max(lineWidth, x + getPaddingLeft() + getPaddingRight());
            rowHeight = Math.max(rowHeight, h);
        }
        // Height is the rows above plus the tallest child of the last row; with no visible
        // children the result is 0.
        return y + rowHeight;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
