/*
 * Models a system message list: a code, a message and a list of entries. Each entry has id, title,
 * content, time, read, type and skip_id as Strings. Only read has a setter, so an entry can be
 * marked in memory without touching its other fields.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/**
 * 系统消息列表
 */
public class SystemBean {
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
        private String title;
        private String content;
        private String time;
        /**
         * Stored as text, not a boolean; setRead replaces the whole value.
         */
        private String read;
        private String type;
        private String skip_id;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getRead() {
            return read;
        }

        public void setRead(String read) {
            this.read = read;
        }

        public String getType() {
            return type;
        }

        public String getSkip_id() {
            return skip_id;
        }
    }
}
