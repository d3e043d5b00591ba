/*
 * An immutable pair of a text marker and the character drawn in its place. EmojiUtil builds the
 * shared list of these.
 */
package com.dm.zhaoshifu.utils;

/** 一个表情: content 是文本里的标记, 如 "[微笑]"; face 是显示出来的字符 */
public class Emoji {
    private final String content;
    private final String face;

    public Emoji(String content, String face) {
        this.content = content;
        this.face = face;
    }

    public String getContent() {
        return content;
    }

    public String getFace() {
        return face;
    }
}
