package com.dm.zhaoshifu.bean;

/** 首页滚动消息，由 Gson 从数组解析（调用处未读取字段） */
public class HomeMarqueeBean {
}
