/*
 * Holds an integer code and a message, each exposed only through a getter.
 */
package com.dm.zhaoshifu.bean;

/**
 * 修改个人资料的返回
 */
public class UseMessage {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
