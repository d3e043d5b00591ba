/*
 * Full-screen image viewer. It reads an ImageItem list from the "images" extra and shows one
 * Glide-loaded ImageView per page of a ViewPager. It keeps an "n/total" counter in step with the
 * current page. The list is read in getLayoutID and used by the adapter and showIndex, so it must
 * be set before initView runs. Tapping any image finishes the screen.
 */
package com.dm.zhaoshifu.ui.Home;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.imagePicker.ImageItem;

import java.util.ArrayList;

/**
 * 全屏看图: "images" 是图片列表, "ID" 是先显示的那一张, 左右滑动切换。
 */
public class ImageActivity extends BaseActivity {

    private ArrayList<ImageItem> images;
    private TextView tv_index;

    @Override
    public int getLayoutID() {
        // Every adapter method and showIndex read this list, so the extra has to be present.
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra("images");
        return R.layout.activity_image;
    }

    @Override
    public void initView() {
        tv_index = (TextView) findViewById(R.id.tv_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_image);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView, so the match is by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageActivity.this);
                // Glide loads the local path asynchronously and is tied to this Activity's
                // lifecycle.
                Glide.with(ImageActivity.this).load(images.get(position).path).into(imageView);
                // Every page uses the Activity as its click listener, and onClick finishes the
                // screen.
                imageView.setOnClickListener(ImageActivity.this);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // "ID" is a 0-based index. For example, ID 2 with 5 images opens the third image.
        int start = getIntent().getIntExtra("ID", 0);
        pager.setCurrentItem(start);
        // Sets the counter directly, instead of relying on whether setCurrentItem fires
        // onPageSelected for the starting page.
        showIndex(start);
    }

    private void showIndex(int position) {
        // Turns the 0-based position into 1-based text. Position 2 of 5 shows "3/5".
        tv_index.setText((position + 1) + "/" + images.size());
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
