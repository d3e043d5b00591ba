/*
 * Broadcast receiver that shows a "network unavailable" toast when a connectivity change leaves
 * the device offline. Large-screen devices are judged by the active network. Other devices are
 * judged by whether either the mobile or the Wi-Fi network is connected.
 */
package com.dm.zhaoshifu.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // On large screens the active network counts only if it exists and is available.
        if (isPad(context)) {

            ConnectivityManager cwjManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取活动网络信息
            NetworkInfo info = cwjManager.getActiveNetworkInfo();

            if (info == null || !info.isAvailable()) {
                Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
            }
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A toast appears only when neither mobile nor Wi-Fi is connected. A missing network
            // of either type counts as not connected.
            if ((mobNetInfo == null || !mobNetInfo.isConnected())
                    && (wifiNetInfo == null || !wifiNetInfo.isConnected())) {
                Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Masks out the screen size class and compares it with LARGE. For example, LARGE (3) and
     * XLARGE (4) give true, and NORMAL (2) gives false.
     */
    public boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
