/*
 * Models the detail of one skill on another user's page: data holds the skill itself, its grade
 * and a list of comments. SkillBean carries text, money and unit, a voice value with a seconds
 * string, images and a time list; GradeBean holds four float ratings; each CommentBean holds one
 * review with its per-aspect scores and any reply. Only CommentBean implements Serializable, so a
 * single comment can go through Java serialization while the outer response and the other nested
 * types cannot.
 */
package com.dm.zhaoshifu.bean;

import java.io.Serializable;
import java.util.List;

/** 他人主页某项技能的详情、评分与评论 */
public class HisSkillBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private SkillBean skill;
        private GradeBean grade;
        private List<CommentBean> comment;

        public SkillBean getSkill() { return skill; }
        public GradeBean getGrade() { return grade; }
        public List<CommentBean> getComment() { return comment; }

        public static class SkillBean {
            private String content;
            private String money;
            private String unit;
            private String voice;
            private String seconds;
            private String confirm;
            private List<String> images;
            private List<String> time;

            public String getContent() { return content; }
            public String getMoney() { return money; }
            public String getUnit() { return unit; }
            public String getVoice() { return voice; }
            public String getSeconds() { return seconds; }
            public String getConfirm() { return confirm; }
            public List<String> getImages() { return images; }
            public List<String> getTime() { return time; }
        }

        /** 星级评分，可带小数 */
        public static class GradeBean {
            /**
             * Unlike CommentBean, whose accuracy, skill and attitude scores are strings, these are
             * floats and need no parsing before arithmetic or display.
             */
            private float sum;
            private float skill;
            private float accuracy;
            private float attitude;

            public float getSum() { return sum; }
            public float getSkill() { return skill; }
            public float getAccuracy() { return accuracy; }
            public float getAttitude() { return attitude; }
        }

        public static class CommentBean implements Serializable {
            private String id;
            private String user_id;
            private String icon;
            private String nickname;
            private String content;
            private String accuracy;
            private String skill;
            private String attitude;
            private String add_time;
            /**
             * anonymous and is_reply are string flags compared with equals rather than ==; nothing
             * here ties is_reply to whether reply_content is set.
             */
            private String anonymous;
            private String reply_content;
            private String is_reply;

            public String getId() { return id; }
            public String getUser_id() { return user_id; }
            public String getIcon() { return icon; }
            public String getNickname() { return nickname; }
            public String getContent() { return content; }
            public String getAccuracy() { return accuracy; }
            public String getSkill() { return skill; }
            public String getAttitude() { return attitude; }
            public String getAdd_time() { return add_time; }
            public String getAnonymous() { return anonymous; }
            public String getReply_content() { return reply_content; }
            public String getIs_reply() { return is_reply; }
        }
    }
}
