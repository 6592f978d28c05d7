/*
 * Drives three purchase screens (diamond recharge from the gift box, the VIP screen and say-hello
 * counts) up to the order the server stores. Each test sets up a man through GiftSendTest.man and
 * opens a screen. It waits for the screen's packages or prices to load, picks one, and chooses a
 * pay method in the "TDialog" dialog. It then reads the user's single order back through
 * onlyOrder. Orders stay unpaid with the server's price in cents. The last test shows that an
 * order at a price other than the server's current one is not stored.
 */
package com.sydatra.xlgapp.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.BuySayHelloNumActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.pay.PayActivity;
import com.sydatra.xlgapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.Account;
import stubserver.GiftRoutes;

/**
 * Recharge diamonds, buy VIP, buy say-hello counts: the order is made on the server, the
 * payment SDKs can't complete here, so nothing is granted; the server's price list and state decide.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void rechargeDiamondsMakesAnOrderThatStaysUnpaid() {
        Account me = GiftSendTest.man(0, 1);
        GiftListActivity box = Robolectric.buildActivity(GiftListActivity.class, new Intent()).setup().get();
        RecyclerView packages = box.findViewById(R.id.recyclerview);
        // The gift box lists five recharge packages once the server's price list arrives; clicking
        // earlier would find no item at position 1.
        Ui.until(() -> Ui.count(packages) == 5);
        Ui.item(packages, 1).performClick();
        Ui.settle();
        View dialog = Ui.dialog(box);
        assertEquals("充值60钻石", Ui.text(dialog, R.id.tv_dialog_title));
        assertEquals("￥6.00", Ui.text(dialog, R.id.tv_dialog_price));
        dialog.findViewById(R.id.tv_pay_ali).performClick();

        // The pay choice starts PayActivity, which TestBackend.next builds from the box's started
        // intent; it finishes by itself and toasts the payment failure.
        PayActivity pay = TestBackend.next(box);
        Ui.until(pay::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = onlyOrder(me);
        assertEquals("2", order.get("type"));
        // Order prices are in cents: the dialog's ￥6.00 is stored as 600.
        assertEquals(600, order.get("price"));
        assertEquals(false, order.get("paid"));
        // An unpaid order grants no diamonds.
        assertEquals(0, me.num("diamondNum"));
    }

    @Test
    public void buyVipMakesAnOrderAndEvenAPaidCallbackGrantsNothingTheServerDoesntHold() {
        Account me = GiftSendTest.man(0, 1);
        ActivityController<VipNewActivity> vip = Robolectric.buildActivity(VipNewActivity.class, new Intent()).setup();
        // Waits for the loaded month price and member status before clicking, so the dialog is
        // built from the server's data.
        Ui.until(() -> "￥68.00".equals(Ui.text(vip.get().findViewById(android.R.id.content), R.id.tv_price30)));
        Ui.until(() -> "暂未开通会员".equals(Ui.text(vip.get().findViewById(android.R.id.content), R.id.tv_vip_time)));
        vip.get().findViewById(R.id.tv_price30).performClick();
        Ui.settle();
        Ui.dialog(vip.get()).findViewById(R.id.tv_pay_wx).performClick();
        // Built through a controller rather than TestBackend.next, so the test can later check
        // whether this pay screen has finished.
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class,
                org.robolectric.Shadows.shadowOf(vip.get()).getNextStartedActivity()).setup();
        // The order request runs asynchronously, so the test waits until the server holds an order
        // before reading it.
        Ui.until(() -> !GiftRoutes.of(TestBackend.get()).orders(me.id).isEmpty());
        Ui.settle();
        Map<String, Object> order = onlyOrder(me);
        assertEquals("1", order.get("type"));
        assertEquals("2", order.get("kind"));
        // 6800 cents matches the ￥68.00 shown on the 30-day price.
        assertEquals(6800, order.get("price"));
        assertEquals(false, order.get("paid"));
        // With no answer from WeChat yet, the pay screen stays open.
        assertFalse(pay.get().isFinishing());

        // the test alone delivers WeChat's "paid" answer; the screens re-read the server, which holds no payment
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).create().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        entry.onResp(paid);
        Ui.settle();
        assertTrue(pay.get().isFinishing());
        // Pausing and resuming makes the VIP screen reload. The server still reports no
        // membership, so the "paid" callback changed nothing there.
        vip.pause().resume();
        Ui.settle();
        assertEquals(1, me.num("vipState"));
        assertEquals("暂未开通会员", Ui.text(vip.get().findViewById(android.R.id.content), R.id.tv_vip_time));
    }

    @Test
    public void buySayHelloCountOrdersTheServersPackage() {
        Account me = GiftSendTest.man(0, 1);
        BuySayHelloNumActivity buy = Robolectric.buildActivity(BuySayHelloNumActivity.class, new Intent()).setup().get();
        RecyclerView packages = buy.findViewById(R.id.recyclerview);
        // The server supplies three say-hello packages. Position 2 is the 50-count one, as the
        // dialog title below confirms.
        Ui.until(() -> Ui.count(packages) == 3);
        Ui.item(packages, 2).findViewById(R.id.btn_buy).performClick();
        Ui.settle();
        assertEquals("购买打招呼次数50次", Ui.text(Ui.dialog(buy), R.id.tv_dialog_title));
        Ui.dialog(buy).findViewById(R.id.tv_pay_ali).performClick();
        PayActivity pay = TestBackend.next(buy);
        Ui.until(pay::isFinishing);
        Map<String, Object> order = onlyOrder(me);
        assertEquals("11", order.get("type"));
        // The stored price, 2500 cents, is the one the server's list gives that package.
        assertEquals(2500, order.get("price"));
        assertEquals(false, order.get("paid"));
    }

    @Test
    public void anOrderAtAnotherPriceThanTheServersIsRefused() {
        Account me = GiftSendTest.man(0, 1);
        VipNewActivity vip = Robolectric.buildActivity(VipNewActivity.class, new Intent()).setup().get();
        Ui.until(() -> "￥68.00".equals(Ui.text(vip.findViewById(android.R.id.content), R.id.tv_price30)));
        // The server's month price is raised after the screen already shows ￥68.00. The app
        // therefore orders at the old price, and the server must turn it down.
        TestBackend.get().state().prices.put("monthVip", 7800);
        try {
            vip.findViewById(R.id.tv_price30).performClick();
            Ui.settle();
            Ui.dialog(vip).findViewById(R.id.tv_pay_ali).performClick();
            PayActivity pay = TestBackend.next(vip);
            Ui.until(pay::isFinishing);
            // A refused order leaves no record, although the pay screen still finishes.
            assertTrue(GiftRoutes.of(TestBackend.get()).orders(me.id).isEmpty());
        } finally {
            // The price list lives in shared server state, so it is restored even when an
            // assertion fails, keeping other tests at 6800.
            TestBackend.get().state().prices.put("monthVip", 6800);
        }
    }

    /**
     * Fails unless the user has exactly one order, so a second order from a repeated request also
     * fails the calling test.
     */
    private static Map<String, Object> onlyOrder(Account me) {
        List<Map<String, Object>> orders = GiftRoutes.of(TestBackend.get()).orders(me.id);
        assertEquals(1, orders.size());
        return orders.get(0);
    }
}
