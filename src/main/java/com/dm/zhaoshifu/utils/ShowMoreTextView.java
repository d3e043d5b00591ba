/*
 * Compound view that shows text collapsed to two lines, with a toggle that expands or collapses
 * it. setContent sets the text, waits for layout to measure the line count, and sends that count
 * through a handler, which shows the toggle only when the text needs more than two lines. The
 * toggle's own label serves as its state: a click swaps the label and the line limit and reapplies
 * the stored content. Every time the text is set, it is also passed through EmojiUtil.
 */
package com.dm.zhaoshifu.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;

import java.io.IOException;

public class ShowMoreTextView extends LinearLayout {
    private TextView textView;
    private TextView button;
    /**
     * Last line count measured by setContent; 0 until the first measurement arrives.
     */
    private int hideOrShow = 0;
    /**
     * The text the toggle restores; setText does not update it.
     */
    private String content;

    /**
     * Inflates nothing, so textView and button stay null; only the XML constructor below produces
     * a usable view.
     */
    public ShowMoreTextView(Context context) {
        super(context);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.showmore, this);
        textView = (TextView) findViewById(R.id.content);
        button = (TextView) findViewById(R.id.hide_show);
        button.setText("显示更多");
        button.setVisibility(GONE);
        // Installs the toggle's click listener once; the listener reads content at click time.
        hideOrShow();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setContent(final String content) {
        textView.setText(content);
        this.content = content;
        // Posted so the line count is read after the view has laid out the full text. The count
        // must be read before setMaxLines(2), which would cap it at 2.
        textView.post(new Runnable() {
            @Override
            public void run() {
                int num = textView.getLineCount();
                handler.sendEmptyMessage(num);
                if (num <= 2) {
                    textView.setMaxLines(2);
                    textView.setText(content);
                    displayTextView(textView);
                    button.setVisibility(View.GONE);
                } else if (num > 2) {
                    textView.setMaxLines(2);
                    button.setText("显示更多");
                    textView.setText(content);
                    displayTextView(textView);
                }
            }
        });
    }

    public String getContent() {
        String content = textView.getText().toString();
        return content;
    }

    public void setText(SpannableStringBuilder builder) {
        textView.setText(builder);
    }

    /**
     * Created on the constructing thread's looper, so handleMessage runs there after the posted
     * runnable. A count of 0 is ignored; for example, 5 lines shows the toggle and 2 hides it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideOrShow = msg.what;
            if (hideOrShow != 0) {
                if (hideOrShow <= 2) {
                    button.setVisibility(View.GONE);
                } else if (hideOrShow > 2) {
                    button.setText("显示更多");
                    button.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    public void dissmissText() {
        button.setVisibility(View.GONE);
    }

    public void showText() {
        button.setVisibility(View.VISIBLE);
    }

    /**
     * The button's label is the state: the collapsed label expands the text to 100 lines and
     * switches to the collapse label, and the collapse label does the reverse. Text longer than
     * 100 lines is still clipped when expanded.
     */
    public void hideOrShow() {
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String str = ((TextView) v).getText().toString();
                if (str.equals("收起")) {
                    button.setText("显示更多");
                    textView.setMaxLines(2);
                    textView.setText(content);
                    displayTextView(textView);
                } else if (str.equals("显示更多")) {
                    button.setText("收起");
                    textView.setMaxLines(100);
                    textView.setText(content);
                    displayTextView(textView);
                }
            }
        });
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Runs the emoji handler on the view's current text using the app-wide context; an IOException
     * is only printed.
     */
    private void displayTextView(TextView tv) {
        try {
            EmojiUtil.handlerEmojiText(tv, tv.getText().toString(), BaseActivity.mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
