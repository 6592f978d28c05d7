/*
 * Two tests cover the match page under the 发现 tab. A VIP user sees no overlay and gets rows sorted
 * by online time, newest first, and tapping a row's info area asks to start the other user's
 * profile with her id. A user without VIP keeps the overlay, and its button asks to start the VIP
 * screen. Both tests open the page through the private open helper, which starts the main screen
 * and then picks the tab.
 */
package com.sydatra.xlgapp.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Account;

/** The match list (发现 → 匹配), most recently online first, behind the VIP overlay for non-VIP users. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    @Test
    public void vipSeesMatchesByOnlineTimeAndOpensProfile() {
        Account me = TestUsers.account(1);
        // The profile is changed before store, so the stored user the app starts with is already a
        // VIP.
        me.profile.put("vipState", 3);
        TestUsers.store(me);
        // later is made first but gets the earlier online time (now + 1 against now + 2). Only
        // sorting by online time, not by creation, puts first on top.
        Account later = TestUsers.account(2);
        Account first = TestUsers.account(2);
        first.profile.put("authRealPhoto", 1);
        long now = System.currentTimeMillis();
        later.profile.put("onlineTime", now + 1);
        first.profile.put("onlineTime", now + 2);
        MainActivity main = open();
        assertEquals(View.GONE, main.findViewById(R.id.friend_need_viplayout).getVisibility());
        RecyclerView list = HomeScreens.page(main, "FgMakeFriendsData").findViewById(R.id.recyclerview);
        // The wait checks both the row count and the top name, so the asserts below run only once
        // the sorted list is laid out.
        HomeScreens.until(() -> list.getAdapter().getItemCount() >= 2
                && HomeScreens.text(HomeScreens.rows(list).get(0), R.id.tv_username).equals(first.nick));
        List<View> rows = HomeScreens.rows(list);
        assertEquals(later.nick, HomeScreens.text(rows.get(1), R.id.tv_username));
        // The top row is the one whose online time is newest. The 真实 tag comes from her
        // authRealPhoto of 1, which later does not have.
        assertEquals("·在线", HomeScreens.text(rows.get(0), R.id.tv_friend_time));
        assertEquals("真实", HomeScreens.text(rows.get(0), R.id.tv_user_tag));

        HomeScreens.click(rows.get(0).findViewById(R.id.v_onclick_info));
        // The profile screen is only recorded as started and is not built, so the test reads the
        // intent's target class and targeId extra.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OthersInforActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.id, next.getStringExtra("targeId"));
    }

    @Test
    public void nonVipOverlayStaysAndLeadsToVip() {
        // This user has no vipState set, so the overlay must stay.
        TestUsers.loggedIn(1);
        MainActivity main = open();
        View overlay = main.findViewById(R.id.friend_need_viplayout);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        HomeScreens.click(main.findViewById(R.id.btn_go_vip));
        assertEquals(VipNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static MainActivity open() {
        MainActivity main = HomeScreens.start().get();
        // Tab 2 is 发现, and page 1 under it is the match list that FgMakeFriendsData shows.
        HomeScreens.open(main, 2, 1);
        return main;
    }
}
