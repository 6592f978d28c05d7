/*
 * Drives the key-purchase screen under Robolectric with a logged-in user. It checks the package
 * list, starts a purchase through the dialog's tv_pay_ali button and inspects the intent handed to
 * PayActivity. It then confirms that the key count has not changed once the screen comes back
 * without any payment.
 */
package com.sydatra.xlgapp.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.activity.activitysa.BuyDateNumActivity;
import com.sydatra.xlgapp.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Buy activity keys; the order goes to PayActivity (type 12) and, unpaid, grants nothing. */
@RunWith(RobolectricTestRunner.class)
public class BuyKeysTest {

    @Test
    public void packageOpensPaymentAndNothingIsGranted() {
        TestUsers.loggedIn(1);
        ActivityController<BuyDateNumActivity> screen = Robolectric.buildActivity(BuyDateNumActivity.class).setup();
        BuyDateNumActivity buy = screen.get();
        Ui.wait(500);
        RecyclerView list = buy.findViewById(R.id.recyclerview);
        // Four packages are expected, and row 2 is the third one, whose order must carry kind k5
        // and price 2500 below.
        assertEquals(4, list.getAdapter().getItemCount());
        Ui.click(ManageTest.row(list, 2).findViewById(R.id.btn_buy));
        Ui.clickInDialog(buy, R.id.tv_pay_ali);

        Intent pay = Shadows.shadowOf(buy).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("12", pay.getStringExtra("type"));
        assertEquals("k5", pay.getStringExtra("kind"));
        assertEquals("2500", pay.getStringExtra("price"));
        // Pausing and resuming stands for the return from PayActivity, and no payment was made, so
        // the count must still read 0 after the wait.
        screen.pause().resume();
        Ui.wait(500);
        assertEquals("0", ((TextView) buy.findViewById(R.id.tv_hell_num)).getText().toString());
    }
}
