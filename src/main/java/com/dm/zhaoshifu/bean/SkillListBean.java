/*
 * Wraps a code and a list of skills. Each skill is a name and skill_id from the response, plus a
 * check flag that callers can flip.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/**
 * 我发布的技能类别(打标签用)
 */
public class SkillListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String skill_id;
        /**
         * The only mutable field. It starts false, so every entry is unselected until
         * setCheck(true) is called.
         */
        private boolean check;

        public String getName() {
            return name;
        }

        public String getSkill_id() {
            return skill_id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
