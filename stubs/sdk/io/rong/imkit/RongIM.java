package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import stub.DeviceSettings;

/**
 * Stand-in for the RongCloud IM kit: 在内存里保存会话列表和黑名单 (用户信息只接收, 不保存), 没有聊天界面。
 * connect 用服务器给的 token 连接, token 形如 "用户id:随机串" (没有冒号时整个 token 即用户 id)。
 * 测试用 {@link #receiveFromPeer} 模拟对方发来一条消息, {@link #changeConnectionStatus} 模拟连接状态变化。回调都在主线程。
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private static RongIMClient.ConnectionStatusListener statusListener;
    private static RongIMClient.OnReceiveMessageListener receiveListener;
    private static String tokenUserId;

    /** 当前连接的用户 id, 未连接时为 null。 */
    public static String connectedUserId;
    /** 最近一次 startPrivateChat 打开的会话对方 id 与标题。 */
    public static String chatTargetId;
    public static String chatTitle;

    private final LinkedHashMap<String, Conversation> conversations = new LinkedHashMap<>();
    private final Set<String> blacklist = new HashSet<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike RongCloud, which checks the token with its server, any non-blank token succeeds here
     * and onError is never called.
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        DeviceSettings.later(() -> {
            if (token == null || token.trim().isEmpty()) {
                callback.onTokenIncorrect();
                return;
            }
            int i = token.indexOf(':');
            tokenUserId = i > 0 ? token.substring(0, i) : token;
            callback.onSuccess(tokenUserId);
            changeConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        });
    }

    /** 测试钩子: 服务报告连接状态变化 (断开、断网、被踢下线、重新连上), 记下并告知监听者。 */
    public static void changeConnectionStatus(final RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        DeviceSettings.onMain(() -> {
            connectedUserId = status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                    ? tokenUserId : null;
            if (statusListener != null) {
                statusListener.onChanged(status);
            }
        });
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** 测试钩子: 对方 fromId 发来一条私聊消息 (黑名单中的人发来的消息被丢弃)。 */
    public static void receiveFromPeer(final String fromId, final MessageContent content) {
        DeviceSettings.onMain(() -> {
            if (INSTANCE.blacklist.contains(fromId)) {
                return;
            }
            long now = System.currentTimeMillis();
            Conversation old = INSTANCE.conversations.remove(fromId);
            int unread = old == null ? 1 : old.getUnreadMessageCount() + 1;
            INSTANCE.conversations.put(fromId,
                    new Conversation(Conversation.ConversationType.PRIVATE, fromId, content, now, unread));
            if (receiveListener != null) {
                receiveListener.onReceived(new Message(Conversation.ConversationType.PRIVATE, fromId,
                        Message.MessageDirection.RECEIVE, content, now), 0);
            }
        });
    }

    /** 打开私聊即读完该会话: 未读数清零。 */
    public void startPrivateChat(Context context, String targetId, String title) {
        chatTargetId = targetId;
        chatTitle = title;
        Conversation c = conversations.get(targetId);
        if (c != null) {
            conversations.put(targetId, new Conversation(c.getConversationType(), targetId,
                    c.getLatestMessage(), c.getReceivedTime(), 0));
        }
    }

    /**
     * Empty here; RongCloud caches this user's name and portrait for its screens.
     */
    public void refreshUserInfoCache(UserInfo userInfo) {
    }

    /**
     * Empty here; RongCloud keeps it as the current user's profile.
     */
    public void setCurrentUserInfo(UserInfo userInfo) {
    }

    /**
     * Ignored here; RongCloud uses it to attach the sender's profile to outgoing messages.
     */
    public void setMessageAttachedUserInfo(boolean attach) {
    }

    public void getBlacklistStatus(final String userId, final RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback) {
        DeviceSettings.later(() -> callback.onSuccess(blacklist.contains(userId)
                ? RongIMClient.BlacklistStatus.IN_BLACK_LIST : RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST));
    }

    public void addToBlacklist(final String userId, final RongIMClient.OperationCallback callback) {
        DeviceSettings.later(() -> {
            blacklist.add(userId);
            callback.onSuccess();
        });
    }

    public void removeFromBlacklist(final String userId, final RongIMClient.OperationCallback callback) {
        DeviceSettings.later(() -> {
            blacklist.remove(userId);
            callback.onSuccess();
        });
    }

    public void removeConversation(Conversation.ConversationType type, final String targetId,
                                   final RongIMClient.ResultCallback<Boolean> callback) {
        DeviceSettings.later(() -> callback.onSuccess(conversations.remove(targetId) != null));
    }

    /** 最新的会话在前; 没有会话时给 null (调用方据此显示空列表)。 */
    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback) {
        DeviceSettings.later(() -> {
            List<Conversation> list = new ArrayList<>(conversations.values());
            java.util.Collections.reverse(list);
            callback.onSuccess(list.isEmpty() ? null : list);
        });
    }
}
