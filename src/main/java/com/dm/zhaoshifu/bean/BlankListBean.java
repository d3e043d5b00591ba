/*
 * Blacklist reply: code, message and a list of entries, each with blacklist_user, nickname, age,
 * sex and icon, all strings.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/** 黑名单列表 */
public class BlankListBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String blacklist_user;
        private String nickname;
        /**
         * Age and sex are strings; parse or compare them as text.
         */
        private String age;
        private String sex;
        private String icon;

        public String getBlacklist_user() { return blacklist_user; }
        public String getNickname() { return nickname; }
        public String getAge() { return age; }
        public String getSex() { return sex; }
        public String getIcon() { return icon; }
    }
}
