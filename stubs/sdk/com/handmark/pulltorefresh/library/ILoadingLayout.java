package com.handmark.pulltorefresh.library;

/** Stand-in for the pull-to-refresh library: 头部/底部提示文字。 */
public interface ILoadingLayout {
    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
