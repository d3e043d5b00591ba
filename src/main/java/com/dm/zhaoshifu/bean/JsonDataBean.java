/*
 * Generic response with code and message; data carries id, access_token, phone, register and type
 * for login replies and may be null otherwise, so callers must check it before reading the token.
 */
package com.dm.zhaoshifu.bean;

/** 通用返回：code、message，登录时 data 带用户信息 */
public class JsonDataBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String access_token;
        private String phone;
        private String register;
        private String type;

        public String getId() { return id; }
        public String getAccess_token() { return access_token; }
        public String getPhone() { return phone; }
        public String getRegister() { return register; }
        public String getType() { return type; }
    }
}
