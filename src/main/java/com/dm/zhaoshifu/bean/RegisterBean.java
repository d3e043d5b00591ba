/*
 * Wraps a code, a message and a nested DataBean that carries an id and an access_token, both as
 * Strings.
 */
package com.dm.zhaoshifu.bean;

/** 注册、找回密码的返回 */
public class RegisterBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    /**
     * Returns null when no data object was stored, so check it before reading the token.
     */
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String access_token;

        public String getId() { return id; }
        public String getAccess_token() { return access_token; }
    }
}
