/*
 * Adds no behaviour: both constructors pass straight to CircleImageView and nothing is overridden,
 * so all drawing comes from that class.
 */
package com.dm.zhaoshifu.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片（头像等），与 CircleImageView 相同的裁剪。
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
