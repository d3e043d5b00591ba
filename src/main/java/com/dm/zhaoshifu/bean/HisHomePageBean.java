/*
 * Models the response for another user's home page. data holds profile strings, contact fields,
 * counters and flags, and three lists: photo groups, recent visitors and skills. Every value has
 * only a getter, so the object reads as a snapshot of one response; a changed is_attention or
 * is_praise can only come from a new response or a copy into another object.
 */
package com.dm.zhaoshifu.bean;

import java.util.List;

/** 他人主页信息 */
public class HisHomePageBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String icon;
        private String nickname;
        private String age;
        private String sex;
        private String rice;
        private String area;
        /**
         * is_black, is_attention and is_praise are kept as strings, so comparing them needs equals
         * rather than ==.
         */
        private String is_black;
        private String praise;
        private String company;
        private String person;
        private String wechat;
        private String zhifubao;
        private String skill;
        private String info;
        /**
         * visitor_num is a separate string count; nothing here keeps it in step with the size of
         * visitor_list, so the two can differ.
         */
        private String visitor_num;
        private String is_attention;
        private String is_praise;
        /**
         * Each PhotoBean wraps its own image list, so photos form a list of lists reached as
         * photo.get(i).getImage().get(j).
         */
        private List<PhotoBean> photo;
        private List<VisitorListBean> visitor_list;
        /**
         * SkillListBean has the same seven fields as HomeCustomBean, which has setters and so can
         * take a copy of a skill out of this read-only response.
         */
        private List<SkillListBean> skill_list;

        public String getId() { return id; }
        public String getIcon() { return icon; }
        public String getNickname() { return nickname; }
        public String getAge() { return age; }
        public String getSex() { return sex; }
        public String getRice() { return rice; }
        public String getArea() { return area; }
        public String getIs_black() { return is_black; }
        public String getPraise() { return praise; }
        public String getCompany() { return company; }
        public String getPerson() { return person; }
        public String getWechat() { return wechat; }
        public String getZhifubao() { return zhifubao; }
        public String getSkill() { return skill; }
        public String getInfo() { return info; }
        public String getVisitor_num() { return visitor_num; }
        public String getIs_attention() { return is_attention; }
        public String getIs_praise() { return is_praise; }
        public List<PhotoBean> getPhoto() { return photo; }
        public List<VisitorListBean> getVisitor_list() { return visitor_list; }
        public List<SkillListBean> getSkill_list() { return skill_list; }

        public static class PhotoBean {
            private List<String> image;

            public List<String> getImage() { return image; }
        }

        public static class VisitorListBean {
            private String id;
            private String icon;

            public String getId() { return id; }
            public String getIcon() { return icon; }
        }

        public static class SkillListBean {
            private String skill_id;
            private String name;
            private String content;
            private String img;
            private String money;
            private String unit;
            private String voice;

            public String getSkill_id() { return skill_id; }
            public String getName() { return name; }
            public String getContent() { return content; }
            public String getImg() { return img; }
            public String getMoney() { return money; }
            public String getUnit() { return unit; }
            public String getVoice() { return voice; }
        }
    }
}
