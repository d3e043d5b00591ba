/*
 * Shrinks an image before upload. It first reads only the image bounds, then picks a power-of-two
 * sample size so the long side is at most 1280, decodes, and writes an 80-quality JPEG into the
 * app cache dir. The original file is returned when bounds, decode or write fail.
 */
package com.dm.zhaoshifu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dm.zhaoshifu.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片: 长边缩到 1280 以内, 存成 JPEG; 读不出图片时原样返回。
 */
public class ImagesUtil {

    private static final int MAX_SIDE = 1280;

    public static File compressBitmap(String path, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // An unreadable or non-image path gives no size, so the original file is returned.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // inSampleSize doubles until the long side fits. For 4000x3000: 4000/1, 4000/2=2000 and
        // 4000/4=1000, so the sample is 4 and the decode is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return file;
        }
        // The name comes from file, so compressing the same file again overwrites the earlier
        // cached copy.
        File out = new File(BaseApplication.getAppContext().getCacheDir(), "upload_" + file.getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (IOException e) {
            return file;
        }
    }
}
