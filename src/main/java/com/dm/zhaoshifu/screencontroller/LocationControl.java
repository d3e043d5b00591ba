/*
 * Runs a single AMap location request per Location call. Each call creates its own client with
 * once-location and address lookup enabled. On the first callback the client is stopped and
 * destroyed. Only a non-null result with error code 0 reaches the listener. The listener field is
 * read when the callback fires, not when Location is called.
 */
package com.dm.zhaoshifu.screencontroller;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * 单次定位：Location(context) 开始定位，定位成功（errorCode 0）后回调一次 LocationBack 并释放定位客户端；
 * 定位失败不回调。结果异步送达，所以可以在 Location() 之后再设监听。
 */
public class LocationControl {

    public interface LocationListener {
        void LocationBack(AMapLocation mapLocation);
    }

    private LocationListener locationListener;

    public void Location(Context context) {
        // Uses the application context, so the client does not keep a reference to an Activity.
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true).setNeedAddress(true));
        // The client is torn down on the first callback whether the fix succeeded or not, so each
        // Location call delivers at most one result.
        client.setLocationListener(location -> {
            client.stopLocation();
            client.onDestroy();
            if (location != null && location.getErrorCode() == 0 && locationListener != null) {
                locationListener.LocationBack(location);
            }
        });
        client.startLocation();
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }
}
