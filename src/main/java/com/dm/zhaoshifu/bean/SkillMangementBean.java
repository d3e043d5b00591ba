/*
 * Models a skill management list: a code, a message and a list of DataBean rows. Each row has
 * twelve read-only Strings plus open, the one field a caller can change, through setOpen. Because
 * every value is text, num and money must be parsed before use.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/**
 * 技能管理列表
 */
public class SkillMangementBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String skill_id;
        private String skill_name;
        private String skill_img;
        private String money;
        private String unit;
        private String add_time;
        private String num;
        private String content;
        /**
         * reason and status are raw text; this class gives neither a meaning.
         */
        private String reason;
        private String status;
        /**
         * setOpen lets a row be updated in place without rebuilding the list. The change stays in
         * this object only.
         */
        private String open;
        private String order;

        public String getId() {
            return id;
        }

        public String getSkill_id() {
            return skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getSkill_img() {
            return skill_img;
        }

        public String getMoney() {
            return money;
        }

        public String getUnit() {
            return unit;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getNum() {
            return num;
        }

        public String getContent() {
            return content;
        }

        public String getReason() {
            return reason;
        }

        public String getStatus() {
            return status;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getOrder() {
            return order;
        }
    }
}
