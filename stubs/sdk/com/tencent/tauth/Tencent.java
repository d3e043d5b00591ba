package com.tencent.tauth;

import android.content.Context;

/** Stand-in for the Tencent QQ SDK: 调用方只创建实例, 不用它做别的事 (QQ 登录走友盟替身)。 */
public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }
}
