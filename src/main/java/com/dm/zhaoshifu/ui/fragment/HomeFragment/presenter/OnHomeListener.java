/*
 * Callbacks through which the model reports count results and loaded marquee items to its caller.
 */
package com.dm.zhaoshifu.ui.fragment.HomeFragment.presenter;

import com.dm.zhaoshifu.bean.HomeMarqueeBean;

import java.util.ArrayList;

public interface OnHomeListener {
    void OnSuccess();
    void OnFailed();
    void OnhomeMarquee(ArrayList<HomeMarqueeBean> mData);
}
