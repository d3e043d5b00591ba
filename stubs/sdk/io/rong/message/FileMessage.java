package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** Stand-in for the RongCloud IM SDK: 文件消息。 */
public class FileMessage extends MessageContent {
    private final String name;

    public FileMessage(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
