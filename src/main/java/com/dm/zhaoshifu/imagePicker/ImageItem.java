/*
 * Holds one picked image's local path, Serializable so lists of it fit into Intent extras.
 */
package com.dm.zhaoshifu.imagePicker;

import java.io.Serializable;

/**
 * 选中的一张图片（本地路径）。
 */
public class ImageItem implements Serializable {
    public String path;
}
