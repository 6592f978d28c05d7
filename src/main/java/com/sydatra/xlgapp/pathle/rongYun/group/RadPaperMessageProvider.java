/*
 * Renders a custom chat message as a card whose text falls back to a fixed greeting when the
 * message body is empty, and whose state label comes from the UIMessage extra. A click wraps the
 * UIMessage, the content's id and the constant QHB into an RxMsg and posts it on the RxBus, so
 * whichever page subscribes decides what happens next. The provider itself keeps no state between
 * calls.
 */
package com.sydatra.xlgapp.pathle.rongYun.group;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.RadPaperMessage;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.emodels.rx.RxRedPaper;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 红包消息的显示模板：红色卡片显示留言，打开过的（extra 为 "open"）显示“已打开”。
 * 点击发 RxRedPaper（rid 红包 id，username "xlgapp_qhb" 表示抢红包），由群聊页或聊天大厅查红包状态、开红包。
 * 须在启动时 RongIM.getInstance().registerMessageTemplate 登记。
 */
@ProviderTag(messageContent = RadPaperMessage.class)
public class RadPaperMessageProvider extends IContainerItemProvider.MessageProvider<RadPaperMessage> {
    /**
     * Sent as the username of the posted event; RecommendMessageProvider posts the same event type
     * with a group name in that slot, so this value is what sets the two apart.
     */
    public static final String QHB = "xlgapp_qhb";

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflates against the parent so layout params apply, but does not attach; the returned
        // view is added by the list that requested it.
        return LayoutInflater.from(context).inflate(R.layout.item_redpaper_msg, group, false);
    }

    @Override
    public void bindView(View v, int position, RadPaperMessage content, UIMessage message) {
        ((TextView) v.findViewById(R.id.tv_redpaper_msg_desc)).setText(
                TextUtils.isEmpty(content.getContent()) ? "恭喜发财，大吉大利" : content.getContent());
        ((TextView) v.findViewById(R.id.tv_redpaper_msg_state)).setText("open".equals(message.getExtra()) ? "已打开" : "领取红包");
    }

    @Override
    public Spannable getContentSummary(RadPaperMessage data) {
        // 没有摘要：会话列表显示“有人发红包了哦！”
        return null;
    }

    @Override
    public void onItemClick(View view, int position, RadPaperMessage content, UIMessage message) {
        // Every click posts the same event whether or not the card is already opened; the opened
        // state is not checked here.
        RxRedPaper redPaper = new RxRedPaper();
        redPaper.setMessage(message);
        redPaper.setRid(content.getRedPaperId());
        redPaper.setUsername(QHB);
        RxMsg<RxRedPaper> rxMsg = new RxMsg<>();
        rxMsg.setT(redPaper);
        RxBus.getInstance().post(rxMsg);
    }
}
