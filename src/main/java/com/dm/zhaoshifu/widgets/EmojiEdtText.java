/*
 * Edit text that appends one input filter to the filters it already has, so XML limits such as
 * maxLength keep working; the added filter strips characters from every typed or pasted chunk.
 */
package com.dm.zhaoshifu.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 不接受系统表情（emoji）的输入框。
 */
public class EmojiEdtText extends EditText {

    public EmojiEdtText(Context context) {
        super(context);
        init();
    }

    public EmojiEdtText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        // 去掉代理对（大部分 emoji）和其他符号类字符
        filters[old.length] = (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            boolean changed = false;
            // Each half of a surrogate pair reports SURROGATE, so both halves are dropped: typing
            // a, an emoji outside the basic plane, then b yields ab.
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    changed = true;
                } else {
                    sb.append(c);
                }
            }
            // Null tells the framework to accept the input unchanged; the shortened text is
            // returned only when something was removed.
            return changed ? sb : null;
        };
        setFilters(filters);
    }
}
