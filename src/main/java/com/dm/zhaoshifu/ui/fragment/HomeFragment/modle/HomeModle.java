/*
 * Home-screen model contract: a count check and a marquee load, both answering through
 * OnHomeListener.
 */
package com.dm.zhaoshifu.ui.fragment.HomeFragment.modle;

import com.dm.zhaoshifu.ui.fragment.HomeFragment.presenter.OnHomeListener;

public interface HomeModle {
    void Home(String count, OnHomeListener listener);
    void homeMarquee(String count,OnHomeListener listener);
}
