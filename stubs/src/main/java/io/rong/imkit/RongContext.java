/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spannable;

import java.util.HashMap;
import java.util.Map;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/** 界面层的共享状态：事件总线和按消息内容类登记的消息模板（MessageProvider）。 */
public class RongContext {
    private static RongContext sInstance;
    private Context mContext;
    private final Map<Class<?>, IContainerItemProvider.MessageProvider> mTemplates = new HashMap<>();

    public static synchronized RongContext getInstance() {
        if (sInstance == null) {
            sInstance = new RongContext();
        }
        return sInstance;
    }

    static void init(Context context) {
        getInstance().mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /** 模板类须有 @ProviderTag(messageContent = ...)，同一内容类后登记的替换先登记的。 */
    public void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException("message template needs @ProviderTag: " + provider.getClass());
        }
        synchronized (mTemplates) {
            mTemplates.put(tag.messageContent(), provider);
        }
    }

    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        synchronized (mTemplates) {
            return mTemplates.get(type);
        }
    }

    public ProviderTag getMessageProviderTag(Class<? extends MessageContent> type) {
        IContainerItemProvider.MessageProvider provider = getMessageTemplate(type);
        return provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
    }

    /**
     * 会话列表里显示的消息摘要：有模板时用模板的 getContentSummary（返回 null 即无摘要），
     * 否则按内置消息类型给出。
     */
    @SuppressWarnings("unchecked")
    public Spannable getContentSummary(MessageContent content) {
        if (content == null) {
            return new SpannableString("");
        }
        IContainerItemProvider.MessageProvider provider = getMessageTemplate(content.getClass());
        if (provider != null) {
            Spannable summary = provider.getContentSummary(content);
            return summary == null ? new SpannableString("") : summary;
        }
        String text;
        if (content instanceof TextMessage) {
            text = ((TextMessage) content).getContent();
        } else if (content instanceof ImageMessage) {
            text = "[图片]";
        } else if (content instanceof RichContentMessage) {
            text = "[图文] " + ((RichContentMessage) content).getTitle();
        } else if (content instanceof InformationNotificationMessage) {
            text = ((InformationNotificationMessage) content).getMessage();
        } else if (content instanceof SightMessage) {
            text = "[小视频]";
        } else if (content instanceof LocationMessage) {
            text = "[位置]";
        } else if (content instanceof VoiceMessage) {
            text = "[语音]";
        } else if (content instanceof RecallNotificationMessage) {
            text = "撤回了一条消息";
        } else {
            text = "";
        }
        return new SpannableString(text == null ? "" : text);
    }
}
