/*
 * Wraps just a DataBean holding one int timestamp; unlike the other beans there is no code field.
 */
package com.dm.zhaoshifu.bean;

/**
 * 服务器时间(index/time),每个请求的 time 参数
 */
public class TimeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int timestamp;

        public int getTimestamp() {
            return timestamp;
        }
    }
}
