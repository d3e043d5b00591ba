/*
 * Wraps a code, a message and a list of report entries, each with add_time, nickname and status as
 * read-only Strings.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/**
 * 举报记录(user/reported)
 */
public class ReportBean {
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
        private String add_time;
        private String nickname;
        /**
         * Kept as raw text; this class gives its values no meaning.
         */
        private String status;

        public String getAdd_time() {
            return add_time;
        }

        public String getNickname() {
            return nickname;
        }

        public String getStatus() {
            return status;
        }
    }
}
