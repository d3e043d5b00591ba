package io.rong.imlib.model;

/** Stand-in for the RongCloud IM SDK: 一条消息。 */
public class Message {

    public enum MessageDirection {
        SEND, RECEIVE
    }

    /**
     * Holds only these five; RongCloud's Message also carries ids, sender and sent time.
     */
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final MessageDirection messageDirection;
    private final MessageContent content;
    private final long receivedTime;

    public Message(Conversation.ConversationType type, String targetId, MessageDirection direction,
                   MessageContent content, long receivedTime) {
        this.conversationType = type;
        this.targetId = targetId;
        this.messageDirection = direction;
        this.content = content;
        this.receivedTime = receivedTime;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getReceivedTime() {
        return receivedTime;
    }
}
