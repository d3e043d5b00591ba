/*
 * Wraps a code and a DataBean holding num and link, both Strings.
 */
package com.dm.zhaoshifu.bean;

/**
 * 版本检查(public/versions)
 */
public class UpdateVersion {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stored as text, so any version comparison must parse it first.
         */
        private String num;
        private String link;

        public String getNum() {
            return num;
        }

        public String getLink() {
            return link;
        }
    }
}
