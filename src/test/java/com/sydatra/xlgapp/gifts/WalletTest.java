/*
 * Runs the wallet flows through the screens. A woman exchanges a received gift into cash balance
 * and sees it as income. A man browses his sent gifts and diamond ledger and exchanges diamonds
 * into balance. A withdrawal takes balance plus a fee, and a refund is filed from the feedback
 * screen. Setup writes accounts directly (profile fields, TestUsers.store) or calls the server as
 * another user through Ui.post. Each screen is then opened from its parent with TestBackend.next.
 * Results are checked both on the screens and in the server's records, through GiftRoutes and
 * Account.num.
 */
package com.sydatra.xlgapp.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.activity.ssettings.FeedbackActivity;
import com.sydatra.xlgapp.alluis.activity.ssettings.ReFounActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.MoneyPackageActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.CashActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.DiaManagerActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.IncomDetailsActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.MygiftListActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.SendGiftListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.Account;
import stubserver.GiftRoutes;

/** My gifts, exchange, income and diamond ledger; withdraw cash; ask for a refund. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void receivedGiftIsExchangedIntoBalanceAndShownAsIncome() {
        // TestUsers.store(her) runs after the man is set up and the gift is sent, so the screens
        // opened below act for her.
        Account her = TestUsers.account(2);
        sendGift(GiftSendTest.man(200, 1), her, "3");
        TestUsers.store(her);
        GiftListActivity box = Robolectric.buildActivity(GiftListActivity.class, new Intent()).setup().get();
        box.findViewById(R.id.tv_my_gift).performClick();
        MygiftListActivity mine = TestBackend.next(box);
        RecyclerView gifts = mine.findViewById(R.id.recyclerview);
        // One gift received means one row; its checkbox is set directly rather than clicked.
        Ui.until(() -> Ui.count(gifts) == 1);
        ((CheckBox) Ui.item(gifts, 0).findViewById(R.id.cb_select)).setChecked(true);
        mine.findViewById(R.id.btn_duihuan).performClick();
        Ui.settle();
        View dialog = Ui.dialog(mine);
        // Gift 3 is worth 10 yuan to the receiver, which becomes her balance below.
        assertEquals("价值：10元", Ui.text(dialog, R.id.tv_gift_price));
        dialog.findViewById(R.id.btn_dialog_sure).performClick();
        Ui.until(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, her.num("balance"));
        // The exchanged gift disappears from the open list without reopening it.
        assertEquals(0, Ui.count(gifts));

        box.findViewById(R.id.tv_income).performClick();
        IncomDetailsActivity income = TestBackend.next(box);
        RecyclerView rows = income.findViewById(R.id.recyclerview);
        Ui.until(() -> Ui.count(rows) == 1);
        // The income list shows the same exchange as one row of +10 yuan.
        assertEquals("兑换礼物香水", Ui.text(Ui.item(rows, 0), R.id.tv_income_content));
        assertEquals("+10元", Ui.text(Ui.item(rows, 0), R.id.tv_income_money));
    }

    @Test
    public void giverSeesSentGiftsAndDiamondLedgerAndExchangesOnlyWhatHeHas() {
        Account me = GiftSendTest.man(200, 1);
        sendGift(me, TestUsers.account(2), "3");
        GiftListActivity box = Robolectric.buildActivity(GiftListActivity.class, new Intent()).setup().get();
        // The cash-out area stays hidden in his gift box.
        assertEquals(View.GONE, box.findViewById(R.id.rl_cash_layout).getVisibility());
        box.findViewById(R.id.tv_send_gift).performClick();
        SendGiftListActivity sent = TestBackend.next(box);
        RecyclerView gifts = sent.findViewById(R.id.recyclerview);
        Ui.until(() -> Ui.count(gifts) == 1);
        assertEquals("香水", Ui.text(Ui.item(gifts, 0), R.id.tv_send_gift_name));

        MoneyPackageActivity wallet = Robolectric.buildActivity(MoneyPackageActivity.class, new Intent()).setup().get();
        wallet.findViewById(R.id.ll_dia_manager).performClick();
        DiaManagerActivity ledger = TestBackend.next(wallet);
        RecyclerView rows = ledger.findViewById(R.id.recyclerview);
        Ui.until(() -> Ui.count(rows) == 1);
        // Sending gift 3 cost him 100 diamonds, leaving 100 of his 200 for the exchange steps
        // below.
        assertEquals("-100钻石", Ui.text(Ui.item(rows, 0), R.id.tv_income_money));
        Ui.settle();
        // Opens the exchange dialog that exchange() fills in; the settle before it lets the ledger
        // finish loading.
        ledger.findViewById(R.id.ll_duihuan).performClick();
        Ui.settle();
        // Three amounts in turn. 15 fails the multiple-of-10 check at once, 200 is more than his
        // 100 diamonds, and 50 succeeds.
        exchange(ledger, "15");
        assertEquals("只能输入10的整数倍哦", ShadowToast.getTextOfLatestToast());
        exchange(ledger, "200");
        Ui.until(() -> "钻石余额不足".equals(ShadowToast.getTextOfLatestToast()));
        exchange(ledger, "50");
        Ui.until(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exchanging 50 leaves 50 diamonds, and at 10 diamonds per yuan adds 5 to his balance.
        assertEquals(50, me.num("diamondNum"));
        assertEquals(5, me.num("balance"));
    }

    @Test
    public void withdrawCashTakesTheBalanceAndTheFee() {
        Account her = TestUsers.account(2);
        // A balance of 200 is set straight on the profile; the screen shows it as the amount still
        // withdrawable.
        her.profile.put("balance", 200);
        TestUsers.store(her);
        GiftListActivity box = Robolectric.buildActivity(GiftListActivity.class, new Intent()).setup().get();
        box.findViewById(R.id.btn_cash).performClick();
        CashActivity cash = TestBackend.next(box);
        Ui.until(() -> Ui.text(cash.findViewById(android.R.id.content), R.id.tv_tixian_bili).contains("还可以提现200元"));
        fill(cash, R.id.tv_name, "李四");
        fill(cash, R.id.tv_aliNum, "lisi@example.com");
        cash.findViewById(R.id.btn_cash).performClick();
        Ui.settle();
        // Name and account are filled but the amount is empty, so the screen only prompts for it.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

        // 30000000000 is larger than any int. The screen rejects it without a withdrawal being
        // recorded, as the empty cash list shows.
        fill(cash, R.id.tv_cash_num, "30000000000");
        cash.findViewById(R.id.btn_cash).performClick();
        Ui.settle();
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        assertTrue(GiftRoutes.of(TestBackend.get()).cashes(her.id).isEmpty());

        // 300 exceeds the 200 balance. The refusal comes in a dialog that is dismissed before the
        // next try, so Ui.dialog finds the new one.
        fill(cash, R.id.tv_cash_num, "300");
        confirmCash(cash);
        assertEquals("余额不足", Ui.text(Ui.dialog(cash), R.id.tv_dialog_content));
        Ui.dialog(cash).findViewById(R.id.tv_dialog_sure).performClick();
        Ui.settle();

        fill(cash, R.id.tv_cash_num, "150");
        cash.findViewById(R.id.btn_cash).performClick();
        Ui.settle();
        // 150 with the fee deducted arrives as 120; the fee of 30 is stored with the withdrawal
        // below.
        assertEquals("扣除手续费后到账120元", Ui.text(Ui.dialog(cash), R.id.tv_cash_money));
        Ui.dialog(cash).findViewById(R.id.btn_dialog_sure).performClick();
        Ui.settle();
        assertEquals("提现成功，现金在3-7个工作日内到账", Ui.text(Ui.dialog(cash), R.id.tv_dialog_content));
        // The whole 150, fee included, leaves the 200 balance, so 50 remains.
        assertEquals(50, her.num("balance"));
        Map<String, Object> drawn = GiftRoutes.of(TestBackend.get()).cashes(her.id).get(0);
        assertEquals(30, drawn.get("fee"));
        assertEquals("lisi@example.com", drawn.get("account"));
    }

    @Test
    public void refundRequestFromFeedbackReachesTheServer() {
        Account me = TestUsers.loggedIn(1);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, new Intent()).setup().get();
        feedback.findViewById(R.id.tv_right).performClick();
        ReFounActivity refund = TestBackend.next(feedback);
        fill(refund, R.id.et_money, "68");
        fill(refund, R.id.et_name, "张三");
        fill(refund, R.id.et_account, "zhangsan@example.com");
        refund.findViewById(R.id.btn_submit).performClick();
        Ui.settle();
        // Everything but the reason is filled, so the form stops at the missing reason and the
        // server holds no request.
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        assertTrue(GiftRoutes.of(TestBackend.get()).refunds(me.id).isEmpty());

        fill(refund, R.id.et_content, "误购了月会员");
        refund.findViewById(R.id.btn_submit).performClick();
        // Waits until the server holds the request, then settles so the confirmation dialog is
        // shown.
        Ui.until(() -> !GiftRoutes.of(TestBackend.get()).refunds(me.id).isEmpty());
        Ui.settle();
        assertEquals("退款申请已提交，我们会尽快处理", Ui.text(Ui.dialog(refund), R.id.tv_dialog_content));
        Map<String, Object> asked = GiftRoutes.of(TestBackend.get()).refunds(me.id).get(0);
        assertEquals("1", asked.get("type"));
        // The amount is kept as the entered text "68", not as a number.
        assertEquals("68", asked.get("money"));
        assertEquals("误购了月会员", asked.get("backContent"));
    }

    /** He sends her the gift (his own call to the server). */
    private static void sendGift(Account he, Account her, String giftId) {
        // A form call made as him, with his own id and token, without going through the app's
        // screens.
        Ui.post("gift/buy", "giftId=" + giftId + "&targetId=" + her.id + "&userId=" + he.id + "&token=" + he.token + "&sign=x");
    }

    private static void exchange(DiaManagerActivity ledger, String diamonds) {
        // Fetches the dialog the ledger already shows. Each of the three calls relies on that
        // dialog staying open after a refused amount, or Ui.dialog fails.
        View dialog = Ui.dialog(ledger);
        ((EditText) dialog.findViewById(R.id.et_user_shenqing)).setText(diamonds);
        dialog.findViewById(R.id.tv_commit).performClick();
        Ui.settle();
    }

    /**
     * Two steps: the button opens a confirmation dialog, and its sure button sends the withdrawal.
     */
    private static void confirmCash(CashActivity cash) {
        cash.findViewById(R.id.btn_cash).performClick();
        Ui.settle();
        Ui.dialog(cash).findViewById(R.id.btn_dialog_sure).performClick();
        Ui.settle();
    }

    private static void fill(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
