/*
 * Exercises two notice flows end to end under Robolectric: opening a customer-service chat from
 * the assistant list and sending a message there, and a group join request that the group owner
 * then finds under the 消息 tab. Each test prepares accounts and server state through TestUsers,
 * GroupRoutes and direct backend calls, builds screens with the Chat helpers, and waits on the
 * backend's request log before asserting on view texts or on stored IM messages.
 */
package com.sydatra.xlgapp.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.pathle.rongYun.ChartSysActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import stubserver.Account;
import stubserver.GroupRoutes;

/** System notification conversations (the server's notices) and customer service. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends Chat {
    @Test
    public void customerServiceListOpensAChat() {
        // loggedIn(1) makes this account the app's user, so the message sent below must carry its
        // id as the sender.
        Account me = TestUsers.loggedIn(1);
        AssistantActivity assistant = Chat.start(AssistantActivity.class);
        // The list is filled only after the sysUser/getCus answer arrives, so the item count
        // asserted next depends on this wait.
        Chat.answered("sysUser/getCus");
        RecyclerView list = assistant.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Chat.texts(first).toString(), Chat.texts(first).contains("私人助理小美"));

        first.performClick();
        // The item click records a started ChartNewActivity; next builds it from that recorded
        // intent.
        ChartNewActivity chat = Chat.next(assistant);
        TestBackend.settle();
        assertEquals("私人助理小美", ((android.widget.TextView) chat.findViewById(R.id.tv_tab)).getText().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.tv_hello_layout).getVisibility());
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("请问怎么开通会员？");
        Chat.withText(chat.getWindow().getDecorView(), "发送").performClick();
        TestBackend.settle();
        String service = chat.getIntent().getData().getQueryParameter("targetId");
        // messages returns oldest first, so the last element is the text just sent.
        List<Message> stored = Chat.messages(Conversation.ConversationType.PRIVATE, service);
        assertEquals("请问怎么开通会员？", ((TextMessage) stored.get(stored.size() - 1).getContent()).getContent());
        assertEquals(me.id, stored.get(stored.size() - 1).getSenderUserId());
    }

    /** A join request for her group reaches her as a server notice: 消息 → 群通知 lists it. */
    @Test
    public void joinRequestReachesTheOwnerAsGroupNotice() {
        Account her = TestUsers.account(2), him = TestUsers.account(1);
        GroupRoutes.Group group = GroupRoutes.of(TestBackend.get()).create(her, "读书群", "交友", 50, "", "");
        group.state = 2;
        // His request goes through the real route, so the notice she sees is produced by the
        // server rather than written into its state.
        assertEquals(200, Chat.call("lv2/group/joinGroup", TestBackend.as(him, "groupId", group.id, "content", "想加入")));
        // Storing her before MainActivity is built makes the 消息 tab list her conversations.
        TestUsers.store(her);
        MainActivity main = Chat.start(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).check(4);
        TestBackend.settle();
        ListView list = Chat.find(main.findViewById(R.id.fl_main_content), ListView.class);
        // The row is matched by the notice text, and opening it follows the started screen as a
        // ChartSysActivity.
        ChartSysActivity notices = open(list, him.nick + "申请加入读书群", main);
        TestBackend.settle();
        assertTrue(Chat.texts(notices.getWindow().getDecorView()).contains(him.nick + "申请加入读书群"));
    }
}
