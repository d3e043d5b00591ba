/*
 * Holds a code, a message and a list of tag entries, each reduced to a single name string; data is
 * null if never set.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/** 热门搜索标签 */
public class JsonArrayDataBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String name;

        public String getName() { return name; }
    }
}
