/*
 * Checks the guard rules behind posting, tipping, reporting, card comments and hobby picking. Most
 * tests build a single screen directly with Robolectric rather than navigating from the main
 * screen. Each test first triggers the refusal and asserts its toast or dialog text. Where there
 * is a way through, it then supplies the missing input and checks the stored result; where there
 * is none, it checks that nothing was stored on the stub server.
 */
package com.sydatra.xlgapp.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.AddDynamicActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.CoinInfoActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.CardByIdActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.ComplaintGroupActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.UserLikeActivity;
import com.sydatra.xlgapp.emodels.constant.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.Account;
import stubserver.DynamicRoutes;

/** The rules the dynamics jobs rest on: what a post needs, tips need diamonds, a report needs a reason. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsRulesTest {

    @Test
    public void postNeedsTextAPhotoAndVipForMen() {
        Account me = TestUsers.loggedIn(1);
        Screens.main();
        // The compose screen is built only after the main screen has loaded the global config.
        Screens.until(() -> Global.getGlobalConfig() != null);
        AddDynamicActivity add = Robolectric.buildActivity(AddDynamicActivity.class).setup().get();
        Screens.click(add.findViewById(R.id.tv_right));
        assertEquals("内容不能为空哦！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.tv_content)).setText("你好");
        Screens.click(add.findViewById(R.id.tv_right));
        assertEquals("至少传一张图片哦！", ShadowToast.getTextOfLatestToast());
        pickPhoto(add);
        // With text and a photo in place, only the account check is left: user 1 is refused with a
        // dialog, not a toast, and no dynamic is stored.
        Screens.click(add.findViewById(R.id.tv_right));
        assertEquals("为防止用户恶意捣乱，只有vip用户才能发布动态", Screens.text(Screens.dialogView(add, R.id.tv_dialog_content), R.id.tv_dialog_content));
        assertEquals(0, DynamicRoutes.posts(me, DynamicRoutes.TRENDS).size());
    }

    @Test
    public void serverRefusesAWomanWhoseVerificationWasWithdrawn() {
        Account me = TestUsers.account(2);
        // The account is stored while authRealPhoto is 1, the value PostDynamicTest sets for a
        // verified poster, and is then set to 2. The post is expected to be refused with a
        // verification dialog and its 去认证 button.
        me.profile.put("authRealPhoto", 1);
        TestUsers.store(me);
        me.profile.put("authRealPhoto", 2);
        AddDynamicActivity add = Robolectric.buildActivity(AddDynamicActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.tv_content)).setText("你好");
        pickPhoto(add);
        Screens.click(add.findViewById(R.id.tv_right));
        // The dialog comes after the server's answer, so the test waits for it instead of
        // asserting straight after the click.
        Screens.until(() -> Screens.dialogView(add, R.id.tv_dialog_content) != null);
        assertEquals("真人认证通过后才能发布动态", Screens.text(Screens.dialogView(add, R.id.tv_dialog_content), R.id.tv_dialog_content));
        assertEquals("去认证", Screens.text(Screens.dialogView(add, R.id.btn_dialog_sure), R.id.btn_dialog_sure));
        assertEquals(0, DynamicRoutes.posts(me, DynamicRoutes.TRENDS).size());
    }

    @Test
    public void tipNeedsANumberAndEnoughDiamonds() {
        Map<String, Object> post = Screens.post(TestUsers.account(2), DynamicRoutes.BISTRO, "content", "干杯");
        Account me = TestUsers.loggedIn(1);
        // With 2 diamonds, the tip of 5 below is more than the balance, so it is refused: the
        // balance stays at 2 and the total stays at 0.
        me.profile.put("diamondNum", 2);
        // The tip screen is opened directly, with the post's id as targetId and a starting coin
        // count of 0.
        CoinInfoActivity coins = Robolectric.buildActivity(CoinInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), CoinInfoActivity.class)
                .putExtra("targetId", (String) post.get("id")).putExtra("coinCount", 0)).setup().get();
        Screens.click(coins.findViewById(R.id.btn_toubi));
        // An empty amount field gets the prompt asking for an amount.
        assertEquals("请输入要投的钻石数", ShadowToast.getTextOfLatestToast());
        ((EditText) coins.findViewById(R.id.et_coin_num)).setText("5");
        Screens.click(coins.findViewById(R.id.btn_toubi));
        Screens.until(() -> "钻石不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, me.num("diamondNum"));
        assertEquals("一共获得0投币", Screens.text(coins, R.id.tv_coin_total));
    }

    @Test
    public void groupReportNeedsAReason() {
        Account me = TestUsers.loggedIn(1);
        ComplaintGroupActivity report = Robolectric.buildActivity(ComplaintGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComplaintGroupActivity.class).putExtra("targetId", "666")).setup().get();
        assertEquals("举报群：666", Screens.text(report, R.id.tv_complaint_target));
        Screens.click(report.findViewById(R.id.btn_submit));
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());
        // Reason 3 with nothing typed produces content made of the reason label, a full-width
        // colon and an empty detail.
        Screens.click(report.findViewById(R.id.rb_reason_3));
        Screens.click(report.findViewById(R.id.btn_submit));
        Screens.until(() -> me.profile.get("reports") != null);
        assertEquals(List.of(Map.of("type", "group", "targetId", "666", "content", "欺诈骗钱：")), me.profile.get("reports"));
    }

    @Test
    public void noCardNoComment() {
        TestUsers.loggedIn(1);
        Account other = TestUsers.account(2);
        // Account 2 has no card stored, so the screen shows the no-card text and refuses the
        // comment.
        CardByIdActivity card = Robolectric.buildActivity(CardByIdActivity.class, new Intent(RuntimeEnvironment.getApplication(), CardByIdActivity.class)
                .putExtra("nick", other.nick).putExtra("userId", other.id)).setup().get();
        Screens.until(() -> "还没有发布名片".equals(Screens.text(card, R.id.tv_card_content)));
        ((EditText) card.findViewById(R.id.et_content)).setText("你好");
        Screens.click(card.findViewById(R.id.btn_send));
        assertEquals("还没有名片，不能评论", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hobbiesAtMostFourAndNoRepeats() {
        TestUsers.loggedIn(2);
        UserLikeActivity like = Robolectric.buildActivity(UserLikeActivity.class).setup().get();
        // Three hobbies are picked in order. Repeating tv_kanshu is refused, tv_jianshen becomes
        // the fourth, and tv_tiaowu would be a fifth, so it is refused too.
        for (int id : new int[]{R.id.tv_lanqiu, R.id.tv_kanshu, R.id.tv_lvyou})
            Screens.click(like.findViewById(id));
        Screens.click(like.findViewById(R.id.tv_kanshu));
        assertEquals("已选择该爱好，请选择其他爱好", ShadowToast.getTextOfLatestToast());
        Screens.click(like.findViewById(R.id.tv_jianshen));
        Screens.click(like.findViewById(R.id.tv_tiaowu));
        assertEquals("最多只能选择4个爱好", ShadowToast.getTextOfLatestToast());
        // tv_right ends the screen with RESULT_OK. The userlike extra lists the four accepted
        // hobbies in pick order, each followed by a space, so the string ends with a trailing
        // space.
        Screens.click(like.findViewById(R.id.tv_right));
        assertTrue(like.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(like).getResultCode());
        assertEquals("篮球 看书 旅游 健身 ", shadowOf(like).getResultIntent().getStringExtra("userlike"));
    }

    private static void pickPhoto(AddDynamicActivity add) {
        GridView grid = add.findViewById(R.id.gv_image);
        // A GridView creates its item views only during layout. The grid is therefore measured at
        // an exact 1080-pixel width with unbounded height and laid out before its first cell is
        // clicked; without this, getChildAt(0) would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        Screens.click(grid.getChildAt(0));
        Screens.pickPhotos(add, Screens.file("rule.jpg", "photo"));
    }
}
