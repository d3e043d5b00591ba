/*
 * Models one order's detail response: data holds an InfoBean describing the order and a list of
 * InviteBean quotes. InfoBean gathers a user's profile, the skill with text, unit and voice,
 * timing fields, order state, money fields, refund fields and service fields, then the same
 * contact strings that OrderBean rows carry. Each InviteBean pairs an invitee's profile with the
 * money and remark of a quote. Every field is read-only, so the object is a snapshot of a single
 * response.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/** 订单详情：订单信息与应邀报价列表 */
public class OrdersDetailBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private InfoBean info;
        /**
         * invite is null until filled; treat null and an empty list alike when looping over
         * quotes.
         */
        private List<InviteBean> invite;

        public InfoBean getInfo() { return info; }
        public List<InviteBean> getInvite() { return invite; }

        public static class InfoBean {
            private String user_id;
            private String r_id;
            private String skill_id;
            private String icon;
            private String nickname;
            private String sex;
            /**
             * re_sex sits beside sex as a second sex value; both are plain strings and nothing
             * here relates them.
             */
            private String re_sex;
            private String age;
            private String rice;
            private String skill_name;
            private String content;
            private String unit;
            private String voice;
            private String seconds;
            /**
             * add_time, over_time and time are three separate strings; none is parsed or compared
             * here, so ordering or expiry checks need conversion first.
             */
            private String add_time;
            private String over_time;
            private String time;
            private String order_state;
            private String condition;
            /**
             * deposit, pay, coupon, real_money and refund_money are all strings; any sum or
             * difference needs parsing first, e.g. new BigDecimal("12.50") keeps the cents exact
             * where a float could round.
             */
            private String deposit;
            private String pay;
            private String coupon;
            private String real_money;
            /**
             * is_refund, refund and refund_content are separate fields; nothing here requires
             * refund_content to be set when is_refund is.
             */
            private String is_refund;
            private String refund;
            private String refund_money;
            private String refund_content;
            private String is_service;
            private String service_content;
            /**
             * service_img is the only list in InfoBean; it is null when never filled, so check it
             * before looping as well as checking its size.
             */
            private List<String> service_img;
            /**
             * is_invite and alone are string flags; compare them with equals.
             */
            private String is_invite;
            private String alone;
            private String company;
            private String person;
            private String wechat;
            private String zhifubao;
            private String skill;

            public String getUser_id() { return user_id; }
            public String getR_id() { return r_id; }
            public String getSkill_id() { return skill_id; }
            public String getIcon() { return icon; }
            public String getNickname() { return nickname; }
            public String getSex() { return sex; }
            public String getRe_sex() { return re_sex; }
            public String getAge() { return age; }
            public String getRice() { return rice; }
            public String getSkill_name() { return skill_name; }
            public String getContent() { return content; }
            public String getUnit() { return unit; }
            public String getVoice() { return voice; }
            public String getSeconds() { return seconds; }
            public String getAdd_time() { return add_time; }
            public String getOver_time() { return over_time; }
            public String getTime() { return time; }
            public String getOrder_state() { return order_state; }
            public String getCondition() { return condition; }
            public String getDeposit() { return deposit; }
            public String getPay() { return pay; }
            public String getCoupon() { return coupon; }
            public String getReal_money() { return real_money; }
            public String getIs_refund() { return is_refund; }
            public String getRefund() { return refund; }
            public String getRefund_money() { return refund_money; }
            public String getRefund_content() { return refund_content; }
            public String getIs_service() { return is_service; }
            public String getService_content() { return service_content; }
            public List<String> getService_img() { return service_img; }
            public String getIs_invite() { return is_invite; }
            public String getAlone() { return alone; }
            public String getCompany() { return company; }
            public String getPerson() { return person; }
            public String getWechat() { return wechat; }
            public String getZhifubao() { return zhifubao; }
            public String getSkill() { return skill; }
        }

        /** 应邀者及其报价 */
        public static class InviteBean {
            private String user_id;
            private String icon;
            private String nickname;
            private String sex;
            private String age;
            private String rice;
            /**
             * This money is one invitee's quote, kept apart from InfoBean's money fields; nothing
             * here marks which quote was chosen.
             */
            private String money;
            private String remark;
            private String add_time;
            private String company;
            private String person;
            private String wechat;
            private String zhifubao;
            private String skill;

            public String getUser_id() { return user_id; }
            public String getIcon() { return icon; }
            public String getNickname() { return nickname; }
            public String getSex() { return sex; }
            public String getAge() { return age; }
            public String getRice() { return rice; }
            public String getMoney() { return money; }
            public String getRemark() { return remark; }
            public String getAdd_time() { return add_time; }
            public String getCompany() { return company; }
            public String getPerson() { return person; }
            public String getWechat() { return wechat; }
            public String getZhifubao() { return zhifubao; }
            public String getSkill() { return skill; }
        }
    }
}
