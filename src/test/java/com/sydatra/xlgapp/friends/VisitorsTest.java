package com.sydatra.xlgapp.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.FriendsListActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.Backend;
import stubserver.Relations;

/** Who visited me and whom I visited, from the 消息 tab; "谁看过我" is for VIPs only. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsTest {
    private final Relations rel = TestBackend.get().state().relations;

    @Test
    public void vipSeesWhoVisitedThemAndWhomTheyVisited() {
        Account me = TestUsers.account(1);
        // vipState is set before store, so the app's logged-in user is a VIP.
        me.profile.put("vipState", 3);
        TestUsers.store(me);
        Account visitor = TestUsers.account(2), visited = TestUsers.account(2);
        // visitors(x) holds who visited x, so adding me under the visited account records my visit
        // to them.
        rel.visitors(me.id).add(visitor.id);
        rel.visitors(visited.id).add(me.id);

        FriendsListActivity page = openVisitors();
        Shown.waitFor(page, visitor.nick);
        // Each tab shows only its own direction; the other account must not appear.
        assertNull(Shown.text(page, visited.nick));
        page.findViewById(R.id.ll_type2).performClick();
        Shown.waitFor(page, visited.nick);
        assertNull(Shown.text(page, visitor.nick));
    }

    @Test
    public void nonVipSeesTheVipOverlayInsteadOfTheirVisitors() {
        Account me = TestUsers.loggedIn(1);
        Account visitor = TestUsers.account(2);
        rel.visitors(me.id).add(visitor.id);
        Backend backend = TestBackend.get();
        // Clearing the request log means the check below sees only requests made by this screen.
        backend.clearRequests();

        FriendsListActivity page = openVisitors();
        TestBackend.settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_visit_noprimis).getVisibility());
        assertNull(Shown.text(page, visitor.nick));
        // The non-VIP page never asks the server for the visitor records.
        assertFalse(backend.requests().stream().anyMatch(r -> r.path().equals("visitor/record")));
        page.findViewById(R.id.btn_go_vip).performClick();
        assertEquals(VipNewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    private static FriendsListActivity openVisitors() {
        MainActivity main = Shown.messageTab();
        main.findViewById(R.id.tv_main_visitors).performClick();
        return TestBackend.next(main);
    }
}
