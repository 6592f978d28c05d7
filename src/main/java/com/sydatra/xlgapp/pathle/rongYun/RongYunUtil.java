/*
 * Keeps one app-wide helper that makes sure RongIM is connected as the logged-in user before
 * running a caller's action. connect checks the stored user and token and skips the network call
 * when the client already reports that user's id. Otherwise it connects, caches the user's name
 * and portrait, and installs the receive listener once. sendTextMsg and setRongGroupTs run their
 * request inside connect's callback, so they silently do nothing when no user or token is
 * available or the connect fails.
 */
package com.sydatra.xlgapp.pathle.rongYun;

import android.net.Uri;
import android.text.TextUtils;

import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * 融云连接工具：用登录用户的 ryToken（UserInfoBean.userDesc）连接，连上后再执行调用者的操作。
 * 已经以当前用户连着时直接执行。收到的每条消息都以 MessageRefreshMsg 发到 RxBus（会话列表、聊天页据此刷新）。
 */
public class RongYunUtil {

    /**
     * volatile so the double-checked lock in getInstance never hands a half-built object to
     * another thread.
     */
    private static volatile RongYunUtil instance;
    /**
     * Set once by listenReceive under the instance lock and never reset, so later reconnects add
     * no second listener.
     */
    private boolean listening;

    private RongYunUtil() {
    }

    public static RongYunUtil getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (RongYunUtil.class) {
                if (instance == null) {
                    instance = new RongYunUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 连接融云，成功后 consumer 收到当前用户的融云 id；没有登录用户或 ryToken 时不连接，consumer 不执行。
     */
    public void connect(final Consumer<String> consumer) {
        UserInfoBean userInfo = UserUtil.getInstance().getMyUserInfo();
        // Any missing user, app user, desc or token ends the call here, before the consumer runs.
        if (userInfo == null || userInfo.getAppUser() == null || userInfo.getUserDesc() == null
                || TextUtils.isEmpty(userInfo.getUserDesc().getRyToken())) {
            ViewsUtils.showLog("融云连接失败：没有登录用户或 ryToken");
            return;
        }
        String current = RongIMClient.getInstance().getCurrentUserId();
        // Already connected as this app user, e.g. current id "123" equals getAppUser().getId()
        // "123": the consumer runs at once with no reconnect and no cache refresh. A different or
        // null current id falls through to a fresh connect.
        if (current != null && current.equals(userInfo.getAppUser().getId())) {
            accept(consumer, current);
            return;
        }
        RongIM.connect(userInfo.getUserDesc().getRyToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                ViewsUtils.showLog("融云连接成功 userId==>" + userId);
                // 发出的消息带上自己的昵称和头像（大厅、群里据此显示发送人）
                String heads = userInfo.getAppUser().getUserheads();
                // An empty or null heads string gives a null portrait rather than a Uri parsed
                // from nothing.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, userInfo.getAppUser().getNick(),
                        TextUtils.isEmpty(heads) ? null : Uri.parse(heads)));
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                // Installed only after a successful connect; the listening flag keeps repeated
                // connects from adding more listeners.
                listenReceive();
                accept(consumer, userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On failure the consumer is never called, so wrapped sends or settings are
                // dropped without a retry.
                ViewsUtils.showLog("融云连接失败==>" + errorCode);
            }
        });
    }

    /**
     * 连接后给 targetId 发一条文字消息
     */
    public void sendTextMsg(final String targetId, final Conversation.ConversationType type, final String msg) {
        // The message is built only inside the callback, once the connection is known good; the
        // send callback only logs the result.
        connect(s -> {
            Message message = Message.obtain(targetId, type, new TextMessage(msg));
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    ViewsUtils.showLog("消息发送成功");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    ViewsUtils.showLog("消息发送失败==>" + errorCode);
                }
            });
        });
    }

    /**
     * 设置群消息免打扰（DO_NOT_DISTURB）或提醒（NOTIFY）
     */
    public void setRongGroupTs(final Conversation.ConversationNotificationStatus status, final String groupId) {
        // Same pattern: the notification status is changed only after connect succeeds.
        connect(s -> RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, status,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus notificationStatus) {
                        ViewsUtils.showLog("群消息提醒==>" + notificationStatus);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ViewsUtils.showLog("设置群消息提醒失败==>" + errorCode);
                    }
                }));
    }

    /**
     * 收到消息时通知界面刷新（只登记一次）
     */
    private synchronized void listenReceive() {
        if (listening) {
            return;
        }
        listening = true;
        // Each received message, whatever its conversation, is posted as a MessageRefreshMsg on
        // RxBus.
        RongIM.addOnReceiveMessageListener((message, left) -> {
            RxMsg<MessageRefreshMsg> rxMsg = new RxMsg<>();
            rxMsg.setT(new MessageRefreshMsg(message));
            RxBus.getInstance().post(rxMsg);
            return false;
        });
    }

    /**
     * Consumer.accept may throw any Exception, so a failure in the caller's action is logged here
     * instead of escaping into the connect callback.
     */
    private void accept(Consumer<String> consumer, String userId) {
        if (consumer == null) {
            return;
        }
        try {
            consumer.accept(userId);
        } catch (Exception e) {
            ViewsUtils.showLog("融云操作出错==>" + e.getMessage());
        }
    }
}
