/*
 * Tests the group "666" hall in MainActivity against the backend. openHall stores the given user,
 * builds MainActivity, lets the startup requests settle and switches to the hall tab. speaker
 * builds a user with an avatar and a balance. pickAndPay takes the input bar through a picker
 * screen and a payment dialog, then feeds the picker's result back. The paid tests assert the
 * balance drop and what the hall then shows, while the mute test has a manager mute a member
 * through the API and checks both the toast and that no message reaches the manager.
 */
package com.sydatra.xlgapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.ActivityInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubserver.Account;
import stubserver.GroupRoutes;

/** The public dating hall (group "666") on the home tab: its paid screen takeover, recommendations and activity shares, mutes. */
@RunWith(RobolectricTestRunner.class)
public class HallTest {

    private MainActivity openHall(Account me) {
        TestUsers.store(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        Ui.click(main.findViewById(R.id.ll_home_tag2));
        Ui.wait(1000);
        return main;
    }

    /** A user with an approved avatar and these diamonds. */
    private static Account speaker(int sex, int diamonds) {
        Account me = TestUsers.account(sex);
        me.profile.put("userheads", "head.png");
        me.profile.put("diamondNum", diamonds);
        return me;
    }

    /** Opens the input bar, taps the button that opens a picker, picks its first row and pays; the picker's result goes back to the hall. */
    private static void pickAndPay(MainActivity main, int button, int row) {
        Ui.tap(main.findViewById(R.id.iv_fabiao_btn));
        Ui.click(main.findViewById(button));
        Activity picker = TestBackend.next(main);
        Ui.until(() -> picker.findViewById(row) != null);
        Ui.wait(1000); // and its price table
        Ui.click(picker.findViewById(row));
        Ui.until(() -> ShadowDialog.getLatestDialog() != null);
        Ui.confirm();
        // Hands the picker's result code and intent to main's onActivityResult, matched by the
        // picker's launch intent, so the hall acts on the chosen row.
        shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Ui.wait(1000);
    }

    private static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches without regard to case on any text that contains the query, so
        // a longer message that includes it also counts.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void screenTakeoverCostsDiamonds() {
        Account me = speaker(1, 80);
        MainActivity main = openHall(me);
        Ui.tap(main.findViewById(R.id.iv_fabiao_btn));
        ((EditText) main.findViewById(R.id.tv_edit_text)).setText("大家好");
        ((CheckBox) main.findViewById(R.id.cb_baping)).setChecked(true);
        Ui.click(main.findViewById(R.id.tv_send_message));
        Ui.clickInDialog(main, R.id.tv_right);

        // 80 − 30 = 50 diamonds for the takeover, and the sent text then appears in
        // tv_content_message.
        assertEquals(30, me.num("diamondNum"));
        assertEquals("大家好", ((TextView) main.findViewById(R.id.tv_content_message)).getText().toString());
    }

    @Test
    public void recommendingMyGroupCostsDiamonds() {
        Account me = speaker(1, 150);
        // nanoTime makes the name unique, so the later shows check cannot match a group left over
        // from another test.
        String name = "爬山群" + System.nanoTime();
        // The group is created directly in the backend with state 2 before the app opens, so the
        // picker has it to offer.
        GroupRoutes.of(TestBackend.get()).create(me, name, "交友", 200, "", "每周爬山").state = 2;
        MainActivity main = openHall(me);
        pickAndPay(main, R.id.tv_tuiqun, R.id.ll_itme_grop_layout);

        // 150 − 50 = 100 diamonds for the recommendation.
        assertEquals(50, me.num("diamondNum"));
        assertTrue(shows(main, name));
    }

    @Test
    public void sharingAnActivityCostsItsDiamonds() {
        Account me = speaker(2, 250);
        // The sharer publishes her own activity, so the picker has it to pick.
        String activity = Api.publish(me, 60);
        Account member = speaker(1, 0);
        // The member joins 666 now, so the shared message is waiting when the member later opens
        // the hall.
        Api.post(member, "lv2/group/addGroup", "groupId", "666");
        MainActivity main = openHall(me);
        pickAndPay(main, R.id.iv_huodong, R.id.rl_mine_date_layout);

        // 250 − 50 = 200 diamonds for the share, and the hall shows the activity's name but not
        // the text "lams活动消息".
        assertEquals(50, me.num("diamondNum"));
        assertTrue(shows(main, "线上陪练") && !shows(main, "lams活动消息"));

        // another member sees the activity (its name in its colour) and opens it
        MainActivity hall = openHall(member);
        ArrayList<View> found = new ArrayList<>();
        hall.getWindow().getDecorView().findViewsWithText(found, "线上陪练", View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text contains the name is taken to be the share message's title.
        TextView name = (TextView) found.get(0);
        assertEquals(Color.parseColor("#DC9A32"), name.getCurrentTextColor());
        ((View) name.getParent().getParent()).performClick(); // the message's bubble
        Intent opened = shadowOf(hall).getNextStartedActivity();
        assertEquals(ActivityInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(activity, opened.getStringExtra("activity_id"));
    }

    @Test
    public void aMemberAManagerMutedCannotSpeak() {
        Account me = speaker(1, 0);
        Account manager = TestUsers.account(2);
        // Puts the manager into the hall's member map with value 2 directly in the backend, before
        // any request, so the muteMember call below takes effect.
        GroupRoutes.of(TestBackend.get()).groups().get(0).members.put(manager.id, 2); // the hall is the first group
        Api.post(me, "lv2/group/addGroup", "groupId", "666");
        Api.post(manager, "lv2/group/muteMember", "adminId", manager.id, "groupId", "666", "userId", me.id, "time", "10");
        MainActivity main = openHall(me);
        Ui.tap(main.findViewById(R.id.iv_fabiao_btn));

        assertEquals("您已被禁言，暂时不能发言哦", Ui.toast());

        // the input still opens, but the IM server refuses his message and nobody gets it
        ((EditText) main.findViewById(R.id.tv_edit_text)).setText("我还要说");
        Ui.click(main.findViewById(R.id.tv_send_message));
        assertEquals("发送失败，请重新发送", Ui.toast());
        // Pulls the manager's IM messages directly from the backend, and the refused text must not
        // be among them.
        assertFalse(TestBackend.post("im/pull", TestBackend.as(manager)).toString().contains("我还要说"));
    }
}
