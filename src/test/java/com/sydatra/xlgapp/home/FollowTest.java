/*
 * Checks following and unfollowing from OthersInforActivity against the stub backend's relations.
 * Each test takes the follow set before any click and reads it again afterwards, so the assertions
 * depend on the backend changing that same set. The cb_follow label shows the state on screen: 关注+
 * when not following, 已关注 when following. Unfollowing goes through an AlertDialog confirmation,
 * and a 21st follow without VIP stops at a dialog that leads to VipNewActivity.
 */
package com.sydatra.xlgapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

import stubserver.Account;

/** Follow and unfollow from another user's profile; non-VIP users can follow 20. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    @Test
    public void followThenUnfollow() {
        Account me = TestUsers.loggedIn(1);
        Account her = TestUsers.account(2);
        // Taken once, before any click; later assertions rely on the backend changing this same
        // set.
        Set<String> follows = TestBackend.get().state().relations.follows(me.id);
        OthersInforActivity profile = open(her);

        HomeScreens.click(profile.findViewById(R.id.cb_follow));
        // The label changes only after the backend answers, hence the wait.
        HomeScreens.until(() -> "已关注".equals(HomeScreens.text(profile, R.id.cb_follow)));
        assertTrue(follows.contains(her.id));

        HomeScreens.click(profile.findViewById(R.id.cb_follow));
        TestBackend.settle();
        // Unfollowing asks first, and the positive button of the latest AlertDialog confirms it.
        HomeScreens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        HomeScreens.until(() -> "关注+".equals(HomeScreens.text(profile, R.id.cb_follow)));
        assertFalse(follows.contains(her.id));
    }

    @Test
    public void twentyFirstFollowNeedsVip() {
        Account me = TestUsers.loggedIn(1);
        Set<String> follows = TestBackend.get().state().relations.follows(me.id);
        // Twenty ids of fresh accounts go straight into the backend set, reaching the limit
        // without using the screen.
        for (int i = 0; i < 20; i++)
            follows.add(TestUsers.account(2).id);
        Account her = TestUsers.account(2);
        OthersInforActivity profile = open(her);
        HomeScreens.click(profile.findViewById(R.id.cb_follow));
        HomeScreens.until(() -> HomeScreens.dialogView(profile, R.id.tv_dialog_content) != null);
        assertEquals("只能关注20位哦，成为会员无限关注", HomeScreens.text(HomeScreens.dialogView(profile, R.id.tv_dialog_content), R.id.tv_dialog_content));
        // After the refusal both the label and the set are unchanged.
        assertEquals("关注+", HomeScreens.text(profile, R.id.cb_follow));
        assertFalse(follows.contains(her.id));
        // The dialog's sure button starts VipNewActivity.
        HomeScreens.click(HomeScreens.dialogView(profile, R.id.btn_dialog_sure));
        assertEquals(VipNewActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        // With vipState 3 in his profile the same click goes through, and the 20 seeded ids plus
        // hers make 21.
        me.profile.put("vipState", 3);
        HomeScreens.click(profile.findViewById(R.id.cb_follow));
        HomeScreens.until(() -> follows.contains(her.id));
        assertEquals(21, follows.size());
    }

    private static OthersInforActivity open(Account other) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OthersInforActivity.class).putExtra("targeId", other.id);
        OthersInforActivity profile = Robolectric.buildActivity(OthersInforActivity.class, intent).setup().get();
        // Returns only once tv_name shows the other user's nick, meaning the profile has loaded.
        HomeScreens.until(() -> other.nick.equals(HomeScreens.text(profile, R.id.tv_name)));
        return profile;
    }
}
