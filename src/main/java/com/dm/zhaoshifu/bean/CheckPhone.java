/*
 * Phone-registration check: code and message plus a data object whose only field is the int
 * is_exit.
 */
package com.dm.zhaoshifu.bean;

/** 手机号是否已注册,is_exit 为 1 表示已存在 */
public class CheckPhone {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int is_exit;

        public int getIs_exit() { return is_exit; }
    }
}
