/*
 * Publishes an activity through the app from the home tab's publish button, then reads it back
 * through the API. Child 1 of the type list, picker index 2 for the time and index 1 for the label
 * are expected to give type 2, time "120" and label "在线秒回". Price and content are stored as typed.
 */
package com.sydatra.xlgapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.AddActivityActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.SelectDateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;

/** Publish an activity from the home tab's publish button. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Test
    public void publishFromHome() {
        Account me = TestUsers.loggedIn(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        Ui.tap(main.findViewById(R.id.iv_fabu));
        SelectDateActivity select = TestBackend.next(main);
        Ui.click(((ViewGroup) select.findViewById(R.id.ll_date_types)).getChildAt(1));

        AddActivityActivity add = TestBackend.next(select);
        Ui.click(add.findViewById(R.id.tv_right));
        // The screen tv_right opens is not used further, and the test keeps filling the form in
        // add.
        TestBackend.next(add);
        ((EditText) add.findViewById(R.id.et_content)).setText("陪你语音聊天");
        ((EditText) add.findViewById(R.id.et_price)).setText("30");
        Ui.click(add.findViewById(R.id.tv_activity_time));
        Ui.pick(2);
        Ui.click(add.findViewById(R.id.tv_activity_label));
        Ui.pick(1);
        Ui.click(add.findViewById(R.id.btn_send));
        // The form must finish once the dialog is confirmed, and item 0 of getDateMine is then
        // taken to be this activity.
        Ui.clickInDialog(add, R.id.tv_dialog_sure);

        assertTrue(add.isFinishing());
        JsonObject mine = Api.post(me, "lv2/activity/getDateMine", "otherId", me.id).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(2, mine.get("activityType").getAsInt());
        assertEquals("30", mine.get("price").getAsString());
        assertEquals("120", mine.get("activityTime").getAsString());
        assertEquals("在线秒回", mine.get("label").getAsString());
        assertEquals("陪你语音聊天", mine.get("content").getAsString());
    }
}
