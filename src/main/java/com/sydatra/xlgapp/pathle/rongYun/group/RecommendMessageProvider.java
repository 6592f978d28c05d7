/*
 * Renders a group-invitation message as a card showing the group's icon, loaded through LoadImage,
 * and its name, and turns a click into an RxBus event. The event reuses RxRedPaper: rid carries
 * the group id and username carries the group name. Subscribers on the bus therefore receive the
 * same envelope type as for the other custom message and must tell the two apart by these fields.
 */
package com.sydatra.xlgapp.pathle.rongYun.group;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.RecommendMessage;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.emodels.rx.RxRedPaper;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 群推荐消息的显示模板：群头像、群名和“邀请你加入群聊”。
 * 点击发 RxRedPaper（rid 为群 id，username 为群名），单聊页和聊天大厅据此打开群资料。
 * 须在启动时 RongIM.getInstance().registerMessageTemplate 登记。
 */
@ProviderTag(messageContent = RecommendMessage.class)
public class RecommendMessageProvider extends IContainerItemProvider.MessageProvider<RecommendMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return LayoutInflater.from(context).inflate(R.layout.item_recommend_msg, group, false);
    }

    @Override
    public void bindView(View v, int position, RecommendMessage content, UIMessage message) {
        // Binding runs for every recycled row, so the icon and the name are set on each bind
        // rather than once in newView.
        LoadImage.getInstance().load(v.getContext(), (ImageView) v.findViewById(R.id.iv_recommend_group_icon), content.getGroupIcon());
        ((TextView) v.findViewById(R.id.tv_recommend_group_name)).setText(content.getGroupName());
    }

    @Override
    public Spannable getContentSummary(RecommendMessage data) {
        // 没有摘要：会话列表显示“群推荐”
        return null;
    }

    @Override
    public void onItemClick(View view, int position, RecommendMessage content, UIMessage message) {
        // The group name, not a fixed marker, fills username here; that is how this event differs
        // from the one RadPaperMessageProvider posts.
        RxRedPaper recommend = new RxRedPaper();
        recommend.setMessage(message);
        recommend.setRid(content.getGroupId());
        recommend.setUsername(content.getGroupName());
        RxMsg<RxRedPaper> rxMsg = new RxMsg<>();
        rxMsg.setT(recommend);
        RxBus.getInstance().post(rxMsg);
    }
}
