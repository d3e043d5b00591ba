/*
 * Same code, message and string data shape as BaseBean, kept as its own type for this reply.
 */
package com.dm.zhaoshifu.bean;

/** 支付宝下单回复,data 为订单串 */
public class AliPayMoney {
    private int code;
    private String message;
    private String data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getData() { return data; }
}
