package com.sydatra.xlgapp.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.amessages.AssistantActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.FriendMessageManagerActivity;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.pathle.rongYun.ChartSysActivity;
import com.sydatra.xlgapp.pathle.rongYun.RxBindingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import stubserver.Account;

/** J31 system notification conversations and customer service. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends Chat {
    @Test
    public void friendNotificationOpensFromTheMessageTab() {
        TestUsers.loggedIn(2);
        MainActivity main = Chat.start(MainActivity.class);
        TestBackend.settle();
        Chat.receive(RxBindingConfig.FRIEND_KEY, Conversation.ConversationType.SYSTEM, new TextMessage("小王请求添加您为好友"));
        ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).check(4);
        TestBackend.settle();
        ListView list = Chat.find(main.findViewById(R.id.fl_main_content), ListView.class);
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(Chat.texts(row).toString(), Chat.texts(row).contains("小王请求添加您为好友"));

        list.performItemClick(row, 0, 0);
        ChartSysActivity sys = Chat.next(main);
        TestBackend.settle();
        View root = sys.getWindow().getDecorView();
        assertEquals(RxBindingConfig.FRIEND_KEY, ((android.widget.TextView) sys.findViewById(R.id.tv_tab)).getText().toString());
        Chat.tap(Chat.withText(root, "小王请求添加您为好友"));
        assertEquals(FriendMessageManagerActivity.class.getName(), shadowOf(sys).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customerServiceListOpensAChat() {
        Account me = TestUsers.loggedIn(1);
        AssistantActivity assistant = Chat.start(AssistantActivity.class);
        Chat.answered("sysUser/getCus");
        RecyclerView list = assistant.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Chat.texts(first).toString(), Chat.texts(first).contains("私人助理小美"));

        first.performClick();
        ChartNewActivity chat = Chat.next(assistant);
        TestBackend.settle();
        assertEquals("私人助理小美", ((android.widget.TextView) chat.findViewById(R.id.tv_tab)).getText().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.tv_hello_layout).getVisibility());
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("请问怎么开通会员？");
        Chat.withText(chat.getWindow().getDecorView(), "发送").performClick();
        TestBackend.settle();
        String service = chat.getIntent().getData().getQueryParameter("targetId");
        List<Message> stored = Chat.messages(Conversation.ConversationType.PRIVATE, service);
        assertEquals("请问怎么开通会员？", ((TextMessage) stored.get(stored.size() - 1).getContent()).getContent());
        assertEquals(me.id, stored.get(stored.size() - 1).getSenderUserId());
    }
}
