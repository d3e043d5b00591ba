/*
 * ImageView subclass that adds only the Style enum, with no drawing or cropping of its own.
 */
package com.dm.zhaoshifu.imagePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 裁剪图片的显示控件；Style 为裁剪框形状。选图后的裁剪由 ImageGridActivity 按 ImagePicker 的设置完成。
 */
public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so the view can be declared in XML.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
