/*
 * Checks the business rules from both sides. Where the app should block an action, the test
 * confirms through the backend's request log that no request was sent. It then makes the same call
 * directly through the API and expects a refusal status. Balances are read back to show that no
 * diamonds moved on a refusal and that refunds restore them. The helpers read the envelope's
 * status, search the logged request paths, and open a screen with one string extra followed by a
 * short wait.
 */
package com.sydatra.xlgapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.ActivityInfoActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.AddActivityActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.AddPingjiaActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MineDateInfoActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateMessage1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Account;
import stubserver.Backend;

/** The rules the activity jobs rest on: diamonds, one enrolment, refunds, rating gates, required fields. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static int status(com.google.gson.JsonObject envelope) {
        return envelope.get("status").getAsInt();
    }

    private static boolean called(String path) {
        // Only requests logged since the last clearRequests count, so the tests clear the log
        // right before the action under test.
        return TestBackend.get().requests().stream().anyMatch(r -> r.path().equals(path));
    }

    private static <T extends android.app.Activity> T open(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        Ui.wait(500);
        return screen;
    }

    @Test
    public void hallNeedsApprovedAvatarToSpeakAndDiamondsToTakeOver() {
        Account me = TestUsers.loggedIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        Ui.click(main.findViewById(R.id.ll_home_tag2));
        Ui.wait(1000);
        Ui.tap(main.findViewById(R.id.iv_fabiao_btn));
        assertEquals("头像未审核通过不能发言哦", Ui.toast());

        me.profile.put("userheads", "head.png");
        me.profile.put("diamondNum", 10);
        TestUsers.store(me);
        // Rebuilt after storing, so the hall is opened again with the avatar and 10 diamonds.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        Ui.click(main.findViewById(R.id.ll_home_tag2));
        Ui.wait(1000);
        Ui.tap(main.findViewById(R.id.iv_fabiao_btn));
        ((EditText) main.findViewById(R.id.tv_edit_text)).setText("看我");
        ((CheckBox) main.findViewById(R.id.cb_baping)).setChecked(true);
        // Cleared so that called below sees only what the send and the confirm produce.
        TestBackend.get().clearRequests();
        Ui.click(main.findViewById(R.id.tv_send_message));
        Ui.clickInDialog(main, R.id.tv_right);
        assertFalse(called("lv2/group/sendBaping"));
        // 10 diamonds are too few for a takeover, which costs 50 in the paid hall test, so the
        // backend answers 405 and charges nothing.
        assertEquals(405, status(Api.post(me, "lv2/group/sendBaping", "groupId", "666", "content", "看我")));
        assertEquals(10, me.num("diamondNum"));
    }

    @Test
    public void enrolNeedsDiamondsAndHappensOnce() {
        Account her = TestUsers.account(2);
        String activity = Api.publish(her, 60);
        // A newly logged-in user is expected to hold fewer than the 60 diamonds the activity
        // costs, as the dialog text below shows.
        Account me = TestUsers.loggedIn(1);
        ActivityInfoActivity info = open(ActivityInfoActivity.class, "activity_id", activity);
        Ui.closeRules(info);
        TestBackend.get().clearRequests();
        Ui.click(info.findViewById(R.id.ll_baoming));
        assertEquals("您的钻石不足，报名活动需60钻石，是否去充值钻石？",
                ((TextView) Ui.dialog(info).getView().findViewById(R.id.tv_dialog_content)).getText().toString());
        // The app checks the balance itself, so no enrol request may appear, and the direct call
        // then shows that the backend also refuses with 405.
        assertFalse(called("lv2/activity/diaEnrollActivity"));
        assertEquals(405, status(Api.post(me, "lv2/activity/diaEnrollActivity", "activityId", activity)));

        me.profile.put("diamondNum", 200);
        assertEquals(200, status(Api.post(me, "lv2/activity/diaEnrollActivity", "activityId", activity)));
        // The first call is accepted with 200, and the second enrolment returns 403 and charges
        // nothing, so 200 − 60 = 140 remains.
        assertEquals(403, status(Api.post(me, "lv2/activity/diaEnrollActivity", "activityId", activity)));
        assertEquals(140, me.num("diamondNum"));
        // On reopening the screen, tv_baoming reads "已报名" for the enrolled user.
        info = open(ActivityInfoActivity.class, "activity_id", activity);
        assertEquals("已报名", ((TextView) info.findViewById(R.id.tv_baoming)).getText().toString());
    }

    @Test
    public void rejectAndCancelReturnTheFrozenDiamonds() {
        Account her = TestUsers.account(2);
        String activity = Api.publish(her, 60);
        Account refused = Api.enrolled(activity, 100);
        Account leaving = Api.enrolled(activity, 100);
        assertEquals(40, leaving.num("diamondNum"));
        // The enrolment list is expected newest first: index 1 is the earlier enrolment (refused)
        // and index 0 the later one (leaving).
        com.google.gson.JsonArray enrolments = Api.post(her, "lv2/activity/getEnrollList", "activityId", activity).getAsJsonArray("data");

        TestUsers.store(her);
        MyDateMessage1Activity enrolment = open(MyDateMessage1Activity.class, "enrollid",
                enrolments.get(1).getAsJsonObject().get("enrollId").getAsString());
        Ui.click(enrolment.findViewById(R.id.btn_juejue));
        // Rejecting asks for a choice in an option picker, and index 6 is picked and confirmed.
        Ui.pick(6);
        assertEquals("已拒绝", Ui.toast());
        // The refused user's 60 frozen diamonds come back: 40 + 60 = 100.
        assertEquals(100, refused.num("diamondNum"));

        TestUsers.store(leaving);
        MineDateInfoActivity mine = open(MineDateInfoActivity.class, "dateid",
                enrolments.get(0).getAsJsonObject().get("enrollId").getAsString());
        Ui.click(mine.findViewById(R.id.btn_caozuo));
        Ui.confirm();
        assertEquals("取消成功", Ui.toast());
        assertEquals("您已取消了报名", ((TextView) mine.findViewById(R.id.tv_baoming)).getText().toString());
        assertEquals(100, leaving.num("diamondNum"));
        // Neither enrolment paid her anything, so her balance stays 0.
        assertEquals(0, her.num("diamondNum"));
    }

    @Test
    public void ratingOnlyAfterTheFinishAndOnce() {
        Account her = TestUsers.account(2);
        String activity = Api.publish(her, 60);
        // 60 diamonds, exactly the price, are enough to enrol.
        Account him = Api.enrolled(activity, 60);
        // The same rating arguments are reused for every call, so only the activity's state
        // changes between the 403, the 200 and the final 403.
        Object[] rating = {"activityId", activity, "otherId", her.id, "level", "5", "label", "热情", "content", "非常愉快的一次活动"};
        assertEquals(403, status(Api.post(him, "lv2/activity/addComment", rating)));

        // getDateMine2 lists his enrolments, and item 0 is this one, whose enrollId the publisher
        // needs in order to agree.
        String enrollId = Api.post(him, "lv2/activity/getDateMine2").getAsJsonArray("data").get(0).getAsJsonObject().get("enrollId").getAsString();
        Api.post(her, "lv2/activity/agreeEnroll", "enrollId", enrollId);
        // Same order as ManageTest: agree, her startFinish, then his sureFinish, and only after
        // these does addComment return 200.
        Api.post(her, "lv2/activity/startFinish", "activityId", activity);
        Api.post(him, "lv2/activity/sureFinish", "activityId", activity);
        assertEquals(200, status(Api.post(him, "lv2/activity/addComment", rating)));
        assertEquals(403, status(Api.post(him, "lv2/activity/addComment", rating)));

        TestUsers.store(him);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPingjiaActivity.class)
                .putExtra("activity_id", activity).putExtra("other_id", her.id);
        AddPingjiaActivity rate = Robolectric.buildActivity(AddPingjiaActivity.class, intent).setup().get();
        ((EditText) rate.findViewById(R.id.et_content)).setText("很好");
        // "很好" is two characters, below the six-character minimum the toast names, so the form
        // stops before sending.
        Ui.click(rate.findViewById(R.id.btn_send));
        assertEquals("评论内容不能少于6个字", Ui.toast());
    }

    @Test
    public void publishNeedsContentAndDeletedActivityCloses() {
        Account me = TestUsers.loggedIn(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddActivityActivity.class).putExtra("activity_type", 1);
        AddActivityActivity add = Robolectric.buildActivity(AddActivityActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.et_price)).setText("30");
        // The price is filled but the content is left empty, so sending must stop at the content
        // check.
        Ui.click(add.findViewById(R.id.btn_send));
        assertEquals("请输入活动内容", Ui.toast());
        // An empty getDateMine list shows that nothing was published.
        assertEquals(0, Api.post(me, "lv2/activity/getDateMine", "otherId", me.id).getAsJsonArray("data").size());

        String activity = Api.publish(me, 30);
        assertEquals(200, status(Api.post(me, "lv2/activity/deleteActivity", "activityId", activity)));
        ActivityInfoActivity info = open(ActivityInfoActivity.class, "activity_id", activity);
        // Opening the deleted activity must show this dialog text instead of its details.
        assertEquals("该活动已过期，请查看其他活动",
                ((TextView) Ui.dialog(info).getView().findViewById(R.id.tv_dialog_content)).getText().toString());
    }
}
