/*
 * Forwards both constructor arguments to the support library divider, so all drawing and
 * orientation handling belong to the base class.
 */
package com.dm.zhaoshifu.widgets.city;

import android.content.Context;

/**
 * 列表分割线（orientation：0 横向，1 竖向），使用主题的 listDivider。
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
