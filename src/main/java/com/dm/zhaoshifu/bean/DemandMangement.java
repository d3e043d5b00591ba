/*
 * Holds one response listing the current user's posted demands: a status code, a message and a
 * list of DataBean entries, each with skill name and image, money, add and over times, status,
 * refund and the invitees' icons. Every field has only a getter, so nothing here changes a value
 * once it is set.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/** 我发布的需求列表 */
public class DemandMangement {
    private int code;
    private String message;
    /**
     * No initializer or setter fills this list, so it stays null until populated from outside;
     * check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String skill_name;
        private String skill_img;
        private String money;
        private String add_time;
        private String over_time;
        private String status;
        private String refund;
        private List<InviteBean> invite;

        public String getId() { return id; }
        public String getSkill_name() { return skill_name; }
        public String getSkill_img() { return skill_img; }
        public String getMoney() { return money; }
        public String getAdd_time() { return add_time; }
        public String getOver_time() { return over_time; }
        public String getStatus() { return status; }
        public String getRefund() { return refund; }
        public List<InviteBean> getInvite() { return invite; }

        public static class InviteBean {
            private String user_icon;

            public String getUser_icon() { return user_icon; }
        }
    }
}
