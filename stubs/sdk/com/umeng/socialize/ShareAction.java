package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the Umeng share SDK: 没有分享面板, open 把网页分享到列表中的第一个平台,
 * 在主线程报告 onStart 与 onResult。最近一次分享的网页记在 {@link #lastShared}。
 */
public class ShareAction {

    public static UMWeb lastShared;

    private UMWeb web;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        if (platforms.length == 0) {
            return;
        }
        final SHARE_MEDIA platform = platforms[0];
        stub.DeviceSettings.later(() -> {
            lastShared = web;
            if (listener != null) {
                listener.onStart(platform);
                // Every share succeeds here; the listener never hears of an error or a cancel as
                // it can with the real SDK.
                listener.onResult(platform);
            }
        });
    }
}
