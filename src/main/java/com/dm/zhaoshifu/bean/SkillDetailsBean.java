/*
 * Models one skill's detail response as a code, a message and a read-only DataBean. The DataBean
 * has two List<String> fields, time and images, and thirteen scalar Strings. Every scalar is text,
 * including lat, lng, seconds and money, so callers parse before computing.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/**
 * 技能详情
 */
public class SkillDetailsBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String skill_id;
        private String skill_name;
        /**
         * Holds several Strings rather than one, and is null if never filled.
         */
        private List<String> time;
        private String voice;
        /**
         * Text like the rest of the fields; parse it before any arithmetic.
         */
        private String seconds;
        private String address;
        /**
         * lat and lng are Strings, so map or distance code must parse them as numbers first. An
         * unparsable value fails at that parse, not here.
         */
        private String lat;
        private String lng;
        private String content;
        private List<String> images;
        private String city_id;
        private String money;
        private String service;
        private String order;
        private String unit;

        public String getSkill_id() {
            return skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public List<String> getTime() {
            return time;
        }

        public String getVoice() {
            return voice;
        }

        public String getSeconds() {
            return seconds;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getMoney() {
            return money;
        }

        public String getService() {
            return service;
        }

        public String getOrder() {
            return order;
        }

        public String getUnit() {
            return unit;
        }
    }
}
