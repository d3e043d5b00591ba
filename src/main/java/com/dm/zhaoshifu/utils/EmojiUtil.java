/*
 * Shows "[name]" markers as emoji characters without changing the text. A static table pairs each
 * marker with a face. handlerEmojiText finds bracket tokens with a regex and covers each known one
 * with a FaceSpan that draws the face instead of the marker. The string stays the same, so copying
 * or sending it keeps the markers. FaceFragment builds its panel from the same table, so the
 * table's order is the panel's order.
 */
package com.dm.zhaoshifu.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 表情: 文本中保存 "[名称]" 标记, 显示时换成表情字符 (文本内容不变) */
public class EmojiUtil {

    /**
     * Filled once in the static block and shared. Its index order maps straight to the emoji
     * panel's cells.
     */
    public static final List<Emoji> EMOJIS = new ArrayList<>();

    static {
        // names and faces are parallel arrays: entry i of each forms one Emoji, so both must keep
        // the same length and order.
        String[] names = {"微笑", "大笑", "害羞", "眨眼", "色", "酷", "思考", "流泪", "大哭", "生气",
                "惊讶", "睡觉", "赞", "握手", "鼓掌", "加油", "爱心", "玫瑰", "礼物", "OK"};
        String[] faces = {"\uD83D\uDE0A", "\uD83D\uDE04", "\uD83D\uDE33", "\uD83D\uDE09", "\uD83D\uDE0D",
                "\uD83D\uDE0E", "\uD83E\uDD14", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE20",
                "\uD83D\uDE32", "\uD83D\uDE34", "\uD83D\uDC4D", "\uD83E\uDD1D", "\uD83D\uDC4F",
                "\uD83D\uDCAA", "\u2764", "\uD83C\uDF39", "\uD83C\uDF81", "\uD83D\uDC4C"};
        for (int i = 0; i < names.length; i++) {
            EMOJIS.add(new Emoji("[" + names[i] + "]", faces[i]));
        }
    }

    /**
     * Matches one bracketed run with no brackets inside. In "[[赞]" only "[赞]" matches.
     */
    private static final Pattern TOKEN = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static void handlerEmojiText(TextView tv, String text, Context context) throws IOException {
        if (tv == null || text == null) {
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        Matcher m = TOKEN.matcher(text);
        // Tokens not in the table, such as "[abc]", get no span and stay as plain text.
        while (m.find()) {
            for (Emoji emoji : EMOJIS) {
                if (emoji.getContent().equals(m.group())) {
                    // The span covers the whole marker. EXCLUSIVE_EXCLUSIVE keeps text inserted at
                    // either edge outside it.
                    sb.setSpan(new FaceSpan(emoji.getFace()), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
        tv.setText(sb);
    }

    /** 把标记整体画成一个表情字符 */
    static class FaceSpan extends ReplacementSpan {
        private final String face;

        FaceSpan(String face) {
            this.face = face;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                // Copies the paint's own font metrics into fm, so the line height stays that of
                // normal text.
                paint.getFontMetricsInt(fm);
            }
            // Reports the width of the face, not of the marker, rounded up, so the following text
            // starts right after the emoji.
            return (int) Math.ceil(paint.measureText(face));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // y is the baseline, so the face lines up with the surrounding text.
            canvas.drawText(face, x, y, paint);
        }
    }
}
