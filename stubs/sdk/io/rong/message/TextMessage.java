package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** Stand-in for the RongCloud IM SDK: 文字消息。 */
public class TextMessage extends MessageContent {
    private final String content;

    public TextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
