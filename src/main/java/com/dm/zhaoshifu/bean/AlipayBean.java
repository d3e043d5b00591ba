/*
 * Reply with the bound Alipay account: code, message and a single data object, not a list, holding
 * id, username and account, all strings.
 */
package com.dm.zhaoshifu.bean;

/** 已绑定的支付宝账户 */
public class AlipayBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String username;
        private String account;

        public String getId() { return id; }
        public String getUsername() { return username; }
        public String getAccount() { return account; }
    }
}
