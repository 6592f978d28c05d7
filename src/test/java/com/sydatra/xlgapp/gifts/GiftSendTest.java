/*
 * Sends gifts as a logged-in account made by man, paying in diamonds and checked against the stub
 * server's profile. A private chat reaches GIftMallActivity through the extension panel's "+" then
 * "礼物". A group chat opens its gift panel when a member's portrait click is reported to
 * MyConversationClickListener. Each test reads the diamond balance from the server account and,
 * where a gift is sent, the last IM message through lastMessage.
 */
package com.sydatra.xlgapp.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupChartActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GIftMallActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.pathle.rongYun.MyConversationClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;
import stubserver.Account;

/** Send a gift from a private chat (the chat's gift plugin -> the gift mall) or a group chat; VIP-only gifts and the balance gate. */
@RunWith(RobolectricTestRunner.class)
public class GiftSendTest {

    @Test
    public void giftFromPrivateChatIsPaidInDiamondsAndPostedInTheChat() {
        Account her = TestUsers.account(2);
        // 100 diamonds with vipState 1, a non-VIP.
        Account me = man(100, 1);
        ActivityController<ChartNewActivity> chat = openChat(her);
        GIftMallActivity mall = openMall(chat.get());

        RecyclerView gifts = mall.findViewById(R.id.recyclerview);
        // Waits until the mall's first page holds 5 gifts before tapping the first.
        Ui.until(() -> Ui.count(gifts) == 5);
        Ui.item(gifts, 0).performClick();
        Ui.settle();
        View dialog = Ui.dialog(mall);
        assertEquals("兑换礼物后将直接送出哦", Ui.text(dialog, R.id.tv_dialog_content));
        dialog.findViewById(R.id.btn_dialog_sure).performClick();
        Ui.until(mall::isFinishing);

        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        // 100 becomes 90, so the first gift costs 10 diamonds.
        assertEquals(90, me.num("diamondNum"));
        // The chat is paused and resumed, then settled, before the latest message is read from the
        // IM.
        chat.pause().resume();
        Ui.settle();
        // The gift is posted in the private chat as a RichContentMessage whose content is the
        // gift's name.
        Message last = lastMessage(Conversation.ConversationType.PRIVATE, her.id);
        assertTrue(last.getContent() instanceof RichContentMessage);
        assertEquals("玫瑰", ((RichContentMessage) last.getContent()).getContent());
    }

    @Test
    public void giftInGroupChatGoesToTheMemberWhosePortraitWasTapped() {
        Account her = TestUsers.account(2);
        Account me = man(100, 1);
        // A conversation URI in the form the IM opens group chats with, for group g1.
        Uri group = Uri.parse("rong://com.sydatra.xlgapp/conversation/group?targetId=g1&title=群");
        GroupChartActivity chat = Robolectric.buildActivity(GroupChartActivity.class, new Intent(Intent.ACTION_VIEW, group)).setup().get();
        Ui.settle();
        // what the IM reports when her portrait in the group is tapped
        new MyConversationClickListener().onUserPortraitClick(chat, Conversation.ConversationType.GROUP,
                new UserInfo(her.id, her.nick, Uri.parse("")), "g1");
        Ui.settle();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_liwu_layout).getVisibility());
        RecyclerView firstPage = (RecyclerView) ((ViewPager) chat.findViewById(R.id.viewpager)).getChildAt(0);
        // Item 1 on the panel's first page; 100 becomes 80 below, so it costs 20.
        Ui.item(firstPage, 1).performClick();
        Ui.settle();
        Ui.dialog(chat).findViewById(R.id.tv_dialog_sure).performClick();
        Ui.settle();
        assertEquals(80, me.num("diamondNum"));
        // The gift/buy request names the tapped member as its targetId, so the gift goes to her.
        assertTrue(TestBackend.get().requests().stream().anyMatch(r -> r.path().equals("gift/buy") && her.id.equals(r.str("targetId"))));
        assertEquals("棒棒糖", ((RichContentMessage) lastMessage(Conversation.ConversationType.GROUP, "g1").getContent()).getContent());
    }

    @Test
    public void vipGiftStaysVipOnly() {
        Account her = TestUsers.account(2);
        // 1000 diamonds, so a lack of diamonds can't be the reason for a refusal.
        Account me = man(1000, 1);
        GIftMallActivity mall = openMall(openChat(her).get());
        RecyclerView vipGifts = vipPage(mall);
        Ui.item(vipGifts, 0).performClick();
        Ui.settle();
        View dialog = Ui.dialog(mall);
        assertEquals("您还不是会员，不能兑换会员礼物", Ui.text(dialog, R.id.tv_dialog_content));
        dialog.findViewById(R.id.btn_dialog_sure).performClick();
        assertEquals(VipNewActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());

        // a stored user that claims VIP doesn't pass the server
        me.profile.put("vipState", 3);
        TestUsers.store(me);
        me.profile.put("vipState", 1);
        GIftMallActivity again = openMall(openChat(her).get());
        RecyclerView list = vipPage(again);
        Ui.item(list, 0).performClick();
        Ui.settle();
        Ui.dialog(again).findViewById(R.id.btn_dialog_sure).performClick();
        Ui.until(() -> "会员礼物只有会员才能赠送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1000, me.num("diamondNum"));
    }

    @Test
    public void tooFewDiamondsOnTheServerIsRefused() {
        Account her = TestUsers.account(2);
        Account me = man(100, 1);
        // The app stored 100 diamonds, but the server account now has 5; the server's refusal is
        // what the test waits for.
        me.profile.put("diamondNum", 5);
        GIftMallActivity mall = openMall(openChat(her).get());
        RecyclerView gifts = mall.findViewById(R.id.recyclerview);
        Ui.until(() -> Ui.count(gifts) == 5);
        Ui.item(gifts, 0).performClick();
        Ui.settle();
        Ui.dialog(mall).findViewById(R.id.btn_dialog_sure).performClick();
        Ui.until(() -> "钻石余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, me.num("diamondNum"));
    }

    /** A man with this many diamonds (as stored in the app) and this VIP state, logged in. */
    static Account man(int diamonds, int vipState) {
        Account me = TestUsers.account(1);
        me.profile.put("diamondNum", diamonds);
        me.profile.put("vipState", vipState);
        TestUsers.store(me);
        return me;
    }

    /** The private chat with her, opened by the URI ChartNewActivity.jump sends (profile "私聊", lists). */
    static ActivityController<ChartNewActivity> openChat(Account her) {
        // A plain activity stands in as the caller; the intent that jump starts from it is
        // replayed to build the chat.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChartNewActivity.jump(from, her.id, her.nick, "0", "");
        ActivityController<ChartNewActivity> chat = Robolectric.buildActivity(ChartNewActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        Ui.settle();
        return chat;
    }

    /** "+" then "礼物" in the chat's input panel. */
    static GIftMallActivity openMall(ChartNewActivity chat) {
        View extension = chat.findViewById(R.id.rc_extension);
        // Ui.click finds each entry in the extension panel by its text.
        Ui.click(extension, "+");
        Ui.click(extension, "礼物");
        return TestBackend.next(chat);
    }

    /** The mall's "会员" tab: the VIP-only gifts. */
    private static RecyclerView vipPage(GIftMallActivity mall) {
        mall.findViewById(R.id.tv_type3).performClick();
        Ui.settle();
        RecyclerView list = null;
        // Keeps the list of the last fragment that isn't hidden, which is the page the "会员" tab
        // just showed.
        for (androidx.fragment.app.Fragment f : mall.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) list = f.getView().findViewById(R.id.recyclerview);
        }
        // The final copy is needed to capture the list in the lambda; the VIP page is ready once
        // it holds 2 gifts.
        RecyclerView shown = list;
        Ui.until(() -> Ui.count(shown) == 2);
        return shown;
    }

    private static Message lastMessage(Conversation.ConversationType type, String targetId) {
        List<Message> out = new ArrayList<>();
        // Asks the IM for the single latest message; onSuccess adds it to out, and an error leaves
        // out empty.
        RongIM.getInstance().getLatestMessages(type, targetId, 1,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        out.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        Ui.settle();
        // Reads the message after settle has let the callback run; if out is empty, get(0) throws
        // and the test fails.
        return out.get(0);
    }
}
