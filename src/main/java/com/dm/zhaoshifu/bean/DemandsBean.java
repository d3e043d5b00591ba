/*
 * Models the demand-hall response: code and message at the top, then data wrapping a list of
 * ListBean rows. Each row joins one demand (skill name and image, money, posting time) with a
 * poster's profile (nickname, icon, sex, age, rice) and five more strings named company, person,
 * wechat, zhifubao and skill. Reading a row takes three steps, getData().getList().get(i), and any
 * step can yield null because no field is initialised.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/** 需求大厅列表 */
public class DemandsBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * The list sits one level below data here, unlike DemandMangement where data itself is the
         * list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            private String nickname;
            private String icon;
            private String sex;
            private String age;
            private String rice;
            private String money;
            private String skill_img;
            private String skill_name;
            private String add_time;
            private String company;
            private String person;
            private String wechat;
            private String zhifubao;
            private String skill;

            public String getId() { return id; }
            public String getNickname() { return nickname; }
            public String getIcon() { return icon; }
            public String getSex() { return sex; }
            public String getAge() { return age; }
            public String getRice() { return rice; }
            public String getMoney() { return money; }
            public String getSkill_img() { return skill_img; }
            public String getSkill_name() { return skill_name; }
            public String getAdd_time() { return add_time; }
            public String getCompany() { return company; }
            public String getPerson() { return person; }
            public String getWechat() { return wechat; }
            public String getZhifubao() { return zhifubao; }
            public String getSkill() { return skill; }
        }
    }
}
