/*
 * Pages through a list of image URLs: each page is a fresh full-size ImageView that
 * Glided.MakeImage loads, and that view itself serves as the page's key object.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dm.zhaoshifu.utils.Glided;

import java.util.ArrayList;

/** 大图浏览: 每页一张网络图片 */
public class ImageAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<String> urls;

    public ImageAdapter(Context context, ArrayList<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem returns the very ImageView it
        // added to the container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glided.MakeImage(context, urls.get(position), iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem; a page that scrolls back into range is
        // rebuilt and its image loaded again.
        container.removeView((View) object);
    }
}
