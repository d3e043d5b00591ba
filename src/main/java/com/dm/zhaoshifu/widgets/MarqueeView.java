/*
 * A view flipper whose rows are rebuilt by startWithList. Each notice becomes a row holding a 20
 * dp circular icon and a single-line text, and the flipper then cycles through the rows every 3
 * seconds. Icon addresses come from the list given to setImgs and are matched by index, so setImgs
 * must be called before startWithList. The click listener field is read when a row is tapped, so
 * it may be set before or after the rows are built.
 */
package com.dm.zhaoshifu.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动的公告栏：每行“头像 + 文字”，定时向上翻动。
 */
public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private ArrayList<String> imgs = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 每行头像的地址，与文字按序号对应 */
    public void setImgs(ArrayList<String> imgs, Context context) {
        this.imgs = imgs;
    }

    public void startWithList(List<String> notices, int inAnimResId, int outAnimResId) {
        // Stops and clears first, so repeated calls replace the old rows instead of appending to
        // them.
        stopFlipping();
        removeAllViews();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            CircleImageView icon = new CircleImageView(getContext());
            // Notices beyond the end of the icon list get an empty icon rather than failing.
            if (i < imgs.size()) {
                Glide.with(getContext()).load(imgs.get(i)).into(icon);
            }
            row.addView(icon, size, size);
            final TextView text = new TextView(getContext());
            text.setText(notices.get(i));
            text.setSingleLine();
            text.setPadding(size / 2, 0, 0, 0);
            row.addView(text);
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, text);
                }
            });
            addView(row);
        }
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        // A single row is shown without flipping; an empty list leaves the flipper blank.
        if (notices.size() > 1) {
            setFlipInterval(3000);
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
