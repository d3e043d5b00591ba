/*
 * Grab bag of helpers. It shows short toasts, converts dp through PxUtils, checks mainland mobile
 * numbers, gives lowercase hex MD5 of UTF-8 text, checks notification permission, and opens the
 * app's notification settings page.
 */
package com.dm.zhaoshifu.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.Toast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** 吐司、手机号校验、md5 等常用方法 */
public class MakeToast {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(Context context, float dp) {
        return PxUtils.dip2px(context, dp);
    }

    /** 大陆手机号: 1 开头, 第二位 3-9, 共 11 位 */
    public static boolean isMobileNO(String mobile) {
        // "13812345678" passes, while "12812345678" (second digit 2) and any 10-digit number fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** 32 位小写 md5 */
    public static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff drops the sign, so each byte gives two hex digits. A byte of -1 gives
                // "ff", and 16 bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java requires MD5 and UTF-8 to be present, so these checked exceptions are rewrapped
            // as unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** 打开本应用的通知设置 */
    public static void goToSetting(Context context) {
        Intent intent;
        // API 26 and up open this app's notification page. Older versions fall back to the app
        // details screen.
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets a non-Activity context, such as the application, start the settings
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
