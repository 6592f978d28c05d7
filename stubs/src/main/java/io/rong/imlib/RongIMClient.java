/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * 本地内存 IM：每个登录用户一份会话表，会话按 (类型, targetId) 保存消息。
 * 没有网络，也没有对端：别的用户发来的消息由 receiveMessage(Message) 送入。
 * 所有回调都投递到主线程执行；存储或收到的消息还会以 Message 事件 post 到 EventBus，界面据此刷新。
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> MESSAGE_TYPES = new HashMap<>();
    private static String sAppKey;

    private final Map<String, Map<String, Conv>> stores = new HashMap<>();
    private int lastMessageId;
    private String currentUserId;
    private OnReceiveMessageListener receiveListener;
    private final List<OnReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();

    static {
        for (Class<? extends MessageContent> type : new Class[]{TextMessage.class, ImageMessage.class, RichContentMessage.class,
                InformationNotificationMessage.class, SightMessage.class, LocationMessage.class, VoiceMessage.class,
                ReadReceiptMessage.class, RecallNotificationMessage.class}) {
            registerMessageType(type);
        }
    }

    /** 一个会话：消息按存入顺序（即时间顺序）排列。 */
    private static class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        boolean listed;
        int unread;
        Conversation.ConversationNotificationStatus notificationStatus = Conversation.ConversationNotificationStatus.NOTIFY;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        IPC_DISCONNECT(-2, "not connected"),
        RC_CONN_TOKEN_INCORRECT(31004, "token incorrect"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_MSG_NOT_FOUND(33001, "message not found");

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

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** connect 的回调：onSuccess 收到当前用户 id，token 为空时 onError(RC_CONN_TOKEN_INCORRECT)。 */
    public abstract static class ConnectCallback extends ResultCallback<String> {
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        /** left：这一批还剩多少条没送到（这里总是 0）。 */
        boolean onReceived(Message message, int left);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        sAppKey = appKey;
    }

    public static String getAppKey() {
        return sAppKey;
    }

    /**
     * token 非空即连接成功；当前用户 id 取 token 中第一个 ':' 之前的部分（没有 ':' 时就是 token 本身）。
     */
    public static void connect(String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        final String userId;
        if (TextUtils.isEmpty(token)) {
            userId = null;
        } else {
            int colon = token.indexOf(':');
            userId = colon > 0 ? token.substring(0, colon) : token;
            synchronized (client) {
                client.currentUserId = userId;
            }
        }
        post(() -> {
            if (callback == null) {
                return;
            }
            if (userId == null) {
                callback.onError(ErrorCode.RC_CONN_TOKEN_INCORRECT);
            } else {
                callback.onSuccess(userId);
            }
        });
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.remove(listener);
    }

    /** 登记消息类型；类必须有 @MessageTag。未登记类型的消息不能发送或接收。 */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type == null ? null : type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException("message type needs @MessageTag: " + type);
        }
        synchronized (MESSAGE_TYPES) {
            MESSAGE_TYPES.put(tag.value(), type);
        }
    }

    private static boolean isRegistered(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        synchronized (MESSAGE_TYPES) {
            return tag != null && MESSAGE_TYPES.get(tag.value()) == content.getClass();
        }
    }

    private static int flagOf(MessageContent content) {
        return content.getClass().getAnnotation(MessageTag.class).flag();
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        disconnect();
    }

    /** 断开后 getCurrentUserId() 为 null，发送会失败；已存的消息保留，同一用户再连接时还在。 */
    public synchronized void disconnect() {
        currentUserId = null;
    }

    // ---------------------------------------------------------------- 发送与接收

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /**
     * 以当前用户身份发送：填好发送者、时间、UId，按 @MessageTag 存入会话，然后在主线程依次回调
     * onAttached、（媒体回调的）onProgress(100)、onSuccess，并 post 到 EventBus。
     * 未连接时 onError(IPC_DISCONNECT)，消息类型未登记或缺会话信息时 onError(PARAMETER_ERROR)。
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final ErrorCode error;
        synchronized (this) {
            if (currentUserId == null) {
                error = ErrorCode.IPC_DISCONNECT;
            } else if (message == null || message.getConversationType() == null || TextUtils.isEmpty(message.getTargetId())
                    || !isRegistered(message.getContent())) {
                error = ErrorCode.PARAMETER_ERROR;
            } else {
                error = null;
                message.setSenderUserId(currentUserId);
                message.setMessageDirection(Message.MessageDirection.SEND);
                message.setSentTime(System.currentTimeMillis());
                message.setUId(UUID.randomUUID().toString());
                store(message);
            }
        }
        post(() -> {
            if (error != null) {
                if (callback != null) {
                    callback.onError(message, error);
                }
                return;
            }
            if (callback != null) {
                callback.onAttached(message);
                if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                    ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, 100);
                }
                callback.onSuccess(message);
            }
            EventBus.getDefault().post(message);
        });
    }

    /**
     * 收到一条别人发来的消息（供测试或其它本地代码模拟对端）：存为未读（ISCOUNTED 的计入未读数），
     * 然后在主线程通知 OnReceiveMessageListener 并 post 到 EventBus。未设发送者时取 targetId。
     */
    public Message receiveMessage(final Message message) {
        if (message == null || message.getConversationType() == null || TextUtils.isEmpty(message.getTargetId())
                || !isRegistered(message.getContent())) {
            throw new IllegalArgumentException("incomplete message or unregistered message type");
        }
        synchronized (this) {
            long now = System.currentTimeMillis();
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            if (message.getSentTime() == 0) {
                message.setSentTime(now);
            }
            if (message.getUId() == null) {
                message.setUId(UUID.randomUUID().toString());
            }
            if (message.getSenderUserId() == null) {
                message.setSenderUserId(message.getTargetId());
            }
            Conv conv = store(message);
            if (conv != null && (flagOf(message.getContent()) & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
                conv.unread++;
            }
        }
        post(() -> {
            if (receiveListener != null) {
                receiveListener.onReceived(message, 0);
            }
            for (OnReceiveMessageListener listener : receiveListeners) {
                listener.onReceived(message, 0);
            }
            EventBus.getDefault().post(message);
        });
        return message;
    }

    /** 把消息换成撤回通知（只能撤回自己发的）；成功后 post 该消息到 EventBus。 */
    public void recallMessage(final Message message, String pushContent, final ResultCallback<RecallNotificationMessage> callback) {
        final RecallNotificationMessage recall;
        synchronized (this) {
            Message stored = message == null ? null : find(message.getMessageId());
            if (stored == null || currentUserId == null || !currentUserId.equals(stored.getSenderUserId())) {
                recall = null;
            } else {
                recall = new RecallNotificationMessage(currentUserId, System.currentTimeMillis(), stored.getObjectName());
                stored.setContent(recall);
                message.setContent(recall);
            }
        }
        post(() -> {
            if (recall == null) {
                if (callback != null) {
                    callback.onError(ErrorCode.PARAMETER_ERROR);
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess(recall);
            }
            EventBus.getDefault().post(message);
        });
    }

    /** 不需要存的消息（MessageTag.NONE）返回 null，否则给消息编号并存入（会话随之出现在列表里）。 */
    private Conv store(Message message) {
        if ((flagOf(message.getContent()) & MessageTag.ISPERSISTED) == 0) {
            return null;
        }
        Conv conv = conv(message.getConversationType(), message.getTargetId(), true);
        message.setMessageId(++lastMessageId);
        conv.messages.add(message);
        conv.listed = true;
        return conv;
    }

    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        // 本地 IM 没有在线的对端，输入状态无人接收，因此不保存也不转发。
    }

    // ---------------------------------------------------------------- 查询与修改

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Message message;
        synchronized (this) {
            message = find(messageId);
        }
        success(callback, message);
    }

    /** 最新的 count 条消息，新的在前。 */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            Conv conv = conv(type, targetId, false);
            if (conv != null) {
                for (int i = conv.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                    result.add(conv.messages.get(i));
                }
            }
        }
        success(callback, result);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Conv conv = conv(type, targetId, false);
            if (conv != null) {
                conv.messages.clear();
                conv.unread = 0;
            }
        }
        success(callback, true);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        boolean found = false;
        synchronized (this) {
            for (Conv conv : convs().values()) {
                for (int i = conv.messages.size() - 1; i >= 0; i--) {
                    for (int id : messageIds) {
                        if (conv.messages.get(i).getMessageId() == id) {
                            conv.messages.remove(i);
                            found = true;
                            break;
                        }
                    }
                }
            }
        }
        success(callback, found);
    }

    /** 会话从列表移除，消息保留；再有新消息时会话重新出现。 */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed = false;
        synchronized (this) {
            Conv conv = conv(type, targetId, false);
            if (conv != null && conv.listed) {
                conv.listed = false;
                conv.unread = 0;
                removed = true;
            }
        }
        success(callback, removed);
    }

    /** 列表中的会话，按最后一条消息的时间从新到旧。 */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            for (Conv conv : convs().values()) {
                if (conv.listed) {
                    result.add(snapshot(conv));
                }
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        success(callback, result);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        int count;
        synchronized (this) {
            Conv conv = conv(type, targetId, false);
            count = conv == null ? 0 : conv.unread;
        }
        success(callback, count);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int count = 0;
        synchronized (this) {
            for (Conv conv : convs().values()) {
                count += conv.listed ? conv.unread : 0;
            }
        }
        success(callback, count);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Conv conv = conv(type, targetId, false);
            if (conv != null) {
                conv.unread = 0;
            }
        }
        success(callback, true);
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        boolean found;
        synchronized (this) {
            Message message = find(messageId);
            found = message != null;
            if (found) {
                message.setExtra(extra);
            }
        }
        success(callback, found);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus notificationStatus,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (this) {
            conv(type, targetId, true).notificationStatus = notificationStatus;
        }
        success(callback, notificationStatus);
    }

    // ---------------------------------------------------------------- 内部

    /** 当前用户的会话表（未连接时是无名用户的表）。 */
    private Map<String, Conv> convs() {
        String user = currentUserId == null ? "" : currentUserId;
        Map<String, Conv> map = stores.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            stores.put(user, map);
        }
        return map;
    }

    private Conv conv(Conversation.ConversationType type, String targetId, boolean create) {
        String key = type + "/" + targetId;
        Conv conv = convs().get(key);
        if (conv == null && create) {
            conv = new Conv(type, targetId);
            convs().put(key, conv);
        }
        return conv;
    }

    private Message find(int messageId) {
        for (Conv conv : convs().values()) {
            for (Message message : conv.messages) {
                if (message.getMessageId() == messageId) {
                    return message;
                }
            }
        }
        return null;
    }

    private static Conversation snapshot(Conv conv) {
        Conversation conversation = new Conversation();
        conversation.setConversationType(conv.type);
        conversation.setTargetId(conv.targetId);
        conversation.setUnreadMessageCount(conv.unread);
        conversation.setNotificationStatus(conv.notificationStatus);
        if (!conv.messages.isEmpty()) {
            Message last = conv.messages.get(conv.messages.size() - 1);
            conversation.setLatestMessage(last.getContent());
            conversation.setLatestMessageId(last.getMessageId());
            conversation.setSenderUserId(last.getSenderUserId());
            conversation.setSentTime(last.getSentTime());
        }
        return conversation;
    }

    private static <T> void success(final ResultCallback<T> callback, final T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
