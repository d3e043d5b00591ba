/*
 * Models the account-details reply: code and message, then a list of time groups, each holding its
 * time label and a list of entries with show_time, genre, info, money, service and payment, all as
 * strings.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/** 账户明细(account/details),按时间分组 */
public class AccountLog {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String time;
        /**
         * May be null; StatementAdapter substitutes an empty list for it.
         */
        private List<InfoBean> info;

        public String getTime() { return time; }
        public List<InfoBean> getInfo() { return info; }

        public static class InfoBean {
            private String show_time;
            private String genre;
            private String info;
            /**
             * A string, so sums or comparisons need parsing first.
             */
            private String money;
            private String service;
            private String payment;

            public String getShow_time() { return show_time; }
            public String getGenre() { return genre; }
            public String getInfo() { return info; }
            public String getMoney() { return money; }
            public String getService() { return service; }
            public String getPayment() { return payment; }
        }
    }
}
