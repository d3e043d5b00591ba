/*
 * Mutable holder for one skill with the same seven fields as HisHomePageBean's SkillListBean;
 * since every field has a setter, it can be filled field by field from a read-only SkillListBean,
 * e.g. setName(src.getName()), and edited afterwards.
 */
package com.dm.zhaoshifu.bean;

/** 他人主页的一项技能（由 HisHomePageBean 的 skill_list 复制而来） */
public class HomeCustomBean {
    private String skill_id;
    private String name;
    private String content;
    private String img;
    private String money;
    private String unit;
    /**
     * voice, like money, stays a plain string; no conversion happens when values are copied in.
     */
    private String voice;

    public String getSkill_id() { return skill_id; }
    public void setSkill_id(String skill_id) { this.skill_id = skill_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getVoice() { return voice; }
    public void setVoice(String voice) { this.voice = voice; }
}
