/*
 * Two checks on home screens that must refuse. First, the filter screen rejects a start age above
 * the end age: it shows a toast, stays open and leaves the shared search fields in Constant
 * untouched. Second, opening the profile of a user who blacklisted the viewer shows the blacklist
 * toast, fills in no name and records no visit on the stub server.
 */
package com.sydatra.xlgapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.activity.HomeSelecteDataActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;

/** Rules the home jobs rest on: the filter refuses a reversed range; a blacklisted profile stays closed. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Test
    public void reversedAgeRangeIsRefused() {
        TestUsers.loggedIn(1);
        HomeSelecteDataActivity filter = Robolectric.buildActivity(HomeSelecteDataActivity.class).setup().get();
        ((EditText) filter.findViewById(R.id.et_start_age)).setText("30");
        ((EditText) filter.findViewById(R.id.et_end_age)).setText("20");
        // HomeScreens.click idles the main looper after the click, so the toast and any finish
        // have happened before the asserts read them.
        HomeScreens.click(filter.findViewById(R.id.btn_sure));
        assertEquals("起始年龄不能大于结束年龄", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
        // Constant holds the filter in static fields. An empty start age and an unset change flag
        // show that the screen wrote nothing back.
        assertEquals("", Constant.startAge);
        assertFalse(Constant.seachischange);
    }

    @Test
    public void profileOfUserWhoBlockedMeStaysClosed() {
        Account me = TestUsers.loggedIn(1);
        Account her = TestUsers.account(2);
        // The block is stored on her side: her blacklist holds my id, so she blocked me, not the
        // other way round.
        TestBackend.get().state().relations.blacks(her.id).add(me.id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OthersInforActivity.class).putExtra("targeId", her.id);
        OthersInforActivity profile = Robolectric.buildActivity(OthersInforActivity.class, intent).setup().get();
        HomeScreens.until(() -> "您已被对方拉黑".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", HomeScreens.text(profile, R.id.tv_name));
        // The visitor list is read on the server, so this also proves the closed profile sent no
        // visit.
        assertFalse(TestBackend.get().state().relations.visitors(her.id).contains(me.id));
    }
}
