/*
 * Robolectric tests that drive the profile screens through clicks and typed text, then check the
 * toasts the app shows and what the in-memory server's Account holds afterwards. Server-side
 * results are read straight from the Account's fields and its profile map, and uploaded files are
 * fetched back from the URL stored there. Each check that depends on an asynchronous request first
 * waits through TestBackend.until or TestBackend.settle, so it runs only once the awaited toast or
 * state has appeared.
 */
package com.sydatra.xlgapp.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.Switch;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.EditMyInfoActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.UserSignActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.WXActivity;
import com.sydatra.xlgapp.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;

/** My info, avatar and signature; my WeChat number and its paid view; the stored user follows the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void editAvatarInfoAndSignature() {
        // Permissions are granted before the screen is built, so they are already in place when
        // the avatar picker opens.
        Media.allowDevices();
        Account me = TestUsers.loggedIn(1);
        EditMyInfoActivity screen = Robolectric.buildActivity(EditMyInfoActivity.class).setup().get();
        screen.findViewById(R.id.rl_header).performClick();
        // The header tap leads into TakePhotoActivity; pickPhoto follows it, picks the cache file
        // through the album and hands the photo result back to the edit screen.
        Media.pickPhoto(screen, Media.file("head.jpg", "my face"));
        Media.toast("头像上传成功");
        // The server keeps the avatar as a URL under "userheads"; fetching it must give back
        // exactly the text written into head.jpg, which shows the file was uploaded as picked.
        assertEquals("my face", Media.served((String) me.profile.get("userheads")));

        screen.findViewById(R.id.tv_sign).performClick();
        // The signature row starts UserSignActivity, and TestBackend.next builds that started
        // activity.
        UserSignActivity sign = TestBackend.next(screen);
        ((EditText) sign.findViewById(R.id.et_sign)).setText("天天开心");
        sign.findViewById(R.id.tv_right).performClick();
        Media.toast("保存成功");
        // The sign screen's text is stored on the server under "personalized".
        assertEquals("天天开心", me.profile.get("personalized"));

        ((EditText) screen.findViewById(R.id.et_nick)).setText("新名字");
        ((EditText) screen.findViewById(R.id.et_height)).setText("175");
        // The screen finishes only after saving, so the wait on isFinishing comes before the
        // server checks.
        screen.findViewById(R.id.tv_right).performClick();
        TestBackend.until(screen::isFinishing);
        assertEquals("新名字", me.nick);
        // Account.num accepts either a number or its text form, so the height compares equal to
        // 175 whether the app sent it as a number or as "175".
        assertEquals(175, me.num("bodyHeight"));
    }

    /** A screen that changed the user has the main screen re-read it from the server; the WeChat page shows what the server holds. */
    @Test
    public void savedSignatureRefreshesTheStoredUser() {
        Account me = TestUsers.loggedIn(2);
        // MainActivity is set up and settled first, so it is already running when the sign screen
        // later reports a change.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.settle();
        // The WeChat number is changed only on the server, so the app can hold it only after
        // re-reading the user from the server.
        me.profile.put("wechatNum", "wx_set_on_another_phone");
        UserSignActivity sign = Robolectric.buildActivity(UserSignActivity.class).setup().get();
        ((EditText) sign.findViewById(R.id.et_sign)).setText("天天开心");
        sign.findViewById(R.id.tv_right).performClick();
        // This wait passes once the user kept by UserUtil carries the server-side WeChat number,
        // which can only arrive through that re-read.
        TestBackend.until(() -> "wx_set_on_another_phone".equals(UserUtil.getInstance().getMyUserInfo().getAppUser().getWechatNum()));
        WXActivity wx = Robolectric.buildActivity(WXActivity.class).setup().get();
        // WXActivity is built after the refresh and fills its field from the refreshed user.
        assertEquals("wx_set_on_another_phone", ((EditText) wx.findViewById(R.id.et_wx)).getText().toString());
    }

    @Test
    public void emptyNickIsNotSent() {
        Account me = TestUsers.loggedIn(2);
        // The nick is taken before the edit so the end of the test can prove that the server copy
        // did not change.
        String nick = me.nick;
        EditMyInfoActivity screen = Robolectric.buildActivity(EditMyInfoActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_nick)).setText(" ");
        // The nick is a single space, which is blank once trimmed.
        screen.findViewById(R.id.tv_right).performClick();
        // settle lets any request complete before the checks, so the unchanged server nick shows
        // that nothing was sent.
        TestBackend.settle();
        assertEquals("昵称不能为空哦", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(nick, me.nick);
    }

    @Test
    public void saveWechatAndOpenPaidView() {
        Account me = TestUsers.loggedIn(2);
        WXActivity screen = Robolectric.buildActivity(WXActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_wx)).setText("wx_lily");
        // Saving alone stores the number; the paid-view switch is tested separately below.
        screen.findViewById(R.id.btn_save).performClick();
        Media.toast("保存成功");
        assertEquals("wx_lily", me.profile.get("wechatNum"));

        ((Switch) screen.findViewById(R.id.switch_pay_btn)).setChecked(true);
        Media.toast("开启成功");
        // Turning the switch on after a saved number sets the server's wechatState from its
        // default 0 to 1.
        assertEquals(1, me.num("wechatState"));
    }

    @Test
    public void paidViewIsRefusedUntilANumberIsSaved() {
        Account me = TestUsers.loggedIn(2);
        WXActivity screen = Robolectric.buildActivity(WXActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_wx)).setText("typed but not saved");
        Switch pay = screen.findViewById(R.id.switch_pay_btn);
        pay.setChecked(true);
        // showedToast matches any toast shown so far, not just the latest one.
        TestBackend.until(() -> ShadowToast.showedToast("您还没有设置微信哦！"));
        assertFalse(pay.isChecked());
        assertEquals(0, me.num("wechatState"));
        // A new account has no "wechatNum" entry, and the refusal must leave it that way.
        assertNull(me.profile.get("wechatNum"));
    }
}
