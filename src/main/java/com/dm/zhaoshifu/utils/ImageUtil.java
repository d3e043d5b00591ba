/*
 * Static Glide helpers that show an image from a path or a drawable resource.
 */
package com.dm.zhaoshifu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;

/**
 * @describe : 图片显示
 */
public class ImageUtil {

    public static void GlideImage(String path, Context context, ImageView img) {
        // Uses the application context, so the load is tied to the app's lifecycle, not the
        // calling screen's. A failed path shows default_eorr.
        Glide.with(context.getApplicationContext())
                .load(path)
                .crossFade()
                .error(R.mipmap.default_eorr)
                .into(img);
    }

    public static void GlideImage(int id, Context context, ImageView img) {
        // Loads a resource id with Glide's defaults, without a cross-fade or an error image.
        Glide.with(context)
                .load(id)
                .into(img);
    }


}
