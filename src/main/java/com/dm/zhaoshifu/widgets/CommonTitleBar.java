/*
 * Wraps an inflated title-bar layout in a RelativeLayout. The constructor inflates the layout into
 * this view and caches its five child views. Every public setter writes to one of those cached
 * views and returns this bar, so calls chain. Click handlers are adapted from the bar's own
 * listener interface to the platform View.OnClickListener. No state is kept besides the cached
 * view references.
 */
package com.dm.zhaoshifu.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dm.zhaoshifu.R;

/**
 * 通用标题栏：左侧返回图标、中间标题、右侧文字按钮、底部分割线。设置方法均返回自身，可链式调用。
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * Single-method callback, so callers can pass a lambda; the two click setters below adapt it
     * with a method reference.
     */
    public interface OnTitleBarClickListener {
        void onClick(View v);
    }

    private View leftLayout, splitLine;
    private ImageView leftImage;
    private TextView centerText, rightText;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this bar and the lookups
        // below search them.
        LayoutInflater.from(context).inflate(R.layout.widget_common_title_bar, this, true);
        leftLayout = findViewById(R.id.widget_title_bar_left_layout);
        leftImage = (ImageView) findViewById(R.id.widget_title_bar_left_image);
        centerText = (TextView) findViewById(R.id.widget_title_bar_center_text);
        rightText = (TextView) findViewById(R.id.widget_title_bar_right_text);
        splitLine = findViewById(R.id.widget_title_bar_split_line);
    }

    public CommonTitleBar setCenterText(String text) {
        centerText.setText(text);
        return this;
    }

    public CommonTitleBar setCenterTextSize(float sp) {
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public CommonTitleBar setCenterTextVisibility(int visibility) {
        centerText.setVisibility(visibility);
        return this;
    }

    public CommonTitleBar setLeftImageDrawable(Drawable drawable) {
        leftImage.setImageDrawable(drawable);
        return this;
    }

    public CommonTitleBar setLeftImageLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
        return this;
    }

    public CommonTitleBar setRightText(String text) {
        rightText.setText(text);
        return this;
    }

    public CommonTitleBar setRightTextSize(float sp) {
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public CommonTitleBar setRightTextVisibility(int visibility) {
        rightText.setVisibility(visibility);
        return this;
    }

    public CommonTitleBar setRightTextEnabled(boolean enabled) {
        rightText.setEnabled(enabled);
        return this;
    }

    /** 分割线高度（dp），0 为不显示 */
    public CommonTitleBar setSplitLineHeight(float dp) {
        // Converts dp to pixels with the screen density and truncates, so 0.5 dp gives 1 px at
        // density 2 but 0 px at density 1.5. The params are edited in place, so the explicit
        // requestLayout after is needed to apply the change.
        splitLine.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
        splitLine.requestLayout();
        return this;
    }

    public CommonTitleBar setOnLeftImageClickListener(final OnTitleBarClickListener listener) {
        // The method reference binds the listener at call time, so a null listener throws
        // NullPointerException here instead of clearing the handler.
        leftLayout.setOnClickListener(listener::onClick);
        return this;
    }

    public CommonTitleBar setOnRightTextClickListener(final OnTitleBarClickListener listener) {
        rightText.setOnClickListener(listener::onClick);
        return this;
    }
}
