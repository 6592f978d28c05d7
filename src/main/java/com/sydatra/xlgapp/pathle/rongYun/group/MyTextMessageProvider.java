/*
 * Renders RongIM text messages with its own layout and handles taps and long presses on them.
 * bindView colours the bubble by direction and shows either the text or a shared activity's name,
 * with clickable web links. It also fills the tag line from the pipe-separated extra. onItemClick
 * opens an activity's page, and onItemLongClick builds a menu whose moderator entries post
 * RxChehuiMsg or RxJingyanMsg on RxBus. getTag, activity and postChehui all split the same extra
 * string and read fixed positions in it.
 */
package com.sydatra.xlgapp.pathle.rongYun.group;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.ActivityInfoActivity;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxChehuiMsg;
import com.sydatra.xlgapp.emodels.rx.RxJingyanMsg;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * 文字消息的显示模板：气泡里显示文字（网址可点），上方一行显示 extra 里带的群身份和会员等级。
 * extra 里带着活动（活动id 不是 "0"）的文字是分享的活动：显示活动名（用活动颜色），点击打开活动详情。
 * 长按：复制、删除，自己的消息可撤回；群主和管理员（IS_GROUP_MANAGER+群id 为 "1"）对别人的消息还可
 * 撤回（RxChehuiMsg）和禁言（RxJingyanMsg），由群聊页调用后台处理。
 */
@ProviderTag(messageContent = TextMessage.class)
public class MyTextMessageProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return LayoutInflater.from(context).inflate(R.layout.item_my_text_msg, group, false);
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        // tv_text_tag holds the role and level line; text1 is the bubble.
        TextView tvTag = v.findViewById(R.id.tv_text_tag);
        TextView tvText = v.findViewById(android.R.id.text1);
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        // Set on every bind because rows are reused: sent bubbles are blue with white text,
        // received ones light grey with black text.
        tvText.setBackgroundColor(send ? 0xFF5B8DEF : 0xFFEEEEEE);
        tvText.setTextColor(send ? Color.WHITE : Color.BLACK);
        String[] activity = activity(content.getExtra());
        // For an activity share the bubble shows segment 5, the activity name, instead of the
        // message content; links in it are still detected.
        boolean hasLinks = bindText(tvText, activity == null ? content.getContent() : activity[5], message.getMessage());
        if (activity != null) {
            try {
                // Overrides the direction colour. An unknown colour name throws
                // IllegalArgumentException and an empty string throws
                // StringIndexOutOfBoundsException; both leave the earlier colour.
                tvText.setTextColor(Color.parseColor(activity[6]));
            } catch (IllegalArgumentException | StringIndexOutOfBoundsException ignored) {
                // 颜色不对时保留默认文字颜色
            }
        }
        // 有链接时文字自己接收触摸，长按也要在这里接住
        tvText.setOnLongClickListener(hasLinks ? view -> {
            onItemLongClick(v, position, content, message);
            return true;
        } : null);
        String tag = getTag(content.getExtra());
        tvTag.setText(tag);
        // An empty tag hides the line so it takes no space.
        tvTag.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
    }

    /**
     * extra：vip状态|性别|年龄|霸屏|群身份(3 群主 1 管理员)|活动名|活动颜色|活动id|vip等级|...
     */
    private String getTag(String extra) {
        // A null or empty extra means no tag.
        if (TextUtils.isEmpty(extra)) {
            return "";
        }
        // split drops trailing empty segments, so "5|1|20|0|3||||" has only five parts; the role
        // is read but no level.
        String[] parts = extra.split("\\|");
        StringBuilder tag = new StringBuilder();
        if (parts.length > 4) {
            if ("3".equals(parts[4])) {
                tag.append("群主");
            } else if ("1".equals(parts[4])) {
                tag.append("管理员");
            }
        }
        if (parts.length > 8) {
            // Level "0" shows as 1. Example: extra "5|1|20|0|3|a|b|0|0" gives parts[4] "3", so
            // "群主"; lv becomes "1", and parts[0] "5" matches [2-7], so "vip1". The tag is "群主
            // vip1".
            String lv = "0".equals(parts[8]) ? "1" : parts[8];
            String vip = null;
            if ("8".equals(parts[0])) {
                vip = "svip" + lv;
            } else if (parts[0].matches("[2-7]")) {
                vip = "vip" + lv;
            }
            if (vip != null) {
                // A space separates role and vip only when a role was written.
                tag.append(tag.length() > 0 ? " " : "").append(vip);
            }
        }
        return tag.toString();
    }

    /**
     * extra 里带着活动时是它的各段（活动名|活动颜色|活动id 在第 5-7 段），否则 null
     */
    private static String[] activity(String extra) {
        // Example "x|x|x|x|x|Run|#FF0000|12" has eight parts and segment 7 "12", so the array is
        // returned. Id "0", fewer than eight parts or a null extra give null.
        String[] parts = extra == null ? new String[0] : extra.split("\\|");
        return parts.length > 7 && !"0".equals(parts[7]) ? parts : null;
    }

    /**
     * 网址标成可点击：先问 ConversationClickListener.onMessageLinkClick，不处理时用浏览器打开
     */
    private boolean bindText(TextView textView, String text, Message message) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // Linkify marks only web URLs; each of its URLSpans is then replaced with a ClickableSpan
        // over the same range.
        boolean hasLinks = Linkify.addLinks(spannable, Linkify.WEB_URLS);
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            final String url = span.getURL();
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            // Removing the URLSpan first stops the default span from also opening the link.
            spannable.removeSpan(span);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Context context = widget.getContext();
                    RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                    // The app-wide listener gets first say; an ACTION_VIEW intent starts only when
                    // it is absent or returns false.
                    if (listener == null || !listener.onMessageLinkClick(context, url, message)) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException ignored) {
                            // 没有浏览器
                        }
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // A movement method is needed for ClickableSpan to receive taps; it is cleared when there
        // are no links so a reused row does not keep it.
        textView.setMovementMethod(hasLinks ? LinkMovementMethod.getInstance() : null);
        return hasLinks;
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        // A null message or content gives an empty summary, never null.
        return new SpannableString(data == null || data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
        // Only activity shares react to a plain tap, opening the details page for segment 7;
        // ordinary text does nothing.
        String[] activity = activity(content.getExtra());
        if (activity != null) {
            ActivityInfoActivity.jump(view.getContext(), activity[7]);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, TextMessage content, UIMessage message) {
        Context context = view.getContext();
        String myId = RongIM.getInstance().getCurrentUserId();
        // A message counts as mine when it is outgoing or its sender id equals the current user
        // id.
        boolean mine = message.getMessageDirection() == Message.MessageDirection.SEND
                || (myId != null && myId.equals(message.getSenderUserId()));
        // The preference key joins "IS_GROUP_MANAGER" with the target id, which for a group
        // conversation is the group id. Moderator entries appear only for other people's messages.
        boolean manager = message.getConversationType() == Conversation.ConversationType.GROUP && !mine
                && "1".equals(SharePrefenceUtils.getString(context, "IS_GROUP_MANAGER" + message.getTargetId()));
        // Labels and actions are added in pairs, so the dialog index picks the matching action;
        // any new entry must go into both lists.
        List<String> items = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        items.add("复制");
        actions.add(() -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("text", content.getContent()));
            }
        });
        items.add("删除");
        // Deletes by local message id only; the callback is null, so a failure is not reported.
        actions.add(() -> RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null));
        if (mine) {
            items.add("撤回");
            // Own messages are recalled through RongIM directly; moderator recall of others'
            // messages goes through the bus instead.
            actions.add(() -> RongIM.getInstance().recallMessage(message.getMessage(), null));
        }
        if (manager) {
            items.add("撤回该消息");
            actions.add(() -> postChehui(content, message));
            items.add("禁言");
            actions.add(() -> postJinyan(content, message));
        }
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), (dialog, which) -> actions.get(which).run())
                .show();
    }

    /**
     * Prefers the user info on the UIMessage, then the one carried in the content, then the raw
     * sender id.
     */
    private String getSenderName(TextMessage content, UIMessage message) {
        UserInfo info = message.getUserInfo();
        if (info == null) {
            info = content.getUserInfo();
        }
        return info != null && info.getName() != null ? info.getName() : message.getSenderUserId();
    }

    /**
     * 管理员撤回别人的消息；被撤回的是霸屏消息（extra 第 4 段为 1）时 isManager 为 1，群里会发一条违规通知
     */
    private void postChehui(TextMessage content, UIMessage message) {
        RxChehuiMsg chehuiMsg = new RxChehuiMsg();
        chehuiMsg.setUser_id(message.getSenderUserId());
        chehuiMsg.setUser_name(getSenderName(content, message));
        // Empty content is sent as a single space rather than as an empty string.
        chehuiMsg.setContent(TextUtils.isEmpty(content.getContent()) ? " " : content.getContent());
        chehuiMsg.setMsgUid(message.getUId());
        chehuiMsg.setSendTime(message.getSentTime());
        String[] parts = content.getExtra() == null ? new String[0] : content.getExtra().split("\\|");
        // isManager is 1 only when segment 3 is "1", e.g. "2|0|20|1|..."; a shorter extra or any
        // other value gives 0.
        chehuiMsg.setIsManager(parts.length > 3 && "1".equals(parts[3]) ? 1 : 0);
        RxMsg<RxChehuiMsg> rxMsg = new RxMsg<>();
        rxMsg.setT(chehuiMsg);
        RxBus.getInstance().post(rxMsg);
    }

    /**
     * Same sender fields as postChehui, without uid, send time or isManager.
     */
    private void postJinyan(TextMessage content, UIMessage message) {
        RxJingyanMsg jingyanMsg = new RxJingyanMsg();
        jingyanMsg.setUser_id(message.getSenderUserId());
        jingyanMsg.setUser_name(getSenderName(content, message));
        jingyanMsg.setContent(TextUtils.isEmpty(content.getContent()) ? " " : content.getContent());
        RxMsg<RxJingyanMsg> rxMsg = new RxMsg<>();
        rxMsg.setT(jingyanMsg);
        RxBus.getInstance().post(rxMsg);
    }
}
