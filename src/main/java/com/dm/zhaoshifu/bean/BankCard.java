/*
 * Reply with the bound bank card: code, message and one data object holding id, username,
 * bank_card, bank_name and mobile, all strings.
 */
package com.dm.zhaoshifu.bean;

/** 已绑定的银行卡 */
public class BankCard {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String username;
        /**
         * Kept as text, which also preserves any leading zeros a numeric type would drop.
         */
        private String bank_card;
        private String bank_name;
        private String mobile;

        public String getId() { return id; }
        public String getUsername() { return username; }
        public String getBank_card() { return bank_card; }
        public String getBank_name() { return bank_name; }
        public String getMobile() { return mobile; }
    }
}
