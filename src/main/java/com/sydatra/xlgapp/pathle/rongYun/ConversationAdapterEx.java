/*
 * Extends RongIM's message list adapter to restyle each row after the default binding. Text in
 * android.R.id.text1 turns white when the sender id equals the logged-in user's id and black
 * otherwise. Rows holding a RichContentMessage show tv_custom_tag on a transparent background.
 */
package com.sydatra.xlgapp.pathle.rongYun;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

public class ConversationAdapterEx extends MessageListAdapter {

    public ConversationAdapterEx(Context context) {
        super(context);
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        // The default binding runs first so the color and visibility changes below override it.
        super.bindView(v, position, data);
        //礼物消息需要添加标签
        MessageContent messageContent = data.getContent();
        boolean isText = messageContent instanceof TextMessage;
        AutoLinkTextView textView = v.findViewById(android.R.id.text1);
        if (textView != null) {
            String userID = UserUtil.getInstance().getMyUserInfo().getAppUser().getId();
            if (userID.equals(data.getSenderUserId())){
                textView.setTextColor(Color.WHITE);
            }else {
                textView.setTextColor(Color.BLACK);
            }
        }

        TextView tv_custom_tag = v.findViewById(R.id.tv_custom_tag);
        // Rows are reused across positions, so the tag is hidden again for anything that is not a
        // RichContentMessage.
        if (tv_custom_tag != null) {
            if (messageContent instanceof RichContentMessage) {
                ViewsUtils.showLog("getExtra==>" + data.getExtra());
                tv_custom_tag.setVisibility(View.VISIBLE);
                v.setBackgroundColor(Color.TRANSPARENT);
            }else {
                tv_custom_tag.setVisibility(View.GONE);
            }

        }

    }

}
