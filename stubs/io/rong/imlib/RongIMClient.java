// Stand-in for the RongCloud IM SDK class io.rong.imlib.RongIMClient (the SDK is not served here).
// An in-process IM service: the state lives in ImHub (same package). Behaviour:
// - connect(token) succeeds only for a token the backend stand-in registered with
//   registerToken(token, userId); that user id becomes the IM account (getCurrentUserId()).
//   Any other token fails with ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT and the status listeners
//   get TOKEN_INCORRECT. disconnect()/logout() report SIGN_OUT.
// - sendMessage / sendMediaMessage keep the message in the sender's conversation, call back
//   onAttached then onSuccess (media: onProgress 100 first; the media URL becomes the local file URI),
//   and hand a received copy to the target user (PRIVATE/SYSTEM/...: the target id is the user id):
//   delivered at once to the receive listener when that user is the connected one, else kept and
//   delivered as offline messages when that user connects. Group-like types have no members here,
//   so they are only kept on the sender side.
// - Conversations, unread counts and history come from what was sent and received.
// - Every callback and listener runs on the main thread (posted to the main looper).
// Hooks for the backend stand-in and tests (not part of the real SDK):
//   registerToken(token, userId), sendFrom(senderUserId, type, targetId, content) (a message from
//   another user or the server to targetId), messagesOf(userId, type, targetId).
package io.rong.imlib;

import android.content.Context;

import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    // ---- hooks of the stand-in ----

    /** Called by the backend stand-in when it issues an IM token for a user. */
    public static void registerToken(String token, String userId) {
        ImHub.get().registerToken(token, userId);
    }

    /**
     * Sends content from senderUserId (another user, or the server for SYSTEM messages) to
     * targetId, as if that sender's client had sent it. Returns the sender-side message.
     */
    public static Message sendFrom(String senderUserId, Conversation.ConversationType type, String targetId, MessageContent content) {
        return ImHub.get().sendFrom(senderUserId, type, targetId, content);
    }

    /** The messages userId holds in one conversation, oldest first (a copy of the list). */
    public static List<Message> messagesOf(String userId, Conversation.ConversationType type, String targetId) {
        return ImHub.get().messagesOf(userId, type, targetId);
    }

    // ---- SDK API ----

    public static void init(Context context, String appKey) {
        ImHub.get().init(context, appKey);
    }

    public static void init(Context context, String appKey, boolean enablePush) {
        ImHub.get().init(context, appKey);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        ImHub.get().registerMessageType(type);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        if (types == null) {
            return;
        }
        for (Class<? extends MessageContent> type : types) {
            ImHub.get().registerMessageType(type);
        }
    }

    public static void connect(String token, ConnectCallback callback) {
        ImHub.get().connect(token, callback);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        ImHub.get().setReceiveListener(listener);
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        ImHub.get().setRecallListener(listener);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        ImHub.get().setStatusListener(listener);
    }

    public static void setRCLogInfoListener(RCLogInfoListener listener) {
        ImHub.get().setLogListener(listener);
    }

    public void setMessageBlockListener(IRongCoreListener.MessageBlockListener listener) {
        ImHub.get().setBlockListener(listener);
    }

    public String getCurrentUserId() {
        return ImHub.get().getCurrentUserId();
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return ImHub.get().getStatus();
    }

    public void disconnect() {
        ImHub.get().disconnect(false);
    }

    public void logout() {
        ImHub.get().disconnect(true);
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        ImHub.get().send(message, callback, null);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        ImHub.get().send(message, callback, callback);
    }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        ImHub.get().getUnreadCount(callback, types);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        ImHub.get().getUnreadCount(type, targetId, callback);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        ImHub.get().getUnreadCount(callback);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        ImHub.get().getConversationList(callback, types);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        ImHub.get().getConversation(type, targetId, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        ImHub.get().clearUnread(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        ImHub.get().removeConversation(type, targetId, callback);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        ImHub.get().deleteMessages(type, targetId, callback);
    }

    /** Newest first: up to count messages older than oldestMessageId (-1 = from the newest). */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        ImHub.get().getHistoryMessages(type, targetId, oldestMessageId, count, callback);
    }

    // ---- nested SDK types ----

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1),
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONN_USER_BLOCKED(31009),
        RC_CONN_TOKEN_EXPIRE(31020),
        RC_CONNECTION_EXIST(34001);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public interface ConnectionStatusListener {
        /**
         * Order matters: callers switch on ordinal() (see IRongCoreListener.ConnectionStatusListener,
         * which has the same constants in the same order).
         */
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE,
            CONNECTED,
            CONNECTING,
            UNCONNECTED,
            KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT,
            CONN_USER_BLOCKED,
            SIGN_OUT,
            SUSPEND,
            TIMEOUT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /** left = messages still to come in this batch. */
        boolean onReceived(Message message, int left);
    }

    /**
     * The hub calls the four-argument form: offline is true for messages kept while the user was
     * not connected and delivered on connect; hasPackage is always false here.
     */
    public abstract static class OnReceiveMessageWrapperListener implements OnReceiveMessageListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);

        @Override
        public boolean onReceived(Message message, int left) {
            return onReceived(message, left, false, false);
        }
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface RCLogInfoListener {
        void onRCLogInfoOccurred(String log);
    }
}
