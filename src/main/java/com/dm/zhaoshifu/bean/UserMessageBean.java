/*
 * Models a profile summary. The outer class holds only data, with no code field. DataBean holds
 * nineteen fields, all Strings except code, which is a List<String>. Nine fields have setters
 * (balance, income, open, code, company, person, skill, wechat, zhifubao), so a caller can update
 * them in place; the others keep the values stored when the object was filled.
 */
package com.dm.zhaoshifu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的页面资料(user/person)
 */
public class UserMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable with no serialVersionUID, so adding or renaming any of these fields changes the
     * derived ID and breaks reading older serialized copies.
     */
    public static class DataBean implements Serializable {
        private String nickname;
        private String icon;
        private String phone;
        private String atten_num;
        private String fans_num;
        /**
         * balance, deposit and income are text, so any arithmetic on them requires parsing.
         * setBalance and setIncome replace the stored text without any checks.
         */
        private String balance;
        private String deposit;
        private String income;
        private String limit;
        private String open;
        /**
         * Shares its name with the integer response code in the other beans, but this one is a
         * list of Strings inside data. It is null until filled.
         */
        private List<String> code;
        private String deposit_set;
        private String mailbox;
        private String type;
        private String company;
        private String person;
        private String skill;
        private String wechat;
        /**
         * wechat and zhifubao are plain Strings with setters; nothing here validates their format.
         */
        private String zhifubao;

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getPhone() {
            return phone;
        }

        public String getAtten_num() {
            return atten_num;
        }

        public String getFans_num() {
            return fans_num;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getLimit() {
            return limit;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public List<String> getCode() {
            return code;
        }

        public void setCode(List<String> code) {
            this.code = code;
        }

        public String getDeposit_set() {
            return deposit_set;
        }

        public String getMailbox() {
            return mailbox;
        }

        public String getType() {
            return type;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getSkill() {
            return skill;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getZhifubao() {
            return zhifubao;
        }

        public void setZhifubao(String zhifubao) {
            this.zhifubao = zhifubao;
        }
    }
}
