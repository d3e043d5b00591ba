/*
 * Glide helpers that load a URL into an ImageView with full disk caching and a cross-fade. They
 * differ in sizing, placeholder and error images.
 */
package com.dm.zhaoshifu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dm.zhaoshifu.R;

public class Glided {
    public static void MakeImage(final Context context, final String url, final ImageView img) {
        DrawableRequestBuilder drawableRequestBuilder = Glide.with(context).load(url);
        // Once the view is laid out, the image is decoded at the view's exact size. Before layout
        // the width and height are 0, and Glide's own sizing is used.
        if (img.getWidth() > 0 && img.getHeight() > 0) {
            // 按控件尺寸加载
            drawableRequestBuilder.override(img.getWidth(), img.getHeight());
        }
        drawableRequestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)//图片缓存策略
                .placeholder(R.mipmap.default_icon)
                .error(R.mipmap.default_eorr)
                .priority(Priority.HIGH)
                .crossFade()
                .into(img);
    }

    /**
     * For user avatars: there is no placeholder and no size override, and user_image is shown when
     * loading fails.
     */
    public static void MakeRImage(final Context context, final String url, final ImageView img) {
        Glide.with(context).load(url)//加载照片
                .diskCacheStrategy(DiskCacheStrategy.ALL)//图片缓存策略
                .error(R.mipmap.user_image)//加载失败时的默认图
                .crossFade()
                .into(img);
    }
}
