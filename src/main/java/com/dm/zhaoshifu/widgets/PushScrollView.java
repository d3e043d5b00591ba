/*
 * A ScrollView that, on each scroll change, records the new and previous offsets, updates a
 * direction flag, shows or hides a linked header view past a fixed offset, and fades a bar in over
 * the first 570 pixels. setHeaderView must supply the three linked views before the first scroll
 * event, because onScrollChanged dereferences all of them.
 */
package com.dm.zhaoshifu.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dm.zhaoshifu.R;

/**
 * @description ： 自定义ScrollView
 */
public class PushScrollView extends ScrollView {
    // 滚动超过阈值后显示的视图
    private LinearLayout top;
    private LinearLayout bottom;
    // 导航栏
    private RelativeLayout topbar;
    // 当前与上一次的滚动位置
    public int deltaY, startDeltaY;
    // 上下滚动的两种状态
    public static final int SCROLL_UP = 0, SCROLL_DOWN = 1;
    /**
     * Holds SCROLL_UP or SCROLL_DOWN and keeps its last value when a move is within SCROLLLIMIT;
     * it starts at 0, which equals SCROLL_UP.
     */
    private int SCROLL;
    private Context context;
    private Handler mHandler;
    private int height;
    private int width;
    private static final int SCROLLLIMIT = 1;

    public PushScrollView(final Context context) {
        super(context);
    }

    public PushScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PushScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 方法注释：设置联动的视图
     *
     * @param top
     * @param bottom
     * @param bar                toolbar
     * @param context
     */
    public void setHeaderView(LinearLayout top, LinearLayout bottom, RelativeLayout bar, Context context) {
        this.top = top;
        this.bottom = bottom;
        this.topbar = bar;
        this.context = context;
        // Screen size in pixels is read from the given context when this method is called.
        this.width = context.getResources().getDisplayMetrics().widthPixels;
        this.height = context.getResources().getDisplayMetrics().heightPixels;
        Log.e("young","height" + height);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        deltaY = t;
        startDeltaY = oldt;
        Log.e("bottom","bottom" + bottom.getScrollY());

        Log.e("damai","deltaY" + deltaY);
        // 判断滚动方向
        if (oldt > t && (oldt - t) > SCROLLLIMIT) {
            // A falling offset counts as SCROLL_DOWN only when it drops by more than SCROLLLIMIT,
            // so a 1-pixel jitter leaves the direction unchanged.
            SCROLL = SCROLL_DOWN;
        } else if (oldt < t && (t - oldt) > SCROLLLIMIT) {
            SCROLL = SCROLL_UP;
        }
        // The header becomes visible once the offset exceeds 400 * 3.4 = 1360 pixels, and is
        // hidden again at or below that.
        if (deltaY > (400 * 3.4)) {
            showTop();
        } else {
            hideTop();
        }

        // 导航栏透明度随滚动距离渐变
        Float j = 1.0f - (570- Float.valueOf(deltaY))/570;
        Log.d("damai", "progress = " + (j * 255));

        topbar.setBackgroundColor(getResources().getColor(R.color.main_color));

        // Below 570 the alpha follows that ratio; from 570 on it stays at 1, so it never exceeds
        // full opacity.
        if(deltaY< 570){
            topbar.setAlpha(j);
        }else{
            topbar.setAlpha(1.0f);
        }


    }

    /**
     * 方法注释：传递handler
     * @param handler
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * 方法注释：隐藏top视图
     */
    private void hideTop() {
        top.setVisibility(View.INVISIBLE);
    }

    /**
     * 方法注释：显示top视图
     */
    private void showTop() {
        top.setVisibility(View.VISIBLE);
    }
}
