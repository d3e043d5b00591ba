/*
 * Models the demand-details reply in three parts under data: details, one demand record with its
 * own nested invite list; invited, a list of per-person records carrying order fields; and my, a
 * small id, money and remark record. Every scalar is a string, amounts, ages, times and flags
 * included, so callers must parse before arithmetic or numeric comparison, and a key absent from
 * the reply leaves its field null.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/** 需求详情(demand/details):需求本身、应邀师傅列表、我的报价 */
public class DemandDetils {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Null if the reply has no details object; check before reading nested fields.
         */
        private DetailsBean details;
        /**
         * May be null or empty; each element is a full InvitedBean, unlike the slim InviteBean
         * list inside details.
         */
        private List<InvitedBean> invited;
        private MyBean my;

        public DetailsBean getDetails() { return details; }
        public List<InvitedBean> getInvited() { return invited; }
        public MyBean getMy() { return my; }

        public static class DetailsBean {
            private String user_id;
            private String nickname;
            private String icon;
            /**
             * user_sex here and the later sex field are separate keys mapped to separate fields;
             * keep them apart.
             */
            private String user_sex;
            private String age;
            private String rice;
            private String company;
            private String zhifubao;
            private String wechat;
            private String skill;
            private String person;
            private String skill_id;
            private String skill_name;
            private String skill_img;
            private String sex;
            /**
             * Text, not a number: Double.parseDouble throws on null or an empty string, so check
             * before parsing.
             */
            private String money;
            private String coupon_id;
            private String content;
            private String voice;
            /**
             * A string like every other field here; parse it before using it as a number.
             */
            private String seconds;
            private String address;
            private String time;
            private String add_time;
            private String over_time;
            /**
             * status, refund, is_over and alone are strings; compare them with equals, since ==
             * tests identity, not content.
             */
            private String status;
            private String refund;
            private String is_over;
            private String alone;
            /**
             * A slim list whose elements hold only a user_id, separate from DataBean's invited
             * list.
             */
            private List<InviteBean> invite;

            public String getUser_id() { return user_id; }
            public String getNickname() { return nickname; }
            public String getIcon() { return icon; }
            public String getUser_sex() { return user_sex; }
            public String getAge() { return age; }
            public String getRice() { return rice; }
            public String getCompany() { return company; }
            public String getZhifubao() { return zhifubao; }
            public String getWechat() { return wechat; }
            public String getSkill() { return skill; }
            public String getPerson() { return person; }
            public String getSkill_id() { return skill_id; }
            public String getSkill_name() { return skill_name; }
            public String getSkill_img() { return skill_img; }
            public String getSex() { return sex; }
            public String getMoney() { return money; }
            public String getCoupon_id() { return coupon_id; }
            public String getContent() { return content; }
            public String getVoice() { return voice; }
            public String getSeconds() { return seconds; }
            public String getAddress() { return address; }
            public String getTime() { return time; }
            public String getAdd_time() { return add_time; }
            public String getOver_time() { return over_time; }
            public String getStatus() { return status; }
            public String getRefund() { return refund; }
            public String getIs_over() { return is_over; }
            public String getAlone() { return alone; }
            public List<InviteBean> getInvite() { return invite; }

            public static class InviteBean {
                private String user_id;

                public String getUser_id() { return user_id; }
            }
        }

        /**
         * Repeats profile fields also found in DetailsBean and adds order fields: r_id, order_id,
         * order_state, pay, coupon, real_money, deposit, condition, the is_ flags and refund data.
         */
        public static class InvitedBean {
            private String id;
            private String r_id;
            private String order_id;
            private String user_id;
            private String nickname;
            private String icon;
            private String sex;
            private String age;
            private String rice;
            /**
             * phone appears here but has no counterpart in DetailsBean.
             */
            private String phone;
            private String company;
            private String zhifubao;
            private String wechat;
            private String skill;
            private String person;
            private String money;
            private String remark;
            private String content;
            private String add_time;
            private String order_state;
            private String pay;
            private String coupon;
            private String real_money;
            /**
             * Several amounts sit side by side here (money, real_money, deposit, refund_money);
             * nothing in this class relates them, so assume no formula linking them.
             */
            private String deposit;
            private String condition;
            private String is_evaluate;
            private String is_service;
            private String is_sale;
            /**
             * refund exists both here and in DetailsBean, as separate fields of separate objects.
             */
            private String refund;
            private String refund_money;

            public String getId() { return id; }
            public String getR_id() { return r_id; }
            public String getOrder_id() { return order_id; }
            public String getUser_id() { return user_id; }
            public String getNickname() { return nickname; }
            public String getIcon() { return icon; }
            public String getSex() { return sex; }
            public String getAge() { return age; }
            public String getRice() { return rice; }
            public String getPhone() { return phone; }
            public String getCompany() { return company; }
            public String getZhifubao() { return zhifubao; }
            public String getWechat() { return wechat; }
            public String getSkill() { return skill; }
            public String getPerson() { return person; }
            public String getMoney() { return money; }
            public String getRemark() { return remark; }
            public String getContent() { return content; }
            public String getAdd_time() { return add_time; }
            public String getOrder_state() { return order_state; }
            /**
             * The one setter in this file, so order_state is the only field that can be changed in
             * place after parsing without reloading the reply.
             */
            public void setOrder_state(String order_state) { this.order_state = order_state; }
            public String getPay() { return pay; }
            public String getCoupon() { return coupon; }
            public String getReal_money() { return real_money; }
            public String getDeposit() { return deposit; }
            public String getCondition() { return condition; }
            public String getIs_evaluate() { return is_evaluate; }
            public String getIs_service() { return is_service; }
            public String getIs_sale() { return is_sale; }
            public String getRefund() { return refund; }
            public String getRefund_money() { return refund_money; }
        }

        /**
         * A three-field record of id, money and remark; null when the reply has no my object.
         */
        public static class MyBean {
            private String id;
            private String money;
            private String remark;

            public String getId() { return id; }
            public String getMoney() { return money; }
            public String getRemark() { return remark; }
        }
    }
}
