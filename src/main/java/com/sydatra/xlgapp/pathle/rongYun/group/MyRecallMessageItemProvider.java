/*
 * Turns a recall notice into one sentence naming who recalled the message. getText chooses the
 * wording from the operator id, and the same text serves as the row and as the conversation-list
 * summary.
 */
package com.sydatra.xlgapp.pathle.rongYun.group;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydatra.xlgapp.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;

/**
 * 撤回通知的显示模板：居中一行灰字“你撤回了一条消息”或“某某撤回了一条消息”，不显示头像。
 */
@ProviderTag(messageContent = RecallNotificationMessage.class, showPortrait = false, centerInHorizontal = true,
        showSummaryWithName = false)
public class MyRecallMessageItemProvider extends IContainerItemProvider.MessageProvider<RecallNotificationMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // attachToRoot is false because the list attaches the row itself.
        return LayoutInflater.from(context).inflate(R.layout.item_recall_msg, group, false);
    }

    @Override
    public void bindView(View v, int position, RecallNotificationMessage content, UIMessage message) {
        ((TextView) v.findViewById(R.id.tv_recall_msg)).setText(getText(content));
    }

    /**
     * Three outcomes. No operator id gives the bare text, and the current user's id gives
     * "你撤回了一条消息". Any other id gives the cached name, or the id itself, before "撤回了一条消息"; e.g. id
     * "u42" cached as "Ann" gives "Ann撤回了一条消息".
     */
    private String getText(RecallNotificationMessage content) {
        String operatorId = content == null ? null : content.getOperatorId();
        if (operatorId == null) {
            return "撤回了一条消息";
        }
        // If the client has no current user id, the comparison is false and the operator is
        // treated as someone else.
        if (operatorId.equals(RongIM.getInstance().getCurrentUserId())) {
            return "你撤回了一条消息";
        }
        // Only the local user cache is read; a missing entry or name falls back to the raw
        // operator id.
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(operatorId);
        String name = info != null && info.getName() != null ? info.getName() : operatorId;
        return name + "撤回了一条消息";
    }

    @Override
    public Spannable getContentSummary(RecallNotificationMessage data) {
        return new SpannableString(getText(data));
    }

    /**
     * Empty, so tapping a recall notice does nothing.
     */
    @Override
    public void onItemClick(View view, int position, RecallNotificationMessage content, UIMessage message) {
    }
}
