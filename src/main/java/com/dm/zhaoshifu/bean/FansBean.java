/*
 * Models the follow and fan list responses: a code, a message and a list of users, each with
 * profile strings, a follow flag, a local check flag and a list of offered skills with name,
 * content, money and unit.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/** 关注列表、粉丝列表 */
public class FansBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String nickname;
        private String icon;
        private String sex;
        private String age;
        private String rice;
        /**
         * Unlike the string-typed is_attention in DynamicsBean and HisHomePageBean, this one is an
         * int and has a setter, so a caller can flip it in place after a follow or unfollow.
         */
        private int is_attention;
        private boolean check;
        /**
         * Despite its name, skill_name holds a list of SkillNameBean objects, not a single name
         * string.
         */
        private List<SkillNameBean> skill_name;

        public String getId() { return id; }
        public String getNickname() { return nickname; }
        public String getIcon() { return icon; }
        public String getSex() { return sex; }
        public String getAge() { return age; }
        public String getRice() { return rice; }
        public int getIs_attention() { return is_attention; }
        public void setIs_attention(int is_attention) { this.is_attention = is_attention; }
        public List<SkillNameBean> getSkill_name() { return skill_name; }
        /** 本地的勾选状态，不来自接口 */
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }

        public static class SkillNameBean {
            private String skill_id;
            private String name;
            private String content;
            private String money;
            private String unit;

            public String getSkill_id() { return skill_id; }
            public String getName() { return name; }
            public String getContent() { return content; }
            public String getMoney() { return money; }
            public String getUnit() { return unit; }
        }
    }
}
