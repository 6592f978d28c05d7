/*
 * Covers saying hello from the 推荐 list and the rules the server applies to who may chat with whom:
 * a first hello, running out of hellos, replying to a hello, and a blacklist in either direction.
 * Each test acts through the app's screens as the logged-in user and checks the other side with
 * direct sayHello calls to the backend, whose status codes the assertions compare. recommendRow is
 * shared by the first two tests: it makes her a VIP who was just online, switches to the 推荐 page,
 * and scrolls the list until her row is bound.
 */
package com.sydatra.xlgapp.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.BuySayHelloNumActivity;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import stubserver.Account;

/** Say hello from the recommend list, and the rules of who may chat with whom. */
@RunWith(RobolectricTestRunner.class)
public class SayHelloTest extends Chat {
    @Test
    public void helloFromTheRecommendListOpensTheChat() {
        Account me = TestUsers.loggedIn(1);
        Account her = TestUsers.account(2);
        MainActivity main = Chat.start(MainActivity.class);
        View row = recommendRow(main, her);
        Chat.tap(row.findViewById(R.id.iv_hello));
        // The hello dialog appears asynchronously, so the wait holds until a DialogFragment with
        // et_custom_hello exists.
        TestBackend.until(() -> Chat.dialog(main, R.id.et_custom_hello) != null);
        View dialog = Chat.dialog(main, R.id.et_custom_hello);
        assertTrue(Chat.texts(dialog).toString(), Chat.texts(dialog).contains("看了你的资料，很想和你聊聊"));

        // Tapping the preset sentence sends it as the hello; the chat starts only after the
        // firstSayHello answer.
        Chat.tap(Chat.withText(dialog, "看了你的资料，很想和你聊聊"));
        Chat.answered("sayHello/firstSayHello");
        ChartNewActivity chat = Chat.next(main);
        // Idling lets the chat screen's delayed steps run before its messages and bar are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        TestBackend.settle();
        List<Message> sent = Chat.messages(Conversation.ConversationType.PRIVATE, her.id);
        // The hello is the oldest stored message of the conversation, so it is at index 0.
        assertEquals("看了你的资料，很想和你聊聊", ((TextMessage) sent.get(0).getContent()).getContent());
        assertEquals("为避免用户骚扰只有报名活动或者加好友才可解锁聊天哦", ((TextView) chat.findViewById(R.id.tv_hello_layout)).getText().toString());
        // the bar lies over the input: what a touch there would type or send doesn't go
        EditText input = chat.findViewById(R.id.rc_edit_text);
        // touch dispatches at the input's centre through the root view, so whatever lies on top
        // there gets it; the toast shows that the bar did.
        Chat.touch(input);
        assertEquals("不是好友不能聊天哦！", ShadowToast.getTextOfLatestToast());
        input.setText("在吗");
        Chat.touch(Chat.withText(chat.getWindow().getDecorView(), "发送"));
        // Still one stored message: 在吗 was not sent.
        assertEquals(1, Chat.messages(Conversation.ConversationType.PRIVATE, her.id).size());
        // the server now holds the hello: she may reply
        assertEquals(406, Chat.call("sayHello/queryCanChat", TestBackend.as(her, "otherId", me.id)));
    }

    @Test
    public void helloCountRunsOutAndOffersToBuyMore() {
        Account me = TestUsers.loggedIn(1);
        Account her = TestUsers.account(2);
        // A hello whose content is a single space gets 400.
        assertEquals(400, Chat.call("sayHello/firstSayHello", TestBackend.as(me, "passiveId", her.id, "sayHelloContent", " ")));
        // Three hellos to accounts from TestUsers.account(2) succeed; the fourth, sent through the
        // UI below, is refused with the buy dialog.
        for (int i = 0; i < 3; i++)
            assertEquals(200, Chat.call("sayHello/firstSayHello", TestBackend.as(me, "passiveId", TestUsers.account(2).id, "sayHelloContent", "你好")));
        MainActivity main = Chat.start(MainActivity.class);
        Chat.tap(recommendRow(main, her).findViewById(R.id.iv_hello));
        TestBackend.until(() -> Chat.dialog(main, R.id.et_custom_hello) != null);
        Chat.tap(Chat.withText(Chat.dialog(main, R.id.et_custom_hello), "你好，可以认识一下吗？"));
        Chat.answered("sayHello/firstSayHello");

        // The refusal dialog is found by its left button's id.
        View refused = Chat.dialog(main, R.id.btn_dialog_left);
        assertEquals("打招呼次数不足需购买", ((TextView) refused.findViewById(R.id.tv_dialog_title)).getText().toString());
        // Her side is checked too: the refused hello leaves her query at 403.
        assertEquals(403, Chat.call("sayHello/queryCanChat", TestBackend.as(her, "otherId", me.id)));
        Chat.tap(refused.findViewById(R.id.btn_dialog_left));
        // The left button starts the buy screen from the main screen.
        BuySayHelloNumActivity buy = Chat.next(main);
        Chat.answered("sayHello/getHelloPrice");
        // Both 10次 and 50次 must be shown once the getHelloPrice answer arrives.
        assertTrue(Chat.texts(buy.getWindow().getDecorView()).toString(), Chat.texts(buy.getWindow().getDecorView()).containsAll(Arrays.asList("10次", "50次")));
        // no payment completes here; a VIP has no limit
        me.profile.put("vipState", 3);
        // With vipState 3 set, the same call that had been refused is accepted.
        assertEquals(200, Chat.call("sayHello/firstSayHello", TestBackend.as(me, "passiveId", her.id, "sayHelloContent", "你好")));
    }

    @Test
    public void replyingToAHelloUnlocksTheChat() {
        Account me = TestUsers.loggedIn(2);
        Account him = TestUsers.account(1);
        // The hello is recorded on the server, and separately the same text is delivered to her
        // local IM, so the server and the chat screen both know of it.
        assertEquals(200, Chat.call("sayHello/firstSayHello", TestBackend.as(him, "passiveId", me.id, "sayHelloContent", "周末有空一起喝杯咖啡吗？")));
        Chat.receive(him.id, Conversation.ConversationType.PRIVATE, new TextMessage("周末有空一起喝杯咖啡吗？"));
        ChartNewActivity chat = Chat.chat(him.id, him.nick, "0");
        Chat.answered("sayHello/queryCanChat");
        // Before she replies, his query about her returns 403.
        assertEquals(403, Chat.call("sayHello/queryCanChat", TestBackend.as(him, "otherId", me.id)));

        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("好呀");
        Chat.tap(Chat.withText(chat.getWindow().getDecorView(), "发送"));
        // Sending in this chat calls sayHello/replySayHello2; after its answer both directions
        // return 200.
        Chat.answered("sayHello/replySayHello2");
        assertEquals(200, Chat.call("sayHello/queryCanChat", TestBackend.as(him, "otherId", me.id)));
        assertEquals(200, Chat.call("sayHello/queryCanChat", TestBackend.as(me, "otherId", him.id)));
    }

    @Test
    public void blacklistLocksTheChatBothWays() {
        Account me = TestUsers.loggedIn(1);
        Account her = TestUsers.account(2);
        Account other = TestUsers.account(2);
        TestBackend.get().state().relations.blacks(me.id).add(her.id);
        TestBackend.get().state().relations.blacks(other.id).add(me.id);

        ChartNewActivity chat = Chat.chat(her.id, her.nick, "0");
        Chat.answered("sayHello/queryCanChat");
        // My own block shows in both the bar and a dialog, found by its content view's id.
        assertEquals("对方已被您拉黑！", ((TextView) chat.findViewById(R.id.tv_hello_layout)).getText().toString());
        assertEquals("对方已被您拉黑，若想继续了解请到好友-黑名单中移除",
                ((TextView) Chat.dialog(chat, R.id.tv_dialog_content).findViewById(R.id.tv_dialog_content)).getText().toString());

        // The log is cleared so that answered waits for the second chat's queryCanChat and not for
        // the first one, which is already logged.
        forgetRequests();
        chat = Chat.chat(other.id, other.nick, "0");
        Chat.answered("sayHello/queryCanChat");
        assertEquals("您已被对方拉黑！", ((TextView) chat.findViewById(R.id.tv_hello_layout)).getText().toString());
        // A hello to someone who has blocked me gets 408.
        assertEquals(408, Chat.call("sayHello/firstSayHello", TestBackend.as(me, "passiveId", other.id, "sayHelloContent", "你好")));
    }

    /** The 推荐 page of the 发现 tab and her row; she is a VIP who was just online, so on top. */
    private static View recommendRow(MainActivity main, Account her) {
        her.profile.put("vipState", 3);
        // vipState and the online refresh are set before the tabs are switched, so the list is
        // loaded with her already among the entries.
        assertEquals(200, Chat.call("appUserOnline/refresh", TestBackend.as(her)));
        String nick = her.nick;
        ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).check(2);
        ((RadioGroup) main.findViewById(R.id.rg_main_pages)).check(2);
        TestBackend.settle();
        // The list is taken from whichever visible fragment holds a recyclerview, which after the
        // two tab changes is the 推荐 page.
        RecyclerView list = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isVisible() && f.getView() != null && f.getView().findViewById(R.id.recyclerview) != null)
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.recyclerview)).findFirst().orElse(null);
        assertNotNull(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and then idling binds the holder at i; findViewHolderForAdapterPosition
            // returns null for a position that is not bound.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (Chat.withText(row, nick) != null) return row;
        }
        // Reached only when no bound row shows her nick.
        throw new AssertionError(nick + " not in the recommend list");
    }
}
