/*
 * Wraps a code, a message and a DataBean holding the values used to start a WeChat Pay app
 * payment.
 */
package com.dm.zhaoshifu.bean;

/**
 * 微信支付下单返回
 */
public class WeiXinBean {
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

    /**
     * appid, partnerid, prepayid, noncestr, timestamp and sign are all Strings, timestamp
     * included, unlike the int timestamp in TimeBean.
     */
    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
