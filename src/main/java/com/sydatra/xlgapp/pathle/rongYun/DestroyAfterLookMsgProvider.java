/*
 * Draws a burn-after-reading message as one line of text and hands taps on an unread one to the
 * chat page through RxBus. bindView picks the text from the message's type and its extra, and both
 * the row click and onItemClick go through postClick.
 */
package com.sydatra.xlgapp.pathle.rongYun;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.DestroyAfterLookMessage;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxDestroyMsg;
import com.sydatra.xlgapp.emodels.rx.RxMsg;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 阅后即焚消息的显示模板：显示"闪图/闪音/闪视频"，看过的（extra 为 "isRead"）显示已焚毁。
 * 点击把消息包成 RxDestroyMsg 发到 RxBus，由聊天页（ChartNewActivity / GroupChartActivity）打开并标记已读。
 * 须在启动时 RongIM.getInstance().registerMessageTemplate 登记。
 */
@ProviderTag(messageContent = DestroyAfterLookMessage.class)
public class DestroyAfterLookMsgProvider extends IContainerItemProvider.MessageProvider<DestroyAfterLookMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // attachToRoot is false because the list adds the row itself; group only supplies layout
        // params.
        return LayoutInflater.from(context).inflate(R.layout.item_destroy_msg, group, false);
    }

    @Override
    public void bindView(View v, int position, DestroyAfterLookMessage content, final UIMessage message) {
        TextView tvMsg = v.findViewById(R.id.tv_destroy_msg);
        // The read check comes first, so a read message shows the burned text whatever its type
        // and gets no click action.
        if ("isRead".equals(message.getExtra())) {
            tvMsg.setText("该消息已焚毁");
            // A reused row may still carry the listener of an unread message, so it is removed and
            // the row made unclickable.
            v.setOnClickListener(null);
            v.setClickable(false);
            return;
        }
        // Type 2 is voice and 3 is video; any other value, including unknown ones, falls to the
        // picture text.
        switch (content.getType()) {
            case 2:
                tvMsg.setText("[闪音] 点击收听");
                break;
            case 3:
                tvMsg.setText("[闪视频] 点击观看");
                break;
            default:
                tvMsg.setText("[闪图] 点击查看");
                break;
        }
        v.setOnClickListener(view -> postClick(message));
    }

    @Override
    public Spannable getContentSummary(DestroyAfterLookMessage data) {
        // 没有摘要：会话列表显示"闪图消息"
        return null;
    }

    @Override
    public void onItemClick(View view, int position, DestroyAfterLookMessage content, UIMessage message) {
        // Same read test as bindView, so a tap on a burned row posts nothing.
        if (!"isRead".equals(message.getExtra())) {
            postClick(message);
        }
    }

    /**
     * Wraps the UIMessage in RxDestroyMsg inside RxMsg; nothing here changes the extra, so the row
     * stays unread until its extra becomes "isRead".
     */
    private void postClick(UIMessage message) {
        RxDestroyMsg destroyMsg = new RxDestroyMsg();
        destroyMsg.setMessage(message);
        RxMsg<RxDestroyMsg> rxMsg = new RxMsg<>();
        rxMsg.setT(destroyMsg);
        RxBus.getInstance().post(rxMsg);
    }
}
