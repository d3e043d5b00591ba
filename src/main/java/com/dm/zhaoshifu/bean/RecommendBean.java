/*
 * Models a recommendation response: a code, a message and a list of DataBean records, each
 * describing one person with profile, skill and contact fields. Every record value is a String,
 * including age and add_time, so any arithmetic or date handling must parse it first.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/** 发布成功后推荐的服务者 */
public class RecommendBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    /**
     * No setters are declared, so a record's values cannot be changed through this class once
     * filled. Getters return null for any field that was never set.
     */
    public static class DataBean {
        private String id;
        private String user_id;
        private String skill_id;
        private String icon;
        private String nickname;
        private String sex;
        private String age;
        private String rice;
        private String skill_name;
        private String skill_img;
        private String add_time;
        private String company;
        private String person;
        private String wechat;
        private String zhifubao;
        private String skill;

        public String getId() { return id; }
        public String getUser_id() { return user_id; }
        public String getSkill_id() { return skill_id; }
        public String getIcon() { return icon; }
        public String getNickname() { return nickname; }
        public String getSex() { return sex; }
        public String getAge() { return age; }
        public String getRice() { return rice; }
        public String getSkill_name() { return skill_name; }
        public String getSkill_img() { return skill_img; }
        public String getAdd_time() { return add_time; }
        public String getCompany() { return company; }
        public String getPerson() { return person; }
        public String getWechat() { return wechat; }
        public String getZhifubao() { return zhifubao; }
        public String getSkill() { return skill; }
    }
}
