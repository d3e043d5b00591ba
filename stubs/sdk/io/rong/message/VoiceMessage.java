package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** Stand-in for the RongCloud IM SDK: 语音消息。 */
public class VoiceMessage extends MessageContent {
}
