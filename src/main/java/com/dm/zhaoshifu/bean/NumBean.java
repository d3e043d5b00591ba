/*
 * Holds the invited-user count as a string inside data; unlike the other code-bearing response
 * beans there is no message field.
 */
package com.dm.zhaoshifu.bean;

/** 已邀请人数 */
public class NumBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String num;

        public String getNum() { return num; }
    }
}
