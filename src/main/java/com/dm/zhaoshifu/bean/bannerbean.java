package com.dm.zhaoshifu.bean;

/** 首页轮播图（HomeFragment 只声明了列表，未读取字段） */
public class bannerbean {
}
