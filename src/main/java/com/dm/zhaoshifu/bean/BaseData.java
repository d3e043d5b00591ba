package com.dm.zhaoshifu.bean;

/** 全部分类页声明的数据类型(页面未使用其成员) */
public class BaseData {
}
