package com.sydatra.xlgapp.alluis.xfragments.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.DestroyAfterLookMessage;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupInfoActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.RadPaperMessage;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.RecommendMessage;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.rong.eventbus.EventBus;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

import java.sql.Time;
import java.util.concurrent.TimeUnit;

/**
 * Conversation list with its own row layout. It hides some target ids, replaces some summaries
 * with fixed texts, and opens a group, chat or profile when the avatar is tapped.
 */
public class MyMessageListAdapter extends ConversationListAdapter {
    private Context context;
    LayoutInflater mInflater;

    public MyMessageListAdapter(Context context) {
        super(context);
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    // 目标 id 包含在该串中的会话不显示
    @Override
    public void add(UIConversation conversation) {
        // The match is substring containment, not equality. Keep the string identical in both add
        // overloads.
        if ("66688811177755515434757093341753231566784958292523816".contains(conversation.getConversationTargetId())) {
            return;
        }
        super.add(conversation);
    }

    @Override
    public void add(UIConversation data, int index) {
        // Same filter as the one-argument add, so conversations inserted at an index are hidden as
        // well.
        if ("66688811177755515434757093341753231566784958292523816".contains(data.getConversationTargetId())) {
            return;
        }
        super.add(data, index);
    }

    @Override
    protected void bindView(View v, final int position, final UIConversation data) {
        // The holder is set as the tag in newView. Views without one are skipped.
        final ViewHolder holder = (ViewHolder) v.getTag();

        if (null == data || null == holder) {
            return;
        }
        if (data.isTop()) {
            holder.rl_bg.setBackgroundColor(Color.parseColor("#fafafa"));
        } else {
            holder.rl_bg.setBackgroundColor(Color.WHITE);
        }

        // Private conversations keep defaultId at 0, so no placeholder resource is chosen for
        // them.
        int defaultId = 0;
        if (data.getConversationType().equals(Conversation.ConversationType.GROUP)) {
            defaultId = R.drawable.rc_default_group_portrait;

        } else if (data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
            defaultId = R.drawable.rc_default_discussion_portrait;
        } else if (data.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {

            ViewsUtils.showLog("11111111111==getheader===>");
        } else {
            defaultId = R.mipmap.nodata_bg;
        }

        // Gathered conversations always show the default image and ignore the icon URL.
        if (data.getConversationGatherState()) {


            LoadImage.getInstance().setImageRes(context, holder.headerView, defaultId);
        } else {
            if (data.getIconUrl() != null) {

                LoadImage.getInstance().load(context, holder.headerView, data.getIconUrl(), defaultId);
            } else {

                LoadImage.getInstance().setImageRes(context, holder.headerView, defaultId);
            }
        }

        holder.titleView.setText(data.getUIConversationTitle());


        // The badge shows a number only for REMIND_WITH_COUNTING. Counts above 99 show the fixed
        // rc_message_unread_count text. Other remind types hide the badge even when messages are
        // unread.
        if (data.getUnReadMessageCount() > 0) {
            holder.unReadMsgCount.setVisibility(View.VISIBLE);
            setUnReadViewLayoutParams(holder.unReadMsgCount, data.getUnReadType());
            if (data.getUnReadType().equals(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING)) {
                if (data.getUnReadMessageCount() > 99) {
                    holder.unReadMsgCount.setText(context.getResources().getString(R.string.rc_message_unread_count));
                } else {
                    holder.unReadMsgCount.setText(Integer.toString(data.getUnReadMessageCount()));
                }
                holder.unReadMsgCount.setVisibility(View.VISIBLE);
            } else {
                holder.unReadMsgCount.setVisibility(View.GONE);
            }
        } else {
            holder.unReadMsgCount.setVisibility(View.GONE);
        }

        //是否群聊
        if (data.getConversationType() == Conversation.ConversationType.GROUP) {
            holder.tv_is_group.setVisibility(View.VISIBLE);
        } else {
            holder.tv_is_group.setVisibility(View.GONE);
        }

        MessageContent content = data.getMessageContent();
        // For burn-after-read content, if the latest message can no longer be fetched by its id, a
        // MessageDeleteEvent is posted for that id.
        if (content != null && content.isDestruct()) {
            RongIMClient.getInstance().getMessage(data.getLatestMessageId(), new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    if (message == null) {
                        EventBus.getDefault().post(new Event.MessageDeleteEvent(data.getLatestMessageId()));
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            });

        }

        final int latestId = data.getLatestMessageId();
        holder.timeView.setTag(latestId);
        holder.timeView.setText("");
        if (data.getMessageContent() != null) {
            // The time is filled in asynchronously, and only when the message is found with a
            // positive sent time and the row still shows that message. Otherwise timeView stays
            // empty. Example: a message sent at
            // 14:07 on 5 March shows as 03月05日 14:07.
            RongIMClient.getInstance().getMessage(latestId, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    if (message != null && Integer.valueOf(latestId).equals(holder.timeView.getTag())) {
                        if (message.getSentTime() > 0) {
                            Time time = new Time(message.getSentTime());
                            holder.timeView.setText(DateFormat.format("MM月dd日 kk:mm", time));
                        }
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            });

        }

        // With no draft and no mention, the conversation content is the summary. Content
        // containing "[图文]" is shown as a gift message. Empty content falls back to a fixed text
        // chosen by the message class.
        if (TextUtils.isEmpty(data.getDraft()) && !data.getMentionedFlag()) {
            if (data.getConversationContent().toString().contains("[图文]")) {
                holder.contentView.setText("礼物消息");
            } else if (TextUtils.isEmpty(data.getConversationContent())) {
                if (data.getMessageContent() != null && data.getMessageContent() instanceof RadPaperMessage) {
                    holder.contentView.setText("有人发红包了哦！");
                } else if (data.getMessageContent() != null && data.getMessageContent() instanceof RecommendMessage) {
                    holder.contentView.setText("群推荐");
                } else if (data.getMessageContent() != null && data.getMessageContent() instanceof DestroyAfterLookMessage) {
                    holder.contentView.setText("闪图消息");
                } else if (data.getMessageContent() != null && data.getMessageContent() instanceof InformationNotificationMessage) {
                    String message = ((InformationNotificationMessage) data.getMessageContent()).getMessage();
                    if (TextUtils.isEmpty(message)) {
                        holder.contentView.setText("通知消息");
                    } else {
                        // The notification text is rendered as HTML.
                        holder.contentView.setText(Html.fromHtml(message));
                    }
                } else {
                    holder.contentView.setText("暂未收到消息哦");
                }

            } else {
                holder.contentView.setText(data.getConversationContent());
            }

        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString string;
            // A mention takes precedence over a draft. Each gets a coloured label, then a space,
            // then the content or the draft.
            if (data.getMentionedFlag()) {
                string = new SpannableString(context.getString(R.string.rc_message_content_mentioned));
                string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.rc_mentioned_color)), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(string).append(" ").append(data.getConversationContent());
            } else {
                string = new SpannableString(context.getString(R.string.rc_message_content_draft));
                string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.rc_draft_color)), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(string).append(" ").append(data.getDraft());
            }
            AndroidEmoji.ensure(builder);
            holder.contentView.setText(builder);
        }


        // throttleFirst(800 ms) ignores further taps for 800 ms after the first one. Groups open
        // group info. System conversations open the chat, with the target id passed twice.
        // Everything else opens the profile under the extra key "targeId".
        RxView.clicks(holder.headerView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object aVoid) throws Exception {
                if (data.getConversationType() == Conversation.ConversationType.GROUP) {
                    GroupInfoActivity.jump(context, data.getConversationTargetId());

                } else if (data.getConversationType() == Conversation.ConversationType.SYSTEM) {
                    ChartNewActivity.jump(context, data.getConversationTargetId(), data.getConversationTargetId(), "2", "");
                } else {
                    context.startActivity(new Intent(context, OthersInforActivity.class).putExtra("targeId", data.getConversationTargetId()));
                }
            }
        });


    }


    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // The holder is kept as the view's tag here, and bindView reads it back from there.
        View result = mInflater.inflate(R.layout.my_rc_item_conversation, null);

        ViewHolder holder = new ViewHolder();

        holder.headerView = (ImageView) findViewById(result, R.id.iv_head_portrait);

        holder.titleView = (TextView) findViewById(result, R.id.tv_name);
        holder.tv_is_group = (TextView) findViewById(result, R.id.tv_is_group);
        holder.contentView = (TextView) findViewById(result, R.id.tv_content);
        holder.timeView = (TextView) findViewById(result, R.id.tv_time);
        holder.unReadMsgCount = (TextView) findViewById(result, R.id.tv_omit);
        holder.rl_bg = (RelativeLayout) findViewById(result, R.id.rc_item_conversation);
        holder.v_message_tag = findViewById(result, R.id.v_message_tag);
        result.setTag(holder);
        return result;
    }


    protected class ViewHolder {
        public ImageView headerView;
        public TextView tv_is_group;
        public RelativeLayout rl_bg;
        public TextView titleView;
        public TextView contentView;
        public TextView unReadMsgCount;
        public TextView timeView;
        public View v_message_tag;
    }
}
