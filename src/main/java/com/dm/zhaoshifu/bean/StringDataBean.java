/*
 * Both fields have getters only; code is 0 and message null until a value is stored.
 */
package com.dm.zhaoshifu.bean;

/**
 * 只看 code/message 的返回
 */
public class StringDataBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
