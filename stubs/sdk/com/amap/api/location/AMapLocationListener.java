package com.amap.api.location;

/** Stand-in for the AMap location SDK: 定位结果回调。 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
