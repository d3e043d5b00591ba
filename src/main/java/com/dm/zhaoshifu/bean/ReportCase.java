/*
 * Mutable pair of a title and a boolean selection flag; check starts false until setcheck is
 * called.
 */
package com.dm.zhaoshifu.bean;

/**
 * 举报原因标签:标题和是否选中
 */
public class ReportCase {
    private String title;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean ischeck() {
        return check;
    }

    public void setcheck(boolean check) {
        this.check = check;
    }
}
