/*
 * Generic reply whose data is one string; the same three fields recur across the other reply
 * beans.
 */
package com.dm.zhaoshifu.bean;

/** 通用回复:code、message,data 为字符串 */
public class BaseBean {
    private int code;
    private String message;
    private String data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getData() { return data; }
}
