/*
 * Holds one index tag string, null until set, with a plain getter and setter.
 */
package com.dm.zhaoshifu.widgets.city;

/**
 * 描述：首字母索引标签 标题
 */
public class BaseIndexTagBean {
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
