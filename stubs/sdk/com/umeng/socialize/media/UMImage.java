package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for the Umeng share SDK: 分享的缩略图 (资源 id 或网址; 替身不上传图片)。 */
public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
