package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the RongCloud push SDK: 收到推送广播后按动作回调 "到达" 或 "点击";
 * 通知文字取 Intent 的 "pushContent"; 动作 io.rong.push.intent.MESSAGE_CLICKED 为点击,
 * 其余 (io.rong.push.intent.MESSAGE_ARRIVED) 为到达。
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = new PushNotificationMessage(intent.getStringExtra("pushContent"));
        if (String.valueOf(intent.getAction()).endsWith("MESSAGE_CLICKED")) {
            onNotificationMessageClicked(context, message);
        } else {
            onNotificationMessageArrived(context, message);
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
