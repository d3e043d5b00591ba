/*
 * Feeds a ViewPager from a fixed list of fragments, with page index equal to list index; the list
 * must be non-null, since getCount reads its size directly.
 */
package com.dm.zhaoshifu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** ViewPager 中按顺序展示一组 Fragment */
public class PagerFragmentAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public PagerFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
