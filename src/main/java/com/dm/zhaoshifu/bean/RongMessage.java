/*
 * Plain mutable holder for one conversation row, each value set and read through its own accessor.
 * It keeps the identifier, display name, avatar, last message text, received time, unread count
 * and the Rong IM conversation type.
 */
package com.dm.zhaoshifu.bean;

import io.rong.imlib.model.Conversation;

/**
 * 会话列表的一行
 */
public class RongMessage {
    private String targetId;
    private String name;
    private String icon;
    private String lastMessage;
    /**
     * Stored as a long, unlike the String times in the other beans; it defaults to 0 until set.
     */
    private long receivedTime;
    /**
     * Defaults to 0 until set.
     */
    private int unReadCount;
    /**
     * Uses the Rong IM library's enum type and stays null until set.
     */
    private Conversation.ConversationType conversationType;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }
}
