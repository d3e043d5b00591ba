/*
 * Models an album response as a code plus a list of groups. Each group pairs a time string with
 * the InfoBean entries under it, so callers walk two nested lists.
 */
package com.dm.zhaoshifu.bean;

import java.io.Serializable;
import java.util.List;

/** 相册：按日期分组的图片动态 */
public class PhotoBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String time;
        private List<InfoBean> info;

        public String getTime() { return time; }
        public List<InfoBean> getInfo() { return info; }

        /**
         * Only this innermost level implements Serializable, so a single entry can be serialized
         * while the outer wrappers cannot.
         */
        public static class InfoBean implements Serializable {
            private String photo_id;
            private String skill_name;
            private String content;
            /**
             * num is the one int field; the rest are Strings or a list of Strings.
             */
            private int num;
            private List<String> image;

            public String getPhoto_id() { return photo_id; }
            public String getSkill_name() { return skill_name; }
            public String getContent() { return content; }
            public int getNum() { return num; }
            public List<String> getImage() { return image; }
        }
    }
}
