/*
 * A locally built option with title, title_id and a selected flag that starts false; all three
 * have setters.
 */
package com.dm.zhaoshifu.bean;

/** 可选项(金额、有效期、星期):标题、标题 id、是否选中 */
public class ChooseDataBean {
    private String title;
    private String title_id;
    private boolean check;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTitle_id() { return title_id; }
    public void setTitle_id(String title_id) { this.title_id = title_id; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
