/*
 * Models the list response shared by the home, service and search screens: a code, a message and
 * data holding provider rows, banner images and recent-photo summaries. The outer class and every
 * nested class implement Serializable, so a whole response can be turned into a string with
 * MySerialize.serialize and restored with deSerialization, provided the list objects inside are
 * serializable too. SkillBean is the only nested type with a constructor and setters and is not a
 * field of DataBean, so it is not filled through the response and is built with its constructor
 * instead.
 */
package com.dm.zhaoshifu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** 首页/服务/搜索列表：服务者列表、轮播图、动态图片 */
public class HomeBean implements Serializable {
    /**
     * The annotation makes Gson map the JSON key "code" onto this field; without it Gson would
     * look for the field name as the key and the value would stay 0.
     */
    @SerializedName("code")
    private int _$Code296;
    private String message;
    private DataBean data;

    /**
     * The getter follows the field name, so callers read get_$Code296() where other beans use
     * getCode().
     */
    public int get_$Code296() { return _$Code296; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<ListBean> list;
        private List<ImgBean> img;
        private List<PhotoBean> photo;

        public List<ListBean> getList() { return list; }
        public List<ImgBean> getImg() { return img; }
        public List<PhotoBean> getPhoto() { return photo; }

        public static class ListBean implements Serializable {
            private String user_id;
            private String skill_id;
            private String icon;
            private String nickname;
            private String sex;
            private String age;
            private String rice;
            private String skill_name;
            private String money;
            private String unit;
            private String content;
            private String company;
            private String person;
            private String wechat;
            private String zhifubao;
            private String skill;
            private String praise;
            private String is_praise;
            /**
             * count arrives as a string and is a separate field, not tied to images.size().
             */
            private String count;
            private String voice;
            private String seconds;
            private List<String> images;

            public String getUser_id() { return user_id; }
            public String getSkill_id() { return skill_id; }
            public String getIcon() { return icon; }
            public String getNickname() { return nickname; }
            public String getSex() { return sex; }
            public String getAge() { return age; }
            public String getRice() { return rice; }
            public String getSkill_name() { return skill_name; }
            public String getMoney() { return money; }
            public String getUnit() { return unit; }
            public String getContent() { return content; }
            public String getCompany() { return company; }
            public String getPerson() { return person; }
            public String getWechat() { return wechat; }
            public String getZhifubao() { return zhifubao; }
            public String getSkill() { return skill; }
            public String getPraise() { return praise; }
            /**
             * praise and is_praise have setters so a row can be updated in place, for example
             * after a like turns praise from "7" to "8", without replacing the list.
             */
            public void setPraise(String praise) { this.praise = praise; }
            public String getIs_praise() { return is_praise; }
            public void setIs_praise(String is_praise) { this.is_praise = is_praise; }
            public String getCount() { return count; }
            public String getVoice() { return voice; }
            public String getSeconds() { return seconds; }
            public List<String> getImages() { return images; }
        }

        /** 轮播图 */
        public static class ImgBean implements Serializable {
            private String url;
            private String image;
            private String title;

            public String getUrl() { return url; }
            public String getImage() { return image; }
            public String getTitle() { return title; }
        }

        /** 最新动态（谁发布了几张图片） */
        public static class PhotoBean implements Serializable {
            private String icon;
            private String nickname;
            /**
             * num arrives as a string; Integer.parseInt turns "3" into 3 and throws
             * NumberFormatException on an empty or non-numeric value.
             */
            private String num;

            public String getIcon() { return icon; }
            public String getNickname() { return nickname; }
            public String getNum() { return num; }
        }

        /** 首页定制的技能分类 */
        public static class SkillBean implements Serializable {
            private String skill_id;
            private String name;
            private String img;

            /**
             * All three values come from the caller, and the setters can later replace any of
             * them, so the object is not fixed after construction.
             */
            public SkillBean(String skill_id, String name, String img) {
                this.skill_id = skill_id;
                this.name = name;
                this.img = img;
            }

            public String getSkill_id() { return skill_id; }
            public void setSkill_id(String skill_id) { this.skill_id = skill_id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getImg() { return img; }
            public void setImg(String img) { this.img = img; }
        }
    }
}
