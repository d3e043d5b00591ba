/*
 * Wraps a code and a Serializable DataBean of profile Strings: id, nickname, sex, icon, info, age,
 * type and person. Only icon, info and age have setters, so those three can be changed in memory
 * while the rest keep their loaded values.
 */
package com.dm.zhaoshifu.bean;

import java.io.Serializable;

/**
 * 用户资料(update/index)
 */
public class UserBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable without a serialVersionUID, so changing its fields changes the derived ID.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String nickname;
        private String sex;
        private String icon;
        private String info;
        /**
         * Stored as a String, not a number.
         */
        private String age;
        private String type;
        private String person;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getType() {
            return type;
        }

        public String getPerson() {
            return person;
        }
    }
}
