/*
 * Implements the picker's ImageLoader by loading a local file through Glide.
 */
package com.dm.zhaoshifu.imagePicker;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 用 Glide 加载本地图片缩略图。
 */
public class GlideImageLoader implements ImagePicker.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Resizes to width by height, then center-crops to fill the view. Glide ties the request
        // to the activity's lifecycle.
        Glide.with(activity).load(new File(path)).override(width, height).centerCrop().into(imageView);
    }
}
