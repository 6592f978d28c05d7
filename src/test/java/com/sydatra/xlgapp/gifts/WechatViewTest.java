/*
 * Checks viewing a woman's WeChat number from her profile. Each test sets her WeChat fields on
 * account 2 and sets up a man with a given diamond count. It then opens her profile through
 * lookAt, which calls WXUtils.showWXDialog with prices fetched from the server by prices(). The
 * outcome shows either in the app's "TDialog" dialog or in a plain dialog whose text message()
 * reads.
 */
package com.sydatra.xlgapp.gifts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.utils.PriceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.WXUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Account;

/**
 * See someone's WeChat on her profile (btn_look_wx -> WXUtils.showWXDialog with the server's
 * prices): 407 -> pay diamonds, 405 -> top up, 403 none set, 406 not allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatViewTest {

    @Test
    public void payingDiamondsShowsHerWechatOnce() {
        Account her = woman("wx_her_01", 1);
        Account me = GiftSendTest.man(120, 1);
        OthersInforActivity profile = lookAt(her);
        // With 120 diamonds the first dialog asks for the 100-diamond fee; its left button pays
        // it.
        assertEquals("查看微信需支付100钻石", Ui.text(Ui.dialog(profile), R.id.tv_dialog_title));
        Ui.dialog(profile).findViewById(R.id.btn_dialog_left).performClick();
        Ui.settle();
        assertEquals("wx_her_01", message());
        // 120 less 100 leaves him 20, and the 100 goes to her.
        assertEquals(20, me.num("diamondNum"));
        assertEquals(100, her.num("diamondNum"));

        // Clears recorded dialogs so message() reads only the second answer, which shows the
        // number again without a second charge.
        ShadowDialog.reset();
        WXUtils.showWXDialog(profile, her.id, prices());
        Ui.settle();
        assertEquals("wx_her_01", message());
        assertEquals(20, me.num("diamondNum"));
    }

    @Test
    public void tooFewDiamondsLeadsToTheGiftBox() {
        Account her = woman("wx_her_02", 1);
        Account me = GiftSendTest.man(30, 1);
        OthersInforActivity profile = lookAt(her);
        Ui.dialog(profile).findViewById(R.id.btn_dialog_left).performClick();
        Ui.settle();
        // 30 is short of the 100 fee, so nothing is charged and a top-up is offered.
        assertEquals("您的钻石余额不足，是否去充值钻石", message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button opens the gift box, where diamonds are recharged.
        assertEquals(GiftListActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertEquals(30, me.num("diamondNum"));
    }

    @Test
    public void noWechatOrNotAllowedIsSaidSo() {
        GiftSendTest.man(500, 1);
        // Each check opens a fresh profile. No number set, and wechatState 0, give different hints
        // in the same dialog field.
        assertEquals("对方还未设置微信哦！", Ui.text(Ui.dialog(lookAt(woman(null, 1))), R.id.tv_page_hint));
        assertEquals("对方不允许查看微信！", Ui.text(Ui.dialog(lookAt(woman("wx_her_03", 0))), R.id.tv_page_hint));
    }

    private static Account woman(String wechat, int wechatState) {
        Account her = TestUsers.account(2);
        // With null, wechatNum stays unset, which the no-number case depends on.
        if (wechat != null) her.profile.put("wechatNum", wechat);
        her.profile.put("wechatState", wechatState);
        return her;
    }

    /** Her profile, opened as the lists open it, and its WeChat button's call. */
    private static OthersInforActivity lookAt(Account her) {
        OthersInforActivity profile = Robolectric.buildActivity(OthersInforActivity.class,
                new Intent().putExtra("targeId", her.id)).setup().get();
        // Settles after opening so the profile's own loading is done before the WeChat check runs.
        Ui.settle();
        WXUtils.showWXDialog(profile, her.id, prices());
        Ui.settle();
        return profile;
    }

    private static PriceBean prices() {
        // A one-slot array carries the callback's result out of the lambda, which cannot assign a
        // local; the wait ends once the callback has run.
        PriceBean[] got = new PriceBean[1];
        // Prices are requested for the user currently held by UserUtil, so the man must be set up
        // before this is called.
        PriceUtils.getPriceData(UserUtil.getInstance().getMyUserInfo().getAppUser().getId(), bean -> got[0] = bean);
        Ui.until(() -> got[0] != null);
        return got[0];
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
