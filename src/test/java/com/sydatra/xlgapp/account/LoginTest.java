/*
 * Drives the login, forgotten-password and register screens against the backend, each test
 * starting from the login chooser that Ui.chooser opens on a fresh launch. Accounts come from
 * TestUsers with the password "123456", so the wrong-password case types "wrong1". SMS codes are
 * read back through AccountRoutes, and each TestBackend.until waits for something the app only
 * shows once the server has answered. Every test checks both what the user sees and what the
 * server holds.
 */
package com.sydatra.xlgapp.account;

import static com.sydatra.xlgapp.account.Ui.accounts;
import static com.sydatra.xlgapp.account.Ui.click;
import static com.sydatra.xlgapp.account.Ui.text;
import static com.sydatra.xlgapp.account.Ui.type;
import static com.sydatra.xlgapp.account.Ui.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.UpdatePWDCodeActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.denglu.ForgetPwdPhoneActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.denglu.LoginActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.denglu.UpdateNewPWDActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.zhuce.RegisterActivity;
import com.sydatra.xlgapp.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Objects;

import stubserver.Account;

/** Log in, forgotten password, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** A known account on a new device gets 407, asks for an SMS code and logs in with it. */
    @Test
    public void unknownDeviceLogsInWithSmsCode() {
        Account a = TestUsers.account(1);
        // Giving the account a second device id means it already has a device other than this one,
        // which is the case the test expects to end in 407.
        accounts().devices(a).add("another-phone");
        LoginActivity login = Ui.open(Ui.chooser(), R.id.tv_login_btn);
        Ui.form(login, R.id.ll_confirm, R.id.et_phone, a.phone, R.id.et_pwd, "123456");
        TestBackend.until(() -> login.findViewById(R.id.rl_code_send).getVisibility() == View.VISIBLE);
        assertEquals("非常用设备", text(login, R.id.tv_denglu_tag));

        // The old code is kept because lastCode may still hold a login code from an earlier test;
        // waiting until it differs proves this tap sent a new one.
        String before = accounts().lastCode("login");
        click(login, R.id.tv_send_code);
        TestBackend.until(() -> !Objects.equals(before, accounts().lastCode("login")));
        type(login, R.id.et_code, accounts().lastCode("login"));
        click(login, R.id.ll_confirm);
        TestBackend.until(login::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(a.token, UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        // Two devices means the server added this device next to "another-phone" once the SMS
        // login passed.
        assertTrue(accounts().devices(a).size() == 2);
    }

    /** The forgotten password is replaced after an SMS code; the new one is stored and logs in. */
    @Test
    public void forgottenPasswordIsReplacedWithSmsCode() {
        Account a = TestUsers.account(2);
        LoginActivity login = Ui.open(Ui.chooser(), R.id.tv_login_btn);
        ForgetPwdPhoneActivity phone = Ui.open(login, R.id.tv_forgetpwd);
        type(phone, R.id.et_phone, a.phone);
        UpdatePWDCodeActivity code = Ui.open(phone, R.id.ll_confirm);
        assertEquals("+86   " + a.phone, text(code, R.id.tv_phone));
        // The code box is a composite view, so typeCode fills its first child; no send tap is
        // needed, since a modify code already exists when this screen opens.
        typeCode(code, R.id.et_code, accounts().lastCode("modify"));
        UpdateNewPWDActivity newPwd = Ui.open(code, R.id.ll_confirm);
        type(newPwd, R.id.et_pwd, "abc789");
        MainActivity main = Ui.open(newPwd, R.id.ll_confirm);

        // The password is read from the server's account object, so the change went through the
        // API, not just into the form.
        assertEquals("abc789", a.password);
        assertEquals(a.token, UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        assertFalse(main.isFinishing());
    }

    /** Malformed or empty fields stop on the screen: nothing reaches the server. */
    @Test
    public void fieldsAreCheckedBeforeAnyCall() {
        LoginActivity login = Ui.open(Ui.chooser(), R.id.tv_login_btn);
        // Clearing the log after the chooser and login screen are open keeps their startup calls
        // out of the final isEmpty check.
        TestBackend.get().clearRequests();
        // "12345" has five digits, while TestUsers.phone yields eleven (counter 4217 gives
        // "13900004217"), so the phone check fails first.
        type(login, R.id.et_phone, "12345");
        click(login, R.id.ll_confirm);
        assertEquals("请填写正确的手机号", Ui.toast());
        // With a valid phone, the two-character password "12" is below the six the toast asks for.
        Ui.form(login, R.id.ll_confirm, R.id.et_phone, TestUsers.phone(), R.id.et_pwd, "12");
        assertEquals("请填写6-20位数字和字母组合密码", Ui.toast());

        RegisterActivity register = Ui.open(login, R.id.tv_register);
        Ui.form(register, R.id.ll_confirm, R.id.et_phone, TestUsers.phone(), R.id.et_pwd, "abc123");
        assertEquals("请输入验证码", Ui.toast());
        assertTrue(TestBackend.get().requests().isEmpty());
    }

    /** The server's refusals reach the user: a wrong password, a wrong SMS code, a phone already registered. */
    @Test
    public void serverRefusalsAreShown() {
        Account a = TestUsers.account(2);
        LoginActivity login = Ui.open(Ui.chooser(), R.id.tv_login_btn);
        Ui.form(login, R.id.ll_confirm, R.id.et_phone, a.phone, R.id.et_pwd, "wrong1");
        TestBackend.until(() -> "密码错误".equals(Ui.toast()));

        RegisterActivity register = Ui.open(login, R.id.tv_register);
        // Submitting with the send-code view fills a fresh phone and a valid password and asks for
        // a register code, so the server, not the form, refuses "000000".
        Ui.form(register, R.id.tv_send_code, R.id.et_phone, TestUsers.phone(), R.id.et_pwd, "abc123");
        type(register, R.id.et_code, "000000");
        click(register, R.id.ll_confirm);
        TestBackend.until(() -> "验证码错误".equals(Ui.toast()));

        // Only the phone and code change here; the phone belongs to the existing account, so the
        // server answers with the already-registered refusal.
        Ui.form(register, R.id.ll_confirm, R.id.et_phone, a.phone, R.id.et_code, accounts().lastCode("register"));
        TestBackend.until(() -> "该手机号已注册".equals(Ui.toast()));
        assertFalse(register.isFinishing());
    }
}
