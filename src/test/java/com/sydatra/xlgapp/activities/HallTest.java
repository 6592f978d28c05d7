package com.sydatra.xlgapp.activities;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;

/** J36: the public dating hall (group "666") on the home tab, and its paid screen takeover. */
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

    @Test
    public void screenTakeoverCostsDiamonds() {
        Account me = TestUsers.account(1);
        me.profile.put("userheads", "head.png");
        me.profile.put("diamondNum", 80);
        MainActivity main = openHall(me);
        Ui.tap(main.findViewById(R.id.iv_fabiao_btn));
        ((EditText) main.findViewById(R.id.tv_edit_text)).setText("大家好");
        ((CheckBox) main.findViewById(R.id.cb_baping)).setChecked(true);
        Ui.click(main.findViewById(R.id.tv_send_message));
        Ui.clickInDialog(main, R.id.tv_right);

        assertEquals(30, me.num("diamondNum"));
        assertEquals("大家好", ((TextView) main.findViewById(R.id.tv_content_message)).getText().toString());
    }
}
