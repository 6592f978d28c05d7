/*
 * Drives friend requests across two accounts in one run by storing whichever account should be
 * logged in before each screen is built. ask sends a request from another account's profile
 * dialog. openRequest opens the friend notices as the receiving account and taps the asker's
 * notice. Results are read from toasts, dialogs and the stub server's shared Relations.
 */
package com.sydatra.xlgapp.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.FriendMessageManagerActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.ShenheInfoFriendActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.constant.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.Relations;

/** Ask for a friend from a profile; the other one refuses it from the friend notices (accepting: chat.PrivateChatTest). */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {
    /**
     * The stub backend's relation sets, shared by the app's requests and by these assertions.
     */
    private final Relations rel = TestBackend.get().state().relations;

    @Test
    public void refusedRequestLeavesThemStrangersAndCantBeAnsweredAgain() {
        Account asker = TestUsers.account(1), other = TestUsers.account(2);
        // With vipState 3, this account gets the request dialog instead of the VIP prompt checked
        // in the last test.
        asker.profile.put("vipState", 3);
        ask(asker, other, "");
        TestBackend.until(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()));

        ShenheInfoFriendActivity apply = openRequest(other, asker);
        // The request was sent with an empty message, yet the introduction reads "我是" followed by
        // the asker's nick.
        assertEquals("自我介绍：我是" + asker.nick, ((TextView) apply.findViewById(R.id.tv_jieshao)).getText().toString());
        apply.findViewById(R.id.tv_jujue).performClick();
        // Settling shows the refusal's confirm dialog before its positive button is pressed.
        TestBackend.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.until(apply::isFinishing);
        assertFalse(rel.friends(other.id).contains(asker.id));

        // the notice stays, marked refused; the same request can't be accepted afterwards
        FriendMessageManagerActivity notices = Robolectric.buildActivity(FriendMessageManagerActivity.class).setup().get();
        // A fresh notices screen shows the request still listed, now marked "已拒绝".
        Shown.waitFor(notices, "已拒绝");
        // The old request screen is still reachable, so its accept button is pressed; the server
        // answers that the request was already handled and no friendship is added.
        apply.findViewById(R.id.tv_tongyi).performClick();
        TestBackend.until(() -> "该申请已处理".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rel.friends(other.id).contains(asker.id));
    }

    @Test
    public void askingAgainBeforeAnAnswerIsRefused() {
        // The account kinds are swapped here, so this asker needs no VIP state to send a request.
        Account asker = TestUsers.account(2), other = TestUsers.account(1);
        ask(asker, other, "");
        TestBackend.until(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        // A second request before any answer is refused, with the "waiting for the other side"
        // toast.
        ask(asker, other, "");
        TestBackend.until(() -> "您已提交申请，等待对方回应".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void manWithoutVipIsAskedToBecomeVipInsteadOfAsking() {
        Account asker = TestUsers.loggedIn(1), other = TestUsers.account(2);
        OthersInforActivity profile = profile(other);
        profile.findViewById(R.id.btn_say_hello).performClick();
        TestBackend.settle();
        // The dialog has a confirm button but no message field, so it is the VIP prompt rather
        // than the request form.
        DialogFragment dialog = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("TDialog");
        assertNotNull(dialog.getView().findViewById(R.id.btn_dialog_sure));
        assertNull(dialog.getView().findViewById(R.id.et_dialog_msg));
    }

    /** asker (a verified woman, or a man as given) sends a request with msg from other's profile. */
    private static void ask(Account asker, Account other, String msg) {
        // authRealPhoto is set before store, so the logged-in copy of the asker carries it.
        asker.profile.put("authRealPhoto", 1);
        TestUsers.store(asker);
        OthersInforActivity profile = profile(other);
        profile.findViewById(R.id.btn_say_hello).performClick();
        TestBackend.settle();
        DialogFragment dialog = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("TDialog");
        ((EditText) dialog.getView().findViewById(R.id.et_dialog_msg)).setText(msg);
        dialog.getView().findViewById(R.id.tv_dialog_sure).performClick();
    }

    /** The other user's profile, as the lists open it after the launcher fetched the global config, once its data is shown. */
    private static OthersInforActivity profile(Account other) {
        // The launcher is built only so that it fetches the global config; the profile is opened
        // only once that config is non-null.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.until(() -> Global.getGlobalConfig() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OthersInforActivity.class).putExtra("targeId", other.id);
        OthersInforActivity profile = Robolectric.buildActivity(OthersInforActivity.class, intent).setup().get();
        // Waiting for the nick means the profile's data has loaded and the hello button acts on
        // real data.
        Shown.waitFor(profile, other.nick);
        return profile;
    }

    /** me opens the friend notices (the "好友通知" system message opens them) and the request from asker. */
    private static ShenheInfoFriendActivity openRequest(Account me, Account asker) {
        // Storing me makes me the logged-in user for the notices screen.
        TestUsers.store(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendMessageManagerActivity.class);
        FriendMessageManagerActivity notices = Robolectric.buildActivity(FriendMessageManagerActivity.class, intent).setup().get();
        // Taps the row holding the asker's nick; the request screen it starts is then built by
        // TestBackend.next.
        Shown.row(Shown.waitFor(notices, asker.nick)).performClick();
        return TestBackend.next(notices);
    }
}
