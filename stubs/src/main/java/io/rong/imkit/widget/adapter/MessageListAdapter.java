/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit.widget.adapter;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

/**
 * 消息列表适配器。每行：头像（收到的在左、发出的在右）、群聊里别人的名字、消息内容。
 * 内容由登记的消息模板显示；没有模板时图片消息显示图片，其余显示 id 为 android.R.id.text1 的
 * AutoLinkTextView（文字消息的内容或消息摘要）。
 * 点击先交给 RongIM 的 ConversationClickListener，它不处理时由模板或默认方式处理；长按默认给出删除/撤回菜单。
 */
public class MessageListAdapter extends BaseAdapter<UIMessage> {
    private static final String DEFAULT_TEXT = "text";
    private static final String DEFAULT_IMAGE = "image";

    private static class Holder {
        ImageView leftPortrait;
        ImageView rightPortrait;
        TextView name;
        FrameLayout content;
        Object contentKey;
    }

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        Holder holder = new Holder();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(6);
        row.setPadding(pad, pad, pad, pad);
        holder.leftPortrait = portrait(context);
        holder.rightPortrait = portrait(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, 0, pad, 0);
        holder.name = new TextView(context);
        holder.name.setTextSize(12);
        holder.name.setTextColor(Color.GRAY);
        holder.content = new FrameLayout(context);
        body.addView(holder.name);
        body.addView(holder.content);
        row.addView(holder.leftPortrait);
        row.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(holder.rightPortrait);
        row.setTag(holder);
        return row;
    }

    private ImageView portrait(Context context) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(dp(40), dp(40)));
        // The portrait is always a plain light-gray square here. IMKit loads the portrait image
        // from the sender's UserInfo.
        view.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        return view;
    }

    /**
     * Rows here show no send time and no sending or failed mark; the adapter in RongCloud IMKit
     * shows both.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void bindView(View v, final int position, final UIMessage data) {
        Holder holder = (Holder) v.getTag();
        if (holder == null || data == null) {
            return;
        }
        final Message message = data.getMessage();
        final MessageContent content = data.getContent();
        final IContainerItemProvider.MessageProvider provider = content == null ? null
                : RongContext.getInstance().getMessageTemplate(content.getClass());
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        boolean showPortrait = tag == null ? !(content instanceof RecallNotificationMessage) : tag.showPortrait();
        boolean center = tag == null ? content instanceof RecallNotificationMessage : tag.centerInHorizontal();
        ((LinearLayout) v).setGravity(center ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);
        holder.leftPortrait.setVisibility(showPortrait && !send ? View.VISIBLE : View.GONE);
        holder.rightPortrait.setVisibility(showPortrait && send ? View.VISIBLE : View.GONE);

        UserInfo found = data.getUserInfo();
        final UserInfo sender = found != null ? found : new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
        boolean showName = showPortrait && !send && message.getConversationType() == Conversation.ConversationType.GROUP;
        holder.name.setVisibility(showName ? View.VISIBLE : View.GONE);
        holder.name.setText(sender.getName());

        final RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
        View.OnClickListener portraitClick = view -> {
            if (listener != null) {
                listener.onUserPortraitClick(mContext, message.getConversationType(), sender, message.getTargetId());
            }
        };
        View.OnLongClickListener portraitLongClick = view -> listener != null
                && listener.onUserPortraitLongClick(mContext, message.getConversationType(), sender, message.getTargetId());
        for (ImageView portrait : new ImageView[]{holder.leftPortrait, holder.rightPortrait}) {
            portrait.setOnClickListener(portraitClick);
            portrait.setOnLongClickListener(portraitLongClick);
        }

        final View contentView;
        if (provider != null) {
            if (holder.contentKey != provider) {
                holder.content.removeAllViews();
                holder.content.addView(provider.newView(mContext, holder.content));
                holder.contentKey = provider;
            }
            contentView = holder.content.getChildAt(0);
            provider.bindView(contentView, position, data);
        } else {
            contentView = bindDefault(holder, data, send);
        }

        holder.content.setOnClickListener(view -> {
            if (listener != null && listener.onMessageClick(mContext, contentView, message)) {
                return;
            }
            if (provider != null) {
                provider.onItemClick(contentView, position, content, data);
            } else {
                openDefault(content);
            }
        });
        holder.content.setOnLongClickListener(view -> {
            if (listener != null && listener.onMessageLongClick(mContext, contentView, message)) {
                return true;
            }
            if (provider != null) {
                provider.onItemLongClick(contentView, position, content, data);
            } else {
                showMenu(data);
            }
            return true;
        });
    }

    private View bindDefault(Holder holder, UIMessage data, boolean send) {
        MessageContent content = data.getContent();
        ImageMessage image = content instanceof ImageMessage ? (ImageMessage) content : null;
        Uri imageUri = image == null ? null : image.getThumUri() != null ? image.getThumUri() : image.getLocalUri();
        String key = imageUri != null ? DEFAULT_IMAGE : DEFAULT_TEXT;
        if (holder.contentKey != key) {
            holder.content.removeAllViews();
            View view;
            if (key == DEFAULT_IMAGE) {
                ImageView imageView = new ImageView(mContext);
                imageView.setAdjustViewBounds(true);
                imageView.setMaxWidth(dp(140));
                imageView.setMaxHeight(dp(140));
                view = imageView;
            } else {
                AutoLinkTextView textView = new AutoLinkTextView(mContext);
                textView.setId(android.R.id.text1);
                textView.setTextSize(15);
                textView.setPadding(dp(10), dp(8), dp(10), dp(8));
                view = textView;
            }
            holder.content.addView(view);
            holder.contentKey = key;
        }
        View view = holder.content.getChildAt(0);
        if (imageUri != null) {
            // 按 Uri 读出图片再解码；读不到（文件已不在）时不显示
            try (InputStream in = mContext.getContentResolver().openInputStream(imageUri)) {
                ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                ((ImageView) view).setImageDrawable(null);
            }
            return view;
        }
        TextView textView = (TextView) view;
        boolean notice = !(content instanceof TextMessage) && !(content instanceof ImageMessage);
        textView.setBackgroundColor(notice ? Color.TRANSPARENT : send ? 0xFF5B8DEF : 0xFFEEEEEE);
        textView.setTextColor(notice ? Color.GRAY : send ? Color.WHITE : Color.BLACK);
        if (content instanceof TextMessage) {
            bindText(textView, ((TextMessage) content).getContent(), data.getMessage());
        } else {
            textView.setMovementMethod(null);
            textView.setText(RongContext.getInstance().getContentSummary(content));
        }
        return view;
    }

    /** 文字中的网址标成可点击：先问 onMessageLinkClick，不处理时用浏览器打开。 */
    private void bindText(TextView textView, String text, final Message message) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        boolean hasLinks = Linkify.addLinks(spannable, Linkify.WEB_URLS);
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            final String url = span.getURL();
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                    if (listener == null || !listener.onMessageLinkClick(mContext, url, message)) {
                        startView(Uri.parse(url), null);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        textView.setMovementMethod(hasLinks ? LinkMovementMethod.getInstance() : null);
    }

    /** 默认点击：图片、小视频用系统查看器打开。 */
    private void openDefault(MessageContent content) {
        if (content instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) content;
            Uri uri = image.getLocalUri() != null ? image.getLocalUri() : image.getRemoteUri();
            if (uri != null) {
                startView(uri, "image/*");
            }
        } else if (content instanceof SightMessage && ((SightMessage) content).getLocalPath() != null) {
            startView(((SightMessage) content).getLocalPath(), "video/*");
        }
    }

    private void startView(Uri uri, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        if (!(mContext instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // 没有能打开它的应用
        }
    }

    /** 默认长按菜单：删除；自己发的、未撤回的消息还可撤回。 */
    private void showMenu(final UIMessage data) {
        final Message message = data.getMessage();
        final List<String> items = new ArrayList<>();
        items.add("删除");
        if (message.getMessageDirection() == Message.MessageDirection.SEND && !(data.getContent() instanceof RecallNotificationMessage)) {
            items.add("撤回");
        }
        new AlertDialog.Builder(mContext)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    if (which == 0) {
                        RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                    } else {
                        RongIM.getInstance().recallMessage(message, null);
                    }
                })
                .show();
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }
}
