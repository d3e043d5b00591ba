/*
 * Reply listing a city's areas: code, message and a list of id and area pairs, each also carrying
 * a check flag; unlike most beans here, every field has a setter.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/** 城市下的区县列表,check 为本地选中状态 */
public class AreaListBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String area;
        /**
         * Defaults to false; only setCheck changes it.
         */
        private boolean check;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getArea() { return area; }
        public void setArea(String area) { this.area = area; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}
