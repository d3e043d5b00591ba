package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** Stand-in for the RongCloud IM SDK: 图片消息。 */
public class ImageMessage extends MessageContent {
}
