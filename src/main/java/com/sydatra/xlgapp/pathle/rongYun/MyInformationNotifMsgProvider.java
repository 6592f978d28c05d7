/*
 * Renders InformationNotificationMessage items in RongIM chat lists as a centred line of text,
 * with no portrait or sender name, as set in the ProviderTag. newView inflates the layout and
 * stores a ViewHolder in the view's tag. bindView, called for each displayed message, reads that
 * tag back and sets the message text parsed as HTML.
 */
package com.sydatra.xlgapp.pathle.rongYun;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydatra.xlgapp.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.InformationNotificationMessage;

@ProviderTag(messageContent = InformationNotificationMessage.class,
        showSummaryWithName = false, showPortrait = false, centerInHorizontal = true)
public class MyInformationNotifMsgProvider extends IContainerItemProvider.MessageProvider<InformationNotificationMessage> {

    /**
     * Caches the text view lookup so bindView does not search the layout on every bind.
     */
    class ViewHolder {
        TextView message;
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.informationnotifmsg_layout, null);
        ViewHolder holder = new ViewHolder();
        holder.message = (TextView) view.findViewById(R.id.tv_tishixiaoxi);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, InformationNotificationMessage content, UIMessage message) {
        // Relies on the tag set in newView; a view not created there would fail this cast.
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.message.setText(Html.fromHtml(content.getMessage()));
    }

    @Override
    public Spannable getContentSummary(InformationNotificationMessage informationNotificationMessage) {
        // No summary text is supplied for this message type.
        return null;
    }

    @Override
    public void onItemClick(View view, int i, InformationNotificationMessage informationNotificationMessage, UIMessage uiMessage) {
    }
}
