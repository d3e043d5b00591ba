/*
 * Models the dynamics feed response: data carries the viewing user's icon and nickname plus a list
 * of posts. Each ListBean post has author details, text content, an image list, a linked skill,
 * and like and follow state. Only praise, is_praise and is_attention have setters, so these three
 * are the fields a caller can change on a loaded post, for example to reflect a like without
 * reloading the list.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/** 动态列表:当前用户头像昵称 + 动态条目 */
public class DynamicsBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private UserBean user;
        private List<ListBean> list;

        public UserBean getUser() { return user; }
        public List<ListBean> getList() { return list; }

        public static class UserBean {
            private String icon;
            private String nickname;

            public String getIcon() { return icon; }
            public String getNickname() { return nickname; }
        }

        public static class ListBean {
            private String photo_id;
            private String user_id;
            private String nickname;
            private String icon;
            private String sex;
            private String age;
            private String rice;
            private String add_time;
            private String content;
            /**
             * Each post carries its own list of image strings; it stays null when never filled, so
             * a post without images must be handled apart from an empty list.
             */
            private List<String> image;
            private String skill_id;
            private String skill_name;
            private String skill_img;
            /**
             * praise, is_praise and is_attention are strings, so updating a count means parsing
             * and writing back a string, e.g. "3" becomes "4" through Integer.parseInt and
             * String.valueOf.
             */
            private String praise;
            private String is_praise;
            private String is_attention;

            public String getPhoto_id() { return photo_id; }
            public String getUser_id() { return user_id; }
            public String getNickname() { return nickname; }
            public String getIcon() { return icon; }
            public String getSex() { return sex; }
            public String getAge() { return age; }
            public String getRice() { return rice; }
            public String getAdd_time() { return add_time; }
            public String getContent() { return content; }
            public List<String> getImage() { return image; }
            public String getSkill_id() { return skill_id; }
            public String getSkill_name() { return skill_name; }
            public String getSkill_img() { return skill_img; }
            public String getPraise() { return praise; }
            public void setPraise(String praise) { this.praise = praise; }
            public String getIs_praise() { return is_praise; }
            public void setIs_praise(String is_praise) { this.is_praise = is_praise; }
            public String getIs_attention() { return is_attention; }
            public void setIs_attention(String is_attention) { this.is_attention = is_attention; }
        }
    }
}
