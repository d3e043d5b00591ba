/*
 * Flow layout that wires one item-click callback onto its existing children and reports each
 * clicked child's index.
 */
package com.dm.zhaoshifu.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局：点击某个标签时回调它的序号。
 */
public class FlowLabelLayout extends FlowLayout {

    public interface onItemClickListener {
        void ItemClick(int position, View view);
    }

    public FlowLabelLayout(Context context) {
        super(context);
    }

    public FlowLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 给当前所有子 View 设置点击（之后新加的标签需要再次调用） */
    public void setOnItemClickListener(final onItemClickListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            // The index is looked up at click time, so it reflects the child's current position
            // and also counts gone children.
            getChildAt(i).setOnClickListener(v -> listener.ItemClick(indexOfChild(v), v));
        }
    }
}
