/*
 * Keeps image-picker settings in one process-wide instance: callers get it through getInstance,
 * call the setters, then start the picker screen. The fields are package-private, so classes in
 * this package read them without getters. The setters only store values. None validates input or
 * links fields together, so the crop output size in outPutX/outPutY is set apart from the focus
 * size, and selectLimit accepts zero or negative numbers as given.
 */
package com.dm.zhaoshifu.imagePicker;

import android.app.Activity;
import android.widget.ImageView;

/**
 * 选图设置（单例）：调用方设置好后启动 ImageGridActivity，选中的图片以
 * EXTRA_RESULT_ITEMS（ArrayList&lt;ImageItem&gt;）、结果码 RESULT_CODE_ITEMS 返回。
 */
public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    public interface ImageLoader {
        void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
    }

    /**
     * Created eagerly when the class loads, so getInstance needs no locking. Settings persist
     * across picker launches in the same process until a setter changes them.
     */
    private static final ImagePicker INSTANCE = new ImagePicker();

    ImageLoader imageLoader;
    boolean showCamera;
    boolean crop;
    boolean saveRectangle;
    /**
     * Defaults: up to 9 images, multi-select on, rectangular crop. The int crop sizes stay 0 until
     * set.
     */
    int selectLimit = 9;
    boolean multiMode = true;
    CropImageView.Style style = CropImageView.Style.RECTANGLE;
    int focusWidth, focusHeight, outPutX, outPutY;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** 是否显示拍照入口（本选图页不提供拍照） */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** 单选时是否裁剪 */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    /** 裁剪区域的宽高（决定裁剪比例） */
    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    /** 裁剪后保存的图片宽高（像素） */
    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
