package io.rong.imlib.model;

/** Stand-in for the RongCloud IM SDK: 消息内容的基类。 */
public abstract class MessageContent {
}
