/*
 * Makes two RadioButtons act as a two-way toggle. Each click checks the tapped button, unchecks
 * the other, recolours both, and only then calls the matching listener method. This means the
 * listener sees the new state.
 */
package com.dm.zhaoshifu.screencontroller;

import android.view.View;
import android.widget.RadioButton;

/**
 * 左右两个切换按钮：点哪个就选中哪个（选中蓝字、未选白字），并回调 changeLeft / changeRight。
 */
public class RadiobuttonController {

    public interface RadioChangeListener {
        void changeLeft(View view);

        void changeRight(View view);
    }

    private RadioChangeListener radioChangeListener;

    public void radioChange(final RadioButton left, final RadioButton right) {
        // Clicking the side that is already checked fires changeLeft again, so listeners should
        // tolerate repeat calls.
        left.setOnClickListener(v -> {
            check(left, right);
            if (radioChangeListener != null) {
                radioChangeListener.changeLeft(v);
            }
        });
        right.setOnClickListener(v -> {
            check(right, left);
            if (radioChangeListener != null) {
                radioChangeListener.changeRight(v);
            }
        });
    }

    /**
     * Sets checked state and text colour together, so the two cannot disagree after a click. The
     * on button gets the highlight colour and off gets white.
     */
    private static void check(RadioButton on, RadioButton off) {
        on.setChecked(true);
        off.setChecked(false);
        on.setTextColor(0xff1b82d2);
        off.setTextColor(0xffffffff);
    }

    public void setRadioChangeListener(RadioChangeListener radioChangeListener) {
        this.radioChangeListener = radioChangeListener;
    }
}
