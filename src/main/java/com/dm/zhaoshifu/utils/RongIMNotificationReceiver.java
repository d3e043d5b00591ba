/*
 * Push receiver for the Rong IM push library. It logs the push content when a notification arrives
 * and handles nothing itself: both callbacks return false, which leaves the library's default
 * handling in place.
 */
package com.dm.zhaoshifu.utils;

import android.content.Context;
import android.util.Log;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongIMNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        Log.i("111111111111", "onNotificationMessageArrived: " + message.getPushContent());
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        return false;
    }

}
