/*
 * Logs in one account and opens a second account's profile directly through its "targeId" extra.
 * It then blocks that account through the profile's popup menu and a confirm dialog. The result is
 * checked twice: first by the toast, then in the stub server's blacklist for the logged-in
 * account.
 */
package com.sydatra.xlgapp.friends;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;

/** Block a user from their profile's menu. */
@RunWith(RobolectricTestRunner.class)
public class BlockTest {

    @Test
    public void profileMenuBlocksTheUser() {
        Account me = TestUsers.loggedIn(1);
        Account other = TestUsers.account(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OthersInforActivity.class).putExtra("targeId", other.id);
        OthersInforActivity profile = Robolectric.buildActivity(OthersInforActivity.class, intent).setup().get();
        // Lets the profile's requests finish before the menu is opened.
        TestBackend.settle();

        profile.findViewById(R.id.iv_right).performClick();
        // The menu is a PopupWindow, not part of the activity's view tree, so it is taken from the
        // application's shadow.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The block entry in the menu's content is the view with id rb_male.
        TextView block = menu.getContentView().findViewById(R.id.rb_male);
        block.performClick();
        // Settling lets the confirm dialog show before it is fetched as the latest dialog.
        TestBackend.settle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The toast arrives only after the block request's answer is handled, so the blacklist is
        // checked after it.
        TestBackend.until(() -> "已将该用户拉黑".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestBackend.get().state().relations.blacks(me.id).contains(other.id));
    }
}
