/*
 * A popup listing a provider's skills. The Builder takes a layout and size, and create adds one
 * text row per skill to the layout root, measures it and wraps it in the popup. Tapping a row
 * copies that skill into the given ReleasePerson, starts ReleasePersonActivity with it as the
 * "bean" extra, and dismisses the popup.
 */
package com.dm.zhaoshifu.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dm.zhaoshifu.bean.HomeCustomBean;
import com.dm.zhaoshifu.bean.ReleasePerson;
import com.dm.zhaoshifu.ui.release.ReleasePersonActivity;

import java.util.ArrayList;

/**
 * “约TA”弹窗：列出服务者的技能，点一项就带着该技能去发布需求（ReleasePersonActivity）。
 */
public class CommonPopupWindow extends PopupWindow {

    private CommonPopupWindow(View view, int width, int height) {
        // Passing true makes the popup focusable, so it takes touch and key focus while shown.
        super(view, width, height, true);
        // A background drawable is set, so outside touches and back dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        /**
         * Both sizes stay 0 unless setWidthAndHeight is called, which makes create measure and
         * size the popup at exactly 0.
         */
        private int width, height;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** 布局的根 ViewGroup 里每个技能加一行；宽高按测量结果定下来，便于调用方计算偏移 */
        public CommonPopupWindow create(ArrayList<HomeCustomBean> skills, final ReleasePerson person) {
            ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(layoutResId, null);
            // A one-slot holder lets row click handlers reach the popup, which is created after
            // the rows.
            final CommonPopupWindow[] popup = new CommonPopupWindow[1];
            for (final HomeCustomBean skill : skills) {
                TextView row = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, root, false);
                // Row text joins name, price and unit. Name "保洁", money 50 and unit "小时" show "保洁
                // 50元/小时".
                row.setText(skill.getName() + "  " + skill.getMoney() + "元/" + skill.getUnit());
                // Every row writes into the same person object, so the last tapped skill's fields
                // are what the Intent carries.
                row.setOnClickListener(v -> {
                    person.setSkill_name(skill.getName());
                    person.setContent(skill.getContent());
                    person.setPrice(skill.getMoney());
                    person.setUnit(skill.getUnit());
                    person.setSkill_id(skill.getSkill_id());
                    context.startActivity(new Intent(context, ReleasePersonActivity.class).putExtra("bean", person));
                    // popup[0] is already set by the time a row can be clicked, since clicks come
                    // after create returns.
                    popup[0].dismiss();
                });
                root.addView(row);
            }
            // Measures first, so negative sizes can fall back to the content's measured size.
            root.measure(spec(width), spec(height));
            popup[0] = new CommonPopupWindow(root,
                    width >= 0 ? width : root.getMeasuredWidth(), height >= 0 ? height : root.getMeasuredHeight());
            return popup[0];
        }

        private static int spec(int size) {
            // Non-negative sizes measure EXACTLY, and negative ones measure unbounded, so the
            // content chooses its own size.
            return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
    }
}
