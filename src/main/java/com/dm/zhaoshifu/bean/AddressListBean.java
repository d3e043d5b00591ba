/*
 * Models the address-list reply: code, message and a list of addresses, each with id, city,
 * city_id, area, address, lat, lng and is_default.
 */
package com.dm.zhaoshifu.bean;

import java.io.Serializable;
import java.util.List;

/** 收货/服务地址列表(address/index) */
public class AddressListBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    /**
     * Serializable, unlike the outer class, so one address can be passed on by Java serialization
     * by itself.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String city;
        private String city_id;
        private String area;
        private String address;
        /**
         * Coordinates are strings; parse them before any numeric use.
         */
        private String lat;
        private String lng;
        private String is_default;

        public String getId() { return id; }
        public String getCity() { return city; }
        public String getCity_id() { return city_id; }
        public String getArea() { return area; }
        public String getAddress() { return address; }
        public String getLat() { return lat; }
        public String getLng() { return lng; }
        public String getIs_default() { return is_default; }
        /**
         * The only setter, so is_default is the one field that can be changed in place after
         * parsing.
         */
        public void setIs_default(String is_default) { this.is_default = is_default; }
    }
}
