package com.amap.api.location;

/** Stand-in for the AMap location SDK: 定位参数 (替身每次 startLocation 只定位一次)。 */
public class AMapLocationClientOption {

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }
}
