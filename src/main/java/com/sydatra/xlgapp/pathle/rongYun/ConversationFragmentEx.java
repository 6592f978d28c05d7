/*
 * Conversation fragment that installs ConversationAdapterEx for its list and, after each
 * send-button press, posts the typed text on RxBus as an RxSendMsg inside an RxMsg.
 */
package com.sydatra.xlgapp.pathle.rongYun;

import android.content.Context;
import android.view.View;

import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.emodels.rx.RxSendMsg;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class ConversationFragmentEx extends ConversationFragment {


    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return new ConversationAdapterEx(context);
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        // The default send runs before the event is posted.
        super.onSendToggleClick(v, text);
        RxMsg msg = new RxMsg();
        RxSendMsg sendMsg = new RxSendMsg();
        sendMsg.setText(text);
        msg.setT(sendMsg);
        RxBus.getInstance().post(msg);
    }

}
