package com.amap.api.location;

import android.content.Context;

import java.util.Properties;

import stub.DeviceSettings;

/**
 * Stand-in for the AMap location SDK: 模拟 GPS, startLocation 读取设置文件中的 location.* 作为一次定位,
 * 在主线程交给监听器; 没有经纬度时给错误码 12。
 */
public class AMapLocationClient {
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /**
     * The option is ignored, so each startLocation gives exactly one fix. The real client follows
     * the option and by default keeps locating.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        Properties p = DeviceSettings.load();
        String lat = p.getProperty("location.latitude");
        String lng = p.getProperty("location.longitude");
        final AMapLocation fix;
        if (lat == null || lng == null) {
            fix = new AMapLocation(12, null, null, null, null);
        } else {
            fix = new AMapLocation(0, p.getProperty("location.city", ""),
                    p.getProperty("location.district", ""), p.getProperty("location.street", ""),
                    p.getProperty("location.address", ""));
            fix.setLatitude(Double.parseDouble(lat));
            fix.setLongitude(Double.parseDouble(lng));
        }
        DeviceSettings.later(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(fix);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
