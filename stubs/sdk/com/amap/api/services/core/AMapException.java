package com.amap.api.services.core;

/** Stand-in for the AMap search SDK: 搜索结果的返回码。 */
public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
