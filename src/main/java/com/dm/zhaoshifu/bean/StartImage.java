package com.dm.zhaoshifu.bean;

/**
 * 启动页接口(start/index)的返回;代码中没有读取它的字段
 */
public class StartImage {
}
