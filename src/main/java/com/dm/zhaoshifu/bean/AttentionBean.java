/*
 * Holds only code and message; no data field is mapped.
 */
package com.dm.zhaoshifu.bean;

/** 关注/取消关注的回复 */
public class AttentionBean {
    private int code;
    private String message;

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
