/*
 * A fragment that builds its view tree in code: a ViewPager with a row of indicator dots overlaid
 * at the bottom right. setData installs the pages and their infos. The page-change listener keeps
 * the dots in step and, in cycle mode, jumps off the padding pages once scrolling settles. A
 * handler posts wheelRunnable to advance one page every time milliseconds. Handler, pager and
 * indicator exist only after onCreateView, so setData, setWheel, setTime and setIndicatorCenter
 * must be called after it, and setCycle before setData.
 */
package com.dm.zhaoshifu.widgets.banner;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图（在布局里以 fragment 声明）。循环模式下 views 首尾各多一页（最后一页 + 全部 + 第一页），
 * 翻到补的页时无动画地跳回对应的真实页。
 */
public class CycleViewPager extends Fragment {

    public interface ImageCycleViewListener {
        /** position 为 ViewPager 中的位置（循环模式含前面补的一页） */
        void onImageClick(ADInfo info, int position, View imageView);
    }

    private FrameLayout root;
    private ViewPager viewPager;
    private LinearLayout indicator;
    private List<ImageView> views = new ArrayList<>();
    private List<ADInfo> infos = new ArrayList<>();
    private ImageCycleViewListener listener;
    private boolean cycle, wheel;
    private int time = 5000;
    private CycleViewPagerHandler handler;
    private LinearLayout.LayoutParams pendingParams;

    /**
     * Reposts itself after every run while the fragment has a view, but advances only while
     * resumed, so a paused fragment keeps polling without turning pages.
     */
    private final Runnable wheelRunnable = new Runnable() {
        @Override
        public void run() {
            if (wheel && isResumed() && views.size() > 1) {
                // The modulo wraps from the last page back to 0. In cycle mode the last page is a
                // padding page, which the settle jump below replaces with page 1.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size(), true);
            }
            if (getView() != null) {
                startWheel();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new CycleViewPagerHandler(getActivity());
        root = new FrameLayout(getActivity());
        viewPager = new ViewPager(getActivity());
        root.addView(viewPager);
        indicator = new LinearLayout(getActivity());
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int n = infos.size();
                if (state == ViewPager.SCROLL_STATE_IDLE && cycle && n > 0) {
                    int current = viewPager.getCurrentItem();
                    // With 3 infos there are 5 pages: 0 copies the last, 1 to 3 are real and 4
                    // copies the first. Settling on 0 jumps to 3 and settling on 4 jumps to 1,
                    // without animation, so the swap is not visible.
                    if (current == 0) {
                        viewPager.setCurrentItem(n, false);
                    } else if (current == n + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        // Params given before the view existed are applied now.
        if (pendingParams != null) {
            applyParams();
        }
        return root;
    }

    public void setLayoutPams(LinearLayout.LayoutParams lp) {
        pendingParams = lp;
        if (root != null) {
            applyParams();
        }
    }

    /** 只改宽高，保留父布局自己的 LayoutParams 类型 */
    private void applyParams() {
        ViewGroup.LayoutParams current = root.getLayoutParams();
        // Before the fragment's view has a parent there are no params yet, so the given ones are
        // used directly.
        if (current == null) {
            root.setLayoutParams(pendingParams);
        } else {
            current.width = pendingParams.width;
            current.height = pendingParams.height;
            root.setLayoutParams(current);
        }
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public boolean isCycle() {
        return cycle;
    }

    public void setData(List<ImageView> views, List<ADInfo> infos, ImageCycleViewListener listener) {
        this.views = views;
        this.infos = infos;
        this.listener = listener;
        indicator.removeAllViews();
        // One dot per info rather than per page, so the padding pages add no dots.
        for (int i = 0; i < infos.size(); i++) {
            View dot = new View(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(4);
            indicator.addView(dot, lp);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return CycleViewPager.this.views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each list entry is attached as is, so every entry, including the padding copies,
                // must be a distinct view instance, since a view can have only one parent.
                ImageView v = CycleViewPager.this.views.get(position);
                v.setOnClickListener(view -> {
                    if (CycleViewPager.this.listener != null && !CycleViewPager.this.infos.isEmpty()) {
                        CycleViewPager.this.listener.onImageClick(CycleViewPager.this.infos.get(infoIndex(position)), position, view);
                    }
                });
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Cycle mode with more than one page starts on page 1, the first real page, rather than on
        // the padding page.
        int first = cycle && views.size() > 1 ? 1 : 0;
        viewPager.setCurrentItem(first, false);
        showDot(first);
    }

    /** ViewPager 位置对应的 infos 序号 */
    private int infoIndex(int position) {
        int n = infos.size();
        // Cycle example with 3 infos: position 0 gives ((-1 % 3) + 3) % 3 = 2 and position 4 gives
        // 0. The callers check that infos is non-empty, because a modulus by zero would throw.
        return cycle ? ((position - 1) % n + n) % n : position % n;
    }

    private void showDot(int position) {
        if (infos.isEmpty()) {
            return;
        }
        int selected = infoIndex(position);
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others are half-transparent white; a new
            // drawable is built for every dot on each change.
            d.setColor(i == selected ? 0xffffffff : 0x80ffffff);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    public void setWheel(boolean wheel) {
        this.wheel = wheel;
        startWheel();
    }

    /** 自动轮播间隔（毫秒） */
    public void setTime(int time) {
        this.time = time;
        startWheel();
    }

    public void setIndicatorCenter() {
        ((FrameLayout.LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicator.requestLayout();
    }

    private void startWheel() {
        // Clearing first stops repeated setWheel or setTime calls from queueing several runnables
        // at once.
        handler.removeCallbacks(wheelRunnable);
        if (wheel) {
            handler.postDelayed(wheelRunnable, time);
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(wheelRunnable);
        super.onDestroyView();
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 gives 16.5 + 0.5 = 17 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
