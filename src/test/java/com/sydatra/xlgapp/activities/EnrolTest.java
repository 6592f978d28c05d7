/*
 * Runs the enrolment journey once for each sex, and the publisher is always of the other sex (3 −
 * sex). Each test publishes a 60-diamond activity through the backend and stores a user holding
 * 100 diamonds. It then drives the app's screens to enrol and expects the enrolment toast with 100
 * − 60 = 40 diamonds left. The second test holds the backend's state lock, so the sign-up tap
 * lands before the activity's data has loaded.
 */
package com.sydatra.xlgapp.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.ActivityInfoActivity;
import com.sydatra.xlgapp.alluis.xfragments.dynamic.FgActivityData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collection;

import stubserver.Account;

/** Browse the activities on the 发现 tab, open one and enrol; a man's or a woman's diamonds are frozen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EnrolTest {
    private final int sex;

    public EnrolTest(int sex) {
        this.sex = sex;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "sex {0}")
    public static Collection<Object[]> sexes() {
        // Sex 1 and sex 2, so through 3 − sex the publisher is 2 in the first run and 1 in the
        // second.
        return Arrays.asList(new Object[]{1}, new Object[]{2});
    }

    @Test
    public void enrolsFromTheList() {
        Account publisher = TestUsers.account(3 - sex);
        Api.publish(publisher, 60);
        Account me = TestUsers.account(sex);
        me.profile.put("diamondNum", 100);
        TestUsers.store(me);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).check(2);
        ((RadioGroup) main.findViewById(R.id.rg_main_pages)).check(3);
        Ui.wait(1000);
        RecyclerView list = Ui.fragment(main, FgActivityData.class).getView().findViewById(R.id.recyclerview);
        // The list fills only after its request is answered, so the test polls until row 0 is laid
        // out instead of relying on the fixed wait alone.
        Ui.until(() -> list.getLayoutManager().findViewByPosition(0) != null);
        View row = list.getLayoutManager().findViewByPosition(0);
        Ui.click(row.findViewById(R.id.rl_item_layout));

        ActivityInfoActivity info = TestBackend.next(main);
        Ui.closeRules(info);
        Ui.click(info.findViewById(R.id.ll_baoming));
        Ui.clickInDialog(info, R.id.btn_dialog_sure);

        assertEquals("报名成功", Ui.toast());
        assertEquals(40, me.num("diamondNum"));
        // Enrolling then starts a chat, and the targetId in its URI must be the publisher.
        Intent chat = shadowOf(info).getNextStartedActivity();
        assertEquals(publisher.id, chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void signUpTappedBeforeTheActivityArrives() {
        String activity = Api.publish(TestUsers.account(3 - sex), 60);
        Account me = TestUsers.account(sex);
        me.profile.put("diamondNum", 100);
        TestUsers.store(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInfoActivity.class).putExtra("activity_id", activity);
        ActivityInfoActivity info;
        synchronized (TestBackend.get().state()) { // the stand-in answers nothing while its state is held
            info = Robolectric.buildActivity(ActivityInfoActivity.class, intent).setup().get();
            // Ui.click is avoided here because its wait settles the backend, and the backend
            // answers nothing while the lock is held.
            info.findViewById(R.id.ll_baoming).performClick();
        }

        // Once the lock is released, the early tap must have done no harm: the usual close-rules,
        // sign-up and confirm sequence still succeeds with the same balance.
        Ui.closeRules(info);
        Ui.click(info.findViewById(R.id.ll_baoming));
        Ui.clickInDialog(info, R.id.btn_dialog_sure);
        assertEquals("报名成功", Ui.toast());
        assertEquals(40, me.num("diamondNum"));
    }
}
