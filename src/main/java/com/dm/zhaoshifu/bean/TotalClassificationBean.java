/*
 * Two-level category tree made of a list of top-level DataBean entries. Each entry has a name and
 * a list of SecondListBean children carrying name, skill_id, img and a mutable ischenked flag.
 * Both nested levels are Serializable but the outer wrapper is not, so a category or child can be
 * serialized on its own while the whole response cannot.
 */
package com.dm.zhaoshifu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 全部分类(一级 + second_list 二级)
 */
public class TotalClassificationBean {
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

    public static class DataBean implements Serializable {
        private String name;
        private List<SecondListBean> second_list;

        public String getName() {
            return name;
        }

        public List<SecondListBean> getSecond_list() {
            return second_list;
        }

        public static class SecondListBean implements Serializable {
            private String name;
            private String skill_id;
            private String img;
            /**
             * Starts false and is the only field here with a setter.
             */
            private boolean ischenked;

            public String getName() {
                return name;
            }

            public String getSkill_id() {
                return skill_id;
            }

            public String getImg() {
                return img;
            }

            public boolean ischenked() {
                return ischenked;
            }

            public void setIschenked(boolean ischenked) {
                this.ischenked = ischenked;
            }
        }
    }
}
