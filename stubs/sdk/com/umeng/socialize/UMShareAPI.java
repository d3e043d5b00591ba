package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import stub.DeviceSettings;

/**
 * Stand-in for the Umeng share SDK: 第三方登录用设置文件里的身份 (auth.openid / uid / name / gender / iconurl)
 * 在主线程完成; 设置文件没有 auth.openid 时回调 onError。
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final String[] KEYS = {"openid", "uid", "name", "gender", "iconurl"};

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Properties p = DeviceSettings.load();
        DeviceSettings.later(() -> {
            listener.onStart(platform);
            if (p.getProperty("auth.openid") == null) {
                listener.onError(platform, 2, new IllegalStateException("没有第三方账号"));
                return;
            }
            Map<String, String> data = new HashMap<>();
            for (String k : KEYS) {
                data.put(k, p.getProperty("auth." + k, ""));
            }
            listener.onComplete(platform, 2, data);
        });
    }

    /**
     * Does nothing. The real SDK needs this call to deliver login results, while this stub reports
     * them without it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
