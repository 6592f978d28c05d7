/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit.model;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/** 会话列表中的一行：标题、头像取自用户/群组信息缓存，内容为最后一条消息的摘要。 */
public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;
    private Uri iconUrl;
    private Spannable conversationContent;
    private MessageContent messageContent;
    private int latestMessageId;
    private String senderId;
    private long time;
    private int unReadMessageCount;
    private UnreadRemindType unReadType;
    private boolean gatherState;

    public enum UnreadRemindType {
        NO_REMIND, REMIND_ONLY, REMIND_WITH_COUNTING
    }

    public static UIConversation obtain(Context context, Conversation conversation, boolean gatherState) {
        UIConversation ui = new UIConversation();
        ui.conversationType = conversation.getConversationType();
        ui.targetId = conversation.getTargetId();
        ui.gatherState = gatherState;
        RongUserInfoManager infoManager = RongUserInfoManager.getInstance();
        if (ui.conversationType == Conversation.ConversationType.GROUP || ui.conversationType == Conversation.ConversationType.DISCUSSION) {
            Group group = infoManager.getGroupInfo(ui.targetId);
            ui.title = group == null ? null : group.getName();
            ui.iconUrl = group == null ? null : group.getPortraitUri();
        } else {
            UserInfo user = infoManager.getUserInfo(ui.targetId);
            ui.title = user == null ? null : user.getName();
            ui.iconUrl = user == null ? null : user.getPortraitUri();
        }
        if (TextUtils.isEmpty(ui.title)) {
            ui.title = ui.targetId;
        }
        ui.messageContent = conversation.getLatestMessage();
        ui.latestMessageId = conversation.getLatestMessageId();
        ui.senderId = conversation.getSenderUserId();
        ui.time = conversation.getSentTime();
        ui.unReadMessageCount = conversation.getUnreadMessageCount();
        ui.unReadType = conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                ? UnreadRemindType.REMIND_ONLY : UnreadRemindType.REMIND_WITH_COUNTING;

        Spannable summary = RongContext.getInstance().getContentSummary(ui.messageContent);
        // 群聊里别人发的消息，摘要前加发送者名字（模板 showSummaryWithName = false 时不加）
        ProviderTag tag = ui.messageContent == null ? null : RongContext.getInstance().getMessageProviderTag(ui.messageContent.getClass());
        if (ui.conversationType == Conversation.ConversationType.GROUP && ui.senderId != null && summary.length() > 0
                && !ui.senderId.equals(RongIMClient.getInstance().getCurrentUserId()) && (tag == null || tag.showSummaryWithName())) {
            UserInfo sender = infoManager.getUserInfo(ui.senderId);
            String name = sender == null || TextUtils.isEmpty(sender.getName()) ? ui.senderId : sender.getName();
            summary = new SpannableStringBuilder(name).append(": ").append(summary);
        }
        ui.conversationContent = summary;
        return ui;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public void setUIConversationTitle(String title) {
        this.title = title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public Spannable getConversationContent() {
        return conversationContent;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public String getConversationSenderId() {
        return senderId;
    }

    public long getUIConversationTime() {
        return time;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public UnreadRemindType getUnReadType() {
        return unReadType;
    }

    public boolean getConversationGatherState() {
        return gatherState;
    }

    // 本地 IM 不保存草稿，没有 @ 提醒和置顶，这三项总是空/否。
    public String getDraft() {
        // The SDK's UIConversation gives the draft, the @ flag and the pinned state of the
        // Conversation it was built from; in this stub these three getters return fixed values
        // whatever that Conversation holds.
        return null;
    }

    public boolean getMentionedFlag() {
        return false;
    }

    public boolean isTop() {
        return false;
    }
}
