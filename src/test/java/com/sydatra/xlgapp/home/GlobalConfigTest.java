/*
 * Checks that starting MainActivity stores the server's global config and reports the user active,
 * and that the config's yingYongBao value reaches the mine tab. The value is written into the stub
 * backend's shared config before the app starts, and restore puts 1 back after each test so later
 * tests see it.
 */
package com.sydatra.xlgapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.emodels.constant.Global;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;

/** The launcher stores the server's global config, and the home tab reports the user online. */
@RunWith(RobolectricTestRunner.class)
public class GlobalConfigTest {

    @After
    public void restore() {
        TestBackend.get().state().config.put("yingYongBao", 1L);
    }

    @Test
    public void reviewModeFromServerHidesWomensVideosAndHomeReportsOnline() {
        // Written before the app starts, so the launch fetch reads 0.
        TestBackend.get().state().config.put("yingYongBao", 0L);
        Account me = TestUsers.loggedIn(2);
        long before = System.currentTimeMillis();
        MainActivity main = HomeScreens.start().get();
        HomeScreens.until(() -> Global.getGlobalConfig() != null);
        assertEquals(0, Global.isOnline());
        // onlineTime must be a Long no earlier than the test start, so a value left over from an
        // earlier run cannot pass.
        HomeScreens.until(() -> me.profile.get("onlineTime") instanceof Long && (Long) me.profile.get("onlineTime") >= before);
        assertTrue(TestBackend.get().requests().stream().anyMatch(r -> r.path().equals("appUser/active") && me.id.equals(r.str("userId"))));

        // Tab 5, page 1 holds FgMineNew, and under this config its cl_video_list is GONE.
        HomeScreens.open(main, 5, 1);
        assertEquals(View.GONE, HomeScreens.page(main, "FgMineNew").findViewById(R.id.cl_video_list).getVisibility());
    }
}
