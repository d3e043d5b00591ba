/*
 * Models an order list response shared by the taking, in-progress and to-review tabs: code,
 * message and a flat list of order rows. Each row mixes order data (id, r_id, skill, add_time,
 * order_state, is_refund, money, alone) with a user's profile and contact strings. No field is
 * initialised or settable, so a row stays exactly as received and any getter may return null.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/** 订单列表（接单中/进行中/待评价） */
public class OrderBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String r_id;
        private String user_id;
        private String skill_id;
        private String nickname;
        private String icon;
        private String sex;
        private String age;
        private String rice;
        private String phone;
        private String skill_name;
        private String add_time;
        /**
         * order_state and is_refund are strings; nothing here decides which tab a row belongs to,
         * and comparing them needs equals rather than ==.
         */
        private String order_state;
        private String is_refund;
        private String money;
        private String alone;
        private String company;
        private String person;
        private String wechat;
        private String zhifubao;
        private String skill;

        public String getId() { return id; }
        public String getR_id() { return r_id; }
        public String getUser_id() { return user_id; }
        public String getSkill_id() { return skill_id; }
        public String getNickname() { return nickname; }
        public String getIcon() { return icon; }
        public String getSex() { return sex; }
        public String getAge() { return age; }
        public String getRice() { return rice; }
        public String getPhone() { return phone; }
        public String getSkill_name() { return skill_name; }
        public String getAdd_time() { return add_time; }
        public String getOrder_state() { return order_state; }
        public String getIs_refund() { return is_refund; }
        public String getMoney() { return money; }
        public String getAlone() { return alone; }
        public String getCompany() { return company; }
        public String getPerson() { return person; }
        public String getWechat() { return wechat; }
        public String getZhifubao() { return zhifubao; }
        public String getSkill() { return skill; }
    }
}
