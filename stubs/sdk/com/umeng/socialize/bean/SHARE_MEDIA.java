package com.umeng.socialize.bean;

/** Stand-in for the Umeng share SDK: 分享/登录平台。 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
