/*
 * Subclasses the support FileProvider without adding anything of its own.
 */
package com.dm.zhaoshifu.utils;

import android.support.v4.content.FileProvider;

public class APKFileprovider extends FileProvider {

}
