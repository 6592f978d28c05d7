/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit.model;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/** 消息列表中的一行：包着存储中的 Message。 */
public class UIMessage {
    private final Message mMessage;

    public UIMessage(Message message) {
        mMessage = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message getMessage() {
        return mMessage;
    }

    public MessageContent getContent() {
        return mMessage.getContent();
    }

    public String getExtra() {
        return mMessage.getExtra();
    }

    public void setExtra(String extra) {
        mMessage.setExtra(extra);
    }

    public String getSenderUserId() {
        return mMessage.getSenderUserId();
    }

    public int getMessageId() {
        return mMessage.getMessageId();
    }

    public Conversation.ConversationType getConversationType() {
        return mMessage.getConversationType();
    }

    public String getTargetId() {
        return mMessage.getTargetId();
    }

    public Message.MessageDirection getMessageDirection() {
        return mMessage.getMessageDirection();
    }

    public long getSentTime() {
        return mMessage.getSentTime();
    }

    public String getUId() {
        return mMessage.getUId();
    }

    /** 发送者的用户信息（缓存或 UserInfoProvider），都没有时取消息携带的（可为 null）。 */
    public UserInfo getUserInfo() {
        UserInfo info = mMessage.getSenderUserId() == null ? null : RongUserInfoManager.getInstance().getUserInfo(mMessage.getSenderUserId());
        return info != null ? info : mMessage.getContent().getUserInfo();
    }
}
