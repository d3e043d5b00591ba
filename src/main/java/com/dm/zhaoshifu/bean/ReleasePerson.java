/*
 * Mutable, Serializable holder of one provider's details, filled through setters and read back
 * through getters. Every field is a String, including price, age and distance, so formatting and
 * any numeric use are left to the caller.
 */
package com.dm.zhaoshifu.bean;

import java.io.Serializable;

/**
 * 约Ta时传给下单页的服务者信息
 */
public class ReleasePerson implements Serializable {
    private String content;
    private String icon;
    private String nickname;
    /**
     * Kept as text alongside unit; nothing here checks that it holds a number.
     */
    private String price;
    private String sex;
    private String age;
    private String distance;
    private String skill_name;
    private String skill_id;
    private String unit;
    /**
     * person_id and needid are plain Strings; this class checks no link between them.
     */
    private String person_id;
    private String needid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public String getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getNeedid() {
        return needid;
    }

    public void setNeedid(String needid) {
        this.needid = needid;
    }
}
