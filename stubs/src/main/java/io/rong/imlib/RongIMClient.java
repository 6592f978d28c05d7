/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.IntConsumer;
import java.util.function.Predicate;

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
 * 服务端是后端替身（设置 xlgapp.im.url 给出它的基址，没有设置时消息只在本地）：发出的消息经 im/send 交给它，
 * 它排给对方，或者拒绝（如发送者在群里禁言中，这时发送回调收到 onError）；
 * 连接时、连着时每 FETCH_MS 以及界面取会话列表或消息时经 im/pull 取回排给当前用户的消息（别人发来的和服务器的通知），
 * 和测试送入的一样由 receiveMessage(Message) 收下。
 * 所有回调都投递到主线程执行；存储或收到的消息还会以 Message 事件 post 到 EventBus，界面据此刷新。
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> MESSAGE_TYPES = new HashMap<>();
    private static String sAppKey;
    /** 连着的时候每隔这么久向后端替身取一次排给当前用户的消息（代替服务器的推送）。 */
    private static final long FETCH_MS = 2000;
    /** 与后端替身的交换依次在这个后台线程上进行。 */
    private static final ExecutorService EXCHANGE = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "im-exchange");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Messages live only in this map and are gone when the process ends. The RongCloud SDK keeps
     * them in a local database.
     */
    private final Map<String, Map<String, Conv>> stores = new HashMap<>();
    private int lastMessageId;
    private String currentUserId;
    private String token;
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
        RC_MSG_NOT_FOUND(33001, "message not found"),
        FORBIDDEN_IN_GROUP(22408, "forbidden in group");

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

        /** 码对应的错误，没有时 UNKNOWN。 */
        public static ErrorCode valueOf(int code) {
            for (ErrorCode error : values()) {
                if (error.code == code) {
                    return error;
                }
            }
            return UNKNOWN;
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

    /**
     * The context is ignored here. The RongCloud SDK uses it to set up its library.
     */
    public static void init(Context context, String appKey) {
        sAppKey = appKey;
    }

    public static String getAppKey() {
        return sAppKey;
    }

    /**
     * token 非空即连接成功；当前用户 id 取 token 中第一个 ':' 之前的部分（没有 ':' 时就是 token 本身），
     * 之后的部分是向后端替身证明身份的令牌。连上后取回排给该用户的消息。
     */
    public static void connect(String token, final ConnectCallback callback) {
        // Any non-empty token connects here, without a check. The RongCloud SDK has its server
        // verify the token and reports a bad one through the callback.
        final RongIMClient client = INSTANCE;
        final String userId;
        if (TextUtils.isEmpty(token)) {
            userId = null;
        } else {
            int colon = token.indexOf(':');
            userId = colon > 0 ? token.substring(0, colon) : token;
            synchronized (client) {
                client.currentUserId = userId;
                client.token = token.substring(colon + 1);
                client.exchange("im/pull", null, null);
            }
            main().removeCallbacks(FETCH);
            main().postDelayed(FETCH, FETCH_MS);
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

    /**
     * Here logout does exactly what disconnect does. In the RongCloud SDK the two differ in
     * whether push notifications still arrive.
     */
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
     * 以当前用户身份发送：填好发送者、时间、UId，按 @MessageTag 存入会话，然后在主线程回调 onAttached 并 post 到 EventBus；
     * 后端替身回答后再回调（媒体回调的）onProgress(100)、onSuccess，它拒绝时（回答的 status 不是 200）回调
     * onError(与 status 同码的错误，如群里禁言中 FORBIDDEN_IN_GROUP，没有同码的时 UNKNOWN)。没有设置后端替身或连不上时当作发送成功。
     * 未连接时 onError(IPC_DISCONNECT)，消息类型未登记或缺会话信息时 onError(PARAMETER_ERROR)。
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here. The RongCloud SDK uses them for the remote
        // push notification shown to an offline receiver.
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
                post(() -> {
                    if (callback != null) {
                        callback.onAttached(message);
                    }
                    EventBus.getDefault().post(message);
                });
                exchange("im/send", message, status -> post(() -> {
                    if (callback == null) {
                        return;
                    }
                    if (status != 200) {
                        callback.onError(message, ErrorCode.valueOf(status));
                        return;
                    }
                    if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                        ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, 100);
                    }
                    callback.onSuccess(message);
                }));
            }
        }
        if (error != null && callback != null) {
            post(() -> callback.onError(message, error));
        }
    }

    /**
     * 收到一条别人发来的消息（从后端替身取回的，或测试送入的）：存为未读（ISCOUNTED 的计入未读数），
     * 已存有同一 UId 的消息时（如撤回通知）替换那条的内容；然后在主线程通知 OnReceiveMessageListener
     * 并 post 到 EventBus。未设发送者时取 targetId。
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
            Message known = find(m -> message.getUId().equals(m.getUId()));
            if (known != null) {
                known.setContent(message.getContent());
            } else {
                Conv conv = store(message);
                if (conv != null && (flagOf(message.getContent()) & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
                    conv.unread++;
                }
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

    /** 把消息换成撤回通知（只能撤回自己发的，对方那里同样替换）；成功后 post 该消息到 EventBus。 */
    public void recallMessage(final Message message, String pushContent, final ResultCallback<RecallNotificationMessage> callback) {
        // pushContent is ignored here. In the RongCloud SDK it is the text of the push
        // notification sent for the recall.
        final RecallNotificationMessage recall;
        synchronized (this) {
            Message stored = message == null ? null : find(m -> m.getMessageId() == message.getMessageId());
            if (stored == null || currentUserId == null || !currentUserId.equals(stored.getSenderUserId())) {
                recall = null;
            } else {
                recall = new RecallNotificationMessage(currentUserId, System.currentTimeMillis(), stored.getObjectName());
                stored.setContent(recall);
                message.setContent(recall);
                exchange("im/send", stored, null);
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

    /**
     * Typing status is dropped here. The RongCloud SDK sends it to the other party of the
     * conversation.
     */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        // 对端不在线（消息经后端替身排队转交），输入状态无人接收，因此不保存也不转发。
    }

    // ---------------------------------------------------------------- 查询与修改

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Message message;
        synchronized (this) {
            message = find(m -> m.getMessageId() == messageId);
        }
        success(callback, message);
    }

    /** 最新的 count 条消息，新的在前。 */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            exchange("im/pull", null, null);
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
            exchange("im/pull", null, null);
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
            Message message = find(m -> m.getMessageId() == messageId);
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

    private Message find(Predicate<Message> test) {
        for (Conv conv : convs().values()) {
            for (Message message : conv.messages) {
                if (test.test(message)) {
                    return message;
                }
            }
        }
        return null;
    }

    /**
     * 与后端替身交换（调用时持有本对象的锁）：message 不为 null 时把它交给后端替身转给对方；
     * 回答是排给当前用户的消息，逐条经 receiveMessage 收下。done 不为 null 时最后收到回答的 status
     * （没有设置后端替身、未连接或连不上时是 200）。
     */
    private void exchange(String path, Message message, IntConsumer done) {
        final String base = System.getProperty("xlgapp.im.url");
        if (base == null || currentUserId == null) {
            if (done != null) {
                done.accept(200);
            }
            return;
        }
        final JSONObject body = new JSONObject();
        try {
            body.put("userId", currentUserId).put("token", token);
            if (message != null) {
                body.put("type", message.getConversationType().name()).put("targetId", message.getTargetId())
                        .put("objectName", message.getObjectName()).put("sentTime", message.getSentTime()).put("uId", message.getUId())
                        .put("content", new String(message.getContent().encode(), StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        EXCHANGE.execute(() -> {
            int status = 200;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                JSONObject answer;
                try (InputStream in = connection.getInputStream()) {
                    answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                status = answer.optInt("status", 200);
                JSONArray data = answer.optJSONArray("data");
                for (int i = 0; data != null && i < data.length(); i++) {
                    receiveMessage(decode(data.getJSONObject(i)));
                }
            } catch (Exception e) {
                // 后端替身不在或回答读不出：这次交换作罢，消息只在本地
            }
            if (done != null) {
                done.accept(status);
            }
        });
    }

    /** 后端替身排来的一条消息：内容按 objectName 找到登记的类型，由它的 (byte[]) 构造还原。 */
    private static Message decode(JSONObject json) throws Exception {
        Class<? extends MessageContent> type;
        synchronized (MESSAGE_TYPES) {
            type = MESSAGE_TYPES.get(json.getString("objectName"));
        }
        Message message = Message.obtain(json.getString("targetId"), Conversation.ConversationType.valueOf(json.getString("type")),
                type.getConstructor(byte[].class).newInstance((Object) json.getString("content").getBytes(StandardCharsets.UTF_8)));
        message.setSenderUserId(json.getString("senderUserId"));
        message.setSentTime(json.getLong("sentTime"));
        message.setUId(json.getString("uId"));
        return message;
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

    private static Handler main;
    /** 连着的时候定时取消息；断开后停下。 */
    private static final Runnable FETCH = new Runnable() {
        @Override
        public void run() {
            synchronized (INSTANCE) {
                if (INSTANCE.currentUserId == null) {
                    return;
                }
                INSTANCE.exchange("im/pull", null, null);
            }
            main().postDelayed(this, FETCH_MS);
        }
    };

    private static synchronized Handler main() {
        if (main == null || main.getLooper() != Looper.getMainLooper()) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
