/*
 * Holds a third-party login reply whose data adds icon and nickname to the id, token and phone
 * seen in JsonDataBean's data. Only the inner DataBean is Serializable, so that part alone can be
 * stored through MySerialize or passed where Java serialization is required.
 */
package com.dm.zhaoshifu.bean;

import java.io.Serializable;

/** 第三方（QQ/微信）登录的返回 */
public class LoginWeiXin {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String id;
        private String access_token;
        private String phone;
        private String icon;
        private String nickname;

        public String getId() { return id; }
        public String getAccess_token() { return access_token; }
        public String getPhone() { return phone; }
        public String getIcon() { return icon; }
        public String getNickname() { return nickname; }
    }
}
