/*
 * Plain data holder for one banner page; CycleViewPager passes the matching instance to its click
 * listener, and each field stays null until its setter is called.
 */
package com.dm.zhaoshifu.widgets.banner;

/**
 * 轮播图一页：url 为点击打开的网页，content 为图片地址，type 为标题。
 */
public class ADInfo {
    private String url;
    private String content;
    private String type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
