package com.umeng.socialize.media;

/** Stand-in for the Umeng share SDK: 分享的网页。 */
public class UMWeb {
    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Empty here; Umeng's UMWeb stores the description.
     */
    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
