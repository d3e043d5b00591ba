package com.umeng.socialize;

/** Stand-in for the Umeng share SDK: 分享配置 (替身取用户信息时总是视为已授权)。 */
public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
