/*
 * A TextView that shrinks its font for long names: it captures the starting text size in pixels at
 * construction, and setName scales that size by item divided by the name length once the length
 * passes itemSize.
 */
package com.dm.zhaoshifu.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 说明：文字缩放的控件
 */
public class LengthTextView extends TextView {

    private String name;
    /**
     * Base size in pixels, taken once from getTextSize in initView.
     */
    float size;
    double item = 4.5;
    double itemSize = 5;

    public LengthTextView(Context context) {
        super(context);
        initView();
    }

    public LengthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LengthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 校正字体大小
     * item/样本字体大小
     * itemSize 样本
     * @param item
     * @param itemSize
     */
    public void setItemSize(double item, double itemSize) {
        // Affects only later setName calls; text already shown keeps its size.
        this.item = item;
        this.itemSize = itemSize;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    public void setName(String name) {
        this.name = name;
        // With the defaults (item 4.5, itemSize 5) and a 40px base, a 9-character name gets 40 ×
        // 4.5 / 9 = 20px. The name must be non-null. A length of 0 gives an infinite value, but
        // that case falls to the base size.
        float textSize = (float) (size * (item / name.length()));
        // Names of length itemSize or less, such as 5 with the defaults, keep the base size.
        if (name.length() > itemSize) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        Log.i("setName==", "setName: ==" + size);
        Log.i("setName==", "setName: ffff==" + textSize);
        this.setText(name);
    }


    private void initView() {
        size = this.getTextSize();
    }

}
