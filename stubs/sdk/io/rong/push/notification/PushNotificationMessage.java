package io.rong.push.notification;

/** Stand-in for the RongCloud push SDK: 推送通知的内容。 */
public class PushNotificationMessage {
    private final String pushContent;

    public PushNotificationMessage(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushContent() {
        return pushContent;
    }
}
