/*
 * Reply to a city-name lookup: code, message and a data object whose only field is the city id as
 * a string.
 */
package com.dm.zhaoshifu.bean;

/** 按城市名查城市 id(city/obtain) */
public class CityId {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;

        public String getId() { return id; }
    }
}
