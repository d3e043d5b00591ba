package io.rong.imlib.model;

import android.net.Uri;

/** Stand-in for the RongCloud IM SDK: 用户信息 (id、昵称、头像); 替身不保存它们。 */
public class UserInfo {

    public UserInfo(String userId, String name, Uri portraitUri) {
    }
}
