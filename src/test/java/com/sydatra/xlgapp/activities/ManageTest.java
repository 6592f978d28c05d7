/*
 * Walks the publisher's side of one enrolment through the app's screens. It starts at her list of
 * activities and the activity's enrolment list. In the enrolment detail she agrees and starts the
 * finish, and after the man confirms through the API she fills in the rating form with its label
 * picker. Finally his ratings list must show her text and label. Screens started by other screens
 * are built from the recorded intents, and pausing and resuming the detail screen makes it show
 * the new state.
 */
package com.sydatra.xlgapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.activity.activitysa.ActivityEnrollListActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.AddPingjiaActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.CommentInfoActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.OtherCommentActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateMessage1Activity;
import com.sydatra.xlgapp.alluis.activity.activitysa.SelectPingjiaByLvActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stubserver.Account;

/** The publisher agrees to an enrolment, starts the finish, the man confirms, and she rates him. */
@RunWith(RobolectricTestRunner.class)
public class ManageTest {

    /**
     * Returns null when the position is not laid out yet, which is why each call follows a wait.
     */
    static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void agreeFinishAndRate() {
        Account her = TestUsers.account(2);
        String activity = Api.publish(her, 60);
        Account him = Api.enrolled(activity, 100);
        TestUsers.store(her);

        MyDateActivity mine = Robolectric.buildActivity(MyDateActivity.class).setup().get();
        Ui.wait(500);
        Ui.click(row(mine.findViewById(R.id.recyclerView), 0).findViewById(R.id.rl_mine_date_layout));
        ActivityEnrollListActivity enrolled = TestBackend.next(mine);
        Ui.wait(500);
        Ui.click(row(enrolled.findViewById(R.id.recyclerView), 0));
        // The detail screen is built from the intent the list recorded and kept as a controller so
        // it can be paused and resumed later.
        ActivityController<MyDateMessage1Activity> screen = Robolectric.buildActivity(MyDateMessage1Activity.class,
                Shadows.shadowOf(enrolled).getNextStartedActivity()).setup();
        MyDateMessage1Activity enrolment = screen.get();
        Ui.wait(500);
        Ui.click(enrolment.findViewById(R.id.btn_tongyi));
        Ui.confirm();
        // After agreeing, the same button btn_juejue reads "发起完成" and starts the finish.
        assertEquals("发起完成", ((TextView) enrolment.findViewById(R.id.btn_juejue)).getText().toString());
        Ui.click(enrolment.findViewById(R.id.btn_juejue));
        Ui.confirm();
        assertEquals("您已发起完成，等待对方确认", ((TextView) enrolment.findViewById(R.id.tv_date_stata)).getText().toString());

        Api.post(him, "lv2/activity/sureFinish", "activityId", activity);
        // His 60 frozen diamonds are spent (100 − 60 = 40), and her balance reads 60, the
        // activity's price.
        assertEquals(40, him.num("diamondNum"));
        assertEquals(60, her.num("diamondNum"));

        screen.pause().resume();
        Ui.wait(500);
        // After the reload the button opens the rating form.
        Ui.click(enrolment.findViewById(R.id.btn_juejue));
        AddPingjiaActivity rate = TestBackend.next(enrolment);
        ((EditText) rate.findViewById(R.id.et_content)).setText("准时上线，声音很好听");
        Ui.click(rate.findViewById(R.id.ll_xuanzhe_pingjia));
        Intent ask = Shadows.shadowOf(rate).getNextStartedActivityForResult().intent;
        SelectPingjiaByLvActivity labels = Robolectric.buildActivity(SelectPingjiaByLvActivity.class, ask).setup().get();
        Ui.wait(500);
        Ui.click(row(labels.findViewById(R.id.recyclerview), 0));
        Ui.click(labels.findViewById(R.id.tv_right));
        // The labels screen's result is fed back into the form by hand, and the label chosen from
        // row 0 is checked as "热情" on the ratings detail.
        Shadows.shadowOf(rate).receiveResult(ask, Shadows.shadowOf(labels).getResultCode(), Shadows.shadowOf(labels).getResultIntent());
        Ui.click(rate.findViewById(R.id.btn_send));
        Ui.confirm();
        Ui.clickInDialog(rate, R.id.tv_dialog_sure);
        assertTrue(rate.isFinishing());
        // The ratings list for him is built directly from an intent carrying his id.
        OtherCommentActivity ratings = Robolectric.buildActivity(OtherCommentActivity.class,
                new Intent(enrolment, OtherCommentActivity.class).putExtra("otherid", him.id)).setup().get();
        Ui.wait(500);
        Ui.click(row(ratings.findViewById(R.id.recyclerView), 0));
        CommentInfoActivity shown = TestBackend.next(ratings);
        Ui.wait(500);
        assertEquals("准时上线，声音很好听", ((TextView) shown.findViewById(R.id.et_content)).getText().toString());
        assertEquals("热情", ((TextView) shown.findViewById(R.id.tv_lable)).getText().toString().trim());
    }
}
