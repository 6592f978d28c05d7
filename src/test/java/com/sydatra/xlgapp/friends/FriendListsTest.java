/*
 * Seeds the stub server's Relations sets directly, then opens the friend lists from the launcher's
 * 消息 tab. The first test switches between the lists inside one FriendsListActivity: friends,
 * following, followers, then the blacklist. The second test unfollows two rows while the first
 * removal's callback is still queued on the main looper. All results are checked on screen with
 * Shown and in the server's sets.
 */
package com.sydatra.xlgapp.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.FriendsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

import stubserver.Account;
import stubserver.Relations;

/** My friends (a row opens the private chat), following, followers and blacklist, from the 消息 tab; removing from the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class FriendListsTest {

    @Test
    public void messageTabShowsFriendsFollowingFollowersAndBlacklist() {
        Account me = TestUsers.loggedIn(1);
        // Four separate accounts, each given one kind of relation below.
        Account friend = TestUsers.account(2), followed = TestUsers.account(2), fan = TestUsers.account(2), blocked = TestUsers.account(2);
        Relations rel = TestBackend.get().state().relations;
        rel.friends(me.id).add(friend.id);
        rel.friends(friend.id).add(me.id);
        rel.follows(me.id).add(followed.id);
        rel.follows(followed.id).add(me.id);
        rel.follows(fan.id).add(me.id);
        rel.blacks(me.id).add(blocked.id);

        MainActivity main = Shown.messageTab();
        main.findViewById(R.id.tv_main_friends).performClick();
        FriendsListActivity list = TestBackend.next(main);
        Shown.row(Shown.waitFor(list, friend.nick)).performClick();
        // A friend row starts the private chat, and the intent's data URI carries the friend's id
        // as its targetId query parameter.
        assertEquals(friend.id, shadowOf(list).getNextStartedActivity().getData().getQueryParameter("targetId"));
        assertNull(Shown.text(list, followed.nick));

        list.findViewById(R.id.ll_type2).performClick();
        Shown.waitFor(list, followed.nick);
        // A mutual follow shows the "互相关注" label on its row.
        assertNotNull(Shown.text(list, "互相关注"));

        list.findViewById(R.id.ll_type3).performClick();
        Shown.waitFor(list, fan.nick);
        // The one-way fan's row shows a plain "关注" label instead.
        assertNotNull(Shown.text(list, "关注"));

        // The blacklist opens in the same activity; its header text then changes to "黑名单".
        list.findViewById(R.id.tv_right).performClick();
        Shown.waitFor(list, blocked.nick);
        assertEquals("黑名单", ((android.widget.TextView) list.findViewById(R.id.tv_tab)).getText().toString());
        Shown.text(list, "移除").performClick();
        // First the server drops the block, then the row leaves the screen; both are waited for
        // because the removal is asynchronous.
        TestBackend.until(() -> !rel.blacks(me.id).contains(blocked.id));
        TestBackend.until(() -> Shown.text(list, blocked.nick) == null);
        assertFalse(rel.blacks(me.id).contains(blocked.id));
    }

    /** Unfollowing a second row while the first one's answer is still on its way removes those two rows, not a third. */
    @Test
    public void unfollowingTwoRowsRemovesThoseTwo() throws InterruptedException {
        // Three followed accounts; the order they appear on screen is read from the list rather
        // than assumed from the Set.
        Account me = TestUsers.loggedIn(1);
        Account a = TestUsers.account(2), b = TestUsers.account(2), c = TestUsers.account(2);
        Set<String> follows = TestBackend.get().state().relations.follows(me.id);
        follows.add(a.id);
        follows.add(b.id);
        follows.add(c.id);

        MainActivity main = Shown.messageTab();
        main.findViewById(R.id.tv_main_friends).performClick();
        FriendsListActivity list = TestBackend.next(main);
        list.findViewById(R.id.ll_type2).performClick();
        Shown.waitFor(list, a.nick);
        Shown.waitFor(list, b.nick);
        Shown.waitFor(list, c.nick);
        // The RecyclerView is found as the parent of a row, and the nicks at positions 0 to 2 are
        // recorded before anything changes.
        RecyclerView rows = (RecyclerView) Shown.row(Shown.text(list, a.nick)).getParent();
        View first = rows.getLayoutManager().findViewByPosition(0), second = rows.getLayoutManager().findViewByPosition(1);
        String firstNick = ((TextView) first.findViewById(R.id.tv_name)).getText().toString();
        String secondNick = ((TextView) second.findViewById(R.id.tv_name)).getText().toString();
        String thirdNick = ((TextView) rows.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_name)).getText().toString();

        first.findViewById(R.id.tv_right_dis).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the first answer is in, but not yet handled on the main thread
        long end = System.currentTimeMillis() + 30_000;
        // Polls with real sleeps, without idling the main looper. The loop ends once the server
        // has dropped one follow (size below 3) and the backend has been quiet for 150 ms, or
        // after 30 seconds. At that point the first answer has arrived but its UI callback is
        // still queued.
        while ((follows.size() == 3 || !TestBackend.get().quietFor(150)) && System.currentTimeMillis() < end)
            Thread.sleep(20);
        // The second unfollow is tapped while the first removal is still unhandled on screen.
        second.findViewById(R.id.tv_right_dis).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Size 1 means the server removed both follows; settle then runs the queued callbacks on
        // the list.
        TestBackend.until(() -> follows.size() == 1);
        TestBackend.settle();

        // If removal went by a stale position, the third nick would be gone instead of the second
        // one; these three checks catch that.
        assertNull(Shown.text(list, firstNick));
        assertNull(Shown.text(list, secondNick));
        assertNotNull(Shown.text(list, thirdNick));
    }
}
