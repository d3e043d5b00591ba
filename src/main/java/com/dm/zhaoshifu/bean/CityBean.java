/*
 * Open-city reply: code, message and a list of cities, each an id string and a city name.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/** 已开通城市列表(city/open) */
public class CityBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String city;

        public String getId() { return id; }
        public String getCity() { return city; }
    }
}
