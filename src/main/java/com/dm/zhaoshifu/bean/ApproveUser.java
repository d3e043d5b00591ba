/*
 * Real-name verification reply: code, message and one data object with icon, two identity-card
 * image fields, credentials_type and credentials_num, all as strings.
 */
package com.dm.zhaoshifu.bean;

/** 实名认证资料(identify/info) */
public class ApproveUser {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String icon;
        private String identity_card_head;
        private String identity_card_front;
        /**
         * Kept as a string like every other field, so any type value is compared as text.
         */
        private String credentials_type;
        private String credentials_num;

        public String getIcon() { return icon; }
        public String getIdentity_card_head() { return identity_card_head; }
        public String getIdentity_card_front() { return identity_card_front; }
        public String getCredentials_type() { return credentials_type; }
        public String getCredentials_num() { return credentials_num; }
    }
}
