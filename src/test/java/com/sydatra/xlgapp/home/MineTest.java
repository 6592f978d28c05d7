/*
 * Checks that the 我的 tab fills its header from the server's copy of the logged-in user. The user's
 * name, city, height, diamonds, balance, VIP level and one published dynamic are all set on the
 * stub server before the main screen starts. Each shown field is then compared with the text it
 * should produce.
 */
package com.sydatra.xlgapp.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.Account;
import stubserver.DynamicRoutes;

/** The 我的 tab shows the profile the server holds now. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void mineTabShowsServerProfile() {
        // These puts change the server-side account after login, so the values can only reach the
        // screen through the server's reply.
        Account me = TestUsers.loggedIn(2);
        me.profile.put("city", "杭州");
        me.profile.put("bodyHeight", 165);
        me.profile.put("diamondNum", 88);
        me.profile.put("balance", 12);
        me.profile.put("vipState", 3);
        me.profile.put("vipLv", 2);
        me.nick = "小雨";
        // One published dynamic gives the count 我的动态(1); nothing is posted as an activity, hence
        // 我的活动(0).
        DynamicRoutes.publish(me, DynamicRoutes.TRENDS, Map.of("content", "今天好天气"));
        MainActivity main = HomeScreens.start().get();
        HomeScreens.open(main, 5, 1);
        // Name and balance are both waited on so the whole reply has been applied before the other
        // fields are read.
        HomeScreens.until(() -> "小雨".equals(HomeScreens.text(main, R.id.tv_user_name))
                && "12元".equals(HomeScreens.text(main, R.id.tv_money_value)));
        assertEquals("18岁", HomeScreens.text(main, R.id.tv_user_age));
        assertEquals("杭州", HomeScreens.text(main, R.id.tv_user_adress));
        assertEquals("165cm", HomeScreens.text(main, R.id.tv_user_height));
        assertEquals("88", HomeScreens.text(main, R.id.tv_diamand_num));
        // vipLv 2 shows as vip2, and the label is visible because vipState is 3.
        assertEquals("vip2", HomeScreens.text(main, R.id.tv_vip_value));
        assertEquals("我的动态(1)", HomeScreens.text(main, R.id.tv_mydynameic_cunt));
        assertEquals("我的活动(0)", HomeScreens.text(main, R.id.tv_myactivity_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_vip_value).getVisibility());
    }
}
