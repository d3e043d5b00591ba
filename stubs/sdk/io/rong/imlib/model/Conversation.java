package io.rong.imlib.model;

/** Stand-in for the RongCloud IM SDK: 一个会话 (对方 id、最新消息、时间、未读数)。 */
public class Conversation {

    /**
     * Only PRIVATE here; RongCloud also has group, system and other types.
     */
    public enum ConversationType {
        PRIVATE
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final MessageContent latestMessage;
    private final long receivedTime;
    private final int unreadMessageCount;

    public Conversation(ConversationType type, String targetId, MessageContent latestMessage,
                        long receivedTime, int unreadMessageCount) {
        this.conversationType = type;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.receivedTime = receivedTime;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
