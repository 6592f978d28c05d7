/*
 * Covers what a logged-in user does from the settings screen, plus tourist browsing, against the
 * backend. Most tests create an account with TestUsers, store it as the app's user and build
 * UserSettingActivity directly through settings(), then reach a sub-screen by clicking its row.
 * Each result is checked on both sides: the toast or next screen in the app, and the password,
 * flags, account or feedback list on the server. Logout, an expired token and account deletion
 * each end with no stored user in UserUtil.
 */
package com.sydatra.xlgapp.account;

import static com.sydatra.xlgapp.account.Ui.accounts;
import static com.sydatra.xlgapp.account.Ui.click;
import static com.sydatra.xlgapp.account.Ui.text;
import static com.sydatra.xlgapp.account.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.WebViewActivity;
import com.sydatra.xlgapp.alluis.activity.ssettings.AboutWeActivity;
import com.sydatra.xlgapp.alluis.activity.ssettings.CancellationActivity;
import com.sydatra.xlgapp.alluis.activity.ssettings.FeedbackActivity;
import com.sydatra.xlgapp.alluis.activity.ssettings.SystemStingActivity;
import com.sydatra.xlgapp.alluis.activity.ssettings.UpdatePasswordActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.RegisterPayActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.UserSettingActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.denglu.LoginActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.tourist.TouristSelectSexActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.tourist.TourstListActivity;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import stubserver.Account;

/** Tourist, log out, delete the account, password and settings, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The settings screen, as "我的" opens it, for a logged-in man. */
    private static UserSettingActivity settings(Account a) {
        // Storing first means the screen is built with this account as the logged-in user.
        TestUsers.store(a);
        return Robolectric.buildActivity(UserSettingActivity.class).setup().get();
    }

    /** A tourist who says he is a man browses the women, newest first (not the men, not the customer service). */
    @Test
    public void touristBrowsesTheOtherSex() {
        // The woman is created after the man, so she is the newest account and is expected in the
        // first row.
        Account man = TestUsers.account(1);
        Account woman = TestUsers.account(2);
        TouristSelectSexActivity sex = Ui.open(Ui.chooser(), R.id.rl_tourist_btn);
        click(sex, R.id.ll_boy_sex);
        TourstListActivity list = Ui.open(sex, R.id.ll_next);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // The list loads from the server, so rows are read only once it has some.
        TestBackend.until(() -> rv.getChildCount() > 0);
        assertEquals(woman.nick, text(rv.getChildAt(0), R.id.tv_name));
        // Every row is checked against the man's nick and the two service account names, none of
        // which may appear.
        for (int i = 0; i < rv.getChildCount(); i++)
            assertTrue(List.of(man.nick, "官方客服", "私人助理小美").stream().noneMatch(text(rv.getChildAt(i), R.id.tv_name)::equals));
    }

    /** Log out from the settings: the stored user is gone; on the login screen that opens, the next user logs in. */
    @Test
    public void logOutClearsTheUser() {
        Ui.chooser();
        // Launching through the chooser and waiting until Global holds a config means the app has
        // fetched it before the settings screen is built on its own.
        TestBackend.until(() -> Global.getGlobalConfig() != null);
        UserSettingActivity settings = settings(TestUsers.account(1));
        click(settings, R.id.ll_loginout);
        Ui.confirmDialog();
        // The stored user is gone right after the confirm, without a wait, and the app then moves
        // on to the login screen.
        assertNull(UserUtil.getInstance().getMyUserInfo());
        LoginActivity login = TestBackend.next(settings);

        // A second, unpaid account shows that login after a logout still routes by the new user's
        // own state, here to the fee screen.
        Account unpaid = TestUsers.account(1);
        unpaid.profile.put("registerPay", 0);
        Ui.form(login, R.id.ll_confirm, R.id.et_phone, unpaid.phone, R.id.et_pwd, "123456");
        TestBackend.until(login::isFinishing);
        assertEquals(RegisterPayActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** A token the server no longer knows (402) logs the user out on any call. */
    @Test
    public void expiredTokenLogsOut() {
        Account a = TestUsers.account(1);
        UserSettingActivity settings = settings(a);
        // A new token on the server leaves the app holding the old one, so the next authenticated
        // call is refused.
        TestBackend.get().state().issueToken(a);
        UpdatePasswordActivity update = Ui.open(settings, R.id.cl_modify_pwd);
        Ui.form(update, R.id.tv_right, R.id.et_old_pwd, "123456", R.id.et_pwd, "abc123", R.id.et_pwd_agin, "abc123");
        // The password change is the call that meets the stale token; the wait ends when the app
        // has dropped its stored user.
        TestBackend.until(() -> UserUtil.getInstance().getMyUserInfo() == null);
        assertTrue(Ui.toasted("token已失效，请重新登录"));
        // The server password is still the original, so the refused call changed nothing.
        assertEquals("123456", a.password);
    }

    /** The account is deleted with its password and can't log in any more. */
    @Test
    public void deletedAccountCannotLogIn() {
        Account a = TestUsers.account(1);
        CancellationActivity cancel = Ui.open(settings(a), R.id.cl_cancel_phone);
        Ui.form(cancel, R.id.tv_right, R.id.et_pwd, "123456", R.id.et_pwd_agin, "123456");
        Ui.confirmDialog();
        TestBackend.until(cancel::isFinishing);
        assertNull(UserUtil.getInstance().getMyUserInfo());
        // The server no longer finds the phone, so the account itself is deleted, not only the
        // local user.
        assertNull(TestBackend.get().state().accountByPhone(a.phone));

        // Deletion leads back to the chooser, whose terms box is ticked again before the login
        // button is used.
        LoginActivity login = Ui.open(Ui.agree(TestBackend.next(cancel)), R.id.tv_login_btn);
        Ui.form(login, R.id.ll_confirm, R.id.et_phone, a.phone, R.id.et_pwd, "123456");
        TestBackend.until(() -> "该手机号未注册".equals(Ui.toast()));
    }

    /** Change the password: the new one is the server's. */
    @Test
    public void changePassword() {
        Account a = TestUsers.account(2);
        UpdatePasswordActivity update = Ui.open(settings(a), R.id.cl_modify_pwd);
        Ui.form(update, R.id.tv_right, R.id.et_old_pwd, "123456", R.id.et_pwd, "new456", R.id.et_pwd_agin, "new456");
        // The wait ends when the screen closes after the change; the server account then holds
        // "new456".
        TestBackend.until(update::isFinishing);
        assertEquals("密码修改成功", Ui.toast());
        assertEquals("new456", a.password);
    }

    /** Invisible mode on the server, clear the cache, the about page and its agreement. */
    @Test
    public void settingsHideClearCacheAbout() {
        Account a = TestUsers.account(2);
        UserSettingActivity settings = settings(a);
        SystemStingActivity system = Ui.open(settings, R.id.cl_message);
        click(system, R.id.switch_hide);
        // The switch must set the hide flag to 1 on the server account before the toast is read.
        TestBackend.until(() -> a.num("hide") == 1);
        assertEquals("已开启隐身模式", Ui.toast());

        click(settings, R.id.cl_clear);
        // The toast is read right after the click, with no wait on the backend.
        assertEquals("清除成功", Ui.toast());

        AboutWeActivity about = Ui.open(settings, R.id.cl_about);
        assertTrue(text(about, R.id.tv_version).startsWith("v"));
        click(about, R.id.ll_xieyi);
        // The agreement link opens the in-app web view screen.
        assertEquals(WebViewActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    /** Feedback with a picture reaches the server; the app goes back to the main screen. */
    @Test
    public void feedbackWithPicture() throws Exception {
        Account a = TestUsers.account(1);
        FeedbackActivity feedback = Ui.open(settings(a), R.id.cl_proposal);
        type(feedback, R.id.tv_content, "希望多一些活动");
        GridView grid = feedback.findViewById(R.id.gv_image);
        // The first grid cell opens the picture picker, whose result below hands back the
        // temporary file's path under the "path" extra.
        grid.getChildAt(0).performClick();
        File photo = File.createTempFile("feedback", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        click(feedback, R.id.btn_submit);
        TestBackend.until(feedback::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        List<Map<String, Object>> all = accounts().feedbacks();
        // The newest feedback is the list's last entry, so this reads what the submit just added,
        // with the sender's id and the uploaded image path.
        Map<String, Object> last = all.get(all.size() - 1);
        assertEquals("希望多一些活动", last.get("content"));
        assertEquals(a.id, last.get("initiatorId"));
        assertTrue(last.get("image1").toString().contains("/upload/loveicon/"));
    }
}
