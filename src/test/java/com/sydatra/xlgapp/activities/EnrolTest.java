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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;

/** J37: browse the activities on the 发现 tab, open one and enrol; a man's diamonds are frozen. */
@RunWith(RobolectricTestRunner.class)
public class EnrolTest {

    @Test
    public void manEnrolsFromTheList() {
        Account her = TestUsers.account(2);
        Api.publish(her, 60);
        Account me = TestUsers.account(1);
        me.profile.put("diamondNum", 100);
        TestUsers.store(me);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).check(2);
        ((RadioGroup) main.findViewById(R.id.rg_main_pages)).check(3);
        Ui.wait(1000);
        RecyclerView list = Ui.fragment(main, FgActivityData.class).getView().findViewById(R.id.recyclerview);
        View row = list.getLayoutManager().findViewByPosition(0);
        Ui.click(row.findViewById(R.id.rl_item_layout));

        ActivityInfoActivity info = TestBackend.next(main);
        Ui.closeRules(info);
        Ui.click(info.findViewById(R.id.ll_baoming));
        Ui.clickInDialog(info, R.id.btn_dialog_sure);

        assertEquals("报名成功", Ui.toast());
        assertEquals(40, me.num("diamondNum"));
        Intent chat = shadowOf(info).getNextStartedActivity();
        assertEquals(her.id, chat.getData().getQueryParameter("targetId"));
    }
}
