package com.sydatra.xlgapp.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.FriendsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.Relations;

/** J24: my friends (a row opens the private chat), following, followers and blacklist, from the 消息 tab; removing from the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class FriendListsTest {

    @Test
    public void messageTabShowsFriendsFollowingFollowersAndBlacklist() {
        Account me = TestUsers.loggedIn(1);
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
        assertEquals(friend.id, shadowOf(list).getNextStartedActivity().getData().getQueryParameter("targetId"));
        assertNull(Shown.text(list, followed.nick));

        list.findViewById(R.id.ll_type2).performClick();
        Shown.waitFor(list, followed.nick);
        assertNotNull(Shown.text(list, "互相关注"));

        list.findViewById(R.id.ll_type3).performClick();
        Shown.waitFor(list, fan.nick);
        assertNotNull(Shown.text(list, "关注"));

        list.findViewById(R.id.tv_right).performClick();
        Shown.waitFor(list, blocked.nick);
        assertEquals("黑名单", ((android.widget.TextView) list.findViewById(R.id.tv_tab)).getText().toString());
        Shown.text(list, "移除").performClick();
        TestBackend.until(() -> !rel.blacks(me.id).contains(blocked.id));
        TestBackend.until(() -> Shown.text(list, blocked.nick) == null);
        assertFalse(rel.blacks(me.id).contains(blocked.id));
    }
}
