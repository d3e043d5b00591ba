package com.dm.zhaoshifu.bean;

/**
 * 微信用户信息接口的返回;代码中没有读取它的字段
 */
public class WeiXinMessageBean {
}
