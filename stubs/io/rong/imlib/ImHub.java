// Part of the stand-in for the RongCloud IM SDK (not served here); not an SDK class. The state of the
// in-process IM service behind RongIMClient / RongCoreClient: issued tokens, the connected user, each
// user's conversations (messages + unread count) and the messages kept for users who are not
// connected. All callbacks are posted to the main looper, in order.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * All IM state lives in memory in this one process, unlike RongCloud, whose server checks tokens,
 * routes messages and keeps offline ones. A token connects only if registerToken mapped it here,
 * and one user at a time is connected, so connecting another user signs the first one out. A
 * message reaches its target only when both users are in this process.
 */
final class ImHub {

    private static final ImHub HUB = new ImHub();

    static ImHub get() {
        return HUB;
    }

    /** One conversation as one user holds it. */
    private static final class ConvState {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;
        boolean listed = true;

        ConvState(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private final Map<String, String> tokens = new HashMap<>();
    private final Set<Class<? extends MessageContent>> messageTypes = new LinkedHashSet<>();
    private final Map<String, Map<String, ConvState>> stores = new HashMap<>();
    private final Map<String, List<Message>> pending = new HashMap<>();
    private final List<IRongCoreListener.ConnectionStatusListener> coreStatusListeners = new CopyOnWriteArrayList<>();

    private Context context;
    private String appKey;
    private int nextMessageId = 1;
    /** The connected user (null when not connected). */
    private String currentUserId;
    /** The user whose local data reads return: the last connected one, until logout. */
    private String dbUserId;
    private RongIMClient.ConnectionStatusListener.ConnectionStatus status =
            RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    private volatile RongIMClient.OnReceiveMessageListener receiveListener;
    private volatile RongIMClient.OnRecallMessageListener recallListener;
    private volatile RongIMClient.ConnectionStatusListener statusListener;
    private volatile RongIMClient.RCLogInfoListener logListener;
    private volatile IRongCoreListener.MessageBlockListener blockListener;

    private ImHub() {
    }

    // ---- set-up ----

    synchronized void init(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    synchronized void registerToken(String token, String userId) {
        if (token != null && userId != null) {
            tokens.put(token, userId);
        }
    }

    synchronized void registerMessageType(Class<? extends MessageContent> type) {
        if (type != null) {
            messageTypes.add(type);
        }
    }

    void setReceiveListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    void setRecallListener(RongIMClient.OnRecallMessageListener listener) {
        recallListener = listener;
    }

    void setStatusListener(RongIMClient.ConnectionStatusListener listener) {
        statusListener = listener;
    }

    void setLogListener(RongIMClient.RCLogInfoListener listener) {
        logListener = listener;
    }

    void setBlockListener(IRongCoreListener.MessageBlockListener listener) {
        blockListener = listener;
    }

    void addCoreStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        if (listener != null && !coreStatusListeners.contains(listener)) {
            coreStatusListeners.add(listener);
        }
    }

    void removeCoreStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        coreStatusListeners.remove(listener);
    }

    // ---- connection ----

    synchronized String getCurrentUserId() {
        return currentUserId;
    }

    synchronized RongIMClient.ConnectionStatusListener.ConnectionStatus getStatus() {
        return status;
    }

    void connect(String token, final RongIMClient.ConnectCallback callback) {
        final String userId;
        final List<Message> offline;
        synchronized (this) {
            userId = token == null ? null : tokens.get(token);
            if (userId == null) {
                setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                post(() -> {
                    if (callback != null) {
                        callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                    }
                });
                return;
            }
            if (userId.equals(currentUserId)) {
                post(() -> {
                    if (callback != null) {
                        callback.onError(RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST);
                    }
                });
                return;
            }
            if (currentUserId != null) {
                currentUserId = null;
                setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
            }
            setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING);
            currentUserId = userId;
            dbUserId = userId;
            post(() -> {
                if (callback != null) {
                    callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                }
            });
            setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
            post(() -> {
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            });
            List<Message> kept = pending.remove(userId);
            offline = kept == null ? Collections.<Message>emptyList() : kept;
        }
        for (int i = 0; i < offline.size(); i++) {
            dispatchReceived(offline.get(i), offline.size() - 1 - i, true);
        }
    }

    synchronized void disconnect(boolean logout) {
        if (currentUserId != null) {
            currentUserId = null;
            setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        }
        if (logout) {
            dbUserId = null;
        }
    }

    /** Records the status and posts it to RongIMClient's listener and RongCoreClient's listeners. */
    private void setStatus(final RongIMClient.ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        post(() -> {
            RongIMClient.ConnectionStatusListener listener = statusListener;
            if (listener != null) {
                listener.onChanged(newStatus);
            }
            IRongCoreListener.ConnectionStatusListener.ConnectionStatus core =
                    IRongCoreListener.ConnectionStatusListener.ConnectionStatus.valueOf(newStatus.name());
            for (IRongCoreListener.ConnectionStatusListener l : coreStatusListeners) {
                l.onChanged(core);
            }
        });
    }

    // ---- sending ----

    void send(final Message message, final IRongCallback.ISendMessageCallback callback,
              final IRongCallback.ISendMediaMessageCallback mediaCallback) {
        if (message == null || message.getContent() == null || message.getConversationType() == null
                || message.getTargetId() == null || message.getTargetId().isEmpty()) {
            post(() -> {
                if (callback != null) {
                    callback.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR);
                }
            });
            return;
        }
        final boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            String owner = connected ? currentUserId : dbUserId;
            prepareOutgoing(message, owner);
            message.setSentStatus(connected ? Message.SentStatus.SENDING : Message.SentStatus.FAILED);
            if (owner != null) {
                store(owner, message, false);
            }
        }
        post(() -> {
            if (callback != null) {
                callback.onAttached(message);
            }
        });
        if (!connected) {
            post(() -> {
                if (callback != null) {
                    callback.onError(message, RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            });
            return;
        }
        if (message.getContent() instanceof MediaMessageContent) {
            MediaMessageContent media = (MediaMessageContent) message.getContent();
            // No file is uploaded, unlike the RongCloud SDK. A missing remote URL is filled with
            // the local path, and a media callback gets one progress report of 100 before success.
            if (media.getMediaUrl() == null) {
                media.setMediaUrl(media.getLocalPath());
            }
            if (mediaCallback != null) {
                post(() -> mediaCallback.onProgress(message, 100));
            }
        }
        post(() -> {
            message.setSentStatus(Message.SentStatus.SENT);
            if (callback != null) {
                callback.onSuccess(message);
            }
        });
        deliver(message);
    }

    Message sendFrom(String senderUserId, Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        synchronized (this) {
            prepareOutgoing(message, senderUserId);
            message.setSentStatus(Message.SentStatus.SENT);
            store(senderUserId, message, false);
        }
        deliver(message);
        return message;
    }

    private void prepareOutgoing(Message message, String sender) {
        long now = System.currentTimeMillis();
        message.setMessageId(nextMessageId++);
        message.setUId(UUID.randomUUID().toString());
        message.setObjectName(objectNameOf(message.getContent()));
        message.setSenderUserId(sender);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(now);
        message.setReceivedTime(now);
    }

    /** Hands a received copy of a sent message to its target user. */
    private void deliver(Message sent) {
        Conversation.ConversationType type = sent.getConversationType();
        if (type == Conversation.ConversationType.GROUP || type == Conversation.ConversationType.DISCUSSION
                || type == Conversation.ConversationType.CHATROOM) {
            return; // no members are known here
        }
        String recipient = sent.getTargetId();
        Message received;
        boolean online;
        synchronized (this) {
            received = new Message();
            received.setConversationType(type);
            received.setTargetId(sent.getSenderUserId());
            received.setMessageId(nextMessageId++);
            received.setUId(sent.getUId());
            received.setObjectName(sent.getObjectName());
            received.setSenderUserId(sent.getSenderUserId());
            received.setMessageDirection(Message.MessageDirection.RECEIVE);
            received.setSentStatus(Message.SentStatus.SENT);
            received.setSentTime(sent.getSentTime());
            received.setReceivedTime(System.currentTimeMillis());
            received.setContent(sent.getContent());
            received.setExtra(sent.getExtra());
            if (sent.getExpansion() != null) {
                received.setExpansion(new HashMap<>(sent.getExpansion()));
            }
            received.setCanIncludeExpansion(sent.isCanIncludeExpansion());
            store(recipient, received, true);
            online = recipient.equals(currentUserId);
            if (!online) {
                if ((flagOf(received.getContent()) & MessageTag.STATUS) != 0) {
                    return; // status messages are not kept for offline users
                }
                List<Message> list = pending.get(recipient);
                if (list == null) {
                    list = new ArrayList<>();
                    pending.put(recipient, list);
                }
                list.add(received);
            }
        }
        if (online) {
            dispatchReceived(received, 0, false);
        }
    }

    private void dispatchReceived(final Message message, final int left, final boolean offline) {
        post(() -> {
            RongIMClient.OnReceiveMessageListener listener = receiveListener;
            if (listener == null) {
                return;
            }
            if (listener instanceof RongIMClient.OnReceiveMessageWrapperListener) {
                ((RongIMClient.OnReceiveMessageWrapperListener) listener).onReceived(message, left, false, offline);
            } else {
                listener.onReceived(message, left);
            }
        });
    }

    // ---- storage ----

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.name() + "|" + targetId;
    }

    private ConvState conv(String userId, Conversation.ConversationType type, String targetId, boolean create) {
        Map<String, ConvState> store = stores.get(userId);
        if (store == null) {
            if (!create) {
                return null;
            }
            store = new LinkedHashMap<>();
            stores.put(userId, store);
        }
        ConvState state = store.get(key(type, targetId));
        if (state == null && create) {
            state = new ConvState(type, targetId);
            store.put(key(type, targetId), state);
        }
        return state;
    }

    private void store(String userId, Message message, boolean incoming) {
        int flag = flagOf(message.getContent());
        if ((flag & MessageTag.ISPERSISTED) == 0 || (flag & MessageTag.STATUS) != 0) {
            return;
        }
        ConvState state = conv(userId, message.getConversationType(), message.getTargetId(), true);
        state.messages.add(message);
        state.listed = true;
        if (incoming && (flag & 2) != 0) {
            state.unread++;
        }
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED : tag.flag();
    }

    private static String objectNameOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? content.getClass().getSimpleName() : tag.value();
    }

    synchronized List<Message> messagesOf(String userId, Conversation.ConversationType type, String targetId) {
        ConvState state = conv(userId, type, targetId, false);
        return state == null ? new ArrayList<Message>() : new ArrayList<>(state.messages);
    }

    // ---- reads of the connected (or last connected) user's data ----

    private List<ConvState> convsOf(Conversation.ConversationType[] types) {
        List<ConvState> result = new ArrayList<>();
        Map<String, ConvState> store = dbUserId == null ? null : stores.get(dbUserId);
        if (store == null) {
            return result;
        }
        for (ConvState state : store.values()) {
            if (!state.listed) {
                continue;
            }
            if (types == null || types.length == 0) {
                result.add(state);
                continue;
            }
            for (Conversation.ConversationType t : types) {
                if (t == state.type) {
                    result.add(state);
                    break;
                }
            }
        }
        return result;
    }

    void getUnreadCount(final RongIMClient.ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        int count = 0;
        synchronized (this) {
            for (ConvState state : convsOf(types)) {
                count += state.unread;
            }
        }
        succeed(callback, count);
    }

    void getUnreadCount(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Integer> callback) {
        int count;
        synchronized (this) {
            ConvState state = dbUserId == null ? null : conv(dbUserId, type, targetId, false);
            count = state == null ? 0 : state.unread;
        }
        succeed(callback, count);
    }

    void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            for (ConvState state : convsOf(types)) {
                list.add(snapshot(state));
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        succeed(callback, list);
    }

    void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        Conversation conversation;
        synchronized (this) {
            ConvState state = dbUserId == null ? null : conv(dbUserId, type, targetId, false);
            conversation = state == null || !state.listed ? null : snapshot(state);
        }
        succeed(callback, conversation);
    }

    private static Conversation snapshot(ConvState state) {
        Conversation conversation = new Conversation();
        conversation.setConversationType(state.type);
        conversation.setTargetId(state.targetId);
        conversation.setUnreadMessageCount(state.unread);
        if (!state.messages.isEmpty()) {
            Message latest = state.messages.get(state.messages.size() - 1);
            conversation.setLatestMessage(latest.getContent());
            conversation.setLatestMessageId(latest.getMessageId());
            conversation.setObjectName(latest.getObjectName());
            conversation.setSenderUserId(latest.getSenderUserId());
            conversation.setSentTime(latest.getSentTime());
            conversation.setReceivedTime(latest.getReceivedTime());
        }
        return conversation;
    }

    void clearUnread(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        synchronized (this) {
            ConvState state = dbUserId == null ? null : conv(dbUserId, type, targetId, false);
            if (state != null) {
                state.unread = 0;
            }
        }
        succeed(callback, Boolean.TRUE);
    }

    void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        synchronized (this) {
            ConvState state = dbUserId == null ? null : conv(dbUserId, type, targetId, false);
            if (state != null) {
                state.listed = false;
                state.unread = 0;
            }
        }
        succeed(callback, Boolean.TRUE);
    }

    void deleteMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        synchronized (this) {
            ConvState state = dbUserId == null ? null : conv(dbUserId, type, targetId, false);
            if (state != null) {
                state.messages.clear();
                state.unread = 0;
            }
        }
        succeed(callback, Boolean.TRUE);
    }

    void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                            RongIMClient.ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            ConvState state = dbUserId == null ? null : conv(dbUserId, type, targetId, false);
            if (state != null) {
                for (int i = state.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                    Message m = state.messages.get(i);
                    if (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId) {
                        result.add(m);
                    }
                }
            }
        }
        succeed(callback, result);
    }

    private static <T> void succeed(final RongIMClient.ResultCallback<T> callback, final T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
