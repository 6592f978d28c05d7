/*
 * Walks registration and the registration-fee gate through the real screens, then checks the
 * server's account and the user the app stores. The full sign-up goes from the register form
 * through the avatar-and-basics screen to the friend-card screen, then into the main tabs to open
 * that card and comment on it. The fee tests make a paid account unpaid by putting registerPay
 * back to 0 on the server profile, then show that login, an unfinished payment and relaunches all
 * end on the fee screen. One test makes the config route throw and restores it in a finally block,
 * so later tests get a working route.
 */
package com.sydatra.xlgapp.account;

import static com.sydatra.xlgapp.account.Ui.accounts;
import static com.sydatra.xlgapp.account.Ui.click;
import static com.sydatra.xlgapp.account.Ui.text;
import static com.sydatra.xlgapp.account.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.CardByIdActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.RegisterPayActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.UserCardSetActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.denglu.LoginActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.zhuce.RegisterActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.zhuce.RegisterHeaderActivity;
import com.sydatra.xlgapp.pay.PayActivity;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Objects;

import stubserver.Account;
import stubserver.DynamicRoutes;

/** Register, the registration fee, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** Phone + password + SMS code, then avatar and basics, then the friend card: the account exists, is logged in and has that card. */
    @Test
    public void womanRegistersAndLandsOnMain() throws Exception {
        String phone = TestUsers.phone();
        // substring(7) keeps the last four of the eleven digits, so "13900004217" gives the nick
        // "新人4217".
        String nick = "新人" + phone.substring(7);
        RegisterActivity register = Ui.open(Ui.chooser(), R.id.tv_register_btn);
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_pwd, "abc123");
        // The previous register code is kept so the wait below ends only when this tap produced a
        // new one, not on a code left by an earlier test.
        String before = accounts().lastCode("register");
        click(register, R.id.tv_send_code);
        TestBackend.until(() -> !Objects.equals(before, accounts().lastCode("register")));
        type(register, R.id.et_code, accounts().lastCode("register"));
        RegisterHeaderActivity header = Ui.open(register, R.id.ll_confirm);

        type(header, R.id.et_username, nick);
        click(header, R.id.iv_head);
        File photo = File.createTempFile("head", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        Intent taken = shadowOf(header).getNextStartedActivityForResult().intent;
        // The avatar comes back as the "path" extra of the result the header screen asked for,
        // pointing at the small temporary file written above.
        shadowOf(header).receiveResult(taken, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        click(header, R.id.ll_gril_sex);
        click(header, R.id.tv_brithday);
        Ui.pickFirst();
        click(header, R.id.tv_adress);
        Ui.pickFirst();
        type(header, R.id.tv_wechart_num, "wx_" + phone);
        // The upload URL under REGISTER_HEADER_URL appears once the avatar upload is done; the
        // test waits for it before pressing next, so the later userheads check sees the uploaded
        // path.
        TestBackend.until(() -> !TextUtils.isEmpty(SharePrefenceUtils.getString(header, "REGISTER_HEADER_URL")));
        click(header, R.id.ll_next);
        // Next opens a two-button dialog, and confirming it is what leads on to the friend-card
        // screen.
        Ui.confirmDialog();
        UserCardSetActivity card = TestBackend.next(header);

        // The card lists fill from the server, so the test waits until the first list has rows
        // before clicking into any of them.
        TestBackend.until(() -> ((RecyclerView) card.findViewById(R.id.rv_my_type)).getChildCount() > 0);
        clickItem(card, R.id.rv_my_type, 0, R.id.ll_user_type);
        clickItem(card, R.id.rv_like_type, 1, R.id.ll_user_type);
        // One choice is made in each list, at child index 0, 1 and 2; the skill list's rows use
        // their own clickable view id.
        clickItem(card, R.id.rv_jineng, 2, R.id.rl_item_jineng);
        click(card, R.id.ll_register);
        TestBackend.until(card::isFinishing);

        Intent toMain = shadowOf(card).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Reading the account back by phone from the server state proves it was created, and it
        // must carry the nick, sex 2, the WeChat id and the uploaded avatar path from the header
        // screen.
        Account a = TestBackend.get().state().accountByPhone(phone);
        assertEquals(nick, a.nick);
        assertEquals(2, a.sex);
        assertEquals("wx_" + phone, a.profile.get("wechatNum"));
        assertTrue(a.profile.get("userheads").toString().contains("/upload/loveicon/"));
        assertEquals(a.token, UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());

        // the friend-card step's choices are her card (我的 → 名片), and it takes a comment
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).check(5);
        TestBackend.until(Duration.ofMillis(50), () -> nick.equals(text(main, R.id.tv_user_name)));
        CardByIdActivity mine = Ui.open(main, R.id.cl_mingpian);
        // The card tag on the screen must equal the myType held in the server profile.
        TestBackend.until(() -> a.profile.get("myType").equals(text(mine, R.id.tv_card_tag)));
        type(mine, R.id.et_content, "你好呀");
        click(mine, R.id.btn_send);
        // One comment on the card proves the send reached the server exactly once.
        TestBackend.until(() -> DynamicRoutes.comments(DynamicRoutes.card(a)).size() == 1);
    }

    /** A man who hasn't paid the fee lands on the fee screen; the payment can't complete, so the gate stays, also at the next start. */
    @Test
    public void unpaidRegistrationFeeKeepsTheGate() {
        Account a = TestUsers.account(1);
        // TestUsers.account marks each account paid, so the gate is reopened by putting 0 back on
        // the server profile before login.
        a.profile.put("registerPay", 0);
        LoginActivity login = Ui.open(Ui.chooser(), R.id.tv_login_btn);
        Ui.form(login, R.id.ll_confirm, R.id.et_phone, a.phone, R.id.et_pwd, "123456");
        TestBackend.until(login::isFinishing);
        RegisterPayActivity fee = TestBackend.next(login);
        TestBackend.until(() -> Ui.text(fee, R.id.tv_price_register).startsWith("99元"));
        // the customer service's message (lv2/kefu/getCustom) comes over the IM's connection: the badge counts it
        TestBackend.until(Duration.ofSeconds(1), () -> "1".equals(Ui.text(fee, R.id.tv_omit)));

        click(fee, R.id.btn_pay);
        Fragment dialog = fee.getSupportFragmentManager().findFragmentByTag("TDialog");
        // The dialog shows ￥99.00 while the order intent carries "9900", the same amount counted
        // in hundredths.
        assertEquals("￥99.00", ((TextView) dialog.getView().findViewById(R.id.tv_dialog_price)).getText().toString());
        dialog.getView().findViewById(R.id.tv_pay_ali).performClick();
        Intent order = shadowOf(fee).getNextStartedActivity();
        assertEquals("8", order.getStringExtra("type"));
        assertEquals("9900", order.getStringExtra("price"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, order).setup().get();
        // Nothing completes the payment after the pay screen starts; the asserts below check that
        // nothing moved on either side.
        TestBackend.settle();

        assertTrue(TestBackend.get().requests().stream().anyMatch(r -> r.path().equals("lv2/kefu/getCustom")));
        // registerPay stays 0 on the server and in the stored user, the fee screen stays open, and
        // it started no further screen.
        assertEquals(0, a.num("registerPay"));
        assertEquals(0, UserUtil.getInstance().getMyUserInfo().getAppUser().getRegisterPay());
        assertFalse(fee.isFinishing());
        assertNull(shadowOf(fee).getNextStartedActivity());
        pay.finish();

        // reopening the app brings him back to the fee screen, not to the tabs
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Relaunching with the stored unpaid user makes MainActivity finish itself and start the
        // fee screen instead of the tabs.
        TestBackend.until(again::isFinishing);
        assertEquals(RegisterPayActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** The stored config gates an unpaid man's relaunch before any tab is built, also when the config route fails. */
    @Test
    public void relaunchWithTheConfigRouteDownStillGoesToTheFeeScreen() {
        Account a = TestUsers.account(1);
        a.profile.put("registerPay", 0);
        // Storing the unpaid user makes the launches below start as him rather than from the
        // chooser.
        TestUsers.store(a);
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first launch runs while the config route still works, so the app can fetch and keep
        // the config before the route is broken.
        TestBackend.until(first::isFinishing);
        // From here globalConfig/get throws on the backend, so a relaunch that depended on a fresh
        // answer would get none.
        TestBackend.get().route("globalConfig/get", req -> {
            throw new IllegalStateException("配置接口出错");
        });
        try {
            // The checks run right after setup with no wait, so the gate has to act during
            // startup, before any fragment is added.
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(again.isFinishing());
            assertTrue(again.getSupportFragmentManager().getFragments().isEmpty());
            assertEquals(RegisterPayActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
            // settle runs the failing config call inside the try, before the finally puts the
            // normal route back.
            TestBackend.settle();
        } finally {
            // The restored route answers with the backend state's config again, so later tests
            // find it working.
            TestBackend.get().route("globalConfig/get", req -> TestBackend.get().state().config);
        }
    }

    /**
     * Clicks the view with the given id inside the row at a child index of the list, then settles;
     * getChildAt counts rows laid out on screen, which equals the adapter position only while the
     * list sits at its top.
     */
    private static void clickItem(Activity a, int list, int position, int id) {
        RecyclerView rv = a.findViewById(list);
        View item = rv.getChildAt(position);
        item.findViewById(id).performClick();
        TestBackend.settle();
    }
}
