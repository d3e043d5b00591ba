/*
 * Wraps a code, a message and a DataBean whose only field is a certificate String.
 */
package com.dm.zhaoshifu.bean;

/**
 * 技能认证信息
 */
public class SkillApprove {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String certificate;

        /**
         * Returns null until a value is stored.
         */
        public String getCertificate() {
            return certificate;
        }
    }
}
