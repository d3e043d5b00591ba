/*
 * Styles a RadioGroup for the filter panel and reports the selected button's text. radioChange
 * installs the change listener and colours the current state. Every check change recolours all
 * RadioButton children. ReSetradioGroup sets the resetting flag while it checks the first button,
 * which mutes the callback for that change.
 */
package com.dm.zhaoshifu.screencontroller;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 筛选面板的一组单选按钮：选中项变蓝，其余变灰，并把选中按钮的文字交给 getRBText。
 * ReSetradioGroup 选回第一个按钮，不回调（调用方自己把字段设回默认值）。
 */
public class ScreenRadiobuttonController {

    public interface RadioChangeListener {
        void getRBText(String text);
    }

    private RadioChangeListener radioChangeListener;
    /**
     * True only during ReSetradioGroup's programmatic check, so getRBText is not fired for a
     * reset.
     */
    private boolean resetting;

    public void radioChange(Context context, final RadioGroup group) {
        group.setOnCheckedChangeListener((g, checkedId) -> {
            restyle(g);
            RadioButton checked = (RadioButton) g.findViewById(checkedId);
            // checked is null when no view has the id (for example -1 after a clear). The
            // isChecked test makes sure only a selected button's text is sent.
            if (!resetting && checked != null && checked.isChecked() && radioChangeListener != null) {
                radioChangeListener.getRBText(checked.getText().toString());
            }
        });
        // Colours the initial state once, so the panel is right before any change happens.
        restyle(group);
    }

    public void ReSetradioGroup(Context context, RadioGroup group) {
        resetting = true;
        // Checks the first RadioButton child and skips non-button children such as dividers. A
        // group with no RadioButton stays unchanged.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RadioButton) {
                group.check(group.getChildAt(i).getId());
                break;
            }
        }
        resetting = false;
        // Recolours explicitly, so colours are right even when radioChange was never called on
        // this group.
        restyle(group);
    }

    private static void restyle(RadioGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RadioButton) {
                RadioButton b = (RadioButton) group.getChildAt(i);
                b.setTextColor(b.isChecked() ? 0xff1b82d2 : 0xff999999);
            }
        }
    }

    public void setRadioChangeListener(RadioChangeListener radioChangeListener) {
        this.radioChangeListener = radioChangeListener;
    }
}
