/*
 * Holds only a response's integer code and message, both read-only here.
 */
package com.dm.zhaoshifu.bean;

/** 完善个人资料的返回 */
public class PerfectBean {
    private int code;
    private String message;

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
